// Stand-in for libGDX's Skin (scene2d.ui), obfuscated name f.a.b.h: answers every drawable name with blank placeholder art.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import java.util.HashMap;

public class h {
    public final com.badlogic.gdx.graphics.g2d.TextureAtlas atlas;
    private final HashMap<String, com.badlogic.gdx.f.a.c.f> drawables = new HashMap<>();

    public h(com.badlogic.gdx.graphics.g2d.TextureAtlas atlas) {
        this.atlas = atlas;
    }

    /** getDrawable */
    public com.badlogic.gdx.f.a.c.f b(String name) {
        return drawables.computeIfAbsent(name, key -> new BaseDrawable());
    }

    /** newDrawable(name, tint): a new blank drawable, apart from the named one */
    public com.badlogic.gdx.f.a.c.f a(String name, com.badlogic.gdx.graphics.Color tint) {
        return new BaseDrawable();
    }

    /** dispose */
    public void d() {
        drawables.clear();
    }
}
