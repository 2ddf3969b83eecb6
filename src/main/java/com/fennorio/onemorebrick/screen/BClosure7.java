package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.ui.Button;

final class BClosure7 implements Button.ClickButton.ClickHandler {
	final CustomBallScreen screen;

	BClosure7(final CustomBallScreen screen) {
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
