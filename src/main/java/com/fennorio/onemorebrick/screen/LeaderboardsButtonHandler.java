/*
 * Forwards a click on an end-game panel button to the panel's listener as a request to show
 * leaderboards, with no sound.
 */
package com.fennorio.onemorebrick.screen;

final class LeaderboardsButtonHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final EndGamePanel panel;

    LeaderboardsButtonHandler(EndGamePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.listener.onShowLeaderboards();
    }
}
