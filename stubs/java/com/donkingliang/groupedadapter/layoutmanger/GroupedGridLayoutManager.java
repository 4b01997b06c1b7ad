/* Stand-in for GroupedRecyclerViewAdapter (not served here): grid where headers and footers take the whole row. */
package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedGridLayoutManager extends GridLayoutManager {

    private final GroupedRecyclerViewAdapter mAdapter;

    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        mAdapter = adapter;
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.judgeType(position);
                if (type == GroupedRecyclerViewAdapter.TYPE_HEADER || type == GroupedRecyclerViewAdapter.TYPE_FOOTER) {
                    return getSpanCount();
                }
                // Child items always take one span here; the library's manager lets a subclass
                // override getChildSpanSize instead.
                return 1;
            }
        });
    }
}
