package com.fennorio.onemorebrick.screen;

final class IClosure5 implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final EndGamePanel panel;
    final int level;

    IClosure5(EndGamePanel panel, int level) {
        this.panel = panel;
        this.level = level;
    }

    @Override
    public final void onClick() {
        panel.listener.onLevelSelected(level);
    }
}
