/*
 * Returns the installed app's version name as share text, looked up once from the package manager
 * at construction.
 */
package com.fennorio.onemorebrick.android;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.fennorio.onemorebrick.platform.text.ShareTextProvider;

public final class AppVersionProvider implements ShareTextProvider {

	private String versionName;

	public AppVersionProvider(Activity activity) {
		try {
			versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Used when the package manager cannot find this package.
			versionName = "Unknown";
		}
	}

	@Override
	public final String getShareText() {
		return versionName;
	}
}
