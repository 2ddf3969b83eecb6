// Stand-in for libGDX's Color under its real name; the obfuscated b holds the values.
package com.badlogic.gdx.graphics;

public class Color extends b {
    public Color(int rgba8888) {
        super(rgba8888);
    }

    public Color(float r, float g, float b, float a) {
        super(r, g, b, a);
    }
}
