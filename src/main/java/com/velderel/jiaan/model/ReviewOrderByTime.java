/*
 * Describes one order as a tree of public fields. A top-level wrapper holds ReturnContentBean,
 * which carries order, car and station identifiers, timestamps, three location objects and a
 * FeeDetailBean with its BenefitDetailBean. There are no methods, constructors or validation, so
 * callers read and write fields directly, and any nested object or list is null until assigned.
 * None of these classes implements Serializable, unlike several other model classes in this
 * package.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class ReviewOrderByTime extends BaseResBean{
    public ReturnContentBean returnContent;

    /**
     * Times such as createTime and currentTime are longs, while counts such as rentalDay and
     * reletRemainingSeconds are ints. The current, start and destination locations each use their
     * own nested type.
     */
    public static class ReturnContentBean {
        public int leftMileage;
        public CurrentXYBean currentXY;
        public String parkLocAddress;
        public String carPhoto;
        public String carThumb;
        public int orderType;
        public int orderId;
        public int fromStationId;
        public String make;
        public int orderState;
        public ToXYBean toXY;
        public int dailyState;
        public int timeMode;
        public String model;
        public long createTime;
        public int rentalDay;
        public long currentTime;
        public int expectedDayNumber;
        public int reletRemainingSeconds;
        public FeeDetailBean feeDetail;
        public String license;
        public int carId;
        public String payMode;
        public int ifUsing;
        public int canChangeFreedomMode;
        public int couponId;
        public int forePhoto;
        public int freedomMultiple;
        public int afterPhoto;
        public int payEnterpriseId;
        public int rentedDayNumber;
        public int stationType;
        public int inCharge;
        public FromXYBean fromXY;


        /**
         * ToXYBean, CurrentXYBean and FromXYBean have the same shape but distinct coordinate
         * classes (GpsXYBeanXX, GpsXYBean and GpsXYBeanX). A coordinate object from one therefore
         * cannot be assigned to another's gpsXY field; copy lat and lng instead.
         */
        public static class ToXYBean {

            public String location;
            public GpsXYBeanXX gpsXY;

            public static class GpsXYBeanXX {
                public double lat;
                public double lng;
            }
        }

        public static class CurrentXYBean {
            public String location;
            public GpsXYBean gpsXY;

            public static class GpsXYBean {
                public double lat;
                public double lng;

            }
        }

        public static class FromXYBean {

            public String location;
            public GpsXYBeanX gpsXY;


            public static class GpsXYBeanX {

                public double lat;
                public double lng;

            }
        }

        /**
         * Fee breakdown whose quantities mix types: unit prices and totals are doubles, minute and
         * mileage counts are ints, and chargeTime, orderTime and pickcarTime are longs.
         * distancePrice, allPrice and needPay have no entry in the sample above. Nothing here
         * relates totalPrice, payPrice and benefitPrice to one another.
         */
        public static class FeeDetailBean {
            /**
             * premium : 8
             * deductiblesUnitPrice : 0
             * nightTime : 0
             * mode : 3
             * returnTime : 0
             * pickPrice : 0
             * overMileage : 0
             * mandatoryCarPrice : 0
             * workMinutes : 1217
             * payTime : 0
             * workTimeUnitPrice : 0.4
             * couponid : 0
             * workMiliageUnitPrice : 60
             * costTime : 1217
             * nightPrice : 0
             * chargeTime : 0
             * weekTimeUnitPrice : 10
             * benefitDetail : {"benefitHourPrice":0,"benefitCouponPrice":0,"benefitMileagePrice":20}
             * dayPrice : 0
             * deductiblesCeiling : 0
             * benefitItems : []
             * weekMiliage : 0
             * weekCeiling : 0
             * sdewPrice : 19
             * workMiliage : 0
             * distance : 0
             * totalPrice : 385.36
             * payPrice : 194.36
             * needOtherPay : false
             * weekMinutes : 0
             * hourPrice : 156.8
             * weekMiliageUnitPrice : 0
             * workCeiling : 0
             * dayTime : 0
             * orderTime : 1499331849000
             * benefitPrice : 20
             * pickcarTime : 1499331849000
             */

            public int premium;
            public double deductiblesUnitPrice;
            public int nightTime;
            public int mode;
            public int returnTime;
            public double pickPrice;
            public int overMileage;
            public double mandatoryCarPrice;
            public int workMinutes;
            public int payTime;
            public double workTimeUnitPrice;
            public int couponid;
            public double workMiliageUnitPrice;
            public int costTime;
            public double nightPrice;
            public long chargeTime;
            public double weekTimeUnitPrice;
            public BenefitDetailBean benefitDetail;
            public double dayPrice;
            public double deductiblesCeiling;
            public int weekMiliage;
            public int weekCeiling;
            public double sdewPrice;
            public int workMiliage;
            public int distance;
            public double totalPrice;
            public double payPrice;
            public boolean needOtherPay;
            public int weekMinutes;
            public double hourPrice;
            public double distancePrice;
            public double allPrice;
            public double weekMiliageUnitPrice;
            public int workCeiling;
            public int dayTime;
            /**
             * A long, like pickcarTime. The sample value has thirteen digits, which fits a long
             * but would overflow an int, whose maximum is 2147483647.
             */
            public long orderTime;
            public double benefitPrice;
            public long pickcarTime;
            /**
             * Wildcard element type: elements can only be read as Object, and nothing but null can
             * be added through this reference.
             */
            public List<?> benefitItems;
            public int needPay;

            /**
             * Three whole-number amounts held as int, so a fractional value cannot be stored in
             * them.
             */
            public static class BenefitDetailBean {
                /**
                 * benefitHourPrice : 0
                 * benefitCouponPrice : 0
                 * benefitMileagePrice : 20
                 */

                public int benefitHourPrice;
                public int benefitCouponPrice;
                public int benefitMileagePrice;
            }
        }
    }
}
