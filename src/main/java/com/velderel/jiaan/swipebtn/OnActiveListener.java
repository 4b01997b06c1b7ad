/*
 * Callback that a swipe control invokes when activated.
 */
package com.velderel.jiaan.swipebtn;

public interface OnActiveListener {
    public abstract void onActive();
}
