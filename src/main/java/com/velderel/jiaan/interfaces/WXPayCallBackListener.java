/*
 * Single callback delivering an int type and a message string.
 */
package com.velderel.jiaan.interfaces;

/**
 * 描述:微信支付结果回调
 */
public interface WXPayCallBackListener {

   void OnBackListener(int type,String msg);
}
