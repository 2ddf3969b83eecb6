// Stand-in for libGDX's ParticleEffectPool: pooled effects go back to their pool when freed.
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
        PooledEffect pooled = free.isEmpty() ? new PooledEffect(effect) : free.remove(free.size() - 1);
        pooled.reset();
        return pooled;
    }

    public void free(PooledEffect pooled) {
        // Unlike libGDX's Pool, null is not rejected, and a freed effect is reset only on its next
        // obtain.
        if (free.size() < max) free.add(pooled);
    }

    public class PooledEffect extends ParticleEffect {
        PooledEffect(ParticleEffect effect) {
            super(effect);
        }

        public void free() {
            ParticleEffectPool.this.free(this);
        }
    }
}
