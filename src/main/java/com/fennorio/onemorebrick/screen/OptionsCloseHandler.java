/*
 * Closes the options panel in a fixed order: it plays the click sound, asks the listener to save
 * settings, and then hides the panel.
 */
package com.fennorio.onemorebrick.screen;

final class OptionsCloseHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final OptionsPanel panel;

    OptionsCloseHandler(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.sounds.playClickSound();
        panel.listener.onSaveSettings();
        panel.hide();
    }
}
