/*
 * Holds the reply for a package rental in progress, split into the car's details, its present
 * position (currentXY) and the return station (toXY). Both positions share the GpsXYBean shape for
 * latitude and longitude, and every class here exposes only getters.
 */
package com.velderel.jiaan.model;

/**
 * The package order in use: car, position, pick-up and return points and the rental figures.
 */
public class RefreshDailyOrderUsingModel extends BaseResBean {

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public static class ReturnContentBean {
        private String license;
        private String carThumb;
        /**
         * A primitive int, so an unset value reads as 0 rather than null, unlike rentalDay below.
         */
        private int leftMileage;
        private String parkLocAddress;
        /**
         * Package price; boxed, so it is null when absent.
         */
        private Double rentalDay;
        /**
         * Like leftMileage, an unset value reads as 0.
         */
        private int rentedDayNumber;
        /**
         * End of the paid period in milliseconds.
         */
        private long chargeEndTime;
        /**
         * Both position beans are null until filled, so check them before calling getGpsXY.
         */
        private CurrentXYBean currentXY;
        private ToXYBean toXY;

        public String getLicense() {
            return license;
        }

        public String getCarThumb() {
            return carThumb;
        }

        public int getLeftMileage() {
            return leftMileage;
        }

        public String getParkLocAddress() {
            return parkLocAddress;
        }

        public Double getRentalDay() {
            return rentalDay;
        }

        public int getRentedDayNumber() {
            return rentedDayNumber;
        }

        public long getChargeEndTime() {
            return chargeEndTime;
        }

        public CurrentXYBean getCurrentXY() {
            return currentXY;
        }

        public ToXYBean getToXY() {
            return toXY;
        }

        /**
         * Where the car is now.
         */
        public static class CurrentXYBean {
            private GpsXYBean gpsXY;

            public GpsXYBean getGpsXY() {
                return gpsXY;
            }
        }

        /**
         * The return station.
         */
        public static class ToXYBean {
            /**
             * Text for the return point kept beside its coordinates; the current position carries
             * no such text.
             */
            private String location;
            private GpsXYBean gpsXY;

            public String getLocation() {
                return location;
            }

            public GpsXYBean getGpsXY() {
                return gpsXY;
            }
        }

        public static class GpsXYBean {
            /**
             * Plain doubles, so an unset point reads as 0,0 rather than null.
             */
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
