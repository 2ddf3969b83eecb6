// Stand-in for libGDX's ParticleEffect: draws nothing, runs for its duration and then reports completion.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class ParticleEffect {
    public final Array<ParticleEmitter> emitters = new Array<>();
    float duration = 1, time, x, y;

    public ParticleEffect() {
        // libGDX's empty constructor leaves emitters empty; this one holds one default emitter.
        emitters.add(new ParticleEmitter());
    }

    public ParticleEffect(ParticleEffect effect) {
        for (ParticleEmitter emitter : effect.emitters) emitters.add(new ParticleEmitter(emitter));
        duration = effect.duration;
    }

    public void start() {
        time = 0;
    }

    public void reset() {
        time = 0;
    }

    public boolean isComplete() {
        return time >= duration;
    }

    public void update(float delta) {
        time += delta;
    }

    public void draw(Batch batch) {
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
