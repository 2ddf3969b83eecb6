package com.fennorio.onemorebrick.screen;

final class IClosure2 implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final EndGamePanel panel;

    IClosure2(EndGamePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        if (panel.listener != null) {
            panel.listener.onHome();
        }
    }
}
