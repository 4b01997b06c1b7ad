/*
 * Wraps a points-history reply: returnContent.rows lists one entry per change to the user's
 * points, each with its time, reason and signed amount.
 */
package com.velderel.jiaan.model;

import java.util.List;

/**
 * Page of the user's points history.
 */
public class UserIntegraListModel extends BaseResBean {

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public static class ReturnContentBean {
        /**
         * Null, not empty, when never filled, so callers must check it before iterating.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            /**
             * Shown as given.
             */
            private String createTime;
            /**
             * Free text for why the points changed.
             */
            private String opReason;
            /**
             * Points added, or taken off when negative.
             */
            private int opScore;

            public String getCreateTime() {
                return createTime;
            }

            public String getOpReason() {
                return opReason;
            }

            public int getOpScore() {
                return opScore;
            }
        }
    }
}
