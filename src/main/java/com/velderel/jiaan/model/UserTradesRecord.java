/*
 * Holds a trade record list: returnContent is itself a list here, and each entry has ids, a name,
 * a type, two timestamps and a boxed amount.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class UserTradesRecord extends BaseResBean{

    public List<ReturnContentBean> returnContent;

    public static class ReturnContentBean {

        public long createTime;
        public int id;
        public int orderid;
        /**
         * Null when absent; unboxing null throws.
         */
        public Double tradeAmount;
        public String tradeName;
        public int tradeType;
        public long tradesTime;
        public int userId;
    }
}
