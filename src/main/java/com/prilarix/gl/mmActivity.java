/*
 * Entry activity that builds its whole layout in code: a full-screen asset background, a centred
 * start button, and a top-right gift button with a count badge. Pressing start shows an
 * interstitial if one is ready; when the ad closes, or if none was ready, lapp opens the next
 * activity named in the manifest meta-data. Each onResume reloads both interstitials and rebuilds
 * the rate dialog. The back key tries the exit ad, then the rate dialog, then finish. The gift
 * area appears only once the time from settime has passed.
 */
package com.prilarix.gl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilarix.RateJar.DownPhoto;
import com.prilarix.RateJar.setshareCount;
import com.prilarix.RateJar.untill;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lorrarel.settime;
import com.pro.keycode.allcode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NewApi")
public class mmActivity extends Activity {
	/**
	 * Start button; its touch listener swaps the image between the normal and pressed assets.
	 */
	ImageButton imgFloat;
	/**
	 * Square container for the gift button and its badge; onCreate hides it unless the configured
	 * time has passed.
	 */
	RelativeLayout rly3;
	/**
	 * Count badge over the gift button, filled by setshareCount after the download finishes and on
	 * every resume.
	 */
	TextView tx2;
	InterstitialAd interstitial;
	/**
	 * Exit interstitial, recreated on every onResume and consulted by onKeyDown.
	 */
	InterstitialAd interstitialExit;
	/**
	 * Rate dialog built by initExitDialog in onResume; it is null only before the first resume.
	 */
	private AlertDialog aldb;
	private Activity act;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		act = this;
		untill.act = this;
		DisplayMetrics dm = new DisplayMetrics(); 
		this.getWindowManager().getDefaultDisplay().getMetrics(dm); 

		int widthPixels= dm.widthPixels;
		// The top bar and the gift square use one ninth of the screen height. On a display 1920 px
		// tall that is 213 px, and the gift image inside is (int)(213 * 0.8) = 170 px.
		int heightPixels = dm.heightPixels / 9;
		
