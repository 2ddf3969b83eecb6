// Stand-in for libGDX's Action (scene2d).
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action implements com.badlogic.gdx.utils.Pool.Poolable {
    public Actor actor;

    /** act(delta): true once finished */
    public abstract boolean act(float delta);

    public void setActor(Actor actor) {
        this.actor = actor;
    }

    /** Lets a repeated action run again; actions with time or children override it. */
    public void restart() {
    }

    public void reset() {
        actor = null;
        restart();
    }
}
