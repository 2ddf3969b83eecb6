package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.f.a.b_2;

public final class ParticleActor extends b_2 {
    private final com.badlogic.gdx.graphics.g2d.ParticleEffect particles;

    public ParticleActor(com.badlogic.gdx.graphics.g2d.ParticleEffect particles) {
        this.particles = particles;
        particles.reset();
        particles.start();
        c_3 = com.badlogic.gdx.f.a.i.b;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        if (d_3) {
            particles.draw(batch);
        }
    }

    @Override
    public void a(float delta) {
        particles.update(delta);
        if (particles.isComplete()) {
            a();
        }
    }

    @Override
    public void a(float x, float y) {
        super.a(x, y);
        particles.setPosition(x, y);
    }
}
