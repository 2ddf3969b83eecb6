// Stand-in for AdMob's InterstitialAd (pre-v20 API): loads never fill; a test loads one with simulateLoaded() and closes it with simulateClosed().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd {
    public static final List<InterstitialAd> instances = new ArrayList<InterstitialAd>();
    public String adUnitId;
    public AdListener listener;
    public boolean loaded, showing;

    public InterstitialAd(Context context) {
        instances.add(this);
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!loaded) {
                    // Loads never fill here unless simulateLoaded already ran, unlike AdMob, which
                    // requests an ad from the network.
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            showing = true;
            listener.onAdOpened();
        }
    }

    public void simulateLoaded() {
        loaded = true;
        listener.onAdLoaded();
    }

    public void simulateClosed() {
        showing = false;
        listener.onAdClosed();
    }
}
