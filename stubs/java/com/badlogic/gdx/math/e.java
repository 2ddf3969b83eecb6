// Stand-in for libGDX's MathUtils under its obfuscated name math.e; shares MathUtils' members and its random.
package com.badlogic.gdx.math;

public class e extends MathUtils {

    /** clamp(value, min, max) */
    public static float a(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    /** ceil(value) */
    public static int g(float value) {
        return (int) Math.ceil(value);
    }
}
