/*
 * Drives the main menu through Play: each test first opens the settings panel, which also sets the
 * activity and menu fields, then taps rows and buttons found by their label text. Results are
 * checked in stored settings read through a new SaveData, in the purchase and achievement
 * services, in intents started from the credits, and in what the back key closes, in order.
 */
package com.fennorio.onemorebrick.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.fennorio.onemorebrick.AndroidLauncher;
import com.fennorio.onemorebrick.OneMoreBrickGame;
import com.fennorio.onemorebrick.Play;
import com.fennorio.onemorebrick.iap.AndroidIapService;
import com.fennorio.onemorebrick.serialization.SaveData;
import com.fennorio.onemorebrick.ui.TextBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

/** The main menu, its settings panel, the credits and the exit confirmation. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private AndroidLauncher activity;
    private MainMenuScreen menu;

    private OptionsPanel openSettings() {
        activity = Play.start(MainMenuScreen.class);
        menu = (MainMenuScreen) Play.game(activity).getScreen();
        Play.frames(1);
        // The label's parent is its TextBox, whose button is tapped; the label text must match
        // exactly or the lookup fails.
        Play.tap(activity, ((TextBox) Play.label(menu.stage.root, "Settings").parent).button);
        return menu.settingsDialog;
    }

    private void tapRow(OptionsPanel panel, String text) {
        // Rows are found by their label, whose parent must be an OptionRow.
        Play.tap(activity, ((OptionsPanel.OptionRow) Play.label(panel, text).parent).button);
    }

    @Test
    public void soundAndInvertToggleAndCloseSaves() {
        OptionsPanel panel = openSettings();
        assertNotNull(Play.label(menu.stage.root, "No Checkpoint"));
        assertEquals("Version 1.0", panel.versionLabel.text);
        final int[] clicks = {0};
        // The click sound becomes a counter; two taps give one click because the invert tap comes
        // after sound is switched off.
        Play.game(activity).assetStore.clickSound = () -> ++clicks[0];
        Play.tap(activity, panel.soundButton);
        Play.tap(activity, panel.invertButton);
        assertEquals(1, clicks[0]);
        assertEquals("Invert Controls ON", panel.invertLabel.text);
        // Before the panel closes the stored settings still have sound on; the changes are written
        // when the panel is closed.
        assertTrue(new SaveData().data.isSound());
        Play.tap(activity, panel.closeButton);
        assertFalse(panel.visible);
        assertFalse(new SaveData().data.isSound());
        assertTrue(new SaveData().data.isInvertControls());
    }

    @Test
    public void removeAdsAndAchievementsReachTheirServices() {
        OptionsPanel panel = openSettings();
        OneMoreBrickGame game = Play.game(activity);
        // No "Restore Purchases" row is shown.
        assertNull(Play.label(panel, "Restore Purchases"));
        tapRow(panel, "Remove Ads (Forced only)");
        ((AndroidIapService) game.storeView).completePurchase();
        assertTrue(new SaveData().data.isAdsRemoved());
        assertFalse(game.achievementGateway.isSignedIn());
        tapRow(panel, "Achievements");
        assertTrue(game.achievementGateway.isSignedIn());
    }

    @Test
    public void aboutShowsCreditsWhoseLinksOpen() {
        OptionsPanel panel = openSettings();
        tapRow(panel, "About");
        assertTrue(menu.creditsScreen.visible);
        // The credits table's last child is the social row; its first three buttons each start an
        // ACTION_VIEW intent, and the set compares their addresses in any order.
        Table socialRow = (Table) menu.creditsScreen.table.children.get(menu.creditsScreen.table.children.size - 1);
        Set<String> opened = new HashSet<>();
        for (int index = 0; index < 3; index++) {
            Play.tap(activity, socialRow.children.get(index));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            opened.add(intent.getDataString());
        }
        assertEquals(Set.of("https://facebook.example/examplestudio", "https://twitter.example/ExampleStudio",
                "https://youtube.example/examplestudio"), opened);
    }

    @Test
    public void backClosesCreditsThenSettingsThenConfirmsExit() {
        OptionsPanel panel = openSettings();
        tapRow(panel, "About");
        // Back closes the innermost layer first: credits, then the settings panel, then it asks to
        // exit.
        Play.back(activity);
        assertFalse(menu.creditsScreen.visible);
        assertTrue(panel.visible);
        Play.back(activity);
        assertFalse(panel.visible);
        Play.back(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(activity.isFinishing());
        // Confirming the dialog finishes the activity two frames later.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Play.frames(2);
        assertTrue(activity.isFinishing());
    }
}
