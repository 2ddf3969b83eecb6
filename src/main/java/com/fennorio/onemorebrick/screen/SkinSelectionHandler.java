/*
 * Stores the picked ball type as the editor's skin and redraws the preview, without refreshing the
 * stats.
 */
package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.model.BallType;

final class SkinSelectionHandler extends CustomBallScreen.EnumHandler {
	final CustomBallScreen screen;

	SkinSelectionHandler(final CustomBallScreen screen) {
		screen.super();
		this.screen = screen;
	}

	@Override
	final void onSelected(final Enum anEnum) {
		screen.editor.skin = (BallType) anEnum;
		screen.refreshPreview();
	}
}
