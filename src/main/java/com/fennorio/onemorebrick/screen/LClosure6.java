package com.fennorio.onemorebrick.screen;

final class LClosure6 implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final OptionsPanel panel;

    LClosure6(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.host.playGameOverSound();
        panel.listener.onShowAchievements();
    }
}
