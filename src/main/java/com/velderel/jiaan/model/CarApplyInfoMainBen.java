/*
 * Response reporting how complete a car application is: a top-level succeed flag and five
 * per-section booleans under returnContent. Each value is read and written only through a getter
 * and setter that contain no logic.
 */
package com.velderel.jiaan.model;

public class CarApplyInfoMainBen extends BaseResBean {

    private boolean succeed;  //false 表示需要完善 true表示上传成功
    private ReturnContentBean returnContent;

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(ReturnContentBean returnContent) {
        this.returnContent = returnContent;
    }

    /**
     * All five flags default to false when never set, which for carBaseInfo reads as ready to
     * upload and for the others as not yet uploaded.
     */
    public static class ReturnContentBean {

        /**
         * Reads opposite to the other four flags: here true means more input is needed, while for
         * the rest true means the upload succeeded.
         */
        private boolean carBaseInfo;        //true 表示需要完善   false表示可以上传
        private boolean drivingLicense;    //true表示上传成功
        private boolean idCard;             //同上
        private boolean compulsoryInsurance; //同上
        private boolean carPhoto;   //同上

        public boolean isCarBaseInfo() {
            return carBaseInfo;
        }

        public void setCarBaseInfo(boolean carBaseInfo) {
            this.carBaseInfo = carBaseInfo;
        }

        public boolean isDrivingLicense() {
            return drivingLicense;
        }

        public void setDrivingLicense(boolean drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        public boolean isIdCard() {
            return idCard;
        }

        public void setIdCard(boolean idCard) {
            this.idCard = idCard;
        }

        public boolean isCompulsoryInsurance() {
            return compulsoryInsurance;
        }

        public void setCompulsoryInsurance(boolean compulsoryInsurance) {
            this.compulsoryInsurance = compulsoryInsurance;
        }

        public boolean isCarPhoto() {
            return carPhoto;
        }

        public void setCarPhoto(boolean carPhoto) {
            this.carPhoto = carPhoto;
        }
    }
}
