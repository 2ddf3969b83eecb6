/*
 * Robolectric tests that play single turns of the game through the real launcher. Each test writes
 * settings, and optionally a saved game, to the "onemorebrick" shared preferences, then starts on
 * the main menu or the gameplay screen. It then feeds touch events and advances frames through the
 * Play helpers. The helpers build a board from bricks, powerups and stars placed in the save, aim
 * by dragging from board point (3.5, 4), and run frames until the controller reaches LEVEL_CLEAR.
 * Assertions read the live controller (board, ball manager, player, animator, stage actors) and
 * the preferences the game persisted after the turn.
 */
package com.fennorio.onemorebrick.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.fennorio.onemorebrick.AndroidLauncher;
import com.fennorio.onemorebrick.GameController;
import com.fennorio.onemorebrick.GameController.GameState;
import com.fennorio.onemorebrick.Play;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;
import com.fennorio.onemorebrick.model.SpeedUpgrade;
import com.fennorio.onemorebrick.model.Brick;
import com.fennorio.onemorebrick.model.BrickShape;
import com.fennorio.onemorebrick.model.Player.PlayerState;
import com.fennorio.onemorebrick.model.Powerup;
import com.fennorio.onemorebrick.model.PowerupType;
import com.fennorio.onemorebrick.model.Star;
import com.fennorio.onemorebrick.serialization.SaveGame;
import com.fennorio.onemorebrick.serialization.Settings;
import com.fennorio.onemorebrick.ui.AimLine;
import com.fennorio.onemorebrick.ui.AimModel;
import com.fennorio.onemorebrick.ui.TextBox;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Random;

