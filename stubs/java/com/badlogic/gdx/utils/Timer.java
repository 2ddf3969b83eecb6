// Stand-in for libGDX's Timer: tasks run on the main Looper, where the backend renders.
package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;

public class Timer {
    private static Timer instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Timer instance() {
        if (instance == null) instance = new Timer();
        return instance;
    }

    public Task scheduleTask(Task task, float delaySeconds) {
        handler.postDelayed(task, (long) (delaySeconds * 1000));
        return task;
    }

    public abstract static class Task implements Runnable {
    }
}
