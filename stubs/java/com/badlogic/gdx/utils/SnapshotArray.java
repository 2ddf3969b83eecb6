// Stand-in for libGDX's SnapshotArray; begin() hands out a typed copy of the items.
package com.badlogic.gdx.utils;

public class SnapshotArray<T> extends Array<T> {
    private final Class<T> type;
    private T[] snapshot, recycled;

    public SnapshotArray(Class<T> type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    public T[] begin() {
        // A reused array can exceed size; stop at size.
        T[] array = recycled != null && recycled.length >= size ? recycled : (T[]) java.lang.reflect.Array.newInstance(type, size);
        recycled = null;
        snapshot = items.toArray(array);
        return snapshot;
    }

    public void end() {
        recycled = snapshot;
        snapshot = null;
    }
}
