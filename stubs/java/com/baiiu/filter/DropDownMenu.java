/* Stand-in for the baiiu DropDownMenu filter library (not served here): tabs over a content view; a tab opens its filter view from the adapter. */
package com.baiiu.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;

public class DropDownMenu extends RelativeLayout {

    private static final int TEXT_SELECTED_COLOR = 0xffff6d00;
    private static final int TEXT_UNSELECTED_COLOR = 0xff333333;

    private LinearLayout mTabIndicator;
    private FrameLayout mFrameLayoutContainer;
    private View mMaskView;
    private MenuAdapter mMenuAdapter;
    private int mCurrentPosition = -1;

    public DropDownMenu(Context context) {
        super(context);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Builds the tab row above the layout's own content and the frame that shows the filter views. */
    public void setMenuAdapter(MenuAdapter adapter) {
        mMenuAdapter = adapter;
        if (mTabIndicator == null) {
            setUpViews();
        }
        mTabIndicator.removeAllViews();
        mFrameLayoutContainer.removeAllViews();
        mFrameLayoutContainer.addView(mMaskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int count = adapter.getMenuCount();
        for (int i = 0; i < count; i++) {
            addTab(adapter.getMenuTitle(i), i);
            View view = adapter.getView(i, mFrameLayoutContainer);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = adapter.getBottomMargin(i);
            view.setVisibility(GONE);
            mFrameLayoutContainer.addView(view, lp);
        }
    }

    private void setUpViews() {
        Context context = getContext();
        mTabIndicator = new LinearLayout(context);
        mTabIndicator.setId(View.generateViewId());
        mTabIndicator.setOrientation(LinearLayout.HORIZONTAL);
        mTabIndicator.setBackgroundColor(0xffffffff);
        LayoutParams tabParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44));
        tabParams.addRule(ALIGN_PARENT_TOP);
        addView(mTabIndicator, tabParams);
        // The layout's own children move below the tabs.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mTabIndicator && child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.getRules()[BELOW] == 0) {
                    lp.addRule(BELOW, mTabIndicator.getId());
                    child.setLayoutParams(lp);
                }
            }
        }
        mFrameLayoutContainer = new FrameLayout(context);
        mFrameLayoutContainer.setVisibility(GONE);
        LayoutParams frameParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameParams.addRule(BELOW, mTabIndicator.getId());
        addView(mFrameLayoutContainer, frameParams);
        mMaskView = new View(context);
        mMaskView.setBackgroundColor(0x88000000);
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    private void addTab(String title, final int position) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TEXT_UNSELECTED_COLOR);
        tab.setText(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentPosition == position) {
                    close();
                } else {
                    show(position);
                }
            }
        });
        mTabIndicator.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void show(int position) {
        mCurrentPosition = position;
        mFrameLayoutContainer.setVisibility(VISIBLE);
        mFrameLayoutContainer.bringToFront();
        for (int i = 0; i < mTabIndicator.getChildCount(); i++) {
            ((TextView) mTabIndicator.getChildAt(i)).setTextColor(i == position ? TEXT_SELECTED_COLOR : TEXT_UNSELECTED_COLOR);
            // child 0 of the frame is the mask; the filter views follow in tab order
            mFrameLayoutContainer.getChildAt(i + 1).setVisibility(i == position ? VISIBLE : GONE);
        }
    }


    public void close() {
        if (mFrameLayoutContainer == null) {
            return;
        }
        mCurrentPosition = -1;
        mFrameLayoutContainer.setVisibility(GONE);
        for (int i = 0; i < mTabIndicator.getChildCount(); i++) {
            ((TextView) mTabIndicator.getChildAt(i)).setTextColor(TEXT_UNSELECTED_COLOR);
            mFrameLayoutContainer.getChildAt(i + 1).setVisibility(GONE);
        }
    }

    /** Shows the chosen value as the title of a tab. */
    public void setPositionIndicatorText(int position, String text) {
        if (mTabIndicator != null && position >= 0 && position < mTabIndicator.getChildCount()) {
            ((TextView) mTabIndicator.getChildAt(position)).setText(text);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
