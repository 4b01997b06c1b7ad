package com.velderel.jiaan.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.velderel.jiaan.R;

import java.util.Random;

/**
 * The turning disc of the lucky wheel: one sector per entry of R.array.names, sector 0 starting at
 * the top and the others following clockwise. The pointer stands at the top, so the prize is the
 * sector under the top once the disc stops. LuckPanLayout starts the spin.
 */
public class RotatePan extends View {

    private static final int[] COLORS = {Color.parseColor("#FFD54F"), Color.parseColor("#FFF8E1")};
    private static final int TURNS = 6;
    private static final int DURATION = 4000;

    private final String[] names;
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path textPath = new Path();
    private final Random random = new Random();
    private boolean rotating = false;

    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
        names = context.getResources().getStringArray(R.array.names);
        textPaint.setColor(Color.parseColor("#E65100"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
    }

    private float sweep() {
        return 360f / names.length;
    }

    /**
     * The sector under the pointer for the disc's current angle.
     */
    int positionAtPointer() {
        // A clockwise turn by r brings the disc's angle -r (clockwise from sector 0's start) to the top.
        float angle = ((-getRotation()) % 360f + 360f) % 360f;
        int position = (int) (angle / sweep());
        return Math.min(position, names.length - 1);
    }

    /**
     * Spins clockwise for several turns and stops with the middle of sector pos under the
     * pointer; a pos outside 0..n-1 (such as -1) picks a random sector. The listener gets the
     * sector read from the final angle.
     *
     * @param delay milliseconds before the spin starts
     */
    void startRotate(int pos, int delay, final LuckPanLayout.AnimationEndListener listener) {
        if (rotating || names.length == 0) {
            return;
        }
        if (pos < 0 || pos >= names.length) {
            pos = random.nextInt(names.length);
        }
        float from = getRotation() % 360f;
        setRotation(from);
        float target = pos * sweep() + sweep() / 2f;
        // Extra clockwise turn that ends with the target angle at the top.
        float delta = ((-target - from) % 360f + 360f) % 360f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ROTATION, from, from + 360f * TURNS + delta);
        animator.setDuration(DURATION);
        animator.setStartDelay(Math.max(0, delay));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotating = false;
                setRotation(getRotation() % 360f);
                if (listener != null) {
                    listener.endAnimation(positionAtPointer());
                }
            }
        });
        rotating = true;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = names.length;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (n == 0 || size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        rect.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        float sweep = sweep();
        for (int i = 0; i < n; i++) {
            // Canvas angles start at 3 o'clock, so the top is -90.
            float start = -90f + i * sweep;
            sectorPaint.setColor(COLORS[i % 2]);
            canvas.drawArc(rect, start, sweep, true, sectorPaint);
            textPath.reset();
            textPath.addArc(rect, start, sweep);
            canvas.drawTextOnPath(names[i], textPath, 0, textPaint.getTextSize() * 1.5f, textPaint);
        }
    }
}
