package com.fennorio.onemorebrick.screen;

final class BClosure4 extends com.badlogic.gdx.f.a.c.c {
	final CustomBallScreen screen;
	final CustomBallScreen.EnumHandler handler;
	final Enum value;

	BClosure4(final CustomBallScreen screen, final CustomBallScreen.EnumHandler handler, final Enum anEnum) {
		this.screen = screen;
		this.handler = handler;
		this.value = anEnum;
	}

	@Override
	public final void a() {
        this.handler.onSelected(this.value);
	}
}
