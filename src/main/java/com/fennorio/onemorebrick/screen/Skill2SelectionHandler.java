/*
 * Applies a pick from the second skill list. It shows the skill's title, stores it as the editor's
 * second skill and refreshes the stats.
 */
package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.model.BallSkill;

import java.util.Set;

final class Skill2SelectionHandler extends CustomBallScreen.EnumHandler {
	final CustomBallScreen screen;
	final Set available;
	final Set all;

	Skill2SelectionHandler(final CustomBallScreen screen, final Set set, final Set skill2s) {
		// EnumHandler is an inner class of CustomBallScreen, so its constructor must be called on
		// the enclosing screen instance.
		screen.super();
		this.screen = screen;
		this.available = set;
		this.all = skill2s;
	}

	@Override
	final void onSelected(final Enum anEnum) {
		final BallSkill ballSkill = (BallSkill) anEnum;
		screen.skill2Label.setText(ballSkill.getTitle());
		// The available set is refilled from all each time, and then only a real skill, never
		// NONE, is taken out.
		available.clear();
		available.addAll(all);
		if (ballSkill != BallSkill.NONE) {
			available.remove(ballSkill);
		}
		screen.editor.skill2 = ballSkill;
		screen.refreshStats();
	}
}
