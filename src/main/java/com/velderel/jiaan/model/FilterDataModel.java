/*
 * Parsed reply for the car search filter: returnContent carries the groups shown in the drawer and
 * the calendar limits of the date range. Each FilterDataBean holds a header text, an expanded flag
 * and its options. Each FilterConvertBean holds display text, text colour and size, the normal and
 * pressed colours of its shape, and a selected flag. Only headerIsMore and convertIsSelect have
 * setters, so those two flags are the only values the UI changes on the parsed objects.
 */
package com.velderel.jiaan.model;

import java.util.List;

/**
 * Filter groups and the date range of the car search. The selected and expanded flags are kept on
 * the beans themselves while the filter drawer is used.
 */
public class FilterDataModel extends BaseResBean {

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public static class ReturnContentBean {
        private List<FilterDataBean> filterData;
        /**
         * The parser fills this field only when the reply's key matches the name dateCaleader
         * exactly; renaming the field leaves it null.
         */
        private DateCaleaderBean dateCaleader;

        public List<FilterDataBean> getFilterData() {
            return filterData;
        }

        public DateCaleaderBean getDateCaleader() {
            return dateCaleader;
        }

        /**
         * The stored search range and the last day that can be chosen.
         */
        public static class DateCaleaderBean {
            /**
             * Plain ints with no range check; a date part the reply omits reads as 0.
             */
            private int startYear;
            private int startMonth;
            private int startDay;
            private int endYear;
            private int endMonth;
            private int endDay;
            private int maxYear;
            private int maxMonth;
            private int maxYearDay;

            public int getStartYear() {
                return startYear;
            }

            public int getStartMonth() {
                return startMonth;
            }

            public int getStartDay() {
                return startDay;
            }

            public int getEndYear() {
                return endYear;
            }

            public int getEndMonth() {
                return endMonth;
            }

            public int getEndDay() {
                return endDay;
            }

            public int getMaxYear() {
                return maxYear;
            }

            public int getMaxMonth() {
                return maxMonth;
            }

            public int getMaxYearDay() {
                return maxYearDay;
            }
        }

        /**
         * One group: a header and its options. headerIsMore is true while the group is expanded.
         */
        public static class FilterDataBean {
            private String headerTextString;
            /**
             * A primitive boolean, so a group starts collapsed unless the reply sets it.
             * setHeaderIsMore changes this same object, so the state lasts until the reply is
             * parsed again.
             */
            private boolean headerIsMore;
            private List<FilterConvertBean> filterConvert;

            public String getHeaderTextString() {
                return headerTextString;
            }

            public boolean isHeaderIsMore() {
                return headerIsMore;
            }

            public void setHeaderIsMore(boolean headerIsMore) {
                this.headerIsMore = headerIsMore;
            }

            public List<FilterConvertBean> getFilterConvert() {
                return filterConvert;
            }

            /**
             * One option. The colours are strings Color.parseColor accepts, such as "#FF5500".
             */
            public static class FilterConvertBean {
                private int convertMasterId;
                private String convertCenterTextString;
                private String convertCenterTextColor;
                private int convertCenterTextSize;
                /**
                 * Like the other colour strings, this is passed to Color.parseColor. A string it
                 * rejects, such as "FF5500" without the leading '#', makes it throw
                 * IllegalArgumentException.
                 */
                private String convertHotShapeSelectorNormalColor;
                private String convertHotShapeSelectorPressedColor;
                /**
                 * Starts false unless the reply sets it. setConvertIsSelect changes it in place,
                 * so undoing a choice means resetting the flag on each affected option.
                 */
                private boolean convertIsSelect;

                public int getConvertMasterId() {
                    return convertMasterId;
                }

                public String getConvertCenterTextString() {
                    return convertCenterTextString;
                }

                public String getConvertCenterTextColor() {
                    return convertCenterTextColor;
                }

                public int getConvertCenterTextSize() {
                    return convertCenterTextSize;
                }

                public String getConvertHotShapeSelectorNormalColor() {
                    return convertHotShapeSelectorNormalColor;
                }

                public String getConvertHotShapeSelectorPressedColor() {
                    return convertHotShapeSelectorPressedColor;
                }

                public boolean isConvertIsSelect() {
                    return convertIsSelect;
                }

                public void setConvertIsSelect(boolean convertIsSelect) {
                    this.convertIsSelect = convertIsSelect;
                }

                @Override
                public String toString() {
                    // Prints the id and the text, for example 12:SUV for convertMasterId 12 with
                    // the text "SUV".
                    return convertMasterId + ":" + convertCenterTextString;
                }
            }
        }
    }
}
