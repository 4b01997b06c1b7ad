/*
 * Holds a paged response whose returnContent carries page counters and a list of order rows.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class DrawBen extends BaseResBean {
    public ReturnContentBean returnContent;

    public static class ReturnContentBean {
        public int invoiceAll;
        public int nextPage;
        public int pageNo;
        public int totalPage;
        public List<OrderListBean> orderList;

        /**
         * Each order row has an amount, two location strings, two long times, an int id and a
         * payType string.
         */
        public static class OrderListBean {
            public double amount;
            public String carLocation;
            public long chargeTime;
            public String closeLocation;
            public long endTime;
            public int orderId;
            public String payType;
        }
    }
}
