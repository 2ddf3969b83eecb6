// Stand-in for the wrapper's RateJar mGetLockPackage: remembers the package of the activity it was given.
package com.prilarix.RateJar;

import android.app.Activity;

public class mGetLockPackage {
    public static String packageName;

    public static void LoadLockPackageName(Activity activity) {
        packageName = activity.getPackageName();
    }
}
