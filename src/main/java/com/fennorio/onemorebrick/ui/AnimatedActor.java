package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.f.a.b_2;

/** An actor that displays an animation. It automatically removes itself when the animation ends */
public final class AnimatedActor extends b_2 {
    public final com.badlogic.gdx.graphics.g2d.g.a animation;

    public AnimatedActor(com.badlogic.gdx.graphics.g2d.g.a animation) {
        super();
        this.animation = animation;
        this.animation.a();
        c_3 = com.badlogic.gdx.f.a.i.b;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        if (d_3) {
            batch.a(o);
            animation.a(batch);
        }
    }

    @Override
    public void a(float delta) {
        animation.a(delta);
        if (animation.c()) {
            a();
            animation.this$0.a(animation);
        }
    }

    @Override
    public void a(float x, float y) {
        super.a(x, y);
        animation.a(x, y);
    }
}
