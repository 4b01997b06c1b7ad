/* Stand-in for the haibin CalendarView library (com.haibin.calendarview, not served here): one day (month 1-12, week 0 = Sunday). */
package com.haibin.calendarview;

import java.io.Serializable;

public class Calendar implements Serializable, Comparable<Calendar> {
    private int year, month, day;
    private int schemeColor;
    private String scheme;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }
    public void setScheme(String scheme) { this.scheme = scheme; }

    /** Day of the week, 0 = Sunday ... 6 = Saturday. */
    public int getWeek() {
        // The weekday is worked out here from year, month and day. The library's getWeek returns a
        // field that the library fills in when it builds the day. So this stub also gives a
        // weekday for days that were made only through the setters.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    static Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.year = year;
        c.month = month;
        c.day = day;
        return c;
    }

    static Calendar of(java.util.Calendar c) {
        return of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    java.util.Calendar toJava() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    @Override
    public int compareTo(Calendar o) {
        return Integer.compare(year * 10000 + month * 100 + day, o.year * 10000 + o.month * 100 + o.day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && compareTo((Calendar) o) == 0;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }

    /** yyyyMMdd, e.g. 20240305. */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
