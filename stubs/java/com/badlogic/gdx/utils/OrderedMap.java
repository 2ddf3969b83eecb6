// Stand-in for libGDX's OrderedMap; ObjectMap already keeps insertion order.
package com.badlogic.gdx.utils;

public class OrderedMap<K, V> extends ObjectMap<K, V> {
}
