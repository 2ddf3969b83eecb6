// Stand-in for libGDX's ParticleEffectPool (PooledEffect as a static nested class with an explicit this$0).
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;

public class ParticleEffectPool {
    private final ParticleEffect effect;
    private final int max;
    private final ArrayList<PooledEffect> free;

    public ParticleEffectPool(ParticleEffect effect, int initialCapacity, int max) {
        this.effect = effect;
        this.max = max;
        free = new ArrayList<>(initialCapacity);
    }

    public PooledEffect obtain() {
        PooledEffect pooled = free.isEmpty() ? new PooledEffect(this, effect) : free.remove(free.size() - 1);
        pooled.reset();
        return pooled;
    }

    public void free(PooledEffect pooled) {
        if (free.size() < max) free.add(pooled);
    }

    public static class PooledEffect extends ParticleEffect {
        public ParticleEffectPool this$0;

        PooledEffect(ParticleEffectPool pool, ParticleEffect effect) {
            super(effect);
            this$0 = pool;
        }
    }
}
