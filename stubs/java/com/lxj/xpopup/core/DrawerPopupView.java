/* Stand-in for the XPopup library (com.lxj.xpopup, not served here): DrawerPopupView, a full-height popup at the left (default) or right edge, as wide as its content's layout gives. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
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

    /** The window is as wide as the content's layout says (its only caller's: match_parent), kept through re-measures. */
    @Override
    protected int[] getPopupSize() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        int width = content != null && content.getLayoutParams() != null ? content.getLayoutParams().width
                : ViewGroup.LayoutParams.MATCH_PARENT;
        return new int[]{width, ViewGroup.LayoutParams.MATCH_PARENT};
    }
}
