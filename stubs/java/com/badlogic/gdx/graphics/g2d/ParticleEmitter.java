// Stand-in for libGDX's ParticleEmitter (never named by the code): only its tint b is kept.
package com.badlogic.gdx.graphics.g2d;

public class ParticleEmitter {
    public final GradientColorValue b = new GradientColorValue();

    public ParticleEmitter() {
    }

    public ParticleEmitter(ParticleEmitter emitter) {
        b.a = emitter.b.a.clone();
    }

    public static class GradientColorValue {
        public float[] a = {1, 1, 1};
    }
}
