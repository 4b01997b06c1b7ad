/*
 * Lets a host pass key presses to a fragment, which returns a boolean result.
 */
package com.velderel.jiaan.agentweb.common;

import android.view.KeyEvent;

public interface FragmentKeyDown {
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
