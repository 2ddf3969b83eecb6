// Stand-in for libGDX's Pool (obfuscated name utils.aa): obtain reuses freed objects, free resets them.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class aa<T> {
    private final int max;
    private final ArrayList<T> freeObjects;

    public aa() {
        this(16, Integer.MAX_VALUE);
    }

    public aa(int initialCapacity, int max) {
        this.max = max;
        freeObjects = new ArrayList<>(initialCapacity);
    }

    /** newObject() */
    protected abstract T a();

    /** obtain() */
    public T c() {
        return freeObjects.isEmpty() ? a() : freeObjects.remove(freeObjects.size() - 1);
    }

    /** free(T) */
    public void a(T object) {
        if (freeObjects.size() < max) freeObjects.add(object);
        if (object instanceof a) ((a) object).reset();
    }

    /** Pool.Poolable */
    public interface a {
        void reset();
    }
}
