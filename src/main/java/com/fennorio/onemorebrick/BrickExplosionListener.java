/*
 * Reacts to brick events. Any change in hit points resets the ball manager's stuckTimer. An
 * exploding brick is counted, queued for removal, played as a sound and shown as a pooled
 * explosion effect at its position.
 */
package com.fennorio.onemorebrick;

import com.badlogic.gdx.graphics.Color;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.ui.AnimatedActor;
import com.fennorio.onemorebrick.ui.BrickActor;

public final class BrickExplosionListener implements Brick.BrickListener {
    final GameController controller;

    public BrickExplosionListener(GameController gameController) {
        this.controller = gameController;
    }

    @Override
    public final void onHitPointsChanged() {
        // Damage to a brick counts as progress for stuckTimer.
        controller.ballManager.stuckTimer = 0.0f;
    }

    @Override
    public final void onBrickExploded(Brick brick) {
        controller.bricksDestroyed++;
        controller.itemsToRemove.add(brick);
        SoundManager sounds = controller.sounds;
        sounds.playThrottled(sounds.explosionSound);
        GameplayStage gameplayStage = controller.view;
        AnimatedActor animatedActor = new AnimatedActor(gameplayStage.explosionEffectPool.obtain());
        // With HEART_EXPLOSION the effect keeps its own colours; otherwise only the first emitter
        // is retinted.
        if (!gameplayStage.ballSpecs.hasSkill(BallSkill.HEART_EXPLOSION)) {
            // the explosion takes the colour of the brick
            Color color = ((BrickActor) brick.getEntityActor().asActor()).brickColor.color;
            // The tint takes red, green and blue only; alpha is not part of it.
            animatedActor.animation.emitters.get(0).tint.colors = new float[]{color.r, color.g, color.b};
        }
        animatedActor.setPosition(brick.getX(), brick.getY());
        gameplayStage.topGroup.addActor(animatedActor);
    }
}
