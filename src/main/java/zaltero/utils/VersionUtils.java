/*
 * Reads the installed app's versionName from the package manager, giving an empty string when the
 * package is not found or has no name.
 */
package zaltero.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    /** versionName of the installed app, "" if unknown. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
