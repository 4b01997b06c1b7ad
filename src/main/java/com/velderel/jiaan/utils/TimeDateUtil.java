package com.velderel.jiaan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts. Times are epoch milliseconds in the device's time zone.
 */
public class TimeDateUtil {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a " + pattern + " date: " + date, e);
        }
    }

    /** The current time in this pattern, e.g. dateToStrLong("MMdd") gives "0315". */
    public static String dateToStrLong(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String dateToStrLong(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy-MM-dd */
    public static String dateToStr(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** yyyy-MM-dd, the ends of a validity period. */
    public static String times(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** MM-dd HH:mm */
    public static String MDHMTransform(long millis) {
        return format(millis, "MM-dd HH:mm");
    }

    public static String MDHMTransform(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** A duration as days, hours and minutes, e.g. 65 minutes gives "1小时5分". */
    public static String formatTime(long millis) {
        long minutes = millis / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        return sb.append(minutes % 60).append("分").toString();
    }

    /** A countdown as HH:mm:ss, e.g. 70000 gives "00:01:10". */
    public static String formatTimeCZ(Long millis) {
        long s = millis == null ? 0 : millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Weekday and time, e.g. "周一 09:30". */
    public static String getWeekHHmm(Long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1] + " " + format(millis, "HH:mm");
    }

    /**
     * The span from start to end, both "yyyy-MM-dd HH:mm": type 1 gives days and hours
     * ("2天3小时"), type 2 the number of days, a started day counting as a whole one.
     */
    public static String getGapCount(String start, String end, int type) {
        long hours = (parse(end, "yyyy-MM-dd HH:mm") - parse(start, "yyyy-MM-dd HH:mm")) / 3600000;
        if (type == 2) {
            return String.valueOf((long) Math.ceil((parse(end, "yyyy-MM-dd HH:mm") - parse(start, "yyyy-MM-dd HH:mm")) / 86400000.0));
        }
        return hours / 24 + "天" + hours % 24 + "小时";
    }

    /** Hours from start to end, both "yyyy-MM-dd HH:mm", as a decimal text. */
    public static String getTimeDifferenceHour(String start, String end) {
        return String.valueOf((parse(end, "yyyy-MM-dd HH:mm") - parse(start, "yyyy-MM-dd HH:mm")) / 3600000.0);
    }

    /** The date in this pattern as epoch milliseconds text. */
    public static String date2TimeStamp(String date, String pattern) {
        return String.valueOf(parse(date, pattern));
    }

    /** The current time in this pattern. */
    public static String getTimeData(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /** The current time as epoch milliseconds text. */
    public static String getLongTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** yyyy-MM-dd HH:mm:ss of now. */
    public static String getNowTime() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /** yyyyMMddHHmmss of now, the start of an order number. */
    public static String getCalenTime() {
        return format(System.currentTimeMillis(), "yyyyMMddHHmmss");
    }
}
