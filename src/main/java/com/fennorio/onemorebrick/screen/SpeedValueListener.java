/*
 * Maps a speed selector level to a speed upgrade and shows its value with a km/h suffix. It then
 * stores the upgrade in the editor and refreshes the stats, leaving the preview as it is.
 */
package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.model.SpeedUpgrade;
import com.fennorio.onemorebrick.ui.NumberSelector;

final class SpeedValueListener implements NumberSelector.ValueListener {
	final CustomBallScreen screen;

	SpeedValueListener(final CustomBallScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onValue(final int value) {
		final SpeedUpgrade speedUpgrade = SpeedUpgrade.fromUpgradeLevel(value);
		screen.speedLabel.setText(String.valueOf(speedUpgrade.getSpeedDisplay() + "km/h"));
		screen.editor.speed = speedUpgrade;
		screen.refreshStats();
	}
}
