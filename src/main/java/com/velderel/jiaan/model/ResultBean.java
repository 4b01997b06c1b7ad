/*
 * Holds an error number, an error text and a returnContent kept as plain text.
 */
package com.velderel.jiaan.model;

public class ResultBean {

    public int errno;
    public String error;

    public String returnContent;

}
