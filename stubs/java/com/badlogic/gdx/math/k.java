// Stand-in for libGDX's Vector2 under its obfuscated name math.k (fields d = x, e = y).
package com.badlogic.gdx.math;

public class k {
    public float d, e;

    public k() {
    }

    public k(float x, float y) {
        d = x;
        e = y;
    }

    /** set(v) */
    public k a(k v) {
        return a(v.d, v.e);
    }

    /** set(x, y) */
    public k a(float x, float y) {
        d = x;
        e = y;
        return this;
    }

    /** len() */
    public float a() {
        return (float) Math.sqrt(d * d + e * e);
    }

    /** scl(scalar) */
    public k a(float scalar) {
        d *= scalar;
        e *= scalar;
        return this;
    }

    /** angle() in degrees, 0 to 360 */
    public float b() {
        float angle = (float) Math.toDegrees(Math.atan2(e, d));
        return angle < 0 ? angle + 360 : angle;
    }

    /** sub(x, y) */
    public k b(float x, float y) {
        d -= x;
        e -= y;
        return this;
    }

    /** sub(v) */
    public k b(k v) {
        return b(v.d, v.e);
    }

    /** setZero() */
    public k c() {
        return a(0, 0);
    }
}
