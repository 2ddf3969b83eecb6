package com.fennorio.onemorebrick.screen;

final class IClosure9 implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final EndGamePanel panel;

    IClosure9(EndGamePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.listener.onResume();
    }
}
