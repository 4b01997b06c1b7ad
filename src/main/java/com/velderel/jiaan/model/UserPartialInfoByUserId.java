package com.velderel.jiaan.model;

/**
 * The renter's name and ID card number, shown to the owner before handing over the car.
 */
public class UserPartialInfoByUserId extends BaseResBean {

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public static class ReturnContentBean {
        private String name;
        private String card;
        private String carownTip;

        public String getName() {
            return name;
        }

        public String getCard() {
            return card;
        }

        public String getCarownTip() {
            return carownTip;
        }
    }
}
