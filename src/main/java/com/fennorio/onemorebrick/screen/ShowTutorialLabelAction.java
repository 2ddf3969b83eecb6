/*
 * A one-shot scene2d action that adds a label to the screen's tutorial group when it runs. The
 * label shows briefly and then takes itself away.
 */
package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.scenes.scene2d.Action;

final class ShowTutorialLabelAction extends Action {
    final GameplayScreen screen;
    final com.badlogic.gdx.scenes.scene2d.ui.Label label;

    ShowTutorialLabelAction(GameplayScreen gameplayScreen, com.badlogic.gdx.scenes.scene2d.ui.Label fVar) {
        this.screen = gameplayScreen;
        this.label = fVar;
    }

    @Override
    public final boolean act(float delta) {
        GameplayScreen gameplayScreen = this.screen;
        gameplayScreen.tutorialGroup.addActor(this.label);
        // The label stays for 0.8 s and then removes itself from the tutorial group.
        this.label.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.8f), com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor()));
        return true;
    }
}
