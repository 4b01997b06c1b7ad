/*
 * Response holding a string succeed flag and a nested object of three document strings, all behind
 * plain getters and setters.
 */
package com.velderel.jiaan.model;

/**
 * 描述: 查询车辆基本信息
 */
public class CarBaseInfoByDidBen extends BaseResBean {

    /**
     * succeed : Y
     * returnContent : {"cDrivingLicense":null,"cIdCard":null,"cCompulsoryInsurance":null}
     */

    private String succeed;
    private ReturnContentBean returnContent;

    /**
     * Returns the raw string, such as Y in the sample above, so callers compare text instead of
     * testing a boolean as they would with CarApplyInfoMainBen's succeed.
     */
    public String getSucceed() {
        return succeed;
    }

    public void setSucceed(String succeed) {
        this.succeed = succeed;
    }

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(ReturnContentBean returnContent) {
        this.returnContent = returnContent;
    }

    /**
     * Any of the three fields may be null, as the sample shows, so callers must check each one
     * before use.
     */
    public static class ReturnContentBean {
        /**
         * cDrivingLicense : null  行驶证
         * cIdCard : null  身份证
         * cCompulsoryInsurance : null 强制险
         */

        private String cDrivingLicense;
        private String cIdCard;
        private String cCompulsoryInsurance;

        /**
         * Accessor names capitalise the leading c, as in getCDrivingLicense, so JavaBean
         * introspection sees the property as CDrivingLicense rather than cDrivingLicense.
         */
        public String getCDrivingLicense() {
            return cDrivingLicense;
        }

        public void setCDrivingLicense(String cDrivingLicense) {
            this.cDrivingLicense = cDrivingLicense;
        }

        public String getCIdCard() {
            return cIdCard;
        }

        public void setCIdCard(String cIdCard) {
            this.cIdCard = cIdCard;
        }

        public String getCCompulsoryInsurance() {
            return cCompulsoryInsurance;
        }

        public void setCCompulsoryInsurance(String cCompulsoryInsurance) {
            this.cCompulsoryInsurance = cCompulsoryInsurance;
        }
    }
}
