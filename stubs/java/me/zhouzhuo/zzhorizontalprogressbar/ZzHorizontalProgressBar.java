/* Stand-in for the ZzHorizontalProgressBar library (not served here): a rounded horizontal bar drawn in code from max and progress. */
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the framework's own attributes in attrs are read here, so colors are fixed and max and
     * progress start at 100 and 0, unlike the library, which takes its colors, max and progress
     * from XML attributes.
     */
    public ZzHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(Color.rgb(230, 230, 230));
        canvas.drawRoundRect(rect, r, r, paint);
        float ratio = max <= 0 ? 0 : Math.max(0, Math.min(1, progress / (float) max));
        rect.set(0, 0, w * ratio, h);
        paint.setColor(Color.rgb(255, 150, 0));
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
