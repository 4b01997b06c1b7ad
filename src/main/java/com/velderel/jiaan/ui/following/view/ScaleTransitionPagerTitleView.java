package com.velderel.jiaan.ui.following.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab title that, besides blending its colour, grows to full size while its page comes in and
 * shrinks to 0.75 of it while the page goes.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        float scale = 1.0f + (mMinScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
