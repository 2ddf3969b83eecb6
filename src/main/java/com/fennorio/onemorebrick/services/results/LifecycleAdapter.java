package com.fennorio.onemorebrick.services.results;

/**
 * Gives onHide an empty body, so subclasses need implement only onShow.
 */
public abstract class LifecycleAdapter implements Lifecycle {
    @Override
    public void onHide() {
    }
}
