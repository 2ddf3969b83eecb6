/*
 * A scene2d button that gives press feedback through scale and colour. On touch-down, the
 * ClickListener added in setup scales it to 1.1 and tints it and its children with hoverColor. It
 * keeps that look while a drag stays pressed, and restores unit scale and idle colours on release
 * or when the drag leaves. setDisabled switches the button's own colour between selectedColor and
 * idleColor.
 */
package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fennorio.onemorebrick.GameAssets;

/**
 * A generic button that changes color when selected
 */
public final class SelectableButton extends com.badlogic.gdx.scenes.scene2d.ui.Button {
    private com.badlogic.gdx.graphics.Color idleColor = GameAssets.FOREGROUND;
    public com.badlogic.gdx.graphics.Color childColor = GameAssets.FOREGROUND;
    private com.badlogic.gdx.graphics.Color hoverColor = com.badlogic.gdx.graphics.Color.GREEN;
    public com.badlogic.gdx.graphics.Color selectedColor = GameAssets.FOREGROUND_SOFT;

    public SelectableButton(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable) {
        super(drawable);
        // setup reads the size to place the origin, so the size has to be set before it runs.
        setSize(180, 180);
        setup();
    }

    public SelectableButton(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable, float scale) {
        super(drawable);
        // Size is the drawable's minimum size times scale; for example, 120x80 at scale 1.5 gives
        // 180x120.
        setSize(drawable.getMinWidth() * scale, drawable.getMinHeight() * scale);
        setup();
    }

    private void setup() {
        // Scale only affects drawing when transform is on, and a centred origin makes the 1.1
        // enlargement grow evenly from the middle.
        transform = true;
        setOrigin(width / 2, height / 2);
        addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                highlight();
                // Passing on the ClickListener result keeps this listener tracking the touch, so
                // it gets the drag and touch-up events.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // While disabled, release leaves colours untouched, so the selectedColor set by
                // setDisabled stays.
                if (!SelectableButton.this.isDisabled) {
                    restore();
                }
            }

            @Override
            public void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                if (!SelectableButton.this.isDisabled) {
                    // pressed turns false once the drag leaves the button, which restores the idle
                    // look; dragging back in highlights it again.
                    if (!pressed) {
                        restore();
                    } else {
                        highlight();
                    }
                }
            }

            private void highlight() {
                if (!SelectableButton.this.isDisabled) {
                    SelectableButton.this.setScale(1.1f);
                    SelectableButton.this.setColor(hoverColor);
                    for (Actor child : SelectableButton.this.children) {
                        child.setColor(hoverColor);
                    }
                }
            }

            private void restore() {
                SelectableButton.this.setScale(1f);
                SelectableButton.this.setColor(idleColor);
                for (Actor child : SelectableButton.this.children) {
                    // Restore gives children childColor, while setup gives them idleColor; the two
                    // match unless childColor is changed.
                    child.setColor(childColor);
                }
            }

        });

        setColor(idleColor);
        for (Actor child : children) {
            child.setColor(idleColor);
        }
    }

    @Override
    public void setDisabled(boolean val) {
        super.setDisabled(val);
        if (val) {
            setColor(selectedColor);
        } else {
            setColor(idleColor);
        }
    }

}
