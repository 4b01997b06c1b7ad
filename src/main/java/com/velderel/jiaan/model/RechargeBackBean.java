/*
 * Holds an error number, an error text and a list of records, each with int amounts, long times,
 * an id and an in-use value, all as public fields.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class RechargeBackBean {
    public int errno;
    public String error;
    public List<ReturnContentBean> returnContent;

    public static class ReturnContentBean {
        public int amount;
        public int backAmount;
        public long createTime;
        public int id;
        public int inUse;
        public long updateTime;

        @Override
        public String toString() {
            // Prints all six fields unquoted, so a fresh record given amount 100 and id 7 shows
            // amount=100, backAmount=0 and id=7.
            return "ReturnContentBean{" +
                    "amount=" + amount +
                    ", backAmount=" + backAmount +
                    ", createTime=" + createTime +
                    ", id=" + id +
                    ", inUse=" + inUse +
                    ", updateTime=" + updateTime +
                    '}';
        }
    }
}
