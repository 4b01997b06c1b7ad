/* Stand-in for the qdx IndexBarLayout library (not served here): vertical letter bar; touching a letter reports it. */
package qdx.indexbarlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class IndexBar extends View {

    private final List<String> mIndexsList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndexChangeListener mIndexChangeListener;
    private int mSelected = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xff666666);
    }

    public void setIndexsList(List<String> indexsList) {
        mIndexsList.clear();
        if (indexsList != null) {
            mIndexsList.addAll(indexsList);
        }
        invalidate();
    }

    public void setIndexChangeListener(IndexChangeListener listener) {
        mIndexChangeListener = listener;
    }

    String indexAt(float y) {
        if (mIndexsList.isEmpty() || getHeight() == 0) {
            return null;
        }
        int index = (int) (y / getHeight() * mIndexsList.size());
        index = Math.max(0, Math.min(index, mIndexsList.size() - 1));
        return mIndexsList.get(index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexsList.isEmpty()) {
            return;
        }
        float itemHeight = (float) getHeight() / mIndexsList.size();
        for (int i = 0; i < mIndexsList.size(); i++) {
            mPaint.setFakeBoldText(i == mSelected);
            float y = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mIndexsList.get(i), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                String index = indexAt(event.getY());
                if (index != null) {
                    int selected = mIndexsList.indexOf(index);
                    if (selected != mSelected) {
                        mSelected = selected;
                        invalidate();
                        if (mIndexChangeListener != null) {
                            mIndexChangeListener.indexChanged(index);
                        }
                    }
                }
                if (getParent() instanceof IndexLayout) {
                    ((IndexLayout) getParent()).showIndex(index);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelected = -1;
                invalidate();
                if (getParent() instanceof IndexLayout) {
                    ((IndexLayout) getParent()).showIndex(null);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface IndexChangeListener {
        void indexChanged(String indexName);
    }
}
