// Stand-in for libGDX's ClickListener (scene2d.utils); clicked() takes no parameters.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener extends com.badlogic.gdx.scenes.scene2d.InputListener {
    /** the pressed pointer is over the actor */
    public boolean pressed;
    private int pressedPointer = -1;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (pressedPointer != -1) return false;
        pressedPointer = pointer;
        pressed = true;
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (pointer == pressedPointer) pressed = over(event.actor, x, y);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        pressedPointer = -1;
        pressed = false;
        if (over(event.actor, x, y)) clicked();
    }

    public void clicked() {
    }

    /**
     * Bare bounds test, unlike libGDX, where a point inside the tap square around the press also
     * counts as over.
     */
    private static boolean over(Actor actor, float x, float y) {
        return x >= 0 && x < actor.width && y >= 0 && y < actor.height;
    }
}
