package com.velderel.jiaan.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that lets through one click and drops any further click that follows within
 * 500 ms, so a double tap runs onSingleClick once.
 */
public abstract class OnClickListenerWrapper implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;
    private long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    protected abstract void onSingleClick(View v);
}
