/*
 * Plain data holder for an order payment response: a content block of photo, car, station and
 * order-state fields, with a fee breakdown and its discount detail. It has no methods and no
 * Parcel support, and every field is public. Several fee fields share names with OrderList's fee
 * bean but not types; premium and returnTime, for example, are long here and double there, so
 * values can't be copied across without conversion.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class OrderPayInfosByuoBen extends BaseResBean {
    public ReturnContentBean returnContent;

    public static class ReturnContentBean {
        public String afterUseCarPhotoOne;
        public String afterUseCarPhotoTwo;
        public String beforUseCarPhotoOne;
        public String beforUseCarPhotoTwo;
        public int carId;
        public String carPhoto;
        public String carThumb;
        public long currentTime;
        public int expectedDayNumber;
        public FeeDetailBean feeDetail;
        public int fromStationId;
        public int ifUsing;
        public int leftMileage;
        public String license;
        public String make;
        public String model;
        public int orderId;
        public int orderState;
        public int orderType;
        public int payEnterpriseId;
        public int reletRemainingSeconds;
        public int rentedDayNumber;
        public int stationType;
        public int forePhoto;
        public int afterPhoto;
        public int dailyState;
        public int inCharge;
        public int canChangeFreedomMode;
        public int timeMode;

        public static class FeeDetailBean {
            public double allPrice;
            public BenefitDetailBean benefitDetail;
            public double benefitPrice;
            public long chargeTime;
            public long costTime;
            public int couponid;
            public double dayPrice;
            public long dayTime;
            public int distance;
            public double distancePrice;
            public double hourPrice;
            public int mode;
            public double needPay;
            public double nightPrice;
            public int nightTime;
            public int orderTime;
            public int overMileage;
            public double payPrice;
            public long payTime;
            public long pickcarTime;
            /**
             * Declared long. With Gson, a JSON number with a fraction, such as 12.5, can't be read
             * into premium or returnTime, and the parse fails.
             */
            public long premium;
            public long returnTime;
            public double sdewPrice;
            public double totalPrice;
            public List<?> benefitItems;
            public int mandatoryCarPrice;
            public boolean needOtherPay;
            public double userBalance;

            public static class BenefitDetailBean {
                public int benefitCouponPrice;
                public int benefitHourPrice;
                public int benefitMileagePrice;
            }
        }
    }
}
