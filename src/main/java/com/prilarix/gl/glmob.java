/*
 * Static helpers that load and show AdMob interstitials and banners for the Activity passed in
 * most recently, which they store in untill.act. Two interstitials are kept. The one loaded by
 * intAdGlMob is shown on demand through showintAD, which also advances the "HASCOUNTS" preference
 * counter that myAd reads. The launch one loaded by interfaceGlMob shows itself, either when it
 * loads or after a four-second delay, depending on isyc. interfaceGlMobBN lays a banner over the
 * current content, and setFloatView binds floatService only after the time returned by settime has
 * passed.
 */
package com.prilarix.gl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prilarix.RateJar.floatService;
import com.prilarix.RateJar.untill;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lorrarel.settime;
import com.pro.keycode.allcode;

import isTop.isShowDoudong;
import isTop.isTop;
import isTop.isyc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class glmob {

	/**
	 * Set by intAd; showintAD and showNoThreadintAD dereference it, so intAdGlMob must run before
	 * either of them.
	 */
	private static InterstitialAd interstitial;
	/**
	 * Set by setgoogleInter so that the delayed check in showAD can reach the launch ad.
	 */
	private static InterstitialAd launchInterstitial;

	public static void interfaceGlMob(Activity context) {
		untill.act = context;
		setgoogleInter(context);
	}
	
	public static void intAdGlMob(Activity context) {
		intAd(context);
	}

	private static void intAd(Activity context){
		untill.act = context;
		// Each call builds a new ad and points the field at it, and a fresh load is requested
		// every time.
		interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(allcode.getcp());
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("4AE9BF300AFC6725EF3AB0AB14703641").build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				Log.v("1111111111", "onAdLoadedonAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.v("1111111111",
						"onAdFailedToLoadonAdFailedToLoad");
			}
		});
	}
	public static void showintAD() {
		// The counter is advanced only when an ad is ready, so a call that finds nothing loaded
		// leaves it unchanged and myAd.ShowAd tries again on its next call. Past 100000000 it
		// wraps: mCount is reset to 0 and 1 is stored.
		SharedPreferences sp = untill.act.getApplicationContext()
				.getSharedPreferences("ADCOUNTS", Context.MODE_PRIVATE);
		int mCount = 0;
		mCount = sp.getInt("HASCOUNTS", 0);
		if (interstitial.isLoaded()) {
			if (mCount + 1 > 100000000) {
				mCount = 0;
			}
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("HASCOUNTS", mCount + 1);
			editor.commit();
		}
		
		// show must run on the UI thread, and the loaded state is checked again there before
		// showing.
		untill.act.runOnUiThread(new Runnable() {
			public void run() {
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
	}

	/**
	 * The caller must already be on the UI thread; unlike showintAD, this does not touch the
	 * counter.
	 */
	public static void showNoThreadintAD() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	public static void setFloatView(Activity context) {
		untill.act = context;
		isShowDoudong gt = new isShowDoudong();
		// Nothing else in this method runs unless isShowDoudong allows it.
		if (!gt.getisShowDoudong()) {
			return;
		}
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			settime settime1 = new settime();
			
			// A time string that fails to parse raises ParseException, which is ignored, so the
			// service is not bound.
			Date date1 = sDateFormat.parse(settime1.getsettime());
			Date date2 = new Date();
			
			if (date2.after(date1)) {
				Intent intent = new Intent(context.getApplicationContext(),
						floatService.class);
				// BIND_AUTO_CREATE creates floatService if it is not running; the connection
				// callbacks below are empty, so the returned binder is not used here.
				context.bindService(intent, myLocalServiceConnection,
						Context.BIND_AUTO_CREATE);
			}
		} catch (ParseException e) {

		}
	}

	private static ServiceConnection myLocalServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	@SuppressWarnings("deprecation")
	public static void interfaceGlMobBN(Activity context) {
		isTop gisTop = new isTop();

		setadview(context, gisTop.GetisTop());
	}

	private static void setgoogleInter(Activity context) {

		// The final local lets the listener show this exact ad, while the static field gives
		// showAD the same object.
		final InterstitialAd interstitial = new InterstitialAd(context);
		launchInterstitial = interstitial;
		interstitial.setAdUnitId(allcode.getcp());

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("4AE9BF300AFC6725EF3AB0AB14703641").build();
		

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				Log.v("1111111111", "onAdLoadedonAdLoaded");
				// When isyc is false, the ad shows as soon as it loads; when it is true, the
				// delayed check in showAD handles it instead.
				if (!isyc.Getisyc())
					interstitial.show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.v("1111111111",
						"onAdFailedToLoadonAdFailedToLoad");
			}
		});
		
		if (isyc.Getisyc()) {
			showAD();
		}

	}

	public static void showAD() {
		// Handler() attaches to the calling thread's Looper, so this must be called on a thread
		// that has one, such as the main thread. After 4000 ms the ad is shown only if it has
		// loaded by then, and there is no later retry.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				if (launchInterstitial.isLoaded()) {
					launchInterstitial.show();
				}
			}
		}, 4000);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("ResourceAsColor")
	private static void setadview(Activity context, boolean isTop1) {
		// The smart banner is wrapped in a LinearLayout and added on top of the activity's
		// existing content by addContentView.
		AdView adView = new AdView(context);
		adView.setAdUnitId(allcode.getbr());
		adView.setAdSize(AdSize.SMART_BANNER);
		LinearLayout layout = new LinearLayout(context);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("4AE9BF300AFC6725EF3AB0AB14703641").build();
		adView.loadAd(adRequest);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// isTop1 chooses the top or bottom edge; GetisRight returning "R" or "L" chooses that
		// side, and any other value centres the banner horizontally.
		if (isTop1) {
			isTop getR = new isTop();
			if (getR.GetisRight().equals("R")) {
				params.topMargin = 0;
				params.gravity = Gravity.TOP | Gravity.RIGHT;
			} else if (getR.GetisRight().equals("L")) {
				params.topMargin = 0;

				params.gravity = Gravity.TOP | Gravity.LEFT;
			} else {
				params.topMargin = 0;
				params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			}

		} else {

			isTop getR = new isTop();
			if (getR.GetisRight().equals("R")) {
				params.bottomMargin = 0;
				params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			} else if (getR.GetisRight().equals("L")) {
				params.bottomMargin = 0;
				params.gravity = Gravity.BOTTOM | Gravity.LEFT;
			} else {
				params.bottomMargin = 0;
				params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			}
		}
		context.addContentView(layout, params);
	}
}
