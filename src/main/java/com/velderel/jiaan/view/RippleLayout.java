package com.velderel.jiaan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout that draws rings spreading out from its centre behind its children, fading as they
 * grow. A new ring starts every second while the layout is visible.
 */
public class RippleLayout extends RelativeLayout {

    private static final int RINGS = 3;
    private static final long PERIOD = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleLayout(Context context) {
        this(context, null);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1E88E5"));
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = (float) Math.hypot(cx, cy);
        if (maxRadius <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < RINGS; i++) {
            // Each ring is a third of a period behind the one before it.
            float fraction = ((now + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
            paint.setAlpha((int) (120 * (1 - fraction)));
            canvas.drawCircle(cx, cy, maxRadius * fraction, paint);
        }
        // Redraws on the next frame, which only comes while the layout is on screen.
        postInvalidateOnAnimation();
    }
}
