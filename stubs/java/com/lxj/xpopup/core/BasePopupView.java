/* Stand-in for the XPopup library (com.lxj.xpopup, not served here): BasePopupView, a FrameLayout holding the subclass's layout, shown in a Dialog window. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {
    protected PopupPosition popupPosition;
    protected boolean hasStatusBarShadow;
    protected boolean autoOpenSoftInput;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Called by XPopup.Builder.asCustom. */
    public void applyOptions(PopupPosition position, boolean statusBarShadow, boolean openSoftInput) {
        popupPosition = position;
        hasStatusBarShadow = statusBarShadow;
        autoOpenSoftInput = openSoftInput;
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Window gravity of the popup. */
    protected abstract int getPopupGravity();

    /** Window width and height of the popup. */
    protected abstract int[] getPopupSize();

    /** Runs once, after the content layout is inflated. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int[] size = getPopupSize();
            window.setLayout(size[0], size[1]);
            window.setGravity(getPopupGravity());
            if (autoOpenSoftInput) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
            dialog.setOnShowListener(d -> {
                if (autoOpenSoftInput) {
                    View edit = findEditText(this);
                    if (edit != null) edit.requestFocus();
                }
                onShow();
            });
            dialog.setOnDismissListener(d -> onDismiss());
        }
        // The dialog is shown at once with no animation of its own. XPopup plays its own opening
        // animation, and its own closing one on dismiss.
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private static View findEditText(View v) {
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findEditText(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
