package com.velderel.jiaan.interfaces;

/**
 * 描述: 广播回调
 */
public interface OnFragmentNetChange {
    //广播
    void  onLinearFragmentNetChange(int netError);
}
