// Stand-in for libGDX's MathUtils; reseed or replace MathUtils.random in tests.
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
    /**
     * A java.util.Random, not libGDX's RandomXS128, so seeded sequences differ from libGDX's.
     */
    public static Random random = new Random();

    /** random(start, end), both inclusive */
    public static int random(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    /** random(range), 0 to range inclusive */
    public static int random(int range) {
        return random.nextInt(range + 1);
    }

    public static boolean randomBoolean() {
        return random.nextBoolean();
    }

    public static float random(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    public static float random() {
        return random.nextFloat();
    }

    /**
     * Exact Math.sin, whereas libGDX reads a lookup table, so results can differ slightly; cosDeg
     * likewise.
     */
    public static float sinDeg(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }

    public static float cosDeg(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    public static boolean randomBoolean(float chance) {
        return random.nextFloat() < chance;
    }

    public static float random(float range) {
        return random.nextFloat() * range;
    }

    public static int round(float value) {
        return Math.round(value);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int ceil(float value) {
        return (int) Math.ceil(value);
    }
}
