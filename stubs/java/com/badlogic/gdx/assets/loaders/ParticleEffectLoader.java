// Stand-in for libGDX's ParticleEffectLoader, obfuscated name a.a.i; only its ParticleEffectParameter a is used.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class ParticleEffectLoader {
    public static class ParticleEffectParameter extends AssetLoaderParameters<ParticleEffect> {
        public String atlasFile;
    }
}
