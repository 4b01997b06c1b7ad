/* Stand-in for the MVVMHabit library (not served here): logging helper. */
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public final class KLog {

    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
