/*
 * Handles the options-panel remove-ads button by playing the click sound and then passing the
 * request to the panel's listener.
 */
package com.fennorio.onemorebrick.screen;

final class OptionsRemoveAdsHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final OptionsPanel panel;

    OptionsRemoveAdsHandler(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.sounds.playClickSound();
        panel.listener.onRemoveAds();
    }
}
