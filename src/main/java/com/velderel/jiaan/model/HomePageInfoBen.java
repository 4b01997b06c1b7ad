/*
 * Holds a response whose returnContent carries an amount and three order and car counts, all in
 * private fields behind getters and setters, plus a succeed flag declared on the outer class.
 */
package com.velderel.jiaan.model;

public class HomePageInfoBen extends BaseResBean {


    private ReturnContentBean returnContent;
    private boolean succeed;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(ReturnContentBean returnContent) {
        this.returnContent = returnContent;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public static class ReturnContentBean {

        /**
         * amount is a boxed Double and can be null, so assigning getAmount() to a double throws
         * NullPointerException in that case; the three counts are ints and default to 0 instead.
         */
        private Double amount;
        private int carCount;
        private int carownOrderCount;
        private int renterOrderCount;
        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public int getCarCount() {
            return carCount;
        }

        public void setCarCount(int carCount) {
            this.carCount = carCount;
        }

        public int getCarownOrderCount() {
            return carownOrderCount;
        }

        public void setCarownOrderCount(int carownOrderCount) {
            this.carownOrderCount = carownOrderCount;
        }

        public int getRenterOrderCount() {
            return renterOrderCount;
        }

        public void setRenterOrderCount(int renterOrderCount) {
            this.renterOrderCount = renterOrderCount;
        }
    }
}
