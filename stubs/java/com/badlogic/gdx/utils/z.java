// Stand-in for libGDX's OrderedMap (obfuscated name utils.z); x already keeps insertion order.
package com.badlogic.gdx.utils;

public class z<K, V> extends x<K, V> {
}
