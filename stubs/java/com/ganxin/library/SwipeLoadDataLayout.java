/* Stand-in for the SwipeLoadDataLayout library (not served here): pull-to-refresh frame that shows its spinner while loading and can cover its content with an empty, error or no-network state. */
package com.ganxin.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeLoadDataLayout extends FrameLayout {

    /** Status codes given to setStatus: 10 loading, 11 content, 12 empty, 13 error, 14 no network. */
    private static final int LOADING = 10;
    private static final int SUCCESS = 11;
    private static final int EMPTY = 12;
    private static final int ERROR = 13;
    private static final int NO_NETWORK = 14;

    private SwipeRefreshLayout mRefreshLayout;
    private LinearLayout mStatusView;
    private TextView mMessage;
    private Button mReloadButton;

    private int mStatus = SUCCESS;
    private String mEmptyText = "暂无数据";
    private String mErrorText = "加载失败";
    private String mNoNetworkText = "网络不可用";
    private OnReloadListener mOnReloadListener;

    public SwipeLoadDataLayout(Context context) {
        super(context);
        init();
    }

    public SwipeLoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeLoadDataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Context context = getContext();
        mRefreshLayout = new SwipeRefreshLayout(context);
        mStatusView = new LinearLayout(context);
        mStatusView.setOrientation(LinearLayout.VERTICAL);
        mStatusView.setGravity(Gravity.CENTER);
        mStatusView.setClickable(true);
        mStatusView.setBackgroundColor(0xFFFFFFFF);
        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        mStatusView.addView(mMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mReloadButton = new Button(context);
        mReloadButton.setText("重新加载");
        mReloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReloadListener != null) {
                    mOnReloadListener.onReload(v, mStatus);
                }
            }
        });
        mStatusView.addView(mReloadButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mStatusView.setVisibility(GONE);
        super.addView(mRefreshLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(mStatusView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Views declared inside this layout become the refreshable content. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshLayout == null || child == mRefreshLayout || child == mStatusView) {
            super.addView(child, index, params);
            return;
        }
        if (mRefreshLayout.getChildCount() <= 1) {
            // SwipeRefreshLayout keeps its spinner as child 0 and takes one content view.
            mRefreshLayout.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            View content = mRefreshLayout.getChildAt(mRefreshLayout.getChildCount() - 1);
            FrameLayout holder;
            if (content instanceof ContentFrame) {
                holder = (ContentFrame) content;
            } else {
                mRefreshLayout.removeView(content);
                holder = new ContentFrame(getContext());
                holder.addView(content, content.getLayoutParams());
                mRefreshLayout.addView(holder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            holder.addView(child, params);
        }
        mStatusView.bringToFront();
    }

    /**
     * Shows the content (11), with the refresh spinner while loading (10), or covers it with the
     * empty (12), error (13) or no-network (14) view.
     */
    public void setStatus(int status) {
        mStatus = status;
        mRefreshLayout.setRefreshing(status == LOADING);
        switch (status) {
            case EMPTY:
                showStatus(mEmptyText);
                break;
            case ERROR:
                showStatus(mErrorText);
                break;
            case NO_NETWORK:
                showStatus(mNoNetworkText);
                break;
            default:
                mStatusView.setVisibility(GONE);
                break;
        }
    }

    private void showStatus(String message) {
        mMessage.setText(message);
        mStatusView.setVisibility(VISIBLE);
    }

    /** With wrap_content it is as high as its content, or as its state panel where that is higher. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (View v : new View[]{mStatusView, mRefreshLayout.getChildAt(mRefreshLayout.getChildCount() - 1)}) {
                // the refresh layout's child 0 is its spinner, so with no content that one is skipped
                if (v != null && v.getVisibility() != GONE && mRefreshLayout.indexOfChild(v) != 0) {
                    v.measure(widthMeasureSpec, heightMeasureSpec);
                    height = Math.max(height, v.getMeasuredHeight());
                }
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setEmptyText(String text) {
        mEmptyText = text;
        if (mStatus == EMPTY) {
            mMessage.setText(text);
        }
    }

    public void setErrorText(String text) {
        mErrorText = text;
        if (mStatus == ERROR) {
            mMessage.setText(text);
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mOnReloadListener = listener;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
    }

    public void setColorSchemeColors(int... colors) {
        mRefreshLayout.setColorSchemeColors(colors);
    }

    /** Disabling turns off pull-to-refresh. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mRefreshLayout.setEnabled(enabled);
    }

    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    private static class ContentFrame extends FrameLayout {
        ContentFrame(Context context) {
            super(context);
        }
    }
}
