/* Stand-in for the Adups trace SDK (not served here; a vendor service): logs locally instead of reporting. */
package com.adups.trace;

import android.util.Log;

public class Trace {
    public static void e(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }
}
