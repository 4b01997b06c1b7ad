package com.velderel.jiaan.model;

import java.util.List;

/**
 * Page of the user's usable coupons. totalNums counts all of them, not just this page.
 */
public class CouponList extends BaseResBean {

    public ReturnContentBean returnContent;

    public static class ReturnContentBean {
        public List<CouponListInfosBean> couponListInfos;
        public int totalNums;

        public static class CouponListInfosBean {
            public int couponId;
            public int amount;
            /**
             * Minimum spend; 0 means the coupon has no threshold.
             */
            public int limitAmount;
            /**
             * Validity period in milliseconds.
             */
            public long startTimes;
            public long endTimes;
        }
    }
}
