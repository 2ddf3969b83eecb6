package com.fennorio.onemorebrick.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.badlogic.gdx.p;
import com.fennorio.onemorebrick.AndroidLauncher;
import com.fennorio.onemorebrick.OneMoreBrickGame;
import com.prilarix.gl.mmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The start: launcher start button, AndroidLauncher, loading, then the main menu or the saved game. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher, presses its start button and plays frames until the screen after loading. */
    static OneMoreBrickGame start(Class<? extends p> expected) {
        mmActivity launcher = Robolectric.buildActivity(mmActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        View startButton = root.getChildAt(1);
        assertTrue(startButton instanceof ImageButton);
        startButton.performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), next.getComponent().getClassName());
        System.out.println("mmActivity -> AndroidLauncher");

        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class, next).setup().get();
        OneMoreBrickGame game = (OneMoreBrickGame) activity.getApplicationListener();
        String shown = "";
        for (int frame = 0; frame < 1000 && !expected.isInstance(game.getScreen()); frame++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            String name = game.getScreen() == null ? "" : game.getScreen().getClass().getSimpleName();
            if (!name.equals(shown)) {
                System.out.println("  -> " + name);
                shown = name;
            }
        }
        assertTrue(expected.isInstance(game.getScreen()));
        return game;
    }

    @Test
    public void startReachesMainMenu() {
        start(MainMenuScreen.class);
    }

    @Test
    public void savedGameResumesAtItsLevel() {
        RuntimeEnvironment.getApplication().getSharedPreferences("onemorebrick", Context.MODE_PRIVATE).edit()
                .putString("game.state", "{\"level\":7,\"ballCount\":7,\"ballPositionX\":3.5}").commit();
        OneMoreBrickGame game = start(GameplayScreen.class);
        GameplayScreen screen = (GameplayScreen) game.getScreen();
        assertEquals(7, screen.world.levelCounter.getValueOr0());
    }
}
