/* Stand-in for the haibin CalendarView library (com.haibin.calendarview, not served here): a month grid with range selection (min/max length, allowed dates), month paging and scheme marks; built in code. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarRangeSelectListener {
        /** A day outside the allowed dates (setRange) was clicked. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The range ending at calendar is shorter (isOutOfMinRange) or longer than setSelectRange allows. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar today = Calendar.of(java.util.Calendar.getInstance());
    private int shownYear = today.getYear(), shownMonth = today.getMonth();
    private Calendar minDate = Calendar.of(1971, 1, 1), maxDate = Calendar.of(2055, 12, 31);
    private int minSelectRange = -1, maxSelectRange = -1;
    private Calendar rangeStart, rangeEnd;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthListener;
    private final TextView[] cells = new TextView[42];

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * This stub reads none of CalendarView's layout attributes and builds the grid in code,
     * whereas the library takes its look and options from those attributes.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        int rowHeight = (int) (40 * getResources().getDisplayMetrics().density);
        for (int r = -1; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                if (r < 0) {
                    tv.setText(WEEK[c]);
                } else {
                    cells[r * 7 + c] = tv;
                    tv.setOnClickListener(v -> onDayClick((Calendar) v.getTag()));
                }
                row.addView(tv, new LinearLayout.LayoutParams(0, rowHeight, 1));
            }
            grid.addView(row);
        }
        addView(grid);
        refresh();
    }

    public int getCurYear() { return today.getYear(); }
    public int getCurMonth() { return today.getMonth(); }
    public int getCurDay() { return today.getDay(); }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) { rangeListener = listener; }
    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthListener = listener; }

    /** Allowed length of a selected range, in days (both ends counted); -1 for no limit. */
    public void setSelectRange(int minRange, int maxRange) {
        minSelectRange = minRange;
        maxSelectRange = maxRange;
    }

    /** Days that can be selected. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = Calendar.of(minYear, minMonth, minDay);
        maxDate = Calendar.of(maxYear, maxMonth, maxDay);
        refresh();
    }

    /** Selects a range without calling the listener; ignored unless start <= end. */
    public void setSelectCalendarRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        Calendar start = Calendar.of(startYear, startMonth, startDay), end = Calendar.of(endYear, endMonth, endDay);
        if (startYear <= 0 || endYear <= 0 || start.compareTo(end) > 0) return;
        rangeStart = start;
        rangeEnd = end;
        refresh();
    }

    /** Every day of the selected range, first to last; empty while no end is selected. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> list = new ArrayList<>();
        if (rangeStart == null || rangeEnd == null) return list;
        java.util.Calendar c = rangeStart.toJava();
        while (Calendar.of(c).compareTo(rangeEnd) <= 0) {
            list.add(Calendar.of(c));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
        refresh();
    }

    /** Marks the days of the map's values. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = new HashMap<>();
        if (schemeDates != null) {
            for (Calendar c : schemeDates.values()) schemes.put(c.toString(), c);
        }
        refresh();
    }

    /**
     * smoothScroll is ignored here and the month changes at once, while CalendarView animates the
     * move when it is true.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        showMonth(today.getYear(), today.getMonth());
    }

    /**
     * smoothScroll is ignored here as well.
     */
    public void scrollToNext(boolean smoothScroll) {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    /**
     * smoothScroll is ignored here as well.
     */
    public void scrollToPre(boolean smoothScroll) {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (changed && monthListener != null) monthListener.onMonthChange(year, month);
    }

    private void onDayClick(Calendar day) {
        if (day == null) return;
        if (day.compareTo(minDate) < 0 || day.compareTo(maxDate) > 0) {
            if (rangeListener != null) rangeListener.onCalendarSelectOutOfRange(day);
            return;
        }
        if (rangeStart == null || rangeEnd != null || day.compareTo(rangeStart) < 0) {
            rangeStart = day;
            rangeEnd = null;
            refresh();
            if (rangeListener != null) rangeListener.onCalendarRangeSelect(day, false);
            return;
        }
        long days = (day.toJava().getTimeInMillis() - rangeStart.toJava().getTimeInMillis()) / 86400000L + 1;
        if (minSelectRange != -1 && days < minSelectRange) {
            if (rangeListener != null) rangeListener.onSelectOutOfRange(day, true);
            return;
        }
        if (maxSelectRange != -1 && days > maxSelectRange) {
            if (rangeListener != null) rangeListener.onSelectOutOfRange(day, false);
            return;
        }
        rangeEnd = day;
        refresh();
        if (rangeListener != null) rangeListener.onCalendarRangeSelect(day, true);
    }

    private void refresh() {
        java.util.Calendar first = Calendar.of(shownYear, shownMonth, 1).toJava();
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView tv = cells[i];
            int d = i - offset + 1;
            if (d < 1 || d > days) {
                tv.setText("");
                tv.setTag(null);
                tv.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            Calendar day = Calendar.of(shownYear, shownMonth, d);
            tv.setTag(day);
            tv.setText(String.valueOf(d));
            boolean allowed = day.compareTo(minDate) >= 0 && day.compareTo(maxDate) <= 0;
            boolean scheme = schemes.containsKey(day.toString());
            tv.setTextColor(!allowed ? Color.LTGRAY : scheme ? 0xFF40DB25 : Color.DKGRAY);
            tv.setTypeface(day.equals(today) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            boolean edge = day.equals(rangeStart) || day.equals(rangeEnd);
            boolean inside = rangeStart != null && rangeEnd != null
                    && day.compareTo(rangeStart) > 0 && day.compareTo(rangeEnd) < 0;
            tv.setBackgroundColor(edge ? 0xFF3F8CFF : inside ? 0xFFD6E6FF : Color.TRANSPARENT);
            if (edge) tv.setTextColor(Color.WHITE);
        }
    }
}
