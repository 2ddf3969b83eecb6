// Stand-in for libGDX's Color, obfuscated name b (constants a..H as in libGDX's order, r/g/b/a = I/J/K/L).
package com.badlogic.gdx.graphics;

public class b {
    public static final b a = new b(0, 0, 0, 0);
    public static final b c = new b(1, 1, 1, 1);
    public static final b l = new b(0, 1, 1, 1);
    public static final b n = new b(0x00ff00ff);
    public static final b E = new b(1, 0, 1, 1);

    public float I, J, K, L;

    public b() {
    }

    public b(int rgba8888) {
        this(((rgba8888 >>> 24) & 0xff) / 255f, ((rgba8888 >>> 16) & 0xff) / 255f, ((rgba8888 >>> 8) & 0xff) / 255f, (rgba8888 & 0xff) / 255f);
    }

    public b(float r, float g, float b, float a) {
        a(r, g, b, a);
    }

    public b a(b color) {
        return a(color.I, color.J, color.K, color.L);
    }

    public b a(float r, float g, float b, float a) {
        I = r;
        J = g;
        K = b;
        L = a;
        return a();
    }

    public b a() {
        I = Math.max(0, Math.min(1, I));
        J = Math.max(0, Math.min(1, J));
        K = Math.max(0, Math.min(1, K));
        L = Math.max(0, Math.min(1, L));
        return this;
    }
}
