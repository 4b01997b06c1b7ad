/*
 * Holds an order-detail response: a success flag and a content block describing renter, car,
 * reservation places, times, state codes and a set of price figures. The content block keeps its
 * data private behind getter and setter pairs, while returnContent is reachable both directly and
 * through its accessors. Eight double price fields have two setters, one taking double and one
 * taking int. The int form widens its value into the same double field, and Java picks the
 * overload from the argument's static type.
 */
package com.velderel.jiaan.model;

public class OrderQueryOrderDetailBen extends BaseResBean {

    /**
     * Public and also behind getReturnContent and setReturnContent. Both routes reach one field,
     * so a direct assignment is what the getter returns.
     */
    public ReturnContentBean returnContent;
    /**
     * Private and false until set. A reflective mapper such as Gson writes private fields
     * directly, so it can fill this from a JSON key named succeed.
     */
    private boolean succeed;

    public ReturnContentBean getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(ReturnContentBean returnContent) {
        this.returnContent = returnContent;
    }

    /**
     * Uses the is- prefix, so bean-style tools see a boolean property named succeed.
     */
    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    /**
     * Every field here is private, unlike the public fields of the other response beans in this
     * package, so callers read and write through the accessors below.
     */
    public static class ReturnContentBean {

        private String name;
        private int statusStr;
        private String mobile;
        private String img;
        private String carBrand;
        private String carLicense;
        private String carRestrictNum;
        /**
         * startTime, endTime and createTime are longs, so values past the int limit of 2147483647
         * are held without overflow.
         */
        private long startTime;
        private long endTime;
        private int orderType;
        private String reservePickLocation;
        private String reserveReturnLocation;
        private int state;
        private int payResult;
        private int cashState;
        private int violatState;
        private long createTime;
        /**
         * A separate String from expectedDayNumber below. The two have their own accessors, and
         * nothing in this class keeps them in step.
         */
        private String expectedDayNums;
        private String expectedDayNumber;
        /**
         * The eight double fields from rentalDay through rentalPrice each have a double setter and
         * an int setter; see the notes on the two setRentalDay overloads.
         */
        private double rentalDay;
        private double rentalDayTotal;
        private double carPlatformPrice;
        private double carPlatformPriceTotal;
        private double carGuaranteePrice;
        private double carGuaranteePriceTotal;
        private double carProcedurePrice;
        private double rentalPrice;
        /**
         * cashPledgePrice and violationPrice have only a double setter, so an int argument simply
         * widens into it.
         */
        private double cashPledgePrice;
        private double violationPrice;
        private String carSeries;
        private String carDisplace;
        private int carSpeedBox;
        private double shouldPayMoney;
        private double renterMoney;
        /**
         * A String, unlike the double amounts around it. Arithmetic on it needs parsing by the
         * caller, and a non-numeric value is stored as is.
         */
        private String sendPickPrice;
        /**
         * Kept as a String, so an ID with leading zeros keeps them; compare values with equals
         * rather than ==.
         */
        private String renterId;

