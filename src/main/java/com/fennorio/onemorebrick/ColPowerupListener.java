package com.fennorio.onemorebrick;

import com.badlogic.gdx.f.a.b.e;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.ui.PowerupActor;

final class ColPowerupListener implements PowerupActor.PowerupListener {

        final GameplayStage gameplay;

        ColPowerupListener(GameplayStage gameplay) {
                this.gameplay = gameplay;
        }

        @Override
        public void onHit(Powerup powerup) {
                e ball = gameplay.ghostBallPool.obtain();
                ball.c(0.3f, gameplay.layout.getTop());
                ball.d(ball.h_3 / 2, ball.i_3 / 2);
                ball.a(gameplay.layout.getColumnX(powerup.getCol()) - 0.15f, gameplay.layout.getBottom());
                ball.a(gameplay.createBounceAction(false));
                gameplay.stage.a(ball);
        }

}
