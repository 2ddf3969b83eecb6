// Stand-in for libGDX's BitmapFontLoader; only its BitmapFontParameter is used.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Texture;

public class BitmapFontLoader {
    public static class BitmapFontParameter extends AssetLoaderParameters<BitmapFont> {
        public Texture.TextureFilter minFilter, magFilter;
        public String atlasName;
    }
}
