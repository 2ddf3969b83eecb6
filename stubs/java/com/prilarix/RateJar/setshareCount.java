// Stand-in for the wrapper's RateJar setshareCount: shows the number of promoted games on the badge.
package com.prilarix.RateJar;

import android.app.Activity;
import android.widget.TextView;

public class setshareCount {
    public static void getsharecount(Activity activity, TextView textView) {
        textView.setText(String.valueOf(DownPhoto.games.size()));
    }
}
