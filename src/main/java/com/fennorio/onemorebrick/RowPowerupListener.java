package com.fennorio.onemorebrick;

import com.badlogic.gdx.f.a.b.e;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.ui.PowerupActor;

final class RowPowerupListener implements PowerupActor.PowerupListener {

        final GameplayStage gameplay;

        RowPowerupListener(GameplayStage gameplay) {
                this.gameplay = gameplay;
        }

        @Override
        public void onHit(Powerup powerup) {
                e ball = gameplay.ghostBallPool.obtain();
                ball.c(gameplay.layout.getRight(), 0.3f);
                ball.d(ball.h_3 / 2, ball.i_3 / 2);
                ball.a(gameplay.layout.getLeft(), gameplay.layout.getRowY(powerup.getRow()) - 0.15f);
                ball.a(gameplay.createBounceAction(true));
                gameplay.stage.a(ball);
        }
}
