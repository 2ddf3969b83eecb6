// Stand-in for libGDX's ObjectSet.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class ObjectSet<T> {
    private final LinkedHashSet<T> set = new LinkedHashSet<>();

    public boolean add(T value) {
        // Accepts null, where libGDX's ObjectSet throws.
        return set.add(value);
    }

    public boolean contains(Object value) {
        return set.contains(value);
    }

    public void clear() {
        set.clear();
    }

    public Iterator<T> iterator() {
        return set.iterator();
    }
}
