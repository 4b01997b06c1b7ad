package com.velderel.jiaan.model;

/**
 * Reply of the fuel car order submission: the new order and its state.
 */
public class FueloilFormalOrderBen extends BaseResBean {

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public static class ReturnContentBean {
        private int orderId;
        private int state;

        public int getOrderId() {
            return orderId;
        }

        public int getState() {
            return state;
        }
    }
}
