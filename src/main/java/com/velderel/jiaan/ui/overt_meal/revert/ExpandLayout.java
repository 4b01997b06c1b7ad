/*
 * Resizes itself by writing its own layout height, either by animating from the current height to
 * a target or by setting it outright. initExpand fixes the closed height and the starting state.
 * toggleExpand flips the state and runs a ValueAnimator that steps the height each frame; when
 * opening, the target comes from measuring the children at the current width. Only one animation
 * runs at a time, and a new toggle cancels the old one midway and starts from the height it
 * reached.
 */
package com.velderel.jiaan.ui.overt_meal.revert;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A layout that opens to the height of its content and closes to a small fixed height, with a
 * height animation. While open it wraps its content, so content that changes later still fits.
 */
public class ExpandLayout extends FrameLayout {

    private boolean isExpand = true;
    /**
     * Zero until initExpand sets it, so toggling closed before that animates down to zero height.
     */
    private int collapseHeight;
    private long animationDuration = 300L;
    private OnToggleExpandListener onToggleExpandListener;
    private ValueAnimator animator;

    public ExpandLayout(Context context) {
        super(context);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the state without animation.
     *
     * @param collapseHeight height in px while closed
     */
    public void initExpand(boolean isExpand, int collapseHeight) {
        this.isExpand = isExpand;
        this.collapseHeight = collapseHeight;
        // If the view has no layout params yet, setViewHeight does nothing and only the fields
        // change.
        setViewHeight(isExpand ? ViewGroup.LayoutParams.WRAP_CONTENT : collapseHeight);
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setOnToggleExpandListener(OnToggleExpandListener onToggleExpandListener) {
        this.onToggleExpandListener = onToggleExpandListener;
    }

    /**
     * Closes an open layout or opens a closed one; the listener hears the new state at once.
     */
    public void toggleExpand() {
        if (isExpand) {
            isExpand = false;
            animateHeight(getHeight(), collapseHeight, collapseHeight);
        } else {
            isExpand = true;
            // Opening animates to a measured pixel height and switches to WRAP_CONTENT only when
            // the animation ends, since a ValueAnimator cannot target WRAP_CONTENT.
            animateHeight(getHeight(), contentHeight(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Called right after the animation starts, not when it finishes.
        if (onToggleExpandListener != null) {
            onToggleExpandListener.onToggleExpand(isExpand);
        }
    }

    /**
     * Height the children need at the current width.
     */
    private int contentHeight() {
        // Example: a width of 300 with left and right padding of 10 measures children at exactly
        // 280. Children 120 and 80 tall, with top and bottom padding of 8, give 120 + 16 = 136.
        // Before layout the width is 0, so children are measured at zero width.
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()),
                MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(widthSpec, heightSpec);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        return height + getPaddingTop() + getPaddingBottom();
    }

    private void animateHeight(int from, int to, final int endHeight) {
        // Cancelling the running animator fires its cancel and end callbacks. The cancelled flag
        // below keeps that end callback from writing its stale end height over the new animation.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setViewHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    setViewHeight(endHeight);
                }
            }
        });
        animator.start();
    }

    private void setViewHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = height;
        setLayoutParams(params);
    }

    public interface OnToggleExpandListener {
        void onToggleExpand(boolean isExpand);
    }
}
