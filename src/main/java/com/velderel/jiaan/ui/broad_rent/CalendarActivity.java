/*
 * Shows three months of day cells, lets the user pick a pick-up day and a return day with an hour
 * each, and sends the period back to the caller. initMonths builds monthList once. After that,
 * every change to startDay or endDay, or to a day's usability, ends in refresh(), which recomputes
 * each cell's type from baseType and the pick and notifies the adapter. Day taps arrive through
 * onMonthClick and bar or button taps through onViewClicked. Hours change through pickTime's
 * picker and are shown by showPick. For one car, requestCarDays sends request 20044 and getData
 * merges the answer into the cells already built; confirm checks the pick and returns it.
 */
package com.velderel.jiaan.ui.broad_rent;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.kalendar.MonthAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.CarFuelOilDetails;
import com.velderel.jiaan.model.DateEntity;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.MonthEntity;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ViewI;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 选择租期：先点取车日，再点还车日，时间在上方两栏里改。Extras: "key" ("detail" for one car, whose
 * unusable days come from request 20044; "list" for the car list filter), "carLicense" (the car
 * id) and "carDistance" (the day price shown under each day). Confirming answers RESULT_OK with
 * "data" (the period as text), "dStartTime" and "dReturnTime" ("yyyy-MM-dd HH:mm") and
 * "expectedDayNumber" (days, a started day counting as a whole one).
 */
public class CalendarActivity extends BaseActivity implements MonthAdapter.OnMonthChildClickListener, ViewI {
    /**
     * Set in onCreate and used as the context for toasts and the presenter; null before that.
     */
    public CalendarActivity instance = null;
    @BindView(R.id.linear_guanbi)
    LinearLayout linearGuanbi;
    @BindView(R.id.text_claer)
    TextView textClaer;
    @BindView(R.id.plan_time_txt_start)
    TextView planTimeTxtStart;
    @BindView(R.id.plan_time_txt_qc)
    TextView planTimeTxtQc;
    @BindView(R.id.linear_quchetime)
    LinearLayout linearQuchetime;
    @BindView(R.id.plan_time_txt_stop)
    TextView planTimeTxtStop;
    @BindView(R.id.plan_time_txt_hc)
    TextView planTimeTxtHc;
    @BindView(R.id.linear_huanhcetime)
    LinearLayout linearHuanhcetime;
    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;
    @BindView(R.id.text_maxDay)
    TextView textMaxDay;
    @BindView(R.id.btn_queding)
    Button btnQueding;

