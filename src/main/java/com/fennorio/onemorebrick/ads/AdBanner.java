/*
 * Banner ad contract: supplies a view, loads ads, and follows pause, resume and destroy lifecycle
 * calls.
 */
package com.fennorio.onemorebrick.ads;

import android.view.View;

import com.fennorio.onemorebrick.services.results.ResultsView;

public interface AdBanner extends ResultsView {
    View getView();

    void pause();

    void resume();

    void destroy();

    void loadAd();
}
