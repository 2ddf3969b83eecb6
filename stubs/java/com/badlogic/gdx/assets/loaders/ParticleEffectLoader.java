// Stand-in for libGDX's ParticleEffectLoader; only its ParticleEffectParameter is used.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class ParticleEffectLoader {
    public static class ParticleEffectParameter extends AssetLoaderParameters<ParticleEffect> {
        public String atlasFile;
    }
}
