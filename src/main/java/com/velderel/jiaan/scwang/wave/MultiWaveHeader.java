package com.velderel.jiaan.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Header filled with the primary colour and three translucent white waves along its lower part,
 * each drifting sideways at its own speed while the header is on screen.
 */
public class MultiWaveHeader extends View {

    /** Per wave: length as a share of the width, height as a share of the view, ms per length. */
    private static final float[][] WAVES = {
            {1.0f, 0.10f, 6000f},
            {0.8f, 0.08f, 4500f},
            {1.3f, 0.12f, 8000f}
    };
    private static final int[] ALPHAS = {60, 90, 40};

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#1E88E5"));
        wavePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        for (int w = 0; w < WAVES.length; w++) {
            float length = width * WAVES[w][0];
            float amplitude = height * WAVES[w][1];
            float phase = (float) (2 * Math.PI * (now % (long) WAVES[w][2]) / WAVES[w][2]);
            float base = height * 0.75f;
            path.reset();
            path.moveTo(0, height);
            for (int x = 0; x <= width; x += 4) {
                float y = base + amplitude * (float) Math.sin(2 * Math.PI * x / length + phase);
                path.lineTo(x, y);
            }
            path.lineTo(width, height);
            path.close();
            wavePaint.setAlpha(ALPHAS[w]);
            canvas.drawPath(path, wavePaint);
        }
        // Redraws on the next frame, which only comes while the header is on screen.
        postInvalidateOnAnimation();
    }
}
