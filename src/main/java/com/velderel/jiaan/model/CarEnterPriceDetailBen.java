/*
 * Response with one car's detail record: vehicle numbers, brand and series, owner name and mobile,
 * photos, prices, insurance and location ids, and int flags for listing, state and deletion.
 */
package com.velderel.jiaan.model;

public class CarEnterPriceDetailBen extends BaseResBean{


    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        public long createTime;
        public String vin;
        public int onListing;
        public String carDescribe;
        public int boxType;
        public int state;
        public int initStationId;
        public int brandId;
        public String electricNum;
        public int carType;
        public String userMobile;
        public String equipNum;
        public String series;
        public int del;
        public String motorNum;
        public String carMainPhoto; // 主图
        public String carMainThumb; //缩略图
        public String userName;
        public String remark;
        public String license;
        public long buyTime;
        public int belongCityId;
        public String carPhoto;
        /**
         * Day and hour prices are ints here, while the listing bean holds dayPrice as a double, so
         * values moved between them may need conversion.
         */
        public int dayPrice;
        public int hourPrice;
        public String insuranceProg;
        public String firm;
        public String insuranceCompany;
        public String brand;
    }
}
