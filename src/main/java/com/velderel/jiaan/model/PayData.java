/*
 * Holds a numeric return code, a version and a list of PayDataBean entries, each with an int id,
 * text flags and display values. No method does more than read or replace a field, so the order of
 * calls does not matter and nothing is checked on set.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class PayData {

    /**
     * Primitive int, so an unset return code reads as 0.
     */
    private int returnCode;
    private int version;
    /**
     * Holds the very list reference passed to setPayData; it is null until set, and an empty list
     * means no entries.
     */
    private List<PayDataBean> payData;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<PayDataBean> getPayData() {
        return payData;
    }

    public void setPayData(List<PayDataBean> payData) {
        this.payData = payData;
    }

    public static class PayDataBean {

        /**
         * The only int in an entry; it defaults to 0, so entries never given an id all share the
         * value 0.
         */
        private int payId;
        /**
         * This field, payIsSelect and payIsVisibility are Strings rather than booleans, so callers
         * compare text, and null is distinct from any set value.
         */
        private String payIsEnabled;
        private String payLeftIconRes;
        private String payLeftBottomTextString;
        private String payLeftTextString;
        /**
         * Boxed Double, so it can be null; unboxing it into a double, as in a sum, throws
         * NullPointerException when it is unset.
         */
        private Double payCenterTextString;
        private String payLeftTvDrawableRight;
        private String payIsSelect;
        private String payParameter;
        private String payIsVisibility;


        public int getPayId() {
            return payId;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public String getPayIsEnabled() {
            return payIsEnabled;
        }

        public void setPayIsEnabled(String payIsEnabled) {
            this.payIsEnabled = payIsEnabled;
        }

        public String getPayLeftIconRes() {
            return payLeftIconRes;
        }

        public void setPayLeftIconRes(String payLeftIconRes) {
            this.payLeftIconRes = payLeftIconRes;
        }

        public String getPayLeftBottomTextString() {
            return payLeftBottomTextString;
        }

        public void setPayLeftBottomTextString(String payLeftBottomTextString) {
            this.payLeftBottomTextString = payLeftBottomTextString;
        }

        public String getPayLeftTextString() {
            return payLeftTextString;
        }

        public void setPayLeftTextString(String payLeftTextString) {
            this.payLeftTextString = payLeftTextString;
        }

        public Double getPayCenterTextString() {
            return payCenterTextString;
        }

        public void setPayCenterTextString(Double payCenterTextString) {
            this.payCenterTextString = payCenterTextString;
        }

        public String getPayLeftTvDrawableRight() {
            return payLeftTvDrawableRight;
        }

        public void setPayLeftTvDrawableRight(String payLeftTvDrawableRight) {
            this.payLeftTvDrawableRight = payLeftTvDrawableRight;
        }

        public String getPayIsSelect() {
            return payIsSelect;
        }

        public void setPayIsSelect(String payIsSelect) {
            this.payIsSelect = payIsSelect;
        }

        public String getPayParameter() {
            return payParameter;
        }

        public void setPayParameter(String payParameter) {
            this.payParameter = payParameter;
        }

        public String getPayIsVisibility() {
            return payIsVisibility;
        }

        public void setPayIsVisibility(String payIsVisibility) {
            this.payIsVisibility = payIsVisibility;
        }
    }
}
