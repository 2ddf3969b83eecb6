// Stand-in for libGDX's ScrollPane (scene2d.ui): holds its widget and scrolls it by drags.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.Group {
    public final ActorGestureListener flickScrollListener;
    /** scrollX; overscroll and fling settings */
    public boolean scrollX, disableX, disableY;
    public float amountX, amountY, visualAmountX, maxX, maxY, areaWidth, areaHeight, flingTimer, flingTime;
    /** draggingPointer of a scroll bar; there are no scroll bars */
    public int draggingPointer = -1;
    public final Actor widget;

    public ScrollPane(Actor widget) {
        this.widget = widget;
        addActor(widget);
        flickScrollListener = new ActorGestureListener() {
            @Override
            public void pan(float deltaX, float deltaY) {
                // This ignores disableX and disableY and clamps with no overscroll, unlike libGDX.
                amountX = Math.max(0, Math.min(maxX, amountX - deltaX));
                amountY = Math.max(0, Math.min(maxY, amountY + deltaY));
            }
        };
        addListener(flickScrollListener);
    }

    /** layout: area and scroll limits, widget placed by the scroll amounts */
    public void layout() {
        areaWidth = width;
        areaHeight = height;
        float[] pref = widget.pref();
        widget.setSize(Math.max(areaWidth, pref[0]), Math.max(areaHeight, pref[1]));
        maxX = widget.width - areaWidth;
        maxY = widget.height - areaHeight;
        scrollX = maxX > 0;
        widget.setPosition(-visualAmountX, amountY - maxY);
    }

    @Override
    public void act(float delta) {
        visualAmountX = amountX;
        layout();
        super.act(delta);
    }
}
