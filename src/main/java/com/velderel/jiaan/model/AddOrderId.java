package com.velderel.jiaan.model;

/**
 * 描述: 提交订单返回的OrderId
 */
public class AddOrderId extends BaseResBean{
    /**
     * errno : 0
     * error : null
     * returnContent : {"orderId":107,"boxId":1}
     */

    public ReturnContentBean returnContent;

    public static class ReturnContentBean {
        /**
         * orderId : 107
         * boxId : 1
         */

        public int orderId;
        /**
         * boxId is a String while the sample shows 1; Gson reads a JSON number into it as text.
         */
        public String boxId;
    }
}
