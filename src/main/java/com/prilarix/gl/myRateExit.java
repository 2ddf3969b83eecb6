package com.prilarix.gl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

/**
 * Shows the rate dialog for an activity without any ad. ShowExitAd stores the activity, builds a
 * fresh dialog and shows it at once, and either button then finishes that activity.
 */
public class myRateExit {
	private static Activity act;
	private static Boolean isLB = false;
	
	
	private static AlertDialog aldb;
	
	

	public static void ShowExitAd(Activity mact)
	{
		act = mact;
        
        // A new dialog is built on every call, so its buttons act on the activity passed in most
        // recently.
        initExitDialog();
        aldb.show();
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
                try {
                    Intent it = new Intent(Intent.ACTION_VIEW,
                    		localUri);
                    // If no app handles the market link, the error is ignored and the activity
                    // still finishes.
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
