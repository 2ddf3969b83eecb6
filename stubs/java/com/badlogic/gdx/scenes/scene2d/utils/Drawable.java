// Stand-in for libGDX's Drawable (scene2d.utils).
package com.badlogic.gdx.scenes.scene2d.utils;

/**
 * Lacks libGDX's padding getters and setters.
 */
public interface Drawable {
    void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float x, float y, float width, float height);

    float getMinWidth();

    float getMinHeight();
}
