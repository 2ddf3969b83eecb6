// Stand-in for libGDX's IntArray (real class name, obfuscated members).
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class IntArray {
    public int b;
    int[] items;

    public IntArray() {
        this(16);
    }

    public IntArray(int capacity) {
        items = new int[capacity];
    }

    public void a(int value) {
        if (b == items.length) items = Arrays.copyOf(items, Math.max(8, b * 2));
        items[b++] = value;
    }

    public int b(int index) {
        return items[index];
    }

    /** toArray() */
    public int[] b() {
        return Arrays.copyOf(items, b);
    }

    public int c(int index) {
        int value = items[index];
        System.arraycopy(items, index + 1, items, index, --b - index);
        return value;
    }
}
