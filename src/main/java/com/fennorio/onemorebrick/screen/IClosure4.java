package com.fennorio.onemorebrick.screen;

final class IClosure4 implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final EndGamePanel panel;

    IClosure4(EndGamePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.listener.onCheckpoint();
    }
}
