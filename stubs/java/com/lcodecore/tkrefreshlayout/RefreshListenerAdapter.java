/* Stand-in for TwinklingRefreshLayout (not served here): callbacks of the layout, all empty by default. */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    public void onFinishRefresh() {
    }

    public void onFinishLoadMore() {
    }
}
