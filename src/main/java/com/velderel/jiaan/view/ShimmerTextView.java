package com.velderel.jiaan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with a light band sweeping across its text. setProgress (0 to 100, the slider's
 * position under the text) fades the text out as the slider moves on: 0 is fully visible, 100
 * is gone.
 */
public class ShimmerTextView extends TextView {

    private static final long PERIOD = 2000;

    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private int gradientWidth = 0;

    public ShimmerTextView(Context context) {
        super(context);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        int clamped = Math.max(0, Math.min(100, progress));
        setAlpha(1f - clamped / 100f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradientWidth = w;
        if (w > 0) {
            int base = getCurrentTextColor();
            gradient = new LinearGradient(-w, 0, 0, 0,
                    new int[]{base, Color.WHITE, base}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        } else {
            gradient = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient != null) {
            float fraction = (SystemClock.uptimeMillis() % PERIOD) / (float) PERIOD;
            // The band enters from the left edge and leaves past the right edge.
            matrix.setTranslate(2 * gradientWidth * fraction, 0);
            gradient.setLocalMatrix(matrix);
            getPaint().setShader(gradient);
        }
        super.onDraw(canvas);
        if (gradient != null) {
            postInvalidateOnAnimation();
        }
    }
}
