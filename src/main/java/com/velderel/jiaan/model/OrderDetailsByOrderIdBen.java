/*
 * Data holder for a response that extends BaseResBean and describes one order's car, pricing
 * breakdown, pickup and return times, time and mileage totals, and before-and-after photos.
 */
package com.velderel.jiaan.model;

public class OrderDetailsByOrderIdBen extends BaseResBean {

    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        public int orderId;
        public int fromStationId;
        public int carId;
        public String carThumb;
        public String license;
        public String make;
        public String model;
        /**
         * Money amounts are doubles, while time and mileage counts below are ints.
         */
        public double blanceOfQi;
        public int timeMode;
        public int couponId;
        public double couponPrice;
        public double userBalancePrice;
        public int rentedDayNumber;
        public double weekTimeUnitPrice;
        public double weekMiliageUnitPrice;
        public double workTimeUnitPrice;
        public double workMiliageUnitPrice;
        public double timePrice;
        public double miliagePrice;
        public double fitchewCoinPrice;
        public double copeWithPrice;
        public double deductiblesPrice;
        public double price;
        public double actualPayment;
        /**
         * Pickup and return times are kept as Strings, not numeric timestamps, so any comparison
         * or arithmetic needs parsing first.
         */
        public String pickupCarTime;
        public String returnCarTime;
        public int allWorkTimeNum;
        public int allWeekTimeNum;
        public int allWorkMiliageNum;
        public int allWeekMiliageNum;
        public int totalTime;
        public int totalMiliage;
        public int usedMiliage;
        public double pickPrice;
        /**
         * Photo references held as plain Strings, with no format enforced here.
         */
        public String beforUseCarPhoto;
        public String afterUseCarPhoto;
    }
}
