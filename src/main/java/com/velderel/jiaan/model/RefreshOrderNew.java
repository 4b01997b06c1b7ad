/*
 * Carries one order's state values, times, car details and three positions as public fields under
 * returnContent, beside the inherited base fields.
 */
package com.velderel.jiaan.model;

public class RefreshOrderNew extends BaseResBean {

    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        public int orderId;
        public int orderType;
        public int carId;
        public long createTime;
        public long currentTime;
        public int countDownTime;
        public int leftMileage;
        public int timeMode;
        /**
         * Text, while timeMode next to it is an int.
         */
        public String payMode;
        public int fromStationId;
        public String license;
        public String carPhoto;
        public String model;
        public String make;
        public String carThumb;
        public int orderState;
        public int reletRemainingSeconds;
        public int stationType;
        public int afterPhoto;
        public int forePhoto;
        /**
         * currentXY, toXY and fromXY have the same shape but use three distinct nested types, so
         * one cannot be assigned to another without copying its fields.
         */
        public CurrentXYBean currentXY;
        public ToXYBean toXY;
        public int dailyState;
        public int ifUsing;
        /**
         * A double, unlike the int day counts around it, so it can hold a fractional value.
         */
        public double rentalDay;
        public int rentedDayNumber;
        public int payEnterpriseId;
        public int canChangeFreedomMode;
        public int expectedDayNumber;
        public String parkLocAddress;
        public FromXYBean fromXY;
        public int inCharge;
        public int freedomMultiple;

        public static class CurrentXYBean {

            public String location;
            /**
             * Null until assigned, so reading lat or lng through it needs a null check first.
             */
            public GpsXYBean gpsXY;

            public static class GpsXYBean {

                /**
                 * Primitive doubles default to 0.0, so an unset position reads as 0, 0.
                 */
                public double lat;
                public double lng;
            }


        }

        public static class ToXYBean {

            public String location;
            public GpsXYBeanXX gpsXY;


            public static class GpsXYBeanXX {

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


    }
}
