package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.f.a.b_2;

/**
 * A container that clears {@link #clicked} whenever it is touched.
 */
public final class ClickableGroup extends com.badlogic.gdx.f.a.b.g {
    boolean clicked = false;

    public ClickableGroup(b_2 actor) {
        super(actor);
        c(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                clicked = false;
                return false;
            }
        });
    }

}
