/*
 * Forwards a click on an end-game panel button to the panel's listener as a watch-ad request, with
 * no sound.
 */
package com.fennorio.onemorebrick.screen;

final class WatchAdButtonHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final EndGamePanel panel;

    WatchAdButtonHandler(EndGamePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.listener.onWatchAd();
    }
}
