/*
 * Holds one page of coin trade history: returnContent gives a count, a page value and a list of
 * trade entries, each with ids, amounts, a type and two long timestamps.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class UserFitchewCoinHistoryBen extends BaseResBean{

    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        public int fitchewCoinCount;
        public int fitchewCoinPage;
        public List<FitchewCoinTradesListBean> fitchewCoinTradesList;

        public static class FitchewCoinTradesListBean {

            public long createTime;
            public int id;
            public int orderId;
            public int tradeAmount;
            public String tradeName;
            public int tradeType;
            public long tradesTime;
            /**
             * A double, while tradeAmount is an int, so a fractional value survives only in this
             * field.
             */
            public double treadNum;
            public int userId;
        }
    }
}
