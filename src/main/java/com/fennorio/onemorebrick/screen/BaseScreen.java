/*
 * Base for game screens that keeps the game and a screen id; subclasses switch screens only
 * through these final helpers, which delegate to the game.
 */
package com.fennorio.onemorebrick.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.ObjectMap;
import com.fennorio.onemorebrick.OneMoreBrickGame;

public abstract class BaseScreen implements Screen {
    protected final OneMoreBrickGame game;
    private final ScreenType screenId;

    public BaseScreen(OneMoreBrickGame game, ScreenType screenId) {
        this.game = game;
        this.screenId = screenId;
    }

    /**
     * Same as changeScreen but also hands the data map to the target screen.
     */
    protected final void changeScreenWith(ScreenType screenType, ObjectMap<EndOption, Object> object) {
        game.showScreenWithData(screenType, object);
    }

    protected final void changeScreen(ScreenType screenType) {
        game.showScreen(screenType);
    }
}
