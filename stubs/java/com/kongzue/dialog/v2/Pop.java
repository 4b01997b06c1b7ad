/* Stand-in for the kongzue DialogV2 library (not served here): Pop, a small text bubble shown below a view; it closes on an outside touch. */
package com.kongzue.dialog.v2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Pop {
    /** The shown bubble. */
    public final PopupWindow popupWindow;

    private Pop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /** Shows text under anchor, moved by xOffset/yOffset pixels. */
    public static Pop show(Context context, View anchor, String text, int xOffset, int yOffset) {
        TextView tv = new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(0xCC000000);
        tv.setText(text);
        PopupWindow window = new PopupWindow(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.showAsDropDown(anchor, xOffset, yOffset);
        return new Pop(window);
    }
}
