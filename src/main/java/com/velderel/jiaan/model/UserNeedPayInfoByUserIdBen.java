/*
 * Holds the payment summary for an order to be paid. returnContent mixes order identity and state,
 * car details, price parts and the user's balances, and its toString prints every field. Most
 * amounts are doubles, but couponPrice and companyBlancePrice are Strings, so a sum across them
 * needs parsing first.
 */
package com.velderel.jiaan.model;

public class UserNeedPayInfoByUserIdBen extends BaseResBean{

    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        /**
         * This explicit 0, like the one on poOpState, matches Java's default, so an unset value
         * reads 0 either way.
         */
        public int orderType = 0;
        /**
         * Strings default to null, so couponId and couponPrice need null checks before use.
         */
        public String couponId;
        public String couponPrice;
        public int carId;
        public long createTime;
        public int fromStationId;
        public String license;
        public String make;
        public double mileagePrice;
        public String model;
        public int poOpState = 0;
        public int orderId;
        public int orderState;
        public double orderTotalPrice;
        public String parkLocAddress;
        public double sdewPrice;
        public int stationType;
        public double timesPrice;
        public double pickPrice;
        public double userAiuCoin;
        public double userBalance;
        public String fristOrderState;
        public String fristOrderContent;
        /**
         * A String among double amounts; parse it before comparing it with orderTotalPrice.
         */
        public String companyBlancePrice;
        public double copeWithBasicMoney;
        public int isCanPayOfQi;
        public double blanceOfQi;


        @Override
        public String toString() {
            // Lists the fields in declaration order and quotes String values, so a null String
            // prints as 'null'.
            return "ReturnContentBean{" +
                    "orderType=" + orderType +
                    ", couponId='" + couponId + '\'' +
                    ", couponPrice='" + couponPrice + '\'' +
                    ", carId=" + carId +
                    ", createTime=" + createTime +
                    ", fromStationId=" + fromStationId +
                    ", license='" + license + '\'' +
                    ", make='" + make + '\'' +
                    ", mileagePrice=" + mileagePrice +
                    ", model='" + model + '\'' +
                    ", poOpState=" + poOpState +
                    ", orderId=" + orderId +
                    ", orderState=" + orderState +
                    ", orderTotalPrice=" + orderTotalPrice +
                    ", parkLocAddress='" + parkLocAddress + '\'' +
                    ", sdewPrice=" + sdewPrice +
                    ", stationType=" + stationType +
                    ", timesPrice=" + timesPrice +
                    ", pickPrice=" + pickPrice +
                    ", userAiuCoin=" + userAiuCoin +
                    ", userBalance=" + userBalance +
                    ", fristOrderState='" + fristOrderState + '\'' +
                    ", fristOrderContent='" + fristOrderContent + '\'' +
                    ", companyBlancePrice='" + companyBlancePrice + '\'' +
                    ", copeWithBasicMoney=" + copeWithBasicMoney +
                    ", isCanPayOfQi=" + isCanPayOfQi +
                    ", blanceOfQi=" + blanceOfQi +
                    '}';
        }
    }
}
