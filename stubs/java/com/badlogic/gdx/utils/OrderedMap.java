// Stand-in for libGDX's OrderedMap (obfuscated name utils.z); x already keeps insertion order.
package com.badlogic.gdx.utils;

public class OrderedMap<K, V> extends ObjectMap<K, V> {
}
