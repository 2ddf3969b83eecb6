// Stand-in for libGDX's ParticleEffectPool, obfuscated name g (PooledEffect as static nested a with explicit this$0).
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;

public class g {
    private final f effect;
    private final int max;
    private final ArrayList<a> free;

    public g(f effect, int initialCapacity, int max) {
        this.effect = effect;
        this.max = max;
        free = new ArrayList<>(initialCapacity);
    }

    public a b() {
        a pooled = free.isEmpty() ? new a(this, effect) : free.remove(free.size() - 1);
        pooled.b();
        return pooled;
    }

    public void a(a pooled) {
        if (free.size() < max) free.add(pooled);
    }

    public static class a extends f {
        public g this$0;

        a(g pool, f effect) {
            super(effect);
            this$0 = pool;
        }
    }
}
