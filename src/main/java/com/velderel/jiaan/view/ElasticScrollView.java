package com.velderel.jiaan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that stretches at its ends: pulling past the top or the bottom moves the content by
 * half the finger's distance, and letting go springs it back.
 */
public class ElasticScrollView extends ScrollView {

    private float lastY;

    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View inner = getChildCount() > 0 ? getChildAt(0) : null;
        if (inner == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float dy = y - lastY;
                lastY = y;
                float translation = inner.getTranslationY();
                boolean pullDown = dy > 0 && !canScrollVertically(-1);
                boolean pullUp = dy < 0 && !canScrollVertically(1);
                if (translation != 0 || pullDown || pullUp) {
                    float next = translation + dy / 2f;
                    // Pushing the stretched content back stops at its resting place.
                    if ((translation > 0 && next < 0) || (translation < 0 && next > 0)) {
                        next = 0;
                    }
                    inner.setTranslationY(next);
                    if (next == 0) {
                        // Back at rest: a fresh press point lets the normal scrolling go on
                        // from here without a jump.
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(down);
                        down.recycle();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inner.getTranslationY() != 0) {
                    inner.animate().translationY(0).setDuration(300).start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
