/*
 * Reacts to a powerup hit by drawing a pooled green row streak, layout.getRight() wide and 0.3
 * tall, from the board's left edge, then animates it and adds it to the stage.
 */
package com.fennorio.onemorebrick;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.ui.PowerupActor;

final class RowPowerupListener implements PowerupActor.PowerupListener {

        final GameplayStage gameplay;

        RowPowerupListener(GameplayStage gameplay) {
                this.gameplay = gameplay;
        }

        @Override
        public void onHit(Powerup powerup) {
                Image ball = gameplay.ghostBallPool.obtain();
                ball.setSize(gameplay.layout.getRight(), 0.3f);
                ball.setOrigin(ball.width / 2, ball.height / 2);
                // The 0.15 offset, half the 0.3 height, centres the strip on the row's y.
                ball.setPosition(gameplay.layout.getLeft(), gameplay.layout.getRowY(powerup.getRow()) - 0.15f);
                ball.addAction(gameplay.createBounceAction(true));
                gameplay.stage.addActor(ball);
        }
}
