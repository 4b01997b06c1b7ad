/*
 * Holds a result made of the inherited base fields, a success flag and one nested
 * ReturnContentBean record of mostly text amounts, times and flags. The outer class and the nested
 * class have no logic beyond plain getters, setters and one toString. Any parsing, validation or
 * arithmetic on the values happens in the code that reads them.
 */
package com.velderel.jiaan.model;

public class OwnQuerySpecialApplyBen extends BaseResBean {

    /**
     * Null until setReturnContent is called, so callers check it before reading nested values.
     */
    private ReturnContentBean returnContent;
    /**
     * Primitive, so it reads false when never set, and that cannot be told apart from an explicit
     * false.
     */
    private boolean succeed;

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
     * Every amount and time here is kept as a String, so a caller must parse it before any sum or
     * comparison. A blank or non-numeric value fails at that parse, not when it is set.
     */
    public static class ReturnContentBean {
        @Override
        public String toString() {
            // Lists the fields in declaration order. String fields are wrapped in single quotes
            // while state and have are not. A null String prints as the text null inside the
            // quotes, so a fresh object given state 2 and have true prints dId='null', state=2
            // and, near the end, have=true.
            return "ReturnContentBean{" +
                    "dId='" + dId + '\'' +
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

        private String dId;
        /**
         * The only numeric field in the record; it defaults to 0 when never set.
         */
        private int state;
        /**
         * Kept as text, so a value such as 12.50 stays exactly as set, with no rounding or
         * reformatting.
         */
        private String carPrice;
        private String createTime;
        private String returnTime;
        private String differDay;
        private String serviceCharge;
        /**
         * The getter and setter use this same spelling, so renaming the field means renaming
         * getBrenchPrice and setBrenchPrice and every call to them.
         */
        private String brenchPrice;
        private String backMoney;
        private String platformMoney;
        /**
         * A second platform amount stored apart from platformMoney; nothing here relates the two.
         */
        private String platformMoneyTwo;
        private String shouldPayMoney;
        private String guaranteeMoney;
        private String deductibleMoney;
        private String guaranteeTotalMoney;
        private String deductibleTotalMoney;
        private String base;
        /**
         * Defaults to false; isHave reads it, following the bean naming rule for booleans.
         */
        private boolean have;
        private String tipMsg;

        public String getTipMsg() {
            return tipMsg;
        }

        public void setTipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
        }

        public int getState() {
            return state;
        }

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

        public void setBase(String base) {
            this.base = base;
        }

        /**
         * The accessor names keep the field's lowercase d after get and set, so the pair is getdId
         * and setdId, not getDId and setDId.
         */
        public String getdId() {
            return dId;
        }

        public void setdId(String dId) {
            this.dId = dId;
        }

        public boolean isHave() {
            return have;
        }

        public void setHave(boolean have) {
            this.have = have;
        }
    }
}
