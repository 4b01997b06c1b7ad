/* Stand-in for the qdx IndexBarLayout library (not served here): frame with an IndexBar at the right edge and a bubble showing the touched letter. */
package qdx.indexbarlayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IndexLayout extends FrameLayout {

    private final IndexBar mIndexBar;
    private final TextView mIndexBubble;
    private float mHeightRatio = 1f;

    public IndexLayout(Context context) {
        this(context, null);
    }

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams((int) (24 * density), LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        mIndexBubble = new TextView(context);
        mIndexBubble.setTextColor(0xffffffff);
        mIndexBubble.setTextSize(30);
        mIndexBubble.setGravity(Gravity.CENTER);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0x99000000);
        bubble.setCornerRadius(8 * density);
        mIndexBubble.setBackground(bubble);
        mIndexBubble.setVisibility(GONE);
        int size = (int) (72 * density);
        addView(mIndexBubble, new LayoutParams(size, size, Gravity.CENTER));
    }

    public IndexBar getIndexBar() {
        return mIndexBar;
    }

    /** Height of the bar as a share of this layout's height. */
    public void setIndexBarHeightRatio(float ratio) {
        mHeightRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams lp = (LayoutParams) mIndexBar.getLayoutParams();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int barHeight = mHeightRatio >= 1f || height == 0 ? LayoutParams.MATCH_PARENT : (int) (height * mHeightRatio);
        if (lp.height != barHeight) {
            lp.height = barHeight;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    void showIndex(String index) {
        if (index == null) {
            mIndexBubble.setVisibility(GONE);
        } else {
            mIndexBubble.setText(index);
            mIndexBubble.setVisibility(VISIBLE);
        }
    }
}
