/* Stand-in for the AnimShopButton library (not served here): a "- count +" counter drawn in code; a tap on the left third subtracts one, on the right third adds one. */
package com.mcxtzhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AnimShopButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;

    public AnimShopButton(Context context) {
        this(context, null);
    }

    public AnimShopButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimShopButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
    }

    public int getCount() {
        return count;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // This stub sets no upper limit on the count and tells no listener about changes. The
        // library's button takes a maximum count, reports adds and removals through a listener,
        // and animates the minus button in and out.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float third = getWidth() / 3f;
            if (event.getX() < third && count > 0) {
                count--;
                invalidate();
            } else if (event.getX() > 2 * third) {
                count++;
                invalidate();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float third = getWidth() / 3f;
        float y = getHeight() / 2f;
        paint.setTextSize(getHeight() * 0.5f);
        float base = y - (paint.descent() + paint.ascent()) / 2f;
        if (count > 0) {
            canvas.drawText("-", third / 2f, base, paint);
            canvas.drawText(String.valueOf(count), third * 1.5f, base, paint);
        }
        canvas.drawText("+", third * 2.5f, base, paint);
    }
}
