// Stand-in for libGDX's BitmapFontLoader, obfuscated name a.a.c; only its BitmapFontParameter a is used.
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.n;

public class c {
    public static class a extends AssetLoaderParameters<b> {
        public n.a d, e;
        public String g;
    }
}
