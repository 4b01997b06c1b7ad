/*
 * Wraps a server reply whose returnContent holds a list of order rows; each row gives read-only
 * access to its id, state, licence plate and creation time.
 */
package com.velderel.jiaan.model;

import java.util.List;

/**
 * Page of fuel car orders, used for both the owner and the renter list.
 */
public class OwnerOrderListBen extends BaseResBean {

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public static class ReturnContentBean {
        /**
         * Nothing here assigns this list, so when it is never filled it is null rather than empty;
         * check it before iterating.
         */
        private List<ReturnListVosBean> returnListVos;

        public List<ReturnListVosBean> getReturnListVos() {
            return returnListVos;
        }

        public static class ReturnListVosBean {
            /**
             * The order id.
             */
            private int dId;
            /**
             * Order state 0 to 10.
             */
            private int state;
            private String carLicense;
            /**
             * A long, unlike the int fields, so values beyond the int range fit.
             */
            private long createTime;

            public int getDId() {
                return dId;
            }

            public int getState() {
                return state;
            }

            public String getCarLicense() {
                return carLicense;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
