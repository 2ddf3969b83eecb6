/*
 * Reacts to a powerup hit by drawing a pooled green column streak. The streak is 0.3 wide, rises
 * from the board bottom with a height of layout.getTop(), and is then animated and added to the
 * stage.
 */
package com.fennorio.onemorebrick;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.ui.PowerupActor;

final class ColPowerupListener implements PowerupActor.PowerupListener {

        final GameplayStage gameplay;

        ColPowerupListener(GameplayStage gameplay) {
                this.gameplay = gameplay;
        }

        @Override
        public void onHit(Powerup powerup) {
                Image ball = gameplay.ghostBallPool.obtain();
                ball.setSize(0.3f, gameplay.layout.getTop());
                ball.setOrigin(ball.width / 2, ball.height / 2);
                // Subtracting 0.15, half the 0.3 width, centres the strip on the column's x.
                ball.setPosition(gameplay.layout.getColumnX(powerup.getCol()) - 0.15f, gameplay.layout.getBottom());
                ball.addAction(gameplay.createBounceAction(false));
                gameplay.stage.addActor(ball);
        }

}
