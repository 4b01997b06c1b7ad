/*
 * Holds a station list result whose returnContent splits stations into currentStations and
 * otherStations and adds a list of area entries. CurrentStationsBean and CurrenAreaAbblist
 * implement Serializable, so their instances can pass through Java serialization;
 * OtherStationsBean does not. The only methods are debug toString overrides, and every value is a
 * public field with no checks.
 */
package com.velderel.jiaan.model;

import java.io.Serializable;
import java.util.List;

public class StationCarListNew extends BaseResBean{


    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        /**
         * Entries here carry stationType, stationNameAbbr, isOn and groupId, which
         * OtherStationsBean lacks.
         */
        public List<CurrentStationsBean> currentStations;
        public List<OtherStationsBean> otherStations;
        public List<CurrenAreaAbblist> currenAreaAbbList;

        public static class OtherStationsBean {

            public String address;
            public int carCount;
            /**
             * An int here, unlike the double in CurrentStationsBean, so this type keeps only whole
             * numbers.
             */
            public int freedomMultiple;
            public double latitude;
            public String location;
            public double longitude;
            public int stationId;
            /**
             * With a wildcard element type, readers get Object elements and must cast them, unlike
             * the List<Integer> in CurrentStationsBean.
             */
            public List<?> carIds;
        }

        /**
         * There is no serialVersionUID, so the JVM derives one from the class shape; adding or
         * removing a field changes it, and copies serialized earlier no longer read back.
         */
        public static class CurrentStationsBean  implements Serializable {

            public String address;
            public int carCount;
            public double freedomMultiple;
            public double latitude;
            public String location;
            public double longitude;
            public int stationId;
            public List<Integer> carIds;
            /**
             * Starts at 0 when nothing sets it, which the note maps to the first station type.
             */
            public int stationType = 0;//电站类型(0:公共电站 ，1：直营电站，2：合作电站)

            public String stationNameAbbr;// 简称

            /**
             * Starts at 1 rather than Java's default 0, so an entry whose isOn is never set reads
             * as the 1 case.
             */
            public int isOn=1;// 是否是当前自由还站 0 运营车扣除时长车 1已冻结的车自由车

            public int groupId;//渠道id

            @Override
            public String toString() {
                return "CurrentStationsBean{" +
                        "address='" + address + '\'' +
                        ", carCount=" + carCount +
                        ", freedomMultiple=" + freedomMultiple +
                        ", latitude=" + latitude +
                        ", location='" + location + '\'' +
                        ", longitude=" + longitude +
                        ", stationId=" + stationId +
                        ", carIds=" + carIds +
                        ", stationType=" + stationType +
                        ", stationNameAbbr='" + stationNameAbbr + '\'' +
                        ", isOn=" + isOn +
                        ", groupId=" + groupId +
                        '}';
            }
        }

        /**
         * Every field, including the coordinates lat and lng, is a String, so callers must parse
         * the values before any numeric use.
         */
        public static class CurrenAreaAbblist implements Serializable {

            public String address;
            public String createTime;
            public String dId;
            public String lat;
            public String level;
            public String lng;
            public String state;

            @Override
            public String toString() {
                return "CurrenAreaAbblist{" +
                        "address='" + address + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", dId='" + dId + '\'' +
                        ", lat='" + lat + '\'' +
                        ", level='" + level + '\'' +
                        ", lng='" + lng + '\'' +
                        ", state='" + state + '\'' +
                        '}';
            }
        }
    }
}
