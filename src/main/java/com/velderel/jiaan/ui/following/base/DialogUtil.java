package com.velderel.jiaan.ui.following.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * One shared progress dialog for the whole app, and a short toast.
 */
public class DialogUtil {

    private static Dialog progressDialog;

    /**
     * Shows the progress dialog over the context's window. While it already shows over the same
     * context nothing changes; a dialog of another screen is closed first.
     */
    public static void showViewProgress(Context context) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing() && progressDialog.getOwnerActivity() == context) {
                return;
            }
            dismiss();
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (context instanceof Activity) {
            dialog.setOwnerActivity((Activity) context);
        }
        progressDialog = dialog;
        dialog.show();
    }

    /**
     * Closes the progress dialog if one shows.
     */
    public static void dismiss() {
        Dialog dialog = progressDialog;
        progressDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its window is already gone with its activity
            }
        }
    }

    public static void Tshow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
