// Stand-in for libGDX's Vector3 (type of the camera position; never named by the code), fields a, b, c = x, y, z.
package com.badlogic.gdx.math;

public class Vector3 {
    public float a, b, c;

    /** set(x, y, z) */
    public Vector3 a(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
        return this;
    }
}
