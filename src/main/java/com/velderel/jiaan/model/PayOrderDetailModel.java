/*
 * Holds a return code and version, one ReturnCarDataBean of text lines, a list of ContentDataBean
 * groups and a flat list of ContentOtherDataBean rows. Each group carries its own nested list of
 * two-cell CoinConvertBean rows. All the types are plain holders with getters and setters and no
 * logic, and lists are stored by reference and may be null until set. To reach one conversion row,
 * a reader goes from the model to a contentData entry to its CoinConvert list, checking each level
 * for null.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class PayOrderDetailModel {

    /**
     * Defaults to 0 when never set.
     */
    private int returnCode;
    private int version;
    /**
     * A single object, not a list; null until setReturnCarData runs.
     */
    private ReturnCarDataBean returnCarData;
    /**
     * Each entry carries its own row list, so an entry whose CoinConvert is null or empty has a
     * header but no rows.
     */
    private List<ContentDataBean> contentData;
    /**
     * Independent of contentData; nothing here links the two lists by index or id.
     */
    private List<ContentOtherDataBean> contentOtherData;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by everything
     * holding this model.
     */
    public ReturnCarDataBean getReturnCarData() {
        return returnCarData;
    }

    public void setReturnCarData(ReturnCarDataBean returnCarData) {
        this.returnCarData = returnCarData;
    }

    /**
     * Returns the list itself, not a copy, so adding or removing entries through it changes this
     * model.
     */
    public List<ContentDataBean> getContentData() {
        return contentData;
    }

    public void setContentData(List<ContentDataBean> contentData) {
        this.contentData = contentData;
    }

    public List<ContentOtherDataBean> getContentOtherData() {
        return contentOtherData;
    }

    /**
     * Replaces the list reference; passing null clears it.
     */
    public void setContentOtherData(List<ContentOtherDataBean> contentOtherData) {
        this.contentOtherData = contentOtherData;
    }
    /**
     * Text fields for one block plus one int duration.
     */
    public static class ReturnCarDataBean {

        /**
         * The only numeric field here; it reads 0 when never set.
         */
        private int returnCarAnimationDuration;
        /**
         * A String flag, not a boolean, so callers compare text.
         */
        private String returnCarIsExpand;
        private String returnCarTextStringTime;
        private String returnCarTextStringMileage;
        private String returnCarTextStringDetail;
        private String returnCarTextStringTotalCost;

        public int getReturnCarAnimationDuration() {
            return returnCarAnimationDuration;
        }

        /**
         * Any int is accepted, negatives included, with no range check.
         */
        public void setReturnCarAnimationDuration(int returnCarAnimationDuration) {
            this.returnCarAnimationDuration = returnCarAnimationDuration;
        }

        public String getReturnCarIsExpand() {
            return returnCarIsExpand;
        }

        public void setReturnCarIsExpand(String returnCarIsExpand) {
            this.returnCarIsExpand = returnCarIsExpand;
        }

        public String getReturnCarTextStringTime() {
            return returnCarTextStringTime;
        }

        public void setReturnCarTextStringTime(String returnCarTextStringTime) {
            this.returnCarTextStringTime = returnCarTextStringTime;
        }

        public String getReturnCarTextStringMileage() {
            return returnCarTextStringMileage;
        }

        public void setReturnCarTextStringMileage(String returnCarTextStringMileage) {
            this.returnCarTextStringMileage = returnCarTextStringMileage;
        }

        public String getReturnCarTextStringDetail() {
            return returnCarTextStringDetail;
        }

        public void setReturnCarTextStringDetail(String returnCarTextStringDetail) {
            this.returnCarTextStringDetail = returnCarTextStringDetail;
        }

        public String getReturnCarTextStringTotalCost() {
            return returnCarTextStringTotalCost;
        }

        public void setReturnCarTextStringTotalCost(String returnCarTextStringTotalCost) {
            this.returnCarTextStringTotalCost = returnCarTextStringTotalCost;
        }
    }

    public static class ContentDataBean {

        /**
         * Header text and flags for one group; the flag is kept as text.
         */
        private String headerIsMore;
        private String headerLeftTextString;
        private String headerRightTvDrawableRight;
        /**
         * The field name starts with a capital letter, unlike its siblings; its accessors are
         * getCoinConvert and setCoinConvert.
         */
        private List<CoinConvertBean> CoinConvert;

        public String getHeaderIsMore() {
            return headerIsMore;
        }

        public void setHeaderIsMore(String headerIsMore) {
            this.headerIsMore = headerIsMore;
        }

        public String getHeaderLeftTextString() {
            return headerLeftTextString;
        }

        public void setHeaderLeftTextString(String headerLeftTextString) {
            this.headerLeftTextString = headerLeftTextString;
        }

        public String getHeaderRightTvDrawableRight() {
            return headerRightTvDrawableRight;
        }

        public void setHeaderRightTvDrawableRight(String headerRightTvDrawableRight) {
            this.headerRightTvDrawableRight = headerRightTvDrawableRight;
        }

        public List<CoinConvertBean> getCoinConvert() {
            return CoinConvert;
        }

        public void setCoinConvert(List<CoinConvertBean> CoinConvert) {
            this.CoinConvert = CoinConvert;
        }

        /**
         * One row of two text cells, left and right; no formatting is applied here.
         */
        public static class CoinConvertBean {

            private String convertLeftTextString;
            private String convertRightTextString;

            public String getConvertLeftTextString() {
                return convertLeftTextString;
            }

            public void setConvertLeftTextString(String convertLeftTextString) {
                this.convertLeftTextString = convertLeftTextString;
            }

            public String getConvertRightTextString() {
                return convertRightTextString;
            }

            public void setConvertRightTextString(String convertRightTextString) {
                this.convertRightTextString = convertRightTextString;
            }
        }
    }

    /**
     * One row of the flat list: an int id plus text for the click flag, the left and right cells
     * and the right-side icon or drawable.
     */
    public static class ContentOtherDataBean {

        /**
         * Defaults to 0, so rows built without an id cannot be told apart by it.
         */
        private int otherDataItemId;
        private String otherDataItemIsClick;
        private String otherDataItemLeftTextString;
        private String otherDataItemRightTextString;
        private String otherDataItemIsRightIconRes;
        private String otherDataItemIsTvDrawableRight;

        /**
         * The accessors for the two right-side fields come first, but the order has no effect.
         */
        public String getOtherDataItemIsTvDrawableRight() {
            return otherDataItemIsTvDrawableRight;
        }

        public void setOtherDataItemIsTvDrawableRight(String otherDataItemIsTvDrawableRight) {
            this.otherDataItemIsTvDrawableRight = otherDataItemIsTvDrawableRight;
        }

        public String getOtherDataItemIsRightIconRes() {
            return otherDataItemIsRightIconRes;
        }

        public void setOtherDataItemIsRightIconRes(String otherDataItemIsRightIconRes) {
            this.otherDataItemIsRightIconRes = otherDataItemIsRightIconRes;
        }

        public int getOtherDataItemId() {
            return otherDataItemId;
        }

        public void setOtherDataItemId(int otherDataItemId) {
            this.otherDataItemId = otherDataItemId;
        }

        public String getOtherDataItemIsClick() {
            return otherDataItemIsClick;
        }

        public void setOtherDataItemIsClick(String otherDataItemIsClick) {
            this.otherDataItemIsClick = otherDataItemIsClick;
        }

        public String getOtherDataItemLeftTextString() {
            return otherDataItemLeftTextString;
        }

        public void setOtherDataItemLeftTextString(String otherDataItemLeftTextString) {
            this.otherDataItemLeftTextString = otherDataItemLeftTextString;
        }

        public String getOtherDataItemRightTextString() {
            return otherDataItemRightTextString;
        }

        public void setOtherDataItemRightTextString(String otherDataItemRightTextString) {
            this.otherDataItemRightTextString = otherDataItemRightTextString;
        }
    }
}
