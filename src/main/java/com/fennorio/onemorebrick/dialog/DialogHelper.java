/*
 * Shows a yes/no exit question and calls the callback only on yes. The dialog is built on the
 * Android UI thread, and the answer is handed back to the libGDX render thread before the callback
 * runs. "No" has no listener, so the callback is never called in that case.
 */
package com.fennorio.onemorebrick.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;
import com.fennorio.onemorebrick.platform.result.ResultListener;

/**
 * Asks to confirm the exit in a native dialog; the callback runs on the game thread.
 */
public final class DialogHelper implements ResultListener {
    private final Activity activity;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final ResultCallback callback) {
        // Android dialogs must be created on the UI thread, so the work is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage("Do you want to exit?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // postRunnable runs the callback on the render thread, where game
                                // state may be touched.
                                Gdx.app.postRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onDone();
                                    }
                                });
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });
    }
}
