/*
 * A one-shot scene2d action that adds a label to the screen's tutorial group and starts its
 * animation, so the label appears only when this action runs in a sequence.
 */
package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.scenes.scene2d.Action;

final class ShowDragLabelAction extends Action {
    final GameplayScreen screen;
    final com.badlogic.gdx.scenes.scene2d.ui.Label label;

    ShowDragLabelAction(GameplayScreen gameplayScreen, com.badlogic.gdx.scenes.scene2d.ui.Label fVar) {
        this.screen = gameplayScreen;
        this.label = fVar;
    }

    @Override
    public final boolean act(float delta) {
        GameplayScreen gameplayScreen = this.screen;
        gameplayScreen.tutorialGroup.addActor(this.label);
        // The label waits 0.3 s, then slides 200 units right and 300 down over 0.8 s, and is then
        // removed from its group.
        this.label.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(200.0f, -300.0f, 0.8f, null),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor()));
        // Returning true ends the action after this single run.
        return true;
    }
}
