/*
 * Shows nearby stations both as AMap markers and as a paged, pull-to-refresh list, and lets the
 * user pick one as the return station for an order. Three things trigger a "map" request: the map
 * finishing loading, the toggle switching away from the list, and nothing else; pull-to-refresh
 * and load-more send "list" requests. All of these go through the presenter under tag 10058, and
 * getData turns each reply into list rows and markers. Picking a row or a marker stores stationId
 * and posts a change request under tag 10053, whose success closes the screen. The page, stationId
 * and NETCHANGE fields are shared by these callbacks.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_site;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_Recommend;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.NearStation;
import com.velderel.jiaan.model.SearchStationZhanDian;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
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

public class Activity_OtherSites extends BaseActivity implements Animation.AnimationListener, ViewI, SwipeLoadDataLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener {

    /**
     * Set to this in onCreate and used as the context for toasts, the inflater and the presenter,
     * and as the listener handed to the refresh layout and adapter.
     */
    public Activity_OtherSites instance = null;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.bmapView)
    MapView baiduView;
    @BindView(R.id.linear_othersites_listView)
    LinearLayout linearOthersitesListView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;

    /**
     * Built in onCreate; getStationView inflates every marker icon with it, so markers can only be
     * made after onCreate.
     */
    private LayoutInflater inflater;

    private Adapter_Recommend adapter_recommend;
    /**
     * First user stored by LitePal, or null when none is stored; its skey is sent with every
     * request.
     */
    private LiteUser liteUser;
    /**
     * Sends requests; replies come back through getData or getError with the numeric tag that was
     * passed to setData.
     */
    private PresenterI presenterI;

    boolean isFirstLoc = true;
    /**
     * List page sent as pageNum on "list" requests. onReload sets it to 1, a map request to 0, and
     * onLoadMoreRequested increments it, so the first load-more after a refresh asks for page 2.
     * getData reads it to choose between replace and append.
     */
    private int page = 0;

    /**
     * Taken from the launching intent's "orderId" extra and left null when that extra is missing,
     * in which case list rows never send a change request.
     */
    private String orderId;
    /**
     * Id of the station last tapped in the list or on the map, kept as text; changeBackStation
     * reads it, so callers set it before calling.
     */
    private String stationId;

    /**
     * Last network state from onNetChange: 0 or 1 when connected, -1 when offline. At -1 the click
     * handler and both request methods show a warning and return without doing anything.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            //没有网络

            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    private AMap aMap;
    /**
     * Rebuilt for each station in addMarkers; only the last one stays in this field.
     */
    private MarkerOptions markerOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_othersites);
        ButterKnife.bind(this);
        // MapView needs its own lifecycle calls; this one pairs with the onResume, onPause and
        // onDestroy forwards below.
        baiduView.onCreate(savedInstanceState);
        // instance must be set before the inflater and presenter below use it.
        instance = this;
        inflater = LayoutInflater.from(instance);

        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }

        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }

        presenterI = new PresenterImpl(instance);

        initBaiduView();

        initBaiduListener();

        initView();

        // Runs after initView because it moves the camera through aMap, which initView obtains.
        initCreateStatu();

    }


    private void initBaiduListener() {

    }

    /**
     * Only shows the progress indicator.
     */
    private void initBaiduView() {
        showProgress();
    }

    private void initView() {
        MyUtils.start(linearOthersitesListView);
        txtPublic.setText("其他网点");

        if (aMap == null) {
            aMap = baiduView.getMap();
        }

        // The label set here must agree with onViewClicked, which compares it with 地图 to decide
        // which way the toggle switches.
        if (linearOthersitesListView.getVisibility() == View.VISIBLE) {
            txtSeve.setText("列表");
            MyUtils.end(bottomSheet);
        } else {
            MyUtils.start(bottomSheet);
            txtSeve.setText("地图");
        }

        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        //设置布局管理器
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        //设置刷新回调
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_recommend = new Adapter_Recommend(R.layout.item_searchwdlist, "qita");
        adapter_recommend.setNotDoAnimationCount(1);
        adapter_recommend.openLoadAnimation();
        // Ties load-more to scrolling of this RecyclerView, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter_recommend.setOnLoadMoreListener(instance, recyclerview);
        recyclerview.setAdapter(adapter_recommend);
        adapter_recommend.setOnItemChildClickListener(instance);

        // onMapLoaded sends the first map request, so no station data is fetched until the map has
        // loaded.
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
    }

    /**
     * Clears all existing overlays and markers, then adds one marker per station. The station bean
     * is stored on each marker so onMarkerClick can read it back. An empty list leaves the map
     * with no markers.
     */
    private void addMarkers(final List<SearchStationZhanDian.ReturnContentBean> benList) {
        baiduView.getOverlay().clear();
        aMap.clear();
        for (SearchStationZhanDian.ReturnContentBean bean : benList) {
            markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(getStationView(bean.carCount,
                            bean.stationType, bean.freedomMultiple, null)))
                    .position(new LatLng(bean.latitude, bean.longitude))
                    .draggable(true);
            final Marker marker = aMap.addMarker(markerOption);
            marker.setObject(bean);
        }
    }

    /**
     * Builds a marker icon. freedomMultiple 5 takes priority over stationType and hides the badge;
     * addMarkers passes a null location, so those stations get the car2 image. Otherwise type 0
     * shows the count in the main text, and types 1 to 3 show it in a badge with a type-specific
     * image. For example, type 1 with 5 cars gets zd_p and a "5" badge on simple_count_badge_s.
     * Any other type leaves the layout as inflated.
     */
    private View getStationView(int number, int stationType, double freedomMultiple, String location) {
        View view = inflater.inflate(R.layout.mapcarfrg_carlocation_icon_n, null);
        TextView tv_car_number = (TextView) view.findViewById(R.id.tv_car_number);
        ImageView iv_station_bg = (ImageView) view.findViewById(R.id.iv_station_bg);
        TextView tv_sssNum = (TextView) view.findViewById(R.id.tv_car_sss);

        // The double is compared exactly with 5, so a value such as 5.0001 falls through to the
        // stationType switch.
        if (freedomMultiple == 5) {//一口价车地图上的图标都用车图标
            MyUtils.end(tv_sssNum);
            if (TextUtils.isEmpty(location)) {
                iv_station_bg.setImageResource(R.drawable.car2);
            }
        } else {
            switch (stationType) {
                case 0://分时车地图上的图标都用车图标                    性质  0有车的 1投放点  2充电站
                    MyUtils.end(tv_sssNum);
                    tv_car_number.setText("" + number);
                    // A negative count sets the text but changes neither the color nor the image.
                    if (number == 0) {
                        tv_car_number.setTextColor(Color.parseColor("#cccccc"));
                        iv_station_bg.setImageResource(R.drawable.youche_no);
                    } else if (number > 0) {
                        tv_car_number.setTextColor(Color.parseColor("#000000"));
                        iv_station_bg.setImageResource(R.drawable.youche_check);
                    }
                    break;
                case 1:
                    MyUtils.start(tv_sssNum);
                    tv_sssNum.setText("" + number);
                    iv_station_bg.setImageResource(R.drawable.zd_p);
                    if (number == 0) {
                        tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_sss);
                        tv_sssNum.setTextColor(color(R.color.setting1_color));
                    } else {
                        tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_s);
                    }
                    break;
                case 2:// 自有充电站
                    MyUtils.start(tv_sssNum);
                    tv_sssNum.setText("" + number);
                    iv_station_bg.setImageResource(R.drawable.zdcd);
                    if (number == 0) {
                        tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_sss);
                        tv_sssNum.setTextColor(color(R.color.setting1_color));
                    } else {
                        tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_ss);
                    }
                    break;
                case 3://第三方充电站
                    MyUtils.start(tv_sssNum);
                    tv_sssNum.setText("" + number);
                    iv_station_bg.setImageResource(R.drawable.zdcdwx);
                    if (number == 0) {
                        tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_sss);
                        tv_sssNum.setTextColor(color(R.color.setting1_color));
                    }
                    break;
            }
        }
        return view;
    }

    @ColorInt
    private int color(@ColorRes int color) {
        return ContextCompat.getColor(this, color);
    }

    @OnClick({R.id.layout_public_back, R.id.txt_seve})
    public void onViewClicked(View view) {
        // While offline both buttons are blocked, including back.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.txt_seve:
                // Text 地图 switches to the list. The other branch hides the list and refreshes the
                // markers with a map request, which also resets page to 0.
                if (txtSeve.getText().equals("地图")) {
                    MyUtils.start(linearOthersitesListView);
                    txtSeve.setText("列表");
                } else {
                    MyUtils.end(linearOthersitesListView);
                    txtSeve.setText("地图");
                    requestStationData("map");
                }
                break;
        }
    }

    @Override
    public void onMapLoaded() {
        requestStationData("map");
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    public void initCreateStatu() {
        // Uses the coordinates held in MyApplication, the same ones requestStationData sends as
        // lng and lat.
        moveToMiddle(MyApplication.lat, MyApplication.lon);
    }

    private void moveToMiddle(double lat, double lon) {
        LatLng marker1 = new LatLng(lat, lon);
        // The camera is centred at once, then the zoom to level 16 is animated.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker1));
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16f));
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Posts orderId and the stationId field under tag 10053. stationId is read from the field
     * rather than passed in, so the caller must store it first.
     */
    public void changeBackStation(String orderId) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId);
        params.put("stationId", stationId + "");
        presenterI.setData(10053, ModelImpl.Method_POST, YYUrl.CHANGEBACKSTATION, params);
    }

    //附近网点车辆信息
    public void requestStationData(String key) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        // With no stored user there is no skey, so no request is sent.
        if (liteUser == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("lng", MyApplication.lon + "");
        params.put("lat", MyApplication.lat + "");
        // "list" sends mark 1 with pageNum; any other key sends mark 0 and no page, and sets page
        // back to 0 so its reply replaces the list. The response arrives in getData under tag 10058.
        if (key.equals("list")) {
            params.put("mark", "1");
            params.put("pageNum", page + "");
        } else {
            page = 0;
            params.put("mark", "0");
        }
        presenterI.setData(10058, ModelImpl.Method_POST, YYUrl.GETNEARSTATIONCARLIST, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=====" + tag + "======data======" + data);
        // Dispatches on the tag given to setData; unknown tags are ignored after logging.
        switch (tag) {
            case 10053:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // Errno 0 shows the server message and closes the screen; any other errno shows
                // the error text and leaves the screen open.
                if (baseResBean.errno == 0) {
                    T.showNormalToast(baseResBean.error, instance);
                    finish();
                } else {
                    T.showNormalToast(baseResBean.error, instance);
                }
                break;
            case 10058:

                NearStation stationCarList = JsonUtils.getArrJson(data, NearStation.class);

                List<SearchStationZhanDian.ReturnContentBean> cityBeanList = setData(stationCarList);

                // An empty page shows 没有更多数据 and ends load-more. addMarkers below still runs, so
                // an empty reply also clears every marker.
                if (stationCarList.returnContent.stationCarCountLTZERO.size() == 0) {
                    T.showNormalToast("没有更多数据", instance);
                    adapter_recommend.loadMoreEnd();
                } else {
                    // Page 1 (pull-to-refresh) and the 0 that "map" requests set replace the
                    // list. A later page appends and completes load-more.
                    if (page > 1) {
                        Log.i("lkx", "上啦加载=====" + page);
                        adapter_recommend.addData(cityBeanList);
                        adapter_recommend.loadMoreComplete();
                    } else {
                        Log.i("lkx", "下拉刷新=====" + page);
                        adapter_recommend.setNewData(cityBeanList);
                    }
                }
                // Markers come only from this reply, so after an appended page the map shows just
                // that page's stations while the list holds every page loaded.
                addMarkers(cityBeanList);
                break;
        }
    }

    /**
     * Copies each stationCarCountLTZERO entry, field by field, into the row type that the adapter
     * and the markers use. Server order is kept, and an empty source gives an empty list.
     */
    private List<SearchStationZhanDian.ReturnContentBean> setData(NearStation stationCarList) {
        List<SearchStationZhanDian.ReturnContentBean> cityBeanList = new ArrayList<>();
        for (int i = 0; i < stationCarList.returnContent.stationCarCountLTZERO.size(); i++) {
            SearchStationZhanDian.ReturnContentBean sr = new SearchStationZhanDian.ReturnContentBean();
            sr.stationType = stationCarList.returnContent.stationCarCountLTZERO.get(i).stationType;
            sr.address = stationCarList.returnContent.stationCarCountLTZERO.get(i).address;
            sr.canChangeFreedomMode = stationCarList.returnContent.stationCarCountLTZERO.get(i).canChangeFreedomMode;
            sr.carCount = stationCarList.returnContent.stationCarCountLTZERO.get(i).carCount;
            sr.city = stationCarList.returnContent.stationCarCountLTZERO.get(i).city;
            sr.distance = stationCarList.returnContent.stationCarCountLTZERO.get(i).distance;
            sr.district = stationCarList.returnContent.stationCarCountLTZERO.get(i).district;
            sr.freedomMultiple = stationCarList.returnContent.stationCarCountLTZERO.get(i).freedomMultiple;
            sr.latitude = stationCarList.returnContent.stationCarCountLTZERO.get(i).latitude;
            sr.longitude = stationCarList.returnContent.stationCarCountLTZERO.get(i).longitude;
            sr.parkingNum = stationCarList.returnContent.stationCarCountLTZERO.get(i).parkingNum;
            sr.privince = stationCarList.returnContent.stationCarCountLTZERO.get(i).privince;
            sr.remainTimeDesc = stationCarList.returnContent.stationCarCountLTZERO.get(i).remainTimeDesc;
            sr.stationId = stationCarList.returnContent.stationCarCountLTZERO.get(i).stationId;
            sr.stationName = stationCarList.returnContent.stationCarCountLTZERO.get(i).stationName;
            sr.stayType = stationCarList.returnContent.stationCarCountLTZERO.get(i).stayType;
            sr.visible = stationCarList.returnContent.stationCarCountLTZERO.get(i).visible;
            sr.carIds = stationCarList.returnContent.stationCarCountLTZERO.get(i).carIds;
            cityBeanList.add(sr);
        }
        ALog.i("cityList======" + cityBeanList.size());
        return cityBeanList;
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("tag====" + tag + "======msg=====" + msg);
    }

    @Override
    public void onReload(View v, int status) {
        // page is set at once; the request for it is sent one second later. The spinner is stopped
        // when the request is sent, not when its reply arrives.
        page = 1;
        new Handler().postDelayed(new Runnable() { //1秒后执行Runnable中的run方法
            @Override
            public void run() {
                requestStationData("list");
                swipeLoadDataLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised at once, and the delayed request sends whatever value page holds when it
        // runs.
        page++;
        new Handler().postDelayed(new Runnable() { //1秒后执行Runnable中的run方法
            @Override
            public void run() {
                requestStationData("list");
            }
        }, 1000);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child click on a row selects that row's station.
        SearchStationZhanDian.ReturnContentBean stationCarList = (SearchStationZhanDian.ReturnContentBean) adapter.getData().get(position);
        stationId = stationCarList.stationId + "";
        // The change request is sent only when an orderId came with the intent.
        if (!TextUtils.isEmpty(orderId)) {
            ALog.i("orderId=====" + orderId);
            changeBackStation(orderId);
        }
        ALog.i("stationId=====" + stationId + "======orderId=====" + orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        baiduView.onDestroy();
    }

    @Override
    protected void onPause() {
        baiduView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        baiduView.onResume();
        super.onResume();
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Reads back the bean that addMarkers stored, centres the camera on it and sends the
        // change request with the current orderId.
        SearchStationZhanDian.ReturnContentBean bean = (SearchStationZhanDian.ReturnContentBean) marker.getObject();
        stationId = bean.stationId + "";
        ALog.i("bean======" + bean.toString());
        moveToMiddle(bean.latitude, bean.longitude);
        changeBackStation(orderId);
        // Returning false leaves the click unconsumed by this listener.
        return false;
    }

}
