/*
 * Describes stations, each with its own list of cars. The outer object wraps a ReturnContentBean,
 * which holds a page count and a list of StationCarListBean. Each station holds location data, car
 * ids and CarListBean entries. Every class here implements Serializable and exposes public fields
 * with no accessors, so callers read and write the fields directly and the whole tree can go
 * through Java serialization.
 */
package com.velderel.jiaan.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every object reachable from this one to be serializable, which is why
 * each nested class implements Serializable. A new field of a non-serializable type would make
 * writing the tree throw NotSerializableException.
 */
public class CarListPinnedSectionBen extends BaseResBean implements Serializable {

    public ReturnContentBean returnContent;

    public static class ReturnContentBean implements Serializable {

        /**
         * Page count for stationCarList; stays 0 when never assigned.
         */
        public int stationPages;
        public List<StationCarListBean> stationCarList;

        public static class StationCarListBean implements Serializable {

            public String address;
            public int canChangeFreedomMode;
            public int carCount;
            public String city;
            public double distance;
            public String district;
            public int flag;
            public int freedomMultiple;
            public double latitude;
            public double longitude;
            public int parkingNum;
            public String privince;
            public String remainTimeDesc;
            public String stationName;
            public int stayType;
            public int visible;
            /**
             * carIds and carList are separate lists. Nothing in this class ties their sizes to
             * each other or to carCount.
             */
            public List<Integer> carIds;
            public List<CarListBean> carList;
            public int stationType;

            @Override
            public String toString() {
                // Builds one line by concatenation, with String fields wrapped in single quotes. A
                // null list prints as null. A filled carList prints each CarListBean through
                // Object's default toString, because CarListBean defines none.
                return "StationCarListBean{" +
                        "address='" + address + '\'' +
                        ", canChangeFreedomMode=" + canChangeFreedomMode +
                        ", carCount=" + carCount +
                        ", city='" + city + '\'' +
                        ", distance=" + distance +
                        ", district='" + district + '\'' +
                        ", flag=" + flag +
                        ", freedomMultiple=" + freedomMultiple +
                        ", latitude=" + latitude +
                        ", longitude=" + longitude +
                        ", parkingNum=" + parkingNum +
                        ", privince='" + privince + '\'' +
                        ", remainTimeDesc='" + remainTimeDesc + '\'' +
                        ", stationName='" + stationName + '\'' +
                        ", stayType=" + stayType +
                        ", visible=" + visible +
                        ", carIds=" + carIds +
                        ", carList=" + carList +
                        '}';
            }

            /**
             * One car at a station. Prices are doubles and counts are ints, while createTime is a
             * long so it can hold values above 2147483647.
             */
            public static class CarListBean implements Serializable {

                public int belongCityId;
                public int boxType;
                public int brandId;
                public long createTime;
                public int dailyRentalPrice;
                public int dayBeginHour;
                public int dayBeginMinute;
                public int discount;
                public int id;
                public int initStationId;
                public int mileage;
                public int mileageNumber;
                public int mileageStart;
                public int nightBeginHour;
                public int nightBeginMinute;
                public int socNumber;
                public int state;
                public int stationId;
                public int totalMileageNumber;
                public double mileagePrice;
                public double sdewPrice;
                public double startPrice;
                public double workDayPrice;
                public double workNightPrice;
                public String brand;
                public String carBody;
                public String carMainPhoto;
                public String carMainThumb;
                public String license;
                public String series;
                public String onListing;
            }
        }
    }
}
