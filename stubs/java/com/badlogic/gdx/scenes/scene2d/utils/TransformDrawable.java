// Stand-in for libGDX's TransformDrawable (scene2d.utils).
package com.badlogic.gdx.scenes.scene2d.utils;

public interface TransformDrawable extends Drawable {
    /** draw with origin, scale and rotation */
    void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float x, float y, float originX, float originY, float width, float height,
           float scaleX, float scaleY, float rotation);
}
