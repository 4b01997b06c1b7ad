/*
 * Holds the result of a city query: two independent lists, hiList and orderInfos, plus an id and
 * an otherStations count. The fields are public, there are no methods, and both lists stay null
 * until assigned.
 */
package com.velderel.jiaan.model;

import java.util.List;

/**
 * Description : 获取自己城市下当前往年往月没有被人租过的地方
 */
public class StationByCity extends BaseResBean {


    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        public List<HiListBean> hiList;

        public List<OrderInfosBean> orderInfos;
        public int id;
        public int otherStations;

        public static class OrderInfosBean {
            public String history_station_address;
            public int renterId;
            public int id;
            public String history_station_name;
            public long createTime;
            public int stationId;
        }

        public static class HiListBean {
            public long createTime;
            public int id;
            /**
             * Coordinates are strings here, unlike the double latitude and longitude in
             * SearchStationZhanDian, so parse them before any numeric use.
             */
            public String lat;
            public String lng;
            public int orderId;
            public String stationName;
            public int userId;
        }
    }
}
