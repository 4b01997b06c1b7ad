package com.velderel.jiaan.utils;

import com.velderel.jiaan.view.SwitchAnimationUtil;

/**
 * 常量
 */
public class Constant {

    /**
     * Entry animation of the splash screen's views: they fade in.
     */
    public static SwitchAnimationUtil.AnimationType mType = SwitchAnimationUtil.AnimationType.ALPHA;
}
