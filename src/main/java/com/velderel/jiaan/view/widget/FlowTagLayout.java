/*
 * Turns each adapter item into a child view and wraps the children into rows. reloadData rebuilds
 * all children when the adapter is set or reports a change, adding them in position order, so
 * onTagClick can use a position directly as a child index. mSelected holds the selected positions;
 * onTagClick updates it, flips isSelected() on the affected children and passes a copy to the
 * listener. onMeasure and onLayout walk the visible children with the same wrapping rule, so the
 * rows laid out match the rows measured when the final width equals the measured one.
 */
package com.velderel.jiaan.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one tag per adapter item in rows, starting a new row when a tag no longer fits. In
 * check mode 1 a tap selects one tag only, in mode 2 each tap toggles its tag, in mode 0 tags
 * cannot be selected. A selected tag view has isSelected() true; the listener hears of every
 * change.
 */
public class FlowTagLayout extends ViewGroup {

    private static final int CHECKED_NONE = 0;
    private static final int CHECKED_SINGLE = 1;
    private static final int CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    private int mTagCheckMode = CHECKED_NONE;
    private OnTagSelectListener mOnTagSelectListener;
    /** Positions of the selected tags, kept in ascending order. */
    private final List<Integer> mSelected = new ArrayList<>();

    /**
     * Both a data change and an invalidation rebuild every tag view from the adapter.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 = no selection, 1 = single choice, 2 = multiple choice. */
    public void setTagCheckedMode(int tagMode) {
        this.mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.mOnTagSelectListener = onTagSelectListener;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The old adapter is unregistered so its later changes no longer rebuild this layout;
     * selections are cleared because positions of the old adapter say nothing about the new one.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mSelected.clear();
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    /** Rebuilds the tag views; selections of positions that still exist are kept. */
    private void reloadData() {
        removeAllViews();
        if (mAdapter == null) {
            mSelected.clear();
            return;
        }
        int count = mAdapter.getCount();
        // Walks backwards so remove(i), which removes by index here, does not shift entries still
        // to be checked; e.g. selected [1, 4, 6] with 5 items becomes [1, 4].
        for (int i = mSelected.size() - 1; i >= 0; i--) {
            if (mSelected.get(i) >= count) {
                mSelected.remove(i);
            }
        }
        for (int i = 0; i < count; i++) {
            final int position = i;
            // convertView is always null, so every reload makes new views from the adapter and no
            // old tag view is reused.
            View tag = mAdapter.getView(i, null, this);
            // Restores the selected look of the kept positions on the new views.
            tag.setSelected(mSelected.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(tag);
        }
    }

    private void onTagClick(int position) {
        // In mode 0 the click listener still exists but changes nothing and tells no one.
        if (mTagCheckMode == CHECKED_NONE) {
            return;
        }
        boolean wasSelected = mSelected.contains(position);
        // In mode 1 a tap on an unselected tag first unselects the others; a tap on the selected
        // tag skips this and unselects it below. E.g. selected [2], tap 5 gives [5]; tap 5 again
        // gives [].
        if (mTagCheckMode == CHECKED_SINGLE && !wasSelected) {
            for (Integer other : mSelected) {
                getChildAt(other).setSelected(false);
            }
            mSelected.clear();
        }
        if (wasSelected) {
            // Integer.valueOf is needed: remove(int) would remove the entry at that index instead
            // of that value.
            mSelected.remove(Integer.valueOf(position));
        } else {
            // Finds the first larger entry to keep the list ascending, e.g. [1, 4] plus 3 gives
            // index 1 and [1, 3, 4]. Any mode other than 0 and 1 behaves as mode 2 here.
            int index = 0;
            while (index < mSelected.size() && mSelected.get(index) < position) {
                index++;
            }
            mSelected.add(index, position);
        }
        getChildAt(position).setSelected(!wasSelected);
        if (mOnTagSelectListener != null) {
            // A copy, so the listener can keep or change its list without touching mSelected.
            List<Integer> selected = new ArrayList<>(mSelected);
            if (wasSelected) {
                mOnTagSelectListener.onItemSelectCancel(this, position, selected);
            }
            // the selection after every change, also when a tag was unselected (an empty list then)
            mOnTagSelectListener.onItemSelect(this, position, selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every tag goes on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a tag that is wider than the whole line from leaving an empty
            // row before it; such a tag gets a row of its own.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY takes the given width; otherwise the widest row plus padding, clipped under
        // AT_MOST. E.g. rows of 200 and 260 px, padding 10 each side, AT_MOST 250: 280 becomes
        // 250.
        int width = widthMode == MeasureSpec.EXACTLY
                ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is this view's width, so maxRight is in its own coordinates, like left and top.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // left > getPaddingLeft() plays the part of lineWidth > 0 in onMeasure, so an
            // oversized tag also starts a row here instead of leaving an empty one.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML attributes of a tag are read as MarginLayoutParams, so its layout_margin values
        // count in measuring and layout.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Tags get a small gap on each side.
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 4dp on each side, e.g. 8 px at density 2, so two tags in a row sit 16 px apart.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        lp.setMargins(gap, gap, gap, gap);
        return lp;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Params that fail checkLayoutParams are converted here, so the MarginLayoutParams casts
        // in onMeasure and onLayout hold.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
