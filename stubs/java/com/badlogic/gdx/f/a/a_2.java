// Stand-in for libGDX's Action (scene2d), obfuscated name f.a.a_2 (renamed for the package f.a.a).
package com.badlogic.gdx.f.a;

public abstract class a_2 implements com.badlogic.gdx.utils.Pool.Poolable {
    public b_2 b;

    /** act(delta): true once finished */
    public abstract boolean a(float delta);

    public void setActor(b_2 actor) {
        b = actor;
    }

    /** Lets a repeated action run again; actions with time or children override it. */
    public void restart() {
    }

    public void reset() {
        b = null;
        restart();
    }
}
