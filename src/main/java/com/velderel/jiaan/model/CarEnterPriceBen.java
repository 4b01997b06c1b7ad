/*
 * Paged car listing response: content gives a total page count and a list of cars, each with a
 * string id, series, thumbnail, licence, brand, purchase time and double day price.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class CarEnterPriceBen extends BaseResBean{


    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        public int totalPage;
        public List<CarEnterpriseVosBean> carEnterpriseVos;

        public static class CarEnterpriseVosBean {

            public String carId;
            public String series;
            public String carMainThumb;
            public String license;
            public long buyTime;
            public String brand;
            public double dayPrice;
        }
    }
}
