/*
 * An Image that can be stored in a libGDX Pool; reset restores unit scale and a white tint before
 * reuse.
 */
package com.fennorio.onemorebrick.ui;

public final class ResettableImage extends com.badlogic.gdx.scenes.scene2d.ui.Image implements com.badlogic.gdx.utils.Pool.Poolable {
    public ResettableImage(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable) {
        super(drawable);
    }

    @Override
    public void reset() {
        setScale(1f);
        setColor(com.badlogic.gdx.graphics.Color.WHITE);
    }
}
