/*
 * Forwards a scene2d change event to its handler. Each listener holds one enum value and passes
 * that value to onSelected whenever the widget reports a change.
 */
package com.fennorio.onemorebrick.screen;

final class EnumOptionChangeListener extends com.badlogic.gdx.scenes.scene2d.utils.ChangeListener {
	final CustomBallScreen screen;
	final CustomBallScreen.EnumHandler handler;
	final Enum value;

	EnumOptionChangeListener(final CustomBallScreen screen, final CustomBallScreen.EnumHandler handler, final Enum anEnum) {
		this.screen = screen;
		this.handler = handler;
		this.value = anEnum;
	}

	@Override
	public final void changed() {
        this.handler.onSelected(this.value);
	}
}
