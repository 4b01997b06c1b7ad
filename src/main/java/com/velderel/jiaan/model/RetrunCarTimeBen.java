/*
 * Holds a return-time calendar as a tree. A top-level result with a success flag wraps one content
 * object, which carries three long values and a list of months. Each month holds its list of days,
 * and each day holds a list of time ranges. All nested types implement Serializable, so a whole
 * tree can be written with Java serialization as long as the list objects placed in the fields are
 * serializable too. Nothing here builds or checks the tree: values arrive through setters, the
 * public isCanUse field or the Parcel constructor of AllBean, and every list stays null until set.
 */
package com.velderel.jiaan.model;

import android.os.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 可己还车时间bean
 */
public class RetrunCarTimeBen extends BaseResBean implements Serializable {

    private ReturnContentBean returnContent;
    private boolean succeed;

    /**
     * Prints returnContent through its own toString. ReturnContentBean does not override toString,
     * so the content shows in the default class-name-and-hash form rather than as its fields.
     */
    @Override
    public String toString() {
        return "RetrunCarTimeBen{" +
                "returnContent=" + returnContent +
                ", succeed=" + succeed +
                '}';
    }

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
     * Carries three raw long values that this class never converts or compares, plus all, the
     * month-by-month breakdown.
     */
    public static class ReturnContentBean implements Serializable {

        private long times;

        private long startTime;
        private long endTime;

        public long getTimes() {
            return times;
        }

        public void setTimes(long times) {
            this.times = times;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        /**
         * Declared as ArrayList rather than List, so setAll only accepts that concrete type; the
         * field is null until setAll is called.
         */
        private ArrayList<AllBean> all;


        public ArrayList<AllBean> getAll() {
            return all;
        }

        public void setAll(ArrayList<AllBean> all) {
            this.all = all;
        }

        /**
         * One month of the calendar. dayNums is stored separately from dayLists, so nothing keeps
         * it equal to dayLists.size().
         */
        public static class AllBean implements Serializable {

            private String tomonth;
            private int dayNums;
            private String toyear;
            private List<DayListsBean> dayLists;

            @Override
            public String toString() {
                return "AllBean{" +
                        "tomonth='" + tomonth + '\'' +
                        ", dayNums=" + dayNums +
                        ", toyear='" + toyear + '\'' +
                        ", dayLists=" + dayLists +
                        '}';
            }

            /**
             * Reads three values from the Parcel in the order tomonth, dayNums, toyear, and
             * whatever wrote the Parcel must use the same order because Parcel reads are
             * positional. dayLists is not read and stays null. As the only constructor it removes
             * the implicit no-argument one, so code outside the package and its subclasses cannot
             * create an AllBean.
             */
            protected AllBean(Parcel in) {
                tomonth = in.readString();
                dayNums = in.readInt();
                toyear = in.readString();
            }

            public String getTomonth() {
                return tomonth;
            }

            public void setTomonth(String tomonth) {
                this.tomonth = tomonth;
            }

            public int getDayNums() {
                return dayNums;
            }

            public void setDayNums(int dayNums) {
                this.dayNums = dayNums;
            }

            public String getToyear() {
                return toyear;
            }

            public void setToyear(String toyear) {
                this.toyear = toyear;
            }

            public List<DayListsBean> getDayLists() {
                return dayLists;
            }

            public void setDayLists(List<DayListsBean> dayLists) {
                this.dayLists = dayLists;
            }

            /**
             * One day cell. The date parts month, year, dayNum, day and weekDays are strings.
             * isfestival, isCanUse and isRestriction are int codes whose meanings are not defined
             * here. isPick, notPick and lastDay are booleans that only their setters change.
             */
            public static class DayListsBean implements Serializable {
                private String month;
                private String weekDays;
                private String year;
                private int isfestival;
                private String dayNum;
                /**
                 * Public, unlike the other fields, so it can be changed directly without going
                 * through setIsCanUse.
                 */
                public int isCanUse;
                private int isRestriction;
                private double rentPrice;
                private String day;
                private boolean isPick;
                private boolean notPick;
                /**
                 * The explicit false matches the default value a boolean field gets anyway.
                 */
                private boolean lastDay = false;
                /**
                 * Null until setUnUseList is called. toString prints each element in the default
                 * identity form because UnUseList has no toString.
                 */
                private ArrayList<UnUseList> unUseList;

                @Override
                public String toString() {
                    return "DayListsBean{" +
                            "month='" + month + '\'' +
                            ", weekDays='" + weekDays + '\'' +
                            ", year='" + year + '\'' +
                            ", isfestival=" + isfestival +
                            ", dayNum='" + dayNum + '\'' +
                            ", isCanUse=" + isCanUse +
                            ", isRestriction=" + isRestriction +
                            ", rentPrice=" + rentPrice +
                            ", day='" + day + '\'' +
                            ", isPick=" + isPick +
                            ", notPick=" + notPick +
                            ", lastDay=" + lastDay +
                            ", unUseList=" + unUseList +
                            '}';
                }

                public ArrayList<UnUseList> getUnUseList() {
                    return unUseList;
                }

                public void setUnUseList(ArrayList<UnUseList> unUseList) {
                    this.unUseList = unUseList;
                }

                public boolean isLastDay() {
                    return lastDay;
                }

                public void setLastDay(boolean lastDay) {
                    this.lastDay = lastDay;
                }

                public boolean isNotPick() {
                    return notPick;
                }

                public void setNotPick(boolean notPick) {
                    this.notPick = notPick;
                }

                public int getIsCanUse() {
                    return isCanUse;
                }

                public void setIsCanUse(int isCanUse) {
                    this.isCanUse = isCanUse;
                }

                public boolean isPick() {
                    return isPick;
                }

                public void setPick(boolean pick) {
                    isPick = pick;
                }

                /**
                 * A non-static inner class, so each instance holds a hidden reference to the
                 * DayListsBean that created it and must be made as day.new UnUseList().
                 * Serializing one also serializes that enclosing day, along with the day's own
                 * unUseList. The two longs are stored as given; no code here checks that
                 * unUseStartTime is not after unUseEndTime.
                 */
                public class UnUseList implements Serializable {
                    private long unUseStartTime;
                    private long unUseEndTime;

                    public long getUnUseStartTime() {
                        return unUseStartTime;
                    }

                    public void setUnUseStartTime(long unUseStartTime) {
                        this.unUseStartTime = unUseStartTime;
                    }

                    public long getUnUseEndTime() {
                        return unUseEndTime;
                    }

                    public void setUnUseEndTime(long unUseEndTime) {
                        this.unUseEndTime = unUseEndTime;
                    }
                }

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public String getWeekDays() {
                    return weekDays;
                }

                public void setWeekDays(String weekDays) {
                    this.weekDays = weekDays;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public int getIsfestival() {
                    return isfestival;
                }

                public void setIsfestival(int isfestival) {
                    this.isfestival = isfestival;
                }

                public String getDayNum() {
                    return dayNum;
                }

                public void setDayNum(String dayNum) {
                    this.dayNum = dayNum;
                }

                public int getIsRestriction() {
                    return isRestriction;
                }

                public void setIsRestriction(int isRestriction) {
                    this.isRestriction = isRestriction;
                }

                public double getRentPrice() {
                    return rentPrice;
                }

                public void setRentPrice(double rentPrice) {
                    this.rentPrice = rentPrice;
                }

                public String getDay() {
                    return day;
                }

                public void setDay(String day) {
                    this.day = day;
                }
            }
        }
    }
}
