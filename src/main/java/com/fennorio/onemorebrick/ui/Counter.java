package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A bar of {@link #count} steps that draws {@code foreground} over its whole bounds and then {@code background}
 * over the steps up to {@link #index}.
 */
public final class Counter extends Actor {
    private final com.badlogic.gdx.scenes.scene2d.utils.Drawable background;
    private final com.badlogic.gdx.scenes.scene2d.utils.Drawable foreground;
    public final int count = 6;
    public int index;

    public Counter(com.badlogic.gdx.scenes.scene2d.utils.Drawable background, com.badlogic.gdx.scenes.scene2d.utils.Drawable foreground) {
        super();
        this.background = background;
        this.foreground = foreground;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        foreground.draw(batch, x, y, width, height);
        // Fills index + 1 of count steps; e.g. index 2 of 6 covers half the width. Index -1 leaves
        // it empty, and count - 1 fills it.
        background.draw(batch, x, y, width * (index + 1) / count, height);
    }
}
