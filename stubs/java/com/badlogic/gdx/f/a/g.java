// Stand-in for libGDX's InputListener (scene2d), obfuscated name f.a.g: routes input events to its callbacks in local coordinates.
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.EventListener;

public class g implements EventListener {

    public boolean handle(f event) {
        float x = event.x, y = event.y;
        for (b_2 actor = event.actor; actor != null; actor = actor.parent) {
            x -= actor.f_3;
            y -= actor.g_3;
        }
        switch (event.type) {
            case f.TOUCH_DOWN:
                return a(event, x, y, event.pointer, event.button);
            case f.TOUCH_UP:
                b(event, x, y, event.pointer, event.button);
                return true;
            case f.TOUCH_DRAGGED:
                a(event, x, y, event.pointer);
                return true;
            case f.KEY_DOWN:
                return d(event.key);
            default:
                return false;
        }
    }

    /** touchDown: true to receive the drags and the touch up */
    public boolean a(f event, float x, float y, int pointer, int button) {
        return false;
    }

    /** touchUp */
    public void b(f event, float x, float y, int pointer, int button) {
    }

    /** touchDragged */
    public void a(f event, float x, float y, int pointer) {
    }

    /** keyDown */
    public boolean d(int keycode) {
        return false;
    }
}
