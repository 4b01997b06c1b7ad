/*
 * Holds a response whose returnContent carries a total, an allPage count and a rows list of gift
 * entries, all in private fields behind getters and setters. In each row, gName, gIcon, gVestNm
 * and gTypeNm are strings, and the other g-prefixed values, click and dId are ints. The accessors
 * capitalise the letter after get or set, as in getGState for gState, so code must call those
 * exact method names.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class GiftIntegralList extends BaseResBean {

    private ReturnContentBean returnContent;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(ReturnContentBean returnContent) {
        this.returnContent = returnContent;
    }

    public static class ReturnContentBean {

        /**
         * total and allPage are ints that default to 0, so an unset response reads as zero items
         * over zero pages rather than failing.
         */
        private int total;
        private int allPage;
        /**
         * rows stays null until it is set, so check it before iterating.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getAllPage() {
            return allPage;
        }

        public void setAllPage(int allPage) {
            this.allPage = allPage;
        }

        /**
         * Returns the stored list directly, so edits made through it change this bean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One gift row; any int field left unset reads 0 and any String field reads null.
         */
        public static class RowsBean {
            private String gName;
            private int gVest;
            private int gNums;
            private int gScore;
            private int click;
            private int gState;
            private int gMoney;
            private String gIcon;
            private String gVestNm;
            private int gType;
            private int gDays;
            private int gLimitMon;
            private String gTypeNm;
            private int dId;

            public int getGState() {
                return gState;
            }

            public void setGState(int gState) {
                this.gState = gState;
            }

            public String getGName() {
                return gName;
            }

            public void setGName(String gName) {
                this.gName = gName;
            }

            public int getGVest() {
                return gVest;
            }

            public void setGVest(int gVest) {
                this.gVest = gVest;
            }

            public int getGNums() {
                return gNums;
            }

            public void setGNums(int gNums) {
                this.gNums = gNums;
            }

            public int getGScore() {
                return gScore;
            }

            public void setGScore(int gScore) {
                this.gScore = gScore;
            }

            public int getClick() {
                return click;
            }

            public void setClick(int click) {
                this.click = click;
            }

            /**
             * gMoney is an int, so it cannot hold a fractional amount.
             */
            public int getGMoney() {
                return gMoney;
            }

            public void setGMoney(int gMoney) {
                this.gMoney = gMoney;
            }

            public String getGIcon() {
                return gIcon;
            }

            public void setGIcon(String gIcon) {
                this.gIcon = gIcon;
            }

            public String getGVestNm() {
                return gVestNm;
            }

            public void setGVestNm(String gVestNm) {
                this.gVestNm = gVestNm;
            }

            public int getGType() {
                return gType;
            }

            public void setGType(int gType) {
                this.gType = gType;
            }

            public int getGDays() {
                return gDays;
            }

            public void setGDays(int gDays) {
                this.gDays = gDays;
            }

            public int getGLimitMon() {
                return gLimitMon;
            }

            public void setGLimitMon(int gLimitMon) {
                this.gLimitMon = gLimitMon;
            }

            public String getGTypeNm() {
                return gTypeNm;
            }

            public void setGTypeNm(String gTypeNm) {
                this.gTypeNm = gTypeNm;
            }

            /**
             * dId here is an int, while GetImgBen keeps its dId as a String.
             */
            public int getDId() {
                return dId;
            }

            public void setDId(int dId) {
                this.dId = dId;
            }
        }
    }
}
