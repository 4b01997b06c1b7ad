/*
 * Holds a paged response of journey rows under returnContent, together with an error number and a
 * violationCount.
 */
package com.velderel.jiaan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JourneyByUsersBen extends BaseResBean {
    public ReturnContentBean returnContent;

    public static class ReturnContentBean {
        /**
         * Gson fills errnoX from the JSON key errno through SerializedName, so the Java field can
         * be renamed without changing the mapping, as long as the key stays errno.
         */
        @SerializedName("errno")
        public int errnoX;
        public int pageNo;
        public int totalPage;
        public int violationCount;
        public List<OrderJourneyInfosBean> orderJourneyInfos;

        /**
         * Each row names its start and end stations by id and name, identifies its car by id,
         * license, brand and series, and carries an int state along with an orderStateNm string.
         */
        public static class OrderJourneyInfosBean {
            public String carBrand;
            public int carId;
            public String carLicense;
            public String carSeries;
            public long createTime;
            public int fromStationId;
            public String fromStationName;
            public int id;

            public int renterId;
            public int state;

            public int timeMode;

            public int toStationId;
            public String toStationName;

            public String orderStateNm;
        }
    }
}
