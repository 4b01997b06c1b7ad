/*
 * Runs the map home screen of a car-rental app. It loads stations from the server, turns them into
 * cluster items on an AMap cluster overlay, and draws polygons for free-station areas. When a
 * station is tapped it fetches that station's cars into a ViewPager and puts a single car marker
 * on the map. Every server call goes through presenterI.setData with an integer tag, and each
 * reply comes back into getData, which switches on the same tag, so each request method pairs with
 * one case there. Replies fill shared fields (liteUser, orderState, orderId, timeMode, carId,
 * carIds, stationId, fromStationId) that later click handlers read. onResume reconnects MQTT,
 * clears the map and requests the station list again; pushed messages either trigger an action or
 * add one station to the overlay.
 */
package com.velderel.jiaan.ui.overt_map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cluster.Cluster;
import cluster.ClusterClickListener;
import cluster.ClusterItem;
import cluster.ClusterOverlay;
import cluster.ClusterRender;
import cluster.RegionItem;

import com.adups.trace.Trace;
import com.allen.library.SuperTextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.blankj.ALog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.MapCarVPAdp;
import com.velderel.jiaan.adapter.TcZcListAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.databinding.DialogTczcBinding;
import com.velderel.jiaan.interfaces.OnFragmentNetChange;
import com.velderel.jiaan.interfaces.OnNotifyDataTag;
import com.velderel.jiaan.model.AdPhotoBean;
import com.velderel.jiaan.model.AddDailyOrderRentCar;
import com.velderel.jiaan.model.AddOrderId;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.CarListPinnedSectionBen;
import com.velderel.jiaan.model.CarSbyids;
import com.velderel.jiaan.model.CarsDailyInfoByCarId;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.OrderList;
import com.velderel.jiaan.model.RenteRstate;
import com.velderel.jiaan.model.StationCarListNew;
import com.velderel.jiaan.model.TcZcSuitModel;
import com.velderel.jiaan.model.UserModel;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.following.base.IntentUtil;
import com.velderel.jiaan.ui.following.base.ViewOnClickUtils;
import com.velderel.jiaan.ui.overt_meal.MealWaitingActivity;
import com.velderel.jiaan.ui.overt_rent.orderService.car_charging.Activity_Charging;
import com.velderel.jiaan.ui.overt_rent.orderService.car_pay.Activity_OredrCash;
import com.velderel.jiaan.ui.overt_rent.orderService.car_picture.Activity_FirstPicture;
import com.velderel.jiaan.ui.overt_rent.orderService.car_site.Activity_CarListPinned;
import com.velderel.jiaan.ui.overt_rent.orderService.car_wait.Activity_WaitingCar;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_Penalty;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.help.Activity_HelpCenter;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_Login;
import com.velderel.jiaan.utils.AnimationUtil;
import com.velderel.jiaan.utils.BaiduMapUtils;
import com.velderel.jiaan.utils.BitmapUtil;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MqttEngine;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;
import com.kongzue.dialog.v2.CustomDialog;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.RotateDownPageTransformer;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.utils.AppUpdateUtils;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.litepal.LitePal;

import top.mibevex.mqttlibs.connect.MqttManager;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * 地图封装碎片
 */
