/* Stand-in for the kongzue DialogV2 library (not served here): CustomDialog shows an AlertDialog whose whole window content is the given layout, bound by BindView. */
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class CustomDialog {

    public interface BindView {
        void onBind(CustomDialog dialog, View rootView);
    }

    private AlertDialog alertDialog;
    private View rootView;

    private CustomDialog() {
    }

    public static CustomDialog show(Context context, int layoutId, BindView bindView) {
        CustomDialog dialog = new CustomDialog();
        dialog.rootView = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.alertDialog = new AlertDialog.Builder(context).create();
        dialog.alertDialog.show();
        Window window = dialog.alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(dialog.rootView);
        if (bindView != null) bindView.onBind(dialog, dialog.rootView);
        return dialog;
    }

    public CustomDialog setCanCancel(boolean canCancel) {
        alertDialog.setCancelable(canCancel);
        alertDialog.setCanceledOnTouchOutside(canCancel);
        return this;
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    public void doDismiss() {
        alertDialog.dismiss();
    }
}
