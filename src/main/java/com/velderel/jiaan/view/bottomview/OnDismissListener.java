package com.velderel.jiaan.view.bottomview;

/**
 * Told when a BaseBottomView closes.
 */
public interface OnDismissListener {

    /**
     * @param object the BaseBottomView that closed
     */
    void onDismiss(Object object);
}
