package com.velderel.jiaan.view.bottomview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;

/**
 * Sheet that rises from the bottom of the screen with the given layout, as wide as the screen.
 * It closes on dismiss(), on back, after a tap on one of its rows (a view the caller listens on)
 * and, when cancelable, on a tap outside; every way of closing tells the OnDismissListener once.
 */
public class BaseBottomView {

    private final Dialog dialog;
    private final View contentView;
    private OnDismissListener onDismissListener;

    public BaseBottomView(Context context, int layoutRes) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // The framework's input-method animation slides the window up from the bottom edge.
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(BaseBottomView.this);
                }
            }
        });
    }

    /** Finds a view in the sheet's layout. */
    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /** Whether back and a tap outside close the sheet. */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        closeOnRowTap(contentView);
        dialog.show();
    }

    /**
     * The callers set the OnDismissListener in a row's click listener, so the sheet closes once
     * that listener has run: a view's click reports TYPE_VIEW_CLICKED right after its listener.
     */
    private void closeOnRowTap(View v) {
        if (v.hasOnClickListeners()) {
            v.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void sendAccessibilityEvent(View host, int eventType) {
                    super.sendAccessibilityEvent(host, eventType);
                    if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                        dismiss();
                    }
                }
            });
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                closeOnRowTap(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Closes the sheet; a call on a closed sheet does nothing. */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
