// Stand-in for the project's Heyzap SDK service: no ad is ready unless a test's own call loads one, a video pays only when a test completes it.
package com.fennorio.onemorebrick.heyzap;

import android.app.Activity;

import com.fennorio.onemorebrick.services.results.Lifecycle;
import com.fennorio.onemorebrick.services.results.PageId;
import com.fennorio.onemorebrick.services.results.ResultsModel;

public final class AndroidHeyzapService implements HeyzapService {
    public String publisherId;
    public ResultsModel model;
    private Lifecycle lifecycle;
    private boolean interstitialReady;
    public PageId shownPage;
    public boolean fetching;
    private boolean videoReady;
    public boolean videoShowing;

    public AndroidHeyzapService(Activity activity) {
    }

    @Override
    public void start(String publisherId) {
        this.publisherId = publisherId;
    }

    @Override
    public void onPage(PageId pageId) {
        if (interstitialReady) {
            interstitialReady = false;
            shownPage = pageId;
        }
    }

    @Override
    public void onModel(ResultsModel model) {
        this.model = model;
    }

    @Override
    public void open() {
        fetching = true;
    }

    @Override
    public void bind(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public boolean isActive() {
        return videoReady;
    }

    @Override
    public void close() {
        videoShowing = videoReady;
        videoReady = false;
    }

    // Test hook: the network delivers an interstitial.
    public void loadInterstitial() {
        interstitialReady = true;
    }

    // Test hook: the network answers a pending video fetch.
    public void loadVideo() {
        videoReady = fetching;
        fetching = false;
    }

    // Test hook: the showing video ends, watched to the end (reward) or closed early; the next one is fetched.
    public void finishVideo(boolean completed) {
        videoShowing = false;
        if (completed) {
            lifecycle.onShow();
        } else {
            lifecycle.onHide();
        }
        open();
    }
}
