/*
 * Drives the balls screen with taps from the main menu, with stars and unlocked balls seeded
 * through Play.settings before start. Buying and selecting are checked in a new SaveData and in
 * the screen's labels. Star packs show prices delivered to AndroidIapService and pay only after
 * completePurchase. Unseeded settings hold 50 stars, which both the locked-ball test and the shop
 * test rely on.
 */
package com.fennorio.onemorebrick.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennorio.onemorebrick.AndroidLauncher;
import com.fennorio.onemorebrick.Play;
import com.fennorio.onemorebrick.iap.AndroidIapService;
import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.StarPack;
import com.fennorio.onemorebrick.serialization.SaveData;
import com.fennorio.onemorebrick.ui.TextBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The balls screen: carousel, buying and selecting a ball, the star shop. */
@RunWith(RobolectricTestRunner.class)
public class BallsTest {

    private AndroidLauncher activity;

    private BallSelectScreen openBalls() {
        // Reuses an activity the test has already started, so prices delivered to its store reach
        // the screen. Otherwise it starts a new one.
        activity = activity != null ? activity : Play.start(MainMenuScreen.class);
        MainMenuScreen menu = (MainMenuScreen) Play.game(activity).getScreen();
        Play.frames(1);
        Play.tap(activity, ((TextBox) Play.label(menu.stage.root, "Balls").parent).button);
        Play.frames(2);
        return (BallSelectScreen) Play.game(activity).getScreen();
    }

    /** Taps the carousel item of the ball type and lets the carousel settle on it. */
    private void pick(BallSelectScreen screen, BallType type) {
        Play.tap(activity, screen.ballCarousel.items.get(type.ordinal()));
        Play.frames(30);
        assertEquals(type, screen.ballCarousel.getSelectedItem().specs.getBallType());
    }

    @Test
    public void lockedBallShowsItsStatsAndCannotBeBoughtWithTooFewStars() {
        BallSelectScreen screen = openBalls();
        // The carousel has one item per BallType, which is why pick can take items by ordinal.
        assertEquals(BallType.values().length, screen.ballCarousel.items.size);
        pick(screen, BallType.SQUARE);
        assertEquals("Bounce Ball", screen.titleLabel.text);
        assertEquals("15cm", screen.radiusLabel.text);
        assertTrue(screen.lockCell.actor.visible);
        // With the default 50 stars the buy button is disabled, and tapping it anyway spends
        // nothing.
        assertTrue(screen.buyButton.isDisabled);
        Play.tap(activity, screen.buyButton);
        assertEquals(50, new SaveData().data.getStars());
    }

    @Test
    public void buyingTheSixthBallPaysUnlocksCollectorAndSelectsIt() {
        // Five balls are unlocked, so buying SQUARE makes six and earns COLLECTOR. 600 stars
        // leaving 100 means SQUARE costs 500.
        Play.settings("{\"stars\":{\"total\":600,\"firstValue\":200,\"secondValue\":400},"
                + "\"unlockedBallTypes\":[\"default\",\"cross\",\"time\",\"star\",\"heart\"]}");
        BallSelectScreen screen = openBalls();
        pick(screen, BallType.SQUARE);
        Play.tap(activity, screen.buyButton);
        SaveData saved = new SaveData();
        assertEquals(100, saved.data.getStars());
        assertTrue(saved.isBallUnlocked(BallType.SQUARE));
        assertTrue(saved.hasAchievement(AppstoreAchievementDefinition.COLLECTOR));
        assertEquals("100", screen.starsLabel.text);
        Play.frames(40);
        Play.tap(activity, screen.selectBallButton);
        Play.frames(2);
        assertTrue(Play.game(activity).getScreen() instanceof MainMenuScreen);
        assertEquals(BallType.SQUARE, new SaveData().data.getBallType());
    }

    @Test
    public void starPackShowsItsPriceAndPaysOnlyWhenPurchased() {
        activity = Play.start(MainMenuScreen.class);
        AndroidIapService iap = (AndroidIapService) Play.game(activity).storeView;
        // Prices are delivered before the screen opens, so the shop buttons show them and the
        // medium pack can be found by its "$2.99" label.
        iap.deliverPrices(Map.of(StarPack.SMALL_PACK, "$0.99", StarPack.MEDIUM_PACK, "$2.99", StarPack.BIG_PACK, "$6.99"));
        BallSelectScreen screen = openBalls();
        Play.tap(activity, ((TextBox) Play.label(screen.stage.root, "Shop").parent).button);
        Play.frames(20);
        Play.tap(activity, ((TextBox) Play.label(screen.bottomPanel, "$2.99").parent).button);
        // The tap only starts the purchase: pendingSku holds the pack's id and stars stay at 50.
        // completePurchase then adds 400, giving 450 stored and shown.
        assertEquals(StarPack.MEDIUM_PACK.getIapId(), iap.pendingSku);
        assertEquals(50, new SaveData().data.getStars());
        iap.completePurchase();
        assertEquals(450, new SaveData().data.getStars());
        assertEquals("450", screen.starsLabel.text);
    }
}
