/* Stand-in for the customised Android-PickerView 3.x library (com.bigkoo.pickerview, not served here): TimePickerView, wheels for year/month/day/hour/minute/second (as setType shows them) within the range; submit reports the Date and closes. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Draws each wheel as an Android NumberPicker inside BasePickerView, where the library uses its
 * own wheel views. The builder's look settings and decor view are taken but have no effect, unlike
 * the library, which applies them.
 */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);

        void onTimeCancel(View v);

        /** The shown time changed, as "yyyy-MM-dd HH:mm:ss". */
        void onTimeCash(String time);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start, end;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();

    private TimePickerView(Builder b) {
        super(b.context, null, null, null, null, null, null, true);
        listener = b.listener;
        start = b.start;
        end = b.end;
        if (b.date != null) current.setTimeInMillis(b.date.getTimeInMillis());
        clamp();
        int[][] ranges = {{start != null ? start.get(Calendar.YEAR) : 1900, end != null ? end.get(Calendar.YEAR) : 2100},
                {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker p = addWheel();
            final String label = b.labels != null && b.labels[i] != null ? b.labels[i] : "";
            final boolean twoDigits = i > 0;
            p.setMaxValue(ranges[i][1]);
            p.setMinValue(ranges[i][0]);
            p.setFormatter(v -> (twoDigits && v < 10 ? "0" + v : String.valueOf(v)) + label);
            p.setWrapSelectorWheel(false);
            p.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            if (b.type != null && i < b.type.length && !b.type[i]) p.setVisibility(View.GONE);
            pickers[i] = p;
        }
        showCurrent();
    }

    private void clamp() {
        if (start != null && current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (end != null && current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    private void showCurrent() {
        for (int i = 0; i < 6; i++) {
            int value = current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (i == 2) pickers[2].setMaxValue(current.getActualMaximum(Calendar.DAY_OF_MONTH));
            pickers[i].setValue(value);
        }
    }

    private void onWheelChanged() {
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.YEAR, pickers[0].getValue());
        current.set(Calendar.MONTH, pickers[1].getValue() - 1);
        current.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current.set(Calendar.HOUR_OF_DAY, pickers[3].getValue());
        current.set(Calendar.MINUTE, pickers[4].getValue());
        current.set(Calendar.SECOND, pickers[5].getValue());
        current.set(Calendar.MILLISECOND, 0);
        clamp();
        showCurrent();
        if (listener != null) {
            listener.onTimeCash(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(current.getTime()));
        }
    }

    @Override
    protected void onSubmit(View v) {
        dismiss();
        if (listener != null) listener.onTimeSelect(current.getTime(), v);
    }

    @Override
    protected void onCancel(View v) {
        dismiss();
        if (listener != null) listener.onTimeCancel(v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type;
        private String[] labels;
        private Calendar date, start, end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) { this.type = type; return this; }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Look only: the label is always shown beside each value. */
        public Builder isCenterLabel(boolean centerLabel) { return this; }

        /** Look only. */
        public Builder setDividerColor(int color) { return this; }

        /** Look only. */
        public Builder setContentSize(int size) { return this; }

        /** Look only. */
        public Builder setBackgroundId(int color) { return this; }

        /** The picker always opens as a dialog window. */
        public Builder setDecorView(ViewGroup decorView) { return this; }

        public Builder setDate(Calendar date) { this.date = date; return this; }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
