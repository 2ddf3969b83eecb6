// Stand-in for libGDX's ParticleEffectLoader, obfuscated name a.a.i; only its ParticleEffectParameter a is used.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class i {
    public static class a extends AssetLoaderParameters<ParticleEffect> {
        public String b;
    }
}
