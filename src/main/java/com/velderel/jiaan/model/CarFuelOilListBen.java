/*
 * Holds a paged list of cars with prices and display labels, nested three levels deep. The outer
 * object wraps a ReturnContentBean and a succeed flag. ReturnContentBean carries two car lists and
 * a page count. Each CarFuelOilVosBean carries one car's details plus its own list of Slabels
 * tags. Nothing is computed: a caller fills the tree from the top down through setters and reads
 * it back the same way through getters.
 */
package com.velderel.jiaan.model;

import java.util.List;

/**
 * Adds returnContent and succeed to whatever BaseResBean declares. returnContent is null until
 * set, so a chain such as getReturnContent().getCarFuelOilVos() needs a null check at each level.
 */
public class CarFuelOilListBen extends BaseResBean{

    private ReturnContentBean returnContent;
    /**
     * Defaults to false, so an object built without setSucceed reports false.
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

    /**
     * totalPage is a plain int that stays 0 when never set. carFuelOilVos and returnListVos hold
     * the same element type, but each setter replaces only its own list.
     */
    public static class ReturnContentBean {
        private List<CarFuelOilVosBean> carFuelOilVos;
        private int totalPage;

        public List<CarFuelOilVosBean> getCarFuelOilVos() {
            return carFuelOilVos;
        }

        public void setCarFuelOilVos(List<CarFuelOilVosBean> carFuelOilVos) {
            this.carFuelOilVos = carFuelOilVos;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Independent of carFuelOilVos: setting one list leaves the other as it was, which is null
         * by default.
         */
        private List<CarFuelOilVosBean> returnListVos;

        public List<CarFuelOilVosBean> getReturnListVos() {
            return returnListVos;
        }

        public void setReturnListVos(List<CarFuelOilVosBean> returnListVos) {
            this.returnListVos = returnListVos;
        }

        /**
         * One car's entry. Int fields default to 0, and String and List fields default to null
         * until their setters run.
         */
        public static class CarFuelOilVosBean {

            private int carId;
            private String carBrand;
            private String carDisplace;
            private String carSeries;
            private int carSpeedBox;
            private String carRestrictNum;
            /**
             * Both setCarOrderNum overloads, the int one and the double one, write into this
             * single double field.
             */
            private double carOrderNum;
            private String carDistance;
            private String carLicense;
            private int carIsPickup;
            private double carDayPrice;
            private double carWeekPrice;
            private String carMainPhoto;
            /**
             * Null until setLabels is called. getLabels returns the stored list itself, so edits
             * made through it change this bean.
             */
            private List<Slabels> labels;
            private int isWeekDay;


            /**
             * This overload stores the double unchanged. The int overload further down widens its
             * argument instead, so 300 becomes 300.0.
             */
            public void setCarWeekPrice(double carWeekPrice) {
                this.carWeekPrice = carWeekPrice;
            }

            public void setCarOrderNum(double carOrderNum) {
                this.carOrderNum = carOrderNum;
            }

            public List<Slabels> getLabels() {
                return labels;
            }

            public void setLabels(List<Slabels> labels) {
                this.labels = labels;
            }

            public void setCarDayPrice(double carDayPrice) {
                this.carDayPrice = carDayPrice;
            }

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

            public int getCarIsPickup() {
                return carIsPickup;
            }

            public void setCarIsPickup(int carIsPickup) {
                this.carIsPickup = carIsPickup;
            }

            public int getCarSpeedBox() {
                return carSpeedBox;
            }

            public void setCarSpeedBox(int carSpeedBox) {
                this.carSpeedBox = carSpeedBox;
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

            public double getCarDayPrice() {
                return carDayPrice;
            }

            /**
             * Int overload: the argument widens to double, so setCarDayPrice(120) stores 120.0,
             * the same as the double overload given 120.0. A Java call with an int argument picks
             * this one, and a double argument picks the other.
             */
            public void setCarDayPrice(int carDayPrice) {
                this.carDayPrice = carDayPrice;
            }

            public double getCarWeekPrice() {
                return carWeekPrice;
            }

            public void setCarWeekPrice(int carWeekPrice) {
                this.carWeekPrice = carWeekPrice;
            }

            public String getCarDistance() {
                return carDistance;
            }

            public void setCarDistance(String carDistance) {
                this.carDistance = carDistance;
            }

            public double getCarOrderNum() {
                return carOrderNum;
            }

            /**
             * Int overload: setCarOrderNum(5) stores 5.0, and getCarOrderNum returns a double
             * whichever overload was used.
             */
            public void setCarOrderNum(int carOrderNum) {
                this.carOrderNum = carOrderNum;
            }

            public int getIsWeekDay() {
                return isWeekDay;
            }

            public void setIsWeekDay(int isWeekDay) {
                this.isWeekDay = isWeekDay;
            }

            /**
             * A display tag for a car: its text plus two colour strings, all null until set.
             * Nothing here parses or checks the colour values.
             */
            public static class Slabels {

                private String text;
                private String textColor;
                private String backgroundColor;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getTextColor() {
                    return textColor;
                }

                public void setTextColor(String textColor) {
                    this.textColor = textColor;
                }

                public String getBackgroundColor() {
                    return backgroundColor;
                }

                public void setBackgroundColor(String backgroundColor) {
                    this.backgroundColor = backgroundColor;
                }
            }
        }
    }
}
