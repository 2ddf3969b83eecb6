/*
 * Forwards a click on an end-game panel button to the panel's listener as a remove-ads request,
 * with no sound.
 */
package com.fennorio.onemorebrick.screen;

final class RemoveAdsButtonHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final EndGamePanel panel;

    RemoveAdsButtonHandler(EndGamePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.listener.onRemoveAds();
    }
}
