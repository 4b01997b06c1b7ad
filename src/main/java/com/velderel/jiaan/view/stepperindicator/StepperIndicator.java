/*
 * Draws a horizontal stepper entirely in onDraw: the width inside the padding is split into equal
 * cells, one per step, each holding a numbered circle, with connecting lines between neighbouring
 * circles and an optional label beneath. The step count comes from the bound pager's adapter when
 * there is one, otherwise from the labels array. currentStep is set from the pager when it is
 * bound and on each onPageSelected, and each change calls invalidate() so the next draw shows it.
 */
package com.velderel.jiaan.view.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of numbered steps joined by a line, with a label under each step. Steps before the current
 * one are filled, the current one is ringed, later ones are grey. Bound to a ViewPager, it has
 * one step per page and follows the current page.
 */
public class StepperIndicator extends View {

    private static final int DONE = Color.parseColor("#1E88E5");
    private static final int TODO = Color.parseColor("#BDBDBD");

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * An empty array rather than null, so labels.length can be read without a check in stepCount
     * and onDraw.
     */
    private CharSequence[] labels = new CharSequence[0];
    private ViewPager pager;
    private int currentStep = 0;

    public StepperIndicator(Context context) {
        this(context, null);
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        numberPaint.setColor(Color.WHITE);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setTextSize(11 * density);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(11 * density);
    }

    /** Names of the steps, one per page; null or empty leaves the steps unnamed. */
    public void setLabels(CharSequence[] labels) {
        this.labels = labels == null ? new CharSequence[0] : labels;
        invalidate();
    }

    /**
     * Follows this pager from now on. Call it after the pager has its adapter, since the number
     * of steps is the adapter's page count.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Read now, because onPageSelected only reports later page changes.
        currentStep = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentStep = position;
                invalidate();
            }
        });
        invalidate();
    }

    /**
     * When the adapter has more pages than there are labels the extra steps stay unnamed; extra
     * labels are not drawn.
     */
    private int stepCount() {
        if (pager != null && pager.getAdapter() != null) {
            return pager.getAdapter().getCount();
        }
        return labels.length;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 56dp unless the parent's spec says otherwise, e.g. 112 px at density 2, or less under a
        // smaller AT_MOST; the result is then passed on as EXACTLY.
        int height = resolveSize((int) (56 * density), heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = stepCount();
        // Nothing is drawn with no steps or before the view has a width, which also keeps cell
        // from being a division by zero.
        if (count <= 0 || getWidth() == 0) {
            return;
        }
        // E.g. 600 px wide, no padding, 4 steps: cell 150, circle centres at 75, 225, 375 and 525.
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        // The radius is at most a third of a cell, so neighbouring circles never touch: 8 steps in
        // 300 px at density 3 give cell 37.5 and radius 12.5 instead of 30.
        float radius = Math.min(10 * density, cell / 3f);
        float cy = getPaddingTop() + radius + 6 * density;

        // count - 1 lines; line i joins circle i to circle i + 1 and is blue once step i lies
        // before the current step.
        for (int i = 0; i < count - 1; i++) {
            linePaint.setColor(i < currentStep ? DONE : TODO);
            float x = getPaddingLeft() + cell * i + cell / 2f;
            // The line runs from the right edge of one circle to the left edge of the next, so it
            // does not cross the circles.
            canvas.drawLine(x + radius, cy, x + cell - radius, cy, linePaint);
        }
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            // The current step is a filled blue circle plus an outline ring 3dp outside it.
            if (i == currentStep) {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(DONE);
                canvas.drawCircle(cx, cy, radius, circlePaint);
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setStrokeWidth(2 * density);
                canvas.drawCircle(cx, cy, radius + 3 * density, circlePaint);
            } else {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(i < currentStep ? DONE : TODO);
                canvas.drawCircle(cx, cy, radius, circlePaint);
            }
            // ascent is negative and descent positive, so subtracting their mean places the
            // baseline where the number's glyph box is centred on cy.
            float numberY = cy - (numberPaint.descent() + numberPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf(i + 1), cx, numberY, numberPaint);
            if (i < labels.length && labels[i] != null) {
                // Labels up to and including the current step are blue, so the current label is
                // coloured while the line after it is still grey.
                labelPaint.setColor(i <= currentStep ? DONE : TODO);
                // Subtracting the negative ascent puts the label's top 8dp below the bottom of the
                // circle.
                canvas.drawText(labels[i].toString(), cx, cy + radius + 8 * density - labelPaint.ascent(), labelPaint);
            }
        }
    }
}
