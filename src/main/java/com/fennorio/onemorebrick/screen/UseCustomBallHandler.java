/*
 * Confirms the custom ball. It hides the panel, selects the custom ball type and refreshes the
 * ball selector, then returns to the main menu.
 */
package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.ui.Button;

final class UseCustomBallHandler implements Button.ClickButton.ClickHandler {
	final CustomBallScreen screen;

	UseCustomBallHandler(final CustomBallScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick() {
        screen.panel.hide();
        screen.ballSelector.selectBall(BallType.CUSTOM);
        screen.ballSelector.refresh();
        screen.changeScreen(ScreenType.MAIN_MENU);
	}
}
