/*
 * Two smoke tests of startup: reaching the main menu, and resuming a saved game written straight
 * into preferences as JSON.
 */
package com.fennorio.onemorebrick.screen;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.fennorio.onemorebrick.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: launcher start button, AndroidLauncher, loading, then the main menu or the saved game. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startReachesMainMenu() {
        Play.start(MainMenuScreen.class);
    }

    @Test
    public void savedGameResumesAtItsLevel() {
        RuntimeEnvironment.getApplication().getSharedPreferences("onemorebrick", Context.MODE_PRIVATE).edit()
                .putString("game.state", "{\"level\":7,\"ballCount\":7,\"ballPositionX\":3.5}").commit();
        GameplayScreen screen = (GameplayScreen) Play.game(Play.start(GameplayScreen.class)).getScreen();
        assertEquals(7, screen.gameController.levelCounter.getValueOr0());
    }
}