    /**
     * Months shown, starting with the current one.
     */
    private static final int MONTHS = 3;
    private PresenterI presenterI;
    /**
     * Stays null when no LiteUser row is stored; then no request is sent.
     */
    private LiteUser liteUser;
    private MonthAdapter adapter;
    private final List<MonthEntity> monthList = new ArrayList<>();
    /**
     * Last network state from onNetChange; -1 makes requestCarDays refuse, and the initial 0 lets
     * the first request go out before any callback.
     */
    public int NETCHANGE = 0;
    String key;
    String carId;
    /**
     * Text shown after ￥ in every day cell, until request 20044 sets a price per day.
     */
    String dayPrice;
    /**
     * Picked days as "yyyy-MM-dd" and their times as "HH:mm"; null while not picked.
     */
    String startDay;
    String endDay;
    String startTime;
    String endTime;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 1 and 0 are stored silently, -1 is stored with a warning, and any other value leaves
        // NETCHANGE as it was.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carcalendar);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // findFirst gives the first stored LiteUser, or null when there is none.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        key = getIntent().getStringExtra("key");
        carId = getIntent().getStringExtra("carLicense");
        dayPrice = getIntent().getStringExtra("carDistance");
        // The months must exist before the adapter is built on monthList.
        initMonths();
        rvCalendar.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MonthAdapter(this, monthList, -1);
        adapter.setChildClickListener(this);
        rvCalendar.setAdapter(adapter);
        // Runs after setAdapter because clear() ends in refresh(), which notifies the adapter.
        clear();
        // requestCarDays reads liteUser's skey, so it is called only with a stored user and a car
        // id.
        if ("detail".equals(key) && !TextUtils.isEmpty(carId) && liteUser != null) {
            requestCarDays();
        }
    }

    /**
     * One row per month: blank cells up to the 1st (Monday first), then the days. Past days can
     * not be picked, today shows as "今" (date 77).
     */
    private void initMonths() {
        // Days are compared as "yyyy-MM-dd" strings; the fixed zero-padded form sorts the same way
        // as the dates.
        String today = TimeDateUtil.getTimeData("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Starting on the 1st gives that day's weekday for the blanks and lets add(MONTH) step
        // month by month without days overflowing.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int m = 0; m < MONTHS; m++) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            List<DateEntity> deList = new ArrayList<>();
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            // Blanks before a Monday-first week: Monday (2) gives 0, Wednesday (4) gives 2, Sunday
            // gives 6.
            int blank = week == Calendar.SUNDAY ? 6 : week - 2;
            for (int i = 0; i < blank; i++) {
                DateEntity de = new DateEntity();
                de.setType(1);
                de.setParentPos(m);
                deList.add(de);
            }
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                DateEntity de = new DateEntity();
                String dayNum = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, d);
                de.setDayNum(dayNum);
                de.setDay(String.valueOf(d));
                // The value 77 replaces the day number for today's cell only.
                de.setDate(dayNum.equals(today) ? 77 : d);
                de.setMonth(month);
                de.setParentPos(m);
                // Days before today start as -1, so baseType makes them 4 and they cannot be
                // tapped.
                de.setIsCanUse(dayNum.compareTo(today) < 0 ? -1 : 1);
                if (!TextUtils.isEmpty(dayPrice)) {
                    de.setDesc("￥" + dayPrice);
                }
                de.setType(baseType(de));
                deList.add(de);
            }
            MonthEntity monthEntity = new MonthEntity();
            monthEntity.setTitle(month + "月");
            monthEntity.setDate(String.format(Locale.CHINA, "%04d-%02d", year, month));
            monthEntity.setYear(year);
            monthEntity.setList(deList);
            monthList.add(monthEntity);
            // Rolls into January of the next year after December.
            calendar.add(Calendar.MONTH, 1);
        }
    }

    /**
     * Type of a cell without any pick: 1 blank, 4 not usable, 11 restricted, 0 free.
     */
    private int baseType(DateEntity de) {
        // Only blank cells lack a day string.
        if (TextUtils.isEmpty(de.getDayNum())) {
            return 1;
        }
        if (de.getIsCanUse() == -1) {
            return 4;
        }
        // isRestriction is filled only by getData, so cells stay 0 until a car's days arrive.
        return de.getIsRestriction() == 1 ? 11 : 0;
    }

    /**
     * Draws the pick: 7 the pick-up day, 6 the return day, 5 the days between.
     */
    private void refresh() {
        for (MonthEntity monthEntity : monthList) {
            for (DateEntity de : monthEntity.getList()) {
                // Each pass starts from the base type, so marks from an earlier pick are erased.
                int type = baseType(de);
                String dayNum = de.getDayNum();
                // Blank and unusable cells never get a mark; restricted ones can. Start on the 3rd
                // and end on the 6th: the 3rd becomes 7, the 6th 6, and the 4th and 5th 5.
                if (type != 1 && type != 4 && startDay != null) {
                    if (dayNum.equals(startDay)) {
                        type = 7;
                    } else if (endDay != null && dayNum.equals(endDay)) {
                        type = 6;
                    } else if (endDay != null && dayNum.compareTo(startDay) > 0 && dayNum.compareTo(endDay) < 0) {
                        type = 5;
                    }
                }
                de.setType(type);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMonthClick(int parentPos, int pos) {
        DateEntity de = monthList.get(parentPos).getList().get(pos);
        int type = baseType(de);
        // Blank and unusable cells ignore taps.
        if (type == 1 || type == 4) {
            return;
        }
        String day = de.getDayNum();
        // A tap starts a new pick when nothing is picked, when both ends are already set, or when
        // it is earlier than the start; otherwise it sets the end, and tapping the start day again
        // makes a same-day period.
        if (startDay == null || endDay != null || day.compareTo(startDay) < 0) {
            startDay = day;
            startTime = defaultTime(day);
            endDay = null;
            endTime = null;
        } else {
            // The whole period must be free.
            for (MonthEntity monthEntity : monthList) {
                for (DateEntity d : monthEntity.getList()) {
                    // Checks unusable days after the start up to and including the tapped day; the
                    // start itself was usable when it was tapped.
                    if (baseType(d) == 4 && d.getDayNum().compareTo(startDay) > 0 && d.getDayNum().compareTo(day) <= 0) {
                        T.showErrorToast("您选的期间内有不可租用时间，请重新选择", instance);
                        return;
                    }
                }
            }
            endDay = day;
            // The return hour copies the pick-up hour, so a same-day pick spans zero hours until
            // pickTime changes it, and confirm rejects it.
            endTime = startTime;
        }
        // Labels first, then the cell marks.
        showPick();
        refresh();
    }

    @Override
    public void onCheckSelectClick(int parentPos, boolean isChecked) {
    }

    /**
     * 10:00, or on today the next whole hour.
     */
    private String defaultTime(String day) {
        if (day.equals(TimeDateUtil.getTimeData("yyyy-MM-dd"))) {
            // At 14:35 this gives 15:00; any time in the 23rd hour gives 24, which is capped to
            // 23:00.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1;
            return hour > 23 ? "23:00" : String.format(Locale.CHINA, "%02d:00", hour);
        }
        return "10:00";
    }

    private void showPick() {
        // Without a pick-up day the labels go back to their prompts.
        if (startDay == null) {
            clear();
            return;
        }
        // The stored day is turned into a timestamp and shown as month and day.
        planTimeTxtStart.setText(TimeDateUtil.formatTime(Long.valueOf(TimeDateUtil.date2TimeStamp(startDay, "yyyy-MM-dd")), "MM月dd日"));
        planTimeTxtQc.setText(startTime);
        if (endDay == null) {
            planTimeTxtStop.setText("还车时间");
            planTimeTxtHc.setText("请设置");
            textMaxDay.setText("");
            return;
        }
        planTimeTxtStop.setText(TimeDateUtil.formatTime(Long.valueOf(TimeDateUtil.date2TimeStamp(endDay, "yyyy-MM-dd")), "MM月dd日"));
        planTimeTxtHc.setText(endTime);
        // The gap between the two "yyyy-MM-dd HH:mm" values, with any "-" removed, is shown after
        // 共.
        textMaxDay.setText("共" + TimeDateUtil.getGapCount(startDay + " " + startTime, endDay + " " + endTime, 1).replace("-", ""));
    }

    /**
     * Resets the pick and the top labels, then refresh() repaints the cells without marks.
     */
    private void clear() {
        startDay = null;
        endDay = null;
        startTime = null;
        endTime = null;
        planTimeTxtStart.setText("取车时间");
        planTimeTxtQc.setText("请设置");
        planTimeTxtStop.setText("还车时间");
        planTimeTxtHc.setText("请设置");
        textMaxDay.setText("");
        refresh();
    }

    /**
     * Hour picker for the pick-up (start true) or return time of the picked day.
     */
    private void pickTime(final boolean start) {
        // The picker edits the day of the side being set; the caller has already checked that day
        // is picked.
        final String day = start ? startDay : endDay;
        final ArrayList<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(String.format(Locale.CHINA, "%02d:00", i));
        }
        // One-element holder so the listener, created while the picker is still being built, can
        // dismiss it later.
        final OptionsPickerView[] picker = new OptionsPickerView[1];
        picker[0] = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (start) {
                    // options1 indexes the 24 hours, e.g. 0 gives "00:00" and 15 gives "15:00".
                    startTime = hours.get(options1);
                } else {
                    endTime = hours.get(options1);
                }
                showPick();
                picker[0].dismiss();
            }

            @Override
            public void onTimeCancel(View v) {
            }
        })
                .setTitleText(start ? "取车时间" : "还车时间")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleColor(getResources().getColor(R.color.pickerview_title))
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel))
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit))
                .setOutSideCancelable(false)
                .setUseNowTime(day)
                .build();
        picker[0].setPicker(hours);
        picker[0].setUnUseNowTime(day);
        picker[0].show();
    }

    @OnClick({R.id.linear_guanbi, R.id.text_claer, R.id.linear_quchetime, R.id.linear_huanhcetime, R.id.btn_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_guanbi:
                finish();
                break;
            case R.id.text_claer:
                clear();
                refresh();
                break;
            case R.id.linear_quchetime:
                // Each time bar needs its day picked on the calendar first.
                if (startDay == null) {
                    T.showNormalToast("请先在日历上选择取车日期", instance);
                } else {
                    pickTime(true);
                }
                break;
            case R.id.linear_huanhcetime:
                if (endDay == null) {
                    T.showNormalToast("请先在日历上选择还车日期", instance);
                } else {
                    pickTime(false);
                }
                break;
            case R.id.btn_queding:
                confirm();
                break;
        }
    }

    private void confirm() {
        // Both ends must be picked before any time check.
        if (startDay == null || endDay == null) {
            T.showNormalToast("请选择开始时间，结束时间", instance);
            return;
        }
        String start = startDay + " " + startTime;
        String end = endDay + " " + endTime;
        // Rejects a pick-up moment already past, such as today's hour once it has gone by.
        if (Long.valueOf(TimeDateUtil.date2TimeStamp(start, "yyyy-MM-dd HH:mm")) < System.currentTimeMillis()) {
            T.showNormalToast("取车时间已过，请重新选择", instance);
            return;
        }
        //租赁时间小于8小时不允许提交
        if (Double.valueOf(TimeDateUtil.getTimeDifferenceHour(start, end)) < 8) {
            T.showNormalToast("8小时起租，所选时间不足8小时，请重新选择还车时间", instance);
            return;
        }
        Bundle bundle = new Bundle();
        // "data" is the two moments, each formatted by MDHMTransform, joined by "-".
        bundle.putString("data", TimeDateUtil.MDHMTransform(Long.valueOf(TimeDateUtil.date2TimeStamp(start, "yyyy-MM-dd HH:mm")))
                + "-" + TimeDateUtil.MDHMTransform(Long.valueOf(TimeDateUtil.date2TimeStamp(end, "yyyy-MM-dd HH:mm"))));
        bundle.putString("dStartTime", start);
        bundle.putString("dReturnTime", end);
        bundle.putString("expectedDayNumber", TimeDateUtil.getGapCount(start, end, 2));
        ALog.i("租期=======" + bundle.toString());
        MyUtils.backWithData(bundle, instance);
    }

    /**
     * The car's days (tag 20044): days it cannot be rented become unusable, and each day shows
     * its own price.
     */
    private void requestCarDays() {
        // Refused while the last network state was -1.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("carId", carId);
        // Location comes from the values held in MyApplication at call time.
        params.put("lng", "" + MyApplication.lon);
        params.put("lat", "" + MyApplication.lat);
        params.put("skey", liteUser.getSkey());
        // Tag 20044 is how getData recognises the answer.
        presenterI.setData(20044, ModelImpl.Method_POST, YYUrl.CARENTERPRICEPRICEDETAIL, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // Answers with any other tag are ignored.
        if (tag != 20044) {
            return;
        }
        CarFuelOilDetails details = JsonUtils.getArrJson(data, CarFuelOilDetails.class);
        // A failed parse, a nonzero errno or an absent day list leaves the calendar as built.
        if (details == null || details.errno != 0 || details.returnContent == null || details.returnContent.dayListInfo == null) {
            return;
        }
        for (CarFuelOilDetails.ReturnContentBean.DayListInfoBean day : details.returnContent.dayListInfo) {
            DateEntity de = find(day.dayNum);
            // Days outside the three months, and days already past, keep their state; the answer
            // cannot make a past day usable.
            if (de == null || de.getIsCanUse() == -1) {
                continue;
            }
            // isCanUse -1 here makes baseType return 4 for that day.
            de.setIsCanUse(day.isCanUse);
            de.setIsRestriction(day.isRestriction);
            de.setIsfestival(day.isfestival);
            // A per-day price replaces the dayPrice text only when the server sends one.
            if (day.rentPrice != null) {
                de.setDesc("￥" + MyUtils.formatPriceLong(day.rentPrice.doubleValue()));
            }
        }
        // Re-marks any existing pick against the new usability.
        refresh();
    }

    /**
     * Linear search over every cell; blank cells have no day string and never match, and each day
     * string is created once, so there is at most one match.
     */
    private DateEntity find(String dayNum) {
        if (dayNum == null) {
            return null;
        }
        for (MonthEntity monthEntity : monthList) {
            for (DateEntity de : monthEntity.getList()) {
                if (dayNum.equals(de.getDayNum())) {
                    return de;
                }
            }
        }
        return null;
    }

    /**
     * Failures are only logged; the calendar keeps the state initMonths gave it.
     */
    @Override
    public void getError(int tag, String msg) {
        ALog.i("tag=========" + tag + "==========msg====" + msg);
    }
}
