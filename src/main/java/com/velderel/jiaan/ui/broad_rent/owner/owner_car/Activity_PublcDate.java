/*
 * Shows a month-by-month calendar built from the month and day data passed in the launching
 * intent. The user can toggle single days or whole months, and the chosen days are returned as
 * strings. initDataTime turns each month of the passed bean into a MonthEntity whose DateEntity
 * list starts with blank cells for the weekday offset, followed by the days typed as not pickable
 * or pre-selected. The CarMonthAdapter click callbacks flip day types between 0 and 3 and keep
 * listData, the ordered list of year-month-day keys, in step. Confirming puts listData into a
 * bundle under "data".
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_car;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.cardate.CarMonthAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.CarConfigDetailsBen;
import com.velderel.jiaan.model.CarUseDayInfos;
import com.velderel.jiaan.model.DateEntity;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.MonthEntity;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.litepal.LitePal;

/**
 * Receives day clicks and whole-month check clicks from CarMonthAdapter. monthList is the
 * adapter's backing list, so the callbacks edit its entries in place and then notify the adapter.
 */
public class Activity_PublcDate extends BaseActivity implements CarMonthAdapter.OnMonthChildClickListener {

    /**
     * Set to this in onCreate and used as the context for the network toast and for
     * MyUtils.backWithData.
     */
    public Activity_PublcDate instance = null;
    @BindView(R.id.linear_guanbi)
    LinearLayout linearGuanbi;
    @BindView(R.id.text_claer)
    TextView textClaer;
    @BindView(R.id.linear_calendar_qd)
    LinearLayout linearCalendarQd;
    @BindView(R.id.text_maxDay)
    TextView textMaxDay;
    @BindView(R.id.btn_queding)
    Button btnQueding;
    @BindView(R.id.plan_time_txt_start)
    TextView planTimeTxtStart;
    @BindView(R.id.plan_time_txt_qc)
    TextView planTimeTxtQc;
    @BindView(R.id.plan_time_txt_stop)
    TextView planTimeTxtStop;
    @BindView(R.id.plan_time_txt_hc)
    TextView planTimeTxtHc;
    @BindView(R.id.linear_timeQuantum)
    LinearLayout linearTimeQuantum;
    @BindView(R.id.linear_timeText)
    LinearLayout linearTimeText;
    private RecyclerView mRvCalendar;
    private PresenterI presenterI;
    private LiteUser liteUser;
    private int year;
    private int month;//月
    private int day;
    private CarConfigDetailsBen.ReturnContentBean returnContentBean;

    /**
     * Each entry is one month whose list holds leading blank cells followed by its days. The
     * parentPos and pos values passed back by the adapter are used directly as indices into this
     * list and the month's list.
     */
    private List<MonthEntity> monthList = new ArrayList<>();
    private List<CarUseDayInfos> carUseDayInfosList = new ArrayList<>();
    private CarMonthAdapter adapter;
    private int lastDateSelect = -1;//上次选中的日期
    private int lastMonthSelect = -1;//上次选中的月份
    private List<Integer> selectMonth = new ArrayList<>();//所选月份
    private List<Integer> selectDate = new ArrayList<>();//所选日期

    private int nowDay;
    private boolean selectComplete;

