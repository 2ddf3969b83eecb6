/*
 * A scroll pane whose capture listener clears the package-visible clicked flag on every touch-down
 * anywhere inside it.
 */
package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A container that clears {@link #clicked} whenever it is touched.
 */
public final class ClickableGroup extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {
    boolean clicked = false;

    public ClickableGroup(Actor actor) {
        super(actor);
        addCaptureListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                clicked = false;
                // Returning false leaves the touch unclaimed, so the pane and its content still
                // handle it normally.
                return false;
            }
        });
    }

}
