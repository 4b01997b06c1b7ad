/* Stand-in for the qdx StickyHeaderDecoration library (not served here): draws a group header above the first row of each group and pins the current one at the top. */
package qdx.stickyheaderdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class NormalDecoration extends RecyclerView.ItemDecoration {

    private final Paint mHeaderPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mHeaderHeight = 0;
    private int mTextPaddingLeft = 0;

    public NormalDecoration() {
        mHeaderPaint.setColor(0xffeeeeee);
        mTextPaint.setColor(0xff666666);
    }

    /** Group name of the row at pos; null means the row belongs to no group. */
    public abstract String getHeaderName(int pos);

    private void ensureSizes(RecyclerView parent) {
        if (mHeaderHeight == 0) {
            float density = parent.getResources().getDisplayMetrics().density;
            mHeaderHeight = (int) (28 * density);
            mTextPaddingLeft = (int) (16 * density);
            mTextPaint.setTextSize(14 * parent.getResources().getDisplayMetrics().scaledDensity);
        }
    }

    private boolean isFirstInGroup(int pos) {
        String name = getHeaderName(pos);
        if (name == null) {
            return false;
        }
        return pos == 0 || !name.equals(getHeaderName(pos - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ensureSizes(parent);
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && isFirstInGroup(pos)) {
            outRect.top = mHeaderHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        ensureSizes(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION || !isFirstInGroup(pos)) {
                continue;
            }
            int top = child.getTop() - mHeaderHeight;
            if (i == 0) {
                continue;
            }
            drawHeader(c, getHeaderName(pos), left, top, right);
        }
        if (childCount == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int firstPos = parent.getChildAdapterPosition(first);
        if (firstPos == RecyclerView.NO_POSITION) {
            return;
        }
        String name = getHeaderName(firstPos);
        if (name == null) {
            return;
        }
        // The next group's header pushes the pinned one up.
        int top = Math.min(0, first.getBottom() - mHeaderHeight);
        if (firstPos + 1 < parent.getAdapter().getItemCount() && isFirstInGroup(firstPos + 1)) {
            drawHeader(c, name, left, top, right);
        } else {
            drawHeader(c, name, left, 0, right);
        }
    }

    private void drawHeader(Canvas c, String name, int left, int top, int right) {
        c.drawRect(left, top, right, top + mHeaderHeight, mHeaderPaint);
        float baseline = top + mHeaderHeight / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        c.drawText(name, left + mTextPaddingLeft, baseline, mTextPaint);
    }
}
