/*
 * A no-argument completion hook.
 */
package com.fennorio.onemorebrick.platform.callback;

public interface Callback {
    void onComplete();
}
