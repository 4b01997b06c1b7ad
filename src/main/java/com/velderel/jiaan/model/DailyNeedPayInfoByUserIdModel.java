/*
 * Wraps one ReturnContentBean with order and user ids, a long chargeEndTime, a rented day count, a
 * time mode and three boxed Double amounts. The class has only getters and setters and no logic.
 */
package com.velderel.jiaan.model;

public class DailyNeedPayInfoByUserIdModel extends BaseResBean {

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(ReturnContentBean returnContent) {
        this.returnContent = returnContent;
    }

    public static class ReturnContentBean {

        /**
         * A long, so the value can exceed 2147483647; stays 0 when unset.
         */
        private long chargeEndTime;
        private int orderId;
        /**
         * rentalDay, userAiuCoin and userBalance are boxed Doubles, so they can be null, while the
         * int fields default to 0. Assigning getUserBalance() to a double unboxes it and throws
         * NullPointerException when the value is null.
         */
        private Double rentalDay;
        private int rentedDayNumber;
        private int timeMode;
        private Double userAiuCoin;
        private Double userBalance;
        private int userId;

        public long getChargeEndTime() {
            return chargeEndTime;
        }

        public void setChargeEndTime(long chargeEndTime) {
            this.chargeEndTime = chargeEndTime;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public Double getRentalDay() {
            return rentalDay;
        }

        public void setRentalDay(Double rentalDay) {
            this.rentalDay = rentalDay;
        }

        public int getRentedDayNumber() {
            return rentedDayNumber;
        }

        public void setRentedDayNumber(int rentedDayNumber) {
            this.rentedDayNumber = rentedDayNumber;
        }

        public int getTimeMode() {
            return timeMode;
        }

        public void setTimeMode(int timeMode) {
            this.timeMode = timeMode;
        }

        public Double getUserAiuCoin() {
            return userAiuCoin;
        }

        public void setUserAiuCoin(Double userAiuCoin) {
            this.userAiuCoin = userAiuCoin;
        }

        public Double getUserBalance() {
            return userBalance;
        }

        public void setUserBalance(Double userBalance) {
            this.userBalance = userBalance;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
