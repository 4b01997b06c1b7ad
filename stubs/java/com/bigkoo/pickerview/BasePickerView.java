/* Stand-in for the Android-PickerView 3.x library (com.bigkoo.pickerview, not served here): the bottom dialog with cancel / title / submit bar that both pickers share; built in code. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    protected final Dialog dialog;
    /** The row that holds the wheels. */
    protected final LinearLayout wheels;

    protected BasePickerView(Context context, String titleText, String cancelText, String submitText,
                             Integer titleColor, Integer cancelColor, Integer submitColor, boolean outSideCancelable) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        final Button cancel = new Button(context);
        cancel.setText(cancelText == null ? "取消" : cancelText);
        cancel.setBackgroundColor(Color.TRANSPARENT);
        if (cancelColor != null) cancel.setTextColor(cancelColor);
        TextView title = new TextView(context);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        if (titleColor != null) title.setTextColor(titleColor);
        final Button submit = new Button(context);
        submit.setText(submitText == null ? "确定" : submitText);
        submit.setBackgroundColor(Color.TRANSPARENT);
        if (submitColor != null) submit.setTextColor(submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(this::onCancel);
        submit.setOnClickListener(this::onSubmit);
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** The submit button was clicked. */
    protected abstract void onSubmit(View v);

    /** The cancel button was clicked. */
    protected abstract void onCancel(View v);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
