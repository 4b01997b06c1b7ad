package com.velderel.jiaan.ui.following.base;

/**
 * 防止快速重复点击
 */
public class ViewOnClickUtils {

    /**
     * Shortest time between two accepted clicks, in ms.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * True when this click comes less than 500 ms after the last accepted one; the caller then
     * ignores it. Ignored clicks do not restart the interval.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
