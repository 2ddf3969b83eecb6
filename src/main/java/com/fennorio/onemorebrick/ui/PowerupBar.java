package com.fennorio.onemorebrick.ui;

/** Shows how many balls are left to shoot, under the launch point. */
public final class PowerupBar extends com.badlogic.gdx.f.a.b.f {
    private final float bottom;

    public PowerupBar(com.badlogic.gdx.graphics.g2d.BitmapFont font, float bottom) {
        super("", new com.badlogic.gdx.f.a.b.f.a(font, com.badlogic.gdx.graphics.Color.WHITE));
        this.bottom = bottom;
        c_3 = com.badlogic.gdx.f.a.i.b;
    }

    public void positionAt(float x, int count) {
        a("x" + count);
        a(x - h_3 / 2, bottom - i_3);
    }
}
