// Stand-in for libGDX's Vector3 (type of the camera position; never named by the code), fields a, b, c = x, y, z.
package com.badlogic.gdx.math;

public class Vector3 {
    public float x, y, z;

    /** set(x, y, z) */
    public Vector3 set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }
}
