// Stand-in for libGDX's Interpolation: the curves the game uses.
package com.badlogic.gdx.math;

public abstract class Interpolation {
    public static final Interpolation linear = new Interpolation() {
        public float apply(float x) {
            return x;
        }
    };
    /** fade (smoother) */
    public static final Interpolation fade = new Interpolation() {
        public float apply(float x) {
            return x * x * x * (x * (x * 6 - 15) + 10);
        }
    };
    public static final Interpolation pow2 = new Interpolation() {
        public float apply(float x) {
            return x <= 0.5f ? (float) Math.pow(x * 2, 2) / 2 : (float) Math.pow((x - 1) * 2, 2) / -2 + 1;
        }
    };
    public static final Interpolation pow2In = new Interpolation() {
        public float apply(float x) {
            return x * x;
        }
    };
    public static final Interpolation pow2Out = new Interpolation() {
        public float apply(float x) {
            return -(x - 1) * (x - 1) + 1;
        }
    };
    public static final Interpolation sine = new Interpolation() {
        public float apply(float x) {
            return (1 - (float) Math.cos(x * Math.PI)) / 2;
        }
    };
    public static final Interpolation bounceOut = new Interpolation() {
        final float[] widths = {0.68f, 0.34f, 0.2f, 0.15f}, heights = {1, 0.26f, 0.11f, 0.03f};

        public float apply(float x) {
            if (x == 1) return 1;
            x += widths[0] / 2;
            float width = 0, height = 0;
            for (int i = 0; i < widths.length; i++) {
                width = widths[i];
                if (x <= width) {
                    height = heights[i];
                    break;
                }
                x -= width;
            }
            x /= width;
            float z = 4 / width * height * x;
            return 1 - (z - z * x) * width;
        }
    };

    /**
     * Only the one-argument apply exists; libGDX also offers apply(start, end, a).
     */
    public abstract float apply(float alpha);
}
