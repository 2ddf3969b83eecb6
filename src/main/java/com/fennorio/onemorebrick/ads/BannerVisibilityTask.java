/*
 * A Runnable that shows the banner's AdView or, when disabled, sets it to GONE, so it takes no
 * space in the layout.
 */
package com.fennorio.onemorebrick.ads;

import android.view.View;

final class BannerVisibilityTask implements Runnable {
    final AdBannerView adBanner;
    final boolean enabled;

    BannerVisibilityTask(AdBannerView adBanner, boolean enabled) {
        this.adBanner = adBanner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        adBanner.adView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
