package com.velderel.jiaan.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat payment parameters as the server gives them, under the names of the SDK's PayReq
 * (PayUtil.WXPay reads them back by these JSON names).
 */
public class WXPayBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * "package" is a Java keyword, so the field carries the JSON name through this annotation.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