    public int NETCHANGE = 0;//网络状态

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Values 1 and 0 are only stored. -1 is stored and also shows MyApplication.ERRORNET as a
        // warning toast. Any other value leaves NETCHANGE unchanged.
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
        ButterKnife.bind(this);
        instance = this;
        // liteUser stays null when no LiteUser row is stored.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // initDataTime reads returnContentBean without a null check, so the launching intent must
        // carry this extra.
        if (getIntent().getSerializableExtra("retrunCarTimeBen") != null) {
            returnContentBean = (CarConfigDetailsBen.ReturnContentBean) getIntent().getSerializableExtra("retrunCarTimeBen");
            ALog.i("monthsBeanList=====" + returnContentBean.toString());
        }
        // Order matters: initView finds mRvCalendar, initDataTime fills monthList and sets a first
        // adapter on it, and initRv then replaces that adapter with one that has this activity as
        // its click listener.
        initView();
        initDataTime();
        initRv();
    }

    private void initView() {
        mRvCalendar = (RecyclerView) findViewById(R.id.rv_calendar);
        MyUtils.end(linearTimeQuantum);
        MyUtils.end(linearTimeText);
        textMaxDay.setText("1天起租");
        planTimeTxtStart.setText("开始时间");
        planTimeTxtStop.setText("结束时间");
    }

    private void initRv() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRvCalendar.setLayoutManager(llm);
        adapter = new CarMonthAdapter(this, monthList, 0);
        adapter.setChildClickListener(this);
        mRvCalendar.setAdapter(adapter);
    }

    private void initDataTime() {
        Calendar calendar = Calendar.getInstance();
        int dataYear=calendar.get(Calendar.YEAR);
        int dataMonth=calendar.get(Calendar.MONTH);
        // The calendar starts at the first day of the device's current month and advances one
        // month per loop pass. So the blank-cell count for month i comes from the current month
        // plus i, not from that month's own year and month fields.
        calendar.set(dataYear, dataMonth, 1);    //设置天数为1

        for (int i = 0; i < returnContentBean.getMonths().size(); i++) {
            List<DateEntity> deList = new ArrayList<>();
            MonthEntity me = new MonthEntity();
            int maxday = returnContentBean.getMonths().get(i).getDays().size();
            int empty = calendar.get(Calendar.DAY_OF_WEEK);//获取当月第一天是星期几
            // With Calendar numbering Sunday as 1 through Saturday as 7, this gives a Monday-first
            // grid. A month starting on Monday (2) gets 0 blanks, Wednesday (4) gets 2, and Sunday
            // (1) gets 6.
            empty = empty == 1 ? 6 : empty - 2;//当月第一天是周日时,empty=6,其他比一周第一天小2
            for (int j = 0; j < empty; j++) {
                DateEntity de = new DateEntity();
                de.setType(1);//空白
                deList.add(de);
            }
            for (int j = 0; j < maxday; j++) {
                DateEntity de = new DateEntity();
                // The pick check runs after this one, so a day flagged both notPick and pick ends
                // as type 3. Days with neither flag keep DateEntity's default type.
                if (returnContentBean.getMonths().get(i).getDays().get(j).isNotPick()) {
                    de.setType(4);//不可选
                }
                if (returnContentBean.getMonths().get(i).getDays().get(j).isPick()) {
                    // Pre-selected days seed listData here, using the day's own month string, so
                    // confirming without changes returns them.
                    listData.add(returnContentBean.getMonths().get(i).getDays().get(j).getYear() + "-" + returnContentBean.getMonths().get(i).getDays().get(j).getMonth() + "-" + returnContentBean.getMonths().get(i).getDays().get(j).getDay());
                    de.setType(3);//选中
                }
                // Only in the first month does the day flagged isNow get date 77 instead of its
                // day number. Every other day stores its parsed day.
                if (i == 0 && returnContentBean.getMonths().get(i).getDays().get(j).isNow())
                    de.setDate(77);
                else
                    de.setDate(Integer.valueOf(returnContentBean.getMonths().get(i).getDays().get(j).getDay()));
                de.setDay(returnContentBean.getMonths().get(i).getDays().get(j).getDay());
                de.setMonth(Integer.valueOf(returnContentBean.getMonths().get(i).getDays().get(j).getMonth()));
                de.setPick(returnContentBean.getMonths().get(i).getDays().get(j).isPick());//是否选中
                de.setNotPick(returnContentBean.getMonths().get(i).getDays().get(j).isNotPick());//是否不可选
                de.setParentPos(i);
                deList.add(de);
            }
            year = Integer.valueOf(returnContentBean.getMonths().get(i).getYear());
            month = Integer.valueOf(returnContentBean.getMonths().get(i).getMonth());
            me.setTitle(month + "月");
            me.setYear(year);
            // Months below 10 are zero-padded, so 3 becomes "03". This padded value is what the
            // click handlers put into listData keys.
            if(month<10){
                me.setMonth("0"+month);
            }else{
                me.setMonth(""+month);

            }
            me.setList(deList);
            monthList.add(me);
            calendar.add(Calendar.MONTH, 1);
        }
        adapter = new CarMonthAdapter(this, monthList, 0);
        mRvCalendar.setAdapter(adapter);

    }

    //对ArrayList去重,保留原有顺序
    public static ArrayList removeDuplicateWithOrder(ArrayList list) {
    // HashSet.add returns false for an element already seen, so only first occurrences are copied:
    // [a, b, a, c] becomes [a, b, c]. A new list is returned and the argument is left as it was.
    Set set = new HashSet();
    ArrayList newList = new ArrayList();
    for (Iterator iter = list.iterator(); iter.hasNext(); ) {
        Object element = iter.next();
        if (set.add(element)) {
            newList.add(element);
        }
    }
    return newList;
}
    /**
     * Toggles one day: type 0 becomes 3 and its key is appended, while type 3 becomes 0 and its
     * key is removed. Other types, such as blank (1) or not pickable (4), are left alone, and only
     * the row is refreshed.
     */
    @Override
    public void onMonthClick(int parentPos, int pos) {
        ALog.i("onMonthClick=======" + monthList.get(parentPos).getYear() + "-" + monthList.get(parentPos).getMonth() + "-" + monthList.get(parentPos).getList().get(pos).getDay());
        if (monthList.get(parentPos).getList().get(pos).getType() == 0) {
            monthList.get(parentPos).getList().get(pos).setType(3);
            listData.add(monthList.get(parentPos).getYear() + "-" + monthList.get(parentPos).getMonth() + "-" + monthList.get(parentPos).getList().get(pos).getDay());
            // Reassigning to the deduplicated copy keeps a single entry per key when a day already
            // in listData is selected again.
            listData=removeDuplicateWithOrder(listData);
            ALog.i("删除前=======" + listData.size()  + "=======" + listData.toString());
        } else if (monthList.get(parentPos).getList().get(pos).getType() == 3) {
            // Removes every entry whose text equals this day's key.
            for (int i = listData.size() - 1; i >= 0; i--) {
                if (listData.get(i).equals(monthList.get(parentPos).getYear() + "-" + monthList.get(parentPos).getMonth() + "-" + monthList.get(parentPos).getList().get(pos).getDay())) {
                    listData.remove(i);
                }
            }
            ALog.i("删除后=======" + listData.size()  + "=======" + listData.toString());
            monthList.get(parentPos).getList().get(pos).setType(0);
        }

        // Only the month row at parentPos is redrawn, since a day click changes no other month.
        adapter.notifyItemChanged(parentPos);// 刷新界面
    }

    /**
     * Selects or clears every day of month parentPos except blanks (type 1) and not-pickable days
     * (type 4). The outer loop visits all months but only acts when i equals parentPos.
     */
    @Override
    public void onCheckSelectClick(int parentPos, boolean isChecked) {
        for (int i = 0; i < monthList.size(); i++) {
            for (int j = 0; j < monthList.get(i).getList().size(); j++) {
                    if(i == parentPos && monthList.get(parentPos).getList().get(j).getType() != 1
                            && monthList.get(parentPos).getList().get(j).getType() != 4) {
                        if(isChecked) {
                            monthList.get(parentPos).getList().get(j).setType(3);
                            listData.add(monthList.get(parentPos).getYear() + "-" + monthList.get(parentPos).getMonth() + "-" + monthList.get(parentPos).getList().get(j).getDay());
                            listData=removeDuplicateWithOrder(listData);
                        } else {
                            for (int k = 0; k < listData.size(); k++) {
                                if (listData.get(k).contains(monthList.get(parentPos).getYear() + "-" + monthList.get(parentPos).getMonth() + "-" + monthList.get(parentPos).getList().get(j).getDay())) {
                                    listData.remove(k);
                                }
                            }
                            // Unchecking resets each such day to type 0 whether or not it was
                            // selected before.
                            monthList.get(parentPos).getList().get(j).setType(0);
                        }
                }
            }
        }
        adapter.notifyItemChanged(parentPos);
        adapter.notifyDataSetChanged();
   }

    /**
     * Ordered keys of the selected days in the form year-month-day. They come from the intent's
     * pick flags and from clicks, are cleared by the clear view, and are returned by the confirm
     * button.
     */
    ArrayList<String> listData = new ArrayList<String>();

    @OnClick({R.id.linear_guanbi, R.id.text_claer, R.id.btn_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_guanbi:
                finish();
                break;
            // Clearing rebuilds the calendar from returnContentBean. It therefore restores the
            // state the intent passed in, including its pre-selected days, rather than an empty
            // selection. initRv then sets a fresh adapter with the click listener over the
            // refilled monthList.
            case R.id.text_claer:
                selectMonth.clear();
                monthList.clear();
                listData.clear();
                initDataTime();
                initRv();
                break;
            case R.id.btn_queding:
                ALog.i("listData======" + listData.toString());
                Bundle mBundle = new Bundle();
                // listData itself goes into the bundle under the key "data", which is handed to
                // MyUtils.backWithData.
                mBundle.putStringArrayList("data", listData);
                //返回选中的日期
                MyUtils.backWithData(mBundle,instance);
                break;

        }
    }
}
