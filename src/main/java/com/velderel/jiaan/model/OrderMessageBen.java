package com.velderel.jiaan.model;

/**
 * Order state message pushed over MQTT for fuel car orders. state 1 is for the renter side and
 * any other value for the owner side; stateType is the order's new state.
 */
public class OrderMessageBen extends BaseResBean {

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public static class ReturnContentBean {
        private int orderId;
        private int stateType;
        private int state;

        public int getOrderId() {
            return orderId;
        }

        public int getStateType() {
            return stateType;
        }

        public int getState() {
            return state;
        }
    }
}
