package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.f.a.b_2;

/**
 * An actor that draws {@code foreground} over its whole bounds and then {@code background}
 * over the left part of its bounds, {@link #offset} wide.
 */
public final class DualLayerActor extends b_2 {
    private final com.badlogic.gdx.f.a.c.f background;
    private final com.badlogic.gdx.f.a.c.f foreground;
    public float offset;

    public DualLayerActor(com.badlogic.gdx.f.a.c.f background, com.badlogic.gdx.f.a.c.f foreground) {
        super();
        this.background = background;
        this.foreground = foreground;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        foreground.a(batch, f_3, g_3, h_3, i_3);
        background.a(batch, f_3, g_3, offset, i_3);
    }

}
