/*
 * Draws a ball above an oval shadow and moves the ball between the top and the ground, redrawing
 * on every animator frame. The animator exists only while the view is attached and shown:
 * attaching and visibility changes start it, and detaching or hiding cancels and drops it. onDraw
 * reads the shared fraction field and sizes everything from the view's current width and height.
 */
package com.velderel.jiaan.ui.following.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.velderel.jiaan.R;

/**
 * Loading indicator: a ball that drops onto its shadow and bounces up again. It moves only while
 * it is shown and attached to a window.
 */
public class BounceLoadingView extends View {

    /**
     * Length of one fall or one rise in ms; a full bounce, down and up, takes twice this.
     */
    private static final long DURATION = 500;

    /**
     * The ball uses the app's primary colour and the shadow translucent black; anti-aliasing keeps
     * the round edges smooth.
     */
    private final Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on each draw instead of being allocated in onDraw.
     */
    private final RectF shadow = new RectF();
    /**
     * Null while stopped; start and stop use it as the running flag.
     */
    private ValueAnimator animator;
    /**
     * 0 with the ball at the top, 1 with the ball on the ground.
     */
    private float fraction;

    public BounceLoadingView(Context context) {
        this(context, null);
    }

    public BounceLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BounceLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ballPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        shadowPaint.setColor(0x33000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The radius is a sixth of the smaller side. At 120×60: radius 10 and ground 55. The
        // centre moves from y 10 (top edge) at fraction 0 to 10 + (55 − 20) = 45 at fraction 1,
        // where the ball's bottom meets the ground.
        float radius = Math.min(w, h) / 6f;
        float ground = h - radius / 2f;
        float cy = radius + (ground - 2 * radius) * fraction;
        // The shadow grows as the ball comes down.
        float half = radius * (0.4f + 0.6f * fraction);
        // The shadow is centred on the ground line, radius/4 above and below it (52.5 to 57.5 in
        // the 120×60 case). It is drawn before the ball so the ball covers it where they overlap.
        shadow.set(w / 2f - half, ground - radius / 4f, w / 2f + half, ground + radius / 4f);
        canvas.drawOval(shadow, shadowPaint);
        canvas.drawCircle(w / 2f, cy, radius, ballPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the bounce only if the view is also shown.
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before detaching so the animator stops invalidating a view that has left its
        // window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        // isShown also needs every ancestor to be visible, so hiding a parent stops the bounce
        // too.
        if (isAttachedToWindow() && isShown()) {
            start();
        } else {
            stop();
        }
    }

    private void start() {
        // Already running: repeated attach or visibility calls do not stack animators.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // With REVERSE repeats, the rise plays the accelerating fall backwards, so the ball speeds
        // up as it drops and slows as it climbs.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Stores the new height for onDraw and asks for a redraw.
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            // Cancelling stops the repeats, and clearing the field lets a later start build a new
            // animator.
            animator.cancel();
            animator = null;
        }
    }
}
