/*
 * Builds a game that is about to end and drives the game-over flow with touches and frames. start
 * writes a SaveGame and a Settings as JSON into the "onemorebrick" preferences and opens the
 * gameplay screen, so every test begins from stored state. The lowest brick row decides whether
 * the continue dialog opens at once or only after a shot. find and button locate buttons by their
 * visible text. Results are read back from the stored settings, the achievement outbox preferences
 * and the recorded analytics events.
 */
package com.fennorio.onemorebrick.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.fennorio.onemorebrick.AndroidLauncher;
import com.fennorio.onemorebrick.Play;
import com.fennorio.onemorebrick.heyzap.AndroidHeyzapService;
import com.fennorio.onemorebrick.iap.AndroidIapService;
import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.BrickShape;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.model.PowerupType;
import com.fennorio.onemorebrick.model.Star;
import com.fennorio.onemorebrick.serialization.SaveGame;
import com.fennorio.onemorebrick.serialization.Settings;
import com.fennorio.onemorebrick.ui.TextBox;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Game over: the continue offer, the checkpoint offer, the results panel. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    /**
     * Replaced by every call to start, so taps and restarts always reach the current activity.
     */
    AndroidLauncher activity;
    /**
     * The checkpoint level that start writes into settings. It is 2 unless a test changes it
     * before calling start.
     */
    int checkpoint = 2;

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Starts a saved game at the level, a strong brick in each row from the given one up. */
    GameplayScreen start(int level, int stars, int row, boolean continued) {
        // Each of the five rows from row up gets a 500-hit-point brick in column 0 and a
        // 1-hit-point brick in column 3 one row higher. With row 0 these cover rows 0 to 4 and 1
        // to 5.
        SaveGame game = new SaveGame();
        game.setLevel(level);
        game.setBallCount(1);
        game.setBallPositionX(3.5f);
        game.setContinuedGame(continued);
        for (int i = 0; i < 10; i++) {
            game.addBrickAmountsBag(3);
        }
        for (int r = row; r < row + 5; r++) {
            game.addBrick(new Brick(BrickShape.SQUARE, 500, 0, r));
            game.addBrick(new Brick(BrickShape.SQUARE, 1, 3, r + 1));
        }
        game.addPowerup(new Powerup(PowerupType.BOUNCER, 6, row + 4));
        game.addStar(new Star(5, row + 5));
        Settings settings = new Settings();
        settings.setStars(stars);
        settings.setCheckpoint(checkpoint);
        settings.setTutorialDisplayed(true);
        // commit writes synchronously, so both entries are in place before the activity reads
        // them.
        prefs("onemorebrick").edit().putString("game.state", new Gson().toJson(game))
                .putString("settings", new Gson().toJson(settings)).commit();
        activity = Play.start(GameplayScreen.class);
        Play.frames(1);
        return (GameplayScreen) Play.game(activity).getScreen();
    }

    /** Drags down from the middle of the screen and lets go: the balls fly up. */
    void shoot() {
        // A frame after each step lets the game handle press, drag and release in turn.
        Play.touch(activity, MotionEvent.ACTION_DOWN, 160, 200);
        Play.frames(1);
        Play.touch(activity, MotionEvent.ACTION_MOVE, 130, 350);
        Play.frames(1);
        Play.touch(activity, MotionEvent.ACTION_UP, 130, 350);
    }

    /** The label showing the text, searched in the actor and its children. */
    static Actor find(Actor actor, String text) {
        // Depth-first in child order: the first label whose whole text matches wins, and null is
        // returned when none does. Colour markup is part of the text that must match.
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Label && text.equals(((com.badlogic.gdx.scenes.scene2d.ui.Label) actor).text.toString())) {
            return actor;
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).children) {
                Actor found = find(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The button whose text is given: a text box's image button, or the label itself. */
    static Actor button(Actor root, String text) {
        Actor label = find(root, text);
        // Walks up the parents to the nearest TextBox. With none, the label itself is returned,
        // and with no label found the result is null.
        for (Actor actor = label; actor != null; actor = actor.parent) {
            if (actor instanceof TextBox) {
                return ((TextBox) actor).button;
            }
        }
        return label;
    }

    /** A game over through the countdown, then the results panel after 2 s. */
    GameplayScreen results() {
        GameplayScreen screen = start(20, 0, 0, false);
        // 640 frames cover the countdown, which runs out between 600 and 640 frames in
        // countdownRunsOutToGameOver. 130 more bring up the results panel.
        Play.frames(640 + 130);
        assertTrue(screen.endGamePanel.visible);
        Play.frames(120);
        return screen;
    }

    static Settings saved() {
        // Gson returns null for empty input, so this gives null when no settings are stored.
        return new Gson().fromJson(prefs("onemorebrick").getString("settings", ""), Settings.class);
    }

    static String lastEvent() {
        java.util.List<android.util.Pair<String, android.os.Bundle>> events = com.google.firebase.analytics.FirebaseAnalytics.getInstance(null).events;
        // Returns the name of the last recorded analytics event and throws when nothing has been
        // recorded.
        return events.get(events.size() - 1).first;
    }

    /** Play went on after a continue: the four bottom rows exploded, the fifth slid down, aiming again. */
    static void assertContinued(GameplayScreen screen) {
        Play.frames(60);
        assertFalse(screen.dialog.visible);
        assertEquals("LEVEL_CLEAR", screen.gameController.state.name());
        // 99 is above every row the setup uses, so the minimum always comes from a real brick.
        int lowest = 99;
        for (Brick brick : screen.gameController.board.bricks) {
            lowest = Math.min(lowest, brick.getRow());
        }
        assertEquals(3, lowest);
    }

    @Test
    public void videoContinues() {
        // The bricks start at row 1, and the dialog is awaited after a shot. The wait polls at
        // most 2000 frames, so a failure ends the test instead of hanging it.
        GameplayScreen screen = start(20, 0, 1, false);
        Play.frames(640);
        AndroidHeyzapService video = (AndroidHeyzapService) screen.adScheduler.rewardedVideo;
        video.loadVideo();
        shoot();
        for (int i = 0; i < 2000 && !screen.dialog.visible; i++) {
            Play.frames(1);
        }
        // The video was loaded beforehand, so the tap starts it at once. finishVideo(true) reports
        // a completed view, which grants the continue.
        Play.tap(activity, button(screen.dialog, "Yes! Watch Ad"));
        assertTrue(video.videoShowing);
        video.finishVideo(true);
        assertContinued(screen);
    }

    @Test
    public void starsContinue() {
        GameplayScreen screen = start(20, 30, 0, false);
        // Paying the continue takes 10 of the 30 stars, leaving 20.
        Play.tap(activity, find(screen.dialog, "Yes! Pay Stars"));
        assertEquals(20, screen.saveManager.data.getStars());
        assertContinued(screen);
    }

    @Test
    public void notEnoughStarsBuys400() {
        GameplayScreen screen = start(20, 9, 0, false);
        // With 9 stars the offer becomes a purchase. The dialog stays open even after 700 frames
        // while the payment is pending. Completion adds 400, giving 409, and play continues.
        Play.tap(activity, button(screen.dialog, "Yes! Purchase 400"));
        Play.frames(700);
        assertTrue(screen.dialog.visible);
        ((AndroidIapService) screen.storeView).completePurchase();
        assertEquals(409, screen.saveManager.data.getStars());
        assertContinued(screen);
    }

    @Test
    public void countdownRunsOutToGameOver() {
        GameplayScreen screen = start(20, 0, 0, false);
        // The countdown starts at "10". The game is still running after 600 frames and over by
        // 640, with the dialog closed.
        assertNotNull(find(screen.dialog, "10"));
        Play.frames(600);
        assertEquals(GameplayScreen.GameState.GAME_RUNNING, screen.state);
        Play.frames(40);
        assertEquals(GameplayScreen.GameState.GAME_OVER, screen.state);
        assertFalse(screen.dialog.visible);
    }

    @Test
    public void checkpointForStars() {
        // A continued game at level 50 offers a checkpoint on level 31. Of 10 stars it takes 8,
        // leaving 2, and the stored checkpoint becomes 31.
        GameplayScreen screen = start(50, 10, 0, true);
        assertNotNull(find(screen.dialog, "Create [color.orange]Checkpoint[] on [color.orange]Level 31[]?"));
        Play.tap(activity, find(screen.dialog, "Yes! Pay Stars"));
        assertEquals(2, screen.saveManager.data.getStars());
        assertEquals(31, saved().getCheckpoint());
        assertEquals(GameplayScreen.GameState.GAME_OVER, screen.state);
    }

    @Test
    public void checkpointByPurchase() {
        GameplayScreen screen = start(50, 0, 0, true);
        Play.tap(activity, button(screen.dialog, "Yes! Purchase 400"));
        // Until the purchase completes the checkpoint stays at 2. Only completion stores 31 and
        // ends the game.
        assertEquals(2, screen.saveManager.data.getCheckpoint());
        ((AndroidIapService) screen.storeView).completePurchase();
        assertEquals(31, saved().getCheckpoint());
        assertEquals(GameplayScreen.GameState.GAME_OVER, screen.state);
    }

    @Test
    public void continuedGameFullAgainEndsWithStatsAndResults() {
        // Set before start, because start writes it into the stored settings.
        checkpoint = 40;
        GameplayScreen screen = start(60, 0, 1, true);
        shoot();
        for (int i = 0; i < 2000 && screen.state != GameplayScreen.GameState.GAME_OVER; i++) {
            Play.frames(1);
        }
        assertFalse(screen.dialog.visible);
        Settings saved = saved();
        // Ending at level 60 stores a best score of 61 and one game played. The outbox holds
        // AMATEUR but not EXPERT among its two entries, and game_over is the last event.
        assertEquals(61, saved.getBestScore());
        assertEquals(1, saved.getGamesPlayed());
        assertTrue(saved.getTimePlayed() > 0);
        assertTrue(saved.getBricksDestroyed() > 0);
        assertTrue(prefs("omboutbox").contains(AppstoreAchievementDefinition.AMATEUR.getKey()));
        assertFalse(prefs("omboutbox").contains(AppstoreAchievementDefinition.EXPERT.getKey()));
        assertEquals(2, prefs("omboutbox").getAll().size());
        assertEquals("game_over", lastEvent());
        // After 100 frames the board is empty but the panel is still hidden. It shows after 150
        // more, without the "Win 40" and "Remove Forced Ads" offers.
        Play.frames(100);
        assertEquals(0, screen.gameController.board.bricks.size);
        assertFalse(screen.endGamePanel.visible);
        Play.frames(150);
        assertTrue(screen.endGamePanel.visible);
        for (String option : new String[] {"Play", "Home", "Balls", "Leaderboards", "Share", "Please, Rate Us!"}) {
            assertNotNull(option, find(screen.endGamePanel, option));
        }
        assertNull(find(screen.endGamePanel, "Win 40"));
        assertNull(find(screen.endGamePanel, "Remove Forced Ads"));
    }

    @Test
    public void playAgainFromCheckpoint() {
        GameplayScreen over = results();
        Play.tap(activity, button(over.endGamePanel, "Play"));
        Play.frames(2);
        GameplayScreen screen = (GameplayScreen) Play.game(activity).getScreen();
        // Play again starts at the stored checkpoint, level 2, and uses it up, leaving 0.
        assertEquals(2, screen.gameController.levelCounter.getValueOr0());
        assertEquals(0, screen.saveManager.data.getCheckpoint());
    }

    @Test
    public void homeSendsOptionsAndLeaves() {
        GameplayScreen screen = results();
        Play.tap(activity, button(screen.endGamePanel, "Home"));
        Play.frames(2);
        assertTrue(Play.game(activity).getScreen() instanceof MainMenuScreen);
        assertEquals("end_option", lastEvent());
    }

    @Test
    public void ballsLeavesToBallSelect() {
        GameplayScreen screen = results();
        Play.tap(activity, button(screen.endGamePanel, "Balls"));
        Play.frames(2);
        assertTrue(Play.game(activity).getScreen() instanceof BallSelectScreen);
    }

    @Test
    public void leaderboardsShareAndRate() {
        GameplayScreen screen = results();
        Play.tap(activity, button(screen.endGamePanel, "Leaderboards"));
        // Tapping Leaderboards leaves the gateway signed in. The share text carries score 20 from
        // level 20, and the rate tap opens the store page and stores that the rate button was
        // clicked.
        assertTrue(Play.game(activity).achievementGateway.isSignedIn());
        Play.tap(activity, button(screen.endGamePanel, "Share"));
        android.content.Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("Just scored 20 on One More Brick!", share.getStringExtra(android.content.Intent.EXTRA_TEXT));
        Play.tap(activity, button(screen.endGamePanel, "Please, Rate Us!"));
        assertEquals("market://details?id=com.xvgames.ballsbounce", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(saved().isRateAppClicked());
    }

    @Test
    @Config(instrumentedPackages = "com.fennorio.onemorebrick")
    public void winStarsByVideoAndRemoveAds() {
        GameplayScreen screen = start(20, 0, 0, false);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6));
        Play.frames(2);
        AndroidHeyzapService video = (AndroidHeyzapService) screen.adScheduler.rewardedVideo;
        video.loadVideo();
        Play.frames(640 + 250);
        Play.tap(activity, button(screen.endGamePanel, "Win 40"));
        video.finishVideo(true);
        // A completed video adds 40 to the 0 stored stars and the button turns to "Won 40". Remove
        // Forced Ads then starts the remove-ads purchase.
        assertEquals(40, saved().getStars());
        assertNotNull(find(screen.endGamePanel, "Won 40"));
        Play.tap(activity, button(screen.endGamePanel, "Remove Forced Ads"));
        assertEquals(AndroidIapService.SKU_REMOVE_ADS, ((AndroidIapService) screen.storeView).pendingSku);
    }

    /** Level, ball count, launch point and every brick, powerup and star of the game. */
    static String describe(com.fennorio.onemorebrick.GameController world) {
        // Builds one comparable line: level, ball count and launch x, then each brick as
        // col,row:hit points, each powerup as type col,row and each star as col,row, in board
        // order.
        StringBuilder text = new StringBuilder(world.levelCounter.getValueOr0() + " " + world.ballManager.ballCount.getValueOr0()
                + " " + world.ballManager.launchPosition.x);
        for (Brick brick : world.board.bricks) {
            text.append(" brick ").append(brick.getCol()).append(',').append(brick.getRow()).append(':').append(brick.getHitPoints());
        }
        for (Powerup powerup : world.board.powerups) {
            text.append(' ').append(powerup.getPowerupType()).append(powerup.getCol()).append(',').append(powerup.getRow());
        }
        for (Star star : world.board.stars) {
            text.append(" star ").append(star.getCol()).append(',').append(star.getRow());
        }
        return text.toString();
    }

    @Test
    public void gameSavedAtTurnEndResumes() {
        GameplayScreen screen = start(12, 0, 3, false);
        shoot();
        Play.frames(5);
        // Polls at most 2000 frames for LEVEL_CLEAR, the end of the turn, so the snapshot is taken
        // between turns.
        for (int i = 0; i < 2000 && screen.gameController.state != com.fennorio.onemorebrick.GameController.GameState.LEVEL_CLEAR; i++) {
            Play.frames(1);
        }
        String before = describe(screen.gameController);
        // Pausing the activity saves the game. The new activity must restore it to the same line,
        // with the same order of bricks, powerups and stars.
        new android.app.Instrumentation().callActivityOnPause(activity);
        activity = Play.start(GameplayScreen.class);
        assertEquals(before, describe(((GameplayScreen) Play.game(activity).getScreen()).gameController));
    }
}
