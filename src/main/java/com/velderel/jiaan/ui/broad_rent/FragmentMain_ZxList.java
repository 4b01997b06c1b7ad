/*
 * A fragment that shows a paged list of cars from a server query, narrowed by a drop-down
 * sort/area/rent menu, a side filter popup, feature chips and a date-and-time range dialog. Every
 * request goes through the presenter with a numeric tag, and the answer comes back in getData,
 * which branches on that tag. The page number, the filter strings and the start and end times are
 * shared fields that each query reads. onResume, refresh, reload, paging and every filter change
 * reset or advance pageNo before calling queryCarEnterPriceList. The date dialog and the filter
 * popup open only after the tag 20104 response has filled filterFModel.
 */
package com.velderel.jiaan.ui.broad_rent;

import android.annotation.SuppressLint;
import android.databinding.ObservableField;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_CarEnterPriceList1;
import com.velderel.jiaan.adapter.Adapter_ZXList;
import com.velderel.jiaan.adapter.DropMenuAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.fragment.BaseFragment;
import com.velderel.jiaan.model.CarFuelOilListBen;
import com.velderel.jiaan.model.FilterDataModel;
import com.velderel.jiaan.model.FilterUrl;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.UserModel;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.broad_rent.owner.Acyivity_ZxManage;
import com.velderel.jiaan.ui.broad_rent.popup.FilterDrawerPopupView;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_Penalty;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_Login;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.RightSideslipLay;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.kongzue.dialog.v2.CustomDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.litepal.LitePal;

/**
 * 描述：精选优车列表界面
 */

