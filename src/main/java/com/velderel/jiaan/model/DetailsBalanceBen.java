/*
 * Holds the owner balance reply: returnContent carries the current balance and vo, whose
 * returnListVos lists the balance movements. Each movement has a type, state, amount, source
 * order, start and end text, and creation time. The beans have getters only, so every value is
 * what the parser filled in and an absent list stays null.
 */
package com.velderel.jiaan.model;

import java.util.List;

/**
 * Owner balance and a page of its movements.
 */
public class DetailsBalanceBen extends BaseResBean {

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public static class ReturnContentBean {
        /**
         * A double, so sums of amounts can drift, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double balance;
        private VoBean vo;

        public double getBalance() {
            return balance;
        }

        public VoBean getVo() {
            return vo;
        }

        public static class VoBean {
            private List<ReturnListVosBean> returnListVos;

            public List<ReturnListVosBean> getReturnListVos() {
                return returnListVos;
            }

            /**
             * type 1 is an order credit and 2 a withdrawal; state 0 pending, 1 done, else refused.
             */
            public static class ReturnListVosBean {
                /**
                 * A primitive int reads 0 when absent. A missing state therefore counts as
                 * pending, and a missing type is neither a credit nor a withdrawal.
                 */
                private int type;
                private int state;
                private double amount;
                private int orderId;
                /**
                 * Start and end of the credited order, shown as given.
                 */
                private String start;
                private String end;
                private long createTime;

                public int getType() {
                    return type;
                }

                public int getState() {
                    return state;
                }

                public double getAmount() {
                    return amount;
                }

                public int getOrderId() {
                    return orderId;
                }

                public String getStart() {
                    return start;
                }

                public String getEnd() {
                    return end;
                }

                public long getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