        @Override
        public String toString() {
            // Lists all fields in declaration order. String fields are wrapped in single quotes,
            // and doubles print in Java's default form, so a rentalDay of 3 shows as 3.0.
            return "ReturnContentBean{" +
                    "name='" + name + '\'' +
                    ", statusStr=" + statusStr +
                    ", mobile='" + mobile + '\'' +
                    ", img='" + img + '\'' +
                    ", carBrand='" + carBrand + '\'' +
                    ", carLicense='" + carLicense + '\'' +
                    ", carRestrictNum='" + carRestrictNum + '\'' +
                    ", startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", orderType=" + orderType +
                    ", reservePickLocation='" + reservePickLocation + '\'' +
                    ", reserveReturnLocation='" + reserveReturnLocation + '\'' +
                    ", state=" + state +
                    ", payResult=" + payResult +
                    ", cashState=" + cashState +
                    ", violatState=" + violatState +
                    ", createTime=" + createTime +
                    ", expectedDayNums='" + expectedDayNums + '\'' +
                    ", expectedDayNumber='" + expectedDayNumber + '\'' +
                    ", rentalDay=" + rentalDay +
                    ", rentalDayTotal=" + rentalDayTotal +
                    ", carPlatformPrice=" + carPlatformPrice +
                    ", carPlatformPriceTotal=" + carPlatformPriceTotal +
                    ", carGuaranteePrice=" + carGuaranteePrice +
                    ", carGuaranteePriceTotal=" + carGuaranteePriceTotal +
                    ", carProcedurePrice=" + carProcedurePrice +
                    ", rentalPrice=" + rentalPrice +
                    ", cashPledgePrice=" + cashPledgePrice +
                    ", violationPrice=" + violationPrice +
                    ", carSeries='" + carSeries + '\'' +
                    ", carDisplace='" + carDisplace + '\'' +
                    ", carSpeedBox=" + carSpeedBox +
                    ", shouldPayMoney=" + shouldPayMoney +
                    ", renterMoney=" + renterMoney +
                    ", sendPickPrice='" + sendPickPrice + '\'' +
                    ", renterId='" + renterId + '\'' +
                    '}';
        }

        public String getRenterId() {
            return renterId;
        }

        public void setRenterId(String renterId) {
            this.renterId = renterId;
        }

        public String getSendPickPrice() {
            return sendPickPrice;
        }

        public void setSendPickPrice(String sendPickPrice) {
            this.sendPickPrice = sendPickPrice;
        }

        public double getRenterMoney() {
            return renterMoney;
        }

        public void setRenterMoney(double renterMoney) {
            this.renterMoney = renterMoney;
        }

        /**
         * Returns 0.0 when never set, which reads the same as a real zero amount.
         */
        public double getShouldPayMoney() {
            return shouldPayMoney;
        }

        public void setShouldPayMoney(double shouldPayMoney) {
            this.shouldPayMoney = shouldPayMoney;
        }

        /**
         * Declared apart from its getter further down, but the pair still forms a bean property
         * named expectedDayNums.
         */
        public void setExpectedDayNums(String expectedDayNums) {
            this.expectedDayNums = expectedDayNums;
        }

        /**
         * Double overload. setRentalDay(1.5) binds here and stores 1.5 unchanged, while
         * setRentalDay(2) binds to the int overload further down.
         */
        public void setRentalDay(double rentalDay) {
            this.rentalDay = rentalDay;
        }

        /**
         * Double overload of setRentalDayTotal. An int argument binds to the int overload instead,
         * which stores the same value widened, so both paths end with an equal double.
         */
        public void setRentalDayTotal(double rentalDayTotal) {
            this.rentalDayTotal = rentalDayTotal;
        }

        public void setCarPlatformPrice(double carPlatformPrice) {
            this.carPlatformPrice = carPlatformPrice;
        }

        public void setCarPlatformPriceTotal(double carPlatformPriceTotal) {
            this.carPlatformPriceTotal = carPlatformPriceTotal;
        }

        public void setCarGuaranteePrice(double carGuaranteePrice) {
            this.carGuaranteePrice = carGuaranteePrice;
        }

        public void setCarGuaranteePriceTotal(double carGuaranteePriceTotal) {
            this.carGuaranteePriceTotal = carGuaranteePriceTotal;
        }

        public void setCarProcedurePrice(double carProcedurePrice) {
            this.carProcedurePrice = carProcedurePrice;
        }

        public void setRentalPrice(double rentalPrice) {
            this.rentalPrice = rentalPrice;
        }

        public double getCashPledgePrice() {
            return cashPledgePrice;
        }

        public void setCashPledgePrice(double cashPledgePrice) {
            this.cashPledgePrice = cashPledgePrice;
        }

        public double getViolationPrice() {
            return violationPrice;
        }

