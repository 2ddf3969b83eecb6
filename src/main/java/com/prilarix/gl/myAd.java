package com.prilarix.gl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.prilarix.RateJar.mGetLockPackage;

import isTop.isShowMutile;

/**
 * Counts ad opportunities in the "HASCOUNTS" preference that it shares with glmob. When
 * isShowMutile allows counting, it shows the interstitial on every Nth call; otherwise it shows it
 * on every call.
 */
public class myAd {
	private static Activity act;
	private static Boolean isLB = false;
	
	
	public static void InitAd(Activity context) {
		glmob.intAdGlMob(context);
	}
	
	/**
	 * Must run before ShowAd, which reads act. It resets the counter to 0 so that the first
	 * counted ShowAd tries to show an ad.
	 */
	public static void InitCount(Activity context) {
		act = context;
		mGetLockPackage.LoadLockPackageName(act);
		SharedPreferences sp2 = act.getApplicationContext()
				.getSharedPreferences("ADCOUNTS", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp2.edit();
		editor.putInt("HASCOUNTS", 0);
		editor.commit();
	}
	public static void ShowAd() {
		
		if(isShowMutile.isCanCounts()){
			SharedPreferences sp = act.getApplicationContext()
					.getSharedPreferences("ADCOUNTS", Context.MODE_PRIVATE);
			int mCount = 0;
			mCount = sp.getInt("HASCOUNTS", 0);

			// With getCounts equal to 3: count 0 shows an ad and glmob raises it to 1 if the ad
			// was loaded; counts 1 and 2 are raised here; count 3 shows again. An ad that was not
			// loaded leaves the count unchanged, so the next call retries.
			if (mCount % isShowMutile.getCounts() == 0) {
				glmob.showintAD();
			}else{
				if (mCount + 1 > 100000000) {
					mCount = 0;
				}
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("HASCOUNTS", mCount + 1);
				editor.commit();
			}
		
		}else{
			glmob.showintAD();
		}
		
	}
	
}
