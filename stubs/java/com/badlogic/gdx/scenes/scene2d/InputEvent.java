// Stand-in for libGDX's InputEvent (scene2d); also carries the change event.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
    public static final int TOUCH_DOWN = 0, TOUCH_UP = 1, TOUCH_DRAGGED = 2, KEY_DOWN = 3, CHANGED = 4;
    public final int type;
    /** stage coordinates */
    public float x, y;
    public int pointer, button, key;
    /** the actor hit and the actor whose listener is running */
    public Actor target, actor;
    public boolean handled;

    public InputEvent(int type) {
        this.type = type;
    }
}
