/*
 * Carries share-page data. Every numeric-looking value except times is held as a String, so
 * callers must parse dCarbon, dTree, totalMiliage or totalPrice before doing arithmetic.
 */
package com.velderel.jiaan.model;

public class ShaerBen extends BaseResBean {


    public ReturnContentBean returnContent;


    public static class ReturnContentBean {
        /**
         * dCarbon : 63.32
         * dTree : 36.2
         * oriBig : http://....big.png
         * shareTitle : 我抢到了和他他美分分
         * shareUrl : http://....html
         * times : 1478699000000
         * totalMiliage : 1902.0
         * totalPrice : 7128.8
         */

        public String dCarbon;
        public String dTree;
        public String oriBig;
        public String shareTitle;
        public String shareUrl;
        /**
         * The only long field.
         */
        public long times;
        public String totalMiliage;
        public String totalPrice;
    }
}
