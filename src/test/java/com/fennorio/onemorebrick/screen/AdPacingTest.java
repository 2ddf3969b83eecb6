/*
 * Checks when AdScheduler allows ads, moving Robolectric's clock forward with pass instead of
 * waiting. A results interstitial needs five minutes since the last one and is blocked for good
 * once the ad removal is settled. The rewarded video starts fetching ten seconds after start, and
 * the paced check waits longer than the unpaced one. Ads are marked loaded by hand through the
 * service's load methods, so each check sees a ready ad.
 */
package com.fennorio.onemorebrick.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.badlogic.gdx.utils.ObjectMap;
import com.fennorio.onemorebrick.AdScheduler;
import com.fennorio.onemorebrick.GameController;
import com.fennorio.onemorebrick.OneMoreBrickGame;
import com.fennorio.onemorebrick.Play;
import com.fennorio.onemorebrick.heyzap.AndroidHeyzapService;
import com.fennorio.onemorebrick.iap.AndroidIapService;
import com.fennorio.onemorebrick.services.results.PageId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

/** Ad pacing; AdScheduler's clock is Robolectric's here, so the test can let minutes pass. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.fennorio.onemorebrick.AdScheduler")
public class AdPacingTest {

    private static void pass(int seconds) {
        // 1000L keeps the multiplication in long arithmetic, so large second counts can't overflow
        // int.
        SystemClock.setCurrentTimeMillis(ShadowSystem.currentTimeMillis() + seconds * 1000L);
    }

    @Test
    public void resultsInterstitialAtMostEveryFiveMinutesAndNeverOnceAdsRemoved() {
        OneMoreBrickGame game = Play.game(Play.start(MainMenuScreen.class));
        ObjectMap<EndOption, Object> newGame = new ObjectMap<EndOption, Object>();
        newGame.put(EndOption.RESUME_GAME, false);
        game.showScreenWithData(ScreenType.GAMEPLAY, newGame);
        Play.frames(2);
        GameController.GameListener results = ((GameplayScreen) game.getScreen()).gameController.listener;
        AndroidHeyzapService heyzap = (AndroidHeyzapService) game.adScheduler.provider;
        heyzap.loadInterstitial();
        // The first results right after start show nothing. After 300 s the loaded interstitial is
        // shown on the RESULTS page.
        results.showLevelEnd(3);
        assertNull(heyzap.shownPage);
        pass(300);
        results.showLevelEnd(3);
        assertEquals(PageId.RESULTS, heyzap.shownPage);
        heyzap.shownPage = null;
        heyzap.loadInterstitial();
        // 240 s after the shown ad is too soon. 61 s more makes 301 s, past five minutes, yet no
        // ad appears once the removal is settled.
        pass(240);
        results.showLevelEnd(3);
        assertNull(heyzap.shownPage);
        pass(61);
        game.storeView.removeAds();
        ((AndroidIapService) game.storeView).completePurchase();
        results.showLevelEnd(3);
        assertNull(heyzap.shownPage);
    }

    @Test
    public void rewardedVideoIsCachedTenSecondsAfterLoadingAndPaced() {
        OneMoreBrickGame game = Play.game(Play.start(MainMenuScreen.class));
        AdScheduler ads = game.adScheduler;
        AndroidHeyzapService heyzap = (AndroidHeyzapService) ads.rewardedVideo;
        assertFalse(heyzap.fetching);
        pass(10);
        Play.frames(1);
        assertTrue(heyzap.fetching);
        heyzap.loadVideo();
        // Right after loading, the unpaced check passes but the paced one fails until 170 s more
        // have passed, 180 s since start.
        assertTrue(ads.canShowAd(false));
        assertFalse(ads.canShowAd(true));
        pass(170);
        assertTrue(ads.canShowAd(true));
        ads.showRewardedVideo(true);
        heyzap.open();
        heyzap.loadVideo();
        // After one video is shown and another loaded, the paced check is still false at 439 s and
        // true by 441 s.
        pass(439);
        assertFalse(ads.canShowAd(true));
        pass(2);
        assertTrue(ads.canShowAd(true));
    }
}
