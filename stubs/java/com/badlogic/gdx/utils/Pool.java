// Stand-in for libGDX's Pool: obtain reuses freed objects, free resets them.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class Pool<T> {

    private final int max;
    private final ArrayList<T> freeObjects;

    public Pool() {
        this(16, Integer.MAX_VALUE);
    }

    public Pool(int initialCapacity, int max) {
        this.max = max;
        freeObjects = new ArrayList<>(initialCapacity);
    }

    protected abstract T newObject();

    public T obtain() {
        return freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1);
    }

    public void free(T object) {
        // Adds null as well; libGDX's free throws IllegalArgumentException for null.
        if (freeObjects.size() < max) freeObjects.add(object);
        if (object instanceof Poolable) ((Poolable) object).reset();
    }

    public interface Poolable {
        void reset();
    }
}
