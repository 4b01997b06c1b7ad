package com.velderel.jiaan.interfaces;

/**
 * 描述:刷新标志
 */
public interface OnNotifyDataTag {
    //刷新tag 0 刷新
    void  onLinearNtifyData(int tag);
}
