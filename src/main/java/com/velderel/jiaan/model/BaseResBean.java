/*
 * Error number and message shared by the response classes that extend it.
 */
package com.velderel.jiaan.model;

public class BaseResBean {
    public int errno;
    public String error;
}
