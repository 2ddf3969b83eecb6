/*
 * A Runnable that makes the banner's AdView request a new ad with a default AdRequest, so it can
 * be posted to the view's thread.
 */
package com.fennorio.onemorebrick.ads;

import com.google.android.gms.ads.AdRequest;

final class BannerLoadTask implements Runnable {
    final AdBannerView adBanner;

    BannerLoadTask(AdBannerView adBanner) {
        this.adBanner = adBanner;
    }

    @Override
    public final void run() {
        adBanner.adView.loadAd(new AdRequest.Builder().build());
    }
}
