// Stand-in for libGDX's ObjectMap (real class name, obfuscated members).
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectMap<K, V> {
    private final LinkedHashMap<K, V> map;

    public ObjectMap(int initialCapacity) {
        map = new LinkedHashMap<>(initialCapacity);
    }

    public V a(K key, V value) {
        return map.put(key, value);
    }

    public V a(K key) {
        return map.get(key);
    }

    /** entries() */
    public Iterable<Entry<K, V>> c() {
        ArrayList<Entry<K, V>> entries = new ArrayList<>();
        for (Map.Entry<K, V> e : map.entrySet()) {
            Entry<K, V> entry = new Entry<>();
            entry.a = e.getKey();
            entry.b = e.getValue();
            entries.add(entry);
        }
        return entries;
    }

    /** values() */
    public Iterable<V> d() {
        return new ArrayList<>(map.values());
    }

    public static class Entry<K, V> {
        public K a;
        public V b;
    }
}
