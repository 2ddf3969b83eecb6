package com.fennorio.onemorebrick;

import com.fennorio.onemorebrick.serialization.SaveData;
import com.fennorio.onemorebrick.services.results.Lifecycle;
import com.fennorio.onemorebrick.services.results.ResultsController;
import com.fennorio.onemorebrick.services.results.ResultsModel;
import com.fennorio.onemorebrick.services.results.ResultsPresenter;
import com.fennorio.onemorebrick.services.results.ResultsView;

/**
 * Handles when ads should be shown.
 */
public final class AdScheduler {

    private final ResultsView interstitial;
    public final ResultsPresenter provider;
    public final ResultsController banner;
    public final SaveData gameData;

    public long lastResultsAdTime;
    private final long startTime;
    private long firstDelay;
    private long lastAdTime;
    public ResultsModel adListener;

    public AdScheduler(ResultsView interstitial, ResultsPresenter provider, ResultsController banner, SaveData gameData) {
        this.interstitial = interstitial;
        this.provider = provider;
        this.banner = banner;
        this.gameData = gameData;

        startTime = System.currentTimeMillis();

        lastResultsAdTime = 0;
        firstDelay = 0;
        lastAdTime = 0;
        adListener = new ResultsModel(gameData);
        provider.onModel(adListener);

    }

    public void showInterstitial(boolean show) {
        if (!gameData.data.isAdsRemoved()) {
            interstitial.setEnabled(show);

        }
    }

    public long getElapsedMillis() {
        return System.currentTimeMillis() - startTime;
    }

    public boolean canShowAd(boolean show) {
        boolean can = false;
        if (banner.isActive()) {
            if (!show) {
                can = true;
            } else {
                long time = getElapsedMillis();
                // first ad after 3 minutes, then at most one every 440 seconds
                can = ((lastAdTime == 0 && time > 180000L)
                        || (lastAdTime > 0 && time > lastAdTime + 440000L));
            }
        }
        return can;
    }

    public void onAdShown(boolean show) {
        if (show) {
            lastAdTime = getElapsedMillis();
        }
        banner.close();

    }

    public void addListener(Lifecycle lifecycle) {
        banner.bind(lifecycle);
    }
}
