// Stand-in for libGDX's ObjectSet (obfuscated name utils.y).
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class ObjectSet<T> {
    private final LinkedHashSet<T> set = new LinkedHashSet<>();

    public boolean add(T value) {
        return set.add(value);
    }

    public boolean contains(Object value) {
        return set.contains(value);
    }

    /** clear() */
    public void clear() {
        set.clear();
    }

    /** iterator() */
    public Iterator<T> iterator() {
        return set.iterator();
    }
}
