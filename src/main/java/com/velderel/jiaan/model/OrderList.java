/*
 * Holds a paged order-list response and lets its content block, each order and each order's fee
 * detail travel between Android components as Parcels. Public fields take their values from JSON
 * by name through Gson, whose @SerializedName annotation renames one key. Each Parcelable class
 * copies its own fields to a Parcel in writeToParcel and reads them back in a protected Parcel
 * constructor, which its static CREATOR calls. From ReturnContentBean downward, each level hands
 * the level below to the Parcel: the orders as a typed list and the fee detail as a nested
 * Parcelable. At every level the read sequence must match the write sequence exactly.
 */
package com.velderel.jiaan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderList extends BaseResBean implements Parcelable {
    /**
     * Holds the whole payload. Gson fills it from the JSON key returnContent, and it stays null
     * when that key is absent.
     */
    public ReturnContentBean returnContent;

    /**
     * Content for one page of results: paging numbers, two extra values and the page's orders. Its
     * Parcel form is five numbers followed by the typed order list.
     */
    public static class ReturnContentBean implements Parcelable {
        /**
         * Gson maps the JSON key "errno" onto errnoX, so the Java field can be renamed freely.
         * Editing the annotation string breaks the mapping, and errnoX then keeps its default of
         * 0.
         */
        @SerializedName("errno")
        public int errnoX;
        public int pageNo;
        public int totalPage;
        public double vailableInvoice;
        public int violationCount;
        /**
         * Null when the JSON has no orderList key. writeTypedList writes -1 for a null list and
         * createTypedArrayList returns null for it, so null and an empty list stay distinct after
         * a round trip.
         */
        public java.util.List<OrderListBean> orderList;

        /**
         * Reads back in exactly the order writeToParcel writes: int, int, int, double, int, then
         * the typed order list. Parcel
         * data carries no field names, so any change to the order or a type on one side must be
         * made on the other too, or every later value shifts.
         */
        protected ReturnContentBean(Parcel in) {
            errnoX = in.readInt();
            pageNo = in.readInt();
            totalPage = in.readInt();
            vailableInvoice = in.readDouble();
            violationCount = in.readInt();
            // createTypedArrayList reads the count and then, for each element, a presence marker;
            // when the element is present it calls OrderListBean.CREATOR to rebuild it into a new
            // ArrayList.
            orderList = in.createTypedArrayList(OrderListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(errnoX);
            dest.writeInt(pageNo);
            dest.writeInt(totalPage);
            dest.writeDouble(vailableInvoice);
            dest.writeInt(violationCount);
            // Writes the list size and then, for each element, a marker int (0 for null, 1
            // otherwise) followed by that element's writeToParcel output, which is the layout
            // createTypedArrayList expects.
            dest.writeTypedList(orderList);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor. The same holds for every
            // describeContents in this file.
            return 0;
        }

        /**
         * Parcel and Bundle code look up a Parcelable's static field named CREATOR reflectively,
         * so the field must stay public and static and keep that name. newArray only allocates,
         * leaving every slot null.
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
         * One order: car and station details, times, state codes, fee detail and three location
         * beans. Its Parcel form holds the int, long, double and String fields plus feeDetail,
         * each at its place in declaration order.
         */
        public static class OrderListBean implements Parcelable {
            public int afterPhoto;
            public int canChangeFreedomMode;
            public int carId;
            public String carPhoto;
            public String carThumb;
            /**
             * createTime and currentTime travel as 64-bit longs. Turning either into an int on one
             * side only would shift every value read after it.
             */
            public long createTime;
            public long currentTime;
            public CurrentXYBean currentXY;
            public int dailyState;
            public int expectedDayNumber;
            public FeeDetailBean feeDetail;
            public int forePhoto;
            public double freedomMultiple;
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
            public double rentalDay;
            public int rentedDayNumber;
            public int stationType;
            public int timeMode;
            public ToXYBean toXY;

            /**
             * Reads 30 values in the same sequence and types that writeToParcel below writes them.
             * A Parcel stores no names or types, so adding a field on one side alone misaligns
             * every later read, and a readString could land on bytes written as ints.
             */
            protected OrderListBean(Parcel in) {
                afterPhoto = in.readInt();
                canChangeFreedomMode = in.readInt();
                carId = in.readInt();
                // readString returns null where writeString was given null, so the String fields
                // keep null and empty values apart after a round trip.
                carPhoto = in.readString();
                carThumb = in.readString();
                createTime = in.readLong();
                currentTime = in.readLong();
                dailyState = in.readInt();
                expectedDayNumber = in.readInt();
                // readParcelable reads the class name that writeParcelable stored, loads that
                // class with FeeDetailBean's class loader and calls its CREATOR. A null feeDetail
                // was written as a null name and comes back null.
                feeDetail = in.readParcelable(FeeDetailBean.class.getClassLoader());
                forePhoto = in.readInt();
                freedomMultiple = in.readDouble();
                fromStationId = in.readInt();
                ifUsing = in.readInt();
                inCharge = in.readInt();
                leftMileage = in.readInt();
                license = in.readString();
                make = in.readString();
                model = in.readString();
                orderId = in.readInt();
                orderState = in.readInt();
                orderType = in.readInt();
                parkLocAddress = in.readString();
                payEnterpriseId = in.readInt();
                payMode = in.readString();
                reletRemainingSeconds = in.readInt();
                rentalDay = in.readDouble();
                rentedDayNumber = in.readInt();
                stationType = in.readInt();
                timeMode = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(afterPhoto);
                dest.writeInt(canChangeFreedomMode);
                dest.writeInt(carId);
                dest.writeString(carPhoto);
                dest.writeString(carThumb);
                dest.writeLong(createTime);
                dest.writeLong(currentTime);
                dest.writeInt(dailyState);
                dest.writeInt(expectedDayNumber);
                // writeParcelable stores the runtime class name ahead of the object's own fields,
                // which is why the reader needs only a class loader. flags are passed through to
                // FeeDetailBean.writeToParcel.
                dest.writeParcelable(feeDetail, flags);
                dest.writeInt(forePhoto);
                dest.writeDouble(freedomMultiple);
                dest.writeInt(fromStationId);
                dest.writeInt(ifUsing);
                dest.writeInt(inCharge);
                dest.writeInt(leftMileage);
                dest.writeString(license);
                dest.writeString(make);
                dest.writeString(model);
                dest.writeInt(orderId);
                dest.writeInt(orderState);
                dest.writeInt(orderType);
                dest.writeString(parkLocAddress);
                dest.writeInt(payEnterpriseId);
                dest.writeString(payMode);
                dest.writeInt(reletRemainingSeconds);
                dest.writeDouble(rentalDay);
                dest.writeInt(rentedDayNumber);
                dest.writeInt(stationType);
                dest.writeInt(timeMode);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<OrderListBean> CREATOR = new Creator<OrderListBean>() {
                @Override
                public OrderListBean createFromParcel(Parcel in) {
                    return new OrderListBean(in);
                }

                @Override
                public OrderListBean[] newArray(int size) {
                    return new OrderListBean[size];
                }
            };

            /**
             * Location text with a latitude and longitude pair. It is a plain class with no Parcel
             * methods, so writeParcelable can't accept it.
             */
            public static class CurrentXYBean {
                public String location;
                public GpsXYBean gpsXY;

                /**
                 * Each of the three location beans declares its own GpsXY class with the same two
                 * doubles. They are distinct types, so coordinates move between them only field by
                 * field.
                 */
                public static class GpsXYBean {
                    public double lat;
                    public double lng;
                }
            }

            /**
             * Price and time breakdown for one order, which OrderListBean nests through
             * writeParcelable. Its Parcel form is its 22 numeric fields in declaration order.
             */
            public static class FeeDetailBean implements Parcelable {
                public double allPrice;
                public BenefitDetailBean benefitDetail;
                public double benefitPrice;
                public long chargeTime;
                public long costTime;
                public int couponid;
                public double dayPrice;
                public int dayTime;
                public int distance;
                public double distancePrice;
                public double hourPrice;
                public int mode;
                public double needPay;
                public double nightPrice;
                public int nightTime;
                public long orderTime;
                public int overMileage;
                public PayDetailBean payDetail;
                public double payPrice;
                public double payTime;
                public long pickcarTime;
                public double premium;
                public double returnTime;
                public double totalPrice;
                /**
                 * No element type is given, so Gson fills it with its default types for JSON
                 * values: maps for objects, lists for arrays and Double for numbers, plus String
                 * and Boolean.
                 */
                public List<?> benefitItems;

                /**
                 * Reads doubles, longs and ints in the order writeToParcel writes them. Nothing
                 * checks the types, so a swapped readInt and readDouble produces wrong numbers
                 * with no error.
                 */
                protected FeeDetailBean(Parcel in) {
                    allPrice = in.readDouble();
                    benefitPrice = in.readDouble();
                    chargeTime = in.readLong();
                    costTime = in.readLong();
                    couponid = in.readInt();
                    dayPrice = in.readDouble();
                    dayTime = in.readInt();
                    distance = in.readInt();
                    distancePrice = in.readDouble();
                    hourPrice = in.readDouble();
                    mode = in.readInt();
                    needPay = in.readDouble();
                    nightPrice = in.readDouble();
                    nightTime = in.readInt();
                    orderTime = in.readLong();
                    overMileage = in.readInt();
                    payPrice = in.readDouble();
                    payTime = in.readDouble();
                    pickcarTime = in.readLong();
                    premium = in.readDouble();
                    returnTime = in.readDouble();
                    totalPrice = in.readDouble();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeDouble(allPrice);
                    dest.writeDouble(benefitPrice);
                    dest.writeLong(chargeTime);
                    dest.writeLong(costTime);
                    dest.writeInt(couponid);
                    dest.writeDouble(dayPrice);
                    dest.writeInt(dayTime);
                    dest.writeInt(distance);
                    dest.writeDouble(distancePrice);
                    dest.writeDouble(hourPrice);
                    dest.writeInt(mode);
                    dest.writeDouble(needPay);
                    dest.writeDouble(nightPrice);
                    dest.writeInt(nightTime);
                    dest.writeLong(orderTime);
                    dest.writeInt(overMileage);
                    dest.writeDouble(payPrice);
                    dest.writeDouble(payTime);
                    dest.writeLong(pickcarTime);
                    dest.writeDouble(premium);
                    dest.writeDouble(returnTime);
                    dest.writeDouble(totalPrice);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<FeeDetailBean> CREATOR = new Creator<FeeDetailBean>() {
                    @Override
                    public FeeDetailBean createFromParcel(Parcel in) {
                        return new FeeDetailBean(in);
                    }

                    @Override
                    public FeeDetailBean[] newArray(int size) {
                        return new FeeDetailBean[size];
                    }
                };

                @Override
                public String toString() {
                    // Includes benefitDetail, payDetail and benefitItems. The two nested beans
                    // don't override toString, so each prints as its class name and hash code, or
                    // as null.
                    return "FeeDetailBean{" +
                            "allPrice=" + allPrice +
                            ", benefitDetail=" + benefitDetail +
                            ", benefitPrice=" + benefitPrice +
                            ", chargeTime=" + chargeTime +
                            ", costTime=" + costTime +
                            ", couponid=" + couponid +
                            ", dayPrice=" + dayPrice +
                            ", dayTime=" + dayTime +
                            ", distance=" + distance +
                            ", distancePrice=" + distancePrice +
                            ", hourPrice=" + hourPrice +
                            ", mode=" + mode +
                            ", needPay=" + needPay +
                            ", nightPrice=" + nightPrice +
                            ", nightTime=" + nightTime +
                            ", orderTime=" + orderTime +
                            ", overMileage=" + overMileage +
                            ", payDetail=" + payDetail +
                            ", payPrice=" + payPrice +
                            ", payTime=" + payTime +
                            ", pickcarTime=" + pickcarTime +
                            ", premium=" + premium +
                            ", returnTime=" + returnTime +
                            ", totalPrice=" + totalPrice +
                            ", benefitItems=" + benefitItems +
                            '}';
                }

                public static class BenefitDetailBean {
                    public double benefitCouponPrice;
                    public double benefitHourPrice;
                    public double benefitMileagePrice;
                }

                public static class PayDetailBean {
                    public String entName;
                    public double entPay;
                    public double personPay;
                    public double userPay;
                }
            }

            /**
             * Same shape as CurrentXYBean, but with its own coordinate class GpsXYBeanX.
             */
            public static class FromXYBean {
                public String location;
                public GpsXYBeanX gpsXY;

                public static class GpsXYBeanX {
                    public double lat;
                    public double lng;
                }
            }

            public static class ToXYBean {
                public String location;
                public GpsXYBeanXX gpsXY;

                public static class GpsXYBeanXX {
                    public double lat;
                    public double lng;
                }
            }

            @Override
            public String toString() {
                // String fields appear in single quotes. feeDetail expands through its own
                // toString, while currentXY, fromXY and toXY print as class name and hash code
                // because their classes don't override toString.
                return "OrderListBean{" +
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
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected OrderList(Parcel in) {
    }

    /**
     * Found by name like the other CREATOR fields. createFromParcel hands the Parcel to the
     * protected constructor above.
     */
    public static final Creator<OrderList> CREATOR = new Creator<OrderList>() {
        @Override
        public OrderList createFromParcel(Parcel in) {
            return new OrderList(in);
        }

        @Override
        public OrderList[] newArray(int size) {
            return new OrderList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
