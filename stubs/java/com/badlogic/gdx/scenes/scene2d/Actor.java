// Stand-in for libGDX's Actor (scene2d).
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;

public class Actor {
    public Stage stage;
    public Touchable touchable = Touchable.enabled;
    public boolean visible = true;
    public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    public final com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1);
    public Group parent;
    final ArrayList<EventListener> listeners = new ArrayList<>(), captureListeners = new ArrayList<>();
    final ArrayList<Action> actions = new ArrayList<>();

    public boolean remove() {
        return parent != null && parent.removeActor(this);
    }

    /** act(delta): runs the actions, dropping the finished ones */
    public void act(float delta) {
        for (int index = 0; index < actions.size(); index++) {
            Action action = actions.get(index);
            // A finished action is only removed; libGDX also calls setActor(null) on it, which
            // returns a pooled action to its pool.
            if (action.act(delta) && actions.remove(action)) index--;
        }
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** draw: nothing is drawn */
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
    }

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void setColor(com.badlogic.gdx.graphics.Color color) {
        this.color.set(color);
    }

    /**
     * A null listener is stored, unlike libGDX, which throws IllegalArgumentException.
     */
    public boolean addListener(EventListener listener) {
        return !listeners.contains(listener) && listeners.add(listener);
    }

    public void setX(float x) {
        this.x = x;
    }

    /** setDisabled: a disabled actor takes no touches */
    public void setDisabled(boolean disabled) {
        touchable = disabled ? Touchable.disabled : Touchable.enabled;
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public boolean addCaptureListener(EventListener listener) {
        return !captureListeners.contains(listener) && captureListeners.add(listener);
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setScale(float scaleXY) {
        scaleX = scaleY = scaleXY;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    /** The deepest visible touchable actor at (x, y) in this actor's coordinates, or null. */
    public Actor hit(float x, float y) {
        // Takes no touchable flag; libGDX's hit(x, y, touchable) can skip the touchable test.
        return touchable == Touchable.enabled && visible && x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** Preferred {width, height} for table layout. */
    public float[] pref() {
        return new float[] {width, height};
    }

    /** Fires the event at this actor: capture listeners from the root down, then listeners back up. */
    public boolean fire(InputEvent event) {
        event.target = this;
        ArrayList<Actor> path = new ArrayList<>();
        for (Actor actor = this; actor != null; actor = actor.parent) path.add(actor);
        for (int index = path.size() - 1; index >= 0; index--) path.get(index).deliver(event, true);
        for (Actor actor : path) actor.deliver(event, false);
        // Returns whether any listener handled the event; libGDX's fire returns whether the event
        // was cancelled instead.
        return event.handled;
    }

    private void deliver(InputEvent event, boolean capture) {
        for (EventListener listener : new ArrayList<>(capture ? captureListeners : listeners)) {
            event.actor = this;
            if (!listener.handle(event)) continue;
            event.handled = true;
            if (event.type == InputEvent.TOUCH_DOWN && stage != null) stage.focus(listener, this, event);
        }
    }
}
