/*
 * Draws a rounded bar with centred prompt text and a square handle whose left edge sits at offset,
 * and moves that handle with the finger. onTouchEvent turns touch positions into offset, clamps it
 * to 0..maxOffset(), and calls invalidate() so onDraw repaints the handle there. On release, the
 * distance decides between resetting offset and calling the listener, or starting slideBack(),
 * whose animator walks offset back to 0. A new touch on the handle cancels that animator first.
 * onMeasure forces an exact height, and the handle is as wide as the view is tall.
 */
package com.velderel.jiaan.swipebtn;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Swipe-to-confirm button: a rounded bar with a square handle on the left. Swiping the handle at
 * least 90% of the way and letting go calls OnActiveListener.onActive; a shorter swipe slides the
 * handle back. After confirming, the handle returns to the start so the button can be used again.
 */
public class SwipeButton extends View {

    /**
     * Fraction of maxOffset() the handle must reach on release; width 400 px and height 100 px
     * give maxOffset 300, so a release at offset 270 or more confirms.
     */
    private static final float ACTIVE_THRESHOLD = 0.9f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Scales the dp constants used below (48 height, 14 text, 6 corner, 4 inset); with density 2
     * the bar is 96 px high.
     */
    private final float density;
    private OnActiveListener onActiveListener;
    /**
     * Left edge of the handle in pixels: 0 at rest, at most maxOffset() while dragging.
     */
    private float offset = 0;
    /**
     * Finger x minus offset at touch-down, so the handle keeps its place under the finger instead
     * of jumping its left edge to it.
     */
    private float downX;
    /**
     * Set only from a DOWN that landed on the handle until the next UP or CANCEL; MOVE events move
     * the handle only while it is true.
     */
    private boolean swiping = false;
    /**
     * Last slide-back animator, kept so ACTION_DOWN can cancel it before it writes offset again.
     */
    private ValueAnimator slideAnimator;

    public SwipeButton(Context context) {
        this(context, null);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.parseColor("#1E88E5"));
        handlePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setOnActiveListener(OnActiveListener onActiveListener) {
        this.onActiveListener = onActiveListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 48dp unless the spec rules it out: an EXACTLY spec wins and an AT_MOST
        // spec caps it; width still follows the parent's spec.
        int height = resolveSize((int) (48 * density), heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private float maxOffset() {
        // The handle is a height-by-height square, so it can travel width minus height; views no
        // wider than tall get 0, and then no release can confirm.
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float corner = 6 * density;
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, corner, corner, barPaint);
        // Baseline that centres the text vertically: ascent is negative and descent positive, so
        // subtracting their mean from half the height centres the glyphs.
        float textY = h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText("向右滑动确认", getWidth() / 2f, textY, textPaint);
        float inset = 4 * density;
        // The handle square at offset, shrunk by the inset on every side.
        rect.set(offset + inset, inset, offset + h - inset, h - inset);
        canvas.drawRoundRect(rect, corner, corner, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touches that start right of the handle's right edge are refused, so only a press
                // on the handle (or left of it) starts a swipe.
                if (event.getX() > offset + getHeight()) {
                    return false;
                }
                // A running slide-back would otherwise keep overwriting offset while the finger
                // drags.
                if (slideAnimator != null) {
                    slideAnimator.cancel();
                    slideAnimator = null;
                }
                swiping = true;
                // Handle at offset 50, finger down at 80: downX is 30, and a move to x 200 puts
                // the handle at 170.
                downX = event.getX() - offset;
                // Keeps a scrolling parent from taking the gesture over while the handle is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (swiping) {
                    offset = Math.max(0, Math.min(maxOffset(), event.getX() - downX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) {
                    return false;
                }
                swiping = false;
                // CANCEL never confirms; the maxOffset() > 0 test stops 0 >= 0 from confirming a
                // view with no travel.
                boolean active = event.getAction() == MotionEvent.ACTION_UP
                        && maxOffset() > 0 && offset >= maxOffset() * ACTIVE_THRESHOLD;
                if (active) {
                    // Resets without animation before the listener runs, so the button is ready
                    // again.
                    offset = 0;
                    invalidate();
                    if (onActiveListener != null) {
                        onActiveListener.onActive();
                    }
                } else {
                    slideBack();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void slideBack() {
        // Animates from the current offset to 0 over 200 ms, repainting on every frame.
        ValueAnimator animator = ValueAnimator.ofFloat(offset, 0);
        slideAnimator = animator;
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }
}
