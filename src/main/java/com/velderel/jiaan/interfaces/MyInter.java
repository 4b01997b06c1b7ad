/*
 * Single callback that reports an int code and a type string when something finishes.
 */
package com.velderel.jiaan.interfaces;

public interface MyInter {
    void onBackFinish(int code, String type);
}
