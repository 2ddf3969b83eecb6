package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.f.a.b_2;
import com.fennorio.onemorebrick.GameAssets;

/**
 * A generic button that changes color when selected
 */
public final class SelectableButton extends com.badlogic.gdx.f.a.b.a {
    private com.badlogic.gdx.graphics.Color idleColor = GameAssets.SHADOW;
    public com.badlogic.gdx.graphics.Color childColor = GameAssets.SHADOW;
    private com.badlogic.gdx.graphics.Color hoverColor = com.badlogic.gdx.graphics.Color.GREEN;
    public com.badlogic.gdx.graphics.Color selectedColor = GameAssets.SHADOW_SOFT;

    public SelectableButton(com.badlogic.gdx.f.a.c.f drawable) {
        super(drawable);
        c(180, 180);
        setup();
    }

    public SelectableButton(com.badlogic.gdx.f.a.c.f drawable, float scale) {
        super(drawable);
        c(drawable.e() * scale, drawable.f() * scale);
        setup();
    }

    private void setup() {
        q_3 = true;
        d(h_3 / 2, i_3 / 2);
        a(new com.badlogic.gdx.f.a.c.d() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                highlight();
                return super.a(event, x, y, pointer, button);
            }

            @Override
            public void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                super.b(event, x, y, pointer, button);
                if (!SelectableButton.this.t) {
                    restore();
                }
            }

            @Override
            public void a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer) {
                super.a(event, x, y, pointer);
                if (!SelectableButton.this.t) {
                    if (!c) {
                        restore();
                    } else {
                        highlight();
                    }
                }
            }

            private void highlight() {
                if (!SelectableButton.this.t) {
                    SelectableButton.this.f(1.1f);
                    SelectableButton.this.a(hoverColor);
                    for (b_2 child : SelectableButton.this.p_3) {
                        child.a(hoverColor);
                    }
                }
            }

            private void restore() {
                SelectableButton.this.f(1f);
                SelectableButton.this.a(idleColor);
                for (b_2 child : SelectableButton.this.p_3) {
                    child.a(childColor);
                }
            }

        });

        a(idleColor);
        for (b_2 child : p_3) {
            child.a(idleColor);
        }
    }

    @Override
    public void b(boolean val) {
        super.b(val);
        if (val) {
            a(selectedColor);
        } else {
            a(idleColor);
        }
    }

}
