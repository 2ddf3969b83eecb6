/*
 * Gates when ads appear, measuring all timing from when this scheduler was built. Banner
 * visibility passes to the view unless the save data marks ads as removed. Rewarded videos are
 * allowed at once for requests that are not timed; timed ones must wait a first delay, then a
 * minimum gap after the last show recorded by showRewardedVideo. The constructor builds a
 * ResultsModel from the save data and hands it to the provider.
 */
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

    private final ResultsView bannerView;
    public final ResultsPresenter provider;
    public final ResultsController rewardedVideo;
    public final SaveData gameData;

    public long lastResultsAdTime;
    private final long startTime;
    private long firstDelay;
    private long lastAdTime;
    public ResultsModel adListener;

    public AdScheduler(ResultsView bannerView, ResultsPresenter provider, ResultsController rewardedVideo, SaveData gameData) {
        this.bannerView = bannerView;
        this.provider = provider;
        this.rewardedVideo = rewardedVideo;
        this.gameData = gameData;

        // Baseline for getElapsedMillis, so every ad timing below is relative to construction.
        startTime = System.currentTimeMillis();

        lastResultsAdTime = 0;
        firstDelay = 0;
        lastAdTime = 0;
        adListener = new ResultsModel(gameData);
        provider.onModel(adListener);

    }

    public void showBanner(boolean show) {
        if (!gameData.data.isAdsRemoved()) {
            bannerView.setEnabled(show);

        }
    }

    public long getElapsedMillis() {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Returns false whenever the rewarded controller is inactive. With show true: no ad yet and
     * 200000 ms elapsed gives true; after an ad at 190000 ms, 600000 ms elapsed gives false
     * because the time must exceed 630000.
     */
    public boolean canShowAd(boolean show) {
        boolean can = false;
        if (rewardedVideo.isActive()) {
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

    public void showRewardedVideo(boolean show) {
        if (show) {
            // Only timed shows move the point that canShowAd measures its gap from.
            lastAdTime = getElapsedMillis();
        }
        rewardedVideo.close();

    }

    public void addListener(Lifecycle lifecycle) {
        rewardedVideo.bind(lifecycle);
    }
}
