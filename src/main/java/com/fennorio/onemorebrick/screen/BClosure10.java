package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.model.SpeedUpgrade;
import com.fennorio.onemorebrick.ui.NumberSelector;

final class BClosure10 implements NumberSelector.ValueListener {
	final CustomBallScreen screen;

	BClosure10(final CustomBallScreen screen) {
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
