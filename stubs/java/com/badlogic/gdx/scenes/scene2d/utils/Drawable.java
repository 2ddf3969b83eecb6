// Stand-in for libGDX's Drawable (scene2d.utils), obfuscated name f.a.c.f.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Drawable {
    /** draw */
    void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float x, float y, float width, float height);

    /** getMinWidth */
    float getMinWidth();

    /** getMinHeight */
    float getMinHeight();

}
