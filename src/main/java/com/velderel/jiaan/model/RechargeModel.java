/*
 * Carries, under returnContent, a list of records, each with a pay type string, a long time and an
 * int amount.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class RechargeModel extends BaseResBean {

    public ReturnContentBean returnContent;

    public static class ReturnContentBean {


        public List<RechargeRecordListBean> rechargeRecordList;

        public static class RechargeRecordListBean {
            public String payType;
            public long payTimes;
            public int amount;

        }
    }
}
