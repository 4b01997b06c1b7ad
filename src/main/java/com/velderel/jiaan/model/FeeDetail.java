/*
 * Models a response whose returnContent describes one order with its car, times, positions and a
 * fee breakdown, and lets that content cross Android Parcel boundaries. The inner bean writes its
 * int, long and String fields to a Parcel in a fixed sequence, and its Parcel constructor reads
 * them back in the same sequence, so the two lists must change together. The nested position and
 * fee beans are plain classes that are not written to the parcel, so a copy rebuilt through
 * CREATOR has them null.
 */
package com.velderel.jiaan.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeeDetail extends BaseResBean  implements Parcelable {


    public ReturnContentBean returnContent;

    /**
     * Order content that can be parceled, though only its primitive and String fields go into the
     * parcel.
     */
    public static class ReturnContentBean implements Parcelable {

        /**
         * Prints every field for logging; the nested beans don't override toString, so they appear
         * as their class name and hash code.
         */
        @Override
        public String toString() {
            return "ReturnContentBean{" +
                    "afterPhoto=" + afterPhoto +
                    ", canChangeFreedomMode=" + canChangeFreedomMode +
                    ", carId=" + carId +
                    ", carPhoto='" + carPhoto + '\'' +
                    ", carThumb='" + carThumb + '\'' +
                    ", createTime=" + createTime +
                    ", currentTime=" + currentTime +
                    ", currentXY=" + currentXY +
                    ", dailyState=" + dailyState +
                    ", expectedDayNumber=" + expectedDayNumber +
                    ", feeDetail=" + feeDetail +
                    ", forePhoto=" + forePhoto +
                    ", freedomMultiple=" + freedomMultiple +
                    ", fromStationId=" + fromStationId +
                    ", fromXY=" + fromXY +
                    ", ifUsing=" + ifUsing +
                    ", inCharge=" + inCharge +
                    ", leftMileage=" + leftMileage +
                    ", license='" + license + '\'' +
                    ", make='" + make + '\'' +
                    ", model='" + model + '\'' +
                    ", orderId=" + orderId +
                    ", orderState=" + orderState +
                    ", orderType=" + orderType +
                    ", parkLocAddress='" + parkLocAddress + '\'' +
                    ", payEnterpriseId=" + payEnterpriseId +
                    ", payMode='" + payMode + '\'' +
                    ", reletRemainingSeconds=" + reletRemainingSeconds +
                    ", rentalDay=" + rentalDay +
                    ", rentedDayNumber=" + rentedDayNumber +
                    ", stationType=" + stationType +
                    ", timeMode=" + timeMode +
                    ", toXY=" + toXY +
                    '}';
        }

        public int afterPhoto;
        public int canChangeFreedomMode;
        public int carId;
        public String carPhoto;
        public String carThumb;
        public long createTime;
        public long currentTime;
        /**
         * Not written by writeToParcel, so it is null in a copy rebuilt from a Parcel; the same
         * holds for feeDetail, fromXY and toXY.
         */
        public CurrentXYBean currentXY;
        public int dailyState;
        public int expectedDayNumber;
        public FeeDetailBean feeDetail;
        public int forePhoto;
        public int freedomMultiple;
        public int fromStationId;
        public FromXYBean fromXY;
        public int ifUsing;
        public int inCharge;
        public int leftMileage;
        public String license;
        public String make;
        public String model;
        public int orderId;
        public int orderState;
        public int orderType;
        public String parkLocAddress;
        public int payEnterpriseId;
        public String payMode;
        public int reletRemainingSeconds;
        public int rentalDay;
        public int rentedDayNumber;
        public int stationType;
        public int timeMode;
        public ToXYBean toXY;

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A Parcel stores values without names, so each write here must match the read at the same
         * position in the Parcel constructor; adding, removing or reordering one side alone shifts
         * every later value. For example, swapping the carPhoto and carThumb writes without
         * swapping the reads would give each field the other's text.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.afterPhoto);
            dest.writeInt(this.canChangeFreedomMode);
            dest.writeInt(this.carId);
            // A null String is written as a marker that readString turns back into null.
            dest.writeString(this.carPhoto);
            dest.writeString(this.carThumb);
            // createTime and currentTime go as longs; reading either with readInt would misalign
            // every value after it.
            dest.writeLong(this.createTime);
            dest.writeLong(this.currentTime);
            // currentXY is skipped between currentTime and dailyState, and the constructor skips
            // it at the same point.
            dest.writeInt(this.dailyState);
            dest.writeInt(this.expectedDayNumber);
            // feeDetail is skipped here, between expectedDayNumber and forePhoto.
            dest.writeInt(this.forePhoto);
            dest.writeInt(this.freedomMultiple);
            dest.writeInt(this.fromStationId);
            // fromXY is skipped here; toXY, declared last, is also skipped after timeMode.
            dest.writeInt(this.ifUsing);
            dest.writeInt(this.inCharge);

            dest.writeInt(this.leftMileage);
            dest.writeString(this.license);
            dest.writeString(this.make);
            dest.writeString(this.model);
            dest.writeInt(this.orderId);
            dest.writeInt(this.orderState);
            dest.writeInt(this.orderType);
            dest.writeString(this.parkLocAddress);
            dest.writeInt(this.payEnterpriseId);
            dest.writeString(this.payMode);
            dest.writeInt(this.reletRemainingSeconds);
            dest.writeInt(this.rentalDay);
            dest.writeInt(this.rentedDayNumber);
            dest.writeInt(this.stationType);
            dest.writeInt(this.timeMode);
     }


        /**
         * Rebuilds an instance by reading values in the exact order writeToParcel wrote them;
         * fields that are not read here keep their Java default of null.
         */
        protected ReturnContentBean(Parcel in) {
            this.afterPhoto = in.readInt();
            this.canChangeFreedomMode = in.readInt();
            this.carId = in.readInt();
            this.carPhoto = in.readString();
            this.carThumb = in.readString();
            this.createTime = in.readLong();
            this.currentTime = in.readLong();
            this.dailyState = in.readInt();
            this.expectedDayNumber = in.readInt();
            this.forePhoto = in.readInt();
            this.freedomMultiple = in.readInt();
            this.fromStationId = in.readInt();
            this.ifUsing = in.readInt();
            this.inCharge = in.readInt();

            this.leftMileage = in.readInt();
            this.license = in.readString();
            this.make = in.readString();
            this.model = in.readString();
            this.orderId = in.readInt();
            this.orderState = in.readInt();
            this.orderType = in.readInt();
            this.parkLocAddress = in.readString();
            this.payEnterpriseId = in.readInt();
            this.payMode = in.readString();
            this.reletRemainingSeconds = in.readInt();
            this.rentalDay = in.readInt();
            this.rentedDayNumber = in.readInt();
            this.stationType = in.readInt();
            this.timeMode = in.readInt();
          }

        /**
         * Android's unparceling looks up this static field by the name CREATOR to rebuild
         * instances; newArray gives an array of the requested size with every slot null, so
         * newArray(3) returns three nulls.
         */
        public static final Creator<ReturnContentBean> CREATOR = new Creator<ReturnContentBean>() {
            @Override
            public ReturnContentBean createFromParcel(Parcel in) {
                return new ReturnContentBean(in);
            }

            @Override
            public ReturnContentBean[] newArray(int size) {
                return new ReturnContentBean[size];
            }
        };

        /**
         * Current position, held as a location string plus a nested latitude and longitude pair of
         * doubles.
         */
        public static class CurrentXYBean {
            public GpsXYBean gpsXY;
            public String location;


            public static class GpsXYBean {
                public double lat;
                public double lng;
            }
        }

        /**
         * Fee breakdown. Most money and distance fields are boxed Double, so an absent value stays
         * null and unboxing it into a double throws NullPointerException; hourPrice is a primitive
         * double and defaults to 0.0 instead.
         */
        public static class FeeDetailBean {
            public Double allPrice;
            public BenefitDetailBean benefitDetail;
            /**
             * A wildcard list, so its elements come back as Object and need a check or cast before
             * use.
             */
            public List<?> benefitItems;
            public Double benefitPrice;
            public long chargeTime;
            public long costTime;
            public int couponid;
            public Double dayPrice;
            public long dayTime;
            public Double distance;
            public Double distancePrice;
            public double hourPrice;
            public int mode;
            public Double needPay;
            public Double nightPrice;
            public int nightTime;
            public long orderTime;
            public int overMileage;
            public PayDetailBean payDetail;
            public Double payPrice;
            public Double payTime;
            public long pickcarTime;
            public int premium;
            public long returnTime;
            public Double sdewPrice;
            public Double totalPrice;


            public static class BenefitDetailBean {
                public Double benefitCouponPrice;
                public Double benefitHourPrice;
                public Double benefitMileagePrice;
            }

            /**
             * Splits payment among entPay, personPay and userPay, all nullable Doubles, with
             * entName as text.
             */
            public static class PayDetailBean {
                public String entName;
                public Double entPay;
                public Double personPay;
                public Double userPay;
            }
        }

        /**
         * Start position, shaped like CurrentXYBean but with its own coordinate class GpsXYBeanX.
         */
        public static class FromXYBean {
            public GpsXYBeanX gpsXY;
            public String location;

            public static class GpsXYBeanX {
                public double lat;
                public double lng;
            }
        }

        /**
         * End position, with the same shape as the start position and its own coordinate class
         * GpsXYBeanXX.
         */
        public static class ToXYBean {
            public GpsXYBeanXX gpsXY;
            public String location;

            public static class GpsXYBeanXX {
                public double lat;
                public double lng;
            }
        }
    }

    protected FeeDetail(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<FeeDetail> CREATOR = new Parcelable.Creator<FeeDetail>() {
        @Override
        public FeeDetail createFromParcel(Parcel in) {
            return new FeeDetail(in);
        }

        @Override
        public FeeDetail[] newArray(int size) {
            return new FeeDetail[size];
        }
    };
}
