/*
 * Wraps a Google Mobile Ads AdView as a banner pinned to the bottom centre of a RelativeLayout.
 * getView builds the AdView on its first call and caches it. pause, resume and destroy need
 * getView to have run first, because adView stays null until then. setEnabled and refresh post
 * BannerVisibilityTask and BannerLoadTask to the activity's UI thread, so callers on other threads
 * can use them.
 */
package com.fennorio.onemorebrick.ads;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdView;

public final class AdBannerView implements AdBanner {
    /**
     * Null until the first getView call, which creates it once and returns the same instance
     * afterwards.
     */
    AdView adView;
    private final Activity activity;
    private final String adUnitId;
    private final String placement;

    /**
     * placement is the string later passed to MobileAds.initialize; visual becomes the AdView's ad
     * unit id.
     */
    public AdBannerView(Activity act, String placement, String visual) {
        activity = act;
        this.placement = placement;
        adUnitId = visual;
    }

    @Override
    public void loadAd() {
        // Only initializes the Mobile Ads SDK with the placement string; no ad request is made
        // here.
        MobileAds.initialize(activity, placement);
    }

    @Override
    public View getView() {
        if(adView == null) {
            adView = new AdView(activity);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(adUnitId);
            // View.generateViewId() is only available from API 17
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The fallback counter hands out ids from 1 to 16777215 and wraps back to 1 after
                // that.
                adView.setId(ViewIdGenerator.nextId());
            } else {
                adView.setId(View.generateViewId());
            }

            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, which switches each rule on.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            adView.setLayoutParams(params);
            adView.setBackgroundColor(Color.BLACK);
            // The banner starts hidden and stays so until something changes its visibility.
            adView.setVisibility(View.GONE);
        }
        return adView;
    }

    @Override
    public void pause() {
        adView.pause();
    }

    @Override
    public void resume() {
        adView.resume();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // The task runs on the UI thread because views may only be changed there.
        activity.runOnUiThread(new BannerVisibilityTask(this, enabled));
    }

    @Override
    public void refresh() {
        activity.runOnUiThread(new BannerLoadTask(this));
    }

    @Override
    public void destroy() {
        adView.destroy();
    }
}
