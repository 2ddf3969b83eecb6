/*
 * Wraps a pooled particle effect in a scene2d actor. The constructor starts the effect, and act
 * advances it each frame. Once the effect completes, act detaches the actor from its parent and
 * returns the effect to its pool. setPosition keeps the effect at the actor's position, and touch
 * input is disabled so the actor never takes clicks.
 */
package com.fennorio.onemorebrick.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** An actor that displays an animation. It automatically removes itself when the animation ends */
public final class AnimatedActor extends Actor {
    public final com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect animation;

    public AnimatedActor(com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect animation) {
        super();
        this.animation = animation;
        this.animation.start();
        touchable = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        if (visible) {
            batch.setColor(color);
            animation.draw(batch);
        }
    }

    @Override
    public void act(float delta) {
        animation.update(delta);
        if (animation.isComplete()) {
            // Detach first so the effect is no longer drawn once it is back in the pool and may be
            // handed out to another user.
            remove();
            animation.free();
        }
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // The effect is positioned separately from the actor, so moving the actor without this
        // override would leave the particles behind.
        animation.setPosition(x, y);
    }
}
