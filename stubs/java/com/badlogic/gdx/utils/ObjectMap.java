// Stand-in for libGDX's ObjectMap.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectMap<K, V> {
    public int size;
    final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    public ObjectMap() {
    }

    public ObjectMap(int initialCapacity) {
    }

    /**
     * Accepts a null key, where libGDX's ObjectMap throws IllegalArgumentException.
     */
    public V put(K key, V value) {
        V old = map.put(key, value);
        size = map.size();
        return old;
    }

    public V get(K key) {
        return map.get(key);
    }

    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public Entries<K, V> entries() {
        // Copies every pair into fresh Entry objects up front, so later puts go unseen; libGDX
        // iterates the live table with one reused Entry.
        ArrayList<Entry<K, V>> entries = new ArrayList<>();
        for (Map.Entry<K, V> e : map.entrySet()) {
            Entry<K, V> entry = new Entry<>();
            entry.key = e.getKey();
            entry.value = e.getValue();
            entries.add(entry);
        }
        return new Entries<>(entries.iterator());
    }

    public Values<V> values() {
        return new Values<>(this);
    }

    public static class Entry<K, V> {
        public K key;
        public V value;
    }

    /** ObjectMap.Entries: an iterator that can also be looped over. */
    public static class Entries<K, V> implements Iterable<Entry<K, V>>, Iterator<Entry<K, V>> {
        private final Iterator<Entry<K, V>> entries;

        Entries(Iterator<Entry<K, V>> entries) {
            this.entries = entries;
        }

        @Override
        public boolean hasNext() {
            return entries.hasNext();
        }

        @Override
        public Entry<K, V> next() {
            return entries.next();
        }

        @Override
        public Iterator<Entry<K, V>> iterator() {
            return this;
        }
    }

    /** ObjectMap.Values: an iterator with a public hasNext field; it can also be looped over. */
    public static class Values<V> implements Iterable<V>, Iterator<V> {
        public boolean hasNext;
        public final ObjectMap map;
        private final Iterator<V> values;

        Values(ObjectMap<?, V> map) {
            this.map = map;
            values = new ArrayList<>(map.map.values()).iterator();
            hasNext = values.hasNext();
        }

        @Override
        public boolean hasNext() {
            return hasNext;
        }

        @Override
        public V next() {
            V value = values.next();
            hasNext = values.hasNext();
            return value;
        }

        @Override
        public Iterator<V> iterator() {
            return this;
        }
    }
}
