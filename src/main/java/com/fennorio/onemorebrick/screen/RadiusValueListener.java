/*
 * Reacts to a new level from the radius selector. It maps the level to a radius upgrade, stores it
 * in the screen's editor, and shows the value with a cm suffix. It then refreshes both the ball
 * preview and the stats.
 */
package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.model.RadiusUpgrade;
import com.fennorio.onemorebrick.ui.NumberSelector;

final class RadiusValueListener implements NumberSelector.ValueListener {
	final CustomBallScreen screen;

	RadiusValueListener(final CustomBallScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onValue(final int value) {
		final RadiusUpgrade radiusUpgrade = RadiusUpgrade.fromUpgradeLevel(value);
		screen.editor.radius = radiusUpgrade;
		screen.radiusLabel.setText(String.valueOf(radiusUpgrade.getRadiusDisplay() + "cm"));
		screen.refreshPreview();
		screen.refreshStats();
	}
}
