// Stand-in for libGDX's SnapshotArray (obfuscated name utils.ai); begin() hands out a typed copy of the items.
package com.badlogic.gdx.utils;

public class ai<T> extends a_2<T> {
    private final Class<T> type;
    private T[] snapshot, recycled;

    public ai(Class<T> type) {
        this.type = type;
    }

    /** begin() */
    @SuppressWarnings("unchecked")
    public T[] f() {
        T[] array = recycled != null && recycled.length >= b ? recycled : (T[]) java.lang.reflect.Array.newInstance(type, b);
        recycled = null;
        snapshot = items.toArray(array);
        return snapshot;
    }

    /** end() */
    public void g() {
        recycled = snapshot;
        snapshot = null;
    }
}
