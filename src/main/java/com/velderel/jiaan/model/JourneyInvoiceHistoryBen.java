/*
 * Data holder for a response that extends BaseResBean and carries a list of invoice history
 * entries, each with its amount, title, content, state and pay result in both numeric and text
 * form.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class JourneyInvoiceHistoryBen extends BaseResBean {

    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        /**
         * A separate count that nothing in this class keeps in step with the size of
         * invoiceHistoryList.
         */
        public int invoiceHistorySize;
        public List<InvoiceHistoryListBean> invoiceHistoryList;

        public static class InvoiceHistoryListBean {

            public int id;
            public int payResult;
            public String payResultNm;
            public String invoiceTitle;
            public String invoiceContent;
            public double invoiceAmount;
            public long createTime;
            public int userId;
            public int state;
            public String stateNm;
        }
    }
}
