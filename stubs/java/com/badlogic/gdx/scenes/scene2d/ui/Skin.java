// Stand-in for libGDX's Skin (scene2d.ui): answers every drawable name with blank placeholder art.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import java.util.HashMap;

public class Skin {
    public final com.badlogic.gdx.graphics.g2d.TextureAtlas atlas;
    private final HashMap<String, com.badlogic.gdx.scenes.scene2d.utils.Drawable> drawables = new HashMap<>();

    public Skin(com.badlogic.gdx.graphics.g2d.TextureAtlas atlas) {
        this.atlas = atlas;
    }

    public com.badlogic.gdx.scenes.scene2d.utils.Drawable getDrawable(String name) {
        // libGDX throws for an unknown name; this stub makes a blank drawable instead.
        return drawables.computeIfAbsent(name, key -> new BaseDrawable());
    }

    /** newDrawable(name, tint): a new blank drawable, apart from the named one */
    public com.badlogic.gdx.scenes.scene2d.utils.Drawable newDrawable(String name, com.badlogic.gdx.graphics.Color tint) {
        return new BaseDrawable();
    }

    public void dispose() {
        drawables.clear();
    }
}
