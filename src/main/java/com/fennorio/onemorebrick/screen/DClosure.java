package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.ui.Button;

final class DClosure implements Button.ClickButton.ClickHandler {

    final SocialLinksPanel panel;

    DClosure(SocialLinksPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick() {
        panel.soundPlayer.playGameOverSound();
        panel.hide();
    }
}
