/* Stand-in for the customised Android-PickerView 3.x library (com.bigkoo.pickerview, not served here): OptionsPickerView, a one-level option wheel. Submit and cancel each report and close the picker. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);

        void onTimeCancel(View v);
    }

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private List<?> items = new ArrayList<>();
    private String nowTimeDate;

    private OptionsPickerView(Builder b) {
        super(b.context, b.titleText, b.cancelText, b.submitText, b.titleColor, b.cancelColor, b.submitColor, b.outSideCancelable);
        listener = b.listener;
        nowTimeDate = b.useNowTime;
        wheel = addWheel();
        wheel.setWrapSelectorWheel(false);
    }

    /** Sets the options; each is shown by its toString(). */
    public void setPicker(List<?> options) {
        items = options == null ? new ArrayList<>() : options;
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) texts[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
        selectFirstNotPast();
    }

    /** The options are times of day ("HH:mm") of this date (yyyy-MM-dd); when it is today the first time still to come is preselected. */
    public void setUnUseNowTime(String date) {
        nowTimeDate = date;
        selectFirstNotPast();
    }

    private void selectFirstNotPast() {
        if (nowTimeDate == null || items.isEmpty()) return;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = day.parse(nowTimeDate);
            if (!day.format(date).equals(day.format(new Date()))) return;
        } catch (Exception e) {
            return;
        }
        Calendar now = Calendar.getInstance();
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        for (int i = 0; i < items.size(); i++) {
            String[] hm = String.valueOf(items.get(i)).trim().split(":");
            try {
                if (Integer.parseInt(hm[0]) * 60 + (hm.length > 1 ? Integer.parseInt(hm[1]) : 0) > nowMinutes) {
                    wheel.setValue(i);
                    return;
                }
            } catch (NumberFormatException e) {
                return;
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null && !items.isEmpty()) listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        dismiss();
    }

    @Override
    protected void onCancel(View v) {
        if (listener != null) listener.onTimeCancel(v);
        dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText, cancelText, submitText, useNowTime;
        private Integer titleColor, cancelColor, submitColor;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) { titleText = text; return this; }
        public Builder setCancelText(String text) { cancelText = text; return this; }
        public Builder setSubmitText(String text) { submitText = text; return this; }
        public Builder setTitleColor(int color) { titleColor = color; return this; }
        public Builder setCancelColor(int color) { cancelColor = color; return this; }
        public Builder setSubmitColor(int color) { submitColor = color; return this; }
        public Builder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }
        /** See OptionsPickerView.setUnUseNowTime. */
        public Builder setUseNowTime(String date) { useNowTime = date; return this; }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
