/*
 * Holds a response whose returnContent carries an int oilOrderId and an opetContent string.
 */
package com.velderel.jiaan.model;

/**
 * 油卡订单
 */
public class FuelOilOrderBen extends BaseResBean {

    public ReturnContentBean returnContent;

    public static class ReturnContentBean {
        public int oilOrderId;
        public String opetContent;
    }
}
