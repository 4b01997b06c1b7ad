package com.velderel.jiaan.model;

/**
 * Reply of the package (daily) rental booking: the new order and the box that opens its car.
 */
public class AddDailyOrderRentCar extends BaseResBean {

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public static class ReturnContentBean {
        private int orderId;
        private int boxType;
        /**
         * A String, so a numeric box id in the JSON is read as its text.
         */
        private String boxId;

        public int getOrderId() {
            return orderId;
        }

        public int getBoxType() {
            return boxType;
        }

        public String getBoxId() {
            return boxId;
        }
    }
}
