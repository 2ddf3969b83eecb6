// Stand-in for libGDX's ParticleEmitter (never named by the code): only its tint b is kept.
package com.badlogic.gdx.graphics.g2d;

public class ParticleEmitter {
    public final GradientColorValue tint = new GradientColorValue();

    public ParticleEmitter() {
    }

    public ParticleEmitter(ParticleEmitter emitter) {
        tint.colors = emitter.tint.colors.clone();
    }

    public static class GradientColorValue {
        public float[] colors = {1, 1, 1};
    }
}
