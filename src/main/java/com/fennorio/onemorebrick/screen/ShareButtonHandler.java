/*
 * Forwards a click on an end-game share button to the panel's listener, passing the score that was
 * fixed when the handler was built.
 */
package com.fennorio.onemorebrick.screen;

final class ShareButtonHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final EndGamePanel panel;
    final int score;

    ShareButtonHandler(EndGamePanel panel, int score) {
        this.panel = panel;
        this.score = score;
    }

    @Override
    public final void onClick() {
        panel.listener.onShareScore(score);
    }
}
