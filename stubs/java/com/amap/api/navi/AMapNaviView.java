/* Stand-in for the AMap navigation SDK: the navigation view, a plain FrameLayout that reports being loaded once attached. */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {
    private AMapNaviViewListener listener;
    private int naviMode;

    public AMapNaviView(Context context) {
        this(context, null, 0);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void setNaviMode(int mode) {
        naviMode = mode;
    }

    /** Test entry point: the mode set by setNaviMode. */
    public int getNaviMode() {
        return naviMode;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onNaviViewLoaded();
            }
        });
    }

    /** Test entry point: the user leaves navigation with the view's exit button. */
    public void performNaviCancel() {
        if (listener != null) listener.onNaviCancel();
    }
}
