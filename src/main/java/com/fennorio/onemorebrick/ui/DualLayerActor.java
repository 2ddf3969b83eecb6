package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that draws {@code foreground} over its whole bounds and then {@code background}
 * over the left part of its bounds, {@link #offset} wide.
 */
public final class DualLayerActor extends Actor {
    private final com.badlogic.gdx.scenes.scene2d.utils.Drawable background;
    private final com.badlogic.gdx.scenes.scene2d.utils.Drawable foreground;
    public float offset;

    public DualLayerActor(com.badlogic.gdx.scenes.scene2d.utils.Drawable background, com.badlogic.gdx.scenes.scene2d.utils.Drawable foreground) {
        super();
        this.background = background;
        this.foreground = foreground;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // Order matters: the background is drawn last and covers the left offset units of the
        // foreground. offset is not clamped, and 0 shows only the foreground.
        foreground.draw(batch, x, y, width, height);
        background.draw(batch, x, y, offset, height);
    }

}
