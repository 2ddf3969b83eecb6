// Stand-in for libGDX's BitmapFontLoader, obfuscated name a.a.c; only its BitmapFontParameter a is used.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Texture;

public class c {
    public static class a extends AssetLoaderParameters<BitmapFont> {
        public Texture.TextureFilter d, e;
        public String g;
    }
}
