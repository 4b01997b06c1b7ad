/* Stand-in for TwinklingRefreshLayout (not served here): pull down to refresh and pull up to load more around one scrolling child. */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class TwinklingRefreshLayout extends RelativeLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RefreshListenerAdapter mListener;
    private ProgressBar mHeaderSpinner;
    private ProgressBar mFooterSpinner;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mEnableOverScroll = true;
    private final int mTouchSlop;
    private final float mTrigger;
    private float mDownY;
    private int mDragDirection;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderSpinner = spinner(ALIGN_PARENT_TOP);
        mFooterSpinner = spinner(ALIGN_PARENT_BOTTOM);
    }

    private ProgressBar spinner(int verb) {
        ProgressBar bar = new ProgressBar(getContext());
        LayoutParams lp = new LayoutParams((int) mTrigger / 2, (int) mTrigger / 2);
        lp.addRule(verb);
        lp.addRule(CENTER_HORIZONTAL);
        bar.setVisibility(GONE);
        addView(bar, lp);
        return bar;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        mListener = refreshListener;
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        mEnableOverScroll = enableOverScroll;
    }

    /** Starts a refresh as if the user pulled: the listener's onRefresh runs on the next main-loop turn. */
    public void startRefresh() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                beginRefresh();
            }
        });
    }

    private void beginRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        if (mHeaderSpinner != null) {
            mHeaderSpinner.setVisibility(VISIBLE);
            mHeaderSpinner.bringToFront();
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void beginLoadMore() {
        if (mLoadingMore) {
            return;
        }
        mLoadingMore = true;
        if (mFooterSpinner != null) {
            mFooterSpinner.setVisibility(VISIBLE);
            mFooterSpinner.bringToFront();
        }
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        mRefreshing = false;
        if (mHeaderSpinner != null) {
            mHeaderSpinner.setVisibility(GONE);
        }
        if (mListener != null) {
            mListener.onFinishRefresh();
        }
    }

    public void finishLoadmore() {
        mLoadingMore = false;
        if (mFooterSpinner != null) {
            mFooterSpinner.setVisibility(GONE);
        }
        if (mListener != null) {
            mListener.onFinishLoadMore();
        }
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderSpinner && child != mFooterSpinner) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        if (target == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !target.canScrollVertically(-1) && !mRefreshing) {
                    mDragDirection = 1;
                    return true;
                }
                if (dy < -mTouchSlop && !target.canScrollVertically(1) && !mLoadingMore) {
                    mDragDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = target();
        if (target == null || mDragDirection == 0) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The overscroll flag only decides whether a pull-up drag moves the child. In the
                // library the flag governs the bounce after a fling past either end of the
                // content.
                if (mEnableOverScroll || mDragDirection > 0) {
                    target.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The child always slides back on release, even when a refresh or load begins. The
                // library keeps its header or footer open while the work runs. Here that open
                // state is shown only by the small ProgressBar spinners, not by the library's own
                // header and footer views.
                target.animate().translationY(0).setDuration(200).start();
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mDragDirection > 0 && dy > mTrigger) {
                        beginRefresh();
                    } else if (mDragDirection < 0 && -dy > mTrigger) {
                        beginLoadMore();
                    }
                }
                mDragDirection = 0;
                return true;
            default:
                return true;
        }
    }
}
