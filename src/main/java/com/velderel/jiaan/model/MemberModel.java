/*
 * Data holder for member data that does not extend BaseResBean and so keeps its own returnCode and
 * version. It nests three levels deep: MemberModel holds a list of TestHeaderBean, and each header
 * holds a list of TestConvertBean. Every field is private and reached only through a plain getter
 * and setter pair, with no validation or conversion in between.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class MemberModel {

    /**
     * An int status kept on this class itself, because this class has no BaseResBean parent to
     * carry one.
     */
    private int returnCode;
    private int version;
    private String name;
    private String userThum;
    private int level;
    /**
     * Both score and scoreMax are plain ints, and nothing here keeps score within scoreMax.
     */
    private int score;
    private int scoreMax;
    private String levelContentUrl;
    /**
     * The field name starts with a capital letter, and its accessors are getTestHeader and
     * setTestHeader.
     */
    private List<TestHeaderBean> TestHeader;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserThum() {
        return userThum;
    }

    public void setUserThum(String userThum) {
        this.userThum = userThum;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScoreMax() {
        return scoreMax;
    }

    public void setScoreMax(int scoreMax) {
        this.scoreMax = scoreMax;
    }

    public String getLevelContentUrl() {
        return levelContentUrl;
    }

    public void setLevelContentUrl(String levelContentUrl) {
        this.levelContentUrl = levelContentUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object; it is null until set.
     */
    public List<TestHeaderBean> getTestHeader() {
        return TestHeader;
    }

    /**
     * Stores the caller's list reference, so the caller's later edits to that list remain visible
     * here.
     */
    public void setTestHeader(List<TestHeaderBean> TestHeader) {
        this.TestHeader = TestHeader;
    }

    /**
     * One header entry with flag, text, icon and price values, plus its own list of convert
     * entries.
     */
    public static class TestHeaderBean {

        /**
         * The three header flags are Strings, not booleans, so callers test their text; nothing
         * here parses them.
         */
        private String headerIsVisibility;
        private String headerIsExpand;
        private String headerIsSelect;
        private String headerLeftTextString;
        private String headerLeftBottomTextString;
        private String headerLeftIconRes;
        /**
         * The price is kept as text, so any numeric formatting or arithmetic happens outside this
         * class.
         */
        private String headerPrice;
        /**
         * The nested list is named with a capital letter, and, like TestHeader, it is handed out
         * and stored by reference.
         */
        private List<TestConvertBean> TestConvert;

        public String getHeaderIsVisibility() {
            return headerIsVisibility;
        }

        public void setHeaderIsVisibility(String headerIsVisibility) {
            this.headerIsVisibility = headerIsVisibility;
        }

        public String getHeaderIsExpand() {
            return headerIsExpand;
        }

        public void setHeaderIsExpand(String headerIsExpand) {
            this.headerIsExpand = headerIsExpand;
        }

        public String getHeaderIsSelect() {
            return headerIsSelect;
        }

        public void setHeaderIsSelect(String headerIsSelect) {
            this.headerIsSelect = headerIsSelect;
        }

        public String getHeaderLeftTextString() {
            return headerLeftTextString;
        }

        public void setHeaderLeftTextString(String headerLeftTextString) {
            this.headerLeftTextString = headerLeftTextString;
        }

        public String getHeaderLeftBottomTextString() {
            return headerLeftBottomTextString;
        }

        public void setHeaderLeftBottomTextString(String headerLeftBottomTextString) {
            this.headerLeftBottomTextString = headerLeftBottomTextString;
        }

        public String getHeaderLeftIconRes() {
            return headerLeftIconRes;
        }

        public void setHeaderLeftIconRes(String headerLeftIconRes) {
            this.headerLeftIconRes = headerLeftIconRes;
        }

        public String getHeaderPrice() {
            return headerPrice;
        }

        public void setHeaderPrice(String headerPrice) {
            this.headerPrice = headerPrice;
        }

        public List<TestConvertBean> getTestConvert() {
            return TestConvert;
        }

        public void setTestConvert(List<TestConvertBean> TestConvert) {
            this.TestConvert = TestConvert;
        }

        /**
         * The innermost level, made of an int id and two Strings that are returned exactly as they
         * were set.
         */
        public static class TestConvertBean {

            /**
             * Defaults to 0 when no value has been set.
             */
            private int convertId;
            private String convertCenterIconRes;
            private String convertCenterTextString;

            public int getConvertId() {
                return convertId;
            }

            public void setConvertId(int convertId) {
                this.convertId = convertId;
            }

            public String getConvertCenterIconRes() {
                return convertCenterIconRes;
            }

            public void setConvertCenterIconRes(String convertCenterIconRes) {
                this.convertCenterIconRes = convertCenterIconRes;
            }

            public String getConvertCenterTextString() {
                return convertCenterTextString;
            }

            public void setConvertCenterTextString(String convertCenterTextString) {
                this.convertCenterTextString = convertCenterTextString;
            }
        }
    }
}
