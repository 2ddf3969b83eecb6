// Stand-in for libGDX's ParticleEffect, obfuscated name f: draws nothing, runs for its duration and then reports completion.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class f {
    public final Array<ParticleEmitter> a = new Array<>();
    float duration = 1, time, x, y;

    public f() {
        a.a(new ParticleEmitter());
    }

    public f(f effect) {
        for (ParticleEmitter emitter : effect.a) a.a(new ParticleEmitter(emitter));
        duration = effect.duration;
    }

    public void a() {
        time = 0;
    }

    public void b() {
        time = 0;
    }

    public boolean c() {
        return time >= duration;
    }

    public void a(float delta) {
        time += delta;
    }

    public void a(a batch) {
    }

    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
