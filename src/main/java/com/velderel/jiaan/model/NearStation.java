/*
 * Data holder for a response that extends BaseResBean and splits nearby stations into two lists,
 * stationCarCountGTZERO and stationCarCountLTZERO, each station carrying location, parking details
 * and its cars. The two station types share most fields, but each declares its own car type with
 * identical fields. Code that handles cars from one list cannot take cars from the other without
 * copying values across.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class NearStation extends BaseResBean {

    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        /**
         * A count held apart from the two lists; nothing here keeps it equal to their combined
         * size.
         */
        public int stations;
        public List<StationCarCountGTZEROBean> stationCarCountGTZERO;
        public List<StationCarCountLTZEROBean> stationCarCountLTZERO;

        public static class StationCarCountGTZEROBean {

            /**
             * Location is given as address text plus latitude and longitude doubles, and distance
             * is also a double; the field privince is named exactly as it appears here.
             */
            public int stationId;
            public String stationName;
            public String address;
            public String privince;
            public String city;
            public String district;
            public double latitude;
            public double longitude;
            public int stayType;
            public int visible;
            public int parkingNum;
            public int carCount;
            public String remainTimeDesc;
            public double distance;
            public double freedomMultiple;
            public int canChangeFreedomMode;
            public int flag;
            /**
             * carIds and carList are two separate lists, and nothing in this class keeps them the
             * same length or in the same order.
             */
            public List<Integer> carIds;
            public List<CarListBean> carList;

            /**
             * One car's pricing, mileage and placement fields; the time-of-day boundaries are
             * split into separate hour and minute ints.
             */
            public static class CarListBean {

                public long createTime;
                /**
                 * startPrice is a double while dailyRentalPrice is an int, so any arithmetic that
                 * mixes them widens to double.
                 */
                public double startPrice;
                public int dailyRentalPrice;
                public int dayBeginHour;
                public int dayBeginMinute;
                public int nightBeginHour;
                public int nightBeginMinute;
                public double workDayPrice;
                public double workNightPrice;
                public double sdewPrice;
                public int id;
                public int brandId;
                public String brand;
                public String carMainPhoto;
                public String carMainThumb;
                public String license;
                public String onListing;
                public int state;
                public String series;
                public int socNumber;
                public int mileage;
                public int mileageStart;
                public double mileagePrice;
                public int mileageNumber;
                public int totalMileageNumber;
                public int belongCityId;
                public int initStationId;
                public int stationId;
                public int discount;
                public int boxType;
            }
        }

        /**
         * Has two fields the other station type lacks, stationType and reedomMultiple, alongside a
         * freedomMultiple double.
         */
        public static class StationCarCountLTZEROBean {

            public int stationId;
            public String stationName;
            public int stationType;
            public String address;
            public String privince;
            public String city;
            public String district;
            public double latitude;
            public double longitude;
            public int stayType;
            public int visible;
            public int parkingNum;
            public int carCount;
            public String remainTimeDesc;
            public double distance;
            public double freedomMultiple;
            /**
             * An int that is separate from the double freedomMultiple field above it; nothing
             * links the two values.
             */
            public int reedomMultiple;
            public int canChangeFreedomMode;
            public int flag;
            public List<Integer> carIds;
            public List<CarListBeanX> carList;

            /**
             * Same field list as CarListBean, but a distinct type, so the two cannot be used in
             * place of each other.
             */
            public static class CarListBeanX {

                public long createTime;
                public double startPrice;
                public int dailyRentalPrice;
                public int dayBeginHour;
                public int dayBeginMinute;
                public int nightBeginHour;
                public int nightBeginMinute;
                public double workDayPrice;
                public double workNightPrice;
                public double sdewPrice;
                public int id;
                public int brandId;
                public String brand;
                public String carMainPhoto;
                public String carMainThumb;
                public String license;
                public String onListing;
                public int state;
                public String series;
                public int socNumber;
                public int mileage;
                public int mileageStart;
                public double mileagePrice;
                public int mileageNumber;
                public int totalMileageNumber;
                public int belongCityId;
                public int initStationId;
                public int stationId;
                public int discount;
                public int boxType;
            }
        }
    }
}
