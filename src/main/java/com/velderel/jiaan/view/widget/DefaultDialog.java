package com.velderel.jiaan.view.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog of the face-verification screen.
 */
public class DefaultDialog extends Dialog {

    public DefaultDialog(Context context) {
        super(context);
    }
}