        public void setViolationPrice(double violationPrice) {
            this.violationPrice = violationPrice;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public void setCarSeries(String carSeries) {
            this.carSeries = carSeries;
        }

        public String getCarDisplace() {
            return carDisplace;
        }

        public void setCarDisplace(String carDisplace) {
            this.carDisplace = carDisplace;
        }

        public int getCarSpeedBox() {
            return carSpeedBox;
        }

        public void setCarSpeedBox(int carSpeedBox) {
            this.carSpeedBox = carSpeedBox;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the int stored by setStatusStr, or 0 until it is set.
         */
        public int getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(int statusStr) {
            this.statusStr = statusStr;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public String getCarRestrictNum() {
            return carRestrictNum;
        }

        public void setCarRestrictNum(String carRestrictNum) {
            this.carRestrictNum = carRestrictNum;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getReservePickLocation() {
            return reservePickLocation;
        }

        public void setReservePickLocation(String reservePickLocation) {
            this.reservePickLocation = reservePickLocation;
        }

        public String getReserveReturnLocation() {
            return reserveReturnLocation;
        }

        public void setReserveReturnLocation(String reserveReturnLocation) {
            this.reserveReturnLocation = reserveReturnLocation;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getPayResult() {
            return payResult;
        }

        public void setPayResult(int payResult) {
            this.payResult = payResult;
        }

        public int getCashState() {
            return cashState;
        }

        public void setCashState(int cashState) {
            this.cashState = cashState;
        }

        public int getViolatState() {
            return violatState;
        }

        public void setViolatState(int violatState) {
            this.violatState = violatState;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns null until setExpectedDayNums is called, and it has no link to
         * getExpectedDayNumber.
         */
        public String getExpectedDayNums() {
            return expectedDayNums;
        }

        public String getExpectedDayNumber() {
            return expectedDayNumber;
        }

        public void setExpectedDayNumber(String expectedDayNumber) {
            this.expectedDayNumber = expectedDayNumber;
        }

        public double getRentalDay() {
            return rentalDay;
        }

        /**
         * Int overload. The argument widens to double, so setRentalDay(3) stores 3.0. An int or
         * short variable binds here; a long, float or double argument can't narrow to int and so
         * binds to the double overload.
         */
        public void setRentalDay(int rentalDay) {
            this.rentalDay = rentalDay;
        }

        public double getRentalDayTotal() {
            return rentalDayTotal;
        }

        /**
         * Int overload. Widening an int to double is exact for every int value, so
         * setRentalDayTotal(7) stores exactly 7.0 and no large int loses precision.
         */
        public void setRentalDayTotal(int rentalDayTotal) {
            this.rentalDayTotal = rentalDayTotal;
        }

        public double getCarPlatformPrice() {
            return carPlatformPrice;
        }

        /**
         * Int overload. setCarPlatformPrice(99) and setCarPlatformPrice(99.0) reach different
         * methods but leave the same field value, 99.0.
         */
        public void setCarPlatformPrice(int carPlatformPrice) {
            this.carPlatformPrice = carPlatformPrice;
        }

        public double getCarPlatformPriceTotal() {
            return carPlatformPriceTotal;
        }

        public void setCarPlatformPriceTotal(int carPlatformPriceTotal) {
            this.carPlatformPriceTotal = carPlatformPriceTotal;
        }

        public double getCarGuaranteePrice() {
            return carGuaranteePrice;
        }

        public void setCarGuaranteePrice(int carGuaranteePrice) {
            this.carGuaranteePrice = carGuaranteePrice;
        }

        public double getCarGuaranteePriceTotal() {
            return carGuaranteePriceTotal;
        }

        public void setCarGuaranteePriceTotal(int carGuaranteePriceTotal) {
            this.carGuaranteePriceTotal = carGuaranteePriceTotal;
        }

        public double getCarProcedurePrice() {
            return carProcedurePrice;
        }

        public void setCarProcedurePrice(int carProcedurePrice) {
            this.carProcedurePrice = carProcedurePrice;
        }

        public double getRentalPrice() {
            return rentalPrice;
        }

        /**
         * Last of the int overloads. A float argument skips this one and widens into the double
         * setter instead.
         */
        public void setRentalPrice(int rentalPrice) {
            this.rentalPrice = rentalPrice;
        }
    }
}
