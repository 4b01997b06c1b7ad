package com.velderel.jiaan.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.velderel.jiaan.R;

/**
 * The row at the end of the app's paged lists: R.layout.view_load_more holds one part for each
 * state (loading, failed, no more data), and the adapter shows the part that matches.
 */
public class MyCustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
