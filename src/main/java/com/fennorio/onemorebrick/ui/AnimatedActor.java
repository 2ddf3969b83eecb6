package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.f.a.b_2;

/** An actor that displays an animation. It automatically removes itself when the animation ends */
public final class AnimatedActor extends b_2 {
    public final com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect animation;

    public AnimatedActor(com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect animation) {
        super();
        this.animation = animation;
        this.animation.start();
        c_3 = com.badlogic.gdx.f.a.i.b;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        if (d_3) {
            batch.setColor(o);
            animation.draw(batch);
        }
    }

    @Override
    public void a(float delta) {
        animation.update(delta);
        if (animation.isComplete()) {
            a();
            animation.this$0.free(animation);
        }
    }

    @Override
    public void a(float x, float y) {
        super.a(x, y);
        animation.setPosition(x, y);
    }
}
