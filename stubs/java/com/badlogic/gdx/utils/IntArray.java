// Stand-in for libGDX's IntArray.
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class IntArray {
    public int size;
    int[] items;

    public IntArray() {
        this(16);
    }

    public IntArray(int capacity) {
        items = new int[capacity];
    }

    public void add(int value) {
        if (size == items.length) items = Arrays.copyOf(items, Math.max(8, size * 2));
        items[size++] = value;
    }

    public int get(int index) {
        // Past size but under capacity gives a stale value; libGDX throws here.
        return items[index];
    }

    public int[] toArray() {
        return Arrays.copyOf(items, size);
    }

    public int removeIndex(int index) {
        int value = items[index];
        System.arraycopy(items, index + 1, items, index, --size - index);
        return value;
    }
}
