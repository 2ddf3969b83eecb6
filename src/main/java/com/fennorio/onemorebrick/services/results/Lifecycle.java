/*
 * Results controller interfaces, a lifecycle adapter, a page enum and a model.
 */
package com.fennorio.onemorebrick.services.results;

/**
 * Two callbacks, one for showing and one for hiding.
 */
public interface Lifecycle {
    void onShow();

    void onHide();
}
