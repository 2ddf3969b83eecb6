package com.fennorio.onemorebrick.ui;

/** The aim line, turned about its left end, which sits on the launch point. */
public final class AimLine extends com.badlogic.gdx.f.a.b.e {
    private boolean following = true;

    public AimLine(com.badlogic.gdx.f.a.c.f drawable) {
        super(drawable);
    }

    /** Sets the length of the line, unless it is locked. */
    public void h(float length) {
        if (following) {
            d(length);
            d(0, i_3 / 2);
        }
    }

    /** False locks the length of the line, true lets it follow the aim again. */
    public void b(boolean following) {
        this.following = following;
    }
}
