// Stand-in for libGDX's Color (the constants the game uses, in libGDX's values).
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color CLEAR = new Color(0, 0, 0, 0);
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color CYAN = new Color(0, 1, 1, 1);
    public static final Color GREEN = new Color(0x00ff00ff);
    public static final Color MAGENTA = new Color(1, 0, 1, 1);

    public float r, g, b, a;

    public Color() {
    }

    public Color(int rgba8888) {
        this(((rgba8888 >>> 24) & 0xff) / 255f, ((rgba8888 >>> 16) & 0xff) / 255f, ((rgba8888 >>> 8) & 0xff) / 255f, (rgba8888 & 0xff) / 255f);
    }

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public Color set(Color color) {
        return set(color.r, color.g, color.b, color.a);
    }

    public Color set(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return clamp();
    }

    public Color clamp() {
        r = Math.max(0, Math.min(1, r));
        g = Math.max(0, Math.min(1, g));
        b = Math.max(0, Math.min(1, b));
        a = Math.max(0, Math.min(1, a));
        return this;
    }
}
