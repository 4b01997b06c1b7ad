/*
 * Single callback that passes a code, date, type and topic to its receiver.
 */
package com.velderel.jiaan.interfaces;

public interface MyInterfaces {
    void  onBackMessReceiver(int code, String date, String type, String topic);//回调
}
