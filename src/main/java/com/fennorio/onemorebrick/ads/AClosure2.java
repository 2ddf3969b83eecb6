package com.fennorio.onemorebrick.ads;

import com.google.android.gms.ads.AdRequest;

final class AClosure2 implements Runnable {
    final AdBannerView adBanner;

    AClosure2(AdBannerView adBanner) {
        this.adBanner = adBanner;
    }

    @Override
    public final void run() {
        adBanner.adView.loadAd(new AdRequest.Builder().build());
    }
}
