/*
 * Handles an options-panel click by playing the panel's click sound first and then asking its
 * listener to toggle inverted controls.
 */
package com.fennorio.onemorebrick.screen;

final class InvertControlsToggleHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final OptionsPanel panel;

    InvertControlsToggleHandler(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.sounds.playClickSound();
        panel.listener.onToggleInvertControls();
    }
}
