/*
 * Models a station search result: a list of stations, each with location, counts and an optional
 * list of cars. The station and car types implement Serializable, so a station can be passed as a
 * serialized object, while the wrapper class does not declare Serializable itself. There are no
 * methods beyond toString. All fields are public, and any list is null until assigned.
 */
package com.velderel.jiaan.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 返回的网点
 */
public class SearchStationZhanDian extends BaseResBean {


    /**
     * Null until assigned, so callers must check it before iterating.
     */
    public List<ReturnContentBean> returnContent;


    /**
     * Serializable, as is CarListBean, which carList holds.
     */
    public static class ReturnContentBean implements Serializable{
        /**
         * stationType : 1
         * canChangeFreedomMode : 0
         * carCount : 0
         * city : 北京市
         * distance : 17608.16723628958
         * district : 丰台区
         * flag : 3
         * freedomMultiple : 3
         * parkingNum : 1000
         * privince : 北京
         * remainTimeDesc : 0天0时0分
         * stationId : 5
         * stayType : 1
         * visible : 0
         * carIds : []
         */

        public int stationType;
        public String address;
        public int canChangeFreedomMode;
        public int carCount;
        public String city;
        /**
         * Stored as a double with a fractional part, as in the sample; its unit is not fixed by
         * this class.
         */
        public double distance;
        public String district;
        public int flag;
        /**
         * A double here, while ReviewOrderByTime holds a field of the same name as an int.
         */
        public double freedomMultiple;
        public double latitude;
        public double longitude;
        public int parkingNum;
        public String privince;
        public String remainTimeDesc;
        public int stationId;
        public String stationName;
        public int stayType;
        public int visible;
        /**
         * carIds keeps plain integer ids and carList keeps full car objects. Nothing keeps the two
         * lists, or carCount, in agreement.
         */
        public List<Integer> carIds;
        public List<CarListBean> carList;

        /**
         * Concatenates every field. carList elements print in the default identity form because
         * CarListBean has no toString, and null lists print as null.
         */
        @Override
        public String toString() {
            return "ReturnContentBean{" +
                    "stationType=" + stationType +
                    ", address='" + address + '\'' +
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
                    ", stationId=" + stationId +
                    ", stationName='" + stationName + '\'' +
                    ", stayType=" + stayType +
                    ", visible=" + visible +
                    ", carIds=" + carIds +
                    ", carList=" + carList +
                    '}';
        }

        /**
         * Prices are doubles except dailyRentalPrice, which is an int. The start of day and the
         * start of night are each split into separate hour and minute ints.
         */
        public static class CarListBean implements Serializable {
            /**
             * belongCityId : 1
             * boxType : 1
             * brand : 奔驰SMART
             * brandId : 15
             * dailyRentalPrice : 2322
             * dayBeginHour : 6
             * dayBeginMinute : 0
             * discount : 0
             * id : 65
             * initStationId : 5
             * mileage : 80
             * mileageNumber : 27430
             * mileagePrice : 1663.0
             * mileageStart : 0
             * nightBeginHour : 22
             * nightBeginMinute : 0
             * onListing : 0
             * sdewPrice : 31.0
             * series : 走遍全球(USM)
             * socNumber : 88
             * startPrice : 80.0
             * state : 1
             * stationId : 2
             * totalMileageNumber : 88000
             * workDayPrice : 8.27
             * workNightPrice : 8.27
             */

            public int belongCityId;
            public int boxType;
            public String brand;
            public int brandId;
            public String carMainThumb;
            public int dailyRentalPrice;
            public int dayBeginHour;
            public int dayBeginMinute;
            public int discount;
            public int id;
            public int initStationId;
            /**
             * license, carMainThumb and carMainPhoto are absent from the sample above and stay
             * null until assigned.
             */
            public String license;
            public int mileage;
            public int mileageNumber;
            public double mileagePrice;
            public int mileageStart;
            public int nightBeginHour;
            public int nightBeginMinute;
            /**
             * A String, although the sample shows a bare number, so any check on it must compare
             * strings or parse the value first.
             */
            public String onListing;
            public double sdewPrice;
            public String series;
            public int socNumber;
            public double startPrice;
            public int state;
            public int stationId;
            public int totalMileageNumber;
            public double workDayPrice;
            public double workNightPrice;
            public String carMainPhoto;
            /**
             * A long, unlike the int counters around it.
             */
            public long createTime;
        }
    }
}
