/*
 * Holds a car's details and a list of suit options. Unlike the sibling models it does not extend
 * BaseResBean, so returnCode and version are kept here. Fields are private behind plain
 * getter/setter pairs that neither check nor copy their values. getSuitData therefore returns the
 * same list instance that setSuitData stored, and a change made through either reference is
 * shared. SuitDataBean keeps each option's values as Strings, prices and discounts included.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class TcZcSuitModel {


    /**
     * Kept locally because this class does not inherit a base response type.
     */
    private int returnCode;
    private int version;
    /**
     * Every car attribute is a String, so a seat count or a capacity arrives as text and must be
     * parsed before arithmetic.
     */
    private String carCapacity;
    private String carThum;
    private String carModel;
    private String carNumber;
    private String carSeat;
    /**
     * Null until setSuitData is called.
     */
    private List<SuitDataBean> suitData;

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

    public String getCarCapacity() {
        return carCapacity;
    }

    public void setCarCapacity(String carCapacity) {
        this.carCapacity = carCapacity;
    }

    public String getCarThum() {
        return carThum;
    }

    public void setCarThum(String carThum) {
        this.carThum = carThum;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarSeat() {
        return carSeat;
    }

    public void setCarSeat(String carSeat) {
        this.carSeat = carSeat;
    }

    /**
     * Returns the stored reference itself, not a copy; it may be null.
     */
    public List<SuitDataBean> getSuitData() {
        return suitData;
    }

    public void setSuitData(List<SuitDataBean> suitData) {
        this.suitData = suitData;
    }

    /**
     * One suit option. The sample in the comment below shows price and discount as display text,
     * such as suitPrice 110.00 and suitAgio 9折, so these values need parsing before any
     * calculation.
     */
    public static class SuitDataBean {
        /**
         * suitId : 2317
         * suitIsSelect : 0
         * suitNum : 10元
         * suitPrice : 110.00
         * suitContent : 多15分钟
         * suitAgio : 9折
         * suitHistoryPrice :
         */

        private String suitId;
        /**
         * Stored as a String, as in the sample value 0, so a selection check compares text rather
         * than a number.
         */
        private String suitIsSelect;
        private String suitNum;
        private String suitPrice;
        private String suitContent;
        private String suitAgio;
        /**
         * The sample shows this field empty, so callers should expect an empty string as well as
         * null.
         */
        private String suitHistoryPrice;

        public String getSuitId() {
            return suitId;
        }

        public void setSuitId(String suitId) {
            this.suitId = suitId;
        }

        public String getSuitIsSelect() {
            return suitIsSelect;
        }

        public void setSuitIsSelect(String suitIsSelect) {
            this.suitIsSelect = suitIsSelect;
        }

        public String getSuitNum() {
            return suitNum;
        }

        public void setSuitNum(String suitNum) {
            this.suitNum = suitNum;
        }

        public String getSuitPrice() {
            return suitPrice;
        }

        public void setSuitPrice(String suitPrice) {
            this.suitPrice = suitPrice;
        }

        public String getSuitContent() {
            return suitContent;
        }

        public void setSuitContent(String suitContent) {
            this.suitContent = suitContent;
        }

        public String getSuitHistoryPrice() {
            return suitHistoryPrice;
        }

        public void setSuitHistoryPrice(String suitHistoryPrice) {
            this.suitHistoryPrice = suitHistoryPrice;
        }

        public String getSuitAgio() {
            return suitAgio;
        }

        public void setSuitAgio(String suitAgio) {
            this.suitAgio = suitAgio;
        }
    }
}
