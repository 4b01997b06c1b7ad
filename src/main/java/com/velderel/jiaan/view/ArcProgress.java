/*
 * Draws a gauge: a grey 270-degree track with a blue arc over it, and the value and unit text in
 * the middle. setProgress stores the value and asks for a redraw. On each draw, onDraw fits the
 * largest square into the padded area and sizes the arc and text to it.
 */
package com.velderel.jiaan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 续航进度: an open arc (270 degrees, gap at the bottom) filled in proportion to the progress, with
 * the progress value and "km" written in the middle. Values above the maximum fill the whole arc
 * but are still written as given.
 */
public class ArcProgress extends View {

    private static final float ARC_ANGLE = 270f;
    private static final int MAX = 100;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private int progress = 0;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // Eight dp, converted to pixels with the screen density.
        arcPaint.setStrokeWidth(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#212121"));
    }

    /**
     * Sets the shown value and redraws. Negative values count as 0.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, progress);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn when the square is no wider than the stroke.
        if (size <= stroke) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // Inset by half the stroke so the stroke's outer edge stays inside the square.
        rect.set(left + stroke / 2f, top + stroke / 2f, left + size - stroke / 2f, top + size - stroke / 2f);
        // Angles run clockwise from 3 o'clock, so 270 - 135 = 135 starts at bottom-left and the
        // sweep ends at 45, bottom-right.
        float startAngle = 270f - ARC_ANGLE / 2f;

        arcPaint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(rect, startAngle, ARC_ANGLE, false, arcPaint);
        // For example, 40 gives 108 degrees; 150 is capped at 100 and gives the full 270.
        float sweep = ARC_ANGLE * Math.min(progress, MAX) / MAX;
        if (sweep > 0) {
            arcPaint.setColor(Color.parseColor("#1E88E5"));
            canvas.drawArc(rect, startAngle, sweep, false, arcPaint);
        }

        textPaint.setTextSize(size / 4f);
        // Ascent is negative, so subtracting half of descent plus ascent puts the middle of the
        // digits on the circle's centre.
        float centerY = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(progress), rect.centerX(), centerY, textPaint);
        textPaint.setTextSize(size / 10f);
        canvas.drawText("km", rect.centerX(), centerY + size / 6f, textPaint);
    }
}
