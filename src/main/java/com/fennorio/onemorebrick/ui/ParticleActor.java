/*
 * Plays a particle effect that is not pooled as a scene2d actor. The effect restarts on
 * construction, advances in act, and the actor detaches itself from its parent once the effect
 * completes. setPosition moves the effect along with the actor.
 */
package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ParticleActor extends Actor {
    private final com.badlogic.gdx.graphics.g2d.ParticleEffect particles;

    public ParticleActor(com.badlogic.gdx.graphics.g2d.ParticleEffect particles) {
        this.particles = particles;
        // Resetting before start makes an effect that has already run play again from its
        // beginning.
        particles.reset();
        particles.start();
        touchable = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        if (visible) {
            particles.draw(batch);
        }
    }

    @Override
    public void act(float delta) {
        particles.update(delta);
        if (particles.isComplete()) {
            // Only the actor is detached; the effect is not handed to any pool.
            remove();
        }
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        particles.setPosition(x, y);
    }
}
