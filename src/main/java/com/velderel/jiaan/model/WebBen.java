package com.velderel.jiaan.model;

/**
 * Reply whose returnContent is a plain url string.
 */
public class WebBen extends BaseResBean {

    private String returnContent;

    public int getErrno() {
        return errno;
    }

    public String getReturnContent() {
        return returnContent;
    }
}
