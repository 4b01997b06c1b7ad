package com.velderel.jiaan.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Entry animation for a screen: every leaf view under the root comes in one after the other,
 * 100 ms apart, in the chosen way.
 */
public class SwitchAnimationUtil {

    private static final long DURATION = 400;
    private static final long STEP = 100;

    private int delayIndex = 0;

    public enum AnimationType {
        /** Fades in. */
        ALPHA,
        /** Grows from nothing to full size. */
        SCALE,
        /** Slides in from the left edge. */
        HORIZON_LEFT,
        /** Slides in from the right edge. */
        HORIZON_RIGHT
    }

    public void startAnimation(View root, AnimationType type) {
        delayIndex = 0;
        animateTree(root, type);
    }

    private void animateTree(View view, AnimationType type) {
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                animateTree(group.getChildAt(i), type);
            }
        } else if (view.getVisibility() == View.VISIBLE) {
            animateView(view, type, STEP * delayIndex++);
        }
    }

    private void animateView(View view, AnimationType type, long delay) {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        switch (type) {
            case ALPHA:
                view.setAlpha(0f);
                view.animate().alpha(1f);
                break;
            case SCALE:
                view.setScaleX(0f);
                view.setScaleY(0f);
                view.animate().scaleX(1f).scaleY(1f);
                break;
            case HORIZON_LEFT:
                view.setTranslationX(-width);
                view.animate().translationX(0f);
                break;
            case HORIZON_RIGHT:
                view.setTranslationX(width);
                view.animate().translationX(0f);
                break;
        }
        view.animate().setDuration(DURATION).setStartDelay(delay).start();
    }
}
