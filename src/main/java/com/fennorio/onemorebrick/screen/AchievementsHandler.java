/*
 * Click handler for achievements: plays the click sound, then asks the options panel's listener to
 * show the achievements.
 */
package com.fennorio.onemorebrick.screen;

final class AchievementsHandler implements com.fennorio.onemorebrick.ui.Button.ClickButton.ClickHandler {

    final OptionsPanel panel;

    AchievementsHandler(OptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        panel.sounds.playClickSound();
        panel.listener.onShowAchievements();
    }
}
