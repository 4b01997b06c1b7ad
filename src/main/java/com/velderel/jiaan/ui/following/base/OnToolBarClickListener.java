/*
 * Callback that receives the clicked toolbar view, which ContainerActivity forwards from its title
 * and right-side button.
 */
package com.velderel.jiaan.ui.following.base;

import android.view.View;

public interface OnToolBarClickListener {
    void onToolBarClick(View v);
}
