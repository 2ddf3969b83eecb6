/*
 * Resets the custom ball. It hides the panel, refunds the stored custom ball's price as coins, and
 * clears the custom specs from both the selector and the preview. It then falls back to the
 * default ball, clears the fields and reopens editing.
 */
package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.ui.Button;

final class ResetCustomBallHandler implements Button.ClickButton.ClickHandler {
	final CustomBallScreen screen;

	ResetCustomBallHandler(final CustomBallScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick() {
		screen.panel.hide();
		// The price must be read here, before the specs are set to null on the next line.
		final int refund = screen.ballSelector.saveData.data.getCustomBallSpecs().getPrice();
		screen.ballSelector.setCustomSpecs((BallSpecs) null);
		screen.ballPreview.setSpecs((BallSpecs) null);
		
		screen.ballSelector.selectBall(BallType.DEFAULT);

		screen.adjustCoins(refund);
		screen.resetFields();

		screen.setEditing(true);
	}
}
