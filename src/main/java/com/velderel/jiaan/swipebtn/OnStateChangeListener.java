/*
 * Callback reporting a swipe control's new active state.
 */
package com.velderel.jiaan.swipebtn;

public interface OnStateChangeListener {
    public abstract void onStateChange(boolean active);
}
