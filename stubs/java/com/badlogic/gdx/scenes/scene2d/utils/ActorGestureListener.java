// Stand-in for libGDX's ActorGestureListener (scene2d.utils; never named by the code): reports drags as pans.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public abstract class ActorGestureListener implements EventListener {
    public final GestureDetector detector = new GestureDetector();
    private float lastX, lastY;

    public boolean handle(InputEvent event) {
        switch (event.type) {
            case InputEvent.TOUCH_DOWN:
                lastX = event.x;
                lastY = event.y;
                return true;
            case InputEvent.TOUCH_DRAGGED:
                detector.panning = true;
                // Pans on every drag; libGDX pans only once the touch leaves its tap square.
                pan(event.x - lastX, event.y - lastY);
                lastX = event.x;
                lastY = event.y;
                return true;
            case InputEvent.TOUCH_UP:
                detector.panning = false;
                return true;
            default:
                return false;
        }
    }

    public abstract void pan(float deltaX, float deltaY);
}
