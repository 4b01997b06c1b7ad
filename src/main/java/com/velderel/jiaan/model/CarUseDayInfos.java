/*
 * Holds availability data for days. Each ReturnContentBean carries a dayNums count, month and year
 * strings, and a dayLists list. Each DayListsBean has int flags for usable, festival and
 * restriction, an optional price, a notPick flag, and a list of unUseList start and end strings.
 * Unlike the beans that extend BaseResBean, this class declares its own errno and error. Fields
 * are public and most also have getters and setters, so both access styles reach the same state.
 */
package com.velderel.jiaan.model;

import java.util.List;

/**
 * Does not extend BaseResBean. errno defaults to 0 and error to null when unset.
 */
public class CarUseDayInfos {

    public int errno;
    public String error;

    public List<ReturnContentBean> returnContent;

    public static class ReturnContentBean {
        public int dayNums;
        public String tomonth;
        public String toyear;
        /**
         * Null until assigned. dayNums is a separate int, and nothing here ties it to the size of
         * dayLists.
         */
        public List<DayListsBean> dayLists;

        public static class DayListsBean {
            public String month;
            public String weekDays;
            public String year;
            /**
             * isCanUse, isfestival and isRestriction are ints rather than booleans, so any int
             * value is accepted. notPick is a boolean with no accessor, so it is reached only as a
             * public field.
             */
            public int isCanUse;
            public int isfestival;
            public String dayNum;
            public int isRestriction;
            /**
             * A boxed Double, so it can be null: getRentPrice then returns null, and unboxing it
             * into a double throws NullPointerException.
             */
            public Double rentPrice;
            public boolean notPick;
            public String day;
            public List<unUseList> unUseList;

            @Override
            public String toString() {
                // Example: a day with no rentPrice prints rentPrice=null. Each unUseList entry is
                // printed through its own toString.
                return "DayListsBean{" +
                        "month='" + month + '\'' +
                        ", weekDays='" + weekDays + '\'' +
                        ", year='" + year + '\'' +
                        ", isCanUse=" + isCanUse +
                        ", isfestival=" + isfestival +
                        ", dayNum='" + dayNum + '\'' +
                        ", isRestriction=" + isRestriction +
                        ", rentPrice=" + rentPrice +
                        ", notPick=" + notPick +
                        ", day='" + day + '\'' +
                        ", unUseList=" + unUseList +
                        '}';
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

            public int getIsCanUse() {
                return isCanUse;
            }

            public void setIsCanUse(int isCanUse) {
                this.isCanUse = isCanUse;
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

            public Double getRentPrice() {
                return rentPrice;
            }

            public void setRentPrice(Double rentPrice) {
                this.rentPrice = rentPrice;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public List<unUseList> getUnUseList() {
                return unUseList;
            }

            public void setUnUseList(List<unUseList> unUseList) {
                this.unUseList = unUseList;
            }

            /**
             * One blocked interval, held as two strings. Nothing here parses them or compares
             * start with end.
             */
            public static class unUseList {

                public String unUseStartTime;
                public String unUseEndTime;

                public String getUnUseStartTime() {
                    return unUseStartTime;
                }

                public void setUnUseStartTime(String unUseStartTime) {
                    this.unUseStartTime = unUseStartTime;
                }

                public String getUnUseEndTime() {
                    return unUseEndTime;
                }

                public void setUnUseEndTime(String unUseEndTime) {
                    this.unUseEndTime = unUseEndTime;
                }

                /**
                 * Example: a start of "A" and an end of "B" give unUseList{unUseStartTime='A',
                 * unUseEndTime='B'}.
                 */
                @Override
                public String toString() {
                    return "unUseList{" +
                            "unUseStartTime='" + unUseStartTime + '\'' +
                            ", unUseEndTime='" + unUseEndTime + '\'' +
                            '}';
                }
            }
        }
    }
}
