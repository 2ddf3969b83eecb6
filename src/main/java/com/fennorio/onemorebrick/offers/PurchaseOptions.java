package com.fennorio.onemorebrick.offers;

import com.badlogic.gdx.utils.a_2;
import com.fennorio.onemorebrick.AdScheduler;
import com.fennorio.onemorebrick.platform.gameover.GameOverListener.GameOverAction;
import com.fennorio.onemorebrick.serialization.SaveData;
import com.fennorio.onemorebrick.serialization.Settings;

/**
 * Chooses the extra buttons shown on the results panel.
 */
public final class PurchaseOptions {

    // the rate button is offered at most once a day
    private final static long RATE_INTERVAL = 24L * 60 * 60 * 1000;

    private final SaveData saveData;
    private final AdScheduler adScheduler;

    public PurchaseOptions(SaveData saveData, AdScheduler adScheduler) {
        this.saveData = saveData;
        this.adScheduler = adScheduler;
    }

    public a_2<GameOverAction> getOptions(int score, boolean showAd) {
        final Settings data = saveData.data;
        final a_2<GameOverAction> options = new a_2<GameOverAction>();
        if (adScheduler.canShowAd(true)) {
            options.a(GameOverAction.WATCH_AD);
        }
        if (score > 0 && score >= data.getBestScore()) {
            options.a(GameOverAction.SHARE);
        }
        final long now = System.currentTimeMillis();
        if (!data.isRateAppClicked() && now > data.getRateAppLastDisplayed() + RATE_INTERVAL) {
            data.setRateAppLastDisplayed(now);
            options.a(GameOverAction.RATE);
        }
        // offered right after a forced ad
        if (showAd) {
            options.a(GameOverAction.REMOVE_ADS);
        }
        return options;
    }
}
