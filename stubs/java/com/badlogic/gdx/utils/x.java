// Stand-in for libGDX's ObjectMap under its obfuscated name utils.x.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class x<K, V> {
    public int a;
    final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    public V a(K key, V value) {
        V old = map.put(key, value);
        a = map.size();
        return old;
    }

    public V a(K key) {
        return map.get(key);
    }

    public boolean c(K key) {
        return map.containsKey(key);
    }

    /** entries() */
    public Iterator<b<K, V>> c() {
        ArrayList<b<K, V>> entries = new ArrayList<>();
        for (Map.Entry<K, V> e : map.entrySet()) {
            b<K, V> entry = new b<>();
            entry.a = e.getKey();
            entry.b = e.getValue();
            entries.add(entry);
        }
        return entries.iterator();
    }

    /** values() */
    public e<V> d() {
        return new e<>(this);
    }

    /** ObjectMap.Entry */
    public static class b<K, V> {
        public K a;
        public V b;
    }

    /** ObjectMap.Values: an iterator whose hasNext is the public field b. */
    public static class e<V> implements Iterator<V> {
        public boolean b;
        public final x c;
        private final Iterator<V> values;

        e(x<?, V> map) {
            c = map;
            values = new ArrayList<>(map.map.values()).iterator();
            b = values.hasNext();
        }

        @Override
        public boolean hasNext() {
            return b;
        }

        @Override
        public V next() {
            V value = values.next();
            b = values.hasNext();
            return value;
        }
    }
}
