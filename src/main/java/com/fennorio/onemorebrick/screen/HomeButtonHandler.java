/*
 * Forwards a click on an end-game panel button to the panel's listener as a go-home request,
 * without playing a sound.
 */
package com.fennorio.onemorebrick.screen;

final class HomeButtonHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final EndGamePanel panel;

    HomeButtonHandler(EndGamePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.listener.onGoHome();
    }
}
