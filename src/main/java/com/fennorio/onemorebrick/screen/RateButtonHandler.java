/*
 * Forwards a click on an end-game panel button to the panel's listener as a rate request, with no
 * sound.
 */
package com.fennorio.onemorebrick.screen;

final class RateButtonHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final EndGamePanel panel;

    RateButtonHandler(EndGamePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.listener.onRate();
    }
}
