package com.fennorio.onemorebrick.ads;

final class AClosure2 implements Runnable {
    final AdBannerView adBanner;

    AClosure2(AdBannerView adBanner) {
        this.adBanner = adBanner;
    }

    @Override
    public final void run() {
    }
}
