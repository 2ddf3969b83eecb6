package com.fennorio.onemorebrick.screen;

final class LClosure implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final OptionsPanel panel;

    LClosure(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.host.playGameOverSound();
        panel.listener.onSaveSettings();
        panel.hide();
    }
}
