package com.velderel.jiaan.model;

import java.io.Serializable;
import java.util.List;

/**
 * Rental settings of an owner's car: day prices, the daily mileage options and the calendar of the
 * coming months. ReturnContentBean travels to the date screen as a Serializable extra, so it and
 * everything under it are Serializable.
 */
public class CarConfigDetailsBen extends BaseResBean {

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public static class ReturnContentBean implements Serializable {
        private double workMoney;
        private double holidayMoney;
        private ParamBean param;
        private List<MonthsBean> months;

        public double getWorkMoney() {
            return workMoney;
        }

        public double getHolidayMoney() {
            return holidayMoney;
        }

        public ParamBean getParam() {
            return param;
        }

        public List<MonthsBean> getMonths() {
            return months;
        }

        @Override
        public String toString() {
            return "ReturnContentBean{" +
                    "workMoney=" + workMoney +
                    ", holidayMoney=" + holidayMoney +
                    ", months=" + months +
                    '}';
        }

        /**
         * Daily mileage limit options.
         */
        public static class ParamBean implements Serializable {
            private List<ValsBean> vals;

            public List<ValsBean> getVals() {
                return vals;
            }

            public static class ValsBean implements Serializable {
                private String typeId;
                private String val;
                /**
                 * True for the option the car uses now.
                 */
                private boolean check;

                public String getTypeId() {
                    return typeId;
                }

                public String getVal() {
                    return val;
                }

                public boolean isCheck() {
                    return check;
                }
            }
        }

        /**
         * One month. year and month are strings such as "2024" and "3".
         */
        public static class MonthsBean implements Serializable {
            private String year;
            private String month;
            private List<DaysBean> days;

            public String getYear() {
                return year;
            }

            public String getMonth() {
                return month;
            }

            public List<DaysBean> getDays() {
                return days;
            }

            @Override
            public String toString() {
                return year + "-" + month + days;
            }

            /**
             * One day. isPick marks a day the car is offered, notPick a day that cannot be chosen
             * and isNow today.
             */
            public static class DaysBean implements Serializable {
                private String year;
                private String month;
                private String day;
                private boolean isPick;
                private boolean notPick;
                private boolean isNow;

                public String getYear() {
                    return year;
                }

                public String getMonth() {
                    return month;
                }

                public String getDay() {
                    return day;
                }

                public boolean isPick() {
                    return isPick;
                }

                public boolean isNotPick() {
                    return notPick;
                }

                public boolean isNow() {
                    return isNow;
                }

                @Override
                public String toString() {
                    return "{" + day + (isPick ? ",pick" : "") + (notPick ? ",notPick" : "") + "}";
                }
            }
        }
    }
}
