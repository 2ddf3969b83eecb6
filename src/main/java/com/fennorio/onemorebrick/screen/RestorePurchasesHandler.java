/*
 * Handles the options-panel restore-purchases button by playing the click sound and then passing
 * the request to the listener.
 */
package com.fennorio.onemorebrick.screen;

final class RestorePurchasesHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final OptionsPanel panel;

    RestorePurchasesHandler(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.sounds.playClickSound();
        panel.listener.onRestorePurchases();
    }
}
