// Stand-in for libGDX's Array (obfuscated name utils.a, renamed a_2 by the decompiler).
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

public class a_2<T> implements Iterable<T> {
    public int b;
    final ArrayList<T> items;

    public a_2() {
        this(true, 16);
    }

    public a_2(boolean ordered, int capacity) {
        items = new ArrayList<>(capacity);
    }

    public void a(T value) {
        items.add(value);
        b = items.size();
    }

    public T a(int index) {
        return items.get(index);
    }

    public boolean b(T value) {
        return items.contains(value);
    }

    public boolean b(T value, boolean identity) {
        for (int i = 0; i < b; i++) {
            T item = items.get(i);
            if (identity ? item == value : value != null && value.equals(item)) {
                items.remove(i);
                b = items.size();
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < b;
            }

            @Override
            public T next() {
                return items.get(index++);
            }

            @Override
            public void remove() {
                items.remove(--index);
                b = items.size();
            }
        };
    }
}
