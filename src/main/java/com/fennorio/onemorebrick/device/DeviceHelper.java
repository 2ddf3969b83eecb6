package com.fennorio.onemorebrick.device;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.fennorio.onemorebrick.platform.callback.Callback;

/**
 * Opens the game's page in the store, to rate the app.
 */
public final class DeviceHelper implements Callback {
    private final Activity activity;

    public DeviceHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // no store app on this device
        }
    }
}
