/* Stand-in for the kongzue DialogV2 library (not served here): SelectDialog, a two-button AlertDialog. */
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    /** The shown dialog. */
    public final AlertDialog alertDialog;

    private SelectDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    /**
     * Always builds a plain platform AlertDialog, so the DialogSettings style that DialogV2
     * applies is not used.
     */
    public static SelectDialog show(Context context, String title, String message,
                                    String okButtonCaption, DialogInterface.OnClickListener okButtonClickListener,
                                    String cancelButtonCaption, DialogInterface.OnClickListener cancelButtonClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButtonCaption, okButtonClickListener)
                .setNegativeButton(cancelButtonCaption, cancelButtonClickListener)
                .create();
        dialog.show();
        return new SelectDialog(dialog);
    }
}
