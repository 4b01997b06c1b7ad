package com.velderel.jiaan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 右侧筛选侧滑栏: the filter panel that slides in from the right. The screen that hosts it
 * implements CloseMenuCallBack to close the side menu when the panel is done.
 */
public class RightSideslipLay extends LinearLayout {

    public RightSideslipLay(Context context) {
        super(context);
    }

    public RightSideslipLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface CloseMenuCallBack {
        /** Closes the side menu that holds the panel. */
        void setupCloseMean();
    }
}
