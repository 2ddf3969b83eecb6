// Stand-in for libGDX's region drawables (scene2d.utils; never named by the code): the blank placeholder art a skin hands out.
package com.badlogic.gdx.scenes.scene2d.utils;

public class BaseDrawable implements Drawable, com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable {
    /** placeholder art is 100 x 100 */
    public float minWidth = 100, minHeight = 100;

    /**
     * This draws nothing, while libGDX's region drawables draw their texture region.
     */
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float x, float y, float width, float height) {
    }

    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float x, float y, float originX, float originY, float width, float height,
                  float scaleX, float scaleY, float rotation) {
    }

    public float getMinWidth() {
        return minWidth;
    }

    public float getMinHeight() {
        return minHeight;
    }
}
