package com.velderel.jiaan.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

/**
 * 动画工具：弹簧动画和底部卡片的上下平移
 */
public class AnimationUtil {

    /**
     * Distance in px a view starts below its place before it springs back.
     */
    private static final float SPRING_START = 500f;

    /**
     * Springs the view up from 500 px below its place to its place. stiffness and dampingRatio
     * work as in a mass-spring system of mass 1: 50 is a soft spring, and a ratio below 1 lets it
     * overshoot a little before it settles.
     */
    public static void springAnimation(final View view, float stiffness, float dampingRatio) {
        Spring spring = SpringSystem.create().createSpring();
        double friction = 2 * dampingRatio * Math.sqrt(stiffness);
        spring.setSpringConfig(new SpringConfig(stiffness, friction));
        spring.setCurrentValue(SPRING_START);
        view.setTranslationY(SPRING_START);
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                view.setTranslationY((float) spring.getCurrentValue());
            }
        });
        spring.setEndValue(0);
    }

    /**
     * 底部卡片先下降再上升：the card moves down by distance in downTime ms, then up to its place
     * in upTime ms. The icon row, which the layout stacks on top of the card, moves with it.
     */
    public static void startUpAnim(int downTime, int upTime, int distance, View bottomLay, View iconLay) {
        AnimatorSet laySet = new AnimatorSet();
        laySet.play(translate(bottomLay, upTime, 0)).after(translate(bottomLay, downTime, distance));
        laySet.start();
        AnimatorSet iconSet = new AnimatorSet();
        iconSet.play(translate(iconLay, upTime, 0)).after(translate(iconLay, downTime, distance));
        iconSet.start();
    }

    /**
     * 底部卡片下降：the card moves down by downDis and the icon row with it, iconDis further, both
     * in downTime ms. startDownAnim(200, h, 0, ...) undoes startUpAnim(0, 200, h, ...).
     */
    public static void startDownAnim(int downTime, int downDis, int iconDis, View bottomLay, View iconLay) {
        translate(bottomLay, downTime, downDis).start();
        translate(iconLay, downTime, downDis + iconDis).start();
    }

    /**
     * Starts from the view's current translationY.
     */
    private static ObjectAnimator translate(View view, int time, int dis) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", dis);
        animator.setDuration(time);
        return animator;
    }
}
