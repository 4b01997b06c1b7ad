/* Stand-in for the kongzue DialogV2 library (not served here): MessageDialog, a one-button AlertDialog. */
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MessageDialog {
    /** The shown dialog. */
    public final AlertDialog alertDialog;

    private MessageDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    /**
     * Always builds a plain platform AlertDialog, so the DialogSettings style that DialogV2
     * applies is not used.
     */
    public static MessageDialog show(Context context, String title, String message,
                                     String buttonCaption, DialogInterface.OnClickListener onOkButtonClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonCaption, onOkButtonClickListener)
                .create();
        dialog.show();
        return new MessageDialog(dialog);
    }
}
