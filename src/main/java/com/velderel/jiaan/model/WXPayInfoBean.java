/*
 * Holds a payment request result: returnContent carries a total fee, a WXPayBean and an error
 * number.
 */
package com.velderel.jiaan.model;

import com.google.gson.annotations.SerializedName;

public class WXPayInfoBean extends BaseResBean{

    public ReturnContentBean returnContent;


    public static class ReturnContentBean {

        public double allFee;
        public WXPayBean reqCode;
        /**
         * Gson maps the JSON key errno onto errnoX, so the Java name can differ from the key.
         */
        @SerializedName("errno")
        public int errnoX;

    }
}
