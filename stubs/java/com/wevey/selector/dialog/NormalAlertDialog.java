/* Stand-in for the Weavey selector-dialog library (com.wevey.selector.dialog, not served here): NormalAlertDialog with title, content (an optional clickable key phrase), and one or two buttons; built in code. */
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NormalAlertDialog {

    /** Called when the key phrase (Builder.setKeyStr) in the content is clicked. */
    public interface ClickListener {
        void Click(View v);
    }

    private static ClickListener customOnClickListener;

    public static void setCustomOnClickListener(ClickListener listener) {
        customOnClickListener = listener;
    }

    private final Dialog dialog;

    private NormalAlertDialog(final Builder b) {
        Context c = b.context;
        float density = c.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(b.canceledOnTouchOutside);

        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        TextView title = new TextView(c);
        title.setText(b.titleText);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad * 3 / 4, pad, 0);
        if (b.titleTextColor != null) title.setTextColor(color(c, b.titleTextColor));
        title.setVisibility(b.titleVisible ? View.VISIBLE : View.GONE);
        root.addView(title);

        TextView content = new TextView(c);
        content.setTextSize(15);
        content.setGravity(Gravity.CENTER);
        // the title and buttons stay compact, so a two-line message fits the height the caller asks for
        content.setPadding(pad, pad / 2, pad, pad / 2);
        if (b.contentTextColor != null) content.setTextColor(color(c, b.contentTextColor));
        String text = b.contentText == null ? "" : b.contentText;
        int key = b.keyStr == null || b.keyStr.isEmpty() ? -1 : text.indexOf(b.keyStr);
        if (key >= 0) {
            SpannableString span = new SpannableString(text);
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (customOnClickListener != null) customOnClickListener.Click(widget);
                }
            }, key, key + b.keyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(span);
            content.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            content.setText(text);
        }
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttons = new LinearLayout(c);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (b.singleMode) {
            final Button single = button(c, b.singleButtonText, b.singleButtonTextColor);
            single.setOnClickListener(v -> {
                if (b.singleListener != null) b.singleListener.clickSingleButton(this, single);
                else dismiss();
            });
            buttons.addView(single, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        } else {
            final Button left = button(c, b.leftButtonText, b.leftButtonTextColor);
            final Button right = button(c, b.rightButtonText, b.rightButtonTextColor);
            left.setOnClickListener(v -> {
                if (b.onclickListener != null) b.onclickListener.clickLeftButton(this, left);
                else dismiss();
            });
            right.setOnClickListener(v -> {
                if (b.onclickListener != null) b.onclickListener.clickRightButton(this, right);
                else dismiss();
            });
            buttons.addView(left, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(right, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * (b.width > 0 ? b.width : 0.8f));
        // the height asked for is the least: a longer message (押金说明's five lines) grows the dialog to show it whole
        root.setMinimumHeight(b.height > 0 ? (int) (dm.heightPixels * b.height) : 0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private static Button button(Context c, String text, Integer textColor) {
        Button button = new Button(c);
        button.setText(text);
        button.setBackgroundColor(Color.TRANSPARENT);
        int pad = (int) (10 * c.getResources().getDisplayMetrics().density);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setPadding(pad, pad, pad, pad);
        if (textColor != null) button.setTextColor(color(c, textColor));
        return button;
    }

    /** Colours are given as colour resource ids; a value that is no resource is taken as a colour. */
    private static int color(Context c, int value) {
        try {
            return c.getResources().getColor(value, c.getTheme());
        } catch (Resources.NotFoundException e) {
            return value;
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private boolean titleVisible = true;
        private String titleText, contentText, keyStr;
        private String leftButtonText, rightButtonText, singleButtonText;
        private Integer titleTextColor, contentTextColor, leftButtonTextColor, rightButtonTextColor, singleButtonTextColor;
        private boolean singleMode;
        private boolean canceledOnTouchOutside = true;
        private float width, height;
        private DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog> onclickListener;
        private DialogInterface.OnSingleClickListener<NormalAlertDialog> singleListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleVisible(boolean visible) { titleVisible = visible; return this; }
        public Builder setTitleText(String text) { titleText = text; return this; }
        public Builder setTitleTextColor(int color) { titleTextColor = color; return this; }
        public Builder setContentText(String text) { contentText = text; return this; }
        public Builder setContentTextColor(int color) { contentTextColor = color; return this; }
        /** A phrase inside the content text that becomes clickable (see NormalAlertDialog.setCustomOnClickListener). */
        public Builder setKeyStr(String key) { keyStr = key; return this; }
        public Builder setLeftButtonText(String text) { leftButtonText = text; return this; }
        public Builder setLeftButtonTextColor(int color) { leftButtonTextColor = color; return this; }
        public Builder setRightButtonText(String text) { rightButtonText = text; return this; }
        public Builder setRightButtonTextColor(int color) { rightButtonTextColor = color; return this; }
        public Builder setSingleMode(boolean single) { singleMode = single; return this; }
        public Builder setSingleButtonText(String text) { singleButtonText = text; return this; }
        public Builder setSingleButtonTextColor(int color) { singleButtonTextColor = color; return this; }
        public Builder setCanceledOnTouchOutside(boolean cancel) { canceledOnTouchOutside = cancel; return this; }
        /** Fraction of the screen width. */
        public Builder setWidth(float width) { this.width = width; return this; }
        /** Fraction of the screen height. */
        public Builder setHeight(float height) { this.height = height; return this; }

        public Builder setOnclickListener(DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog> listener) {
            onclickListener = listener;
            return this;
        }

        public Builder setSingleListener(DialogInterface.OnSingleClickListener<NormalAlertDialog> listener) {
            singleListener = listener;
            return this;
        }

        public NormalAlertDialog build() {
            return new NormalAlertDialog(this);
        }
    }
}