public class FragmentMain_ZxList extends BaseFragment implements SwipeLoadDataLayout.OnReloadListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,
        OnFilterDoneListener, ViewI,RightSideslipLay.CloseMenuCallBack,
        FilterDrawerPopupView.FilterI, CalendarView.OnCalendarRangeSelectListener, View.OnClickListener, CalendarView.OnMonthChangeListener {
    private View parentView;
    Unbinder unbinder;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.linear_shaixuan)
    LinearLayout linearShaixuan;
    @BindView(R.id.swp)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fab)
    Button fab;
    @BindView(R.id.recyclerview_screening)
    RecyclerView recyclerviewScreening;
    /**
     * These date-dialog views are assigned in initCalendarView each time dialogDate binds its
     * layout, so they stay null until that dialog has been shown once.
     */
    private CalendarView calendarView;
    private SuperTextView tv_month_day;
    private TextView tv_current_day;
    private FrameLayout fl_current;
    private ImageView iv_back;
    private SuperButton superSubmin;
    private SuperTextView startDateText;
    private SuperTextView endDateText;

    /**
     * Holds this fragment as its ViewI, so every setData call later comes back through getData or
     * getError with the same tag.
     */
    private PresenterI presenterI;
    private Adapter_ZXList adapter_zxList;
    private Adapter_CarEnterPriceList1 adapter_carEnterPriceList;
    private LiteUser liteUser;
    LinearLayout navView;
    DrawerLayout drawerLayout;
    ImageView imgXiaoxi;
    @BindView(R.id.relative_simpleMarquee)
    RelativeLayout relativeSimpleMarquee;
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    /**
     * Every request method checks this for -1 before sending; it starts at 0 and nothing in this
     * class assigns it.
     */
    public int NETCHANGE = 0;
    /**
     * Replaced by the latest tag 20043 page and by the clicked adapter's data, so it never holds
     * the accumulated list.
     */
    List<CarFuelOilListBen.ReturnContentBean.CarFuelOilVosBean> carEnterpriseVosBeanList;
    /**
     * The time dialog is opened on top of the date dialog and is dismissed on its own, leaving the
     * date dialog open underneath.
     */
    private CustomDialog customDialog, customTimeDialog;
    private SuperTextView dialogTitle;
    @BindView(R.id.text_screening) SuperTextView textScreening;
   /**
    * Assigned from the time dialog layout in initTimeDialogView, so initWheelLinearData must run
    * after it.
    */
   private  WheelView wv_hour,wv_minute;
   @BindView(R.id.screening_date) SuperTextView screeningDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow the inflate, and the presenter must exist before initView and the
        // later requests use it.
        parentView = inflater.inflate(R.layout.carenter_listview1, null);
        unbinder = ButterKnife.bind(this, parentView);
        presenterI = new PresenterImpl(this);
        // A stored LiteUser record counts as logged in; only then is the user cached and the
        // filter bar and add button passed to MyUtils.start.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            MyUtils.start(linearShaixuan);
            MyUtils.start(fab);
        }
        // initView reads views from the host activity, so that activity's layout must contain
        // nav_view, drawer_layout and img_xiaoxi by the time the fragment view is created.
        initView();
        initFilterDropDownView();
        initRecyclerView();
        //跑马灯
        initMarqueeView("您有事故或违章未处理！");
        return parentView;
    }
    /**
     * Opened from setStartDate and serEndDate after each range endpoint is picked; it cannot be
     * cancelled by touching outside, so the title bar buttons are the only way out.
     */
    private void selectTimeDialog() {
        customTimeDialog = CustomDialog.show(getActivity(), R.layout.dialog_detail_range, new CustomDialog.BindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
               initTimeDialogView(v);
               initWheelLinearData();
            }
        }).setCanCancel(false);
        MyUtils.dialogWindowManager(customTimeDialog);
    }
    /**
     * Fills the two wheels and wires their listeners; the chosen values are not read here but land
     * in selectHour and selectMinute, which the confirm button reads.
     */
    @SuppressLint({"NewApi", "ResourceType"})
    private void initWheelLinearData() {

            // The hours are written without padding, so hour 9 is "9" and a confirmed time reads
            // "9:30", not "09:30".
            List<String> hourList = new ArrayList<>(1);
            int i = 0;
            for ( i = 0; i < 24; i++) {
                hourList.add(String.valueOf(i));
            }
            wv_hour.setData(hourList);

            // Only these four minute values can be picked.
            String[] minStr = {"00", "10", "30", "45"};
            List<String> minList = new ArrayList<>(1);
            for (i = 0; i < minStr.length; i++) {
                minList.add(minStr[i]);
            }
            wv_minute.setData(minList);

            // 随机选中并滚动几行

                Random random = new Random();
                // Both wheels scroll for 1500 ms to a random row when the dialog opens, so the
                // first selection shown is not the previous choice.
                int randomPosition = random.nextInt(20);
                wv_hour.setSelectedItemPosition(randomPosition, true, 1500);
                int randomMinPosition = random.nextInt(4);
                wv_minute.setSelectedItemPosition(randomMinPosition, true, 1500);
            // 添加监听器
                wv_hour.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<String>() {
                @Override
                public void onItemSelected(WheelView<String> wheelView, String data, int position) {
                    // selectHour keeps its last value across dialogs; it is never reset, not even
                    // by clear().
                    selectHour.set(data);
                }
            });

                wv_hour.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelScroll(int scrollOffsetY) {

                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {

                }

                @Override
                public void onWheelSelected(int position) {

                }

                @Override
                public void onWheelScrollStateChanged(int state) {
                    // State 0 is taken as idle, so the cancel and confirm texts are disabled while
                    // the hour wheel moves, which stops a time being confirmed mid-scroll.
                    boolean s=state==0;
                    dialogTitle.getLeftTextView().setEnabled(s);
                    dialogTitle.getRightTextView().setEnabled(s);
                }
            });


                wv_minute.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<String>() {
                @Override
                public void onItemSelected(WheelView<String> wheelView, String data, int position) {
                    // Only the item-selected callbacks update the minute and hour fields; until
                    // one fires, the defaults "00" and "59" are what confirm writes.
                    selectMinute.set(data);
                }
            });
    }
    /**
     * Finds the title bar and the two wheels in the freshly bound dialog view and attaches the
     * title-bar actions: cancel on the left, confirm on the right, random pick in the center.
     */
    private void initTimeDialogView(View v) {
        dialogTitle=v.findViewById(R.id.dialog_title);
        wv_hour=v.findViewById(R.id.wv_hour);
        wv_minute=v.findViewById(R.id.wv_minute);
        dialogTitle.setCenterTextIsBold(true);
        setWheelView(wv_hour);
        setWheelView(wv_minute);

        dialogTitle.setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                customTimeDialog.doDismiss();
               // Cancelling the time also wipes the whole date selection through clear(), so the
               // user must pick the range again.
               clear();
            }
        });
        dialogTitle.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                // isEnd was set by onCalendarRangeSelect before this dialog opened, so the time
                // goes under the endpoint just chosen; for example, hour "14" and minute "30"
                // write "14:30" under the end label.
                if(!isEnd.get()){
                    startDateText.setCenterBottomString(selectHour.get().toString()+":"+selectMinute.get().toString());
                }else{
                    endDateText.setCenterBottomString(selectHour.get().toString()+":"+selectMinute.get().toString());
                }
                customTimeDialog.doDismiss();
            }
        });
        // Tapping the title scrolls both wheels to random rows, picked here from all 24 hours and
        // all 4 minutes.
        dialogTitle.setCenterTvClickListener(new SuperTextView.OnCenterTvClickListener() {
            @Override
            public void onClickListener() {
                     Random random = new Random();
                     int minuteRandomPosition = random.nextInt(4);
                     int hourRandomPosition= random.nextInt(24);
                     wv_hour.setSelectedItemPosition(hourRandomPosition, true,1500);
                     wv_minute.setSelectedItemPosition(minuteRandomPosition, true, 1500);
            }
        });
    }
    /**
     * Gives both time wheels the same look: a click sound at full volume, 7 visible rows, no
     * wrap-around, curved arc, two text colors and a bold typeface.
     */
    @SuppressLint({"Range", "ResourceType"})
    private void setWheelView(WheelView wheelView) {
        wheelView.setSoundEffectResource(R.raw.button_choose);
        wheelView.setSoundEffect(true);
        wheelView.setPlayVolume(1f);
        wheelView.setCyclic(false);
        // With 7 visible rows, three rows show above and three below the selected one.
        wheelView.setVisibleItems(7);
        wheelView.setCurvedArcDirectionFactor(10);

        wheelView.setNormalItemTextColor(getResources().getColor(R.color.setting_textcolor1));
        wheelView.setSelectedItemTextColor(getResources().getColor(R.color.setting2_color));
        wheelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), true);
    }
    /**
     * 描述:日历控件选择日期
     */
    private void dialogDate() {
        // Opens the date-range dialog, which cannot be cancelled by touching outside; dismissing
        // it is left to iv_back and superSubmin in onClick.
        customDialog = CustomDialog.show(getActivity(), R.layout.dialog_zxlist_date, new CustomDialog.BindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                initCalendarView(v);
                // Scheme marks are set after initCalendarView so that calendarView is already
                // assigned from this dialog's view.
                calendarView.setSchemeDate(initDate(calendarView));
            }
        }).setCanCancel(false);
        MyUtils.dialogWindowManager(customDialog);
    }
    /**
     * Builds the scheme map CalendarView expects, keyed by each Calendar's toString; it marks day
     * 3 of the calendar's current month with a fixed color and the text "假".
     */
    public Map<String, Calendar> initDate(CalendarView mCalendarView) {
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        Map<String, Calendar> map = new HashMap<>();
        // The key and the value are two separately built Calendars with equal fields, so the key
        // is the text form of the value it maps to.
        map.put(getSchemeCalendar(year, month, 3, 0xFF40db25, "假").toString(),
                getSchemeCalendar(year, month, 3, 0xFF40db25, "假"));
        return map;
    }
    /**
     * Builds a Calendar that carries only a date plus a scheme color and label, used for marking
     * days.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }
    /**
     * Indexed by calendar.getWeek(), so index 0 must be Sunday to match this order.
     */
    public final String[] WEEK = {
            "周日", "周一", "周二", "周三", "周四", "周五", "周六"
    };
    /**
     * Wires the date dialog to filterFModel: it restores the saved range, limits picks to between
     * today and the model's max date, fills both labels and registers this fragment for range,
     * month and click events.
     */
    private void initCalendarView(View v) {
        calendarView = v.findViewById(R.id.calendarView);  //选择多日期
        startDateText = v.findViewById(R.id.startDateText);
        superSubmin = v.findViewById(R.id.superSubmin);
        superSubmin.setText("完成");
        superSubmin.setEnabled(true);
        endDateText = v.findViewById(R.id.endDateText);
        tv_current_day = v.findViewById(R.id.tv_current_day);
        // The current-day badge shows only the day number.
        tv_current_day.setText(String.valueOf(calendarView.getCurDay()));
        fl_current = v.findViewById(R.id.fl_current);
        iv_back = v.findViewById(R.id.iv_back);
        tv_month_day = v.findViewById(R.id.tv_month_day);
        tv_month_day.setCenterTextIsBold(true);
        tv_month_day.setCenterString(calendarView.getCurYear()+"年"+calendarView.getCurMonth()+"月");
        startDateText.setCenterTextIsBold(true);
        endDateText.setCenterTextIsBold(true);
        // A range may span from 1 to 20 days; going past that reaches onSelectOutOfRange.
        calendarView.setSelectRange(1, 20);
        // Reads filterFModel without a null check; callers reach here only through the
        // screening-date click, which returns early while filterFModel is null.
        calendarView.setSelectCalendarRange(
                filterFModel.getDateCaleader().getStartYear(), filterFModel.getDateCaleader().getStartMonth(), filterFModel.getDateCaleader().getStartDay(),
                filterFModel.getDateCaleader().getEndYear(), filterFModel.getDateCaleader().getEndMonth(), filterFModel.getDateCaleader().getEndDay()
        );
        // Days before today and after the model's max date cannot be selected.
        calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay(),
                filterFModel.getDateCaleader().getMaxYear(), filterFModel.getDateCaleader().getMaxMonth(), filterFModel.getDateCaleader().getMaxYearDay());
        // When the restored range has days, the labels show the first and last as year-month-day
        // without padding, for example "-3-7" for month 3, day 7.
        List<Calendar> calendars = calendarView.getSelectCalendarRange();
        if(calendars!=null&&calendars.size()>0){
        startDateText.setCenterString(calendars.get(0).getYear() + "-"
                + calendars.get(0).getMonth() + "-"
                + calendars.get(0).getDay());
        endDateText.setCenterString
                (calendars.get(calendars.size() - 1).getYear() + "-"
                        + calendars.get(calendars.size() - 1).getMonth() + "-"
                        + calendars.get(calendars.size() - 1).getDay()
                );
        }
        // This fragment handles range picks (onCalendarRangeSelect), out-of-range picks, month
        // changes and the three clicks in onClick.
        calendarView.setOnCalendarRangeSelectListener(this);
        fl_current.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        superSubmin.setOnClickListener(this);
        calendarView.setOnMonthChangeListener(this);
        // The header arrows page the calendar one month back or forward with animation, and
        // onMonthChange then rewrites the header text.
        tv_month_day.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                calendarView.scrollToPre(true);
            }
        });
        tv_month_day.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                calendarView.scrollToNext(true);
            }
        });

    }
