/*
 * Holds a response whose returnContent describes photos tied to an order, with every field private
 * and reached through getters and setters. The single photo strings carPhotoOil, carPhotoInfo,
 * carPhotoNei and carPhotoWai sit beside the list forms carPhotoNeis and carPhotoWais and five
 * hint strings. The ids and the time are kept as Strings rather than numbers, so callers parse
 * them before doing any arithmetic. The outer class also declares its own succeed flag.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class GetImgBen extends BaseResBean {

    private ReturnContentBean returnContent;
    /**
     * A primitive boolean, so it reads false unless setSucceed has been called.
     */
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
         * dId, orderId, userType and orderType are all Strings here, so comparing them with
         * numbers means parsing first.
         */
        private String dId;
        private String orderId;
        private String userType;
        private String orderType;
        /**
         * createTime is a String, unlike the long times in other models, so it is shown or parsed
         * as text.
         */
        private String createTime;
        private String carPhotoOil;
        private String carPhotoInfo;
        private String carPhotoNei;
        private String carPhotoWai;
        private List<String> carPhotoNeis;
        private List<String> carPhotoWais;

        /**
         * Prints every field, including the two lists through List.toString and the hint fields
         * declared below it.
         */
        @Override
        public String toString() {
            return "ReturnContentBean{" +
                    "dId='" + dId + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", userType='" + userType + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", carPhotoOil='" + carPhotoOil + '\'' +
                    ", carPhotoInfo='" + carPhotoInfo + '\'' +
                    ", carPhotoNei='" + carPhotoNei + '\'' +
                    ", carPhotoWai='" + carPhotoWai + '\'' +
                    ", carPhotoNeis=" + carPhotoNeis +
                    ", carPhotoWais=" + carPhotoWais +
                    ", carInfoHint='" + carInfoHint + '\'' +
                    ", carOilHint='" + carOilHint + '\'' +
                    ", suggestHint='" + suggestHint + '\'' +
                    ", carNeiHint='" + carNeiHint + '\'' +
                    ", carWaiHint='" + carWaiHint + '\'' +
                    '}';
        }


        /**
         * Hint strings, one for each photo group plus suggestHint, each with a plain getter and
         * setter.
         */
        private String carInfoHint;
        private String carOilHint;
        private String suggestHint;
        private String carNeiHint;
        private String carWaiHint;

        /**
         * getdId and setdId, like getDId and setDId below, read and write the same dId field, so a
         * value written through either pair is seen by both.
         */
        public String getdId() {
            return dId;
        }

        public void setdId(String dId) {
            this.dId = dId;
        }

        public String getCarInfoHint() {
            return carInfoHint;
        }

        public void setCarInfoHint(String carInfoHint) {
            this.carInfoHint = carInfoHint;
        }

        public String getCarOilHint() {
            return carOilHint;
        }

        public void setCarOilHint(String carOilHint) {
            this.carOilHint = carOilHint;
        }

        public String getSuggestHint() {
            return suggestHint;
        }

        public void setSuggestHint(String suggestHint) {
            this.suggestHint = suggestHint;
        }

        public String getCarNeiHint() {
            return carNeiHint;
        }

        public void setCarNeiHint(String carNeiHint) {
            this.carNeiHint = carNeiHint;
        }

        public String getCarWaiHint() {
            return carWaiHint;
        }

        public void setCarWaiHint(String carWaiHint) {
            this.carWaiHint = carWaiHint;
        }


        public String getDId() {
            return dId;
        }

        public void setDId(String dId) {
            this.dId = dId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCarPhotoOil() {
            return carPhotoOil;
        }

        public void setCarPhotoOil(String carPhotoOil) {
            this.carPhotoOil = carPhotoOil;
        }

        public String getCarPhotoInfo() {
            return carPhotoInfo;
        }

        public void setCarPhotoInfo(String carPhotoInfo) {
            this.carPhotoInfo = carPhotoInfo;
        }

        /**
         * Returns the String field typed as Object, so callers cast it to String before using text
         * methods; getCarPhotoWai works the same way.
         */
        public Object getCarPhotoNei() {
            return carPhotoNei;
        }

        public void setCarPhotoNei(String carPhotoNei) {
            this.carPhotoNei = carPhotoNei;
        }

        public Object getCarPhotoWai() {
            return carPhotoWai;
        }

        public void setCarPhotoWai(String carPhotoWai) {
            this.carPhotoWai = carPhotoWai;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this bean; the
         * same holds for getCarPhotoWais.
         */
        public List<String> getCarPhotoNeis() {
            return carPhotoNeis;
        }

        public void setCarPhotoNeis(List<String> carPhotoNeis) {
            this.carPhotoNeis = carPhotoNeis;
        }

        public List<String> getCarPhotoWais() {
            return carPhotoWais;
        }

        public void setCarPhotoWais(List<String> carPhotoWais) {
            this.carPhotoWais = carPhotoWais;
        }
    }
}
