// Stand-in for libGDX's Pool under its real name; only the nested Poolable is used (the pool itself is aa).
package com.badlogic.gdx.utils;

public abstract class Pool<T> {

    public interface Poolable extends aa.a {
    }
}
