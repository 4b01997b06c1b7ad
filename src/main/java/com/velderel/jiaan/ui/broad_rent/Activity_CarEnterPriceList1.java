/*
 * Shows a paged list of car-rental offers and lets the user narrow it with a drop-down filter
 * menu, a tag screen, pick-up and return address pickers and a tenancy picker. onCreate binds the
 * views, loads the stored LiteUser, sets up the list, the app-bar listener and the animations,
 * then asks for page 1. Every request goes through queryCarEnterPriceList, which sends the current
 * filter fields and pageNo to the presenter under tag 200043. The reply comes back in getData,
 * which replaces the list on page 1 and appends on later pages. Every new query first resets
 * pageNo to 1, and only load-more moves it forward.
 */
package com.velderel.jiaan.ui.broad_rent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.amap.api.services.core.PoiItem;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_CarEnterPriceList1;
import com.velderel.jiaan.adapter.DropMenuAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.CarFuelOilListBen;
import com.velderel.jiaan.model.FilterUrl;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_rent.orderService.car_site.Activity_RturnCar;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Acts as its own listener for network changes, paging, pull-to-refresh, reload and filter
 * results, so all of them share pageNo and the filter fields below.
 */
@SuppressWarnings("ALL")
public class Activity_CarEnterPriceList1 extends BaseActivity implements ViewI
        , BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener
        , SwipeRefreshLayout.OnRefreshListener, OnFilterDoneListener, SwipeLoadDataLayout.OnReloadListener {
    /**
     * Set to this in onCreate and passed wherever a listener or context is needed.
     */
    public Activity_CarEnterPriceList1 instance = null;
    @BindView(R.id.carenter1_text)
    TextView carenter1Text;
    @BindView(R.id.swp)
    SwipeLoadDataLayout swipeLoadDataLayout;
    //取车
    @BindView(R.id.carenterList_address)
    TextView carenterListAddress;
    @BindView(R.id.catenter_xian)
    View catenterXian;
    //还车
    @BindView(R.id.carenterList_hcAddres)
    TextView carenterListHcAddres;
    @BindView(R.id.carenterList_tenancy)
    TextView carenterListTenancy;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_arrow)
    LinearLayout ivArrow;
    @BindView(R.id.text_carenter_title)
    TextView textCarenterTitle;
    @BindView(R.id.carenterList_hideAnim)
    LinearLayout carenterListHideAnim;
    private AnimationSet mShowSet;
    private AnimationSet mHideSet;
    private Adapter_CarEnterPriceList1 adapter_carEnterPriceList;
    private List<String> images = new ArrayList<>();
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the last value given to onNetChange. While it is -1, queryCarEnterPriceList shows a
     * warning and sends nothing.
     */
    public int NETCHANGE = 0;
    @BindView(R.id.mFilterContentView)
    RelativeLayout mFilterContentView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    private PresenterI presenterI;
    /**
     * Starts as EXPANDED, so the expanded-state styling is not applied again until the bar has
     * left offset 0 once.
     */
    CollapsingToolbarLayoutState mLayoutState = CollapsingToolbarLayoutState.EXPANDED;
    String condition = "";
    /**
     * Page number sent with each request. getData reads it to decide between replacing and
     * appending, so it must be set before the request goes out.
     */
    int pageNo = 1;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Holds only the items of the most recent reply, not the whole list shown.
     */
    List<CarFuelOilListBen.ReturnContentBean.CarFuelOilVosBean> carEnterpriseVosBeanList;
    /**
     * sortCondition and rentCondition start empty and areaCondition starts at "0". They are sent
     * as they are until onFilterDone overwrites them.
     */
    String carPickLocation = "紫园小区", carReturnLocation = "紫园小区", openLng = "115.53669501093724", openLat = "38.88037509266322",
            closeLng = "115.53669501093724", closeLat = "38.88037509266322", sortCondition = "",
            areaCondition = "0", rentCondition = "";
    private LiteUser liteUser;
    //判断网络
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Values 1 and 0 are only recorded. -1 is also recorded, and the layout is moved to status
        // 14 with a network warning. Any other value leaves NETCHANGE unchanged.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            swipeLoadDataLayout.setStatus(14);
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The presenter, liteUser and the list views must exist before
        // queryCarEnterPriceList runs, because that method sets layout statuses and calls the
        // presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carenter_listview2);
        //注入view
        ButterKnife.bind(this);
        instance = this;
        //注入p
        presenterI = new PresenterImpl(instance);
        // When no LiteUser row is stored, liteUser stays null and the first request ends at status
        // 13.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        //初始化view
        initView();
        //初始化data
        initData();
        //去请求
        queryCarEnterPriceList(pageNo);
        //初始化筛选框
        initFilterDropDownView();
    }

    /**
     * 初始化筛选框
     */
    private void initFilterDropDownView() {
        // Three tab titles. The DropMenuAdapter gets this activity as its listener, so a choice in
        // any tab ends in onFilterDone.
        String[] titleList = {"综合排序", "区域", "租金"};
        dropDownMenu.setMenuAdapter(new DropMenuAdapter(this, titleList, this));
    }

    /**
     * 初始化data
     */
    private void initData() {
        // Registers the app-bar offset listener and builds both animation sets once, before any
        // scrolling can happen.
        collapsingListener();
        showAnim();
        hideAnim();
    }

    /**
     * The refresh and reload callbacks are wired to this activity. The adapter's load-more is tied
     * to the RecyclerView, which calls onLoadMoreRequested.
     */
    private void initView() {
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setOnReloadListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter_carEnterPriceList = new Adapter_CarEnterPriceList1(R.layout.item_carenter1, instance);
        adapter_carEnterPriceList.setEnableLoadMore(true);
        adapter_carEnterPriceList.setNotDoAnimationCount(1);
        adapter_carEnterPriceList.openLoadAnimation();
        adapter_carEnterPriceList.setOnLoadMoreListener(instance, recyclerview);
        recyclerview.setAdapter(adapter_carEnterPriceList);
        // Nested scrolling is turned off because the list scrolls inside the NestedScrollView
        // rather than on its own.
        recyclerview.setNestedScrollingEnabled(false);
        adapter_carEnterPriceList.setOnItemChildClickListener(instance);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断到底的时候就加载到底动画
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The bottom is reached when scrollY equals the child's height minus the
                    // viewport height. For example, a 3000 px child in an 1800 px view is at the
                    // bottom when scrollY is 1200, and there the load-more footer is marked
                    // complete.
                    adapter_carEnterPriceList.loadMoreComplete();
                }
            }
        });
    }

    @SuppressLint("ResourceType")
    @OnClick({R.id.iv_arrow, R.id.ll_title, R.id.text_screening, R.id.carenterList_address, R.id.carenterList_tenancy, R.id.carenterList_hcAddres, R.id.carenterList_hideAnim})
    public void onViewClicked(View view) {
        // Each picker is opened for a result with its own request code, and onActivityResult sorts
        // the replies by that code. Both title areas simply close the screen.
        switch (view.getId()) {
            case R.id.ll_title:
            case R.id.iv_arrow:
                finish();
                break;
            case R.id.text_screening:
                // The tag screen uses tagCode (1003). Its reply overwrites all eight tag filter
                // fields and reloads page 1.
                Intent intent3 = new Intent(this, Activity_Tag.class);
                startActivityForResult(intent3, tagCode);
                overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.carenterList_address:
                // The pick-up address picker is started with dateCode (1002), which
                // onActivityResult handles as the pick-up address.
                Intent intent1 = new Intent(this, Activity_RturnCar.class);
                intent1.putExtra("key", "carenter");
                startActivityForResult(intent1, dateCode);
                overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.carenterList_hcAddres:
                // The return address uses the same picker and the same "key" extra. Only the
                // request code (1004) tells the two replies apart.
                Intent intent2 = new Intent(this, Activity_RturnCar.class);
                intent2.putExtra("key", "carenter");
                startActivityForResult(intent2, code);
                overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.carenterList_tenancy:
                // The tenancy calendar uses requestCode (1001). Its "data" string is copied
                // straight into the tenancy label.
                Intent intent = new Intent(this, CalendarActivity.class);
                intent.putExtra("key", "list");
                startActivityForResult(intent, requestCode);
                overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.carenterList_hideAnim:
                // Expands the app bar and shows the full address block again. The offset listener
                // then sees offset 0 and restores the expanded styling.
                appBar.setExpanded(true);
                llTitle.setVisibility(GONE);
                ivArrow.setVisibility(VISIBLE);
                llContent.setVisibility(VISIBLE);
                llTitle.setVisibility(GONE);
                break;
        }
    }

    /**
     * These request codes are matched in onActivityResult by their literal values (1001 to 1004), so
     * a change here needs the matching case changed too.
     */
    private int requestCode = 1001;
    private int dateCode = 1002;
    private int tagCode = 1003;
    private int code = 1004;

    /**
     * Tag filter fields sent with every request. carAge and isRestrict default to "-1" and the
     * rest to empty until the tag screen returns values.
     */
    public String platServe = "";
    public String carType = "";
    public String carSpeedBox = "";
    public String carAge = "-1";
    public String isRestrict = "-1";
    public String carSeatNum = "";
    public String carDisplace = "";
    public String carConfig = "";
    List<Map<String, String>> list = new ArrayList<>();
    Map<String, String> map = new HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ALog.i("requestCode======" + requestCode + "====resultCode====" + resultCode);
        // A null result or resultCode 0 is ignored. The tenancy (1001), pick-up address (1002),
        // tag filter (1003) and return address (1004) results are used here.
        if (data != null && resultCode != 0) {
            switch (requestCode) {
                case 1001:
                    ALog.i("租期=======" + data.getStringExtra("data"));
                    carenterListTenancy.setText(data.getStringExtra("data"));
                    break;
                case 1002:
                    carenterListAddress.setText(((PoiItem) data.getParcelableExtra("data")).getTitle());
                    break;
                case 1004:
                    carenterListHcAddres.setText(((PoiItem) data.getParcelableExtra("data")).getTitle());
                    break;
                case 1003:
                    // Every one of these fields is replaced, even when the tag screen leaves an
                    // extra unset.
                    platServe = data.getStringExtra("platServe");
                    carType = data.getStringExtra("carType");
                    carSpeedBox = data.getStringExtra("carSpeedBox");
                    carAge = data.getStringExtra("carAge");
                    isRestrict = data.getStringExtra("isRestrict");
                    carSeatNum = data.getStringExtra("carSeatNum");
                    carDisplace = data.getStringExtra("carDisplace");
                    carConfig = data.getStringExtra("carConfig");
                    // Resets to page 1 so getData replaces the list with the newly filtered
                    // results instead of appending them.
                    pageNo = 1;
                    queryCarEnterPriceList(pageNo);
                    break;
            }
        }
    }

    @Override
    public void onReload(View v, int status) {
        // A reload, like a refresh or a new filter, always starts again from page 1.
        pageNo = 1;
        queryCarEnterPriceList(pageNo);
    }

    @SuppressLint("ResourceAsColor")
    private void queryCarEnterPriceList(int number) {
        // The network check comes first, so an offline state shows status 14 even when no user is
        // stored.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        // onCreate only assigns liteUser when a stored LiteUser row exists, so without one no
        // list request is sent.
        if (liteUser == null) {
            swipeLoadDataLayout.setStatus(13);
            return;
        }
        // All filter values go into the request on every page, so pages after the first keep the
        // same filters.
        Map<String, String> weixipara = new HashMap<>();
        weixipara.put("skey", liteUser.getSkey());
        weixipara.put("pageNo", number + "");
        // Pages are 12 items each. For example, pageNo 3 asks for items 25 to 36.
        weixipara.put("pageSize", 12 + "");
        weixipara.put("lng", MyApplication.lon + "");
        weixipara.put("lat", MyApplication.lat + "");
        weixipara.put("platServe", platServe);
        weixipara.put("carType", carType);
        weixipara.put("carSpeedBox", carSpeedBox);
        weixipara.put("carAge", carAge);
        weixipara.put("isRestrict", isRestrict);
        weixipara.put("carSeatNum", carSeatNum);
        weixipara.put("carDisplace", carDisplace);
        weixipara.put("carConfig", carConfig);
        weixipara.put("sortCondition", sortCondition);
        weixipara.put("areaCondition", areaCondition);
        weixipara.put("rentCondition", rentCondition);
        weixipara.put("condition", condition);
        // Sends the request through the presenter. The reply or error comes back to getData or
        // getError with the same tag, 200043.
        presenterI.setData(200043, ModelImpl.Method_POST, YYUrl.CARENTERPRICELISTTEST, weixipara);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // Only tag 200043 is handled. Replies with other tags are logged and dropped.
        if (tag == 200043) {
            CarFuelOilListBen carFuelOilListBen = JsonUtils.getArrJson(data, CarFuelOilListBen.class);
            // A nonzero errno closes the screen instead of showing an error state.
            if (carFuelOilListBen.errno == 0) {
                carEnterpriseVosBeanList = carFuelOilListBen.getReturnContent().getCarFuelOilVos();
                if (carFuelOilListBen.getReturnContent().getCarFuelOilVos().size() > 0) {
                    // Any page above 1 is appended, so load-more keeps the items already shown.
                    // Page 1 sets status 11 and replaces the whole list.
                    if (pageNo != 1) {
                        adapter_carEnterPriceList.addData(carFuelOilListBen.getReturnContent().getCarFuelOilVos());
                    } else {
                        swipeLoadDataLayout.setStatus(11);
                        adapter_carEnterPriceList.setNewData(carFuelOilListBen.getReturnContent().getCarFuelOilVos());
                    }
                } else {
                    // An empty first page sets status 12. An empty later page sets status 11 and
                    // marks load-more as ended, so the adapter stops asking for pages. For
                    // example, if page 3 comes back empty after two full pages, 24 items stay on
                    // screen and paging ends.
                    if (pageNo == 1) {
                        swipeLoadDataLayout.setStatus(12);
                    } else {
                        swipeLoadDataLayout.setStatus(11);
                        adapter_carEnterPriceList.loadMoreComplete();
                        adapter_carEnterPriceList.loadMoreEnd();
                    }
                }
            } else {
                // Only the 200043 reply reaches this path, so a failed list request ends the
                // screen.
                finish();
            }
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Every request error sets status 13, the same status used when no user is stored. The
        // reload callback can then start again from page 1.
        swipeLoadDataLayout.setStatus(13);
    }

    //加载
    @Override
    public void onLoadMoreRequested() {
        // pageNo is advanced before the delay, so the delayed query asks for the next page. For
        // example, going from page 1 to page 2 sends pageNo 2 after 800 ms.
        pageNo = pageNo + 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                queryCarEnterPriceList(pageNo);
            }
        }, 800);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {
        // The page is reset at once, but the request waits 1000 ms. If load-more fires in that
        // time, it moves pageNo on from 1.
        pageNo = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                queryCarEnterPriceList(pageNo);
            }
        }, 1000);
    }

    //筛选回调
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        //筛选回调成功
        ALog.i("sortCondition====" + FilterUrl.instance().sortCondition + "=====areaCondition====" + FilterUrl.instance().areaCondition + "=====rentCondition=====" + FilterUrl.instance().rentCondition);
        //获取筛选内容
        sortCondition = FilterUrl.instance().sortCondition;
        // The values come from the shared FilterUrl instance, not from this method's arguments.
        areaCondition = FilterUrl.instance().areaCondition;
        // When the rent choice equals the literal checked here, "5000" is sent as rentCondition.
        // Any other choice is passed through unchanged.
        if (FilterUrl.instance().rentCondition.equals("不限")) {
            rentCondition = "5000";
        } else {
            rentCondition = FilterUrl.instance().rentCondition;
        }
        // For any position other than 3, the tab's indicator text is set from FilterUrl's position
        // and positionTitle.
        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        dropDownMenu.close();
        // Filters apply from the first page, so the reply replaces the current list.
        pageNo = 1;
        queryCarEnterPriceList(pageNo);
    }

    private void collapsingListener() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded, and an absolute offset at or above the total
                // scroll range means fully collapsed. For example, with a range of 400, an offset
                // of -400 is collapsed and -150 is in between. The state check lets each branch
                // restyle only once per change.
                if (verticalOffset == 0) {
                    if (mLayoutState != CollapsingToolbarLayoutState.EXPANDED) {
                        mLayoutState = CollapsingToolbarLayoutState.EXPANDED;
                        llTitle.setVisibility(GONE);
                        ivArrow.setVisibility(VISIBLE);
                        MyUtils.start(catenterXian);
                        appBar.setBackgroundColor(getResources().getColor(R.color.color_white));
                        toolbar.setBackgroundColor(getResources().getColor(R.color.color_white));
                        carenterListAddress.setBackground(getResources().getDrawable(R.drawable.title_bg1));
                        carenterListHcAddres.setBackground(getResources().getDrawable(R.drawable.title_bg1));
                        carenterListTenancy.setBackground(getResources().getDrawable(R.drawable.title_bg1));
                        carenterListAddress.setTextColor(getResources().getColor(R.color.setting_textcolor2));
                        carenterListHcAddres.setTextColor(getResources().getColor(R.color.setting_textcolor2));
                        carenterListTenancy.setTextColor(getResources().getColor(R.color.setting_textcolor2));
                        textCarenterTitle.setTextColor(getResources().getColor(R.color.setting_textcolor2));
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // On collapse, the address block is swapped for the single title line, and
                    // carenter1Text takes the pick-up field's hint, not its text.
                    if (mLayoutState != CollapsingToolbarLayoutState.COLLAPSED) {
                        MyUtils.end(catenterXian);
                        llContent.setVisibility(GONE);
                        llTitle.setVisibility(VISIBLE);
                        ivArrow.setVisibility(GONE);
                        carenter1Text.setText(carenterListAddress.getHint());
                        mLayoutState = CollapsingToolbarLayoutState.COLLAPSED;
                        appBar.setBackgroundColor(getResources().getColor(R.color.setting_textcolor5));
                        toolbar.setBackgroundColor(getResources().getColor(R.color.setting_textcolor5));
                        carenterListAddress.setBackground(getResources().getDrawable(R.drawable.title_bg));
                        carenterListHcAddres.setBackground(getResources().getDrawable(R.drawable.title_bg));
                        carenterListTenancy.setBackground(getResources().getDrawable(R.drawable.title_bg));

                    }
                } else {
                    // Coming out of the collapsed state, the address block is shown again, since
                    // only the collapsed branch hides it.
                    if (mLayoutState != CollapsingToolbarLayoutState.INTERNEDTATE) {
                        if (mLayoutState == CollapsingToolbarLayoutState.COLLAPSED) {
                            llContent.setVisibility(VISIBLE);
                            llTitle.setVisibility(GONE);
                        }
                        mLayoutState = CollapsingToolbarLayoutState.INTERNEDTATE;
                    }
                }
            }
        });
    }

    /**
     * The states tracked by the offset listener, so each styling change runs once when the state
     * changes rather than on every offset.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,//完全展开
        COLLAPSED,//折叠
        INTERNEDTATE    //中间状态
    }

    private void showAnim() {
        // A 500 ms set that fades from transparent to opaque while stretching the width from 0 to
        // full around the view's center. Passing true makes both animations share the set's
        // interpolator.
        mShowSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        TranslateAnimation showAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        mShowSet.addAnimation(alphaAnimation);
        mShowSet.addAnimation(scaleAnimation);
        mShowSet.setDuration(500);
    }

    private void hideAnim() {
        // A 300 ms linear set that fades out while moving the view up by its own height.
        mHideSet = new AnimationSet(true);
        mHideSet.setInterpolator(new LinearInterpolator());
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        TranslateAnimation hiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        mHideSet.addAnimation(alphaAnimation);
        mHideSet.addAnimation(hiddenAction);
        mHideSet.setDuration(300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared FilterUrl instance that onFilterDone reads the sort, area and rent
        // choices from.
        FilterUrl.instance().clear();
    }
}
