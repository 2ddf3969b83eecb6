/*
 * Click handler for the about option: plays the click sound, then asks the options panel's
 * listener to show the about view.
 */
package com.fennorio.onemorebrick.screen;

final class AboutHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final OptionsPanel panel;

    AboutHandler(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.sounds.playClickSound();
        panel.listener.onAbout();
    }
}
