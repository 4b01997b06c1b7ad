/*
 * Response pairing one car's detail record with a per-day calendar list. carFuelOilDetailsVo holds
 * the car's identity, config flags, prices, distance, coordinates and owner details. dayListInfo
 * holds one entry per day, with date parts as strings, availability, restriction and holiday
 * flags, and a price.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class CarFuelOilDetails extends BaseResBean{


    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        public CarFuelOilDetailsVoBean carFuelOilDetailsVo;
        public List<DayListInfoBean> dayListInfo;

        public static class CarFuelOilDetailsVoBean {

            public int carId;
            public String carBrand;
            public String carSeries;
            public String carLicense;
            public String carBeyondMileage;
            public int carNum;
            public int carConfigCamera;
            public int carConfigGps;
            public int carConfigWheel;
            public int carConfigRecorder;
            public int carConfigPanoramic;
            public int carConfigLeather;
            public int carIsPickup; //是否可以取车
            public int carHighSift; //自动变速
            public int carSpeedBox;
            public String carPhoto;
            /**
             * A boxed Double rather than a double, so it can be null. Unboxing a null into a
             * primitive throws NullPointerException, so test it first.
             */
            public Double carDayPrice;
            public Double carWeekPrice;
            /**
             * Distance is text here, not a number, so any arithmetic needs parsing first.
             */
            public String carDistance;
            public String carDescribe;
            public String carRemark;
            public int carPlatformPrice;
            public String carPlatformExplain;
            public double carLng; //经度
            public double carLat; //纬度
            public String carLocation;
            public String carBelongDesc;
            public String carBelongTel;
            public String carLeaseAsk;
            public String carReserveInvite;
            public String carReserveSend;
            public int orderNum;
            public String carAge;
            public String carDisplace;
            public String carFuelLabel;
            public String carBodyStructure;
            public String carRestrictNum;
        }

        public static class DayListInfoBean {
            /**
             * day : 14
             * dayNum : 76  表示所有车辆
             * isCanUse : 1 表示可以用车
             * isRestriction : 1  表示可以限行
             * isfestival : 0  表示非节假日
             * month : 定制  表示平台车特殊定制
             * rentPrice : 200.0 表示单日价格
             * weekDays : 三  表示周几
             * year : 2018
             */

            public String day;
            /**
             * dayNum and the date parts are strings, so sorting or comparing days needs parsing;
             * for example "9" sorts after "14" as text.
             */
            public String dayNum;
            public int isCanUse;
            public int isRestriction;
            public int isfestival;
            public String month;
            /**
             * Boxed like the car's prices, so a day without a price can read as null.
             */
            public Double rentPrice;
            public String weekDays;
            public String year;
        }
    }
}
