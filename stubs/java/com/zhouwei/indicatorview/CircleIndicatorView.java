/* Stand-in for the CircleIndicatorView library (not served here): one dot per ViewPager page, the current page's dot filled. */
package com.zhouwei.indicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CircleIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int selected;

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes are ignored here, so dot size and spacing follow the view height; the library
     * reads radius, spacing, colours and fill mode from its attributes.
     */
    public CircleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        selected = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        invalidate();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        if (count == 0) {
            return;
        }
        float radius = getHeight() / 2f * 0.6f;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == selected ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
