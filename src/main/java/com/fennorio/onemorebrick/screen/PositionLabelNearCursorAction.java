/*
 * A scene2d action that places a label next to an image through the screen's static positioning
 * helper, which lets the placement be queued in an action sequence instead of happening at once.
 */
package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.scenes.scene2d.Action;

final class PositionLabelNearCursorAction extends Action {
    final GameplayScreen screen;
    final com.badlogic.gdx.scenes.scene2d.ui.Label label;
    final com.badlogic.gdx.scenes.scene2d.ui.Image image;

    PositionLabelNearCursorAction(GameplayScreen gameplayScreen, com.badlogic.gdx.scenes.scene2d.ui.Label fVar, com.badlogic.gdx.scenes.scene2d.ui.Image image) {
        this.screen = gameplayScreen;
        this.label = fVar;
        this.image = image;
    }

    @Override
    public final boolean act(float delta) {
        GameplayScreen.positionLabelNearCursor(this.label, this.image);
        // Returning true makes scene2d drop the action after this call, so the label is placed
        // only once.
        return true;
    }
}