/** One turn of the game, played from the main menu's Play button or from a saved game. */
@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
    /**
     * One instance both writes the settings and saved game and reads them back, so both sides
     * share one setup; with complex map keys enabled, maps with non-string keys are written as
     * key/value arrays rather than through toString.
     */
    static final Gson GSON = new GsonBuilder().enableComplexMapKeySerialization().create();

    @Before
    public void seed() {
        // Replaces libGDX's shared random source with a fixed seed before every test, so values
        // the game draws through MathUtils repeat from run to run.
        MathUtils.random = new Random(3);
    }

    static SharedPreferences prefs() {
        // Robolectric gives each test a fresh application, so this file starts empty unless the
        // test writes to it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("onemorebrick", 0);
    }

    static Settings settings() {
        // A missing key falls back to an empty JSON object, giving a Settings with nothing read
        // from JSON; tests call this after play to see what the game stored.
        return GSON.fromJson(prefs().getString("settings", "{}"), Settings.class);
    }

    /** Stores the settings and, when given, a saved game of level 5 with the ball count and the items; then starts. */
    static AndroidLauncher start(Settings settings, int balls, Object... items) {
        // The settings are written even when there is no saved game, so the main-menu path also
        // sees flags such as the tutorial and the checkpoint.
        SharedPreferences.Editor editor = prefs().edit().putString("settings", GSON.toJson(settings));
        // A ball count of 0 means no saved game: nothing goes under "game.state", any items are
        // ignored, and the launcher opens the main menu.
        if (balls > 0) {
            SaveGame game = new SaveGame();
            // Saved games always sit at level 5 with the launch point at x 3.5; several tests
            // compare launch positions against that 3.5 to tell whether the ball landed elsewhere.
            game.setLevel(5);
            game.setBallCount(balls);
            game.setBallPositionX(3.5f);
            // The bag receives the amounts 1 through 5, once each.
            for (int amount = 1; amount < 6; amount++) {
                game.addBrickAmountsBag(amount);
            }
            // Items are sorted by runtime type; an object that is no Brick, Powerup or Star is
            // silently dropped.
            for (Object item : items) {
                if (item instanceof Brick) game.addBrick((Brick) item);
                if (item instanceof Powerup) game.addPowerup((Powerup) item);
                if (item instanceof Star) game.addStar((Star) item);
            }
            editor.putString("game.state", GSON.toJson(game));
        }
        // commit writes synchronously, so the values are in place before the launcher reads them
        // on start.
        editor.commit();
        AndroidLauncher activity = Play.start(balls > 0 ? GameplayScreen.class : MainMenuScreen.class);
        // One frame lets the first screen run before the test reads or touches it.
        Play.frames(1);
        return activity;
    }

    static Settings seen() {
        // Marks the tutorial as already shown so it does not cover the board; tests that want the
        // tutorial pass a plain new Settings instead.
        Settings settings = new Settings();
        settings.setTutorialDisplayed(true);
        return settings;
    }

    static GameplayScreen screen(AndroidLauncher activity) {
        // Throws ClassCastException if the current screen is not the gameplay screen, for example
        // while the menu is still up.
        return (GameplayScreen) Play.game(activity).getScreen();
    }

    static Settings ball(BallSkill skill1, BallSkill skill2) {
        Settings settings = seen();
        // A CUSTOM ball built on DEFAULT with the two given skills, radius upgrade THREE and speed
        // upgrade ONE; the ball type is then set to CUSTOM as well.
        settings.setCustomBallSpecs(new BallSpecs(BallType.CUSTOM, "Test", BallType.DEFAULT, skill1, skill2,
                RadiusUpgrade.THREE, SpeedUpgrade.ONE, 0));
        settings.setBallType(BallType.CUSTOM);
        return settings;
    }

    static Powerup powerup(PowerupType type, int row) {
        // Powerups always go in column 3, which the straight-up shot from shootUp passes through
        // in the tests below.
        return new Powerup(type, 3, row);
    }

    static Brick at(GameController world, int col, int row) {
        // Linear scan by column and row; null means no brick there, which tests use to assert that
        // a brick broke.
        for (Brick brick : world.board.bricks) {
            if (brick.getCol() == col && brick.getRow() == row) return brick;
        }
        return null;
    }

    static int count(GameController world, PowerupType type) {
        int count = 0;
        for (Powerup powerup : world.board.powerups) {
            if (powerup.getPowerupType() == type) count++;
        }
        return count;
    }

    static String animation(GameController world, int track) {
        // Throws NullPointerException when nothing plays on that track; the tests read track 0 for
        // the body and track 2 for the aim.
        return world.view.playerAnimator.animationState.getCurrent(track).animation.name;
    }

    static Brick brick(int hitPoints, int col, int row) {
        return new Brick(BrickShape.SQUARE, hitPoints, col, row);
    }

    /** Presses Play on the main menu. */
    static GameplayScreen play(AndroidLauncher activity) {
        // Every Table directly under the menu's root has its first child tapped as a TextBox; the
        // test depends on the Play button being that first child.
        MainMenuScreen menu = (MainMenuScreen) Play.game(activity).getScreen();
        for (Actor actor : menu.stage.root.children) {
            if (actor instanceof Table) {
                Play.tap(activity, ((TextBox) ((Table) actor).children.get(0)).button);
            }
        }
        // Gives the menu 40 frames to switch to the gameplay screen before screen() casts it.
        Play.frames(40);
        return screen(activity);
    }

    /** Touches the board at (3.5, 4) in board units and drags by (dx, dy). */
    static void drag(Activity activity, GameController world, float dx, float dy) {
        // Board units are converted to screen pixels through the stage root, so the touch lands on
        // the same board point at any resolution.
        float[] from = Play.screenPoint(world.view.stage.root, 3.5f, 4f);
        float[] to = Play.screenPoint(world.view.stage.root, 3.5f + dx, 4f + dy);
        Play.touch(activity, MotionEvent.ACTION_DOWN, from[0], from[1]);
        // Only down and move are sent; the finger stays down so callers can assert the aiming
        // state before release.
        Play.touch(activity, MotionEvent.ACTION_MOVE, to[0], to[1]);
        Play.frames(1);
    }

    static void release(Activity activity) {
        // The up event's position is (0, 0); callers rely on release ending the drag, not on where
        // it ends.
        Play.touch(activity, MotionEvent.ACTION_UP, 0, 0);
        Play.frames(1);
    }

    /** Shoots straight up from the launch point and plays until the next aim. */
    static void shootUp(Activity activity, GameController world) {
        // Pulling one unit straight down aims the shot straight up with normal controls.
        drag(activity, world, 0, -1f);
        release(activity);
        playTurn(world);
    }

    static void playTurn(GameController world) {
        // Up to 3000 frames, stopping early once the turn ends; the assert below fails the test
        // when that budget runs out.
        for (int i = 0; i < 3000 && world.state != GameState.LEVEL_CLEAR; i++) {
            Play.frames(1);
        }
        assertEquals(GameState.LEVEL_CLEAR, world.state);
    }

    static AimLine aimLine(GameController world) {
        // First AimLine among the root's children, or null when none is on the stage.
        for (Actor actor : world.view.stage.root.children) {
            if (actor instanceof AimLine) return (AimLine) actor;
        }
        return null;
    }

    static int ballsInFlight(GameController world) {
        int count = 0;
        for (Actor actor : world.view.stage.root.children) {
            // Each AimModel.Pending actor on the stage counts as one ball in flight.
            if (actor instanceof AimModel.Pending) count++;
        }
        return count;
    }

    @Test
    public void playFromLevelOneShootsAndEndsTheTurn() {
        // A plain Settings leaves the tutorial unseen and no checkpoint, so Play starts level 1
        // with one ball and every brick in row 7.
        AndroidLauncher activity = start(new Settings(), 0);
        GameController world = play(activity).gameController;
        assertEquals(1, world.levelCounter.getValueOr0());
        assertEquals(1, world.ballManager.ballCount.getValueOr0());
        int bricks = world.board.bricks.size;
        for (Brick brick : world.board.bricks) {
            assertEquals(7, brick.getRow());
        }
        drag(activity, world, -1f, -1f);
        assertEquals(PlayerState.AIMING, world.player.state);
        assertTrue(aimLine(world).visible);
        // Equal left and down components, (-1, -1), give 45°.
        assertEquals(45f, world.view.playerAnimator.aimAngle, 0.1f);
        release(activity);
        assertEquals(GameState.SIMULATING, world.state);
        assertFalse(aimLine(world).visible);
        playTurn(world);
        assertEquals(2, world.levelCounter.getValueOr0());
        int moved = 0;
        for (Brick brick : world.board.bricks) {
            moved += brick.getRow() == 6 ? 1 : 0;
        }
        // Every original brick is now in row 6: the count of row-6 bricks equals the starting
        // count, so none broke and each moved down by exactly one row.
        assertEquals(bricks, moved);
        assertEquals(1, count(world, PowerupType.EXTRA_BALL));
        float launchX = world.ballManager.launchPosition.x;
        assertTrue(launchX > 4);
        // The player stands 0.6 units left of the launch point.
        assertEquals(launchX - 0.6f, world.player.position, 0.001f);
        // The end of the turn rewrote the save, which mirrors the live level, launch x, brick
        // count and ball count.
        SaveGame saved = GSON.fromJson(prefs().getString("game.state", ""), SaveGame.class);
        assertEquals(2, saved.getLevel());
        assertEquals(launchX, saved.getBallPositionX(), 0.001f);
        assertEquals(world.board.bricks.size, saved.getBricks().size());
        assertEquals(world.ballManager.ballCount.getValueOr0(), saved.getBallCount());
    }

    @Test
    public void playFromCheckpointStartsThereAndUsesItUp() {
        Settings settings = seen();
        settings.setCheckpoint(25);
        AndroidLauncher activity = start(settings, 0);
        GameController world = play(activity).gameController;
        assertEquals(25, world.levelCounter.getValueOr0());
        assertEquals(25, world.ballManager.ballCount.getValueOr0());
        // Starting from a checkpoint clears it in the stored settings, so the next Play begins
        // from scratch.
        assertEquals(0, settings().getCheckpoint());
        assertEquals(5, world.board.pendingBricks.size);
        assertEquals(null, screen(activity).tutorialGroup);
    }

    @Test
    public void dragAimsInvertedClampsLocksAndShootsOneByOne() {
        Settings settings = seen();
        settings.setInvertControls(true);
        AndroidLauncher activity = start(settings, 5, brick(50, 3, 8));
        GameController world = screen(activity).gameController;
        drag(activity, world, 2f, 0.1f);
        // With inverted controls a drag of (2, 0.1) aims at 10°.
        assertEquals(10f, world.view.playerAnimator.aimAngle, 0.01f);
        Play.frames(70);
        assertEquals(5f, aimLine(world).width, 0.001f);
        float[] to = Play.screenPoint(world.view.stage.root, 3.5f - 1f, 4f + 1f);
        Play.touch(activity, MotionEvent.ACTION_MOVE, to[0], to[1]);
        Play.frames(1);
        assertEquals(135f, world.view.playerAnimator.aimAngle, 0.1f);
        // For the (-1, +1) drag, of length √2 ≈ 1.414, the aim line's width equals that length.
        assertEquals(Math.sqrt(2), aimLine(world).width, 0.01f);
        release(activity);
        // Histogram of balls in flight over 30 frames, with 5 or more in the last slot; counts 1
        // to 4 each lasting about 5 frames (±1) means one ball leaves roughly every 5 frames, and
        // all five are out by frame 30.
        int[] seen = new int[6];
        for (int i = 0; i < 30; i++) {
            Play.frames(1);
            seen[Math.min(5, ballsInFlight(world))]++;
        }
        for (int balls = 1; balls < 5; balls++) {
            assertEquals(5, seen[balls], 1);
        }
        assertEquals(5, ballsInFlight(world));
    }

    @Test
    public void ballsHitBricksDoubleHitAndBreakAtZero() {
        Settings settings = seen();
        settings.setBallType(BallType.BIG);
        // A BIG ball with 20 balls shot at a brick of 1 point and one of 100 points in the same
        // column.
        AndroidLauncher activity = start(settings, 20, brick(1, 3, 3), brick(100, 3, 5));
        GameController world = screen(activity).gameController;
        shootUp(activity, world);
        // After the turn rows have moved down one, so the brick from row 3 would be at row 2 and
        // the one from row 5 at row 4; the first is gone and the second has lost 20 points.
        assertEquals(null, at(world, 3, 2));
        assertEquals(80, at(world, 3, 4).getHitPoints());
    }

    @Test
    public void firstBallDownSetsTheLaunchPointAndTheLastEndsTheTurn() {
        AndroidLauncher activity = start(seen(), 3, brick(9, 0, 8));
        GameController world = screen(activity).gameController;
        drag(activity, world, -1f, -1f);
        release(activity);
        // nextLaunchPosition keeps x 3.5 until the first ball lands, so this loop stops at that
        // first landing.
        for (int i = 0; i < 600 && world.ballManager.nextLaunchPosition.x == 3.5f; i++) {
            Play.frames(1);
        }
        float landing = world.ballManager.nextLaunchPosition.x;
        assertEquals(GameState.SIMULATING, world.state);
        assertTrue(ballsInFlight(world) > 0);
        playTurn(world);
        assertEquals(0, ballsInFlight(world));
        // The turn ends with the launch point exactly at the first ball's landing x, not at a
        // later ball's.
        assertEquals(landing, world.ballManager.launchPosition.x, 0f);
    }

    @Test
    public void extraBallAndStarAreCollected() {
        AndroidLauncher activity = start(seen(), 1, powerup(PowerupType.EXTRA_BALL, 2), new Star(3, 4), brick(10, 3, 7));
        GameController world = screen(activity).gameController;
        shootUp(activity, world);
        assertEquals(2, world.ballManager.ballCount.getValueOr0());
        // The stored star total reads 51 after the one star is collected.
        assertEquals(51, settings().getStars());
        // After the collected extra ball, one new extra-ball powerup is back on the board.
        assertEquals(1, count(world, PowerupType.EXTRA_BALL));
    }

    @Test
    public void lasersHitTheirRowAndColumn() {
        AndroidLauncher activity = start(seen(), 1, powerup(PowerupType.HORIZONTAL_LASER, 2), brick(5, 0, 2),
                brick(5, 6, 2), powerup(PowerupType.VERTICAL_LASER, 4), brick(10, 3, 7));
        GameController world = screen(activity).gameController;
        shootUp(activity, world);
        // Bricks of 5 points in row 2 at both edge columns each lost 2 through the horizontal
        // laser and now sit in row 1; the 10-point brick lost 3 through the vertical laser.
        assertEquals(3, at(world, 0, 1).getHitPoints());
        assertEquals(3, at(world, 6, 1).getHitPoints());
        assertEquals(7, at(world, 3, 6).getHitPoints());
        // Every powerup left after the turn sits in row 7.
        for (Powerup powerup : world.board.powerups) {
            assertEquals(7, powerup.getRow());
        }
    }

    @Test
    public void skullStopsTheBall() {
        AndroidLauncher activity = start(seen(), 1, powerup(PowerupType.SKULL, 2), powerup(PowerupType.BOUNCER, 4), brick(10, 3, 7));
        GameController world = screen(activity).gameController;
        shootUp(activity, world);
        // The ball never reaches the brick, the skull is used up, and the launch point stays at
        // 3.5.
        assertEquals(10, at(world, 3, 6).getHitPoints());
        assertEquals(0, count(world, PowerupType.SKULL));
        assertEquals(3.5f, world.ballManager.launchPosition.x, 0f);
    }

    @Test
    public void skullCrasherBreaksTheSkullAndDoubleBounceBouncesTwice() {
        AndroidLauncher activity = start(ball(BallSkill.SKULL_CRASHER, BallSkill.DOUBLE_BOUNCE), 1, powerup(PowerupType.SKULL, 2),
                powerup(PowerupType.BOUNCER, 4), brick(10, 3, 7));
        GameController world = screen(activity).gameController;
        drag(activity, world, 0, -1f);
        release(activity);
        // Within 20 frames the skull-crasher ball has already removed the skull.
        Play.frames(20);
        assertEquals(0, count(world, PowerupType.SKULL));
        playTurn(world);
        assertEquals(7, at(world, 3, 6).getHitPoints());
    }

    @Test
    public void doubleBallSplitsTheTripleBall() {
        Settings settings = seen();
        settings.setBallType(BallType.TRIANGLE);
        AndroidLauncher activity = start(settings, 1, powerup(PowerupType.DOUBLE_BALL, 2), brick(10, 0, 8));
        GameController world = screen(activity).gameController;
        drag(activity, world, 0, -1f);
        release(activity);
        int most = 0;
        // Tracks the peak number of balls in flight over the whole simulation, capped at 600
        // frames.
        for (int i = 0; i < 600 && world.state == GameState.SIMULATING; i++) {
            Play.frames(1);
            most = Math.max(most, ballsInFlight(world));
        }
        assertEquals(3, most);
    }

    @Test
    public void spreadSendsTheBallElsewhere() {
        AndroidLauncher activity = start(seen(), 1, powerup(PowerupType.SPREAD, 3), brick(10, 0, 8));
        GameController world = screen(activity).gameController;
        shootUp(activity, world);
        // The ball lands near x 1.121 instead of under its straight-up path, and the spread
        // powerup is consumed.
        assertEquals(1.121f, world.ballManager.launchPosition.x, 0.01f);
        assertEquals(0, count(world, PowerupType.SPREAD));
    }

    @Test
    public void slowMotionSlowsTheBallsAndUnstableShotTiltsThem() {
        AndroidLauncher activity = start(ball(BallSkill.SLOW_MOTION, BallSkill.UNSTABLE_SHOT), 3, brick(10, 0, 8));
        GameController world = screen(activity).gameController;
        drag(activity, world, 0, -1f);
        release(activity);
        int frames = 0;
        for (; frames < 600 && world.ballManager.nextLaunchPosition.x == 3.5f; frames++) {
            Play.frames(1);
        }
        // Slow motion stretches the first landing past 180 frames; the unstable shot lands more
        // than 0.1 away from 3.5 although it was aimed straight up.
        assertTrue(frames > 180);
        assertTrue(Math.abs(world.ballManager.nextLaunchPosition.x - 3.5f) > 0.1f);
    }

    @Test
    public void clearedBoardCheersAndSetsTheCheckpoint() {
        AndroidLauncher activity = start(seen(), 1, brick(1, 3, 5));
        GameController world = screen(activity).gameController;
        drag(activity, world, 0, -1f);
        release(activity);
        // Waits until the last brick breaks; the extra frame lets the player react before the
        // state is read.
        for (int i = 0; i < 600 && world.board.bricks.size > 0; i++) {
            Play.frames(1);
        }
        Play.frames(1);
        assertEquals(PlayerState.EXCITED, world.player.state);
        assertEquals("dance", animation(world, 0));
        // The checkpoint is set to the saved game's level 5 as the board is cleared, before the
        // turn ends.
        assertEquals(5, screen(activity).saveManager.data.getCheckpoint());
        playTurn(world);
        assertEquals(6, world.levelCounter.getValueOr0());
        // 60 frames after the next level begins, the dance has given way to idle again.
        Play.frames(60);
        assertEquals("idle", animation(world, 0));
    }

    @Test
    public void stuckBallGetsASpreadAfterSixSeconds() {
        AndroidLauncher activity = start(seen(), 1);
        GameController world = screen(activity).gameController;
        // A nearly flat shot over an empty board bounces without ending the turn; 350 and 380
        // frames bracket when a spread powerup appears.
        drag(activity, world, -2f, -0.1f);
        release(activity);
        Play.frames(350);
        assertEquals(0, count(world, PowerupType.SPREAD));
        Play.frames(30);
        assertEquals(1, count(world, PowerupType.SPREAD));
    }

    @Test
    public void fastForwardButtonShowsAfterFiveSecondsAndSpeedsUpWhileHeld() {
        AndroidLauncher activity = start(seen(), 1);
        GameplayScreen screen = screen(activity);
        drag(activity, screen.gameController, -2f, -0.1f);
        release(activity);
        // The button is off the stage after 290 frames and on it by 320.
        Play.frames(290);
        assertEquals(null, screen.fastForwardButton.stage);
        Play.frames(30);
        assertTrue(screen.fastForwardButton.stage != null);
        // (10, 10) in the button's local coordinates lies inside it; fast forward holds only while
        // the finger is down.
        float[] point = Play.screenPoint(screen.fastForwardButton, 10, 10);
        Play.touch(activity, MotionEvent.ACTION_DOWN, point[0], point[1]);
        Play.frames(1);
        assertTrue(screen.fastForward);
        Play.touch(activity, MotionEvent.ACTION_UP, point[0], point[1]);
        Play.frames(1);
        assertFalse(screen.fastForward);
    }

    @Test
    public void pauseMenuResumesTogglesSoundAndQuitsDroppingTheGame() {
        AndroidLauncher activity = start(seen(), 1, brick(5, 3, 8));
        GameplayScreen screen = screen(activity);
        Play.tap(activity, screen.scoreHud.pauseButton);
        assertEquals(GameplayScreen.GameState.GAME_PAUSED, screen.state);
        // The pause menu is the last child of the root; its child 1 is the resume button and child
        // 2 a table whose buttons are quit (0) and the sound toggle (1).
        com.badlogic.gdx.scenes.scene2d.Group menu = (com.badlogic.gdx.scenes.scene2d.Group) screen.stage.root.children.get(screen.stage.root.children.size - 1);
        com.badlogic.gdx.scenes.scene2d.ui.Table buttons = (com.badlogic.gdx.scenes.scene2d.ui.Table) menu.children.get(2);
        Play.tap(activity, ((TextBox) buttons.children.get(1)).button);
        assertFalse(screen.saveManager.data.isSound());
        Play.tap(activity, ((TextBox) menu.children.get(1)).button);
        assertEquals(GameplayScreen.GameState.GAME_RUNNING, screen.state);
        // Resuming removes the menu from the stage.
        assertEquals(null, menu.stage);
        Play.tap(activity, screen.scoreHud.pauseButton);
        menu = (com.badlogic.gdx.scenes.scene2d.Group) screen.stage.root.children.get(screen.stage.root.children.size - 1);
        Play.tap(activity, ((TextBox) ((com.badlogic.gdx.scenes.scene2d.ui.Table) menu.children.get(2)).children.get(0)).button);
        Play.frames(5);
        assertTrue(Play.game(activity).getScreen() instanceof MainMenuScreen);
        // Quitting deletes the saved game, while the sound setting changed in the menu stays
        // stored as off.
        assertEquals("", prefs().getString("game.state", ""));
        assertFalse(settings().isSound());
    }

    @Test
    public void backKeyPausesAndResumes() {
        AndroidLauncher activity = start(seen(), 1, brick(5, 3, 8));
        GameplayScreen screen = screen(activity);
        Play.back(activity);
        assertEquals(GameplayScreen.GameState.GAME_PAUSED, screen.state);
        Play.back(activity);
        assertEquals(GameplayScreen.GameState.GAME_RUNNING, screen.state);
    }

    @Test
    public void tutorialShowsOnTheFirstGameUntilTheFirstShot() {
        AndroidLauncher activity = start(new Settings(), 0);
        GameplayScreen screen = play(activity);
        // With a plain Settings the tutorial group is on the stage when play starts, and the first
        // shot removes it within 10 frames.
        assertTrue(screen.tutorialGroup.stage != null);
        drag(activity, screen.gameController, 0, -1f);
        release(activity);
        Play.frames(10);
        assertEquals(null, screen.tutorialGroup.parent);
    }

    @Test
    public void playerAnimationFollowsItsState() {
        AndroidLauncher activity = start(seen(), 1, brick(5, 3, 8));
        GameController world = screen(activity).gameController;
        assertEquals("idle", animation(world, 0));
        drag(activity, world, 0, -1f);
        Play.frames(1);
        // Aiming plays on track 2 while track 0 keeps the body animation.
        assertEquals("aim", animation(world, 2));
        release(activity);
        Play.frames(1);
        // A straight-up shot plays "shootright" on track 0.
        assertEquals("shootright", animation(world, 0));
        playTurn(world);
        assertEquals("idle", animation(world, 0));
    }
}
