/*
 * Applies a pick from the first skill list. It shows the skill's title, stores it as the editor's
 * first skill and refreshes the stats.
 */
package com.fennorio.onemorebrick.screen;

import com.fennorio.onemorebrick.model.BallSkill;

import java.util.Set;

final class Skill1SelectionHandler extends CustomBallScreen.EnumHandler {
	final CustomBallScreen screen;
	final Set available;
	final Set all;

	Skill1SelectionHandler(final CustomBallScreen screen, final Set set, final Set skill2s) {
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
		screen.skill1Label.setText(ballSkill.getTitle());
		// The available set is rebuilt from all on every pick, so a skill left out by an earlier
		// pick returns. NONE is never removed from it.
		available.clear();
		available.addAll(all);
		if (ballSkill != BallSkill.NONE) {
			available.remove(ballSkill);
		}
		screen.editor.skill1 = ballSkill;
		screen.refreshStats();
	}
}
