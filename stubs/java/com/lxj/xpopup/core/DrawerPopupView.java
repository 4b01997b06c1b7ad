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

    /**
     * The window takes the width that the content's layout gives (match_parent: the window's, a size: that size; a
     * wrapping content is measured once against the window), fixed, so a re-measure after a tap keeps it.
     */
    @Override
    protected int[] getPopupSize() {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getLayoutParams() != null) {
            width = content.getLayoutParams().width;
            if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                int window = getResources().getDisplayMetrics().widthPixels;
                content.measure(MeasureSpec.makeMeasureSpec(window, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                width = content.getMeasuredWidth();
            }
        }
        return new int[]{width, ViewGroup.LayoutParams.MATCH_PARENT};
    }
}
