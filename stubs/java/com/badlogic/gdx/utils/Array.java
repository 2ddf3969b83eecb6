// Stand-in for libGDX's Array.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

public class Array<T> implements Iterable<T> {
    public int size;
    final ArrayList<T> items;

    public Array() {
        this(true, 16);
    }

    public Array(boolean ordered, int capacity) {
        items = new ArrayList<>(capacity);
    }

    public void add(T value) {
        items.add(value);
        size = items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    /**
     * Compares with equals only; libGDX's contains takes an identity flag as well.
     */
    public boolean contains(T value) {
        return items.contains(value);
    }

    public boolean removeValue(T value, boolean identity) {
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            if (identity ? item == value : value != null && value.equals(item)) {
                items.remove(i);
                size = items.size();
                return true;
            }
        }
        return false;
    }

    /**
     * An empty array throws IndexOutOfBoundsException here; libGDX throws IllegalStateException.
     */
    public T first() {
        return items.get(0);
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public T next() {
                return items.get(index++);
            }

            @Override
            public void remove() {
                items.remove(--index);
                size = items.size();
            }
        };
    }
}
