/* Stand-in for the SuperTextView library (com.allen.library, not served here): a row with left icon, left/center/right texts (each with a bottom line), right icon, and the click listeners the app sets; built in code. */
package com.allen.library;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {

    public interface OnSuperTextViewClickListener { void onClickListener(SuperTextView superTextView); }
    public interface OnLeftTvClickListener { void onClickListener(); }
    public interface OnCenterTvClickListener { void onClickListener(); }
    public interface OnRightTvClickListener { void onClickListener(); }
    public interface OnLeftImageViewClickListener { void onClickListener(ImageView imageView); }
    public interface OnRightImageViewClickListener { void onClickListener(ImageView imageView); }

    private ImageView leftIconIV, rightIconIV;
    private TextView leftTextView, leftBottomTextView, centerTextView, centerBottomTextView, rightTextView;
    private ShapeBuilder shapeBuilder;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = dp(10);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(dp(48));

        leftIconIV = new ImageView(context);
        leftIconIV.setId(View.generateViewId());
        leftIconIV.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        lp.rightMargin = pad;
        addView(leftIconIV, lp);

        leftTextView = new TextView(context);
        leftBottomTextView = new TextView(context);
        LinearLayout left = column(leftTextView, leftBottomTextView, Gravity.LEFT);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RIGHT_OF, leftIconIV.getId());
        lp.addRule(CENTER_VERTICAL);
        addView(left, lp);

        centerTextView = new TextView(context);
        centerBottomTextView = new TextView(context);
        LinearLayout center = column(centerTextView, centerBottomTextView, Gravity.CENTER_HORIZONTAL);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(center, lp);

        rightIconIV = new ImageView(context);
        rightIconIV.setId(View.generateViewId());
        rightIconIV.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        lp.leftMargin = pad;
        addView(rightIconIV, lp);

        rightTextView = new TextView(context);
        rightTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(LEFT_OF, rightIconIV.getId());
        lp.addRule(CENTER_VERTICAL);
        // at the right edge while the right icon is gone
        lp.alignWithParent = true;
        addView(rightTextView, lp);

        // texts given in the layout (app:sLeftTextString, app:sRightTextString)
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("sLeftTextString".equals(attrs.getAttributeName(i))) leftTextView.setText(attrs.getAttributeValue(i));
            if ("sRightTextString".equals(attrs.getAttributeName(i))) rightTextView.setText(attrs.getAttributeValue(i));
        }
    }

    private LinearLayout column(TextView top, TextView bottom, int gravity) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(gravity | Gravity.CENTER_VERTICAL);
        column.addView(top);
        bottom.setVisibility(GONE);
        column.addView(bottom);
        return column;
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static void setBottom(TextView tv, String s) {
        tv.setText(s);
        tv.setVisibility(s == null || s.isEmpty() ? GONE : VISIBLE);
    }

    private static void setBold(TextView tv, boolean bold) {
        tv.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    // ---- texts
    public SuperTextView setLeftString(CharSequence s) { leftTextView.setText(s); return this; }
    public SuperTextView setLeftBottomString(String s) { setBottom(leftBottomTextView, s); return this; }
    public SuperTextView setCenterString(String s) { centerTextView.setText(s); return this; }
    public SuperTextView setCenterBottomString(String s) { setBottom(centerBottomTextView, s); return this; }
    public SuperTextView setRightString(String s) { rightTextView.setText(s); return this; }

    public String getCenterString() { return centerTextView.getText().toString(); }
    public String getCenterBottomString() { return centerBottomTextView.getText().toString(); }

    public SuperTextView setCenterTextColor(int color) { centerTextView.setTextColor(color); return this; }
    public SuperTextView setRightTextColor(int color) { rightTextView.setTextColor(color); return this; }

    public SuperTextView setLeftTextIsBold(boolean bold) { setBold(leftTextView, bold); return this; }
    public SuperTextView setCenterTextIsBold(boolean bold) { setBold(centerTextView, bold); return this; }
    public SuperTextView setCenterBottomTextIsBold(boolean bold) { setBold(centerBottomTextView, bold); return this; }
    public SuperTextView setRightTextIsBold(boolean bold) { setBold(rightTextView, bold); return this; }

    public TextView getLeftTextView() { return leftTextView; }
    public TextView getLeftBottomTextView() { return leftBottomTextView; }
    public TextView getCenterTextView() { return centerTextView; }
    public TextView getRightTextView() { return rightTextView; }

    // ---- icons and drawables
    public ImageView getLeftIconIV() { leftIconIV.setVisibility(VISIBLE); return leftIconIV; }

    public SuperTextView setRightIcon(int resId) {
        rightIconIV.setImageResource(resId);
        rightIconIV.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setRightIcon(Drawable d) {
        rightIconIV.setImageDrawable(d);
        rightIconIV.setVisibility(d == null ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setLeftTvDrawableRight(Drawable d) {
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
        return this;
    }

    public SuperTextView setCenterTvDrawableLeft(Drawable d) {
        centerTextView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        return this;
    }

    public SuperTextView setRightTvDrawableLeft(Drawable d) {
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        return this;
    }

    // ---- background shape
    public ShapeBuilder getShapeBuilder() {
        if (shapeBuilder == null) shapeBuilder = new ShapeBuilder();
        return shapeBuilder;
    }

    // ---- listeners
    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener l) {
        setOnClickListener(l == null ? null : v -> l.onClickListener(this));
        return this;
    }

    public SuperTextView setLeftTvClickListener(final OnLeftTvClickListener l) {
        leftTextView.setOnClickListener(l == null ? null : v -> l.onClickListener());
        return this;
    }

    public SuperTextView setCenterTvClickListener(final OnCenterTvClickListener l) {
        centerTextView.setOnClickListener(l == null ? null : v -> l.onClickListener());
        return this;
    }

    public SuperTextView setRightTvClickListener(final OnRightTvClickListener l) {
        rightTextView.setOnClickListener(l == null ? null : v -> l.onClickListener());
        return this;
    }

    public SuperTextView setLeftImageViewClickListener(final OnLeftImageViewClickListener l) {
        if (l != null && leftIconIV.getDrawable() == null) leftIconIV.setImageResource(android.R.drawable.ic_media_previous);
        if (l != null) leftIconIV.setVisibility(VISIBLE);
        leftIconIV.setOnClickListener(l == null ? null : v -> l.onClickListener(leftIconIV));
        return this;
    }

    public SuperTextView setRightImageViewClickListener(final OnRightImageViewClickListener l) {
        if (l != null && rightIconIV.getDrawable() == null) rightIconIV.setImageResource(android.R.drawable.ic_media_next);
        if (l != null) rightIconIV.setVisibility(VISIBLE);
        rightIconIV.setOnClickListener(l == null ? null : v -> l.onClickListener(rightIconIV));
        return this;
    }
}
