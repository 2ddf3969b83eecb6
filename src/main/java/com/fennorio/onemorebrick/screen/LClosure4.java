package com.fennorio.onemorebrick.screen;

final class LClosure4 implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final OptionsPanel panel;

    LClosure4(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.host.playGameOverSound();
        panel.listener.onRemoveAds();
    }
}
