/*
 * Drives each platform service through the running game instead of calling it alone. Play.start
 * opens the launcher activity on the menu screen, Play.game returns the game object, and each test
 * calls a service the way the game does and then checks the Android side. Stored results are read
 * back through a new SaveData or through shared preferences, so the checks cover what was written.
 * Purchases are settled with completePurchase or an onActivityResult call, and sign-in by passing
 * the sign-in request code to onActivityResult.
 */
package com.fennorio.onemorebrick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.utils.ObjectMap;
import com.fennorio.onemorebrick.analytics.AndroidAnalytics;
import com.fennorio.onemorebrick.iap.AndroidIapService;
import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.StarPack;
import com.fennorio.onemorebrick.platform.gameover.GameOverListener;
import com.fennorio.onemorebrick.platform.gameover.GameOverListener.ContinueOption;
import com.fennorio.onemorebrick.platform.gameover.GameOverListener.GameOverAction;
import com.fennorio.onemorebrick.screen.MainMenuScreen;
import com.fennorio.onemorebrick.serialization.SaveData;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/** The platform services as the game calls them: banner, billing, achievements, share, rate, analytics. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void bannerFollowsTheScreensAndStaysHiddenOnceAdsAreRemoved() {
        AndroidLauncher activity = Play.start(MainMenuScreen.class);
        OneMoreBrickGame game = Play.game(activity);
        // The banner is the second child of the view that holds the game view. A non-null request
        // shows an ad was already requested when the activity started.
        AdView banner = (AdView) ((ViewGroup) Play.gameView(activity).getParent()).getChildAt(1);
        assertNotNull(banner.request);
        game.adScheduler.showBanner(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        game.adScheduler.showBanner(false);
        assertEquals(View.GONE, banner.getVisibility());
        game.adScheduler.showBanner(true);
        // removeAds starts the purchase and completePurchase settles it. From then on the banner
        // stays gone, even when the game asks to show it again.
        game.storeView.removeAds();
        ((AndroidIapService) game.storeView).completePurchase();
        assertEquals(View.GONE, banner.getVisibility());
        game.adScheduler.showBanner(true);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void purchasesReachTheGameAndAreSavedOnlyWhenPaid() {
        AndroidLauncher activity = Play.start(MainMenuScreen.class);
        OneMoreBrickGame game = Play.game(activity);
        AndroidIapService store = (AndroidIapService) game.storeView;
        int stars = game.saveData.data.getStars();
        // Prices delivered by the store must reach the saved data, which a new SaveData reads back
        // here.
        store.deliverPrices(Collections.singletonMap(StarPack.SMALL_PACK, "0,99 €"));
        assertEquals("0,99 €", new SaveData().data.getStarPackPrices().get(StarPack.SMALL_PACK));
        store.purchase(StarPack.MEDIUM_PACK);
        // A cancelled result for the purchase request must leave the stored stars unchanged.
        activity.onActivityResult(AndroidIapService.PURCHASE_REQUEST, Activity.RESULT_CANCELED, null);
        assertEquals(stars, new SaveData().data.getStars());
        store.purchase(StarPack.MEDIUM_PACK);
        activity.onActivityResult(AndroidIapService.PURCHASE_REQUEST, Activity.RESULT_OK, null);
        store.removeAds();
        store.completePurchase();
        SaveData saved = new SaveData();
        // The medium pack adds 400 stars to whatever was stored before the purchase.
        assertEquals(stars + 400, saved.data.getStars());
        assertTrue(saved.data.isAdsRemoved());
        // the flag is lost (data cleared); restore finds the owned purchase again
        game.saveData.setAdsRemoved(false);
        game.saveData.save();
        store.restore();
        assertTrue(new SaveData().data.isAdsRemoved());
    }

    @Test
    public void achievementsWaitInTheOutboxUntilSignInAndAreShownOnRequest() {
        AndroidLauncher activity = Play.start(MainMenuScreen.class);
        OneMoreBrickGame game = Play.game(activity);
        AndroidAnalytics playGames = ReflectionHelpers.getField(activity, "analytics");
        // Before sign-in, the unlock is kept as a true flag under the achievement's key and the
        // progress as a non-empty "lb" entry in the outbox preferences. Nothing reaches the games
        // service yet.
        game.achievementGateway.unlock(AppstoreAchievementDefinition.AMATEUR);
        game.achievementGateway.setProgress(57);
        SharedPreferences outbox = activity.getSharedPreferences("omboutbox", Context.MODE_PRIVATE);
        assertTrue(outbox.getBoolean("omb_amateur", false));
        assertNotEquals("", outbox.getString("lb", ""));
        assertTrue(playGames.unlocked.isEmpty());

        // A successful sign-in result flushes the outbox: AMATEUR is unlocked, score 57 is
        // submitted and every outbox entry is removed.
        activity.onActivityResult(AndroidAnalytics.RC_SIGN_IN, Activity.RESULT_OK, null);
        assertEquals(EnumSet.of(AppstoreAchievementDefinition.AMATEUR), playGames.unlocked);
        assertEquals(57, playGames.leaderboardScore);
        assertTrue(outbox.getAll().isEmpty());
        // showAchievements opens the achievements page and loadNext opens the leaderboard page.
        game.achievementGateway.showAchievements();
        assertEquals("achievements", playGames.shownPage);
        game.achievementGateway.loadNext();
        assertEquals("leaderboard", playGames.shownPage);
    }

    @Test
    public void shareWritesTheScreenshotAndOpensTheChooser() {
        AndroidLauncher activity = Play.start(MainMenuScreen.class);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Sharing score 42 starts one chooser intent. It wraps a send intent that carries the text
        // and the screenshot as a stream through the app's file provider, and the screenshot file
        // must exist and be non-empty.
        Play.game(activity).shareScoreListener.shareScore(42);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Just scored 42 on One More Brick!", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("content://com.xvgames.ballsbounce.fileprovider/screenshots/screenshot.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(activity.getFilesDir(), "screenshots/screenshot.png").length() > 0);
    }

    @Test
    public void tenthStartOpensTheStorePageToRate() {
        // Stored settings with nine startups make this start the tenth, which opens the store page
        // at once. commit writes synchronously, so the count is in place before the activity reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("onemorebrick", Context.MODE_PRIVATE).edit()
                .putString("settings", "{\"startups\":9}").commit();
        AndroidLauncher activity = Play.start(MainMenuScreen.class);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.xvgames.ballsbounce"), rate.getData());
        // without a store app nothing opens and the game goes on
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Play.game(activity).callback.onComplete();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachEventReachesTheAnalytics() {
        // This FirebaseAnalytics exposes a list of recorded events. The list is cleared first, so
        // only events from this test are counted.
        com.google.firebase.analytics.FirebaseAnalytics firebase = com.google.firebase.analytics.FirebaseAnalytics.getInstance(null);
        firebase.events.clear();
        GameOverListener events = Play.game(Play.start(MainMenuScreen.class)).gameOverListener;
        events.showDialog(12, "CLASSIC");
        events.selectContinue(ContinueOption.CONTINUE_AD, 12);
        ObjectMap<GameOverAction, Boolean> options = new ObjectMap<GameOverAction, Boolean>();
        options.put(GameOverAction.SHARE, true);
        events.showPurchases(options);
        events.selectBall(BallType.values()[1]);
        List<String> names = new ArrayList<String>();
        for (android.util.Pair<String, android.os.Bundle> event : firebase.events) {
            names.add(event.first);
        }
        // menu_shown comes from opening the menu, then one event follows per call in order. The
        // second event, game_over, carries score 12.
        assertEquals(Arrays.asList("menu_shown", "game_over", "continue_ad", "end_option", "ball_unlocked"), names);
        assertEquals(12, firebase.events.get(1).second.getInt("score"));
    }
}
