/*
 * Click callback giving the view, its position and an associated string.
 */
package com.velderel.jiaan.interfaces;

import android.view.View;

/**
 * 描述: view  点击事件
 */
public interface MyItemClickListener {

    void  onItemClick(View view, int position, String object);

}
