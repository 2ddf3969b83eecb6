/*
 * Builds the results panel's extra actions in a fixed order: watch ad, share, rate, remove ads,
 * each added only when its rule holds. The rate check also records in the settings when it was
 * offered, so each call can change saved data.
 */
package com.fennorio.onemorebrick.offers;

import com.badlogic.gdx.utils.Array;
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

    public Array<GameOverAction> getOptions(int score, boolean showAd) {
        final Settings data = saveData.data;
        final Array<GameOverAction> options = new Array<GameOverAction>();
        if (adScheduler.canShowAd(true)) {
            options.add(GameOverAction.WATCH_AD);
        }
        // Share appears for a new best or a tie with it, but never for a score of 0. Example: a
        // best of 40 and a score of 40 qualify.
        if (score > 0 && score >= data.getBestScore()) {
            options.add(GameOverAction.SHARE);
        }
        final long now = System.currentTimeMillis();
        // Example: if rate was shown at time t, it reappears only after t plus 24 hours; once rate
        // has been clicked, it never returns. Recording now here restarts the wait.
        if (!data.isRateAppClicked() && now > data.getRateAppLastDisplayed() + RATE_INTERVAL) {
            data.setRateAppLastDisplayed(now);
            options.add(GameOverAction.RATE);
        }
        // offered right after a forced ad
        if (showAd) {
            options.add(GameOverAction.REMOVE_ADS);
        }
        return options;
    }
}
