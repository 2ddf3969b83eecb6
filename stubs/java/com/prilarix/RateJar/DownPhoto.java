// Stand-in for the wrapper's RateJar DownPhoto: downloads nothing; games holds the promoted games (package names), empty unless a test adds some.
package com.prilarix.RateJar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class DownPhoto {
    public static final List<String> games = new ArrayList<String>();
    private OnDownLoadFinishLitener listener;

    public void DownloadPng(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onFinish(false);
            }
        });
    }

    public void setOnDownLoadFinishLitener(OnDownLoadFinishLitener listener) {
        this.listener = listener;
    }

    public interface OnDownLoadFinishLitener {
        void onFinish(boolean isFinish);
    }
}
