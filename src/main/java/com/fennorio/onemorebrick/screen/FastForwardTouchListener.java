/*
 * Holds the gameplay screen's fastForward flag true only while a touch on the attached actor is
 * down. The flag is set on touchDown and cleared on touchUp.
 */
package com.fennorio.onemorebrick.screen;

final class FastForwardTouchListener extends com.badlogic.gdx.scenes.scene2d.InputListener {
    final GameplayScreen screen;

    FastForwardTouchListener(GameplayScreen gameplayScreen) {
        screen = gameplayScreen;
    }

    @Override
    public final boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent listener, float x, float y, int pointer, int button) {
        screen.fastForward = true;
        // Returning true claims the touch in scene2d, so this listener gets the matching touchUp;
        // returning false would leave fastForward stuck on true.
        return true;
    }

    @Override
    public final void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent listener, float x, float y, int pointer, int button) {
        screen.fastForward = false;
    }
}