public class FragmentMain_Map extends BaseFragmentMap implements BaseFragmentMap.OnFirstPosition,
        View.OnClickListener, NormalAlertDialog.ClickListener, ViewI, SwipeLoadDataLayout
        .OnReloadListener,
        OnFragmentNetChange, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener,
        ClusterRender,
        ClusterClickListener, AMap.OnMapClickListener, PresenterImpl.UpdateAppI,
        SuperTextView.OnSuperTextViewClickListener, ShSwitchView.OnSwitchStateChangeListener {
    /**
     * Value sent as "sdewPrice" when an order is created: 5 while the protection switch is on, 0
     * while it is off. It is written by onSwitchStateChange, by the dialog buttons in
     * initNormalDialog and by setVpAdapter.
     */
    int sdewPrice = 5;
    private Fragment_ActivityMain fragment_activityMain;//主界面
    /**
     * The host cast in onAttach. It is used to register for network-state callbacks and to receive
     * ad titles in adManager.
     */
    Fragment_ActivityMain mainActivity;
    private PresenterI presenterI;//框架管理
    /**
     * Last network state pushed by the host. 0 and 1 are stored as connected states and -1 as
     * offline. Each request method except updateApp shows a toast and returns without calling the
     * presenter while this is -1.
     */
    public int NETCHANGE = 0;//网络监听
    private MediaPlayer mediaPlayer;
    private LiteUser liteUser;//用户本地化数据保存
    private MapCarVPAdp mapCarVPAdp;//地图车辆适配器
    /**
     * One indicator view per pager page. initPoint rebuilds it and setCurrentPoint highlights the
     * selected entry; it must be rebuilt before setCurrentPoint runs for a new car list.
     */
    private ImageView[] pointArry;//定位点
    /**
     * -1 means no ongoing order. fillCaringData and setDailyOrderData set it from the order list;
     * skipStart, skipDailyOrderStart and getCarInfo branch on it, and onClick passes it as a
     * string to the car list screen.
     */
    private int orderState = -1;//订单状态
    /**
     * Id of the car on the current pager page. It is sent by getCarsDailyInfoByCarId and
     * addDailyOrderRentCar.
     */
    private String carId;//车辆id
    /**
     * Either a list's toString such as "[4, 9]", which the car-list requests strip of its
     * brackets, or the plain id written by setMapCarBen, which createOrder sends as is.
     */
    private String carIds;
    /**
     * The car shown on the current pager page. initTcZcData reads its thumb, mileage, brand,
     * series, body and licence to fill the package dialog, so a page must be selected before that
     * dialog opens.
     */
    private CarSbyids.ReturnContentBean carInfoTempBen;
    /**
     * Parsed reply of tag 10073. Its set-meal list backs the package dialog's adapter, and the
     * item listener flips the isChoose flags on that same list.
     */
    private CarsDailyInfoByCarId carsDailyInfoByCarId;
    private Marker clickMarker;
    private int moveDistance;
    /**
     * Station of the selected car. createOrder sends it as both the departure and the return
     * station, and the 10020 reply passes it to changeBackStation.
     */
    private String fromStationId;//启动站点
    private String ids;//车ids
    private String orderId;//订单Id
    /**
     * Station of the car on the current page, sent with a daily rental order.
     */
    private String stationId;
    /**
     * Station list from the latest successful 10006 reply. Besides holding data, its reference
     * marks which reply is current: addMarkers drops a background result whose list is no longer
     * this object.
     */
    private List<StationCarListNew.ReturnContentBean.CurrentStationsBean> stationBeanList;
    /**
     * Stations carried by the most recent MQTT station message.
     */
    private List<StationCarListNew.ReturnContentBean.CurrentStationsBean> stationMessageBeanList;
    /**
     * First station in a 10086 reply whose carIds list is not empty, or null when no station has
     * cars. fastrentcar reads it.
     */
    private StationCarListNew.ReturnContentBean.CurrentStationsBean numCar;//常规车辆对象
    /**
     * Polygon strings of free stations collected by addMarkers. addCustomElementsDemo turns them
     * into map polygons and then clears the list.
     */
    private List<String> locationList = new ArrayList<>();//网路位置
    private List<AdInfo> advList = null;//广告集合
    private int isCanDeduct = 0;//开关标记
    /**
     * Read from the bundled asset file the first time the package dialog opens, then kept for the
     * fragment's lifetime.
     */
    private TcZcSuitModel tcZcSuitModel;
    /**
     * Binding of the package dialog's view, set in the dialogTczc callback before initTcZcData and
     * initTcZcLinear use it.
     */
    private DialogTczcBinding dialogTczcBinding;
    /**
     * The open package dialog. The 10074 success path dismisses it, so it must have been shown
     * before that reply arrives.
     */
    private CustomDialog customDialog;
    /**
     * Days of the package the user tapped, as a string. It stays null until an item is tapped and
     * is sent as "rentDays" by addDailyOrderRentCar.
     */
    private String rentDays;

    /**
     * Empty constructor used when the framework recreates the fragment; the listener is then
     * supplied in onAttach.
     */
    public FragmentMain_Map() {
    }

    /**
     * Stores the listener up front; onAttach replaces it with the host context when the host
     * implements the interface.
     */
    @SuppressLint("ValidFragment")
    public FragmentMain_Map(OnNotifyDataTag onNotifyDataTag) {
        this.onNotifyDataTag = onNotifyDataTag;
    }

    private View parentView;

    /**
     * Mainactivity传进来的网络情况
     */
    @Override
    public void onLinearFragmentNetChange(int netWorkState) {
        // 0 and 1 both count as connected. netNum counts -1 reports since the last reload, so
        // orders and stations are fetched again only on the first connected report after an
        // outage. Example: -1, -1, 1 shows one toast, then one reload, and netNum goes back to 0.
        if (netWorkState == 1 || netWorkState == 0) {
            NETCHANGE = netWorkState;
            // The reload needs a stored user because requestData reads the skey from liteUser.
            if (LitePal.findFirst(LiteUser.class) != null) {
                liteUser = LitePal.findFirst(LiteUser.class);
                if (netNum != 0) {
                    requestData();
                    requestStationData(10006);
                    netNum = 0;
                }
            }
        } else if (netWorkState == -1) {
            netNum++;
            NETCHANGE = netWorkState;
            // Only the first -1 of an outage shows the no-network state and toast, so repeated
            // offline reports do not stack toasts.
            if (netNum == 1) {
                ALog.i("请检查网络连接FragmentMain_Map======" + netWorkState);
                // Status 14 is the offline display of the swipe layout; the 10006 reply later sets
                // 11 on success or 13 on a server error.
                swipeLoadDataLayout.setStatus(14);//对没有网络的状态进行显示
                T.showNormalToast("请检查网络连接", getActivity());
            }
        }
    }

    /**
     * 接口监听返回
     */
    public OnNotifyDataTag onNotifyDataTag;

    /**
     * The host must be Fragment_ActivityMain, or the cast throws ClassCastException. It must also
     * implement OnNotifyDataTag, or a RuntimeException is thrown. Registering here means network
     * callbacks start before any view exists.
     */
    @Override
    public void onAttach(Context context) {//Fragment已经被附加给上下文对象
        super.onAttach(context);
        mainActivity = (Fragment_ActivityMain) context;
        mainActivity.setOnFragmentNetChange(this);
        if (context instanceof OnNotifyDataTag) {
            onNotifyDataTag = (OnNotifyDataTag) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnNotifyDataTag");
        }
    }

    /**
     * Clearing the listener makes later host notifications skip, since every notify call checks
     * for null first.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        onNotifyDataTag = null;
    }

    /**
     * Registers this fragment as the base class's OnFirstPosition listener; its OnListenerPosData
     * callback only logs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {//创建Fragment开始
        setOnFirstPosition(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // The presenter has to exist before the calls below, because getRenteRstate, updateApp and
        // getAdPhoto all send requests through it. No request method works before onCreateView.
        presenterI = new PresenterImpl(this, this);
        //判断是否已经登录
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            getRenteRstate();
        }
        MyApplication.getApplication().addListActivity(getActivity());
        updateApp();
        getAdPhoto();
        // The returned view and the widgets bound to it come from the base class, which is why
        // onActivityCreated can use them.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {//Activity与Fragement一起创建
        // 控件绑定
        swipeLoadDataLayout.setEnabled(false);
        swipeLoadDataLayout.setOnReloadListener(this);
        NormalAlertDialog.setCustomOnClickListener(this);
        rlFastrentcar.setOnClickListener(this);
        btn_Ljyc.setOnClickListener(this);
        btn_tczc.setOnClickListener(this);
        imgRefurbish.setOnClickListener(this);
        imgPropose.setOnClickListener(this);
        pubBtn.setOnClickListener(this);
        btnYc.setOnClickListener(this);
        rlTopLocation.setOnClickListener(this);
        // Map load triggers setUpMap, which parses the region boundary strings into point lists.
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMapClickListener(this);
        vHelpIcon.setOnClickListener(this);
        rlContent.setOnClickListener(this);
        imgYqzc.setOnClickListener(this);
        linearYc.setOnClickListener(this);
        superTextView.setOnSuperTextViewClickListener(this);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        // Fills a DisplayMetrics from the default display and returns its width in pixels;
        // getActivity() must be non-null.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 当点击重新加载按钮时会调用这个方法
     */
    @Override
    public void onReload(View view, int status) {
        // A reload fetches only the station list; its 10006 reply clears and rebuilds the cluster
        // overlay.
        requestStationData(10006);//只是获取站点信息
    }

    @Override
    public void onMapLoaded() {
        // Each load appends the parsed corner points to the seven region lists read by setRegion.
        setUpMap();
    }

    /**
     * 地图事件监听
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map space removes the single car marker and hides the car panel through
        // endAnim, so no stale car stays shown.
        if (carMarker != null) {
            carMarker.destroy();
        }
        endAnim();//解决无车辆时占据车辆
    }

    //---------------------------------------------------------------------------------------------

    /**
     * 收发消息
     */
    private void receiveMessages() {
        // Registers a new callback on the shared MqttManager. getEmqtt calls this on every resume,
        // right before connecting.
        MqttManager.getInstance().registerMessageListener(new MqttCallback() {
            @Override
            public void connectionLost(Throwable throwable) {
                Trace.e("lkx", throwable);
            }

            @Override
            public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
                ALog.i("topic====111111==" + topic + "=====message====" + mqttMessage.toString());
                // The whole payload is compared as text. "99999" runs updateApp and returns.
                // "88888" ends the process through System.exit. Any other payload falls through
                // and is treated as station-list JSON.
                switch (mqttMessage.toString()) {
                    case "99999": {
                        //检查更新
                        updateApp();
                        return;
                    }
                    case "88888":
                        //退出应用
                        System.exit(0);
                        break;
                    default:
                        break;
                }
                // A payload that is not station-list JSON makes the parse or the field access
                // throw, and the exception leaves messageArrived.
                StationCarListNew stationCarList = JsonUtils.getArrJson(mqttMessage.toString(),
                        StationCarListNew.class);
                List<StationCarListNew.ReturnContentBean.CurrentStationsBean> cityBeanList =
                        stationCarList.returnContent.currentStations;
                stationMessageBeanList = stationCarList.returnContent.currentStations;
                // Only the first station of the pushed list reaches the overlay.
                messageAddMarker(cityBeanList);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

            }
        });
    }

    /**
     * 将推送的站点加入聚合图层
     */
    private void messageAddMarker(List<StationCarListNew.ReturnContentBean.CurrentStationsBean> cityBeanList) {
        // Takes element 0 only, so an empty station list throws IndexOutOfBoundsException. Unlike
        // addMarkers, it always uses the raw latitude and longitude, keeps the full address as
        // title, skips coordinate conversion and polygon drawing, and also copies isOn.
        StationCarListNew.ReturnContentBean.CurrentStationsBean dataBean = cityBeanList.get(0);
        LatLng latLng = new LatLng(dataBean.latitude, dataBean.longitude, true);
        RegionItem regionItem =
                new RegionItem();
        regionItem.setCarCount(dataBean.carCount);
        regionItem.setCarIds(dataBean.carIds);
        regionItem.setAddress(dataBean.address);
        regionItem.setFreedomMultiple(dataBean.freedomMultiple);
        regionItem.setmTitle(dataBean.address);
        regionItem.setmLatLng(latLng);
        regionItem.setLocation(dataBean.location);
        regionItem.setStationId(dataBean.stationId);
        regionItem.setStationType(dataBean.stationType);
        regionItem.setIsOn(dataBean.isOn);
        ALog.i("推送数据========" + regionItem.toString() + "=======clusterItems=====" + clusterItems.size());
        // Needs mClusterOverlay to have been built by a 10006 reply. The item joins the existing
        // overlay instead of triggering a full rebuild.
        mClusterOverlay.addClusterItem(regionItem);
    }
    //---------------------------------------------------------------------------------------------

    public void initCreateStatu() {
        // Recenters the camera on the location stored in MyApplication at zoom 16; onResume calls
        // this each time. At zoom 16, onMyCameraChangeFinish shows the quick-rent button.
        moveToMiddle(MyApplication.lat, MyApplication.lon, 16.0f);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the tap unconsumed, so the map's default marker handling still
        // runs.
        return false;
    }

    /**
     * 活动返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ALog.i("requestCode======" + requestCode + "====resultCode====" + resultCode);
        // A result with no data, or with resultCode 0 (the platform's cancelled code), is ignored
        // for both request codes.
        if (data == null || resultCode == 0) {
            return;
        }
        switch (requestCode) {
            // 10001 is the request code that rl_top_location and img_propose use to open the
            // nearby car list. The chosen car id comes from the "carIds" int extra (default 0) and
            // is wrapped in a list, so carIds reads like "[37]". requestCarlistDataOne strips that
            // to "37" and sends it under tag 100007.
            case 10001: {//当前站点跳转附近站点
                // The "carInfo" extra is read only for the log line below.
                CarListPinnedSectionBen.ReturnContentBean.StationCarListBean stationCarListBean = (CarListPinnedSectionBen.ReturnContentBean.StationCarListBean) data
                        .getSerializableExtra("carInfo");
                clearText();
                showProgress();
                ALog.i("orderId======" + stationCarListBean.toString());
                List<Integer> carIds = new ArrayList<>();
                carIds.add(data.getIntExtra("carIds", 0));
                ALog.i("carIds=====" + carIds.toString());
                this.carIds = carIds.toString();
                requestCarlistDataOne(this.carIds);
                zoomType = 1;
                break;
            }
            // A scan result must be a decimal car id. Integer.valueOf throws on null or
            // non-numeric text; the catch turns any such failure into the invalid-code toast.
            // Example: "105" becomes carIds "[105]" and request parameter "105" under tag 10007.
            case 11002: {//扫描二维码
                try {
                    Bundle bundle = data.getExtras();
                    List<Integer> carIds = new ArrayList<>();
                    carIds.add(Integer.valueOf(bundle.getString("qr_scan_result")));
                    ALog.i("carIds======" + bundle.getString("qr_scan_result") + "=====carIds====" + carIds.size());
                    clearText();
                    // 与列表格式一致，请求时会去掉首尾括号
                    this.carIds = carIds.toString();
                    requestCarlistData(this.carIds);
                } catch (Exception e) {
                    T.showNormalToast("二维码无效", getActivity());
                }
                break;
            }
        }
    }

    private int zoomType = 0;//地图放大标记

    /**
     * When the stored user's isCanDeduct is 0, the switch is disabled and the wrapping layout
     * takes the taps and shows the toast saying protection cannot be turned off. Otherwise the
     * switch is enabled and its changes reach onSwitchStateChange. onClick and isResumeState both
     * call this, so it follows the latest stored user.
     */
    public void isSwitchView() {
        if (liteUser != null && liteUser.getIsCanDeduct() == 0) {
            ALog.i("getIsCanDeduct==11111==" + liteUser.getIsCanDeduct());
            linear_onclickSwitch.setOnClickListener(this);
            switchView.setEnabled(false);
        } else {
            switchView.setOnSwitchStateChangeListener(this);
            switchView.setEnabled(true);
        }
    }

    /**
     * 隐藏动画
     */
    private void hideFloatImage(int distance) {
        // Slides imgYqzc by distance pixels along x while fading it to half opacity over 300 ms.
        // fillAfter keeps it at the end position after the animation ends.
        TranslateAnimation ta = new TranslateAnimation(0, distance, 0, 0);
        ta.setDuration(300);
        AlphaAnimation al = new AlphaAnimation(1, 0.5f);
        al.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(ta);
        set.addAnimation(al);
        imgYqzc.startAnimation(set);
    }

    /**
     * 展开动画
     */
    private void showFloatImage(int distance) {
        // The reverse of hideFloatImage: the image starts offset by distance and half transparent,
        // then returns to its place at full opacity in 300 ms.
        TranslateAnimation ta = new TranslateAnimation(distance, 0, 0, 0);
        ta.setDuration(300);
        AlphaAnimation al = new AlphaAnimation(0.5f, 1);
        al.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(ta);
        set.addAnimation(al);
        imgYqzc.startAnimation(set);
    }

    @Override
    public void onClickListener(SuperTextView superTextView) {
        // The penalty screen needs a stored user; without one the login screen opens instead.
        if (LitePal.findFirst(LiteUser.class) != null) {
            MyUtils.startActivity(Activity_Penalty.class, getActivity());
        } else {
            MyUtils.startActivity(Activity_Login.class, getActivity());
        }
    }

    /**
     * 底部点击事件
     */
    @Override
    public void onClick(View v) {
        // Re-evaluating the switch before each click keeps its enabled state in line with the
        // latest stored user.
        isSwitchView();//判断开关是否可点
        switch (v.getId()) {
            case R.id.btn_tczc://套餐租车
                // Returns without requesting anything when ViewOnClickUtils.isFastClick() reports
                // a repeat tap, so repeated taps do not send duplicate requests.
                if (ViewOnClickUtils.isFastClick()) {
                    return;
                }
                // The 10073 reply opens the package dialog, which needs carId and carInfoTempBen
                // from the current pager page.
                getCarsDailyInfoByCarId();//请求服务器获取车辆信息；
                break;
            case R.id.btn_ljyc:
                // Creates an order from fromStationId and carIds, both set by setMapCarBen for the
                // car last selected in the pager.
                createOrder();//创建订单
                break;
            case R.id.linear_onclickSwitch: {//基础保障无法关闭提示
                T.showNormalToast("注册半年内的用户基础保障无法关闭", getActivity());
                break;
            }
            case R.id.rl_fastrentcar: {//快速用车
                zoomType = 1;
                // Tag 10086 sends the station reply to the quick-pick path (numCar and
                // fastrentcar) instead of rebuilding the overlay as 10006 would.
                requestStationData(10086);//只是获取站点信息
                break;
            }
            case R.id.v_help_icon: {//帮助中心
                if (LitePal.findFirst(LiteUser.class) != null) {
                    MyUtils.listEndView(vHelpPoint, rlContent);
                    MyUtils.startActivity(Activity_HelpCenter.class, getActivity());
                } else {
                    MyUtils.startActivity(Activity_Login.class, getActivity());
                }
                getActivity().overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            }
            case R.id.btn_yc: //开始用车
            case R.id.linear_yc: //开始用车
            case R.id.pub_btn: {//开始用车
                if (ViewOnClickUtils.isFastClick()) {
                    return;
                }
                // timeMode comes from the first order of the latest 10002 reply: 0 goes to the
                // time-based flow, 2 to the daily flow, and any other value does nothing.
                if (timeMode == 0) {
                    skipStart();//判断订单信息
                } else if (timeMode == 2) {
                    skipDailyOrderStart();
                }
                break;

            }
            case R.id.img_yqzc: {//邀请注册
                if (LitePal.findFirst(LiteUser.class) != null) {
                    // The invite page URL is built from the document endpoint, the current
                    // longitude and latitude, and a flag; the user id travels as a separate extra.
                    startActivity(new Intent(getActivity(), MyWebView.class).putExtra("title", "邀请注册").putExtra
                            ("userId", "" + liteUser.getUserId()).putExtra("url", YYUrl.GETDOCUMENT +
                            "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat +
                            "&flag=APPLYREGIST"));
                    getActivity().overridePendingTransition(R.anim.activity_up, R.anim
                            .activity_push_no_anim);
                } else {
                    MyUtils.startActivity(Activity_Login.class, getActivity());
                }
                break;
            }
            case R.id.img_refurbish: {//刷新地图
                if (carMarker != null) {
                    carMarker.destroy();
                }
                Animation operatingAnim = MyUtils.setAnimation(getActivity(),
                        R.anim.rotate_anim, imgRefurbish);
                // The handler stops the spin after 1000 ms. The map is recentred at once below,
                // without waiting for the animation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        operatingAnim.cancel();
                        imgRefurbish.clearAnimation();
                    }
                }, 1000);

                // Returns the camera to the stored location and hides the car panel, the same
                // reset as tapping the empty map but with recentring.
                moveToMiddle(MyApplication.lat, MyApplication.lon, 16.0f);
                endAnim();//解决无车辆时占据车辆
                break;
            }
            case R.id.rl_content: {//服务电话
                // Opens the dialer through MyUtils.call with the fixed service number.
                MyUtils.call(getActivity(), "4000000000");
                break;
            }
            case R.id.rl_top_location://附近站点车辆
                // This branch and the img_propose branch below do the same thing: with a stored
                // user they open the car list for result under request code 10001, passing
                // orderState as text; without one they open login.
                if (LitePal.findFirst(LiteUser.class) != null) {
                    Intent intent = new Intent(getActivity(), Activity_CarListPinned.class);
                    intent.putExtra("orderState", "" + orderState);
                    startActivityForResult(intent, 10001);
                    getActivity().overridePendingTransition(R.anim.activity_up, R.anim
                            .activity_push_no_anim);
                } else {
                    MyUtils.startActivity(Activity_Login.class, getActivity());
                    getActivity().overridePendingTransition(R.anim.activity_up, R.anim
                            .activity_push_no_anim);
                }
                break;
            case R.id.img_propose: {//查询当前站点车辆
                if (LitePal.findFirst(LiteUser.class) != null) {
                    Intent intent = new Intent(getActivity(), Activity_CarListPinned.class);
                    intent.putExtra("orderState", "" + orderState);
                    startActivityForResult(intent, 10001);
                    getActivity().overridePendingTransition(R.anim.activity_up, R.anim
                            .activity_push_no_anim);
                } else {
                    MyUtils.startActivity(Activity_Login.class, getActivity());
                    getActivity().overridePendingTransition(R.anim.activity_up, R.anim
                            .activity_push_no_anim);
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Start button handler for daily orders (timeMode 2). State 1 opens the waiting screen with
     * boxType and boxId fixed at "0". Any other state shows a toast and routes to
     * "/overtBegin/OvertBegin" through IntentUtil.jumpTag with the order id.
     */
    private void skipDailyOrderStart() {
        ALog.i("orderState======" + orderState + "======orderId====" + orderId);
        Bundle mBundle = new Bundle();
        if (LitePal.findFirst(LiteUser.class) != null) {
            if (orderState == 1) {//待取车
                mBundle.putString("orderId", orderId);
                mBundle.putString("boxType", "0");
                mBundle.putString("boxId", "0");
                MyUtils.startActivityForResult(getActivity(), MealWaitingActivity.class, mBundle);
            } else {
                ToastUtils.showShort("短租订单进行中");
                mBundle.putString("orderId", orderId);
                IntentUtil.jumpTag(getActivity(), "", "/overtBegin/OvertBegin", null, "", false, mBundle);
            }
        } else {
            MyUtils.startActivity(Activity_Login.class, getActivity());
            getActivity().overridePendingTransition(R.anim.activity_up, R.anim
                    .activity_push_no_anim);
        }
    }

    private void dialogTczc() {
        // The callback runs once the dialog layout is inflated. Binding, data filling and the
        // submit wiring must happen there, because dialogTczcBinding does not exist before it.
        customDialog = CustomDialog.show(getActivity(), R.layout.dialog_tczc, (dialog, v) -> {
            AnimationUtil.springAnimation(v, 50, (float) 0.75);//创建动画
            dialogTczcBinding = DataBindingUtil.bind(v);
            initTcZcData();
            initTcZcLinear();
        }).setCanCancel(true);
        // MyUtils.dialogWindowManager is applied to the returned dialog right after it is shown.
        MyUtils.dialogWindowManager(customDialog);
    }

    private void initTcZcLinear() {
        // Submit is guarded against repeat taps, then sends the daily order (tag 10074) using the
        // package stored in rentDays.
        dialogTczcBinding.superSubmin.setOnClickListener(v -> {
            if (ViewOnClickUtils.isFastClick()) {
                return;
            }
            addDailyOrderRentCar();
        });
    }

    /**
     * NewApi is suppressed for List.forEach in the item listener. The asset model is loaded only
     * when tcZcSuitModel is still null.
     */
    @SuppressLint("NewApi")
    private void initTcZcData() {
        if (tcZcSuitModel == null)
            tcZcSuitModel = MyUtils.readFromAssets(getActivity(), "testSuit.json", TcZcSuitModel.class);
        dialogTczcBinding.superSubmin.setText("立即预约");
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.evehicle_dog_empty).error(R.mipmap.evehicle_dog_empty);
        // Glide shows the placeholder while loading and the same image on error, so a missing
        // thumb still leaves a picture.
        Glide.with(this).load(carInfoTempBen.carMainThumb).apply(requestOptions).into(dialogTczcBinding.itemCarThum);
        dialogTczcBinding.itemCarCapacity.setLeftString(carInfoTempBen.mileage + "公里");
        dialogTczcBinding.itemCarModel.setText(carInfoTempBen.brand + " " + carInfoTempBen.series);
        dialogTczcBinding.itemCarSeat.setLeftString(carInfoTempBen.carBody);

        dialogTczcBinding.itemCarNumber.setLeftString(carInfoTempBen.license);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        dialogTczcBinding.recyclerView.setLayoutManager(layoutManager);
        TcZcListAdapter carListPinnedAdapter = new TcZcListAdapter(R.layout.item_tczclist);
        carListPinnedAdapter.setNotDoAnimationCount(1);
        carListPinnedAdapter.openLoadAnimation();
        dialogTczcBinding.recyclerView.setAdapter(carListPinnedAdapter);
        // The adapter shows the set-meal list from the 10073 reply directly, so the isChoose flags
        // set below change the same objects it draws.
        carListPinnedAdapter.setNewData(carsDailyInfoByCarId.getReturnContent().getCarSetMeals());
        carListPinnedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Single choice: every flag is cleared, the tapped one is set, the submit button is
            // enabled, and that package's days become rentDays. Example: tapping position 2 whose
            // days is 3 stores "3", and notifyDataSetChanged redraws the marks.
            carsDailyInfoByCarId.getReturnContent().getCarSetMeals().forEach(n -> n.setIsChoose(false));
            carsDailyInfoByCarId.getReturnContent().getCarSetMeals().get(position).setIsChoose(true);
            dialogTczcBinding.superSubmin.setEnabled(true);
            rentDays = String.valueOf(carsDailyInfoByCarId.getReturnContent().getCarSetMeals().get(position).getDays());
            carListPinnedAdapter.notifyDataSetChanged();

        });
    }

    /**
     * 根据订单状态跳转
     */
    private void skipStart() {
        ALog.i("orderState======" + orderState);
        Bundle mBundle = new Bundle();
        if (LitePal.findFirst(LiteUser.class) != null) {
            if (orderState != -1) {
                switch (orderState) {
                    case 1:{//等待取车
                        mBundle.putString("orderId", orderId);
                        MyUtils.startActivityForResult(getActivity(), Activity_WaitingCar.class, mBundle);
                        break;
                    }
                    case 2:{//用车中
                        ALog.i("isPicture======" + MyUtils.getPrefString(getActivity(), "isPicture",""));
                        T.showNormalToast("存在未完成订单", getActivity());

                        checkPhotoByOrderId("1");
                        break;
                    }
                    case 3: {//待支付状态
                        mBundle.putString("orderId", orderId);
                        MyUtils.startActivityForResult(getActivity(), Activity_OredrCash.class, mBundle);
                        break;
                    }
                    case 4:
                        T.showNormalToast("数据返回错误，订单状态" + orderId, getActivity());
                        break;
                    default:
                        break;
                }
            } else {
                // With no ongoing order, the start button only switches back to the no-order
                // layout and clears the panel text.
                carCancel();
                clearText();
            }
        } else {
            MyUtils.startActivity(Activity_Login.class, getActivity());
            getActivity().overridePendingTransition(R.anim.activity_up, R.anim
                    .activity_push_no_anim);
        }
    }

    @Override
    public void onSwitchStateChange(boolean isOn) {
        ALog.i("liteUser======" + liteUser.getIsCanDeduct() + "=====isOn=====" + isOn);
        if (isOn) {
            sdewPrice = 5;
        } else {
            initNormalDialog(null, "选择基础保障服务，发生事故后，若车辆维修费用在1000元以内的，您无需承担车辆维修费；以下情况不在免赔范围内：座椅、内饰、轮胎、轮毂、倒车镜等的单独损伤及无第一事故现场等(详情请查阅)", "残忍拒绝", "继续使用", 0);
            sdewPrice = 0;
        }
    }

    /**
     * dialogStatus picks what the buttons mean. 0 is the protection-switch confirm: left keeps the
     * switch off at price 0, right restores 5. 1 is the no-car prompt from getCarInfo, whose right
     * button only opens login when no user is stored. Both buttons dismiss.
     */
    private void initNormalDialog(String title, String content, String leftButton, String rightButton, int dialogStatus) {
        NormalAlertDialog normalAlertDialog = new NormalAlertDialog.Builder(getActivity())
                .setTitleVisible(false)
                .setTitleText(title)
                .setTitleTextColor(R.color.black_light)
                .setContentText(content)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText(leftButton)
                .setLeftButtonTextColor(R.color.gray)
                .setRightButtonText(rightButton)
                .setRightButtonTextColor(R.color.black_light)
                .setKeyStr("(详情请查阅)")
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        if (dialogStatus == 0) {
                            switchView.setOn(false);
                            sdewPrice = 0;
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                        if (dialogStatus == 1) {
                            if (LitePal.findFirst(LiteUser.class) == null) {
                                MyUtils.startActivity(Activity_Login.class, getActivity());
                            }
                        } else if (dialogStatus == 0) {
                            sdewPrice = 5;
                            switchView.setOn(true);
                        }
                    }
                })
                .build();
        normalAlertDialog.show();
    }

    public void getCarsDailyInfoByCarId() {
        // Sends the current pager car's id and the stored skey under tag 10073; liteUser must be
        // non-null.
        if (NETCHANGE == -1) {
            T.showNormalToast(MyApplication.ERRORNET, getActivity());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("carId", carId);
        params.put("skey", liteUser.getSkey());
        presenterI.setData(10073, ModelImpl
                .Method_POST, YYUrl.PAGER_GETCARSDAILYINFOBYCARID, params);
    }

    public void addDailyOrderRentCar() {
        // Sends skey, the current car, its station and rentDays under tag 10074. The reply path
        // dismisses the dialog and opens the waiting screen.
        if (NETCHANGE == -1) {
            T.showNormalToast(MyApplication.ERRORNET, getActivity());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("carId", carId);
        params.put("stationId", stationId);
        params.put("rentDays", rentDays);
        presenterI.setData(10074, ModelImpl
                .Method_POST, YYUrl.PAGER_ADDDAILYORDERRENTCAR, params);
    }

    /**
     * 请求车车辆详情
     */
    public void requestCarlistDataOne(String ids) {
        if (NETCHANGE == -1) {
            T.showNormalToast(MyApplication.ERRORNET, getActivity());
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Drops the first and last characters of the list text, so "[3, 7]" becomes "3, 7".
        // Anything shorter than two characters sends an empty string. Tag 100007 shares its
        // success path with 10007; its failure path only shows the error.
        params.put("carIds", ids.length() >= 2 ? ids.substring(1, ids.length() - 1) : "");
        params.put("skey", liteUser.getSkey());
        presenterI.setData(100007, ModelImpl
                .Method_POST, YYUrl.GETCARSBYIDSONE, params);
    }

    /**
     * 请求车车辆详情
     */
    public void requestCarlistData(String ids) {
        ALog.i("carIds=======" + (ids.length() >= 2 ? ids.substring(1, ids.length() -
                1) : ""));
        if (NETCHANGE == -1) {
            T.showNormalToast(MyApplication.ERRORNET, getActivity());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("carIds", ids.length() >= 2 ? ids.substring(1, ids.length() -
                1) : "");
        params.put("skey", liteUser.getSkey());
        presenterI.setData(10007, ModelImpl
                .Method_POST, YYUrl.GETCARSBYIDS, params);
    }

    /**
     * 广告
     */
    public void getAdPhoto() {
        // Runs once from onCreateView. NETCHANGE still holds its initial 0 until the host reports,
        // so this request is sent unless -1 has already arrived.
        if (NETCHANGE == -1) {
            T.showNormalToast("网络异常", getActivity());
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Requests one ad of the given type and ad type; a non-empty 10027 reply opens the ad
        // dialog.
        params.put("type", "2");
        params.put("size", "1");
        params.put("adType", "1");
        presenterI.setData(10027, ModelImpl.Method_POST, YYUrl.GETADPHOTOS,
                params);
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        ALog.i("sdewPrice=====" + sdewPrice);
        if (NETCHANGE == -1) {
            T.showNormalToast(MyApplication.ERRORNET, getActivity());
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The same station is sent as departure and return. carIds here is the single id written
        // by setMapCarBen, and sdewPrice follows the protection switch.
        params.put("fromStationId", "" + fromStationId);
        params.put("toStationId", "" + fromStationId);
        params.put("carId", "" + carIds);
        params.put("skey", liteUser.getSkey());
        params.put("sdewPrice", "" + sdewPrice);
        presenterI.setData(10020, ModelImpl.Method_POST, YYUrl
                .GETADDORDER, params);
    }

    /**
     * 设置回车站点，都设为当前车站点
     *
     * @param orderId   订单id
     * @param stationId 站点id
     */
    public void changeBackStation(String orderId, String stationId) {
        // Sent right after a successful order creation with the new order id and the departure
        // station; the 10053 reply is only logged.
        if (NETCHANGE == -1) {
            T.showNormalToast(MyApplication.ERRORNET, getActivity());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId);
        params.put("stationId", stationId);
        presenterI.setData(10053, ModelImpl.Method_POST, YYUrl
                .CHANGEBACKSTATION, params);
    }

    /**
     * 有车提醒
     */
    private void requesHomeRemind() {
        // Asks to be told when a car is near the current location (tag 10063). Errno 9999 clears
        // the user and opens login; success shows a toast.
        if (NETCHANGE == -1) {
            T.showNormalToast("网络异常", getActivity());
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("skey", liteUser.getSkey());
        map.put("longitude", "" + MyApplication.lon);
        map.put("latitude", "" + MyApplication.lat);
        presenterI.setData(10063, ModelImpl.Method_POST, YYUrl
                .ADDCARREMIND, map);
    }


    /**
     * 获取租客审核状态
     */
    private void getRenteRstate() {
        // Tag 10012: errno 9999 deletes the stored user, and errno 0 stores the renter state in
        // MyApplication.returnContentBean.
        if (NETCHANGE == -1) {
            T.showNormalToast("网络异常", getActivity());
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("skey", liteUser.getSkey());
        presenterI.setData(10012, ModelImpl.Method_POST, YYUrl
                .GETRENTERSTATE, map);
    }

    /**
     * 请求服务器获取订单列表
     */
    public void requestData() {
        // Asks for page 1 of up to 10 orders with status "0". The 10002 reply takes timeMode from
        // the first order only.
        if (NETCHANGE == -1) {
            T.showNormalToast("网络异常", getActivity());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("status", "0");
        params.put("pageNo", String.valueOf(1));//第几页
        params.put("pageSize", "10");//每页显示数
        presenterI.setData(10002, ModelImpl.Method_POST, YYUrl
                .GETORDERLIST, params);
    }

    /**
     * 请求服务器获取站点数据
     */
    public void requestStationData(int tag) {
        // The tag picks the handler: 10006 rebuilds the overlay and 10086 picks a station for
        // quick rent. Offline, it also sets the offline status because this is the reload path.
        if (NETCHANGE == -1) {
            T.showNormalToast("网络异常", getActivity());
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("lng", "" + MyApplication.lon);
        params.put("lat", "" + MyApplication.lat);
        // userId is sent only when a user row exists and its id is positive.
        if (LitePal.findFirst(LiteUser.class) != null) {
            if (liteUser.getUserId() > 0) {
                params.put("userId", "" + liteUser.getUserId());
            }
        }
        presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.GETSTATIONCARLIST,
                params);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Tag 10009: the reply replaces the single stored LiteUser row and toggles the invite and
        // violation views.
        if (NETCHANGE == -1) {
            T.showNormalToast("网络异常", getActivity());
            return;
        }
        Map<String, String> wxparams = new HashMap<>();
        wxparams.put("skey", liteUser.getSkey());
        wxparams.put("lng", "" + MyApplication.lon);
        wxparams.put("lat", "" + MyApplication.lat);
        presenterI.setData(10009, ModelImpl.Method_POST, YYUrl
                .GETUSERINFO, wxparams);
    }

    /**
     * Position of the latest time-based order, written by fillCaringData. Tag 10068 passes it to
     * the first-picture screen.
     */
    String pictureLat;
    String pictureLon;

    /**
     * 根据订单检查取车照片
     *
     * @param flag 检查标记
     */
    private void checkPhotoByOrderId(String flag) {
        // Flag "1" comes from skipStart's in-use branch. A non-zero errno in the 10068 reply leads
        // to the first-picture screen, zero to the charging screen.
        if (NETCHANGE == -1) {
            T.showNormalToast("网络异常", getActivity());
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("skey", liteUser.getSkey());
        map.put("orderId", orderId);
        map.put("flag", flag);
        presenterI.setData(10068, ModelImpl.Method_POST, YYUrl
                .CHECKPHOTOBYORDERID, map);
    }

    /**
     * 检查更新
     */
    public void updateApp() {
        // Only the version code is sent; the name is only logged. setUpdateApp takes the tag
        // 222555 and a fixed endpoint, and the result comes back through getUpdateAppData rather
        // than getData.
        String versionName = AppUpdateUtils.getVersionName(getActivity());
        int versionCoed = AppUpdateUtils.getVersionCode(getActivity());
        ALog.i("version====" + versionName + "====versionCoed====" + versionCoed);
        Map<String, String> params = new HashMap<>();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("appVersion", "" + versionCoed);
        presenterI.setUpdateApp(222555, YYUrl.rootUrl + "isUpdateVersion.do", getActivity(), params);
    }

    /**
     * 检查更新
     */
    @Override
    public void getUpdateAppData(int tag, UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        // Resets the "is_enter_main" preference to false before showing the update dialog from the
        // manager.
        ALog.i("getUpdateAppData====" + tag + "======data=====" + updateApp.getNewVersion());
        MyUtils.putBoolean(getContext(), "is_enter_main", false);
        updateAppManager.showDialogFragment();
    }

    /**
     * 接口方法分離模式
     */
    @Override
    public void getData(int tag, String data) {
        // Single entry point for every presenter reply. Each case parses data into its model and
        // checks errno: 0 is success, and in several cases 9999 deletes the stored user and
        // notifies the host with 9999.
        ALog.i("tag====" + tag + "======data=====" + data);
        switch (tag) {
            // Success closes the package dialog and passes the new order's id, boxType and boxId,
            // as strings, to the waiting screen.
            case 10074: {
                AddDailyOrderRentCar addDailyOrderRentCar = JsonUtils.getArrJson(data, AddDailyOrderRentCar.class);
                if (addDailyOrderRentCar.errno != 0) {
                    ToastUtils.showShort(addDailyOrderRentCar.error);
                    return;
                }
                customDialog.doDismiss();
                Bundle mBundle = new Bundle();
                mBundle.putString("orderId", String.valueOf(addDailyOrderRentCar.getReturnContent().getOrderId()));
                mBundle.putString("boxType", String.valueOf(addDailyOrderRentCar.getReturnContent().getBoxType()));
                mBundle.putString("boxId", String.valueOf(addDailyOrderRentCar.getReturnContent().getBoxId()));
                MyUtils.startActivityForResult(getActivity(), MealWaitingActivity.class, mBundle);
                break;
            }
            case 10073: {
                // The parsed model is kept in a field because initTcZcData and its item listener
                // read it after the dialog opens.
                carsDailyInfoByCarId = JsonUtils.getArrJson(data, CarsDailyInfoByCarId.class);
                if (carsDailyInfoByCarId.errno != 0) {
                    ToastUtils.showShort(carsDailyInfoByCarId.error);
                    return;
                }
                dialogTczc();
                break;
            }
            case 10002: {//获取请求订单状态
                // carCancel first resets to the no-order layout. fillCaringData or
                // setDailyOrderData then switches to the order layout when an order state calls
                // for it.
                carCancel();
                OrderList orderList = JsonUtils.getArrJson(data, OrderList.class);
                if (orderList.errno == 0 && orderList.returnContent.orderList.size() != 0) {
                    timeMode = orderList.returnContent.orderList.get(0).timeMode;
                    if (timeMode == 0) {
                        fillCaringData(orderList);
                    } else if (timeMode == 2) {
                        setDailyOrderData(orderList);
                    }
                } else {
                    orderState = -1;
                    if (LitePal.findFirst(LiteUser.class) != null) {
                        getUserInfo();//做用户信息保存
                    }
                    carCancel();
                }
                break;
            }
            case 10012: {
                RenteRstate renteRstate = JsonUtils.getArrJson(data, RenteRstate.class);
                // Errno 9999 shows the server message and deletes the stored user; errno 0 keeps
                // the renter state app-wide.
                if (renteRstate.errno == 9999) {
                    T.showNormalToast(renteRstate.error, getActivity());
                    LitePal.deleteAll(LiteUser.class);
                    getActivity().overridePendingTransition(R.anim.activity_up, R.anim
                            .activity_push_no_anim);
                } else if (renteRstate.errno == 0) {
                    MyApplication.returnContentBean = renteRstate.returnContent;
                }
                break;
            }
            case 10006: {
                // Both lists are emptied before parsing. clusterItems is the list handed to the
                // overlay, so a stale background result cannot add items from an older reply.
                if (stationBeanList != null) {
                    stationBeanList.clear();
                }
                if (clusterItems != null) {
                    clusterItems.clear();
                }
                StationCarListNew stationCarList = JsonUtils.getArrJson(data, StationCarListNew.class);
                if (stationCarList.errno == 0) {
                    swipeLoadDataLayout.setStatus(11);
                    // Assigning the new list here is what the identity check in addMarkers
                    // compares against.
                    stationBeanList = stationCarList.returnContent.currentStations;
                    addMarkers(stationBeanList, stationCarList.returnContent.currenAreaAbbList);
                } else {
                    T.showNormalToast(stationCarList.error, getActivity());
                    swipeLoadDataLayout.setStatus(13);
                }
                break;
            }
            // Builds the car pager: new adapter, one indicator per car, page 0 selected, one
            // offscreen page kept. setVpAdapter then fills the state for page 0 and moves the
            // camera, and the bottom panel is sized and animated in.
            case 100007: {
                CarSbyids carSbyids = JsonUtils.getArrJson(data, CarSbyids.class);
                if (carSbyids.errno == 0) {
                    List<CarSbyids.ReturnContentBean> carList = carSbyids.returnContent;
                    mapCarVPAdp = new MapCarVPAdp(getActivity(), carList, this);
                    vp_cardetail.setAdapter(mapCarVPAdp);
                    //初始化
                    initPoint();
                    //设置默认点
                    setCurrentPoint(0);
                    //设置默认影藏条目
                    vp_cardetail.setCurrentItem(0);
                    //设置预加载页面个数
                    vp_cardetail.setOffscreenPageLimit(1);
                    //设置分页
                    setVpAdapter(carList);
                    //设置尺寸
                    addBottomView(view_havecar);
                    //开始动画
                    startAnim();
                } else {
                    T.showNormalToast(carSbyids.error, getActivity());
                }
                break;
            }
            case 10007: {
                CarSbyids carSbyids = JsonUtils.getArrJson(data, CarSbyids.class);
                if (carSbyids.errno == 0) {
                    List<CarSbyids.ReturnContentBean> carList = carSbyids.returnContent;
                    mapCarVPAdp = new MapCarVPAdp(getActivity(), carList, this);
                    vp_cardetail.setAdapter(mapCarVPAdp);
                    //初始化
                    initPoint();
                    //设置默认点
                    setCurrentPoint(0);
                    //设置默认影藏条目
                    vp_cardetail.setCurrentItem(0);
                    //设置预加载页面个数
                    vp_cardetail.setOffscreenPageLimit(1);
                    //设置分页
                    setVpAdapter(carList);
                    //设置尺寸
                    addBottomView(view_havecar);
                    //开始动画
                    startAnim();
                } else {
                    // Errno 9999 also deletes the stored user, clears the panel and notifies the
                    // host before the error toast.
                    if (carSbyids.errno == 9999) {
                        LitePal.deleteAll(LiteUser.class);
                        clearText();
                        if (onNotifyDataTag != null) {
                            onNotifyDataTag.onLinearNtifyData(9999);
                        }
                    }
                    T.showNormalToast(carSbyids.error, getActivity());
                }
                break;
            }
            case 10020: {//创建订单
                AddOrderId addOrderId = JsonUtils.getArrJson(data, AddOrderId.class);
                if (addOrderId.errno == 0) {
                    // boxId is saved to preferences and to MyApplication only when the reply
                    // carries a non-empty one; otherwise the previous value stays.
                    if (!TextUtils.isEmpty(addOrderId.returnContent.boxId)) {
                        MyUtils.setPrefString(getActivity(), "boxId", addOrderId.returnContent
                                .boxId);
                        MyApplication.boxId = addOrderId.returnContent.boxId;
                    }
                    ALog.i("orderId======" + addOrderId.returnContent.orderId + "======盒子ID====" +
                            MyApplication.boxId);
                    // The return station is set to the departure station before the waiting screen
                    // opens; its reply only logs.
                    changeBackStation("" + addOrderId.returnContent.orderId, fromStationId);
                    Bundle mBundles = new Bundle();
                    mBundles.putString("orderId", "" + addOrderId.returnContent.orderId);
                    MyUtils.startActivityForResult(getActivity(), Activity_WaitingCar.class,
                            mBundles);
                } else {
                    if (addOrderId.errno == 9999) {
                        LitePal.deleteAll(LiteUser.class);
                        if (onNotifyDataTag != null) {
                            onNotifyDataTag.onLinearNtifyData(9999);
                        }
                    }
                    T.showNormalToast(addOrderId.error, getActivity());
                    // A failed order clears the panel and hides the car view, so the user picks a
                    // car again.
                    clearText();
                    endAnim();//解决无车辆时占据车辆
                }
                break;
            }
            case 10053: {
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean.errno == 0) {
                    ALog.i("创建订单修改站点成功", this);
                }
                break;
            }
            case 10063: {
                BaseResBean resBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (resBean.errno == 9999) {
                    LitePal.deleteAll(LiteUser.class);
                    T.showNormalToast(resBean.error, getActivity());
                    if (onNotifyDataTag != null) {
                        onNotifyDataTag.onLinearNtifyData(9999);
                    }
                    MyUtils.startActivity(Activity_Login.class, getActivity());
                } else if (resBean.errno == 0) {
                    T.showNormalToast("5公里内有车我们将短信通知您", getActivity());
                }
                break;
            }
            case 10009: {
                UserModel userModel = JsonUtils.getArrJson(data, UserModel.class);
                if (userModel.errno == 0) {
                    // An isThereActivity value containing "0" hides the invite image and anything
                    // else shows it; a violation count above 0 shows the violation card.
                    if (userModel.returnContent.user.isThereActivity.contains("0")) {
                        MyUtils.end(imgYqzc);
                    } else {
                        MyUtils.start(imgYqzc);
                    }
                    if (userModel.returnContent.user.isHaveViolation > 0) {
                        MyUtils.start(attCardView);
                    } else {
                        MyUtils.end(attCardView);
                    }
                    // LiteUser is kept as a single row: all rows are deleted and one built from
                    // the reply is saved. Code that calls LitePal.findFirst then reads the fresh
                    // values; the liteUser field is reloaded in isResumeState.
                    LitePal.deleteAll(LiteUser.class);
                    LiteUser liteUser1 = new LiteUser(userModel.returnContent.skey,
                            userModel.returnContent.user.balance,
                            userModel.returnContent.user.entUser,
                            userModel.returnContent.user.idCard,
                            userModel.returnContent.user.inviteCode,
                            userModel.returnContent.user.invited,
                            userModel.returnContent.user.level,
                            userModel.returnContent.user.mobile,
                            userModel.returnContent.user.name,
                            userModel.returnContent.user.role,
                            userModel.returnContent.user.thumb,
                            userModel.returnContent.user.userId,
                            userModel.returnContent.user.userState,
                            userModel.returnContent.user.userSex,
                            userModel.returnContent.user.fitchewCoin,
                            userModel.returnContent.user.isCanDeduct,
                            userModel.returnContent.user.isThereActivity,
                            userModel.returnContent.user.isHaveViolation);
                    liteUser1.save();
                } else if (userModel.errno == 9999) {
                    LitePal.deleteAll(LiteUser.class);
                    T.showNormalToast(userModel.error, getActivity());
                    clearText();
                    if (onNotifyDataTag != null) {
                        onNotifyDataTag.onLinearNtifyData(9999);
                    }
                }
                break;
            }
            case 10068: {
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // orderId comes from the latest order list, not from the reply. A non-zero errno
                // also saves it to preferences and opens the first-picture screen with the stored
                // order position under key "carFirst".
                Bundle mBundle = new Bundle();
                mBundle.putString("orderId", orderId);
                if (baseResBean.errno != 0) {
                    T.showNormalToast(baseResBean.error, getActivity());
                    mBundle.putString("key", "carFirst");
                    mBundle.putString("lat", pictureLat);
                    mBundle.putString("lon", pictureLon);
                    MyUtils.setPrefString(getActivity(), "orderId", orderId);
                    MyUtils.startActivityForResult(getActivity(), Activity_FirstPicture.class, mBundle);
                } else {
                    MyUtils.startActivityForResult(getActivity(), Activity_Charging.class, mBundle);
                }
                break;
            }
            case 10027: {
                AdPhotoBean adPhotoBean = JsonUtils.getArrJson(data, AdPhotoBean.class);
                // Each ad becomes an AdInfo, with shareUrl stored as its ad id. adManager runs
                // only when at least one ad came back, so an empty list shows nothing.
                if (adPhotoBean.errno == 0) {//判断广告
                    if (adPhotoBean.returnContent.size() > 0) {
                        advList = new ArrayList<>();
                        for (int i = 0; i < adPhotoBean.returnContent.size(); i++) {
                            AdInfo adInfo = new AdInfo();
                            adInfo.setActivityImg(adPhotoBean.returnContent.get(i).photoUrl);
                            adInfo.setUrl(adPhotoBean.returnContent.get(i).url);
                            adInfo.setTitle(adPhotoBean.returnContent.get(i).name);
                            adInfo.setAdId(adPhotoBean.returnContent.get(i).shareUrl);
                            adInfo.setLittleIcon(adPhotoBean.returnContent.get(i).littleIcon);
                            adInfo.setSubhead(adPhotoBean.returnContent.get(i).subhead);
                            advList.add(adInfo);
                        }
                        adManager();
                    }
                }
                break;
            }
            case 10086: {
                StationCarListNew stationCarList = JsonUtils.getArrJson(data, StationCarListNew.class);
                if (stationCarList.errno == 0) {
                    List<StationCarListNew.ReturnContentBean.CurrentStationsBean> cityBeanList =
                            stationCarList.returnContent.currentStations;
                    // num only detects the first station with cars. Example: carIds sizes [0, 2,
                    // 1] make numCar the second station. No match leaves numCar null, which
                    // fastrentcar reports with a toast.
                    int num = 0;
                    numCar = null;
                    for (int i = 0; i < cityBeanList.size(); i++) {
                        if (cityBeanList.get(i).carIds.size() > 0) {
                            num++;
                            if (num == 1) {
                                numCar = cityBeanList.get(i);
                            }
                        }
                    }
                    fastrentcar();
                } else {
                    if (stationCarList.errno == 9999) {
                        LitePal.deleteAll(LiteUser.class);
                        clearText();
                        if (onNotifyDataTag != null) {
                            onNotifyDataTag.onLinearNtifyData(9999);
                        }
                    }
                    T.showNormalToast(stationCarList.error, getActivity());
                }
                break;
            }
            case 89888: {
                StationCarListNew stationCarList = JsonUtils.getArrJson(data, StationCarListNew.class);
                List<StationCarListNew.ReturnContentBean.CurrentStationsBean> cityBeanList =
                        stationCarList.returnContent.currentStations;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Set from the first order of the latest 10002 reply; onClick treats 0 as time-based and 2 as
     * daily.
     */
    private int timeMode = 0;

    /**
     * 加载短租订单详情
     *
     * @param orderList 订单列表
     */
    @SuppressLint("NewApi")
    private void setDailyOrderData(OrderList orderList) {
        // Runs for every order, so the last one in the list decides licence text, orderId and
        // orderState. States 1 and 2 switch to the order layout; other states keep the no-order
        // layout set by carCancel.
        orderList.returnContent.orderList.forEach(n -> {
            textLicence.setText("车牌号：" + n.license);
            orderId = "" + n.orderId;
            orderState = n.orderState;
            if (orderState == 1) {
                pubBtn.setText("等待取车");
                carRental();
                clearText();
            } else if (orderState == 2) {
                pubBtn.setText("用车中");
                carRental();
                clearText();
            }
        });
    }

    /**
     * Count of offline reports since the last reload, used by onLinearFragmentNetChange.
     */
    int netNum = 0;//网络判断次数
    /**
     * Cache for cluster background drawables; getDrawAble stores one circle under key 4.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();   //存放Marker背景的集合
    /**
     * Items the cluster overlay is built from; cleared by each 10006 reply and refilled by
     * addMarkers on the main thread.
     */
    List<ClusterItem> clusterItems = new ArrayList<>();//改变添加的站点数据类型

    /**
     * 遍历添加数据
     *
     * @param stationBeanList 站点列表
     */
    private void addMarkers(final List<StationCarListNew.ReturnContentBean.CurrentStationsBean> stationBeanList, final List<StationCarListNew.ReturnContentBean.CurrenAreaAbblist> currenAreaAbblists) {
        // A copy of the list is taken so the background thread walks a snapshot that the clear()
        // in the next 10006 reply cannot change.
        final List<StationCarListNew.ReturnContentBean.CurrentStationsBean> stations = new ArrayList<>(stationBeanList);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ClusterItem> newItems = new ArrayList<>();
                final List<String> newLocations = new ArrayList<>();
                LatLng latLng = null;
                StationCarListNew.ReturnContentBean.CurrentStationsBean dataBean;
                for (int i = 0; i < stations.size(); i++) {
                    dataBean = stations.get(i);
                    // Free stations (freedomMultiple 5.0) with a non-empty location string also
                    // contribute that string as a polygon for addCustomElementsDemo.
                    if (dataBean.freedomMultiple == 5.0 && !TextUtils.isEmpty(dataBean.location)) {
                        newLocations.add(dataBean.location);
                    }
                    latLng = new LatLng(dataBean.latitude, dataBean.longitude, true);
                    RegionItem regionItem =
                            new RegionItem();
                    regionItem.setCarCount(dataBean.carCount);
                    regionItem.setCarIds(dataBean.carIds);
                    regionItem.setAddress(dataBean.address);
                    regionItem.setGroupId(dataBean.groupId);
                    regionItem.setFreedomMultiple(dataBean.freedomMultiple);
                    // Regular stations get the first three characters of their address as title
                    // and the raw position. An address shorter than three characters throws
                    // StringIndexOutOfBoundsException, which ends the thread before the
                    // main-thread post.
                    if (dataBean.freedomMultiple != 5.0) {
                        regionItem.setmTitle(dataBean.address.substring(0, 3));// 地址文字
                        regionItem.setmLatLng(latLng);// 地址经纬度
                    } else if (dataBean.freedomMultiple == 5.0 && (TextUtils.isEmpty(dataBean.location))) {//自由站点无区域时做坐标转换
                        CoordinateConverter converter = new CoordinateConverter(getContext());
                        // CoordType.GPS 待转换坐标类型
                        converter.from(CoordinateConverter.CoordType.GPS);
                        // sourceLatLng待转换坐标点 LatLng类型
                        LatLng latlng = new LatLng(dataBean.latitude, dataBean.longitude);
                        converter.coord(latlng);
                        // 执行转换操作
                        latlng = converter.convert();
                        regionItem.setmLatLng(latlng);// 地址经纬度
                    }
                    regionItem.setLocation(dataBean.location);
                    regionItem.setStationId(dataBean.stationId);
                    regionItem.setStationType(dataBean.stationType);
                    newItems.add(regionItem);
                }

                // Overlay, map and item lists are touched only on the main looper, after the
                // background loop has finished.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Inside run, stationBeanList is the method parameter and is compared with
                        // the field. If a newer 10006 reply has replaced the field, this older
                        // result is dropped.
                        if (stationBeanList != FragmentMain_Map.this.stationBeanList) {
                            return;
                        }
                        clusterItems.addAll(newItems);
                        locationList.addAll(newLocations);
                        // A new overlay is created over the full item list. The cluster radius is
                        // converted from sp to pixels, and the area abbreviations from the reply
                        // are passed along.
                        mClusterOverlay = new ClusterOverlay(aMap, clusterItems, MyUtils.sp2px(getActivity(), clusterRadius), getActivity(), currenAreaAbblists);
                        mClusterOverlay.setClusterRenderer(FragmentMain_Map.this);
                        mClusterOverlay.setOnClusterClickListener(FragmentMain_Map.this);
                        // The collected polygons are drawn after the overlay exists; that call
                        // also empties locationList.
                        addCustomElementsDemo();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClusterClick(Marker marker, List<ClusterItem> clusterItems) {
    }

    /**
     * Address of the last tapped station, prefixed to the location-and-distance text in
     * setVpAdapter.
     */
    String addressTitle = "";

    /**
     * 点击事件
     *
     * @param marker      点击的标记
     * @param mRegionItem 对应站点
     */
    @Override
    public void onClusterItemClick(Marker marker, RegionItem mRegionItem) {
        // Resets and replays the selection sound, keeps the address for the panel text, then loads
        // the station's cars.
        ALog.i("mRegionItem====" + mRegionItem.toString());
        mediaPlaReser();
        MyUtils.openRawMusicS(mediaPlayer, getActivity(), R.raw.selecter_car);
        addressTitle = mRegionItem.getAddress();
        getCarInfo(mRegionItem, marker);
    }

    /**
     * 地图移动结束监听
     */
    @Override
    public void onMyCameraChangeFinish(CameraPosition cameraPosition) {
        // Above zoom 14 the quick-rent button fades in and takes clicks. At 14 or below it fades
        // out and drops its listener, so the invisible button ignores taps. Example: zoom 16 from
        // initCreateStatu makes it visible.
        if (cameraPosition.zoom > 14) {
            rlFastrentcar.setOnClickListener(this);
            rlFastrentcar.animate().alpha(1).setDuration(800).start();
        } else {
            rlFastrentcar.setOnClickListener(null);
            rlFastrentcar.animate().alpha(0).setDuration(500).start();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    //获取对应坐标车辆信息
    private void getCarInfo(RegionItem mRegionItem, Marker marker) {
        // carIds becomes the station's list text, such as "[4, 9]", which requestCarlistData
        // strips. Without a stored user only the login screen opens.
        clearText();
        this.carIds = mRegionItem.getCarIds().toString();
        if (LitePal.findFirst(LiteUser.class) != null) {
            if (carMarker != null) {
                carMarker.destroy();
            }
            showProgress();
            BaiduMapUtils.growIntoAnimation(marker, 200);
            // A station with no cars skips the request and shows the reminder prompt (status 1)
            // and a toast; otherwise its cars are requested under tag 10007.
            if (mRegionItem.getCarCount() == 0) {
                //询问是否开启有车提醒
                showhideProgress();
                initNormalDialog(null, "当前站点无车辆，是否开启有车提醒。", "取消", "是",
                        1);
                T.showNormalToast("当前站点无车辆，请选择其他站点", getActivity());
            } else {
                requestCarlistData(this.carIds);
            }
            // After the request, existing orders in state 1 or 2 warn the user and relabel the
            // start button; state 4 shows the order id.
            switch (orderState) {
                case 1:
                    T.showNormalToast("存在未完成订单", getActivity());
                    pubBtn.setText("等待取车");
                    break;
                case 2:
                    T.showNormalToast("存在未完成订单", getActivity());
                    pubBtn.setText("用车中");
                    break;
                case 3:
                    break;
                case 4:
                    T.showNormalToast("数据返回错误，订单状态" + orderId, getActivity());
                    break;
                case -1:
                    break;
            }
        } else {
            MyUtils.startActivity(Activity_Login.class, getActivity());
            getActivity().overridePendingTransition(R.anim.activity_up, R.anim
                    .activity_push_no_anim);
        }
    }

    public void mediaPlaReser() {
        // A player that is still null is skipped; otherwise it is reset before
        // MyUtils.openRawMusicS plays the next sound.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    /**
     * 添加集群视图
     *
     * @param key    大于0时显示红包车图标
     * @param endLan 车辆位置
     */
    private View setMarkerIconView(String carCount, LatLng endLan, int key) {
        // Builds the info window view. key above 0 hides the car image and uses the red-packet
        // background; otherwise the car icon is used.
        View view = layoutInflater.inflate(R.layout.view_infowindow, null);
        ImageView imageView = view.findViewById(R.id.img_markerCar);
        ImageView imageViewMarker = view.findViewById(R.id.img_marker);
        if (key > 0) {
            MyUtils.end(imageView);
            imageViewMarker.setBackgroundResource(R.drawable.bg_dot_home_redpacket_lv03);
        } else {
            imageViewMarker.setBackgroundResource(R.drawable.icon_car);
        }
        return view;
    }

    @Override
    public Drawable getDrawAble(int clusterNum) {
        // Returns the same filled circle, 80 sp in radius with a fixed orange colour, for any
        // cluster size. It is drawn once and cached under key 4.
        int radius = MyUtils.sp2px(getActivity(), 80);
        Drawable bitmapDrawable = mBackDrawAbles.get(4);
        if (bitmapDrawable == null) {
            bitmapDrawable = new BitmapDrawable(null, BitmapUtil.drawCircle(radius, Color.argb(235, 215, 66, 2)));
            mBackDrawAbles.put(4, bitmapDrawable);
        }
        return bitmapDrawable;
    }

    @Override
    public BitmapDescriptor getBitmapDes(Cluster cluster, LruCache<Integer, BitmapDescriptor> mLruCache, ClusterRender mClusterRender) {
        // A null cluster yields a null descriptor; otherwise the marker is rendered from the view
        // built by getStationView.
        BitmapDescriptor bitmapDescriptor = null;
        if (cluster != null) {
            bitmapDescriptor = BitmapDescriptorFactory
                    .fromView(getStationView(stationBeanList.size(), cluster));
        }
        return bitmapDescriptor;
    }

    @Override
    public BitmapDescriptor getAddMarkers(Cluster cluster, String lat, String addressLatlng) {
        // Area label markers are rendered from a view that shows the given label text.
        return BitmapDescriptorFactory
                .fromView(getStationViewss(cluster, lat, addressLatlng));
    }


//---------------------------------------------------------------------------------------------

    private View getStationViewss(Cluster cluster1, String las, String addressLatlng) {
        cluster1.getClusterCount();
        // Reuses the station marker layout but shows only the city label, filled with the label
        // text.
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.mapcarfrg_carlocation_icon_n, null);
        TextView tv_iconCity = (TextView) view.findViewById(R.id.tv_icon_city);
        MyUtils.start(tv_iconCity);
        tv_iconCity.setText(addressLatlng);
        return view;
    }

//---------------------------------------------------------------------------------------------


    private View getStationView(int maxSize, Cluster cluster1) {
        // The first item stands for the whole cluster: its car count, type and title decide the
        // look of the marker.
        final int number = cluster1.getClusterCount();
        RegionItem mRegionItem = (RegionItem) cluster1.getClusterItems().get(0);
        final int carCount = mRegionItem.getCarCount();
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.mapcarfrg_carlocation_icon_n, null);
        TextView tv_car_number = (TextView) view.findViewById(R.id.tv_car_number);
        TextView tv_iconCity = (TextView) view.findViewById(R.id.tv_icon_city);
        ImageView iv_station_bg = (ImageView) view.findViewById(R.id.iv_station_bg);
        TextView tv_sssNum = (TextView) view.findViewById(R.id.tv_car_sss);
        LatLng lantBor = new LatLng(mRegionItem.getPosition().latitude, mRegionItem.getPosition().longitude);

        // A single-item cluster is drawn as a station. A free station hides the count badge and
        // uses the car image when it has no area polygon; other stations get icons by type. A
        // multi-item cluster shows a city label instead.
        if (number == 1) {
            if (mRegionItem.getFreedomMultiple() == 5.0) {//判断自由站点并设置
                MyUtils.end(tv_sssNum);
                if (TextUtils.isEmpty(mRegionItem.getLocation())) {
                    iv_station_bg.setImageResource(R.drawable.car2);
                }
            } else {
                setStationTypeIcon(mRegionItem.getStationType(), carCount, tv_car_number, iv_station_bg, tv_sssNum);
            }
        } else {
            tv_iconCity.setVisibility(View.VISIBLE);
            // When the overlay holds only one cluster the label is a fixed city name; otherwise it
            // is the first item's title, the three-character address prefix.
            if (mClusterOverlay.getClusterSize() == 1) {
                tv_iconCity.setText("保定市");
            } else {
                tv_iconCity.setText("" + mRegionItem.getTitle());
            }
        }
        return view;
    }

    /**
     * Region boundary point lists filled by setUpMap and tested by setRegion.
     */
    List<LatLng> jingxiuList = new ArrayList<>();
    List<LatLng> liancheList = new ArrayList<>();
    List<LatLng> nanshiList = new ArrayList<>();
    List<LatLng> beishiList = new ArrayList<>();
    List<LatLng> manchengList = new ArrayList<>();
    List<LatLng> qingyuanList = new ArrayList<>();
    List<LatLng> xushuiList = new ArrayList<>();

    private void setRegion(LatLng latLngBor, final TextView textView) {
        // Each flag tells whether the point lies inside one region polygon. Labels are set only at
        // zoom 12 or less, and later checks overwrite earlier ones, so for a point in several
        // regions the last matching if decides the text.
        boolean jxFlag = BaiduMapUtils.polygonCon(aMap, jingxiuList, latLngBor);
        boolean lcFlag = BaiduMapUtils.polygonCon(aMap, liancheList, latLngBor);
        boolean nsFlag = BaiduMapUtils.polygonCon(aMap, nanshiList, latLngBor);
        boolean bsFlag = BaiduMapUtils.polygonCon(aMap, beishiList, latLngBor);
        boolean mcFlag = BaiduMapUtils.polygonCon(aMap, manchengList, latLngBor);
        boolean xsFlag = BaiduMapUtils.polygonCon(aMap, xushuiList, latLngBor);
        boolean qyFlag = BaiduMapUtils.polygonCon(aMap, qingyuanList, latLngBor);
        if (aMap.getCameraPosition().zoom <= 12) {
            if (jxFlag) {
                textView.setText("北市区");
            }
            if (lcFlag) {
                textView.setText("莲池区");
            }
            if (nsFlag) {
                textView.setText("西二三环");
            }
            if (bsFlag) {
                textView.setText("东二三环");
            }
            if (mcFlag) {
                textView.setText("满城区");
            }
            if (qyFlag) {
                textView.setText("清苑区");
            }
            if (xsFlag) {
                textView.setText("徐水区");
            }
        }
    }

    /**
     * 设置站点类型
     *
     * @param stationType 站点类型
     * @param carCount    站点车辆数
     * @param textView    文本
     */
    private void setStationTypeIcon(int stationType, int carCount, TextView textView,
                                    ImageView imageView, TextView tv_sssNum) {
        // Type 0 shows the count in the main text: grey with the empty icon at zero, black with
        // the filled icon above zero. Types 1 to 3 show a count badge with a type image, and a
        // zero count gets the grey badge. Type 3 with cars keeps the layout's badge background.
        // Other types change nothing.
        switch (stationType) {
            case 0:
                MyUtils.end(tv_sssNum);
                textView.setText("" + carCount);
                if (carCount == 0) {
                    textView.setTextColor(Color.parseColor("#cccccc"));
                    imageView.setImageResource(R.drawable.youche_no);
                } else if (carCount > 0) {
                    textView.setTextColor(Color.parseColor("#000000"));
                    imageView.setImageResource(R.drawable.youche_check);
                }
                break;
            case 1:
                MyUtils.start(tv_sssNum);
                tv_sssNum.setText("" + carCount);
                imageView.setImageResource(R.drawable.zd_p);
                if (carCount == 0) {
                    tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_sss);
                    tv_sssNum.setTextColor(color(R.color.setting1_color));
                } else {
                    tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_s);
                }
                break;
            case 2:
                MyUtils.start(tv_sssNum);
                tv_sssNum.setText("" + carCount);
                imageView.setImageResource(R.drawable.zdcd);
                if (carCount == 0) {
                    tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_sss);
                    tv_sssNum.setTextColor(color(R.color.setting1_color));
                } else {
                    tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_ss);
                }
                break;
            case 3:
                MyUtils.start(tv_sssNum);
                tv_sssNum.setText("" + carCount);
                imageView.setImageResource(R.drawable.zdcdwx);
                if (carCount == 0) {
                    tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_sss);
                    tv_sssNum.setTextColor(color(R.color.setting1_color));
                }
                break;
        }
    }

    /**
     * 默认位置点击头部获取信息
     *
     * @param carList  车辆列表
     * @param position 当前位置
     */
    private void setMapCarBen(List<CarSbyids.ReturnContentBean> carList, int position) {
        // carIds becomes a plain id such as "37", the form createOrder sends. fromStationId
        // follows the same page.
        this.carIds = String.valueOf(carList.get(position).id);
        this.fromStationId = String.valueOf(carList.get(position).stationId);
        // Builds the protection price line from the car's per-30-minute charge and daily cap.
        // Example: 5 and 50 give "基础保障服务5元/30分钟 封顶价50元/天".
        txt.setText("基础保障服务" + carList.get(position).deductibles + "元/30分钟"
                + " 封顶价" + carList.get(position).deductiblesceiling + "元/天");
        ALog.i("boxType=====" + carList.get(position).boxType + "=====isCanDeduct======" +
                carList.get(position).isCanDeduct + "=====" + liteUser.getIsCanDeduct());
        // The car's boxType is saved to preferences as text for later screens.
        MyUtils.setPrefString(getActivity(), "boxType", "" + carList.get(position).boxType);
    }

    /**
     * VP切换事件
     *
     * @param carList 车辆列表
     */
    private void setVpAdapter(List<CarSbyids.ReturnContentBean> carList) {
        // sdewPrice is synced to the switch before any page is chosen, so an order uses the state
        // currently shown.
        initAnimateView(ll_bottom_lay);
        if (switchView.isOn()) {
            sdewPrice = 5;
        } else {
            sdewPrice = 0;
        }
        //ViewPager初始化
        if (vp_cardetail.getCurrentItem() == 0) {
            carId = String.valueOf(carList.get(0).id);
            stationId = String.valueOf(carList.get(0).stationId);
            carInfoTempBen = carList.get(0);
            ALog.i("onPageSelected===111111===" + carList.get(0).license + "======改变前==" + carList.get(0).currentXY.gpsXY.lat + "=========" + carList.get(0).currentXY.gpsXY.lng + "=======改变后=====" + MyUtils.setSca("" + (carList.get(0).currentXY.gpsXY.lat + 0.002), 5) + "=======" + MyUtils.setSca("" + carList.get(0).currentXY.gpsXY.lng, 5));
            if (carMarker != null) {
                carMarker.destroy();
            }
            LatLng startLan = new LatLng(MyApplication.lat, MyApplication.lon);
            LatLng endLan = new LatLng(carList.get(0).currentXY.gpsXY.lat, carList.get(0).currentXY.gpsXY.lng);
            // The distance is the straight-line distance in metres from the stored user location
            // to the car, passed through MyUtils.getInt for display.
            txtMainJuli.setText(addressTitle + " " + carList.get(0).currentXY.location + " \n 距您" + MyUtils.getInt(AMapUtils.calculateLineDistance(startLan, endLan)) + "米");
            addMarkers(carList.get(0).currentXY.gpsXY.lat, carList.get(0).currentXY.gpsXY.lng, carList.get(0).redCar);//添加车辆
            // The camera centres 0.0001 degrees south of the car, rounded to five decimals by
            // setSca. Example: latitude 38.87654 gives 38.87644.
            moveToMiddle(Double.valueOf(MyUtils.setSca("" + (carList.get(0).currentXY.gpsXY.lat - 0.0001), 5)),
                    carList.get(0).currentXY.gpsXY.lng, 16f);
            clearText();
            setMapCarBen(carList, 0);//头部文本赋值
        }
        // A new listener replaces the old one each time a car list loads. Each page change repeats
        // the page-0 work for page i: current ids, indicator, header text, marker, distance and
        // camera.
        vp_cardetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int i) {
                ALog.i("onPageSelected===22222222===" + carList.get(i).license + "=======" + carList.get(i).currentXY.gpsXY.lat + "=========" + carList.get(i).currentXY.gpsXY.lng);
                carId = String.valueOf(carList.get(i).id);
                stationId = String.valueOf(carList.get(i).stationId);
                carInfoTempBen = carList.get(i);
                setCurrentPoint(i);//切换点
                setMapCarBen(carList, i);//头部文本赋值
                if (carMarker != null) {
                    carMarker.destroy();
                }
                LatLng startLan = new LatLng(MyApplication.lat, MyApplication.lon);
                LatLng endLan = new LatLng(carList.get(i).currentXY.gpsXY.lat, carList.get(i).currentXY.gpsXY.lng);
                txtMainJuli.setText(addressTitle + " " + carList.get(i).currentXY.location + " \n 距您" + MyUtils.getInt(AMapUtils.calculateLineDistance(startLan, endLan)) + "米");
                moveToMiddle(
                        Double.valueOf(MyUtils.setSca("" + (carList.get(i).currentXY.gpsXY.lat - 0.0001), 5)),
                         carList.get(i).currentXY.gpsXY.lng,//切换位置
                        16f);
                addMarkers(carList.get(i).currentXY.gpsXY.lat, carList.get(i).currentXY.gpsXY
                        .lng, carList.get(i).redCar);//添加车辆
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The switch listener is attached only here and in isSwitchView, so state changes before a
        // car list loads are not handled by this path.
        switchView.setOnSwitchStateChangeListener(this);
    }

    @ColorInt
    private int color(@ColorRes int colorId) {
        return ContextCompat.getColor(getActivity(), colorId);
    }

    /**
     * 保定市各区域边界坐标(经度,纬度;...)
     */
    private String jingxiu = "115.36954,38.942248;115.46773,38.938375;115.468417,38.881472;115.374003,38.879601";
    private String lianchi = "115.47082,38.93664;115.659905,38.929162;115.659304,38.855143;115.472179,38.862197";
    private String nanshi = "115.370212,38.878235;115.469089,38.880373;115.467372,38.811653;115.377422," +
            "38.80978";
    private String beishi = "115.469518,38.858454;115.469518,38.805768;115.620924,38.800952;115.655514,38" +
            ".852706";
    private String mancheng = "115.281549,38.97759;115.366006,38.978658;115.3618,38.931536;115.287556,38" +
            ".930735";
    private String qingyuan = "115.455613,38.778741;115.51475,38.77834;115.514321,38.749696;115.454411,38" +
            ".751838";
    private String xushui = "115.619721,39.070809;115.713362,39.05828;115.686583,38.994269;115" +
            ".600838,38.997604";
    private String area = "115.491301,38.885698;115.458513,38.877547;115.454908,38.912017;115.491505,38" +
            ".766726;115.325337,38.949057";

    /**
     * 在地图上绘制自由站点的区域面
     */
    public void addCustomElementsDemo() {
        //绘制范围图
        int m = 100;
        // Each locationList entry is split on "," into points, and each point is split at "_": the
        // part before is the longitude and the part after is the latitude. Example:
        // "115.1_38.2,115.3_38.4" gives LatLng(38.2, 115.1) and LatLng(38.4, 115.3).
        int n = 100;
        // The array has 100 rows, so more than 100 polygon strings would throw
        // ArrayIndexOutOfBoundsException at the assignment below.
        String[][] numberArray = new String[m][n];
        for (int j = 0; j < locationList.size(); j++) {
            numberArray[j] = locationList.get(j).split(",");
        }
        for (int j = 0; j < locationList.size(); j++) {//站点
            List<LatLng> pts22 = new ArrayList<LatLng>();//站点的
            for (int i = 0; i < locationList.get(j).split(",").length; i++) {
                // A point without "_" makes indexOf return -1, and substring then throws.
                String jing = numberArray[j][i].substring(0, numberArray[j][i].indexOf("_"));
                String wei = numberArray[j][i].substring(numberArray[j][i].indexOf("_"),
                        numberArray[j][i].length());
                pts22.add(new LatLng(Double.valueOf(wei.replace("_", "")), Double.valueOf(jing)));
            }

            // 在每增加一个自定义面对象前先定义PolygonOptions,避免将上一个多边形覆盖掉
            PolygonOptions pOption = new PolygonOptions();
            for (int i = 0; i < pts22.size(); i++) {
                pOption.add(pts22.get(i));
            }
            // Each area is drawn with a red 3-pixel outline and a fully transparent fill.
            aMap.addPolygon(pOption.strokeWidth(3).strokeColor(0xffff0000).fillColor(Color.argb(0, 0,
                    0, 0)));
        }
        // Clearing here stops the next rebuild from drawing the same areas twice.
        locationList.clear();
    }

    /**
     * 添加车辆标记
     *
     * @param endlatitude	纬度
     * @param endlongitude	经度
     * @param key	状态值
     */
    Marker carMarker;
    /**
     * The key argument does not affect the icon; every car gets icon_car. The new marker is stored
     * in carMarker, raised above station markers, and grown in over 200 ms. Callers destroy the
     * previous marker first, so only one car marker shows.
     */
    private void addMarkers(double endlatitude, double endlongitude, int key) {
        LatLng llA = new LatLng(endlatitude, endlongitude);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_car);
        markerOption = new MarkerOptions();
        markerOption.icon(bitmapDescriptor).position(llA)
                .draggable(false)
                .setFlat(true);
        carMarker = aMap.addMarker(markerOption);
        carMarker.setToTop();
        BaiduMapUtils.growIntoAnimation(carMarker, 200);

    }

    /**
     * 根据状态返回车辆图标
     *
     * @param carDesp 状态值
     * @return 图标资源
     */
    private int setMarkerIconView(int carDesp) {
        // Status 1 maps to the red-packet drawable and every other value to the default car icon.
        int drawable = R.drawable.icon_car;
        switch (carDesp) {
            case 1:
                drawable = R.drawable.bg_dot_home_redpacket_lv03;
                break;
        }
        return drawable;
    }

    /**
     * 快速用车方法
     */
    public void fastrentcar() {
        // With a stored user, only a regular station (freedomMultiple not 5.0) with cars triggers
        // a car request under tag 10007. A free station with cars sends nothing and shows nothing.
        clearText();
        if (numCar != null) {
            this.carIds = numCar.carIds.toString();
        }
        if (LitePal.findFirst(LiteUser.class) != null) {
            if (numCar != null) {
                if (numCar.carIds.size() > 0) {
                    if (numCar.freedomMultiple != 5.0) {
                        requestCarlistData(this.carIds);
                    }
                } else {
                    T.showNormalToast("当前站点无车辆！", getActivity());
                }
            } else {
                T.showNormalToast("当前无站点有车辆，请稍后再来吧！", getActivity());
            }
        } else {
            MyUtils.startActivity(Activity_Login.class, getActivity());
        }
    }

    /**
     * 显示广告弹窗
     */
    public void adManager() {
        // AdManager shows the ad dialog with a rotate-down page transformer.
        AdManager adManager = new AdManager(getActivity(), advList);
        adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View view, AdInfo adInfo) {
                ALog.i("title===" + adInfo.getTitle() + "======url=====" + adInfo.getUrl());
                if (LitePal.findFirst(LiteUser.class) != null) {
                    // Taps open the ad link with the stored user's id appended as a query
                    // parameter, only when a user exists and the URL is not empty; without a user,
                    // login opens.
                    if (!TextUtils.isEmpty(adInfo.getUrl())) {
                        startActivity(new Intent(getActivity(), MyWebView.class)
                                .putExtra("title", adInfo.getTitle())
                                .putExtra("name", adInfo.getTitle())
                                .putExtra("share", adInfo.getAdId())
                                .putExtra("url", adInfo.getUrl() + "?userId=" + liteUser.getUserId())
                                .putExtra("desc", adInfo.getSubhead())
                                .putExtra("littleIcon", adInfo.getLittleIcon()));
                        getActivity().overridePendingTransition(R.anim.activity_up, R.anim
                                .activity_push_no_anim);
                    }
                } else {
                    MyUtils.startActivity(Activity_Login.class, getActivity());
                    getActivity().overridePendingTransition(R.anim.activity_up, R.anim
                            .activity_push_no_anim);
                }
            }
        })
                .setPageTransformer(new RotateDownPageTransformer())
                .showAdDialog(-11);
        // Every ad title is appended to the host's datasDatas list, so each ad load adds its
        // titles again.
        for (AdInfo item : advList) {
            mainActivity.datasDatas.add(item.getTitle());
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Failed requests are only logged; no tag restores any UI state here.
        ALog.i("tag====" + tag + "======msg=====" + msg);
    }

    /**
     * 填充订单信息
     */
    private void fillCaringData(OrderList orderList) {
        // All orders are walked and the last one wins for position, licence, orderId and
        // orderState. States 1 to 3 switch to the order layout with matching button text; state 5
        // switches back; other states leave the layout unchanged.
        if (orderList.returnContent.orderList != null) {
            for (int i = 0; i < orderList.returnContent.orderList.size(); i++) {
                pictureLat = "" + orderList.returnContent.orderList.get(i).currentXY.gpsXY.lat;
                pictureLon = "" + orderList.returnContent.orderList.get(i).currentXY.gpsXY.lng;
                textLicence.setText("车牌号：" + orderList.returnContent.orderList.get(i).license);
                orderId = "" + orderList.returnContent.orderList.get(i).orderId;
                orderState = orderList.returnContent.orderList.get(i).orderState;
                ALog.i("orderState ======" + orderState);
                switch (orderState) {
                    case 1://等待取车
                        pubBtn.setText("等待取车");
                        carRental();
                        clearText();
                        break;
                    case 2://用车中
                        pubBtn.setText("用车中");
                        carRental();
                        clearText();
                        break;
                    case 3://待支付
                        pubBtn.setText("待支付");
                        carRental();
                        clearText();
                        break;
                    case 5:
                        carCancel();
                        clearText();
                        break;
                }
            }
        }
    }

    /**
     * 打开保险协议
     */
    @Override
    public void Click(View v) {
        // periodTag 1001 makes the next isResumeState keep isFirstLoc and reset the tag to -1
        // without fetching orders again.
        MyApplication.periodTag = 1001;
        startActivity(new Intent(getActivity(), MyWebView.class).putExtra("title", "保险协议")
                .putExtra("url", YYUrl.GETDOCUMENT + "?lng=" + MyApplication.lon + "&lat=" +
                        MyApplication.lat + "&flag=BXXX"));
        getActivity().overridePendingTransition(R.anim.activity_up, R.anim
                .activity_push_no_anim);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        // The overlay is torn down on every pause; the next 10006 reply after resume builds a new
        // one.
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
        // The "isPause" preference persists: the first pause ever only writes "true", and every
        // later pause disconnects MQTT. Example: first pause stores the flag, second pause
        // disconnects.
        if (MyUtils.getPrefString(getActivity(), "isPause", "").equals("true")) {
            try {
                MqttEngine.getInstance().disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            MyUtils.setPrefString(getActivity(), "isPause", "true");
        }
        super.onPause();
    }

    /**
     * 恢复时刷新状态并获取用户信息
     */
    @Override
    public void onResume() {
        // Order on resume: the MQTT listener is registered and connected, the camera is recentred,
        // the map is cleared and stations are requested, then user info is fetched when a stored
        // skey exists.
        getEmqtt();//连接消息推送
        initCreateStatu();
        isResumeState();
        if (LitePal.findFirst(LiteUser.class) != null && LitePal.findFirst(LiteUser.class)
                .getSkey() != null) {
            getUserInfo();
        }
        super.onResume();
    }

    /**
     * 独立处理方法
     */
    public void isResumeState() {
        // The switch is turned on at each resume, matching the default sdewPrice of 5.
        switchView.setOn(true);
        if (MyApplication.periodTag != 1001) {
            isFirstLoc = true;
        }
        // Clearing the map removes station, car and polygon overlays, so the 10006 request at the
        // end redraws everything.
        if (aMap != null) {
            aMap.clear();
        }

        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            ALog.i("onResumeMap======" + liteUser.getIsThereActivity());
            isSwitchView();
            // -1 refreshes orders and renter state and resets the panel. 1001 and 1003 only reset
            // the tag to -1, so a return from those screens skips the order refresh once. Other
            // values do nothing here.
            switch (MyApplication.periodTag) {
                case -1: {//正常运行情况下
                    requestData();
                    getRenteRstate();//获取租客状态
                    locationNum = 1;
                    clearText();//恢复时内容初始化
                    break;
                }
                case 1001:
                case 1003: {
                    MyApplication.periodTag = -1;
                    break;
                }
            }
        } else {
            endAnim();//解决无车辆时占据车辆
        }

        // Stations are requested whether or not a user is stored.
        requestStationData(10006);//获取全部站点信息
    }

    /**
     * 连接MQTT
     */
    public void getEmqtt() {
        // The listener is registered before connect so messages arriving right after the
        // connection reach it.
        try {
            receiveMessages();
            MqttEngine.getInstance().
                    connect("stationUpdate");
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnListenerPosData(int arg) {
        ALog.i("定位返回======" + arg);
    }

    /**
     * 有进行中的订单时切换显示
     */
    private void carRental() {
        // Order layout: the quick-rent button is hidden, the start button shown, and the host told
        // 9001.
        MyUtils.end(rlFastrentcar);
        MyUtils.start(btnYc);
        if (onNotifyDataTag != null) {
            onNotifyDataTag.onLinearNtifyData(9001);
        }
    }

    /**
     * 无进行中的订单时切换显示
     */
    private void carCancel() {
        // No-order layout: the reverse of carRental, reported to the host as 9002.
        MyUtils.start(rlFastrentcar);
        MyUtils.end(btnYc);
        if (onNotifyDataTag != null) {
            onNotifyDataTag.onLinearNtifyData(9002);
        }
    }

//---------------------------------------------------------------------------------------------

    /**
     * 根据ADP进行加载对应个数的圆点
     */
    private void initPoint() {
        // Old indicators are removed, then one 15 dp view is added per adapter page.
        ll_pointgroup.removeAllViews();
        pointArry = new ImageView[mapCarVPAdp.getCount()];
        //将小圆点加入到数组
        for (int i = 0; i < pointArry.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams paramsPoint = new LinearLayout.LayoutParams(MyUtils.dip2px
                    (getActivity(), 15), MyUtils.dip2px(getActivity(), 15));
            imageView.setLayoutParams(paramsPoint);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            pointArry[i] = imageView;
            ll_pointgroup.addView(pointArry[i]);
        }
    }

    //设置当前的点
    private void setCurrentPoint(int locationnum) {
        // Every indicator gets the same padding; only the selected index uses point_pre. An index
        // beyond the array leaves all of them unselected.
        for (int i = 0; i < pointArry.length; i++) {
            if (i == locationnum) {
                pointArry[i].setPadding(padding, padding, padding, padding);
                pointArry[i].setImageResource(R.drawable.point_pre);
            } else {
                pointArry[i].setPadding(padding, padding, padding, padding);
                pointArry[i].setImageResource(R.drawable.point_n);
            }
        }
    }

    /**
     * 解析各区域边界坐标
     */
    private void setUpMap() {
        // Each ";"-separated pair is split on ",", with index 1 read as latitude and index 0 as
        // longitude. Example: "115.36954,38.942248" becomes LatLng(38.942248, 115.36954).
        String[] jxArry = this.jingxiu.split(";");
        for (int i = 0; i < jxArry.length; i++) {
            String[] jxs = jxArry[i].split(",");
            LatLng latn = new LatLng(Double.parseDouble(jxs[1]), Double.parseDouble(jxs[0]));
            jingxiuList.add(latn);
        }
        String[] lianArr = this.lianchi.split(";");
        for (int i = 0; i < lianArr.length; i++) {
            String[] lian = lianArr[i].split(",");
            LatLng liann = new LatLng(Double.parseDouble(lian[1]), Double.parseDouble(lian[0]));
            liancheList.add(liann);
        }
        String[] nanshiStr = this.nanshi.split(";");
        for (int i = 0; i < nanshiStr.length; i++) {
            String[] nanshi = nanshiStr[i].split(",");
            LatLng nanshii = new LatLng(Double.parseDouble(nanshi[1]), Double.parseDouble(nanshi[0]));
            nanshiList.add(nanshii);
        }
        String[] beishiArr = this.beishi.split(";");
        for (int i = 0; i < beishiArr.length; i++) {
            String[] beishi = beishiArr[i].split(",");
            LatLng beishii = new LatLng(Double.parseDouble(beishi[1]), Double.parseDouble(beishi[0]));
            beishiList.add(beishii);
        }
        // The qingyuan list is filled before mancheng, unlike the field order; setRegion tests
        // each list by name, so the order does not matter.
        String[] qingyuanArr = this.qingyuan.split(";");
        for (int i = 0; i < qingyuanArr.length; i++) {
            String[] qingyuan = qingyuanArr[i].split(",");
            LatLng qingyuann = new LatLng(Double.parseDouble(qingyuan[1]), Double.parseDouble(qingyuan[0]));
            qingyuanList.add(qingyuann);
        }
        String[] mamchengArr = this.mancheng.split(";");
        for (int i = 0; i < mamchengArr.length; i++) {
            String[] mancheng = mamchengArr[i].split(",");
            LatLng manchengg = new LatLng(Double.parseDouble(mancheng[1]), Double.parseDouble(mancheng[0]));
            manchengList.add(manchengg);
        }
        String[] xushuiArr = this.xushui.split(";");
        for (int i = 0; i < xushuiArr.length; i++) {
            String[] xushui = xushuiArr[i].split(",");
            LatLng xushuii = new LatLng(Double.parseDouble(xushui[1]), Double.parseDouble(xushui[0]));
            xushuiList.add(xushuii);
        }
    }

}
