package com.fennorio.onemorebrick.ui;

public final class ResettableImage extends com.badlogic.gdx.f.a.b.e implements com.badlogic.gdx.utils.Pool.Poolable {
    public ResettableImage(com.badlogic.gdx.f.a.c.f drawable) {
        super(drawable);
    }

    @Override
    public void reset() {
        f(1f);
        a(com.badlogic.gdx.graphics.Color.WHITE);
    }
}
