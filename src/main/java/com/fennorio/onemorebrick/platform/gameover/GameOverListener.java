/*
 * The game-over user interface contract: showing and hiding the dialog, offering purchases and
 * reporting continue or ball choices. The two nested enums carry string labels. ContinueOption
 * labels are lower-case identifiers, while GameOverAction labels are short display words.
 */
package com.fennorio.onemorebrick.platform.gameover;

import com.badlogic.gdx.utils.ObjectMap;
import com.fennorio.onemorebrick.model.BallType;

public interface GameOverListener {
    void showDialog(int score, String bricksAt);
    void hideDialog();
    /**
     * The map holds one availability flag per GameOverAction.
     */
    void showPurchases(ObjectMap<GameOverAction, Boolean> isVipPurchaseAvailable);
    /**
     * The points argument goes along with whichever continue or checkpoint option was picked.
     */
    void selectContinue(ContinueOption option, int points);
    void selectBall(BallType ball);

    enum ContinueOption {
        CONTINUE_NOTHING("continue_no"), CONTINUE_AD("continue_ad"), CONTINUE_PAY("continue_pay"), CONTINUE_IAP("continue_iap"), CHECKPOINT_NOTHING("checkpoint_no"), CHECKPOINT_PAY("checkpoint_pay"), CHECKPOINT_IAP("checkpoint_iap");

        public String label;

        ContinueOption(String label) {
            this.label = label;
        }

    }

    enum GameOverAction {
        RATE("Rate"), WATCH_AD("Ad"), SHARE("Share"), REMOVE_ADS("Remove Ads");

        public String label;

        GameOverAction(String label){
            this.label = label;
        }
    }
}
