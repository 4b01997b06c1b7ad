/*
 * Holds a list of cars, each ReturnContentBean describing one car's prices, hour and minute
 * settings, mileage figures and current position. CurrentXYBean nests a GpsXYBean coordinate pair
 * alongside a location string. The outer class implements Android's Parcelable and exposes the
 * CREATOR that Android uses to rebuild instances from a Parcel. The nested beans have public
 * fields, no accessors, and toString methods that produce readable output.
 */
package com.velderel.jiaan.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CarSbyids extends BaseResBean implements Parcelable {

    /**
     * One entry per car; null until assigned.
     */
    public List<ReturnContentBean> returnContent;

    protected CarSbyids(Parcel in) {
    }


    /**
     * Android finds this public static field by name when unparcelling. createFromParcel passes
     * the Parcel to the protected constructor. newArray allocates an array of the requested size,
     * so newArray(3) gives three null slots.
     */
    public static final Creator<CarSbyids> CREATOR = new Creator<CarSbyids>() {
        @Override
        public CarSbyids createFromParcel(Parcel in) {
            return new CarSbyids(in);
        }

        @Override
        public CarSbyids[] newArray(int size) {
            return new CarSbyids[size];
        }
    };

    /**
     * Returns 0, the value that marks the parcel as holding no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }



    /**
     * One car's record. Prices and rates are doubles, and counts and ids are ints. Hours and
     * minutes are separate ints, so a clock time such as 8:30 is held as 8 and 30.
     */
    public static class ReturnContentBean {

        public CurrentXYBean currentXY;
        /**
         * A long, so values past the int limit of 2147483647 fit.
         */
        public long createTime;
        public int id;
        public String carMainPhoto;
        public String carMainThumb;
        public int initStationId;
        public String license;
        public int belongCityId;
        public int state;
        public String brand;
        public String onListing;
        public String series;
        public String carBody;
        public double weekDayPrice;
        public int brandId;
        public int boxType;
        public double workNightPrice;
        public double deductiblesceiling;
        public int isCanDeduct;
        public int mileageNumber;
        public int stationId;
        public int totalMileageNumber;
        public double weekMiliagePrice;
        public double weekprice;
        public double deductibles;
        public int discount;
        public int socNumber;
        public double sdewPrice;
        public int dailyRentalPrice;
        public double workDayPrice;
        public int dayBeginHour;
        public int dayBeginMinute;
        public double weekMiliage;
        public int mileageStart;
        public double sdewTfPrice;
        public double workceiling;
        public double workprice;
        public double workMiliage;
        public double weekceiling;
        public int nightBeginHour;
        public double startPrice;
        public int mileage;
        public double mileagePrice;
        public int nightBeginMinute;

        public int redCar;

        @Override
        public String toString() {
            // Appends the fields in alphabetical order of name rather than declaration order,
            // quoting the Strings. currentXY is printed through its own toString.
            return "ReturnContentBean{" +
                    "belongCityId=" + belongCityId +
                    ", boxType=" + boxType +
                    ", brand='" + brand + '\'' +
                    ", brandId=" + brandId +
                    ", carBody='" + carBody + '\'' +
                    ", carMainPhoto='" + carMainPhoto + '\'' +
                    ", carMainThumb='" + carMainThumb + '\'' +
                    ", createTime=" + createTime +
                    ", currentXY=" + currentXY +
                    ", dailyRentalPrice=" + dailyRentalPrice +
                    ", dayBeginHour=" + dayBeginHour +
                    ", dayBeginMinute=" + dayBeginMinute +
                    ", deductibles=" + deductibles +
                    ", deductiblesceiling=" + deductiblesceiling +
                    ", discount=" + discount +
                    ", id=" + id +
                    ", initStationId=" + initStationId +
                    ", license='" + license + '\'' +
                    ", mileage=" + mileage +
                    ", mileageNumber=" + mileageNumber +
                    ", mileagePrice=" + mileagePrice +
                    ", mileageStart=" + mileageStart +
                    ", nightBeginHour=" + nightBeginHour +
                    ", nightBeginMinute=" + nightBeginMinute +
                    ", onListing='" + onListing + '\'' +
                    ", sdewPrice=" + sdewPrice +
                    ", sdewTfPrice=" + sdewTfPrice +
                    ", series='" + series + '\'' +
                    ", socNumber=" + socNumber +
                    ", startPrice=" + startPrice +
                    ", state=" + state +
                    ", stationId=" + stationId +
                    ", totalMileageNumber=" + totalMileageNumber +
                    ", weekDayPrice=" + weekDayPrice +
                    ", weekMiliage=" + weekMiliage +
                    ", weekMiliagePrice=" + weekMiliagePrice +
                    ", weekceiling=" + weekceiling +
                    ", weekprice=" + weekprice +
                    ", workDayPrice=" + workDayPrice +
                    ", workMiliage=" + workMiliage +
                    ", workNightPrice=" + workNightPrice +
                    ", workceiling=" + workceiling +
                    ", workprice=" + workprice +
                    '}';
        }

        /**
         * gpsXY is null until set, so callers must check it before reading lat or lng.
         */
        public static class CurrentXYBean {

            public GpsXYBean gpsXY;
            public String location;

            public static class GpsXYBean {

                public double lat;
                public double lng;

                /**
                 * Example: lat 31.2 and lng 121.5 give GpsXYBean{lat=31.2, lng=121.5}. Both fields
                 * are primitives, so an unset bean prints 0.0 for each.
                 */
                @Override
                public String toString() {
                    return "GpsXYBean{" +
                            "lat=" + lat +
                            ", lng=" + lng +
                            '}';
                }
            }
        }
    }
}
