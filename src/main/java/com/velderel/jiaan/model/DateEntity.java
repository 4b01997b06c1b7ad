/*
 * Represents one day entry. It holds type, date, month and parentPos numbers, day and dayNum
 * strings, and the int flags isCanUse, isfestival and isRestriction. It also keeps rentPrice as a
 * String and the booleans isPick, notPick and lastDay. The class has only getters, setters and
 * toString, so every value is whatever a caller last set.
 */
package com.velderel.jiaan.model;

public class DateEntity {


    private int type;
    private int date;
    private String day;
    private int parentPos;
    private String desc;

    private int isCanUse;
    private int isfestival;
    private int isRestriction;
    /**
     * A String here, while DayListsBean in CarUseDayInfos holds rentPrice as a Double. Copying
     * between them needs a conversion: String.valueOf turns 88.0 into "88.0".
     */
    private String rentPrice;

    /**
     * An int here, while DayListsBean holds month as a String. Copying needs parsing:
     * Integer.parseInt("5") gives 5, and a non-numeric string throws NumberFormatException.
     */
    private int month;
    private String dayNum;
    /**
     * Exposed as isPick() and setPick(boolean). setPick assigns the field without this. because
     * its parameter is named pick and does not shadow the field.
     */
    private boolean isPick;
    private boolean notPick;
    /**
     * Set to false explicitly, which is also the default for a boolean field.
     */
    private boolean lastDay=false;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public String toString() {
        // Prints every field, including the selection flags. An entry with nothing set shows
        // type=0 and day='null'.
        return "DateEntity{" +
                "type=" + type +
                ", date=" + date +
                ", day='" + day + '\'' +
                ", parentPos=" + parentPos +
                ", desc='" + desc + '\'' +
                ", isCanUse=" + isCanUse +
                ", isfestival=" + isfestival +
                ", isRestriction=" + isRestriction +
                ", rentPrice='" + rentPrice + '\'' +
                ", month=" + month +
                ", dayNum='" + dayNum + '\'' +
                ", isPick=" + isPick +
                ", notPick=" + notPick +
                ", lastDay=" + lastDay +
                '}';
    }

    public boolean isLastDay() {
        return lastDay;
    }

    public void setLastDay(boolean lastDay) {
        this.lastDay = lastDay;
    }

    public boolean isNotPick() {
        return notPick;
    }

    public void setNotPick(boolean notPick) {
        this.notPick = notPick;
    }

    public boolean isPick() {
        return isPick;
    }

    public void setPick(boolean pick) {
        isPick = pick;
    }

    public int getIsCanUse() {
        return isCanUse;
    }

    public void setIsCanUse(int isCanUse) {
        this.isCanUse = isCanUse;
    }

    public int getIsfestival() {
        return isfestival;
    }

    public void setIsfestival(int isfestival) {
        this.isfestival = isfestival;
    }

    public int getIsRestriction() {
        return isRestriction;
    }

    public void setIsRestriction(int isRestriction) {
        this.isRestriction = isRestriction;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getParentPos() {
        return parentPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

}
