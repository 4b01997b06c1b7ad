/*
 * Holds a charges summary for an order: a success flag and one ReturnContentBean whose amounts and
 * dates are mostly text. Every field is private with a getter and setter, and toString lists them
 * all, so adding a field means updating the accessors and toString together. Nothing converts or
 * checks values. A string amount such as carPrice must be parsed by the caller, while
 * shouldPayMoney alone is already a double.
 */
package com.velderel.jiaan.model;

/**
 * Description : 道路救援费用bean
 */
public class SpecialApplyDetailsOfChargesBen extends BaseResBean {

    private ReturnContentBean returnContent;
    /**
     * False until setSucceed is called.
     */
    private boolean succeed;

    /**
     * Returns null until setReturnContent is called, so callers check it before reading amounts.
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
     * Uses the same field names as SpecialApplyRechargeBen.ReturnContentBean but different types.
     * Here dId and state are String and shouldPayMoney is a double; there dId and state are int
     * and shouldPayMoney is a String. Values therefore cannot be copied across without conversion.
     */
    public static class ReturnContentBean {
        /**
         * carPrice : 实付租车费用
         * createTime : 订单开始日期
         * returnTime : 还车日期
         * differDay : 租车天数
         * serviceCharge : 租车平台使用费
         * brenchPrice : 附加费用
         * backMoney : 关义项
         * platformMoney : 优惠券抵用金额
         * platformMoneyTwo : 本次订单应付
         * shouldPayMoney: 1599.00,
         * guaranteeMoney : 保证金费用
         * deductibleMoney : 10.00 logo-url
         * state: 10.00 是否退保证金退押金 需要对方返回数据
         * dId:8《例如》订单ID
         * base : 下次订单可抵用
         * have : true
         */
        private String dId;
        /**
         * Text rather than a number; compare it with equals, not ==.
         */
        private String state;
        private String carPrice;
        private String createTime;
        /**
         * The dates are strings too, so ordering createTime and returnTime requires parsing them
         * in the caller. differDay is a separate string and is not derived from the two.
         */
        private String returnTime;
        private String differDay;
        private String serviceCharge;
        private String brenchPrice;
        private String backMoney;
        /**
         * platformMoney and platformMoneyTwo are independent strings; nothing computes one from
         * the other or from carPrice.
         */
        private String platformMoney;
        private String platformMoneyTwo;
        private String guaranteeMoney;
        private String deductibleMoney;
        /**
         * guaranteeTotalMoney and deductibleTotalMoney have no entry in the sample above; both
         * stay null unless set.
         */
        private String guaranteeTotalMoney;
        private String deductibleTotalMoney;
        private String base;
        /**
         * Primitive boolean, so it reads false both when unset and when explicitly set to false.
         */
        private boolean have;

        /**
         * Prints the string fields in quotes and shouldPayMoney without them. shouldPayMoney is
         * declared below, but as an instance field it is still included.
         */
        @Override
        public String toString() {
            return "ReturnContentBean{" +
                    "dId='" + dId + '\'' +
                    ", state='" + state + '\'' +
                    ", carPrice='" + carPrice + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", returnTime='" + returnTime + '\'' +
                    ", differDay='" + differDay + '\'' +
                    ", serviceCharge='" + serviceCharge + '\'' +
                    ", brenchPrice='" + brenchPrice + '\'' +
                    ", backMoney='" + backMoney + '\'' +
                    ", platformMoney='" + platformMoney + '\'' +
                    ", platformMoneyTwo='" + platformMoneyTwo + '\'' +
                    ", shouldPayMoney=" + shouldPayMoney +
                    ", guaranteeMoney='" + guaranteeMoney + '\'' +
                    ", deductibleMoney='" + deductibleMoney + '\'' +
                    ", guaranteeTotalMoney='" + guaranteeTotalMoney + '\'' +
                    ", deductibleTotalMoney='" + deductibleTotalMoney + '\'' +
                    ", base='" + base + '\'' +
                    ", have=" + have +
                    '}';
        }

        /**
         * Primitive double, so an absent value reads as 0.0, while an absent string amount reads
         * as null. A caller therefore cannot tell a missing shouldPayMoney from a zero one.
         */
        private double shouldPayMoney;

        public String getdId() {
            return dId;
        }

        public void setdId(String dId) {
            this.dId = dId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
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

        /**
         * Returns the stored double unchanged; any rounding to two decimals for display is left to
         * the caller.
         */
        public double getShouldPayMoney() {
            return shouldPayMoney;
        }

        public void setShouldPayMoney(double shouldPayMoney) {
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

        public boolean isHave() {
            return have;
        }

        public void setHave(boolean have) {
            this.have = have;
        }
    }
}
