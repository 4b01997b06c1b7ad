/*
 * Data holder for a response that extends BaseResBean and carries one car record plus an int
 * operateFlag, with the car's day and week prices held as ints.
 */
package com.velderel.jiaan.model;

public class OperateOrUpdateOilCarInfoBen extends BaseResBean{

    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        public UserCarOperateBean userCarOperate;
        public int operateFlag;

        public static class UserCarOperateBean {

            public int carId;
            public String carBrand;
            public String carSeries;
            public String carDisplace;
            public String carLicense;
            public String carRestrictNum;
            public String carMainPhoto;
            /**
             * Ints here, unlike the boxed Double prices in OilCarListOfUserInfoBen, so a missing
             * value reads as 0, not null.
             */
            public int carDayPrice;
            public int carWeekPrice;
            public int carOrderNum;
            public int carOnlineState;
        }
    }

}
