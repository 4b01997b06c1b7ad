/*
 * Holds the result of a recharge request in the same layout as the charges summary: a success flag
 * plus one ReturnContentBean of private fields with getters and setters. Most amounts and dates
 * are strings, dId and state are ints, and tipMsg adds a message field that the charges summary
 * lacks. No code here parses, rounds or checks values, so every conversion happens in the caller.
 */
package com.velderel.jiaan.model;

/**
 * Description : 道路救援费用bean
 */
public class SpecialApplyRechargeBen extends BaseResBean {


    /**
     * returnContent : {"dId":0,"state":0,"carPrice":"0.00","createTime":"2017-01-01","returnTime":"2017-01-01","differDay":"1","serviceCharge":"0.00","brenchPrice":"0","backMoney":"0","platformMoney":"0","platformMoneyTwo":"0","shouldPayMoney":"0","guaranteeMoney":"0","deductibleMoney":"0","guaranteeTotalMoney":"0","deductibleTotalMoney":"0","base":"","have":false}
     * succeed : true
     */

    private ReturnContentBean returnContent;
    /**
     * Reads false until setSucceed runs, including on an object that was never filled in.
     */
    private boolean succeed;

    /**
     * Null until set; check it before reading any amount.
     */
    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(ReturnContentBean returnContent) {
        this.returnContent = returnContent;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    /**
     * The sample above writes amounts both as 0.00 and as 0, so a caller parsing these strings
     * must accept both forms. Double.parseDouble handles either, giving 0.0.
     */
    public static class ReturnContentBean {
        /**
         * dId : 0
         * state : 0
         * carPrice : 0.00
         * createTime : 2017-01-01
         * returnTime : 2017-01-01
         * differDay : 1
         * serviceCharge : 0.00
         * brenchPrice : 0
         * backMoney : 0
         * platformMoney : 0
         * platformMoneyTwo : 0
         * shouldPayMoney : 0
         * guaranteeMoney : 0
         * deductibleMoney : 0
         * guaranteeTotalMoney : 0
         * deductibleTotalMoney : 0
         * base :
         * have : false
         */

        private int dId;
        /**
         * dId and state are primitive ints, so unset values read 0 and cannot be told apart from a
         * real 0.
         */
        private int state;
        /**
         * carPrice and serviceCharge hold decimal text. Adding them with + would join the text
         * rather than sum it, so parse them first.
         */
        private String carPrice;
        private String createTime;
        private String returnTime;
        private String differDay;
        private String serviceCharge;
        private String brenchPrice;
        private String backMoney;
        private String platformMoney;
        private String platformMoneyTwo;
        /**
         * A String here, although the charges summary keeps the same name as a double; convert
         * before mixing the two.
         */
        private String shouldPayMoney;
        private String guaranteeMoney;
        private String deductibleMoney;
        private String guaranteeTotalMoney;
        private String deductibleTotalMoney;
        private String base;
        private boolean have;
        /**
         * Extra message text. It stays null until setTipMsg is called and prints as null in
         * toString.
         */
        private String tipMsg;

        /**
         * Quotes every string field, including shouldPayMoney, and prints dId, state and have
         * bare; tipMsg comes last.
         */
        @Override
        public String toString() {
            return "ReturnContentBean{" +
                    "dId=" + dId +
                    ", state=" + state +
                    ", carPrice='" + carPrice + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", returnTime='" + returnTime + '\'' +
                    ", differDay='" + differDay + '\'' +
                    ", serviceCharge='" + serviceCharge + '\'' +
                    ", brenchPrice='" + brenchPrice + '\'' +
                    ", backMoney='" + backMoney + '\'' +
                    ", platformMoney='" + platformMoney + '\'' +
                    ", platformMoneyTwo='" + platformMoneyTwo + '\'' +
                    ", shouldPayMoney='" + shouldPayMoney + '\'' +
                    ", guaranteeMoney='" + guaranteeMoney + '\'' +
                    ", deductibleMoney='" + deductibleMoney + '\'' +
                    ", guaranteeTotalMoney='" + guaranteeTotalMoney + '\'' +
                    ", deductibleTotalMoney='" + deductibleTotalMoney + '\'' +
                    ", base='" + base + '\'' +
                    ", have=" + have +
                    ", tipMsg='" + tipMsg + '\'' +
                    '}';
        }

        public String getTipMsg() {
            return tipMsg;
        }

        public void setTipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
        }

        /**
         * Takes and returns an int. Passing the String id that the charges summary stores needs
         * Integer.parseInt, which throws NumberFormatException on non-numeric text.
         */
        public int getdId() {
            return dId;
        }

        public void setdId(int dId) {
            this.dId = dId;
        }

        public int getState() {
            return state;
        }

        /**
         * Any int is accepted; no range or set of allowed states is checked.
         */
        public void setState(int state) {
            this.state = state;
        }

        public String getCarPrice() {
            return carPrice;
        }

        public void setCarPrice(String carPrice) {
            this.carPrice = carPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(String returnTime) {
            this.returnTime = returnTime;
        }

        /**
         * Kept as text. Integer.parseInt("1") gives 1, but a decimal such as "1.5" would throw, so
         * choose the parser to match the values received.
         */
        public String getDifferDay() {
            return differDay;
        }

        public void setDifferDay(String differDay) {
            this.differDay = differDay;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(String serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public String getBrenchPrice() {
            return brenchPrice;
        }

        public void setBrenchPrice(String brenchPrice) {
            this.brenchPrice = brenchPrice;
        }

        public String getBackMoney() {
            return backMoney;
        }

        public void setBackMoney(String backMoney) {
            this.backMoney = backMoney;
        }

        public String getPlatformMoney() {
            return platformMoney;
        }

        public void setPlatformMoney(String platformMoney) {
            this.platformMoney = platformMoney;
        }

        public String getPlatformMoneyTwo() {
            return platformMoneyTwo;
        }

        public void setPlatformMoneyTwo(String platformMoneyTwo) {
            this.platformMoneyTwo = platformMoneyTwo;
        }

        /**
         * Returns the raw string; a caller computing totals must parse it, and
         * Double.parseDouble("0") gives 0.0.
         */
        public String getShouldPayMoney() {
            return shouldPayMoney;
        }

        public void setShouldPayMoney(String shouldPayMoney) {
            this.shouldPayMoney = shouldPayMoney;
        }

        public String getGuaranteeMoney() {
            return guaranteeMoney;
        }

        public void setGuaranteeMoney(String guaranteeMoney) {
            this.guaranteeMoney = guaranteeMoney;
        }

        public String getDeductibleMoney() {
            return deductibleMoney;
        }

        public void setDeductibleMoney(String deductibleMoney) {
            this.deductibleMoney = deductibleMoney;
        }

        public String getGuaranteeTotalMoney() {
            return guaranteeTotalMoney;
        }

        public void setGuaranteeTotalMoney(String guaranteeTotalMoney) {
            this.guaranteeTotalMoney = guaranteeTotalMoney;
        }

        public String getDeductibleTotalMoney() {
            return deductibleTotalMoney;
        }

        public void setDeductibleTotalMoney(String deductibleTotalMoney) {
            this.deductibleTotalMoney = deductibleTotalMoney;
        }

        public String getBase() {
            return base;
        }

        /**
         * Accepts any string, including null; nothing trims or checks it.
         */
        public void setBase(String base) {
            this.base = base;
        }

        /**
         * Primitive boolean, false in the sample and by default.
         */
        public boolean isHave() {
            return have;
        }

        public void setHave(boolean have) {
            this.have = have;
        }
    }
}
