// Stand-in for libGDX's Rectangle (obfuscated name math.j), fields c, d, e, f = x, y, width, height.
package com.badlogic.gdx.math;

public class Rectangle {
    public float x, y, width, height;
}
