package com.velderel.jiaan.model;

import java.util.List;

/**
 * One month of a calendar grid. list holds the blank cells before the 1st and then the days.
 */
public class MonthEntity {

    private String title;
    /**
     * The month as "yyyy-MM".
     */
    private String date;
    private int year;
    /**
     * The month padded to two digits, such as "03".
     */
    private String month;
    private List<DateEntity> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<DateEntity> getList() {
        return list;
    }

    public void setList(List<DateEntity> list) {
        this.list = list;
    }
}
