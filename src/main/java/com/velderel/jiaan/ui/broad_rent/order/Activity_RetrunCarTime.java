/*
 * Lets a renter pick a new return date and hour for an existing rental order, either earlier
 * (state "1") or later (any other state), then fetches the resulting charges and submits the
 * request. onCreate reads the order's calendar data from the intent and, only when it is present,
 * runs initView, initRv and initDataTime in that order. initDataTime turns the server's month
 * lists into MonthEntity grids for MonthAdapter and records the first and last booked days. A day
 * tap in onMonthClick checks the date against that booked span, recolours the grid and opens a
 * 24-hour picker; an accepted hour fills endData, endDataTime and daysStr. The confirm button
 * posts those values as request 20101, whose reply opens a price dialog; its submit posts request
 * 20064, and getData routes both replies by tag.
 */
package com.velderel.jiaan.ui.broad_rent.order;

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
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.CarUseDayInfos;
import com.velderel.jiaan.model.DateEntity;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.MonthEntity;
import com.velderel.jiaan.model.RetrunCarTimeBen;
import com.velderel.jiaan.model.SpecialApplyDetailsOfChargesBen;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ViewI;
import com.kongzue.dialog.v2.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_RetrunCarTime extends BaseActivity implements MonthAdapter.OnMonthChildClickListener  , ViewI {
    /**
     * Set to this activity in onCreate and passed as the context for every toast and for the price
     * dialog.
     */
    public Activity_RetrunCarTime instance = null;
    private PresenterI presenterI;
    @BindView(R.id.text_maxDay)
    TextView textMaxDay;
    @BindView(R.id.linear_guanbi)
    LinearLayout linearGuanbi;
    @BindView(R.id.btn_queding)
    Button btnQueding;
    @BindView(R.id.text_claer)
    TextView textClaer;
    @BindView(R.id.linear_calendar_qd)
    LinearLayout linearCalendarQd;
    @BindView(R.id.linear_timeText)
    LinearLayout linearTimeText;
    @BindView(R.id.plan_time_txt_qc)
    TextView planTimeTxtQc;
    @BindView(R.id.plan_time_txt_start)
    TextView planTimeTxtStart;
    @BindView(R.id.plan_time_txt_stop)
    TextView planTimeTxtStop;
    @BindView(R.id.plan_time_txt_hc)
    TextView planTimeTxtHc;
    @BindView(R.id.linear_timeQuantum)
    LinearLayout linearTimeQuantum;
    private RecyclerView mRvCalendar;
    private List<MonthEntity> monthList = new ArrayList<>();
    private MonthAdapter adapter;
    private CustomDialog customDialog;
    //判断日期
    private int day;
    private int year;
    private int month;
    private int nowDay;
    private List<CarUseDayInfos> carUseDayInfosList = new ArrayList<>();
    private int lastDateSelect = -1;
    private int lastMonthSelect = -1;
    private List<Integer> selectMonth = new ArrayList<>();
    private List<Integer> selectDate = new ArrayList<>();
    /**
     * Last network state reported to onNetChange; it starts at 0, so requests go out until -1 is
     * reported, after which both request methods stop with a warning instead.
     */
    public int NETCHANGE = 0;
    /**
     * Intent extra: "1" selects the early-return rules in onMonthClick, and any other value is
     * handled as a postponement; it also decides the state sent with both requests.
     */
    String state;
    String orderId;

    private boolean selectComplete;

    private LiteUser liteUser;
    /**
     * startData is the order start as "yyyy-MM-dd HH:mm", set in initView; endData and endDataTime
     * are written together by the hour picker, the first in the same text pattern and the second
     * as epoch milliseconds in text form, which both requests send as returnTime.
     */
    String startData;
    String endData;
    String endDataTime;
    private OptionsPickerView pvNoLinkOptions;
    private OptionsPickerView pvNoLinkOptions1;
    /**
     * Day gap between start and chosen return with minus signs removed; it is null until the
     * picker accepts a time at least 8 hours after the start, and the confirm button refuses to
     * proceed while it is empty.
     */
    String daysStr;
    String expectedDayNumber;
    ArrayList<RetrunCarTimeBen.ReturnContentBean.AllBean> carDayInfoList;
    List<Map<String, Date>> timeList = new ArrayList<>();
    Calendar calendar = Calendar.getInstance();

    /**
     * Values 0 and 1 are stored silently, -1 is stored and warned about, and any other value
     * leaves NETCHANGE as it was.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // -1 means there is no network connection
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
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(Activity_RetrunCarTime.this);
        instance = Activity_RetrunCarTime.this;
        presenterI = new PresenterImpl(Activity_RetrunCarTime.this);
        // The first stored LiteUser supplies the skey read by both request methods; when no row
        // exists liteUser stays null.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // Nothing is initialised when the extra is missing. initView runs first because it looks
        // up mRvCalendar, which initRv and initDataTime then give a layout manager and adapter.
        if (getIntent().getSerializableExtra("retrunCarTimeBen") != null) {
            retrunCarTimeBen = (RetrunCarTimeBen) getIntent().getSerializableExtra("retrunCarTimeBen");
            state = getIntent().getStringExtra("state");
            orderId = getIntent().getStringExtra("orderId");
            ALog.i("state========" + state + "===orderId=====" + orderId);
            initView();
            initRv();
            initDataTime();
        }
    }

    /**
     * Order data from the intent: start and end times plus one AllBean per month, each with its
     * list of days.
     */
    RetrunCarTimeBen retrunCarTimeBen;
    /**
     * Last day flagged isPick in initDataTime, the current booked end; its dayNum is the upper
     * bound for early returns and the starting point for postponements.
     */
    RetrunCarTimeBen.ReturnContentBean.AllBean.DayListsBean baseDayBean;
    /**
     * First day flagged isPick, the current booked start, used as the lower bound of both
     * highlighted ranges.
     */
    RetrunCarTimeBen.ReturnContentBean.AllBean.DayListsBean baseDayBeanOne;
    /**
     * Every isPick day in calendar order across all months, filled only by initDataTime.
     */
    final List<RetrunCarTimeBen.ReturnContentBean.AllBean.DayListsBean> baesDayLists = new ArrayList<>();


    private void initDataTime() {
        ArrayList<RetrunCarTimeBen.ReturnContentBean.AllBean> carDayInfoList = retrunCarTimeBen.getReturnContent().getAll();
        //补空余位置
        int ii = carDayInfoList.get(0).getDayNums() - carDayInfoList.get(0).getDayLists().size();
        // The first month can arrive with fewer entries than getDayNums; the missing count is
        // filled at the front with placeholder days numbered 1 up to that count, marked unusable
        // (isCanUse -1) so they become type 4. For example, dayNums 31 with 20 listed days gives
        // 11 placeholders; each is inserted at index 0 while iii counts down from 11, so they end
        // up ordered 1 to 11.
        int iii = carDayInfoList.get(0).getDayNums() - carDayInfoList.get(0).getDayLists().size();

        for (int i = 0; i < ii; i++) {
            RetrunCarTimeBen.ReturnContentBean.AllBean.DayListsBean dayListsBean = new RetrunCarTimeBen.ReturnContentBean.AllBean.DayListsBean();
            dayListsBean.setDay(String.valueOf(iii--));
            dayListsBean.setDayNum("0");
            dayListsBean.setIsCanUse(-1);
            dayListsBean.setIsfestival(-1);
            dayListsBean.setMonth("0");
            dayListsBean.setRentPrice(-1);
            dayListsBean.setWeekDays("0");
            dayListsBean.setYear("0");
            carDayInfoList.get(0).getDayLists().add(0, dayListsBean);
        }
        // Counts isPick days across all months, so only the very first picked day of the whole
        // span gets type 7.
        int i = 0;
        // The grid is built only when errno is 0; otherwise monthList stays empty, although the
        // padding above has already been applied.
        if (retrunCarTimeBen.errno == 0) {
            Calendar calendar = Calendar.getInstance();
            int dataYear = calendar.get(Calendar.YEAR);
            int dataMonth = calendar.get(Calendar.MONTH);
            // Leading blanks come from the device calendar, starting at the first of the current
            // month and moving one month per AllBean, so they line up only when the server's first
            // month is the current one.
            calendar.set(dataYear, dataMonth, 1);
            for (int i2 = 0; i2 < carDayInfoList.size(); i2++) {
                List<DateEntity> deList = new ArrayList<>();
                MonthEntity monthEntity = new MonthEntity();
                int data = carDayInfoList.get(i2).getDayLists().size(); //每个月的天数
                int newData = calendar.get(Calendar.DAY_OF_WEEK);
                // Converts Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7) into blanks before a
                // Monday-first week: Monday gives 0, Wednesday (4) gives 2, Sunday gives 6.
                newData = newData == 1 ? 6 : newData - 2;
                for (int i1 = 0; i1 < newData; i1++) {
                    DateEntity de = new DateEntity();
                    // Type 1 marks an empty grid cell; the later recolouring in the click handlers
                    // never touches types 1, 4 or 7.
                    de.setType(1);
                    deList.add(de);
                }
                for (int i1 = 0; i1 < data; i1++) {
                    DateEntity de = new DateEntity();
                    // Types are assigned so later checks win: a restriction gives 11, unusable or
                    // notPick overrides it with 4, and a picked day overrides either with 7 for
                    // the first one and 1002 for the rest.
                    de.setIsfestival(carDayInfoList.get(i2).getDayLists().get(i1).getIsfestival());
                    //显示限行
                    if (carDayInfoList.get(i2).getDayLists().get(i1).getIsRestriction() == 1){
                        de.setType(11);
                    }
                    //不可用
                    if (carDayInfoList.get(i2).getDayLists().get(i1).getIsCanUse() == -1 || carDayInfoList.get(i2).getDayLists().get(i1).isNotPick() ) {
                        de.setType(4);
                    }
                    if (carDayInfoList.get(i2).getDayLists().get(i1).isNotPick()) {
                        ALog.i("isNotPick=========" + carDayInfoList.get(i2).getDayLists().get(i1));
                    }
                    if (carDayInfoList.get(i2).getDayLists().get(i1).isPick()) {
                        ALog.i("isPick=========" + carDayInfoList.get(i2).getDayLists().get(i1));
                        baesDayLists.add(carDayInfoList.get(i2).getDayLists().get(i1));
                        i++;
                        if (i == 1) {
                            de.setType(7);
                        } else {
                            de.setType(1002);
                        }
                    }

                    // The first real day of the first month, the cell right after the padding,
                    // gets date 77 instead of its day number; both apply methods test for 77 and
                    // then give the hour picker today's date.
                    if (i2 == 0 && i1 == ii) {
                        de.setDate(77);
                    } else {
                        de.setDate(Integer.valueOf(carDayInfoList.get(i2).getDayLists().get(i1).getDay()));
                    }

                    // Month and day are parsed with Integer.valueOf, so every entry needs numeric
                    // text; placeholders carry "0" for month.
                    de.setMonth(Integer.valueOf(carDayInfoList.get(i2).getDayLists().get(i1).getMonth()));
                    de.setPick(carDayInfoList.get(i2).getDayLists().get(i1).isPick());
                    de.setLastDay(carDayInfoList.get(i2).getDayLists().get(i1).isLastDay());
                    de.setNotPick(carDayInfoList.get(i2).getDayLists().get(i1).isNotPick());
                    // dayNum is copied only when it is neither "0" nor empty, so placeholder days
                    // and blank cells keep no dayNum and are skipped by the timestamp scans in the
                    // click handlers.
                    if (!carDayInfoList.get(i2).getDayLists().get(i1).getDayNum().equals("0") &&
                            !TextUtils.isEmpty(carDayInfoList.get(i2).getDayLists().get(i1).getDayNum())) {
                        de.setDayNum(carDayInfoList.get(i2).getDayLists().get(i1).getDayNum());
                    }
                    de.setParentPos(i2);
                    de.setRentPrice(carDayInfoList.get(i2).getDayLists().get(i1).getRentPrice() + "");
                    deList.add(de);
                }
                // year and month come from the server's toyear and tomonth; the date key is
                // zero-padded, so month 3 gives "-03" while month 11 stays "-11", and the click
                // handlers append the day number to this key.
                year = Integer.valueOf(carDayInfoList.get(i2).getToyear());
                month = Integer.valueOf(carDayInfoList.get(i2).getTomonth());
                monthEntity.setTitle(month + "月");
                if (month < 10) {
                    monthEntity.setDate(year + "-0" + month);
                } else {
                    monthEntity.setDate(year + "-" + month);
                }
                monthEntity.setYear(year);
                monthEntity.setList(deList);
                monthList.add(monthEntity);
                calendar.add(Calendar.MONTH, 1);
            }
            // Replaces the adapter made in initRv, which was bound to a still-empty monthList,
            // with one over the filled list.
            adapter = new MonthAdapter(Activity_RetrunCarTime.this, monthList, -1);
            adapter.setChildClickListener(Activity_RetrunCarTime.this);

            mRvCalendar.setAdapter(adapter);
            // onMonthClick reads both beans straight away, so a tap needs at least one isPick day
            // to have been seen here.
            if (baesDayLists.size() > 0) {
                baseDayBean = baesDayLists.get(baesDayLists.size() - 1);
                baseDayBeanOne = baesDayLists.get(0);

            }
        }
    }

    /**
     * Fills the header from the order's start and end times and stores startData, against which
     * the hour picker measures the 8-hour minimum and the day gap.
     */
    private void initView() {
        mRvCalendar = (RecyclerView) findViewById(R.id.rv_calendar);

        MyUtils.end(linearTimeQuantum);

        MyUtils.end(textClaer);
        startData = TimeDateUtil.formatTime(retrunCarTimeBen.getReturnContent().getStartTime(), "yyyy-MM-dd HH:mm");
        planTimeTxtStart.setText(TimeDateUtil.formatTime(retrunCarTimeBen.getReturnContent().getStartTime(), "MM月dd日"));
        planTimeTxtQc.setText(TimeDateUtil.formatTime(retrunCarTimeBen.getReturnContent().getStartTime(), "HH:mm"));
        planTimeTxtStop.setText(TimeDateUtil.formatTime(retrunCarTimeBen.getReturnContent().getEndTime(), "MM月dd日"));
        planTimeTxtHc.setText(TimeDateUtil.formatTime(retrunCarTimeBen.getReturnContent().getEndTime(), "HH:mm"));
        // getGapCount in mode 1 gives the span between the booked start and end; any minus sign in
        // its result is removed before display.
        textMaxDay.setText("还车剩余时间："+TimeDateUtil.getGapCount(
                TimeDateUtil.formatTime(retrunCarTimeBen.getReturnContent().getStartTime(), "yyyy-MM-dd HH:mm"),
                TimeDateUtil.formatTime(retrunCarTimeBen.getReturnContent().getEndTime(), "yyyy-MM-dd HH:mm"),
                1).replace("-", ""));

    }

    /**
     * Also called by the clear button after monthList is emptied, so each call attaches a new
     * adapter over whatever monthList holds at that moment.
     */
    private void initRv() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRvCalendar.setLayoutManager(llm);
        adapter = new MonthAdapter(this, monthList, -1);
        adapter.setChildClickListener(this);
        mRvCalendar.setAdapter(adapter);
    }

    List<RetrunCarTimeBen.ReturnContentBean.AllBean.DayListsBean.UnUseList> unUseLists;

    /**
     * 点击年月日是，获取年月日
     *
     * @param parentPos 父位置
     * @param pos       子位置
     */
    @Override
    public void onMonthClick(final int parentPos, int pos) {
        ALog.i("onMonthClick=====" + monthList.get(parentPos).getList().get(pos).toString() + "=======选中开始日期" +
                baseDayBeanOne.toString() + "=====选中结束日期======" + baseDayBean.toString());
        // Dates are compared as timestamps converted from the "yyyy-MM-dd" dayNum text, so only
        // their order matters: minData is the booked start, maxData the booked end, clickData the
        // tapped day.
        Long maxData = Long.valueOf(TimeDateUtil.date2TimeStamp(baseDayBean.getDayNum(), "yyyy-MM-dd"));
        Long minData = Long.valueOf(TimeDateUtil.date2TimeStamp(baseDayBeanOne.getDayNum(), "yyyy-MM-dd"));
        Long clickData = Long.valueOf(TimeDateUtil.date2TimeStamp(monthList.get(parentPos).getList().get(pos).getDayNum(), "yyyy-MM-dd"));
        // Early return: the tapped day must lie within the booked span, inclusive at both ends, or
        // only an error toast is shown.
        if (state.equals("1")) {
            if (clickData < minData || clickData > maxData) {
                T.showErrorToast("请在" + baseDayBean.getDayNum() + "之前，" + baseDayBeanOne.getDayNum() + "之后，申请提前还车！", instance);
            }else {
            renterAdvanceReturnCarApply(parentPos, pos);
            }
        } else {
            // Postponement: any cell after the booked end and up to the tapped day that is notPick
            // with type 4 blocks the request, so an extension cannot reach across a day the car is
            // unavailable.
            for (int i = 0; i < monthList.size(); i++) {
                for (int k = 0; k < monthList.get(i).getList().size(); k++) {
                    if (!TextUtils.isEmpty(monthList.get(i).getList().get(k).getDayNum()) && !monthList.get(i).getList().get(k).getDayNum().equals("null")) {
                        Long currDate = Long.valueOf(TimeDateUtil.date2TimeStamp(monthList.get(i).getList().get(k).getDayNum(), "yyyy-MM-dd"));
                        if (currDate > maxData && currDate <= clickData && monthList.get(i).getList().get(k).isNotPick() && monthList.get(i).getList().get(k).getType() == 4) {
                            ALog.i("monthList=====" + monthList.get(i).getList().get(k).toString());
                            T.showErrorToast("您选的期间内有不可租用时间，请重新选择", instance);
                            return;
                        }
                    }
                }
            }
            // A notPick day is accepted only when it is flagged isLastDay; other days, including
            // ones inside the booked span, go straight to renterPostponeReturnCarApply.
            if (monthList.get(parentPos).getList().get(pos).isNotPick()) {
                if (monthList.get(parentPos).getList().get(pos).isLastDay()) {
                    renterPostponeReturnCarApply(parentPos, pos);
                } else {
                    T.showNormalToast("此日期不可以点击", instance);
                }

            } else {
                renterPostponeReturnCarApply(parentPos, pos);

            }
        }
    }

    @Override
    public void onCheckSelectClick(int parentPos, boolean isChecked) {

    }

    //设置提前还车时间 type=1
    private void renterAdvanceReturnCarApply(final int parentPos, final int pos) {
        // The hour picker gets the month key plus the raw day number, so key "-03" and day 5 end
        // in "-03-5"; a cell carrying the 77 marker uses today's date instead.
        if (monthList.get(parentPos).getList().get(pos).getDate() == 77) {
            initNoLinkOptionsPicker1(TimeDateUtil.dateToStrLong("yyyy-MM-dd"));
        }else {
            initNoLinkOptionsPicker1(monthList.get(parentPos).getDate() + "-" + monthList.get(parentPos).getList().get(pos).getDate());
        }
        pvNoLinkOptions1.show();
        int startMonth = Integer.valueOf(baseDayBeanOne.getMonth());
        int currMonth = monthList.get(parentPos).getList().get(pos).getMonth();
        int num = 0;
        if (currMonth - startMonth < 0) {
            num = currMonth - startMonth + 12;
        } else {
            num = currMonth - startMonth;
        }
        // Clears the previous selection: every cell except blanks (1), unusable days (4) and the
        // first booked day (7) goes back to type 0, which also drops restriction (11) and later
        // booked-day (1002) markers.
        for (int i = 0; i < monthList.size(); i++) {
            for (int k = 0; k < monthList.get(i).getList().size(); k++) {
                if (monthList.get(i).getList().get(k).getType() != 7
                        && monthList.get(i).getList().get(k).getType() != 1
                        && monthList.get(i).getList().get(k).getType() != 4
                ) {
                    monthList.get(i).getList().get(k).setType(0);
                }
            }
            adapter.notifyItemChanged(i);
        }
        Long maxData = Long.valueOf(TimeDateUtil.date2TimeStamp(baseDayBean.getDayNum(), "yyyy-MM-dd"));
        Long minData = Long.valueOf(TimeDateUtil.date2TimeStamp(baseDayBeanOne.getDayNum(), "yyyy-MM-dd"));
        Long clickData = Long.valueOf(TimeDateUtil.date2TimeStamp(monthList.get(parentPos).getList().get(pos).getDayNum(), "yyyy-MM-dd"));
        // Marks the new span from the booked start through the tapped day as type 5, skipping
        // types 1, 4 and 7 and cells without a dayNum; the tapped day is then set to type 6.
        for (int i = 0; i < monthList.size(); i++) {
            for (int k = 0; k < monthList.get(i).getList().size(); k++) {
                if (!TextUtils.isEmpty(monthList.get(i).getList().get(k).getDayNum()) && !monthList.get(i).getList().get(k).getDayNum().equals("null")) {
                    Long currDate = Long.valueOf(TimeDateUtil.date2TimeStamp(monthList.get(i).getList().get(k).getDayNum(), "yyyy-MM-dd"));
                    if (currDate >= minData && currDate <= clickData && monthList.get(i).getList().get(k).getType() != 4 && monthList.get(i).getList().get(k).getType() != 1 && monthList.get(i).getList().get(k).getType() != 7 ) {
                        monthList.get(i).getList().get(k).setType(5);
                    }
                }
            }
            adapter.notifyItemChanged(i);
        }

        monthList.get(parentPos).getList().get(pos).setType(6);
    }

    //设置延后还车时间 type=2
    private void renterPostponeReturnCarApply(final int parentPos, final int pos) {
        // Same picker setup and grid reset as renterAdvanceReturnCarApply; only the end of the
        // highlighted span differs.
        if (monthList.get(parentPos).getList().get(pos).getDate() == 77) {
            initNoLinkOptionsPicker1(TimeDateUtil.dateToStrLong("yyyy-MM-dd"));
        }else {
            initNoLinkOptionsPicker1(monthList.get(parentPos).getDate() + "-" + monthList.get(parentPos).getList().get(pos).getDate());
        }
        pvNoLinkOptions1.show();
        int startMonth = Integer.valueOf(baseDayBean.getMonth());
        int currMonth = monthList.get(parentPos).getList().get(pos).getMonth();
        int num = 0;
        if (currMonth - startMonth < 0) {
            num = currMonth - startMonth + 12;
        } else {
            num = currMonth - startMonth;
        }
        for (int i = 0; i < monthList.size(); i++) {
            for (int k = 0; k < monthList.get(i).getList().size(); k++) {
                if (monthList.get(i).getList().get(k).getType() != 7
                        && monthList.get(i).getList().get(k).getType() != 1
                        && monthList.get(i).getList().get(k).getType() != 4
                ) {
                    monthList.get(i).getList().get(k).setType(0);
                }
            }
            adapter.notifyItemChanged(i);

        }
        Long maxData = Long.valueOf(TimeDateUtil.date2TimeStamp(baseDayBean.getDayNum(), "yyyy-MM-dd"));
        Long minData = Long.valueOf(TimeDateUtil.date2TimeStamp(baseDayBeanOne.getDayNum(), "yyyy-MM-dd"));
        Long clickData = Long.valueOf(TimeDateUtil.date2TimeStamp(monthList.get(parentPos).getList().get(pos).getDayNum(), "yyyy-MM-dd"));
        // The span ends at the later of the tapped day and the booked end: tapping past the end
        // extends the highlight to the tap, while tapping inside the span still highlights through
        // the booked end.
        Long currMaxData = 0L;
        if (clickData > maxData) {
            currMaxData = clickData;
        } else {
            currMaxData = maxData;
        }
        for (int i = 0; i < monthList.size(); i++) {
            for (int k = 0; k < monthList.get(i).getList().size(); k++) {
                if (!TextUtils.isEmpty(monthList.get(i).getList().get(k).getDayNum()) && !monthList.get(i).getList().get(k).getDayNum().equals("null")) {
                    Long currDate = Long.valueOf(TimeDateUtil.date2TimeStamp(monthList.get(i).getList().get(k).getDayNum(), "yyyy-MM-dd"));
                    if (currDate >= minData && currDate <= currMaxData && monthList.get(i).getList().get(k).getType() != 4 && monthList.get(i).getList().get(k).getType() != 1 && monthList.get(i).getList().get(k).getType() != 7 ) {
                        monthList.get(i).getList().get(k).setType(5);
                    }
                }
            }
            adapter.notifyItemChanged(i);
        }
        monthList.get(parentPos).getList().get(pos).setType(6);
        // Full refresh once the tapped cell has become type 6.
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a new single-column picker of the 24 whole hours, replacing pvNoLinkOptions1 on every
     * call; the listener captures data, so the chosen hour is combined with the day tapped last.
     */
    private void initNoLinkOptionsPicker1(final String data) {
        final ArrayList<String> food = new ArrayList<>();
        // Hours below 10 are zero-padded, giving "00:00" through "23:00".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                food.add("0" + i + ":00");
            } else {
                food.add(i + ":00");
            }
        }
        pvNoLinkOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // endDataTime and endData are written before the 8-hour check, so a rejected
                    // choice still replaces them; only daysStr is cleared, which is what stops the
                    // confirm button.
                    endDataTime =String.valueOf(simpleDateFormat.parse(data + " " + food.get(options1)).getTime());
                    endData = data + " " + food.get(options1);
                    ALog.i("Data结束日期====" + endData +
                            "=====开始日期======" + startData+
                            "====相差多久===" + TimeDateUtil.getTimeDifferenceHour(startData, endData) + "========"+endDataTime);
                    //租赁时间小于8小时不允许提交
                    if (Double.valueOf(TimeDateUtil.getTimeDifferenceHour(startData, endData)) < 8) {
                        // Example: a start at 10:00 and a return at 17:00 the same day gives 7
                        // hours and is rejected, while 18:00 gives 8 and passes.
                        T.showNormalToast("8小时起租，所选时间不足8小时，请重新选择还车时间", instance);
                        daysStr = null;
                    } else if (!TextUtils.isEmpty(startData) && !TextUtils.isEmpty(endData)) {
                        planTimeTxtStop.setTextColor(getResources().getColor(R.color.setting2_color));
                        planTimeTxtHc.setTextColor(getResources().getColor(R.color.setting2_color));
                        planTimeTxtStop.setText(data);
                        planTimeTxtHc.setText(food.get(options1));
                        // daysStr (mode 1) is the value returnCarApply sends and the confirm
                        // button checks; expectedDayNumber holds mode 2 of the same gap.
                        daysStr = TimeDateUtil.getGapCount(startData, endData, 1).replace("-", "");
                        textMaxDay.setText(TimeDateUtil.getGapCount(startData, endData, 1).replace("-", ""));
                        expectedDayNumber = TimeDateUtil.getGapCount(startData, endData, 2).replace("-", "");

                        // Dismissed explicitly only after an accepted time.
                        pvNoLinkOptions1.dismiss();
                    } else {
                        textMaxDay.setText("计算失败哦");
                    }
                } catch (ParseException e) {
                    // Text that does not parse as "yyyy-MM-dd HH:mm" changes no field; the
                    // exception is only printed.
                    e.printStackTrace();
                }


            }

            @Override
            public void onTimeCancel(View v) {
                // Cancelling only restores the placeholder labels through clear(); daysStr and
                // endDataTime keep any earlier accepted value.
                clear();
            }
        })
                .setTitleText("还车时间")
                .setCancelText("取消")
                .setSubmitText("下一步")
                .setTitleColor(getResources().getColor(R.color.pickerview_title))
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel))
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit))
                .setOutSideCancelable(false)
                .setUseNowTime(data)
                .build();
        pvNoLinkOptions1.setPicker(food);
        pvNoLinkOptions1.setUnUseNowTime(data);
    }

    /**
     * Restores the default colour and placeholder text of the two return-time labels.
     */
    private void clear() {
        planTimeTxtStop.setTextColor(getResources().getColor(R.color.setting_color));
        planTimeTxtHc.setTextColor(getResources().getColor(R.color.setting_color));
        planTimeTxtStop.setText("还车时间");
        planTimeTxtHc.setText("请设置");
    }

    @OnClick({R.id.linear_guanbi, R.id.btn_queding, R.id.text_claer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_guanbi:
                finish();
                break;
            // Confirm needs an accepted hour (non-empty daysStr) and then asks for the charge
            // breakdown with state "1" for an early return or "2" otherwise.
            case R.id.btn_queding:
                if (!TextUtils.isEmpty(daysStr)) {
                    ALog.i("getGapCount========" + TimeDateUtil.getGapCount(startData, endData, 1).replace("-", ""));
                    if (state.equals("1")) {
                        getSpecialApplyDetailsOfCharges("1");
                    } else {
                        getSpecialApplyDetailsOfCharges("2");
                    }

                } else {
                    if (state.equals("1")) {
                        T.showErrorToast("请设置提前还车时间", instance);
                    } else {
                        T.showErrorToast("请设置延后还车时间", instance);
                    }
                }
                break;
            // Empties monthList and binds a new adapter over it; initDataTime is not run again
            // here.
            case R.id.text_claer:
                selectMonth.clear();
                monthList.clear();
                initRv();
                break;
        }
    }

    private void showMyDialog(final SpecialApplyDetailsOfChargesBen.ReturnContentBean returnContentBean) {
        // Shows the charges from request 20101; the modify button closes the dialog, and submit
        // sends the real return request using the activity's own state, not the one in the reply.
        customDialog = CustomDialog.show(instance, R.layout.layout_custom_pricedialog, new CustomDialog.BindView() {
            @Override
            public void onBind(CustomDialog dialog, View rootView) {
                LinearLayout btnOk = (LinearLayout) rootView.findViewById(R.id.linear_special);
                TextView orderList_special_createTime = (TextView) rootView.findViewById(R.id.orderList_special_createTime);
                TextView orderDetail_submint = (TextView) rootView.findViewById(R.id.orderDetail_submint);
                TextView text_update = (TextView) rootView.findViewById(R.id.text_update);
                TextView text_submint = (TextView) rootView.findViewById(R.id.text_submint);
                MyUtils.start(btnOk);
                MyUtils.listEndView(orderList_special_createTime, orderDetail_submint);

                TextView orderDetailCarPriceDay = (TextView) rootView.findViewById(R.id.orderDetail_carPriceDay);
                //租金费用
                TextView orderDetailCarPrice = (TextView) rootView.findViewById(R.id.orderDetail_carPrice);
                TextView orderDetailGuaranteeMoney = (TextView) rootView.findViewById(R.id.orderDetail_guaranteeMoney);
                //担保费
                TextView orderDetailGuaranteeTotalMoney = (TextView) rootView.findViewById(R.id.orderDetail_guaranteeTotalMoney);
                TextView orderDetailDeductibleMoney = (TextView) rootView.findViewById(R.id.orderDetail_deductibleMoney);
                //免赔费用
                TextView orderDetailDeductibleTotalMoney = (TextView) rootView.findViewById(R.id.orderDetail_deductibleTotalMoney);
                //服务费
                TextView orderDetailServiceCharge = (TextView) rootView.findViewById(R.id.orderDetail_serviceCharge);
                //退还或延期费用
                TextView text_orderList_specialClick = (TextView) rootView.findViewById(R.id.text_orderList_specialClick);
                TextView orderOwenr_brenchPrice = (TextView) rootView.findViewById(R.id.orderOwenr_brenchPrice);
                LinearLayout linear_order_wyj = (LinearLayout) rootView.findViewById(R.id.linear_order_wyj);
                // A reply state of "1" labels the amount as a refund and calls MyUtils.start on
                // linear_order_wyj; any other or missing state labels it as a postponement fee.
                if (returnContentBean.getState() != null && returnContentBean.getState().equals("1")) {
                    text_orderList_specialClick.setText("退还费用 " + returnContentBean.getShouldPayMoney() + "元");
                    MyUtils.start(linear_order_wyj);
                } else {
                    text_orderList_specialClick.setText("延期费用  " + returnContentBean.getShouldPayMoney() + "元");
                }
                // brenchPrice is prefixed with a minus sign; the other amounts are shown as
                // received with the yuan suffix.
                orderOwenr_brenchPrice.setText("-" + returnContentBean.getBrenchPrice() + "元");
                orderDetailCarPrice.setText(returnContentBean.getCarPrice() + "元");
                orderDetailGuaranteeTotalMoney.setText(returnContentBean.getGuaranteeTotalMoney() + "元");
                orderDetailDeductibleTotalMoney.setText(returnContentBean.getDeductibleTotalMoney() + "元");
                orderDetailServiceCharge.setText(returnContentBean.getServiceCharge() + "元");
                // The three day counts all come from differDay, formatted by MyUtils.setSca with
                // argument 2, and keep their layout text when it is empty.
                if (!TextUtils.isEmpty(returnContentBean.getDifferDay())) {
                    orderDetailGuaranteeMoney.setText(MyUtils.setSca(returnContentBean.getDifferDay(), 2) + "天");
                    orderDetailCarPriceDay.setText(MyUtils.setSca(returnContentBean.getDifferDay(), 2) + "天");
                    orderDetailDeductibleMoney.setText(MyUtils.setSca(returnContentBean.getDifferDay(), 2) + "天");
                }
                text_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.doDismiss();
                    }
                });
                text_submint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (state.equals("1")) {
                            returnCarApply("1");
                        } else {
                            returnCarApply("2");
                        }

                    }
                });
            }
        });
    }

    /**
     * Posts tag 20101, whose reply getData turns into the price dialog; returnTime is endDataTime,
     * so an hour must have been picked first. The state parameter shadows the field of the same
     * name.
     */
    private void getSpecialApplyDetailsOfCharges(String state) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("state", state);
        params.put("orderId", orderId);
        params.put("returnTime", endDataTime);
        presenterI.setData(20101, ModelImpl.Method_POST, YYUrl.SPECIALAPPLYDETAILSOFCHARGES, params);

    }

    /**
     * Posts tag 20064 with the same fields plus daysStr; a successful reply closes the activity.
     */
    private void returnCarApply(String state) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("state", state);
        params.put("orderId", orderId);
        params.put("daysStr", daysStr);
        params.put("returnTime", endDataTime);
        presenterI.setData(20064, ModelImpl.Method_POST, YYUrl.RETURNCARAPPLY, params);

    }

    @Override
    public void getData(int tag, String data) {
        // Replies are routed by the tag given to presenterI.setData: 20064 is the final
        // submission, 20101 the charge preview, and other tags are ignored.
        ALog.i("tag=========" + tag + "==========data====" + data);
        if (tag == 20064) {
            // On errno 0 the server's error text is shown as a normal toast and the screen closes;
            // otherwise it appears as an error toast and the screen stays.
            BaseResBean baseResBean = (BaseResBean) JsonUtils.getArrJson(data, BaseResBean.class);
            if (baseResBean.errno == 0) {
                T.showNormalToast(baseResBean.error, instance);
                finish();
            } else {
                T.showErrorToast(baseResBean.error, instance);
            }

        } else if (tag == 20101) {
            SpecialApplyDetailsOfChargesBen specialApplyRechargeBen = (SpecialApplyDetailsOfChargesBen) JsonUtils.getArrJson(data, SpecialApplyDetailsOfChargesBen.class);
            // Only a successful preview opens the dialog; a failure shows the server's message and
            // leaves the selection as it is.
            if (specialApplyRechargeBen.errno == 0) {
                showMyDialog(specialApplyRechargeBen.getReturnContent());
            } else {
                T.showNormalToast(specialApplyRechargeBen.error, instance);
            }

        }

    }

    @Override
    public void getError(int tag, String msg) {

    }

}