		RelativeLayout rlyall = new RelativeLayout(this);
		RelativeLayout.LayoutParams lPrlyall = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rlyall.setLayoutParams(lPrlyall);
		rlyall.setBackgroundDrawable(untill.getImageFromAssetsFile("bg3.jpg"));
	
		
		LinearLayout rly = new LinearLayout(this);
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Fully transparent, so the background image shows through the content layer.
		rly.setBackgroundColor(Color.parseColor("#00ffffff"));
		rly.setOrientation(LinearLayout.VERTICAL);
		rly.setLayoutParams(lParams);
		
		
		RelativeLayout rly2 = new RelativeLayout(this);
		RelativeLayout.LayoutParams lParams2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, heightPixels);
		lParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rly2.setLayoutParams(lParams2);
		rly2.setBackgroundColor(Color.parseColor("#00ffffff"));
			
		rly3 = new RelativeLayout(this);
		RelativeLayout.LayoutParams lParams3 = new RelativeLayout.LayoutParams(heightPixels, heightPixels);
		lParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rly3.setLayoutParams(lParams3);
		
		
		ImageButton img = new ImageButton(this);
		rly3.addView(img);
		img.setBackgroundColor(Color.parseColor("#00ffffff"));
		img.setBackgroundDrawable(untill.getImageFromAssetsFile("home_gift.png"));
		RelativeLayout.LayoutParams lParams4 = new RelativeLayout.LayoutParams((int)(heightPixels * 0.8),(int)(heightPixels * 0.8));
		lParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
		img.setLayoutParams(lParams4);
	
		
		img.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
					Intent sm = new Intent(act, mmGridview.class);
					startActivity(sm);
				}
		});
		
		// Returning false lets the click listener still get the tap; the touch only tints rly3
		// while the finger is down.
		img.setOnTouchListener(new android.view.View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					rly3.setBackgroundColor(Color.parseColor("#70ffffff"));
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					rly3.setBackgroundColor(Color.parseColor("#00000000"));
					break;
				}
				return false;
			}

		});
		tx2 = new TextView(this);
		// Added after the gift image and pinned to the top-right corner of rly3, so the badge is
		// drawn over the image.
		rly3.addView(tx2);
		RelativeLayout.LayoutParams txlp2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		txlp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		txlp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		tx2.setGravity(Gravity.CENTER);
		tx2.setLayoutParams(txlp2);
		tx2.setTextColor(Color.parseColor("#ffffff"));
		tx2.setBackgroundDrawable(untill.getImageFromAssetsFile("circle.png"));
		
		rly2.addView(rly3);
		rly.addView(rly2);
		
		
		DownPhoto gtNewTask = new DownPhoto();

		gtNewTask.DownloadPng(this);

		// When the download reports that it has finished, the badge count is refreshed with the
		// new data.
		gtNewTask
				.setOnDownLoadFinishLitener(new DownPhoto.OnDownLoadFinishLitener() {

					@Override
					public void onFinish(boolean isFinish) {

						setshareCount.getsharecount(act, tx2);
					}
				});

		
	    imgFloat = new ImageButton(this);
	    imgFloat.setBackgroundColor(Color.parseColor("#00000000"));
		imgFloat.setImageDrawable(untill.getImageFromAssetsFile("btstart.png"));

		RelativeLayout.LayoutParams lPimgFloat = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lPimgFloat.addRule(RelativeLayout.CENTER_IN_PARENT);
		imgFloat.setLayoutParams(lPimgFloat);
		
		
		imgFloat.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowFullWindows();
			}
		});
		imgFloat.setOnTouchListener(new android.view.View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					imgFloat.setImageDrawable(untill.getImageFromAssetsFile("btstart_press.png"));
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					imgFloat.setImageDrawable(untill.getImageFromAssetsFile("btstart.png"));
					break;
				}
				return false;
			}
		});

		
		rlyall.addView(rly);
		rlyall.addView(imgFloat);
	
		
		
		// The gift area starts hidden and is made visible below only when the current time is
		// after the settime value; a string that fails to parse leaves it hidden.
		rly3.setVisibility(View.GONE);
	    imgFloat.setVisibility(View.VISIBLE);
	    
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			settime settime123 = new settime();
			
			Date date1 = sDateFormat.parse(settime123.getsettime());
			Date date2 = new Date();
			
			if (date2.after(date1)) {
				
				rly3.setVisibility(View.VISIBLE);
			}
		} catch (ParseException e) {

		}
		setContentView(rlyall);
	}

	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, so the badge is refreshed after returning from mmGridview or
		// another screen.
		setshareCount.getsharecount(this, tx2);
		// Both interstitials and the dialog are rebuilt on each resume, replacing any ads loaded
		// earlier.
		initAD();
		initADExit();
		initExitDialog();
	}
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean  onkey=false;
        // Only the first event of a back press is handled here; repeats from a held key go to the
        // default handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0))
        {
            // A loaded exit ad takes priority; its close listener then opens the rate dialog.
            if(interstitialExit.isLoaded()){
                interstitialExit.show();
            }else{
                if(aldb!=null)
                {
                    aldb.show();
                }
                else
                {
                    finish();
                }
            }
            // Returning true consumes the back key, so the default handler does not close the
            // activity.
            onkey=true;
        }
        else
        {
            onkey=super.onKeyDown(keyCode, event);
        }
        return onkey;

    }
	
	
	private void initADExit() {
        interstitialExit = new InterstitialAd(this);
        interstitialExit.setAdUnitId(allcode.getcp2());
        // Create ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("4AE9BF300AFC6725EF3AB0AB14703641").build();
		interstitialExit.loadAd(adRequest);
        interstitialExit.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                 
            }

            @Override
            public void onAdClosed() {
                // After the exit ad is dismissed, the rate dialog follows, or the activity
                // finishes if the dialog was never built.
                if(aldb!=null)
                {
                    aldb.show();
                }
                else
                {
                    finish();
                }
            }
        });
    }
	private void initExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rate 5★");
        builder.setMessage("if you like this app,please give 5 ★  Rating for us.Thanks.");

        // Both buttons end by calling finish; "Later" uses the positive slot and "Rate" the
        // negative one.
        builder.setPositiveButton("Later", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        builder.setNegativeButton("Rate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Uri localUri = Uri.parse("market://details?id="
                        + mmActivity.this.getPackageName());
                // If no app can handle the market URI, the exception is ignored and the activity
                // still finishes.
                try {
                    Intent it = new Intent(Intent.ACTION_VIEW,
                    		localUri);
                    startActivity(it);
                } catch (Exception e) {
                }
                finish();
            }
        });
        aldb = builder.create();
    }
	
	/**
	 * Builds a dialog with no content of its own, sets the full-screen flag on its window, and
	 * embeds localView with no spacing; the dialog is returned without being shown.
	 */
	public static AlertDialog ShowExitDialog(Activity act,View localView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        AlertDialog da = builder.create();
        da.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        da.setView(localView,0,0,0,0);
        return da;
    }
	
	
	
	/**
	 * Shows the interstitial if it is loaded, otherwise starts the next activity.
	 */
	public void ShowFullWindows() {
		// interstitial is created in initAD during onResume, so this relies on onResume having
		// run. Both paths reach lapp: directly here, or through onAdClosed after the ad is
		// dismissed.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}else{
			lapp(act);
		}
	}
	
	
	private void initAD() {

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(allcode.getcp());
        // Create ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("4AE9BF300AFC6725EF3AB0AB14703641").build();
      interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                 
            }

            @Override
            public void onAdClosed() {
                        // The next screen opens only after the user dismisses the start ad.
                        lapp(act);
            }
        });
    }
	
	private void lapp(Context cnt) {
		// Built-in default, used when the manifest has no my_next_ac meta-data or when the package
		// lookup fails.
		String medName = "com.clzqgame.emulator.MainActivity";
		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			// Keep the default activity when the manifest names none
			if (appInfo.metaData != null && appInfo.metaData.getString("my_next_ac") != null) {
				medName = appInfo.metaData.getString("my_next_ac");
			}
		} catch (NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		Class mLoadClass = null;
		try {
			// The class is looked up by name. Any failure, whether the class is missing or the
			// start is refused, is printed and no activity starts. This activity is not finished
			// here.
			mLoadClass = Class.forName(medName);
			Intent intent1 = new Intent(this, mLoadClass);
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.startActivity(intent1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	
}
