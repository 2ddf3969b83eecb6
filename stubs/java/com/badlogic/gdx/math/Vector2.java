// Stand-in for libGDX's Vector2 under its real name; the same vector as math.k.
package com.badlogic.gdx.math;

public class Vector2 extends k {

    public Vector2() {
    }

    public Vector2(float x, float y) {
        super(x, y);
    }
}
