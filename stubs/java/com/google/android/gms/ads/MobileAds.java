// Stand-in for AdMob's MobileAds: records the app id it was initialised with; no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static String appId;

    public static void initialize(Context context, String id) {
        appId = id;
    }
}
