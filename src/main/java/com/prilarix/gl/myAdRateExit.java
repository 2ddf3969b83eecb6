package com.prilarix.gl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pro.keycode.allcode;

/**
 * Static version of the exit flow. InitAd loads an exit interstitial and builds a rate dialog for
 * one activity. ShowExitAd shows the ad if it is loaded, otherwise the dialog, otherwise finishes
 * the activity. Closing the ad opens the dialog, and either dialog button finishes the activity.
 */
public class myAdRateExit {
	/**
	 * Held statically from InitAd; the ad listener and both dialog buttons finish this activity.
	 */
	private static Activity act;
	private static Boolean isLB = false;
	
	static InterstitialAd interstitialExit;

	private static AlertDialog aldb;
	
	
	
	/**
	 * Must be called before ShowExitAd, which dereferences interstitialExit and act.
	 */
	public static void InitAd(Activity context)
	{
		act = context;
		interstitialExit = new InterstitialAd(act);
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
                if(aldb!=null)
                {
                    aldb.show();
                }
                else
                {
                	act.finish();
                }
            }
        });
        
        // The dialog is built while InitAd runs, so aldb is already set when InitAd returns, and
        // both the close listener and ShowExitAd normally reach the dialog rather than finish.
        initExitDialog();
	}
	
	
	public static void ShowExitAd(){
        if(interstitialExit.isLoaded()){
            interstitialExit.show();
        }else{
            if(aldb!=null)
            {
                aldb.show();
            }
            else
            {
            	act.finish();
            }
        }
	}
	
	private static void initExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle("Rate 5★");
        builder.setMessage("if you like this app,please give 5 ★  Rating for us.Thanks.");

        builder.setPositiveButton("Later", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                act.finish();
            }
        });

        builder.setNegativeButton("Rate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Uri localUri = Uri.parse("market://details?id="
                        + act.getPackageName());
                // A missing store handler is ignored, and the activity finishes in either case.
                try {
                    Intent it = new Intent(Intent.ACTION_VIEW,
                    		localUri);
                    act.startActivity(it);
                } catch (Exception e) {
                }
                act.finish();
            }
        });
        aldb = builder.create();
    }
	
	/**
	 * An empty dialog with the full-screen flag, wrapping localView with no spacing, returned
	 * without being shown.
	 */
	public static AlertDialog ShowExitDialog(Activity act,View localView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        AlertDialog da = builder.create();
        da.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        da.setView(localView,0,0,0,0);
        return da;
    }
}
