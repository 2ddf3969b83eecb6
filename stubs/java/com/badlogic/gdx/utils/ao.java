// Stand-in for libGDX's Timer (obfuscated name utils.ao): tasks run on the main Looper, where the backend renders.
package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;

public class ao {
    private static ao instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** instance() */
    public static ao a() {
        if (instance == null) instance = new ao();
        return instance;
    }

    /** scheduleTask(Task, delaySeconds) */
    public a a(a task, float delaySeconds) {
        handler.postDelayed(task, (long) (delaySeconds * 1000));
        return task;
    }

    /** Timer.Task */
    public abstract static class a implements Runnable {
    }
}
