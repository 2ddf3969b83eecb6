/*
 * Forwards a click on an end-game panel button to the panel's listener as a play-again request,
 * with no sound.
 */
package com.fennorio.onemorebrick.screen;

final class PlayAgainHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final EndGamePanel panel;

    PlayAgainHandler(EndGamePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.listener.onPlayAgain();
    }
}
