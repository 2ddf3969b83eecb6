/*
 * Handles the sound toggle by playing the toggle click, rather than the plain click the other
 * options handlers use, and then asking the listener to flip sound.
 */
package com.fennorio.onemorebrick.screen;

final class SoundToggleHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final OptionsPanel panel;

    SoundToggleHandler(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.sounds.playToggleClick();
        panel.listener.onToggleSound();
    }
}
