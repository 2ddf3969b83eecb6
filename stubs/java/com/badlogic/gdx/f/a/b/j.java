// Stand-in for libGDX's Value (scene2d.ui), obfuscated name f.a.b.j; nested a is Value.Fixed.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;

public abstract class j {

    /** get(context) */
    public abstract float a(b_2 context);

    public static class a extends j {
        private final float value;

        public a(float value) {
            this.value = value;
        }

        @Override
        public float a(b_2 context) {
            return value;
        }
    }
}
