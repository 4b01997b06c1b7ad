package com.velderel.jiaan.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 展开/收起一块布局：toggle opens a hidden view to its height or closes a shown one, with a
 * height animation. The label view is marked selected while the view is open.
 */
public class HiddenAnimUtils {

    private static final int DURATION = 300;

    private final View hideView;
    private final View label;
    private final int height;

    /**
     * @param heightDp height of the open view in dp
     */
    public static HiddenAnimUtils newInstance(Context context, View hideView, View label, int heightDp) {
        return new HiddenAnimUtils(context, hideView, label, heightDp);
    }

    private HiddenAnimUtils(Context context, View hideView, View label, int heightDp) {
        this.hideView = hideView;
        this.label = label;
        this.height = (int) (heightDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The state is read from the view, so a new instance per tap toggles correctly.
     */
    public void toggle() {
        if (hideView.getVisibility() == View.VISIBLE) {
            animateClose();
            if (label != null) {
                label.setSelected(false);
            }
        } else {
            animateOpen();
            if (label != null) {
                label.setSelected(true);
            }
        }
    }

    private void animateOpen() {
        setHeight(0);
        hideView.setVisibility(View.VISIBLE);
        createDropAnimator(0, height).start();
    }

    private void animateClose() {
        int start = hideView.getHeight() > 0 ? hideView.getHeight() : height;
        ValueAnimator animator = createDropAnimator(start, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideView.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private ValueAnimator createDropAnimator(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight((Integer) animation.getAnimatedValue());
            }
        });
        return animator;
    }

    private void setHeight(int value) {
        ViewGroup.LayoutParams layoutParams = hideView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = value;
            hideView.setLayoutParams(layoutParams);
        }
    }
}
