/* Stand-in for the XPopup library (com.lxj.xpopup, not served here): DrawerPopupView, a full-height popup at the left (default) or right edge. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return popupPosition == PopupPosition.Right ? Gravity.RIGHT : Gravity.LEFT;
    }

    @Override
    protected int[] getPopupSize() {
        return new int[]{ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT};
    }
}
