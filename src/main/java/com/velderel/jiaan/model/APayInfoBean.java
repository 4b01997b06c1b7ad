/*
 * Response with nested content, where JSON errno lands in errnoX alongside a double fee and a
 * request code.
 */
package com.velderel.jiaan.model;

import com.google.gson.annotations.SerializedName;

public class APayInfoBean extends BaseResBean {


    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        @SerializedName("errno")
        public int errnoX;
        public double allFee;
        public String reqCode;
    }
}
