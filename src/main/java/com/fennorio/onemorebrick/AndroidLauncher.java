/*
 * Android entry activity that builds the platform services, passes them into the game, and stacks
 * the game view and the ad banner in one layout. After the content is set, it starts banner
 * loading, the ad-network service, analytics and the static ad helper calls. Lifecycle callbacks
 * forward to the banner (pause, resume, destroy), analytics (start, stop) and the purchase service
 * (dispose). Activity results go to the purchase manager first, and reach super and analytics only
 * when it does not handle them.
 */
package com.fennorio.onemorebrick;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.prilarix.gl.glmob;
import com.prilarix.gl.myAd;
import com.fennorio.onemorebrick.ads.AdBannerView;
import com.fennorio.onemorebrick.iap.AndroidIapService;
import com.fennorio.onemorebrick.platform.PlatformServices;
import com.fennorio.onemorebrick.android.AppVersionProvider;
import com.xvgames.ballsbounce.R;

public class AndroidLauncher extends AndroidApplication {

    private com.fennorio.onemorebrick.iap.IapService iapService;
    private com.fennorio.onemorebrick.ads.AdBanner adBanner;
    private com.fennorio.onemorebrick.heyzap.HeyzapService heyzap;
    private com.fennorio.onemorebrick.platform.PlatformListener platformListener;
    private com.fennorio.onemorebrick.analytics.Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iapService = new AndroidIapService(this);
        adBanner = new AdBannerView(this,
                getString(R.string.admob_app_id),
                getString(R.string.admob_ad_unit));
        heyzap = new com.fennorio.onemorebrick.heyzap.AndroidHeyzapService(this);

        platformListener = new PlatformServices(this);
        analytics = new com.fennorio.onemorebrick.analytics.AndroidAnalytics(this);

        //Start the game
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Keeps the screen awake during play, hides the system bars, and turns off the
        // accelerometer and compass.
        config.useWakelock = true;
        config.useImmersiveMode = true;
        config.useAccelerometer = false;
        config.useCompass = false;


        // The same ad-network service object fills two constructor parameters.
        final OneMoreBrickGame gameInstance = new OneMoreBrickGame(iapService, analytics, adBanner, heyzap, heyzap,
                platformListener,
                new com.fennorio.onemorebrick.sharing.ScoreScreenshotSharer(this),
                new AppVersionProvider(this),
                new com.fennorio.onemorebrick.device.DeviceHelper(this),
                new com.fennorio.onemorebrick.dialog.DialogHelper(this)
        );
        RelativeLayout layout = new RelativeLayout(this);

        //Remove title and status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flag is set and force-not-fullscreen cleared so the status bar stays
        // hidden; the title request above must come before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


        // libGDX creates its rendering view here and starts the game with the given config.
        View gameView = initializeForView(gameInstance, config);
        View adBannerView = adBanner.getView();

        // The banner is added after the game view, so RelativeLayout draws it on top of the game.
        layout.addView(gameView);
        layout.addView(adBannerView);

        setContentView(layout);

        platformListener.onMenuShown();
        adBanner.loadAd();
        adBanner.refresh();

        heyzap.start(getString(R.string.heyzap_publisher_id));
        analytics.initialize();

        // These static helpers each receive the activity after its content view has been set.
        myAd.InitCount(this);
        glmob.setFloatView(this);
        glmob.interfaceGlMob(this);
        glmob.interfaceGlMobBN(this);
        myAd.InitAd(this);

    }

    @Override
    protected void onStart() {
        Gdx.app.log("OneMoreBrick:", "onStart()");
        super.onStart();
        analytics.onStart(this);
    }

    @Override
    protected void onStop() {
        Gdx.app.log("OneMoreBrick:", "onStop()");
        analytics.onStop();
        super.onStop();
    }

    @Override
    protected void onPause() {
        // The banner pauses before the superclass pauses, and in onResume it resumes only after
        // the superclass resumes.
        adBanner.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adBanner.resume();
    }

    @Override
    protected void onDestroy() {
        iapService.dispose();
        adBanner.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The null check covers a service with no purchase manager; when the manager handles the
        // result, both super and analytics are skipped.
        if (iapService.getPurchaseManager() != null &&
                iapService.getPurchaseManager().handleActivityResult(requestCode, resultCode, data)) {
            Gdx.app.log("OneMoreBrick:", "onActivityResult handled by IAP");
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            analytics.onActivityResult(requestCode, resultCode);
        }
    }

}
