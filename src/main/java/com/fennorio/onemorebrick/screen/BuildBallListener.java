/*
 * Handles the Build button. The editor's choices become the custom ball, which is shown in the
 * preview, paid for in stars and saved, and the screen then leaves editing mode.
 */
package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.CustomBallEditor;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;

final class BuildBallListener extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener {
	final CustomBallScreen screen;

	BuildBallListener(final CustomBallScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void changed() {
		// The panel is hidden first; setEditing(false) then refills it with use and reset buttons
		// and shows it again.
		screen.panel.hide();

		final CustomBallEditor editor = screen.editor;
		final BallSpecs builtSpecs = new BallSpecs(BallType.CUSTOM, editor.title, editor.skin, editor.skill1,
				editor.skill2, editor.radius, editor.speed, editor.calculatePrice());
		screen.ballSelector.setCustomSpecs(builtSpecs);
		screen.ballPreview.setSpecs(builtSpecs);
		// Math.abs makes the charge a deduction whatever the sign of the price; adjustCoins saves
		// at once.
		screen.adjustCoins(-Math.abs(screen.editor.calculatePrice()));

		screen.setEditing(false);
	}
}
