// Stand-in for libGDX's IntArray under its obfuscated name utils.n.
package com.badlogic.gdx.utils;

public class n extends IntArray {
}
