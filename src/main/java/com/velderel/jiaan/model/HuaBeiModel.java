/*
 * Holds a returnCode, a version and a list of HuaBeiBean entries, and extends no base class, so
 * its returnCode is declared here. Each entry keeps all five of its values as Strings,
 * hbItemIsSelect and the period, price and service fields alike. Callers therefore compare text
 * and parse numbers themselves. toString is defined on the entries only.
 */
package com.velderel.jiaan.model;

import java.util.List;

public class HuaBeiModel {


    private int returnCode;
    private int version;
    /**
     * The field name starts with a capital letter and its accessors are getHuaBei and setHuaBei;
     * the getter returns the stored list, not a copy.
     */
    private List<HuaBeiBean> HuaBei;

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

    public List<HuaBeiBean> getHuaBei() {
        return HuaBei;
    }

    public void setHuaBei(List<HuaBeiBean> HuaBei) {
        this.HuaBei = HuaBei;
    }

    public static class HuaBeiBean {
        /**
         * Quotes every field, so a null value prints as 'null' inside the quotes, as in
         * hbItemIsSelect='null', rather than as a bare null.
         */
        @Override
        public String toString() {
            return "HuaBeiBean{" +
                    "hbItemIsSelect='" + hbItemIsSelect + '\'' +
                    ", hbItemPeriodsNum='" + hbItemPeriodsNum + '\'' +
                    ", hbItemPeriods='" + hbItemPeriods + '\'' +
                    ", hbItemPeriodsPrice='" + hbItemPeriodsPrice + '\'' +
                    ", hbItemPeriodsService='" + hbItemPeriodsService + '\'' +
                    '}';
        }

        /**
         * Any field left unset is null, so check for null before parsing a period or price string
         * as a number.
         */
        private String hbItemIsSelect;
        private String hbItemPeriodsNum;
        private String hbItemPeriods;
        private String hbItemPeriodsPrice;
        private String hbItemPeriodsService;

        public String getHbItemPeriodsNum() {
            return hbItemPeriodsNum;
        }

        public void setHbItemPeriodsNum(String hbItemPeriodsNum) {
            this.hbItemPeriodsNum = hbItemPeriodsNum;
        }

        public String getHbItemIsSelect() {
            return hbItemIsSelect;
        }

        public void setHbItemIsSelect(String hbItemIsSelect) {
            this.hbItemIsSelect = hbItemIsSelect;
        }

        public String getHbItemPeriods() {
            return hbItemPeriods;
        }

        public void setHbItemPeriods(String hbItemPeriods) {
            this.hbItemPeriods = hbItemPeriods;
        }

        public String getHbItemPeriodsPrice() {
            return hbItemPeriodsPrice;
        }

        public void setHbItemPeriodsPrice(String hbItemPeriodsPrice) {
            this.hbItemPeriodsPrice = hbItemPeriodsPrice;
        }

        public String getHbItemPeriodsService() {
            return hbItemPeriodsService;
        }

        public void setHbItemPeriodsService(String hbItemPeriodsService) {
            this.hbItemPeriodsService = hbItemPeriodsService;
        }
    }
}
