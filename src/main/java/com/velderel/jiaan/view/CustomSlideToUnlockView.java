package com.velderel.jiaan.view;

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
 * 滑动解锁: a rounded track with a round thumb at its left end. Dragging the thumb reports the
 * distance through onSlide; letting go at the right end calls onUnlocked, anywhere else the thumb
 * slides back. In both cases the thumb ends at the start again.
 */
public class CustomSlideToUnlockView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private CallBack mCallBack;
    /** Distance of the thumb from its start, in px. */
    private float offset = 0;
    private float downX;
    private boolean dragging = false;

    public CustomSlideToUnlockView(Context context) {
        this(context, null);
    }

    public CustomSlideToUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        thumbPaint.setColor(Color.parseColor("#1E88E5"));
        textPaint.setColor(Color.parseColor("#9E9E9E"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (48 * density), heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private float thumbSize() {
        return getHeight();
    }

    /** The farthest the thumb can travel. */
    private float maxOffset() {
        return Math.max(0, getWidth() - thumbSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, h / 2f, h / 2f, trackPaint);
        float textY = h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText("向右滑动解锁", getWidth() / 2f, textY, textPaint);
        canvas.drawCircle(offset + h / 2f, h / 2f, h / 2f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press on the thumb starts a slide.
                if (event.getX() > offset + thumbSize()) {
                    return false;
                }
                dragging = true;
                downX = event.getX() - offset;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    offset = Math.max(0, Math.min(maxOffset(), event.getX() - downX));
                    invalidate();
                    if (mCallBack != null) {
                        mCallBack.onSlide((int) offset);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                boolean unlocked = event.getAction() == MotionEvent.ACTION_UP
                        && maxOffset() > 0 && offset >= maxOffset();
                if (unlocked) {
                    offset = 0;
                    invalidate();
                    if (mCallBack != null) {
                        mCallBack.onUnlocked();
                    }
                } else {
                    slideBack();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void slideBack() {
        ValueAnimator animator = ValueAnimator.ofFloat(offset, 0);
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

    public interface CallBack {
        /** The thumb's distance from its start, in px, while it is dragged. */
        void onSlide(int distance);

        /** The thumb was let go at the end of the track. */
        void onUnlocked();
    }
}
