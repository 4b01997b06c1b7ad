/* Stand-in for the Weavey selector-dialog library (com.wevey.selector.dialog, not served here): the button listener interfaces. */
package com.wevey.selector.dialog;

import android.view.View;

public class DialogInterface {

    public interface OnLeftAndRightClickListener<T> {
        void clickLeftButton(T dialog, View view);

        void clickRightButton(T dialog, View view);
    }

    public interface OnSingleClickListener<T> {
        void clickSingleButton(T dialog, View view);
    }
}
