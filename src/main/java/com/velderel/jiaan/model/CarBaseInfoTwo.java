/*
 * Response carrying a boolean succeed flag and one car record in returnContent, covering identity,
 * flags, prices, coordinates, owner details, state, timestamps and optional specs. Every field is
 * private and reached through a getter and setter that store or return it unchanged, with no
 * validation. Unset int, long and double fields read as zero and booleans as false, so a missing
 * value can't be told from a real zero. Several spec fields are typed Object and need a type check
 * before casting.
 */
package com.velderel.jiaan.model;

public class CarBaseInfoTwo extends BaseResBean{

    /**
     * Stays null until it is set, so test it before reading any car field.
     */
    private ReturnContentBean returnContent;
    /**
     * A boolean here, unlike the string flag in CarBaseInfoByDidBen, and false is also its value
     * when never set.
     */
    private boolean succeed;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(ReturnContentBean returnContent) {
        this.returnContent = returnContent;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public static class ReturnContentBean {

        /**
         * Numeric id, while CarEnterPriceBen carries its carId as a String, so comparing ids
         * across the two needs a conversion.
         */
        private int carId;
        private String carBrand;
        private String carSeries;
        private String carLicense;
        private String carVin;
        /**
         * One string of digits joined by a bar, stored whole. Callers split it themselves,
         * escaping the bar as in split("\\|") because | is a regex metacharacter. "3|4|5|6|7|9"
         * then yields six strings.
         */
        private String carRestrictNum; //3|4|5|6|7|9 限行数字
        /**
         * These are int flags rather than booleans. Only 1 carries the stated meaning, and 0, the
         * default, covers both "no" and "absent".
         */
        private int carIsPickup; //=1允许取车
        private int carHighSift; //=1自动挡
        private int carSpeedBox; //= 1 = 1底盘高
        private String carPowerType; //燃油，
        private String carMainPhoto; //封面照
        /**
         * Typed Object, unlike the String cover photo, so its runtime form is whatever was set;
         * check with instanceof before casting.
         */
        private Object carPhoto; //另外照片
        /**
         * Whole-number prices, since an int can't hold a fractional amount, unlike the Double day
         * price in CarFuelOilDetails.
         */
        private int carDayPrice; //日单价
        private int carWeekPrice; //周单价
        private String carDescribe; //描述
        private String carRemark;
        private int carPlatformPrice; //平台单价 0全国 1石家庄。
        private String carPlatformExplain;
        /**
         * Coordinates default to 0.0 when unset, which is also a valid point, so a zero pair can't
         * prove the car's location was reported.
         */
        private double carLng; //经度就
        private double carLat; //纬度就
        private String carLocation; //地点
        /**
         * Since 0 is the int default, an unset value reads the same as an operator-owned car.
         */
        private int carBelongType; // 0运营商，1个人车主
        private String carModel; //型号
        private String carBelongDesc;
        private String carBelongTel;
        /**
         * State and deletion markers are plain ints whose meanings are not fixed by this class.
         */
        private int carState;
        private int carDel;
        /**
         * Stored as long with no unit fixed here; an int would overflow on millisecond epoch
         * values.
         */
        private long createTime;
        private long updateTime;
        /**
         * These spec fields are Object, so each may hold any type set into it; callers check with
         * instanceof before casting.
         */
        private Object carDisplace;
        private Object carLeaseAsk;
        private Object carAge;
        private Object carRegisterDay;
        /**
         * The only spec field typed as String among its Object-typed neighbours.
         */
        private String carFuelLabel;
        private Object carBodyStructure;
        private Object carConfigCamera;
        private Object carConfigGps;
        private Object carConfigLeather;
        private Object carConfigPanoramic;
        private Object carConfigRecorder;
        private Object carConfigWheel;
        /**
         * Four int fields whose codes are not documented in this class; zero is their default.
         */
        private int carInsureType;
        private int carIsHosting;
        private int carAssesPrice;
        private int carIsReceorder;

        /**
         * The getter and setter pairs below copy values in and out unchanged; none validates,
         * trims or converts.
         */
        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public void setCarSeries(String carSeries) {
            this.carSeries = carSeries;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public String getCarVin() {
            return carVin;
        }

        public void setCarVin(String carVin) {
            this.carVin = carVin;
        }

        /**
         * Returns the raw flag, where 1 means allowed as noted at the field; it is not converted
         * to a boolean.
         */
        public int getCarIsPickup() {
            return carIsPickup;
        }

        public void setCarIsPickup(int carIsPickup) {
            this.carIsPickup = carIsPickup;
        }

        public int getCarHighSift() {
            return carHighSift;
        }

        public void setCarHighSift(int carHighSift) {
            this.carHighSift = carHighSift;
        }

        public int getCarSpeedBox() {
            return carSpeedBox;
        }

        public void setCarSpeedBox(int carSpeedBox) {
            this.carSpeedBox = carSpeedBox;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        /**
         * Returns the joined digit string as stored, for example 3|4|5|6|7|9, not a parsed list.
         */
        public String getCarRestrictNum() {
            return carRestrictNum;
        }

        public void setCarRestrictNum(String carRestrictNum) {
            this.carRestrictNum = carRestrictNum;
        }

        public String getCarPowerType() {
            return carPowerType;
        }

        public void setCarPowerType(String carPowerType) {
            this.carPowerType = carPowerType;
        }

        public String getCarMainPhoto() {
            return carMainPhoto;
        }

        public void setCarMainPhoto(String carMainPhoto) {
            this.carMainPhoto = carMainPhoto;
        }

        /**
         * Returns the field's reference itself, so a caller changing a mutable value also changes
         * what this object holds.
         */
        public Object getCarPhoto() {
            return carPhoto;
        }

        public void setCarPhoto(Object carPhoto) {
            this.carPhoto = carPhoto;
        }

        /**
         * Returns the int price as stored, with no currency or scaling applied.
         */
        public int getCarDayPrice() {
            return carDayPrice;
        }

        public void setCarDayPrice(int carDayPrice) {
            this.carDayPrice = carDayPrice;
        }

        public int getCarWeekPrice() {
            return carWeekPrice;
        }

        public void setCarWeekPrice(int carWeekPrice) {
            this.carWeekPrice = carWeekPrice;
        }

        public String getCarDescribe() {
            return carDescribe;
        }

        public void setCarDescribe(String carDescribe) {
            this.carDescribe = carDescribe;
        }

        public String getCarRemark() {
            return carRemark;
        }

        public void setCarRemark(String carRemark) {
            this.carRemark = carRemark;
        }

        /**
         * Returns 0 both for the nationwide scope and when the value was never set.
         */
        public int getCarPlatformPrice() {
            return carPlatformPrice;
        }

        public void setCarPlatformPrice(int carPlatformPrice) {
            this.carPlatformPrice = carPlatformPrice;
        }

        public String getCarPlatformExplain() {
            return carPlatformExplain;
        }

        public void setCarPlatformExplain(String carPlatformExplain) {
            this.carPlatformExplain = carPlatformExplain;
        }

        public double getCarLng() {
            return carLng;
        }

        public void setCarLng(double carLng) {
            this.carLng = carLng;
        }

        public double getCarLat() {
            return carLat;
        }

        public void setCarLat(double carLat) {
            this.carLat = carLat;
        }

        public String getCarLocation() {
            return carLocation;
        }

        public void setCarLocation(String carLocation) {
            this.carLocation = carLocation;
        }

        public int getCarBelongType() {
            return carBelongType;
        }

        public void setCarBelongType(int carBelongType) {
            this.carBelongType = carBelongType;
        }

        /**
         * Owner description and phone are plain strings, returned without formatting or checks.
         */
        public String getCarBelongDesc() {
            return carBelongDesc;
        }

        public void setCarBelongDesc(String carBelongDesc) {
            this.carBelongDesc = carBelongDesc;
        }

        public String getCarBelongTel() {
            return carBelongTel;
        }

        public void setCarBelongTel(String carBelongTel) {
            this.carBelongTel = carBelongTel;
        }

        public int getCarState() {
            return carState;
        }

        public void setCarState(int carState) {
            this.carState = carState;
        }

        /**
         * Returns 0 when never set; what nonzero values mean is decided by callers.
         */
        public int getCarDel() {
            return carDel;
        }

        public void setCarDel(int carDel) {
            this.carDel = carDel;
        }

        /**
         * Returns the raw long and leaves any date formatting to callers.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Accessors for the Object-typed specs pass the reference through untouched and never
         * narrow its type.
         */
        public Object getCarDisplace() {
            return carDisplace;
        }

        public void setCarDisplace(Object carDisplace) {
            this.carDisplace = carDisplace;
        }

        public Object getCarLeaseAsk() {
            return carLeaseAsk;
        }

        public void setCarLeaseAsk(Object carLeaseAsk) {
            this.carLeaseAsk = carLeaseAsk;
        }

        public Object getCarAge() {
            return carAge;
        }

        public void setCarAge(Object carAge) {
            this.carAge = carAge;
        }

        public String getCarFuelLabel() {
            return carFuelLabel;
        }

        public void setCarFuelLabel(String carFuelLabel) {
            this.carFuelLabel = carFuelLabel;
        }

        public Object getCarBodyStructure() {
            return carBodyStructure;
        }

        public void setCarBodyStructure(Object carBodyStructure) {
            this.carBodyStructure = carBodyStructure;
        }

        public Object getCarConfigCamera() {
            return carConfigCamera;
        }

        public void setCarConfigCamera(Object carConfigCamera) {
            this.carConfigCamera = carConfigCamera;
        }

        public Object getCarConfigGps() {
            return carConfigGps;
        }

        public void setCarConfigGps(Object carConfigGps) {
            this.carConfigGps = carConfigGps;
        }

        public Object getCarConfigLeather() {
            return carConfigLeather;
        }

        public void setCarConfigLeather(Object carConfigLeather) {
            this.carConfigLeather = carConfigLeather;
        }

        public Object getCarConfigPanoramic() {
            return carConfigPanoramic;
        }

        public void setCarConfigPanoramic(Object carConfigPanoramic) {
            this.carConfigPanoramic = carConfigPanoramic;
        }

        public Object getCarConfigRecorder() {
            return carConfigRecorder;
        }

        public void setCarConfigRecorder(Object carConfigRecorder) {
            this.carConfigRecorder = carConfigRecorder;
        }

        public Object getCarConfigWheel() {
            return carConfigWheel;
        }

        public void setCarConfigWheel(Object carConfigWheel) {
            this.carConfigWheel = carConfigWheel;
        }

        /**
         * Object-typed like carAge, so the day may be held in whatever form the caller set.
         */
        public Object getCarRegisterDay() {
            return carRegisterDay;
        }

        public void setCarRegisterDay(Object carRegisterDay) {
            this.carRegisterDay = carRegisterDay;
        }

        /**
         * Int codes returned as stored; 0 is both a possible value and the unset default.
         */
        public int getCarInsureType() {
            return carInsureType;
        }

        public void setCarInsureType(int carInsureType) {
            this.carInsureType = carInsureType;
        }

        public int getCarIsHosting() {
            return carIsHosting;
        }

        public void setCarIsHosting(int carIsHosting) {
            this.carIsHosting = carIsHosting;
        }

        public int getCarAssesPrice() {
            return carAssesPrice;
        }

        public void setCarAssesPrice(int carAssesPrice) {
            this.carAssesPrice = carAssesPrice;
        }

        /**
         * Last accessor pair. A new field needs both a private declaration above and a matching
         * getter and setter here to be reachable.
         */
        public int getCarIsReceorder() {
            return carIsReceorder;
        }

        public void setCarIsReceorder(int carIsReceorder) {
            this.carIsReceorder = carIsReceorder;
        }
    }
}
