/*
 * Click handler for closing the credits panel: plays the click sound, then hides the panel.
 */
package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.ui.Button;

final class CreditsCloseHandler implements Button.ClickButton.ClickHandler {

    final SocialLinksPanel panel;

    CreditsCloseHandler(SocialLinksPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick() {
        panel.soundPlayer.playClickSound();
        panel.hide();
    }
}
