// Stand-in for libGDX's InputListener (scene2d): routes input events to its callbacks in local coordinates.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener implements EventListener {

    public boolean handle(InputEvent event) {
        float x = event.x, y = event.y;
        // Subtracts only actor positions, ignoring scale and rotation, unlike libGDX, which maps
        // stage coordinates through the listener actor's full transform.
        for (Actor actor = event.actor; actor != null; actor = actor.parent) {
            x -= actor.x;
            y -= actor.y;
        }
        switch (event.type) {
            case InputEvent.TOUCH_DOWN:
                return touchDown(event, x, y, event.pointer, event.button);
            case InputEvent.TOUCH_UP:
                touchUp(event, x, y, event.pointer, event.button);
                return true;
            case InputEvent.TOUCH_DRAGGED:
                touchDragged(event, x, y, event.pointer);
                return true;
            case InputEvent.KEY_DOWN:
                return keyDown(event.key);
            default:
                return false;
        }
    }

    /** touchDown: true to receive the drags and the touch up */
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    public boolean keyDown(int keycode) {
        return false;
    }
}
