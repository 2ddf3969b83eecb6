// Stand-in for the wrapper's RateJar helper untill: the current activity and images decoded from assets.
package com.prilarix.RateJar;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class untill {
    public static Activity act;

    public static Drawable getImageFromAssetsFile(String fileName) {
        try {
            InputStream in = act.getAssets().open(fileName);
            Drawable image = new BitmapDrawable(act.getResources(), BitmapFactory.decodeStream(in));
            in.close();
            return image;
        } catch (IOException e) {
            return null;
        }
    }
}
