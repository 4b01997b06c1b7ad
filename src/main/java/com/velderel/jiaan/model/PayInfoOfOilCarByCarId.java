/*
 * Carries one car's rental, pricing and time details as public fields with no accessors, nested
 * under returnContent beside the inherited base fields.
 */
package com.velderel.jiaan.model;

public class PayInfoOfOilCarByCarId extends BaseResBean{

    /**
     * Read and written directly; null until assigned.
     */
    public ReturnContentBean returnContent;

    public static class ReturnContentBean {
        public String csmpMsg;
        public int carId;
        public String carLicense;
        public String carBrand;
        public String carSeries;
        public String carDisplace;
        public int carSpeedBox;
        public String carRestrictNum;
        public String carPhoto;
        public double carRentPrice;
        public double carRentTotalPrice;
        public double carPickPrice;
        public double carSendPrice;
        public double carSendAndPickPrice;
        public double carPlatformPrice;
        public double carPlatformPriceTotal;
        public double carGuaranteePrice;
        public double carGuaranteePriceTotal;
        public double carProcedurePrice;
        /**
         * Declared int while the neighbouring prices are double, so a fractional part cannot be
         * stored here.
         */
        public int carCashPledgePrice;
        public double carViolationPrice;
        public double carRentOrderPrice;
        public double allNeedPayPrice;
        /**
         * Despite the get prefix this is a field, not a method.
         */
        public long getCarTime;
        public long returnCarTime;
        /**
         * Text, unlike getCarTime and returnCarTime, which are long.
         */
        public String oilCarOrderTimeLong;
        public double multiplyPrice;
        public String pickCarLocation;
        public String sendCarLocation;
        public String backCashPriceTime;
        public String backViolationPriceTime;



    }
}
