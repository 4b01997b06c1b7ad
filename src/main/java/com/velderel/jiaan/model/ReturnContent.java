/*
 * Plain status holder: a content string, an int error number and an error text.
 */
package com.velderel.jiaan.model;

/**
 * Description : 返回状态吗
 */
public class ReturnContent {

    public String returnContent ;

    public int errno ;

    public String error;

}
