// Stand-in for libGDX's MathUtils (real class name, obfuscated static members); reseed or replace MathUtils.random in tests.
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
    public static Random random = new Random();

    /** random(start, end), both inclusive */
    public static int a(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    /** random(range), 0 to range inclusive */
    public static int a(int range) {
        return random.nextInt(range + 1);
    }

    /** randomBoolean() */
    public static boolean a() {
        return random.nextBoolean();
    }

    /** random(start, end) */
    public static float b(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    /** random() */
    public static float b() {
        return random.nextFloat();
    }

    /** sinDeg(degrees) */
    public static float c(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }

    /** cosDeg(degrees) */
    public static float d(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    /** randomBoolean(chance) */
    public static boolean e(float chance) {
        return random.nextFloat() < chance;
    }

    /** random(range) */
    public static float f(float range) {
        return random.nextFloat() * range;
    }

    /** round(value) */
    public static int h(float value) {
        return Math.round(value);
    }
}
