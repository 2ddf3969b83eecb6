package com.fennorio.onemorebrick.screen;

final class LClosure2 implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final OptionsPanel panel;

    LClosure2(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.host.disposeSounds();
        panel.listener.onToggleSound();
    }
}
