/* Stand-in for the ALog library of blankj (not served here): ALog.i writes its arguments to android.util.Log. */
package com.blankj;

import android.util.Log;

public final class ALog {

    private static final String TAG = "ALog";

    private ALog() {
    }

    /** Logs the arguments at INFO level, joined by spaces. */
    public static void i(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(o);
        }
        Log.i(TAG, sb.toString());
    }
}
