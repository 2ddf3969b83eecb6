package com.fennorio.onemorebrick.screen;

final class LClosure3 implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final OptionsPanel panel;

    LClosure3(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.host.playGameOverSound();
        panel.listener.onToggleInvertControls();
    }
}
