/*
 * Holds a violation summary: returnContent gives counts, an amount total and a points total, plus
 * a list of per-violation entries that carry car, place, cost, state codes and two long times.
 * Every field is public, and the money values here are ints.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class Violation extends BaseResBean {


    public ReturnContentBean returnContent;

    public static class ReturnContentBean {

        public int undoViolationCount;
        public int violationAmount;
        public int violationCount;
        public int violationPoints;

        /**
         * Null until filled; the counts above are separate fields and are not derived from this
         * list's size.
         */
        public List<ViolationInfoVoForListsBean> violationInfoVoForLists;

        public static class ViolationInfoVoForListsBean {

            public String address;
            public int amount;
            public String carBrand;
            public String carLicense;
            public String carSeries;
            public int confirmState;
            public String dealNm;
            public int dealState;
            public int deductCashState;
            public String desc;
            public String description;
            public int id;
            public String nature;
            public int ordType;
            public int orderId;
            public int outageLoss;
            public int payResult;
            public long payTime;
            public int points;
            public int repairCost;
            public int totalMoney;
            public String type;
            public String typeNm;
            public int vType;
            public long vioTime;
        }
    }
}
