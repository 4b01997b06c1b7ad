/* Stand-in for the gongwen marquee library (not served here): told which marquee item was clicked. */
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
