/*
 * Click handler that opens the balls view through the end-game panel's listener; it does nothing
 * while no listener is set, and plays no sound.
 */
package com.fennorio.onemorebrick.screen;

final class BallsButtonHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final EndGamePanel panel;

    BallsButtonHandler(EndGamePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        if (panel.listener != null) {
            panel.listener.onShowBalls();
        }
    }
}
