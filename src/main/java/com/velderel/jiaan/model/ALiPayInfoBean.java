/*
 * Response with a nested content object whose JSON errno key Gson maps onto errnoX, alongside a
 * fee and a request code.
 */
package com.velderel.jiaan.model;

import com.google.gson.annotations.SerializedName;

public class ALiPayInfoBean extends BaseResBean{

    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        @SerializedName("errno")
        public int errnoX;
        public double allFee;
        public String reqCode;
    }
}
