/*
 * Builds the whole dialog in code: a white vertical LinearLayout with 4dp rounded corners holds an
 * optional bold title, an optional inflated content layout and a right-aligned row of two text
 * buttons. Builder collects the settings, and create() hands it to the private constructor, which
 * reads the title, content, width and outside-tap settings once. The two click listeners keep a
 * reference to the builder and read its listener fields only when clicked. The window is then
 * sized from the screen width, and the content operator runs last, on the finished view tree.
 */
package com.velderel.jiaan.view.mdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Material-style dialog: a title, a content layout and a 取消 / 确定 button row, built with
 * MDDialog.Builder. Either button runs its listener and then closes the dialog.
 */
public class MDDialog extends Dialog {

    private MDDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        // Base spacing of 16dp in pixels, e.g. 32 px at density 2; the title and buttons use it
        // and half of it (16 px there).
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        root.setBackground(background);

        // A null or "" title adds no title view, so the content then starts at the top edge.
        if (!TextUtils.isEmpty(builder.title)) {
            TextView titleView = new TextView(context);
            titleView.setText(builder.title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(Color.parseColor("#212121"));
            titleView.setPadding(pad, pad, pad, pad / 2);
            root.addView(titleView);
        }

        // Zero means no content layout. Inflating against root with attachToRoot false lets the
        // layout's own layout_* attributes become LinearLayout params, and addView below does the
        // attaching.
        final View contentView = builder.contentRes != 0
                ? LayoutInflater.from(context).inflate(builder.contentRes, root, false) : null;
        if (contentView != null) {
            root.addView(contentView);
        }

        // Gravity.END pushes the buttons to the end edge; negative is added first, so it sits
        // before positive.
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
        TextView negative = newButton(context, "取消", pad);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no negative listener the button still closes the dialog.
                if (builder.negativeListener != null) {
                    builder.negativeListener.onClick(v);
                }
                dismiss();
            }
        });
        TextView positive = newButton(context, "确定", pad);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.positiveListener != null) {
                    // contentView is null here when no content layout was set, so a positive
                    // listener must allow for that.
                    builder.positiveListener.onClick(v, contentView);
                }
                // dismiss() runs after the listener, so the listener still sees the dialog showing
                // and can read the content's inputs.
                dismiss();
            }
        });
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(buttons);

        setContentView(root);
        setCanceledOnTouchOutside(builder.touchOutside);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets only the rounded GradientDrawable show, without
            // the window's default frame around it.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            int screen = context.getResources().getDisplayMetrics().widthPixels;
            // 90% of the screen, capped by widthMaxDp when it is above zero: a 1080 px screen
            // gives 972; with widthMaxDp 320 at density 3 the cap is 960, so the width is 960.
            int width = (int) (screen * 0.9f);
            if (builder.widthMaxDp > 0) {
                width = Math.min(width, (int) (builder.widthMaxDp * density));
            }
            window.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        // The content views exist from here on, so the caller can look them up right away.
        if (builder.contentViewOperator != null && contentView != null) {
            builder.contentViewOperator.operate(contentView);
        }
    }

    /**
     * A plain TextView serves as button: blue 15sp text, padded pad on the sides and pad / 2 above
     * and below; no background or pressed state is set here.
     */
    private static TextView newButton(Context context, String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.parseColor("#1E88E5"));
        button.setPadding(pad, pad / 2, pad, pad / 2);
        return button;
    }

    public static class Builder {
        private final Context context;
        private int contentRes;
        private String title;
        /**
         * true by default, so a tap outside closes the dialog unless setTouchOutside(false) is
         * called.
         */
        private boolean touchOutside = true;
        /**
         * Zero or less leaves the width at 90% of the screen with no cap.
         */
        private int widthMaxDp;
        private ContentViewOperator contentViewOperator;
        private OnMultiClickListener positiveListener;
        private View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int contentRes) {
            this.contentRes = contentRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** Whether a tap outside the dialog closes it. */
        public Builder setTouchOutside(boolean touchOutside) {
            this.touchOutside = touchOutside;
            return this;
        }

        /** Gets the inflated content once, when the dialog is created. */
        public Builder setContentViewOperator(ContentViewOperator contentViewOperator) {
            this.contentViewOperator = contentViewOperator;
            return this;
        }

        public Builder setPositiveButtonMultiListener(OnMultiClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setNegativeButton(View.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        /** Upper limit of the dialog's width in dp; it is never wider than 90% of the screen. */
        public Builder setWidthMaxDp(int widthMaxDp) {
            this.widthMaxDp = widthMaxDp;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current fields; it is not shown until
         * show() is called.
         */
        public MDDialog create() {
            return new MDDialog(this);
        }
    }

    /**
     * Runs once at the end of the constructor and only when a content layout was set.
     */
    public interface ContentViewOperator {
        void operate(View contentView);
    }

    public interface OnMultiClickListener {
        /**
         * @param clickedView the button
         * @param contentView the dialog's content layout
         */
        void onClick(View clickedView, View contentView);
    }
}
