/* Stand-in for the baiiu DropDownMenu filter library (not served here): supplies the tab titles and the filter view of each tab. */
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {

    int getMenuCount();

    String getMenuTitle(int position);

    /** Space left under the filter view of a tab, in pixels. */
    int getBottomMargin(int position);

    /** The filter view of a tab; parentContainer is the frame it will be shown in. */
    View getView(int position, FrameLayout parentContainer);
}
