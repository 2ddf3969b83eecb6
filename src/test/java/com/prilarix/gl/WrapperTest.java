/*
 * Robolectric tests of the ad wrapper around the game: the mmActivity start screen, the mmGridview
 * page, exit and rate dialogs from mmActivity, myAdRateExit and myRateExit, and the ads and
 * service that AndroidLauncher sets up. Ads are InterstitialAd objects driven by simulateLoaded
 * and simulateClosed and gathered in a static instances list. Tests change static wrapper flags,
 * which are put back after each test. Dialog buttons are pressed on the latest AlertDialog, then
 * the main looper is drained so the click handlers' posted work runs before the asserts.
 */
package com.prilarix.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.fennorio.onemorebrick.AndroidLauncher;
import com.fennorio.onemorebrick.Play;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prilarix.RateJar.DownPhoto;
import com.pro.keycode.allcode;

import isTop.isShowDoudong;
import isTop.isShowMutile;
import isTop.isTop;
import isTop.isyc;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The ad wrapper: start screen, more-games page, exit and rate dialogs, and its ads around the game. */
@RunWith(RobolectricTestRunner.class)
public class WrapperTest {
    /**
     * Store page that the rate buttons are expected to open.
     */
    private static final Uri STORE_PAGE = Uri.parse("market://details?id=com.xvgames.ballsbounce");

    @Before
    public void forgetAds() {
        // The list is static and would keep ads from earlier tests; clearing it lets index 0 mean
        // the launch ad of the current test.
        InterstitialAd.instances.clear();
    }

    @After
    public void resetFlags() {
        // Restores the static flags tests change, so one test's settings never leak into the next.
        isTop.top = false;
        isTop.right = "C";
        isShowDoudong.show = true;
        isyc.delayed = false;
        isShowMutile.canCounts = false;
        isShowMutile.counts = 1;
        DownPhoto.games.clear();
    }

    private static mmActivity launcher() {
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(mmActivity.class).setup().get();
    }

    private static AndroidLauncher game() {
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    private static void press(int button) {
        // Runs tasks queued on the main looper so started activities and finishes happen before
        // the asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startButtonShowsTheLoadedInterstitialThenOpensTheGame() {
        mmActivity activity = launcher();
        activity.interstitial.simulateLoaded();
        activity.imgFloat.performClick();
        assertTrue(activity.interstitial.showing);
        // While the loaded ad shows, the game is not started; it starts only once the ad closes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.interstitial.simulateClosed();
        assertEquals(AndroidLauncher.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void giftButtonOpensThePromotedGames() {
        DownPhoto.games.add("com.example.bricks");
        mmActivity activity = launcher();
        // One promoted game makes the gift row visible and its counter read "1".
        assertEquals(View.VISIBLE, activity.rly3.getVisibility());
        assertEquals("1", activity.tx2.getText().toString());
        activity.rly3.getChildAt(0).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        // Starts the page with the intent the gift tap produced; its grid is the content view's
        // first child, and tapping an item opens that package's store page.
        mmGridview page = Robolectric.buildActivity(mmGridview.class, more).setup().get();
        GridView grid = (GridView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("com.example.bricks", grid.getAdapter().getItem(0));
        grid.performItemClick(null, 0, 0);
        assertEquals(Uri.parse("market://details?id=com.example.bricks"), shadowOf(page).getNextStartedActivity().getData());
    }

    @Test
    public void backWithoutExitAdAsksForARatingAndRateOpensTheStore() {
        mmActivity activity = launcher();
        // With no exit ad loaded, back goes straight to the rating dialog; the negative button
        // opens the store and finishes.
        Play.back(activity);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsTheExitAdThenTheRatingAndLaterFinishes() {
        mmActivity activity = launcher();
        // A loaded exit ad shows first and the rating dialog follows only after it closes; the
        // positive button finishes without opening anything.
        activity.interstitialExit.simulateLoaded();
        Play.back(activity);
        assertTrue(activity.interstitialExit.showing);
        activity.interstitialExit.simulateClosed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gameShowsTheLaunchInterstitialAndTheBannerWhereIsTopSays() {
        // Top and "L" place the banner, the content view's second child, at the top left, with the
        // unit id from allcode.getbr().
        isTop.top = true;
        isTop.right = "L";
        AndroidLauncher activity = game();
        InterstitialAd launch = InterstitialAd.instances.get(0);
        launch.simulateLoaded();
        assertTrue(launch.showing);
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        assertEquals(Gravity.TOP | Gravity.LEFT, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(allcode.getbr(), ((AdView) banner.getChildAt(0)).adUnitId);
    }

    @Test
    public void delayedLaunchInterstitialShowsFourSecondsAfterTheStart() {
        isyc.delayed = true;
        game();
        InterstitialAd launch = InterstitialAd.instances.get(0);
        launch.simulateLoaded();
        assertFalse(launch.showing);
        // The loaded launch ad waits until 4 seconds of main looper time have passed.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(launch.showing);
    }

    @Test
    public void gameBindsTheFloatServiceWhenTheWrapperSaysSo() {
        AndroidLauncher activity = game();
        // The launch binds one service; setFloatView with show turned off adds no second binding.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        isShowDoudong.show = false;
        glmob.setFloatView(activity);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    @Test
    public void showAdShowsEveryNthInterstitialCountedFromTheLaunch() {
        SharedPreferences counts = RuntimeEnvironment.getApplication().getSharedPreferences("ADCOUNTS", Context.MODE_PRIVATE);
        // Index 1 is the ad ShowAd uses; with the stored count at 7 and counts set to 2, the first
        // ShowAd shows it, the second does not and leaves the count at 2, and showNoThreadintAD
        // still shows it.
        counts.edit().putInt("HASCOUNTS", 7).commit();
        game();
        InterstitialAd ad = InterstitialAd.instances.get(1);
        isShowMutile.canCounts = true;
        isShowMutile.counts = 2;
        ad.simulateLoaded();
        myAd.ShowAd();
        assertTrue(ad.showing);
        ad.simulateClosed();
        ad.simulateLoaded();
        myAd.ShowAd();
        assertFalse(ad.showing);
        assertEquals(2, counts.getInt("HASCOUNTS", 0));
        glmob.showNoThreadintAD();
        assertTrue(ad.showing);
    }

    @Test
    public void myAdRateExitShowsTheExitAdThenTheRatingAndLaterFinishes() {
        mmActivity host = launcher();
        // InitAd ties the exit ad and its dialogs to the given host activity.
        myAdRateExit.InitAd(host);
        myAdRateExit.interstitialExit.simulateLoaded();
        myAdRateExit.ShowExitAd();
        assertTrue(myAdRateExit.interstitialExit.showing);
        myAdRateExit.interstitialExit.simulateClosed();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(host.isFinishing());
    }

    @Test
    public void myRateExitAsksForARatingAndRateOpensTheStore() {
        mmActivity host = launcher();
        myRateExit.ShowExitAd(host);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(STORE_PAGE, shadowOf(host).getNextStartedActivity().getData());
        assertTrue(host.isFinishing());
    }

    @Test
    public void showExitDialogHoldsTheGivenViewFullScreen() {
        mmActivity host = launcher();
        TextView view = new TextView(host);
        // The dialog comes back unshown; once shown, the given view sits in its window and the
        // window is full screen.
        AlertDialog dialog = mmActivity.ShowExitDialog(host, view);
        dialog.show();
        assertSame(dialog.getWindow().getDecorView(), view.getRootView());
        assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }
}
