/*
 * Data holder for a response that extends BaseResBean, adds its own succeed flag and returns a
 * page of the user's cars. Every field is private and reached through a plain getter and setter
 * pair, with no checks or conversion. ReturnContentBean pairs totalPage with a list of car
 * entries, each holding brand, licence, photo, prices, order count and state values.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class OilCarListOfUserInfoBen extends BaseResBean {

    /**
     * A boolean kept in this class, separate from whatever status BaseResBean holds; it is false
     * until set.
     */
    private boolean succeed;
    private ReturnContentBean returnContent;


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
         * The page total is independent of how many entries returnListVos holds.
         */
        private int totalPage;
        /**
         * Handed out and stored by reference, and null until set, so callers must check it before
         * iterating.
         */
        private List<ReturnListVosBean> returnListVos;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ReturnListVosBean> getReturnListVos() {
            return returnListVos;
        }

        public void setReturnListVos(List<ReturnListVosBean> returnListVos) {
            this.returnListVos = returnListVos;
        }

        public static class ReturnListVosBean {
            private int carId;
            private String carBrand;
            private String carSeries;
            private String carDisplace;
            private String carLicense;
            private String carRestrictNum;
            private String carMainPhoto;
            /**
             * Both prices are boxed Double, unlike the other numeric fields, so they can be null,
             * and unboxing a null in arithmetic throws a NullPointerException.
             */
            private Double carDayPrice;
            private Double carWeekPrice;
            private int carOrderNum;
            private int carOnlineState;
            /**
             * Typed as Object, so its runtime type is whatever was stored, and callers must check
             * it before casting.
             */
            private Object rentDayTime;

            /**
             * An int marker, not a boolean; it is 0 when unset.
             */
            private int carIsHosting;

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public String getCarBrand() {
                return carBrand;
            }

            public void setCarBrand(String carBrand) {
                this.carBrand = carBrand;
            }

            public String getCarSeries() {
                return carSeries;
            }

            public void setCarSeries(String carSeries) {
                this.carSeries = carSeries;
            }

            public String getCarDisplace() {
                return carDisplace;
            }

            public void setCarDisplace(String carDisplace) {
                this.carDisplace = carDisplace;
            }

            public String getCarLicense() {
                return carLicense;
            }

            public void setCarLicense(String carLicense) {
                this.carLicense = carLicense;
            }

            public String getCarRestrictNum() {
                return carRestrictNum;
            }

            public void setCarRestrictNum(String carRestrictNum) {
                this.carRestrictNum = carRestrictNum;
            }

            public String getCarMainPhoto() {
                return carMainPhoto;
            }

            public void setCarMainPhoto(String carMainPhoto) {
                this.carMainPhoto = carMainPhoto;
            }

            /**
             * Returns the boxed value, which may be null; compare with null before using it as a
             * number.
             */
            public Double getCarDayPrice() {
                return carDayPrice;
            }

            public void setCarDayPrice(Double carDayPrice) {
                this.carDayPrice = carDayPrice;
            }

            public Double getCarWeekPrice() {
                return carWeekPrice;
            }

            public void setCarWeekPrice(Double carWeekPrice) {
                this.carWeekPrice = carWeekPrice;
            }

            public int getCarOrderNum() {
                return carOrderNum;
            }

            public void setCarOrderNum(int carOrderNum) {
                this.carOrderNum = carOrderNum;
            }

            public int getCarOnlineState() {
                return carOnlineState;
            }

            public void setCarOnlineState(int carOnlineState) {
                this.carOnlineState = carOnlineState;
            }

            /**
             * The result needs an instanceof check before any cast.
             */
            public Object getRentDayTime() {
                return rentDayTime;
            }

            public void setRentDayTime(Object rentDayTime) {
                this.rentDayTime = rentDayTime;
            }

            public int getCarIsHosting() {
                return carIsHosting;
            }

            public void setCarIsHosting(int carIsHosting) {
                this.carIsHosting = carIsHosting;
            }
        }
    }
}