//设置跑马灯内容并开始滚动
    public void initMarqueeView(String msg) {
        // The marquee gets a one-item list, so it keeps showing the single message passed in.
        List<String> datasDatas = new ArrayList<>();
        SimpleMF<String> marqueeFactory = new SimpleMF<>(getActivity());
        datasDatas.add(msg);
        marqueeFactory.setData(datasDatas);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        simpleMarqueeView.startFlipping();
        // The login check runs at click time, so a user who logs in after the view was created
        // goes to the penalty screen.
        simpleMarqueeView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
                if (LitePal.findFirst(LiteUser.class) != null) {
                    MyUtils.startActivity(Activity_Penalty.class, getActivity());
                } else {
                    MyUtils.startActivity(Activity_Login.class, getActivity());
                }
            }
        });
    }
    //rececyview的初始
    private void initRecyclerView() {
        // This horizontal list holds the feature chips; the car results use the vertical
        // recyclerview set up in initView.
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewScreening.setLayoutManager(ms);
        // The first item skips the load animation.
        adapter_zxList = new Adapter_ZXList(R.layout.item_zxlist);
        adapter_zxList.setNotDoAnimationCount(1);
        adapter_zxList.openLoadAnimation();
        recyclerviewScreening.setAdapter(adapter_zxList);
        adapter_zxList.setOnItemChildClickListener(this);
        // Chip data is loaded right after the adapter is attached.
        initialSxData();
    }
    /**
     * Each chip map carries its label under "string", an id under either "platServeId" or
     * "carSpeedBoxId", and "btnStart" starting at "0"; the three platform-service chips get ids
     * "1", "0" and "2" in that order.
     */
    private void initialSxData() {
        String[] str = {"精选优车", "立即确认", "支持送取"};
        String[] strId = {"1", "0", "2"};
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("string", str[i]);
            map.put("platServeId", strId[i]);
            map.put("btnStart", "0");
            list.add(map);
        }
        // The automatic-gearbox chip is appended last, so the list ends up with four chips.
        Map<String, String> map = new HashMap<>();
        map.put("string", "自动挡");
        map.put("carSpeedBoxId", "1");
        map.put("btnStart", "0");
        list.add(map);
        adapter_zxList.setNewData(list);
    }
    private void initFilterDropDownView() {
        // The three titles are the tabs of the drop-down menu, and DropMenuAdapter reports picks
        // back through onFilterDone on this fragment.
        String[] titleList = {"综合排序", "区域", "租金"};
        dropDownMenu.setMenuAdapter(new DropMenuAdapter(getActivity(), titleList, this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Both drawer methods act on the activity's drawer_layout found in initView, at its end edge.
     */
    public void closeMenu() {
        drawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * initView locks this drawer closed on the right, which can stop it from opening here.
     */
    public void openMenu() {
        drawerLayout.openDrawer(Gravity.END);
    }

    private void initView() {
        // These views belong to the host activity, not to parentView, so getActivity() must
        // already have its layout set.
        navView = getActivity().findViewById(R.id.nav_view);
        drawerLayout = getActivity().findViewById(R.id.drawer_layout);
        imgXiaoxi = getActivity().findViewById(R.id.img_xiaoxi);
        MyUtils.end(imgXiaoxi);
        // Locking the right drawer closed stops it from being swiped open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        swipeLoadDataLayout.setOnRefreshListener(this);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        swipeLoadDataLayout.setOnReloadListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter_carEnterPriceList = new Adapter_CarEnterPriceList1(R.layout.item_carenter1, getActivity());
        adapter_carEnterPriceList.setNotDoAnimationCount(1);
        adapter_carEnterPriceList.openLoadAnimation();
        // Load-more is tied to recyclerview, and onLoadMoreRequested advances pageNo before
        // fetching.
        adapter_carEnterPriceList.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setAdapter(adapter_carEnterPriceList);
        adapter_carEnterPriceList.setOnItemChildClickListener(this);
        screeningDate.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                  // filterFModel arrives only with the tag 20104 response, so until then a tap
                  // shows an error toast instead of opening a dialog that would read a null model.
                  if(filterFModel ==null){
                      T.showShort(getActivity(),"系统错误请重试！");
                      return;
                  }
                dialogDate();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView when the view goes away.
        unbinder.unbind();
    }

    @Override
    public void onReload(View v, int status) {
        // Reload re-reads the stored user, so logging in elsewhere is picked up here.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            MyUtils.start(linearShaixuan);
            MyUtils.start(fab);
            pageNo = 1;
            queryCarEnterPriceList(pageNo);
        } else {
            MyUtils.end(linearShaixuan);
            MyUtils.end(fab);
            // Without a user, the layout gets status 13 and the login screen opens with a slide-up
            // transition.
            swipeLoadDataLayout.setStatus(13);
            MyUtils.startActivity(Activity_Login.class, getActivity());
            getActivity().overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        // liteUser is cached, not re-read, so a user stored after the last onCreateView, onReload
        // or onResume is not seen here.
        if (liteUser == null) {
            swipeLoadDataLayout.setStatus(13);
            return;
        }
        getUserInfo();
        swipeLoadDataLayout.setStatus(10);
        queryCarEnterPriceList(pageNo);
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNo is advanced before the request so that getData, which checks pageNo, appends this
        // page instead of replacing the list.
        pageNo = pageNo + 1;
        queryCarEnterPriceList(pageNo);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child click in either adapter clears the side-filter string and its count badge,
        // even when no car is opened.
        queryFilterString="";
        textScreening.getRightTextView().setBackgroundDrawable(null);
        textScreening.setRightString("");
        if (view.getId() == R.id.linear_click_carEnter) {
            // Only the car adapter's item with this id opens a detail screen, and its data list is
            // read as car beans.
            carEnterpriseVosBeanList = adapter.getData();
            CarFuelOilListBen.ReturnContentBean.CarFuelOilVosBean saDataBean = carEnterpriseVosBeanList.get(position);
            Bundle mBundle = new Bundle();
            mBundle.putString("carId", saDataBean.getCarId() + "");
            mBundle.putString("title", saDataBean.getCarBrand());
            // The pick-up and return names and coordinates passed to the detail screen are the
            // fixed field values, not taken from the car.
            mBundle.putString("carPickLocation", carPickLocation);
            mBundle.putString("carReturnLocation", carReturnLocation);
            mBundle.putString("openLng", openLng);
            mBundle.putString("openLat", openLat);
            mBundle.putString("closeLng", closeLng);
            mBundle.putString("closeLat", closeLat);
            MyUtils.startActivityForResult(getActivity(), Activity_CarEnterPriceDetail1.class, mBundle);
        }
    }


    /**
     * ButterKnife routes both clicks here.
     */
    @OnClick(value = {R.id.fab, R.id.text_screening})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab:
                MyUtils.startActivity(Acyivity_ZxManage.class, getActivity());
                break;
         case R.id.text_screening:{
             // Like the date dialog, the side filter needs the tag 20104 model and does nothing
             // until it has arrived.
             if(filterFModel ==null ){
                 return;
             }
             filterPopupView();
         }
        }
    }
    private FilterDrawerPopupView filterDrawerPopupView;
    private void filterPopupView() {
        // A new popup is built on each open with the current model, the shared selection list and
        // this fragment as the callback for onItemFilterDrawerClick.
        filterDrawerPopupView = new FilterDrawerPopupView(getContext(),filterFModel, filterConvertBeanList,this);
        new XPopup.Builder(getContext())
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(false)
                .asCustom(filterDrawerPopupView)
                .show();

    }

    /**
     * Sent as "condition" with every list query and never changed in this class.
     */
    String condition = "";
    /**
     * Page counter shared by every list request and by getData: 1 means replace the list, anything
     * higher means append.
     */
    int pageNo = 1;
    /**
     * Filter options and date limits from the tag 20104 response; null until then, and the date
     * dialog and side filter both check for that.
     */
    public FilterDataModel.ReturnContentBean filterFModel=null;
    /**
     * Fixed location names and coordinates passed to the car detail screen.
     */
    String carPickLocation = "紫园小区";
    String carReturnLocation = "紫园小区";
    String openLng = "115.53669501093724";
    String openLat = "38.88037509266322";
    String closeLng = "115.53669501093724";
    String closeLat = "38.88037509266322";
    String sortCondition = "";
    /**
     * Starts at "0" and is then overwritten by onFilterDone.
     */
    String areaCondition = "0";
    String rentCondition = "";
    /**
     * Comma-joined ids from the side filter, sent with each list query; emptied by clear(), by any
     * list item child click, and before each rebuild.
     */
    public  String queryFilterString = "";
    /**
     * "year-month-day hour:minute" strings from the date dialog, left empty when no range is
     * chosen.
     */
    public  String startTime="";
    public  String endTime="";
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        ALog.i("sortCondition====" + FilterUrl.instance().sortCondition + "=====areaCondition===="
                + FilterUrl.instance().areaCondition + "=====rentCondition=====" + FilterUrl.instance().rentCondition);
        // The values come from the shared FilterUrl instance that the drop-down adapter fills, not
        // from the method's arguments.
        sortCondition = FilterUrl.instance().sortCondition;
        areaCondition = FilterUrl.instance().areaCondition;
        // The "不限" rent choice is sent as "5000"; any other choice is sent as it is.
        if (FilterUrl.instance().rentCondition.equals("不限")) {
            rentCondition = "5000";
        } else {
            rentCondition = FilterUrl.instance().rentCondition;
        }
        // For position 3 the tab indicator text is left as it was.
        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        dropDownMenu.close();
        // A filter change always restarts at page 1 so the response replaces the list.
        pageNo = 1;
        queryCarEnterPriceList(pageNo);
    }

    private void getSearchCarInfoData() {
        // Sends the tag 20104 request for the filter model; with NETCHANGE at -1 it shows the
        // network error and sets status 14 instead.
        if (NETCHANGE == -1) {
            T.showNormalToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        Map<String, String> wpara = new HashMap<>();
        // Reads liteUser with no null check, so it must be called only after a stored user has
        // been cached.
        wpara.put("skey", liteUser.getSkey());
        presenterI.setData(20104, ModelImpl.Method_POST, YYUrl.SEARCHCARINFODATA, wpara);
    }

    private void queryCarEnterPriceList(int number) {
        // Builds and sends the tag 20043 car-list query from every shared filter field; the
        // request needs a cached liteUser.
        if (NETCHANGE == -1) {
            T.showNormalToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        Map<String, String> para = new HashMap<>();
        para.put("skey", liteUser.getSkey());
        para.put("pageNo", number + "");
        // Pages hold 12 cars, so a later page shows up as another 12 rows appended in getData.
        para.put("pageSize", "12");
        para.put("lng", MyApplication.lon + "");
        para.put("lat", MyApplication.lat + "");
        para.put("sortCondition", sortCondition);
        para.put("areaCondition", areaCondition);
        para.put("rentCondition", rentCondition);
        para.put("condition", condition);
        para.put("queryFilterString", queryFilterString);
        para.put("startTime",startTime);
        para.put("endTime",endTime);
        ALog.i("para=====" + para.toString());
        // The result arrives in getData under tag 20043.
        presenterI.setData(20043, ModelImpl.Method_POST, YYUrl.CARENTERPRICELIST, para);
    }

    private void getUserInfo() {
        // Unlike the other two requests, a network failure here only shows a toast and leaves the
        // layout status unchanged.
        if (NETCHANGE == -1) {
            T.showNormalToast("网络异常", getActivity());
            return;
        }
        Map<String, String> wxparams = new HashMap<>();
        wxparams.put("skey", liteUser.getSkey());
        wxparams.put("lng", MyApplication.lon + "");
        wxparams.put("lat", MyApplication.lat + "");
        // The answer, tag 10009, decides whether the violation marquee is shown.
        presenterI.setData(10009, ModelImpl.Method_POST, YYUrl.GETUSERINFO, wxparams);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 10009:
                ////违章查询、 未处理事故
                UserModel userModel = JsonUtils.getArrJson(data, UserModel.class);
                // Each case parses the JSON into its own model; errno 0 means success.
                if (userModel.errno == 0) {
                    ///判断时候显示总的违章欠费，有事故或者违章都显示
                    if (userModel.returnContent.user.isHaveViolation > 0) {
                        MyUtils.start(relativeSimpleMarquee);
                    } else {
                        MyUtils.end(relativeSimpleMarquee);
                    }
                }
                break;
            case 20043: //精选车列表
                CarFuelOilListBen carFuelOilListBen = JsonUtils.getArrJson(data, CarFuelOilListBen.class);
                if (carFuelOilListBen.errno == 0) {
                    // Keeps only this page's beans; the adapter holds the full list.
                    carEnterpriseVosBeanList = carFuelOilListBen.getReturnContent().getReturnListVos();
                    swipeLoadDataLayout.setStatus(11);
                    if (carFuelOilListBen.getReturnContent().getReturnListVos().size() > 0) {
                        // With pageNo above 1 the rows are appended and load-more is marked
                        // complete; on page 1 they replace the list.
                        if (pageNo != 1) {
                            adapter_carEnterPriceList.addData(carFuelOilListBen.getReturnContent().getReturnListVos());
                            adapter_carEnterPriceList.loadMoreComplete();
                        } else {
                            adapter_carEnterPriceList.setNewData(carFuelOilListBen.getReturnContent().getReturnListVos());
                        }
                    } else {
                        // An empty page 1 gets status 12; an empty later page gets status 11, and
                        // in both cases load-more is ended so no further page is requested.
                        if (pageNo == 1) {//第一次
                            swipeLoadDataLayout.setStatus(12);
                        } else {
                            swipeLoadDataLayout.setStatus(11);
                        }
                        adapter_carEnterPriceList.loadMoreEnd();
                    }
                } else {
                    // A non-zero errno sets status 13 and shows the server's error text.
                    swipeLoadDataLayout.setStatus(13);
                    T.showNormalToast(carFuelOilListBen.error, getActivity());
                }
                break;
            case  20104: //筛选数据
                FilterDataModel filterDataModel =JsonUtils.getArrJson(data, FilterDataModel.class);
                // On an error the method returns with filterFModel unchanged, so the date and
                // filter buttons keep refusing to open.
                if (filterDataModel.errno!= 0) {
                    T.showShort(getActivity(), filterDataModel.error);
                    return;
                }
                // From here on, dialogDate and filterPopupView can run.
                filterFModel=filterDataModel.getReturnContent();
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Every failed request, whatever its tag, sets the list layout to status 13.
        swipeLoadDataLayout.setStatus(13);
    }

    @Override
    public void setupCloseMean() {
        // Called back to close the activity's end drawer.
        closeMenu();
    }

    @Override
    public void onResume() {
        // Each resume re-reads the stored user and, if one exists, fires the user-info,
        // filter-model and page-1 list requests.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            MyUtils.start(linearShaixuan);
            swipeLoadDataLayout.setStatus(10);
            getUserInfo();
            // The filter model is fetched again on every resume, so filterFModel is refreshed each
            // time the fragment comes back.
            getSearchCarInfoData();
            // The list is reloaded from page 1, so the response replaces it.
            pageNo = 1;
            queryCarEnterPriceList(pageNo);
        } else {
            MyUtils.end(fab);
            MyUtils.end(linearShaixuan);
            swipeLoadDataLayout.setErrorText("请登录");
            swipeLoadDataLayout.setStatus(13);
        }
        // The superclass onResume runs after these requests are sent.
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared FilterUrl state that onFilterDone reads.
        FilterUrl.instance().clear();
    }


/**********************************************筛选***************************************************************************************/

    public List<FilterDataModel.ReturnContentBean.FilterDataBean.FilterConvertBean> filterConvertBeanList=new ArrayList<>();
    @Override
    public void onItemFilterDrawerClick(List<FilterDataModel.ReturnContentBean.FilterDataBean.FilterConvertBean> filterConvertBeanList) {
        ALog.i("选中得数据======"+filterConvertBeanList.toString());
        // The string is rebuilt from scratch on each callback, so unchecking everything yields an
        // empty filter.
        queryFilterString = "";
        if(filterConvertBeanList.size()==0){
            textScreening.getRightTextView().setBackgroundDrawable(null);
            textScreening.setRightString("");
        }else {
            textScreening.getRightTextView().setBackgroundResource(R.drawable.shape_cycle_brand);
            textScreening.setRightString(String.valueOf(filterConvertBeanList.size()));
            // Ids are joined with a trailing comma that the next line strips; ids 4 and 9 give
            // "4,9," and then "4,9". The badge shows the count, here 2.
            for (FilterDataModel.ReturnContentBean.FilterDataBean.FilterConvertBean filterConvertBean : filterConvertBeanList) {
                queryFilterString =queryFilterString+filterConvertBean.getConvertMasterId()+",";
            }
            queryFilterString =queryFilterString.substring(0, queryFilterString.length() - 1);
        }
        ALog.i("queryFilterString======"+ queryFilterString);
        pageNo = 1;
        queryCarEnterPriceList(pageNo);
    }


    //重置
    private  void clear(){
            // Puts both labels back to their placeholders and "00:00", clears the calendar
            // selection and returns it to today; startTime and endTime are left as they are until
            // superSubmin is pressed.
            startDateText.setCenterString("开始日期");
            endDateText.setCenterString("结束日期");
            startDateText.setCenterBottomString("00:00");
            endDateText.setCenterBottomString("00:00");
            startDateText.setCenterTextColor(getResources().getColor(R.color.black));
            endDateText.setCenterTextColor(getResources().getColor(R.color.black));
            // After this, getSelectCalendarRange is empty, so a later superSubmin press clears the
            // time filters.
            calendarView.clearSelectRange();
            calendarView.scrollToCurrent(true);
            // Also clears the side-filter string and its badge, so a reset affects more than the
            // dates.
            queryFilterString = "";
            textScreening.getRightTextView().setBackgroundDrawable(null);
            textScreening.setRightString("");
    }
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }
    /**
     * 日期范围选择溢出监听
     *
     * @param isOutOfMinRange 日期是否小于最小区间
     */
    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        // Reached when a pick would go past the 1 to 20 day limit set in initCalendarView.
        T.showShort(getActivity(), "超过最大选择天数");
    }
    /**
     * Starts with no value and is set by onCalendarRangeSelect before any time dialog opens, so
     * the confirm button in initTimeDialogView reads a set value.
     */
    public ObservableField<Boolean> isEnd=new ObservableField<>();
    /**
     * Defaults used for the time label until a wheel's item-selected callback replaces them.
     */
    public ObservableField<String> selectHour=new ObservableField<>("00");
    public ObservableField<String> selectMinute=new ObservableField<>("59");
    /**
     * 选择日期范围监听
     * @param isEnd        是否为结束日期
     */
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // Saved here so the time dialog's confirm knows which label to update.
        this.isEnd.set(isEnd);
        if (!isEnd) {
            setStartDate(calendar);
        } else {
            serEndDate(calendar);
        }
    }
    private void setStartDate(Calendar calendar){
        // The label shows month, day and weekday, for example "3月7日 周六" when getWeek returns 6.
        startDateText.setCenterString(calendar.getMonth()+"月"+calendar.getDay()+"日 "+WEEK[calendar.getWeek()]);
        startDateText.setCenterTextColor(getResources().getColor(R.color.setting2_color));
        endDateText.setCenterTextColor(getResources().getColor(R.color.black));
        endDateText.setCenterString("结束日期");
        // Completing the dialog is blocked until an end date is chosen, since serEndDate turns it
        // back on.
        superSubmin.setEnabled(false);
       // A time is asked for right after the date, for each endpoint.
       selectTimeDialog();
    }

   @SuppressLint("NewApi")
   private  void  serEndDate(Calendar calendar){
       // Returns early when the calendar reports no range, leaving the labels and button as they
       // were.
       List<Calendar> calendars = calendarView.getSelectCalendarRange();
       if(calendars==null||calendars.size()==0){
           return;
       }
       endDateText.setCenterString(calendar.getMonth()+"月"+calendar.getDay()+"日 "+WEEK[calendar.getWeek()]);
       endDateText.setCenterTextColor(getResources().getColor(R.color.setting2_color));
       // A full range now exists, so the dialog can be completed.
       superSubmin.setEnabled(true);
       selectTimeDialog();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_current:
                clear();
                break;
            case R.id.iv_back:
                // The back arrow closes the dialog without touching startTime, endTime or the
                // list.
                customDialog.doDismiss();
                break;
            case R.id.superSubmin:
                customDialog.doDismiss();
                // The query is built from the calendar's current range, not from the text on the
                // dialog labels.
                List<Calendar> calendars = calendarView.getSelectCalendarRange();
                // With no range selected, both time filters are sent empty and the list is queried
                // again from page 1.
                if(calendars ==null||calendars .size()==0){
                    startTime="";
                    endTime="";
                    screeningDate.setCenterString("开始日期");
                    screeningDate.setCenterBottomString("结束日期");
                    pageNo = 1;
                    queryCarEnterPriceList(pageNo);
                    return;
                }
                 // The outer screening label shows the first day above and the last day below, and
                 // the next lines read those strings back to build the times.
                 screeningDate.setCenterString(calendars .get(0).getYear() + "-"
                        + calendars .get(0).getMonth() + "-"
                        + calendars .get(0).getDay());
                screeningDate.setCenterBottomString
                        (calendars .get(calendars .size() - 1).getYear() + "-"
                                + calendars .get(calendars .size() - 1).getMonth() + "-"
                                + calendars .get(calendars .size() - 1).getDay()
                        );
                 // Each time joins the date from the screening label with the time under the
                 // dialog's start or end label, for example "-3-7" with "9:30" gives a value
                 // ending "-3-7 9:30".
                 startTime=screeningDate.getCenterString()+" "+startDateText.getCenterBottomString();
                endTime=screeningDate.getCenterBottomString()+" "+endDateText.getCenterBottomString();
                pageNo = 1;
                queryCarEnterPriceList(pageNo);
                break;
        }
    }
    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the header in step with swipes as well as arrow taps, shown as year followed by 年
        // and month followed by 月.
        tv_month_day.setCenterString(year+"年"+month+"月");
    }
}
