// Stand-in for libGDX's Interpolation (obfuscated name math.d); fields named by the obfuscated declaration order.
package com.badlogic.gdx.math;

public abstract class Interpolation {
    /** linear */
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
    /** pow2 */
    public static final Interpolation pow2 = new Interpolation() {
        public float apply(float x) {
            return x <= 0.5f ? (float) Math.pow(x * 2, 2) / 2 : (float) Math.pow((x - 1) * 2, 2) / -2 + 1;
        }
    };
    /** pow2In */
    public static final Interpolation pow2In = new Interpolation() {
        public float apply(float x) {
            return x * x;
        }
    };
    /** pow2Out */
    public static final Interpolation pow2Out = new Interpolation() {
        public float apply(float x) {
            return -(x - 1) * (x - 1) + 1;
        }
    };
    /** sine */
    public static final Interpolation sine = new Interpolation() {
        public float apply(float x) {
            return (1 - (float) Math.cos(x * Math.PI)) / 2;
        }
    };
    /** bounceOut(4) */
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

    /** apply(alpha) */
    public abstract float apply(float alpha);
}
