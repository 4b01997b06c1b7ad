/*
 * Binds one calendar day per row: weekday name, day text and rent price, marking the current day
 * with 今 and festival days in red. Today's date is rebuilt from Calendar on every bind as a
 * zero-padded year-month-day string and compared with the item's dayNum. restoreDefaultColor runs
 * before any highlight, so a reused holder starts from the layout's colours.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.CarFuelOilDetails;

import java.util.Calendar;

public class Adapter_CarEnterdetail
        extends BaseQuickAdapter<CarFuelOilDetails.ReturnContentBean.DayListInfoBean, BaseViewHolder> {

    public Context context;

    public Adapter_CarEnterdetail(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarFuelOilDetails.ReturnContentBean.DayListInfoBean item) {


        // Calendar.getInstance uses the device's default time zone, so "today" follows the phone's
        // clock.
        Calendar c = Calendar.getInstance();

        String year = c.get(Calendar.YEAR) + "";// 获取年份
        // Calendar.MONTH counts from 0, hence the +1; the padding below turns month 3 into "03",
        // and day 5 likewise into "05".
        int month1 = c.get(Calendar.MONTH) + 1;// 获取月份
        String month = "";

        if (month1 < 10) {
            month = "0" + month1;
        } else {
            month = month1 + "";
        }
        int day1 = c.get(Calendar.DATE);// 获取日期
        String day = day1 < 10 ? "0" + day1 : day1 + "";

        helper.addOnClickListener(R.id.linear_click_carEnter);

        helper.setText(R.id.item_detail_weekDays, item.weekDays);
        helper.setText(R.id.item_detail_day, item.day);
        restoreDefaultColor(helper, R.id.item_detail_day);
        restoreDefaultColor(helper, R.id.item_detail_rentPrice);
        restoreDefaultColor(helper, R.id.item_detail_weekDays);

        // dayNum must be non-null and use the same zero-padded year-month-day form, or today is
        // never matched.
        if (item.dayNum.equals(year + "-" + month + "-" + day)) {

            helper.setTextColor(R.id.item_detail_day, context.getResources().getColor(R.color.setting2_color));
            helper.setText(R.id.item_detail_day, "今");
        }
        // Festival colouring runs after the today check, so a festival falling today shows 今 in
        // red rather than in setting2_color.
        if (item.isfestival == 1) {
            helper.setTextColor(R.id.item_detail_day, context.getResources().getColor(R.color.color_red));
            helper.setTextColor(R.id.item_detail_rentPrice, context.getResources().getColor(R.color.color_red));
            helper.setTextColor(R.id.item_detail_weekDays, context.getResources().getColor(R.color.color_red));

        }

        helper.setText(R.id.item_detail_rentPrice, "￥" + item.rentPrice);
    }

    // Keeps the layout's own text colours on first bind and puts them back on every later bind.
    private void restoreDefaultColor(BaseViewHolder helper, int viewId) {
        TextView textView = helper.getView(viewId);
        // The tag caches the first colours seen, so it must not be used for anything else on these
        // three views.
        if (textView.getTag() == null) {
            textView.setTag(textView.getTextColors());
        }
        textView.setTextColor((ColorStateList) textView.getTag());
    }
}
