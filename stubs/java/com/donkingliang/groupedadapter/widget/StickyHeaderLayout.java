/* Stand-in for GroupedRecyclerViewAdapter (not served here): frame around a RecyclerView that pins the header of the top group over the list. */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView mRecyclerView;
    private FrameLayout mStickyLayout;
    private final SparseArray<BaseViewHolder> mHeaderHolders = new SparseArray<>();
    private BaseViewHolder mCurrentHolder;
    private int mCurrentStickyGroup = -1;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (mRecyclerView == null && child instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) child;
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    updateStickyView();
                }
            });
            mRecyclerView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    updateStickyView();
                }
            });
            mStickyLayout = new FrameLayout(getContext());
            super.addView(mStickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void updateStickyView() {
        if (mRecyclerView == null || !(mRecyclerView.getAdapter() instanceof GroupedRecyclerViewAdapter)) {
            return;
        }
        final GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) mRecyclerView.getAdapter();
        int firstPosition = RecyclerView.NO_POSITION;
        if (mRecyclerView.getChildCount() > 0) {
            firstPosition = mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(0));
        }
        int group = firstPosition == RecyclerView.NO_POSITION ? -1 : adapter.getGroupPositionForPosition(firstPosition);
        if (group < 0 || !adapter.hasHeader(group)) {
            clearSticky();
            return;
        }
        if (group != mCurrentStickyGroup || mCurrentHolder == null) {
            clearSticky();
            int type = GroupedRecyclerViewAdapter.TYPE_HEADER;
            BaseViewHolder holder = mHeaderHolders.get(type);
            if (holder == null) {
                holder = adapter.onCreateViewHolder(mStickyLayout, type);
                mHeaderHolders.put(type, holder);
            }
            adapter.onBindHeaderViewHolder(holder, group);
            final int stickyGroup = group;
            final BaseViewHolder stickyHolder = holder;
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.getOnHeaderClickListener() != null) {
                        adapter.getOnHeaderClickListener().onHeaderClick(adapter, stickyHolder, stickyGroup);
                    }
                }
            });
            mStickyLayout.addView(holder.itemView);
            mCurrentHolder = holder;
            mCurrentStickyGroup = group;
        }
        // The next group's header pushes the pinned one up as it arrives.
        float offset = 0;
        int stickyHeight = mStickyLayout.getHeight();
        for (int i = 1; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            int position = mRecyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION
                    && adapter.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_HEADER
                    && adapter.getGroupPositionForPosition(position) != group) {
                if (child.getTop() < stickyHeight) {
                    offset = child.getTop() - stickyHeight;
                }
                break;
            }
        }
        mStickyLayout.setTranslationY(offset);
    }

    private void clearSticky() {
        if (mStickyLayout != null) {
            mStickyLayout.removeAllViews();
        }
        mCurrentHolder = null;
        mCurrentStickyGroup = -1;
    }
}
