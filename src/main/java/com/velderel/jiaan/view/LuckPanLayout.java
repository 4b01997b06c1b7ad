package com.velderel.jiaan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Frame of the lucky wheel: a red rim with a ring of lamps and a pointer at the top. rotate spins
 * the RotatePan inside this layout (or, when the layout holds none, the one beside it in the same
 * parent) and passes the sector it stops on to the AnimationEndListener.
 */
public class LuckPanLayout extends RelativeLayout {

    private static final int LAMPS = 18;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lampPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private AnimationEndListener animationEndListener;

    public LuckPanLayout(Context context) {
        this(context, null);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        rimPaint.setColor(Color.parseColor("#E53935"));
        setWillNotDraw(false);
    }

    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    /**
     * Spins the pan. A pos of -1 lets the pan pick a random sector; delay is the wait in
     * milliseconds before it starts. A call while the pan still turns is ignored.
     */
    public void rotate(int pos, int delay) {
        RotatePan pan = findPan(this);
        if (pan == null && getParent() instanceof ViewGroup) {
            pan = findPan((ViewGroup) getParent());
        }
        if (pan != null) {
            pan.startRotate(pos, delay, new AnimationEndListener() {
                @Override
                public void endAnimation(int position) {
                    if (animationEndListener != null) {
                        animationEndListener.endAnimation(position);
                    }
                }
            });
        }
    }

    private static RotatePan findPan(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RotatePan) {
                return (RotatePan) child;
            }
            if (child instanceof ViewGroup && !(child instanceof LuckPanLayout)) {
                RotatePan pan = findPan((ViewGroup) child);
                if (pan != null) {
                    return pan;
                }
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, rimPaint);
        float lampRadius = 4 * density;
        float ring = radius - lampRadius * 2.5f;
        for (int i = 0; i < LAMPS; i++) {
            double angle = 2 * Math.PI * i / LAMPS;
            lampPaint.setColor(i % 2 == 0 ? Color.WHITE : Color.parseColor("#FFEB3B"));
            canvas.drawCircle(cx + (float) (ring * Math.sin(angle)), cy - (float) (ring * Math.cos(angle)), lampRadius, lampPaint);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The pointer is drawn over the children so the pan never hides it.
        float cx = getWidth() / 2f;
        float top = getHeight() / 2f - Math.min(getWidth(), getHeight()) / 2f;
        float half = 10 * density;
        android.graphics.Path pointer = new android.graphics.Path();
        pointer.moveTo(cx - half, top);
        pointer.lineTo(cx + half, top);
        pointer.lineTo(cx, top + half * 3);
        pointer.close();
        lampPaint.setColor(Color.parseColor("#B71C1C"));
        canvas.drawPath(pointer, lampPaint);
    }

    public interface AnimationEndListener {
        /** The sector (index into R.array.names) under the pointer when the pan stopped. */
        void endAnimation(int position);
    }
}
