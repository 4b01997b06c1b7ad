/*
 * Data holder for a response that extends BaseResBean and exposes, through getters and setters,
 * the last renter id, the last order id and a first-order marker.
 */
package com.velderel.jiaan.model;

public class LastOrderInfoByCarIdBen extends BaseResBean {

    private ReturnContentBean returnContent;


    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(ReturnContentBean returnContent) {
        this.returnContent = returnContent;
    }

    public static class ReturnContentBean {

        private int lastRenterId;
        private int lastOrderId;
        /**
         * An int rather than a boolean, so callers compare it against numeric values; it is 0
         * until a value is set.
         */
        private int isFirstOrder;

        public int getLastRenterId() {
            return lastRenterId;
        }

        public void setLastRenterId(int lastRenterId) {
            this.lastRenterId = lastRenterId;
        }

        public int getLastOrderId() {
            return lastOrderId;
        }

        public void setLastOrderId(int lastOrderId) {
            this.lastOrderId = lastOrderId;
        }

        public int getIsFirstOrder() {
            return isFirstOrder;
        }

        public void setIsFirstOrder(int isFirstOrder) {
            this.isFirstOrder = isFirstOrder;
        }
    }
}
