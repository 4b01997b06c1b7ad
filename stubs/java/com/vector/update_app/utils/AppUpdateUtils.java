/* Stand-in for the update-app library (not served here): the app's own version from the package manager. */
package com.vector.update_app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUpdateUtils {

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
