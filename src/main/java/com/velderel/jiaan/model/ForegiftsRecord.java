/*
 * Holds a response with two lists of identically shaped payment rows, foregiftInfos and
 * foregiftServiceInfos, plus separate cash and refund page counters.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class ForegiftsRecord extends BaseResBean {
    public ReturnContentBean returnContent;

    public static class ReturnContentBean {
        public int id;
        public int pageCashNo;
        public int pageRefundNo;
        public int totalCashPage;
        public int totalRefundPage;
        public List<ForegiftInfosBean> foregiftInfos;
        public List<ForegiftServiceInfosBean> foregiftServiceInfos;

        public static class ForegiftInfosBean {
            public int amount;
            public int id;
            public long payTime;
            public int userId;
            public String userMobile;
            public String userName;
        }

        /**
         * Has the same fields as ForegiftInfosBean but is a separate class, so rows from one list
         * can't be assigned to the other without copying.
         */
        public static class ForegiftServiceInfosBean {
            public int amount;
            public int id;
            public long payTime;
            public int userId;
            public String userMobile;
            public String userName;
        }
    }
}
