package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.f.a.b_2;

public final class ParticleActor extends b_2 {
    private final com.badlogic.gdx.graphics.g2d.f particles;

    public ParticleActor(com.badlogic.gdx.graphics.g2d.f particles) {
        this.particles = particles;
        particles.b();
        particles.a();
        c_3 = com.badlogic.gdx.f.a.i.b;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        if (d_3) {
            particles.a(batch);
        }
    }

    @Override
    public void a(float delta) {
        particles.a(delta);
        if (particles.c()) {
            a();
        }
    }

    @Override
    public void a(float x, float y) {
        super.a(x, y);
        particles.a(x, y);
    }
}
