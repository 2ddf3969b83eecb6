package com.fennorio.onemorebrick.screen;

final class LClosure5 implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final OptionsPanel panel;

    LClosure5(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.host.playGameOverSound();
        panel.listener.onRestorePurchases();
    }
}
