/*
 * Builder keeps only the Context. Each create() returns a new MyCustomDialog on that Context, and
 * neither class sets a content view or any other option.
 */
package com.velderel.jiaan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 自定义对话框，由 Builder 创建
 */
public class MyCustomDialog extends Dialog {

    public MyCustomDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public MyCustomDialog create() {
            return new MyCustomDialog(context);
        }
    }
}
