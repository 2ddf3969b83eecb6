/*
 * Walks the custom ball editor through the real UI. Stars and unlocked balls are seeded with
 * Play.settings before start, openEditor taps from the menu to the balls screen, settles the
 * carousel on the custom ball and opens the editor, and choose picks options by tapping. Results
 * are read from a new SaveData, so each test checks what was stored: stars spent or refunded, the
 * built specs and the selected ball type. Play.frames lets animations and screen changes run
 * between taps.
 */
package com.fennorio.onemorebrick.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.fennorio.onemorebrick.AndroidLauncher;
import com.fennorio.onemorebrick.Play;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;
import com.fennorio.onemorebrick.serialization.SaveData;
import com.fennorio.onemorebrick.ui.SelectableButton;
import com.fennorio.onemorebrick.ui.TextBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The ball editor: build, use and reset the custom ball, kept in the saved settings. */
@RunWith(RobolectricTestRunner.class)
public class BallEditorTest {

    /**
     * Set by openEditor and used by choose, so every tap goes to the same activity.
     */
    private AndroidLauncher activity;

    /** Opens the balls screen from the menu, moves to the custom ball and taps the editor button it shows. */
    private CustomBallScreen openEditor(boolean built) {
        activity = Play.start(MainMenuScreen.class);
        MainMenuScreen menu = (MainMenuScreen) Play.game(activity).getScreen();
        Play.frames(1);
        Play.tap(activity, ((TextBox) Play.label(menu.stage.root, "Balls").parent).button);
        Play.frames(2);
        BallSelectScreen balls = (BallSelectScreen) Play.game(activity).getScreen();
        Play.tap(activity, balls.ballCarousel.items.get(BallType.CUSTOM.ordinal()));
        Play.frames(30);
        // 30 frames let the carousel settle first. A custom ball that is already built is opened
        // through the small editor button, and otherwise through the large one.
        Play.tap(activity, built ? balls.editorSmallButton.button : balls.editorButton);
        Play.frames(2);
        return (CustomBallScreen) Play.game(activity).getScreen();
    }

    /**
     * Compares by identity and taps every button mapped to the value. If no button matches,
     * nothing is tapped.
     */
    private void choose(Map<SelectableButton, Enum> buttons, Enum value) {
        for (Map.Entry<SelectableButton, Enum> entry : buttons.entrySet()) {
            if (entry.getValue() == value) {
                Play.tap(activity, entry.getKey());
            }
        }
    }

    @Test
    public void buildPaysThePriceAndUseSelectsTheCustomBall() {
        Play.settings("{\"stars\":{\"total\":2000,\"firstValue\":666,\"secondValue\":1334},"
                + "\"unlockedBallTypes\":[\"default\",\"square\",\"skull\"]}");
        CustomBallScreen screen = openEditor(false);
        // The third radius option is stored as RadiusUpgrade.FOUR, as checked after building.
        Play.tap(activity, screen.radiusSelector.children.get(2));
        Play.tap(activity, screen.speedSelector.children.get(2));
        choose(screen.skinButtons, BallType.SKULL);
        choose(screen.skill1Buttons, BallSkill.DOUBLE_BOUNCE);
        // Once DOUBLE_BOUNCE is the first skill, only its second-skill button is disabled, so the
        // same skill can't be taken twice.
        for (Map.Entry<SelectableButton, Enum> entry : screen.skill2Buttons.entrySet()) {
            assertEquals(entry.getValue() == BallSkill.DOUBLE_BOUNCE, entry.getKey().isDisabled);
        }
        // The drag goes up from y 300 to 100, and 30 frames let it settle before the second skill
        // is chosen.
        Play.touch(activity, MotionEvent.ACTION_DOWN, 160, 300);
        Play.touch(activity, MotionEvent.ACTION_MOVE, 160, 100);
        Play.touch(activity, MotionEvent.ACTION_UP, 160, 100);
        Play.frames(30);
        choose(screen.skill2Buttons, BallSkill.SKULL_CRASHER);
        // A price of 1885 taken from 2000 stars leaves the 115 checked after building.
        assertEquals("1885", screen.priceLabel.text);
        Play.tap(activity, screen.buildButton);
        BallSpecs built = new SaveData().data.getCustomBallSpecs();
        assertEquals(115, new SaveData().data.getStars());
        assertEquals(BallType.SKULL, built.getSkin());
        assertEquals(RadiusUpgrade.FOUR, built.getRadiusUpgrade());
        assertEquals(BallSkill.SKULL_CRASHER, built.getSkill2());
        Play.frames(2);
        // Using the ball returns to the menu and stores CUSTOM as the ball type.
        Play.tap(activity, screen.useButton.button);
        Play.frames(2);
        assertTrue(Play.game(activity).getScreen() instanceof MainMenuScreen);
        assertEquals(BallType.CUSTOM, new SaveData().data.getBallType());
    }

    @Test
    public void savedCustomBallIsKeptAndResetRefundsIt() {
        Play.settings("{\"stars\":{\"total\":100,\"firstValue\":33,\"secondValue\":67},\"ballType\":\"custom\","
                + "\"customBallSpecs\":{\"ballType\":\"custom\",\"skill1\":\"skull\",\"skill2\":\"none\","
                + "\"radiusUpgrade\":\"3\",\"speedUpgrade\":\"1\",\"price\":300,\"title\":\"Custom Ball\",\"skin\":\"skull\"}}");
        CustomBallScreen screen = openEditor(true);
        // The stored skill1 value "skull" is read back as SKULL_CRASHER in the preview.
        assertEquals(BallSkill.SKULL_CRASHER, screen.ballPreview.specs.getSkill1());
        // Reset refunds the stored price, 100 + 300 = 400 stars. It also clears the specs, falls
        // back to the DEFAULT ball and resets the editor's first skill to NONE.
        Play.tap(activity, screen.resetButton.button);
        SaveData saved = new SaveData();
        assertEquals(400, saved.data.getStars());
        assertNull(saved.data.getCustomBallSpecs());
        assertEquals(BallType.DEFAULT, saved.data.getBallType());
        assertEquals(BallSkill.NONE, screen.editor.skill1);
    }
}
