/*
 * Holds one trip record: a status code, two identifying strings, two photo strings and a time
 * string. The all-arguments constructor assigns the six fields in declaration order. The
 * no-argument constructor leaves the strings null and the status at 0.
 */
package com.velderel.jiaan.model;

public class RouteFine {
    /**
     * orderStutes : 0
     * carName : 车锁ID
     * carNum : 设备SN号
     * upCar : 上车照片
     * returnCar : 还车照片
     * carTime : 2017-07-25 00:00:00
     */

    public int orderStutes;
    public String carName;
    public String carNum;
    public String upCar;
    public String returnCar;
    /**
     * Kept as text in the sample format. Nothing here parses it, so sorting or comparing times
     * requires the caller to convert it first.
     */
    public String carTime;

    public RouteFine() {
    }

    public RouteFine(int orderStutes, String carName, String carNum, String upCar, String returnCar, String carTime) {
        this.orderStutes = orderStutes;
        this.carName = carName;
        this.carNum = carNum;
        this.upCar = upCar;
        this.returnCar = returnCar;
        this.carTime = carTime;
    }

    /**
     * The fields are public, so these accessors are optional, and direct writes skip them.
     */
    public int getOrderStutes() {
        return orderStutes;
    }

    public void setOrderStutes(int orderStutes) {
        this.orderStutes = orderStutes;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getUpCar() {
        return upCar;
    }

    public void setUpCar(String upCar) {
        this.upCar = upCar;
    }

    public String getReturnCar() {
        return returnCar;
    }

    public void setReturnCar(String returnCar) {
        this.returnCar = returnCar;
    }

    public String getCarTime() {
        return carTime;
    }

    public void setCarTime(String carTime) {
        this.carTime = carTime;
    }
}
