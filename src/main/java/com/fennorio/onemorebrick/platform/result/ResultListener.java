/*
 * Receives a result together with a callback that the implementer calls when it is done.
 */
package com.fennorio.onemorebrick.platform.result;

public interface ResultListener {
    void onResult(ResultCallback callback);

    interface ResultCallback {
        void onDone();
    }
}
