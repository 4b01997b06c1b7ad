/*
 * Holds a station list result: returnContent wraps a currentCity list in which each
 * CurrentCityBean describes one station by address, coordinates, counts, flags and car ids. All
 * state is plain public fields that callers read and write directly; the only method is a debug
 * toString on each entry.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class StationCarList extends BaseResBean {


    /**
     * Java leaves this null until it is assigned, so callers must check it before reaching
     * currentCity.
     */
    public ReturnContentBean returnContent;

    public static class ReturnContentBean {
        /**
         * Null until assigned and possibly empty; each element describes one station.
         */
        public List<CurrentCityBean> currentCity;

        public static class CurrentCityBean {

            public String address;
            public int canChangeFreedomMode;
            public int carCount;
            public String city;
            public double distance;
            public String district;
            public int flag;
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
             * String concatenation prints a null list as null, so toString does not throw when
             * carIds is missing.
             */
            public List<Integer> carIds;

            @Override
            public String toString() {
                // Builds a one-line debug string of every field in declaration order. String
                // fields are wrapped in single quotes, so a null string prints as 'null', while
                // numbers and carIds print bare.
                return "CurrentCityBean{" +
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
                        ", stationId=" + stationId +
                        ", stationName='" + stationName + '\'' +
                        ", stayType=" + stayType +
                        ", visible=" + visible +
                        ", carIds=" + carIds +
                        '}';
            }
        }
    }
}
