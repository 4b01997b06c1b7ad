/*
 * Carries one car's daily-rental options. The outer object wraps a ReturnContentBean with the car
 * id, the licence text, a description and a list of CarSetMealsBean. Each CarSetMealsBean is a
 * package with a day count, a price, its own id and a chosen flag. Every field is private behind
 * plain getters and setters, with no computation.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class CarsDailyInfoByCarId extends BaseResBean{

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(ReturnContentBean returnContent) {
        this.returnContent = returnContent;
    }

    /**
     * carSetMeals is null until set. Its getter returns the stored list itself, so changes made
     * through it alter this bean.
     */
    public static class ReturnContentBean {

        private int carId;
        private String carLicense;
        private String dailyDesc;
        private List<CarSetMealsBean> carSetMeals;

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public String getDailyDesc() {
            return dailyDesc;
        }

        public void setDailyDesc(String dailyDesc) {
            this.dailyDesc = dailyDesc;
        }

        public List<CarSetMealsBean> getCarSetMeals() {
            return carSetMeals;
        }

        public void setCarSetMeals(List<CarSetMealsBean> carSetMeals) {
            this.carSetMeals = carSetMeals;
        }

        public static class CarSetMealsBean {

            private String carType;
            private int days;
            private String description;
            private int dId;
            /**
             * Accessed through isIsChoose and setIsChoose. Each entry holds its own flag, so
             * setting it on one entry leaves the others unchanged.
             */
            private boolean isChoose;
            /**
             * A double alongside the int days, for example days 7 with price 700.0. No per-day
             * value is derived here.
             */
            private double price;

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getDId() {
                return dId;
            }

            public void setDId(int dId) {
                this.dId = dId;
            }

            public boolean isIsChoose() {
                return isChoose;
            }

            public void setIsChoose(boolean isChoose) {
                this.isChoose = isChoose;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
