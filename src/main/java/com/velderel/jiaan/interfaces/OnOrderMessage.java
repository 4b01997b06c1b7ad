/*
 * Single callback carrying an int code, a date string and a text.
 */
package com.velderel.jiaan.interfaces;

public interface OnOrderMessage {
    void onOrderRefurbishLinear(int code, String date, String text);
}
