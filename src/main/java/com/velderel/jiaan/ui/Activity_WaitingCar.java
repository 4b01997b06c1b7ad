/*
 * Runs the screen for an order that is waiting to be picked up: it loads the current order, shows
 * the car, plots a walking route from the user's location to the car's pickup point, and counts
 * down the free waiting time once per second through a handler. When the countdown reaches zero it
 * posts an order state change, and on success it opens the charging screen. Opening the car goes
 * first through a server request; if that fails and the stored boxType is "3", it falls back to
 * Bluetooth. The Bluetooth path checks permissions, scans for a device named after boxId,
 * connects, writes a hashed command and parses the device's notification. All network calls go
 * through the presenter with an integer tag, and getData or getError dispatches on that tag; the
 * NETCHANGE value set by onNetChange gates most requests.
 */
package com.velderel.jiaan.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.blankj.ALog;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.MapCarVPAdp;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.listenter.MyLocationListenner;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.MyItem;
import com.velderel.jiaan.model.RefreshOrderNew;
import com.velderel.jiaan.model.ResultBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.swipebtn.OnActiveListener;
import com.velderel.jiaan.swipebtn.SwipeButton;
import com.velderel.jiaan.utils.BaiduMapUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.CustomSlideToUnlockView;
import com.velderel.jiaan.view.SwitchAnimationUtil;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.view.bottomview.BaseBottomView;
import com.velderel.jiaan.view.bottomview.OnDismissListener;
import com.velderel.jiaan.wxapi.simcpux.MD5Util;
import com.squareup.picasso.Picasso;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class Activity_WaitingCar extends BaseActivity implements ViewI,
        BaiduMap.OnMapClickListener, BaiduMap.OnMapLoadedCallback, ClusterManager.OnClusterClickListener<MyItem>,
        ClusterManager.OnClusterItemClickListener<MyItem>, OnGetRoutePlanResultListener, MyLocationListenner.OnLocation, OnActiveListener {

    /**
     * Self reference set in onCreate and used as the Context for preferences, toasts, presenter
     * callbacks and activity launches, including from inner callbacks.
     */
    public Activity_WaitingCar instance = null;
    @BindView(R.id.slide_to_unlock)
    CustomSlideToUnlockView slideToUnlock;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.bmapView)
    MapView baiduView;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.waitingcar_carImg)
    ImageView waitingcarCarImg;
    @BindView(R.id.waitingcar_txt_brand)
    TextView waitingcarTxtBrand;
    @BindView(R.id.waitingcar_txt_License)
    TextView waitingcarTxtLicense;
    @BindView(R.id.waitingcar_txt_Mileage)
    TextView waitingcarTxtMileage;
    @BindView(R.id.waitingcar_txt_quche)
    TextView waitingcarTxtQuche;
    @BindView(R.id.waitingcar_txt_huanche)
    TextView waitingcarTxtHuanche;
    @BindView(R.id.waitingcar_img_navigation)
    ImageView waitingcarImgNavigation;
    @BindView(R.id.linear_Clickdel)
    LinearLayout linear_Clickdel;
    @BindView(R.id.waitingcar_waittime)
    TextView waitingcarWaittime;
    @BindView(R.id.swipeNoState)
    SwipeButton swipeNoState;
    @BindView(R.id.linear_waiting_dh)
    LinearLayout linearWaitingDh;
    @BindView(R.id.btn_close)
    Button btnClose;
    /**
     * Built from this activity in onCreate; used to inflate marker views for cluster items and
     * station icons.
     */
    private LayoutInflater inflater;
    /**
     * Local user record read in initView; its skey is sent with every server request, so those
     * requests depend on initView having run first.
     */
    private LiteUser liteUser;
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    /************************蓝牙**************************************/
    private String uuid_service;
    /**
     * Service and write-characteristic UUIDs are filled in only in onConnectSuccess, so write and
     * notifys work only after a Bluetooth connection has been made.
     */
    private String uuid_characteristic_write;
    /**
     * Device from the last successful Bluetooth connection; isConnected(leDevice) decides between
     * writing straight away and scanning again.
     */
    private BleDevice leDevice;
    private PresenterI presenterI;
    private ClusterManager<MyItem> mClusterManager;
    /**
     * Accumulates every pickup marker added by addMarkers; this list is what is handed to the
     * cluster manager.
     */
    private List<MyItem> mClusterBaiduItems = new ArrayList<MyItem>();
    private MapStatus ms;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BaiduMap baiduMap;
    private MapCarVPAdp mapCarVPAdp;
    private MyItem item;
    private SensorManager mSensorManager;
    /**
     * These direction, position and accuracy fields are updated from each location fix;
     * mCurrentDirection stays 0, so the location arrow is always given direction 0.
     */
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    String orderId;
    private LocationClient mLocationClient;
    public MyLocationListenner myLocationListenner;
    private BitmapDescriptor mCurrentMarker;
    private MyLocationData locData;
    /**
     * True until the first location fix arrives, which is the only fix that recentres and zooms
     * the map.
     */
    boolean isFirstLoc = true;
    private SwitchAnimationUtil mSwitchAnimationUtil;
    private RefreshOrderNew.ReturnContentBean feeDetail;
    /**
     * Route search created in initBaiduListener; walking results come back to
     * onGetWalkingRouteResult.
     */
    RoutePlanSearch mSearch = null;
    RouteLine route = null;
    OverlayManager routeOverlay = null;
    /**
     * Read by MyWalkingRouteOverlay; while it stays false, the overlay returns no start or end
     * icon of its own.
     */
    boolean useDefaultIcon = false;
    /**
     * Minutes and seconds of the free waiting time, recomputed on each countdown tick.
     */
    int min = 0;
    int sec = 0;
    /**
     * Connectivity as last reported to onNetChange: 0 or 1 counts as connected and -1 as
     * disconnected, so the initial 0 lets requests go out before any report arrives.
     */
    public int NETCHANGE = 0;
    int num = 0;

    /**
     * Records the connectivity state used to gate requests; any other value than 1, 0 or -1 leaves
     * NETCHANGE unchanged.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        ALog.i("netMobile=====" + netMobile + "======boxId===" + MyUtils.getPrefString(instance, "boxId", ""));
        if (netMobile == 1 || netMobile == 0) {
            num = 0;
            NETCHANGE = netMobile;
            ALog.i("网络连接");
        } else if (netMobile == -1) {
            showhideProgress();
            NETCHANGE = netMobile;
        }
    }

    /**
     * Startup order matters: ButterKnife.bind must run before any view is touched, and initView
     * must run before updateOrderInfo because it loads liteUser, whose skey the request needs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waitingcar);
        ButterKnife.bind(this);
        instance = this;
        inflater = LayoutInflater.from(instance);
        presenterI = new PresenterImpl(instance);
        MyApplication.getApplication().addActivity(instance);
        initView();
        updateOrderInfo(orderId);
        // The location client has to exist before initBaiduListener registers the location
        // listener on it.
        mLocationClient = MyUtils.startLocate(mLocationClient, this);
        // initBaiduView creates baiduMap and the cluster manager, which initBaiduListener then
        // wires up, so these two calls cannot be swapped.
        initBaiduView();
        initBaiduListener();
        // The Bluetooth manager is initialised here so that the fallback paths can scan and
        // connect later, allowing at most 7 connections and 5000 ms per operation.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setMaxConnectCount(7)
                .setOperateTimeout(5000);

    }

    /**
     * Reads the order id from the launching intent and sets up the unlock controls and title bar;
     * when the extra is absent, orderId stays null.
     */
    private void initView() {
        swipeNoState.setOnActiveListener(instance);
        // A missing local user leaves liteUser null.
        if (DataSupport.findFirst(LiteUser.class) != null) {
            liteUser = DataSupport.findFirst(LiteUser.class);
        }
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
            ALog.i("等待用车订单ID=======" + orderId);
        }
        // Both the slide control (through callBack) and the swipe button (through onActive) end in
        // the same openCar request.
        slideToUnlock.setmCallBack(callBack);
        MyUtils.end(txtSeve);
        MyUtils.start(imgXiaoxi);
        txtPublic.setText("等待用车");
        imgXiaoxi.setImageResource(R.drawable.xuanxiang);
    }

    /**
     * Countdown driver: each message 3001 calls setLaterTime(-2), which reads the remaining
     * seconds back from the wait-time view's tag and schedules the next tick.
     */
    public MyHandler orderFrgHandler = new MyHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3001:
                    setLaterTime(-2);
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * The argument is either a fresh number of seconds from the server or -2 for a tick, which
     * continues from the seconds stored in the view's tag. For example, 125 shows 00:2:5, stores
     * 124 and schedules a tick; a later tick at 0 shows 00:0:0, stores -1, posts order state 2 and
     * stops.
     */
    private void setLaterTime(int time) {
        // Clearing any queued tick first keeps only one countdown chain alive when a new server
        // value arrives.
        orderFrgHandler.removeMessages(3001);
        if (time == -2) {
            if (waitingcarWaittime != null) {
                time = (Integer) waitingcarWaittime.getTag();
            }
        } else if (time == -1 || time == 0) {
            return;
        }
        // Seconds are split into whole minutes and leftover seconds, with no zero padding: 65
        // displays as 00:1:5.
        min = time / 60;
        sec = time % 60;
        if (waitingcarWaittime != null) {
            // The decremented value is written back so the next -2 tick continues from one second
            // less.
            waitingcarWaittime.setTag(--time);
        }
        if (waitingcarWaittime != null)
            waitingcarWaittime.setText("免费等待时间 00:" + min + ":" + sec);
        // When the countdown reaches zero, the order state is changed to 2 and every pending
        // handler message is cancelled.
        if (min == 0 && sec == 0) {
            requestUpdataOrderState(2);
            orderFrgHandler.removeCallbacksAndMessages(null);
            ALog.i("倒计时时间到====time====" + time);
        }
        // Another tick is scheduled only while the stored value is still non-negative, so the tick
        // that stored -1 is the last one.
        if (waitingcarWaittime != null && time >= 0) {
            orderFrgHandler.sendEmptyMessageDelayed(3001, 1000);
        }
    }

    /**
     * Swipe-button handler: the same openCar request as the slider, with response tag 1001.
     */
    @Override
    public void onActive() {
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            requestOprateCar("openCar", 1001);
        } else {
            T.showToast("网络连接失败", instance);
        }
    }

    CustomSlideToUnlockView.CallBack callBack = new CustomSlideToUnlockView.CallBack() {
        @Override
        public void onSlide(int distance) {

        }

        // Slide-to-unlock completion; it only acts while connectivity counts as connected.
        @Override
        public void onUnlocked() {
            if (NETCHANGE == 1 || NETCHANGE == 0) {
                requestOprateCar("openCar", 1001);
            } else {
                T.showToast("网络连接失败", instance);
            }
        }
    };

    /**
     * @param key open 蓝牙打开车门  close 蓝牙关闭车门
     */
    private void bleCloseOpenCar(String key) {
        // When a device is already connected, the command is written directly; otherwise the
        // permission, scan and connect chain starts, and the same command is written on connect.
        // The open and close paths differ only in the last character of the command.
        if (key.equals("open")) {
            showProgress();
            if (BleManager.getInstance().isConnected(leDevice)) {
                // The write runs 0.5 s later on a handler for the current thread; the progress
                // indicator stays up until a write, notify or parse callback hides it.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The command is the uppercased MD5 of the month and day in MMdd form plus
                        // the stored boxId, followed by &:1 to open; write and notifys use that
                        // suffix to pick their messages.
                        write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") +
                                MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + "1");
                    }
                }, 500); // 延时0.5秒, 延时结束后会执行run方法中的代码
            } else {
                // The key is passed on so that onConnectSuccess can send the matching open or
                // close command once a connection exists.
                checkPermissions(key);
            }
        } else {
            if (BleManager.getInstance().isConnected(leDevice)) {
                showProgress();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") +
                                MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + "0");
                    }
                }, 500); // 延时0.5秒, 延时结束后会执行run方法中的代码
            } else {
                showProgress();
                checkPermissions(key);
            }
        }
    }

    /**
     * A single click handler for six views, told apart by id; when offline, only a toast is shown
     * and no action runs, including back.
     */
    @OnClick({R.id.linear_waiting_dh, R.id.linear_Clickdel, R.id.btn_openCar, R.id.btn_close, R.id.layout_public_back, R.id.layout_public_img})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            switch (view.getId()) {
                case R.id.linear_waiting_dh:
                    // Navigation needs the car position from the order refresh; before that
                    // response arrives, the click does nothing.
                    if (feeDetail == null) {
                        break;
                    }
                    ALog.i("lat====" + feeDetail.currentXY.gpsXY.lat + "====lon====" + feeDetail.currentXY.gpsXY.lng);
                    // The car's current coordinates go to the navigation screen as strings under
                    // lat and lon.
                    mBundle.putString("lat", feeDetail.currentXY.gpsXY.lat + "");
                    mBundle.putString("lon", feeDetail.currentXY.gpsXY.lng + "");
                    mBundle.putString("title", "找车导航");
                    MyUtils.startActivityForResult(this, Activity_Map_Navigation.class, mBundle);
                    this.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    break;
                case R.id.linear_Clickdel:
                    MyUtils.call(this, "4000000000");
                    break;
                case R.id.btn_openCar:
                    if (NETCHANGE == 1 || NETCHANGE == 0) {
                        requestOprateCar("openCar", 1001);
                    } else {
                        T.showToast("网络连接失败", instance);
                    }
                    break;
                // Hands the order id to the cancellation screen.
                case R.id.btn_close:
                    mBundle.putString("orderId", orderId);
                    MyUtils.startActivityForResult(instance, Activity_CanceLing.class, mBundle);
                    break;
                case R.id.layout_public_back:
                    finish();
                    break;
                // The title-bar image opens the bottom sheet of order actions.
                case R.id.layout_public_img:
                    payDialog();// 弹窗
                    break;
            }
        } else {
            T.showToast("网络连接不可用！", this);
        }
    }


    /**
     * Builds the bottom sheet; every option closes the sheet after acting, and three of the four
     * open another screen with the same orderId bundle.
     */
    private void payDialog() {
        Bundle mBundle = new Bundle();
        mBundle.putString("orderId", orderId);
        // The sheet reads its rows from the dialog_control layout, so the four ids below must
        // exist in that layout.
        final BaseBottomView bottomView = new BaseBottomView(this, R.layout.dialog_control);
        bottomView.findViewById(R.id.linear_cancelling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.startActivityForResult(instance, Activity_CanceLing.class, mBundle);
                bottomView.dismiss();
            }
        });
        bottomView.findViewById(R.id.linear_hitch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.startActivityForResult(instance, Activity_Hitch.class, mBundle);
                bottomView.dismiss();
            }
        });
        bottomView.findViewById(R.id.linear_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.startActivityForResult(instance, Activity_Question.class, mBundle);
                bottomView.dismiss();
            }
        });
        bottomView.findViewById(R.id.linear_sound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound row sends op findCar with tag 1003; its reply is only shown as a toast
                // in getData.
                requestOprateCar("findCar", 1003);
                bottomView.dismiss();
            }
        });
        bottomView.setCancelable(true);
        bottomView.show();
    }

    /**
     * Starts a walking search from the position that onReceiveLocation stores in MyApplication to
     * the given point; the result arrives asynchronously in onGetWalkingRouteResult.
     */
    private void planningRoute(double Latitude, double Longitude) {
        PlanNode stNode = PlanNode.withLocation(new LatLng(MyApplication.lat, MyApplication.lon));
        PlanNode enNode = PlanNode.withLocation(new LatLng(Latitude, Longitude));
        mSearch.walkingSearch((new WalkingRoutePlanOption())
                .from(stNode).to(enNode));
    }

    /**
     * Creates a cluster item at the order's pickup point, shown with freedomMultiple, and hands
     * the accumulated item list to the cluster manager.
     */
    private void addMarkers(RefreshOrderNew.ReturnContentBean fee) {
        LatLng llA = new LatLng(fee.fromXY.gpsXY.lat, fee.fromXY.gpsXY.lng);
        item = new MyItem(llA, inflater, fee.freedomMultiple);
        mClusterBaiduItems.add(item);
        mClusterManager.addItems(mClusterBaiduItems);
    }

    /**
     * Configures a static map: gestures are off, but zoom controls are shown, and the user's
     * location layer is on so that location data from onReceiveLocation is drawn.
     */
    private void initBaiduView() {
        baiduMap = baiduView.getMap();
        UiSettings settings = baiduMap.getUiSettings();
        // All gestures are disabled first; the overlooking and zoom calls that follow set those
        // two explicitly as well.
        settings.setAllGesturesEnabled(false); //设置是否允许所有手势动作
        settings.setOverlookingGesturesEnabled(false);//俯视手势
        settings.setZoomGesturesEnabled(false);//缩放手势
        baiduView.showZoomControls(true);//是否显示缩放控件
        BaiduMapUtils.endBaiduLog(baiduView);//不显示百度地图Logo
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(false);
        baiduMap.setMyLocationEnabled(true);//设置定位
        // The cluster manager is created here because initBaiduListener registers it as the map's
        // status and marker listener.
        mClusterManager = new ClusterManager<>(this, baiduMap);
    }

    /**
     * Wires the map, cluster and location callbacks to this activity. The marker-click listener
     * set here is later replaced by the route overlay when a route is drawn.
     */
    private void initBaiduListener() {
        myLocationListenner = new MyLocationListenner(Activity_WaitingCar.this);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(mClusterManager);
        baiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        // Location fixes from the client reach onReceiveLocation through MyLocationListenner.
        mLocationClient.registerLocationListener(myLocationListenner);
        mSearch = RoutePlanSearch.newInstance();

        mSearch.setOnGetRoutePlanResultListener(this);


    }

    /**
     * Inflates a station icon showing the number: 0 uses grey text and the youche_no background, a
     * positive number uses white text and youche_check, and a negative number keeps the layout
     * defaults.
     */
    private View getStationView(int number) {
        View view = inflater.inflate(R.layout.mapcarfrg_carlocation_icon_n, null);
        TextView tv_car_number = view.findViewById(R.id.tv_car_number);
        ImageView iv_station_bg = view.findViewById(R.id.iv_station_bg);
        tv_car_number.setText(number + "");
        if (number == 0) {
            tv_car_number.setTextColor(Color.parseColor("#cccccc"));
            iv_station_bg.setImageResource(R.drawable.youche_no);
        } else if (number > 0) {
            tv_car_number.setTextColor(Color.parseColor("#ffffff"));
            iv_station_bg.setImageResource(R.drawable.youche_check);
        }
        return view;

    }

    /**
     * Zooms the map to the bounding box of all items in the tapped cluster; an empty cluster or a
     * missing map leaves the view unchanged.
     */
    private void ClusterOnClick(Cluster<MyItem> clusterBaiduItems) {
        if (baiduMap != null && clusterBaiduItems.getItems().size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (MyItem clusterBaiduItem : clusterBaiduItems.getItems()) {
                builder.include(clusterBaiduItem.getPosition());
            }
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    /**
     * Pans the map to the given point without changing the zoom level.
     */
    private void moveToMiddle(double latitude, double longitude) {
        LatLng ll = new LatLng(latitude, longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        baiduView.getMap().animateMapStatus(u);
    }


    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    /**
     * Once the map has loaded, it is zoomed to 15; whichever of this and the first location fix
     * (zoom 18) comes last decides the final zoom.
     */
    @Override
    public void onMapLoaded() {
        ALog.i("onMapLoaded");
        ms = new MapStatus.Builder().zoom(15).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    /**
     * Returning false leaves the click unconsumed after the zoom-to-fit.
     */
    @Override
    public boolean onClusterClick(Cluster<MyItem> cluster) {
        ClusterOnClick(cluster);
        return false;
    }

    @Override
    public boolean onClusterItemClick(MyItem item) {
        return false;
    }

    /**
     * Draws the walking route to the car: a failed or empty search shows a toast, an ambiguous
     * address opens a dialog, and exactly one route line is drawn and zoomed to.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        //获取步行线路规划结果
        showhideProgress();
        // The toast also covers the ambiguous-address case, so that case shows both the toast and
        // the dialog.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (result == null) {
            return;
        }
        // Key 0 matches no branch in initNormalDialog, so either button just closes this dialog.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
            initNormalDialog("提示", "检索地址有歧义，请重新设置。\n" +
                    "可通过getSuggestAddrInfo()接口获得建议查询信息", "确认", "取消", 0);
            return;
        }
        // Only results with zero or one route line get past here; results with several lines are
        // not drawn.
        if (result.error == SearchResult.ERRORNO.NO_ERROR && result.getRouteLines().size() <= 1) {
            if (result.getRouteLines().size() == 1) {
                //直接显示
                route = result.getRouteLines().get(0);
                // Distance is in metres and duration in seconds, as the log converts time / 60 to
                // minutes.
                int juli = result.getRouteLines().get(0).getDistance();
                int time = result.getRouteLines().get(0).getDuration();
                ALog.i("juli=====" + juli + "米=======time===" + (time / 60) + "分钟");

                MyWalkingRouteOverlay overlay = new MyWalkingRouteOverlay(baiduMap);
                // The overlay now handles marker clicks, so cluster clicks no longer arrive
                // through the cluster manager once a route is drawn.
                baiduMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            } else {
                Log.d("route result", "结果数<0");
            }

        }
    }

    /**
     * Shows a two-button dialog; the left button only closes it, and the right button closes it
     * and then acts by key: 1 restarts the scan with key scan, 2 opens location settings, 3 writes
     * the open command, 4 writes the close command, and any other key does nothing.
     */
    private void initNormalDialog(String tilte, String content, String close, String confirm, final int key) {
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(this);
        builder.setTitleVisible(false)
                .setTitleText(tilte)
                .setTitleTextColor(R.color.black_light)
                .setContentText(content)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText(close)
                .setLeftButtonTextColor(R.color.gray)
                .setRightButtonText(confirm)
                .setRightButtonTextColor(R.color.black_light)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                        switch (key) {
                            case 1:
                                checkPermissions("scan");
                                break;
                            case 2:
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                break;
                            case 3:
                                // Same command format as bleCloseOpenCar, sent on the currently
                                // stored device and UUIDs.
                                write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") +
                                        MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + "1");
                                break;
                            case 4:
                                write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") +
                                        MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + "0");
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }


    /**
     * Handles each location fix: it updates the location layer and shares the position through
     * MyApplication, where planningRoute reads it as the route start.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // A missing fix, or a view that is already gone, shows an error and leaves the previous
        // position in place.
        if (location == null || baiduView == null) {
            ALog.i("定位失败");
            showError("定位失败");
            return;
        }
        mCurrentLat = location.getLatitude();
        mCurrentLon = location.getLongitude();
        mCurrentAccracy = location.getRadius();
        // Stored in application-wide fields so that route planning can use the latest fix without
        // holding this activity.
        MyApplication.lat = mCurrentLat;
        MyApplication.lon = mCurrentLon;
        locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mCurrentDirection)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();

        baiduMap.setMyLocationData(locData);

        // Only the first fix centres the map on the user at zoom 18; later fixes move the location
        // marker but not the camera.
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory
                    .newMapStatus(builder.build()));
        }

    }

    /**
     * Requests the first page of up to 10 orders with status 0 under tag 10002.
     */
    public void requestData() {
        boolean netConnect = isNetConnect();
        if (!netConnect) {
            T.showToast("网络异常，获取认证状态失败", this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("status", "0");
            params.put("pageNo", "1");
            params.put("pageSize", "10");
            presenterI.setData(10002, ModelImpl.Method_POST, YYUrl.GETORDERLIST, params);
        }
    }

    /**
     * Sends a car operation (openCar or findCar) for this order; the tag passed in is echoed back
     * to getData so each operation's reply is handled separately.
     */
    public void requestOprateCar(String op, int type) {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId);
            params.put("op", op);
            presenterI.setData(type, ModelImpl.Method_POST, YYUrl.GETOPERATECAR, params);
        }
    }

    /**
     * Reports the Bluetooth unlock to the server, using the stored boxId as carLicence; the reply
     * comes back under tag 20033.
     */
    private void blueUpdateOrderState() {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("carLicence", MyUtils.getPrefString(instance, "boxId", ""));
            presenterI.setData(20033, ModelImpl.Method_POST, YYUrl.BLUEUPDATEORDERSTATE, params);
        }
    }

    /**
     * 倒计时结束修改订单状态
     */
    private void requestUpdataOrderState(int state) {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            // Tag 20029 routes the reply to the branch in getData that opens the charging screen.
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId + "");
            params.put("orderState", state + "");
            presenterI.setData(20029, ModelImpl.Method_POST, YYUrl.ORDERSTATEBYCOUNT, params);
        }
    }

    /**
     * Refreshes the user's current order with status 0; the orderId argument is not added to the
     * request, and the reply arrives under tag 20026.
     */
    private void updateOrderInfo(String orderId) {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("status", "0");
            params.put("skey", liteUser.getSkey());
            presenterI.setData(20026, ModelImpl.Method_POST, YYUrl.REFRESHORDERNEW, params);
        }
    }

    /**
     * Single callback for all presenter replies, dispatched on the tag given when the request was
     * made; an unknown tag is ignored.
     */
    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "===boxType====" + MyUtils.getPrefString(instance, "boxType", "") + "====boxId====" + MyUtils.getPrefString(instance, "boxId", "") + "=======data====" + data);
        Bundle mBundle = new Bundle();
        switch (tag) {
            case 20026:
                // Only errno 0 updates the screen. That reply starts the countdown, fills the car
                // details, adds the pickup marker and starts route planning.
                RefreshOrderNew fee = JsonUtils.getArrJson(data, RefreshOrderNew.class);
                if (fee.errno == 0) {
                    feeDetail = fee.returnContent;
                    ALog.i("倒计时剩余时间======" + feeDetail.countDownTime);
                    setLaterTime(feeDetail.countDownTime);
                    waitingcarTxtQuche.setText(feeDetail.toXY.location);
                    // An empty carThumb falls back to the nocar drawable.
                    if (!feeDetail.carThumb.equals("")) {
                        Picasso.with(this).load(feeDetail.carThumb).into(waitingcarCarImg);
                    } else {
                        Picasso.with(this).load(R.drawable.nocar).into(waitingcarCarImg);
                    }
                    waitingcarTxtBrand.setText(feeDetail.make + feeDetail.model);
                    waitingcarTxtLicense.setText(feeDetail.license);
                    waitingcarTxtMileage.setText(feeDetail.leftMileage + "公里");
                    addMarkers(feeDetail);
                    planningRoute(feeDetail.fromXY.gpsXY.lat, feeDetail.fromXY.gpsXY.lng);
                }
                break;
            // Server reply to openCar: success moves to the first-picture screen and finishes this
            // one.
            case 1001:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                showhideProgress();
                if (baseResBean.errno == 0) {
                    mBundle.putString("key", "carFirst");
                    mBundle.putString("orderId", orderId);
                    MyUtils.setPrefString(this, "orderId", orderId);
                    MyUtils.startActivityForResult(instance, Activity_FirstPicture.class, mBundle);
                    MyApplication.getApplication().finishActivity(instance);
                } else {
                    // Existing Bluetooth connections are dropped and the manager is torn down
                    // before any fallback.
                    BleManager.getInstance().disconnectAllDevice();
                    BleManager.getInstance().destroy();
                    // Only a boxType of 3 with a boxId other than "00000" falls back to opening
                    // over Bluetooth, and then no error toast is shown.
                    if (MyUtils.getPrefString(instance, "boxType", "").equals("3")) {
                        if (!MyUtils.getPrefString(instance, "boxId", "").equals("00000")) {
                            bleCloseOpenCar("open");
                            return;
                        }
                    }
                    T.showToast(baseResBean.error, instance);
                }
                break;
            // This screen finishes whatever the result; only errno 0 also stores "1111" under
            // orderId and opens the charging screen.
            case 20029:
                BaseResBean baseResBeanc = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBeanc.errno == 0) {
                    mBundle.putString("orderId", orderId);
                    MyUtils.setPrefString(this, "orderId", "1111");
                    MyUtils.startActivityForResult(instance, Activity_Charging.class, mBundle);
                }
                MyApplication.getApplication().finishActivity(instance);
                break;
            // Both outcomes show the server's error text, which carries the message for success
            // too.
            case 1003:
                BaseResBean baseResB = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResB.errno == 0) {
                    T.showToast(baseResB.error, instance);
                } else {
                    T.showToast(baseResB.error, instance);
                }
                break;
            // The Bluetooth unlock report moves on to the first-picture screen without reading the
            // reply body.
            case 20033:
                mBundle.putString("key", "carFirst");
                mBundle.putString("orderId", orderId);
                MyUtils.setPrefString(this, "orderId", orderId);
                MyUtils.startActivityForResult(instance, Activity_FirstPicture.class, mBundle);
                MyApplication.getApplication().finishActivity(instance);
                break;
            // errno 0 continues like a successful open; other errors try Bluetooth under the same
            // boxType and boxId rule as tag 1001, except errno 101, and the error toast is shown
            // in both cases.
            case 10022:
                ResultBean resBean = JsonUtils.getArrJson(data, ResultBean.class);
                if (resBean != null) {
                    if (resBean.errno == 0) {
                        T.showToast(resBean.returnContent, instance);
                        mBundle.putString("key", "carFirst");
                        mBundle.putString("orderId", orderId);
                        MyUtils.setPrefString(this, "orderId", "1111");
                        MyUtils.startActivityForResult(this, Activity_FirstPicture.class, mBundle);
                        MyApplication.getApplication().finishActivity(instance);
                    } else {
                        ALog.i("boxType=====" + MyUtils.getPrefString(instance, "boxType", "") + "======boxId=====" + MyUtils.getPrefString(instance, "boxId", ""));
                        if (MyUtils.getPrefString(instance, "boxType", "").equals("3")) {
                            if (!MyUtils.getPrefString(instance, "boxId", "").equals("00000")) {
                                if (resBean.errno != 101) {
                                    showProgress();
                                    bleCloseOpenCar("open");
                                }
                            }
                        }
                        T.showToast(resBean.error, instance);
                    }
                }
                break;
        }
    }

    /**
     * A failed openCar request (tag 1001) falls back to Bluetooth under the same boxType and boxId
     * rule as getData; every other failure shows a connection-failure toast.
     */
    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "====tag=====" + tag);
        ALog.i("boxType=====" + MyUtils.getPrefString(instance, "boxType", "") + "======boxId=====" + MyUtils.getPrefString(instance, "boxId", ""));
        if (tag == 1001 && MyUtils.getPrefString(instance, "boxType", "").equals("3")) {
            if (!MyUtils.getPrefString(instance, "boxId", "").equals("00000")) {
                bleCloseOpenCar("open");
            } else {
                T.showToast("网络连接失败", instance);

            }
        } else {
            T.showToast("网络连接失败", instance);
        }
    }

    /**
     * A cancelStart of 1 set elsewhere makes this screen close as soon as it resumes, and the flag
     * is reset so it fires only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.cancelStart == 1) {
            finish();
            MyApplication.cancelStart = 0;
        }
        ALog.i("等待用车onResume=====" + MyApplication.cancelStart);
    }


    /**
     * Reads a string from the app's default shared preferences and returns defaultValue when the
     * key is absent.
     */
    public static String getPrefString(Context context, String key,
                                       String defaultValue) {
        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        return settings.getString(key, defaultValue);
    }

    public static void setPrefString(Context context, final String key,
                                     final String value) {
        final SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        // commit writes synchronously on the calling thread.
        settings.edit().putString(key, value).commit();
    }


    /************************************蓝牙相关****************************************/

    private void setScanRule() {
        // Limits scans to devices advertising the stored boxId as their name and stops scanning
        // after 10000 ms.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, MyUtils.getPrefString(instance, "boxId", ""))   // 只扫描指定广播名的设备
                .setScanTimeOut(10000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);

    }

    /**
     * Bluetooth must be on. The fine-location permission then leads either to onPermissionGranted
     * or to a system permission request with code 2, and the key is passed along so the eventual
     * connection sends the right command.
     */
    private void checkPermissions(String key) {
        //判断蓝牙是否打开
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter.isEnabled()) {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
            List<String> permissionDeniedList = new ArrayList<>();
            for (String permission : permissions) {
                int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
                // A granted permission continues straight into GPS check, scan and connect.
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(permission, key);
                } else {
                    permissionDeniedList.add(permission);
                }
            }
            if (!permissionDeniedList.isEmpty()) {
                String[] deniedPermissions = permissionDeniedList.toArray(new String[permissionDeniedList.size()]);
                ActivityCompat.requestPermissions(this, deniedPermissions, REQUEST_CODE_PERMISSION_LOCATION);
            }
        } else {
            // With Bluetooth off, the progress indicator is hidden here because no callback would
            // hide it later.
            Toast.makeText(this, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
            showhideProgress();

        }
    }


    /**
     * Continues the Bluetooth path once location permission is granted, asking for GPS first where
     * the system version needs it.
     */
    private void onPermissionGranted(String permission, String key) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // From Android M onward, a disabled GPS provider shows the dialog with key 2,
                // which leads to the location settings screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
                    initNormalDialog("提示", "当前手机扫描蓝牙需要打开定位功能，请前往设置", "否", "是", 2);
                } else {
                    // A new scan starts only when no device is connected; otherwise a toast says
                    // the device is already connected.
                    if (!BleManager.getInstance().isConnected(leDevice)) {
                        setScanRule();
                        startScan(key);
                    } else {
                        T.showToast("设备已连接", instance);
                    }

                }
                break;
        }
    }

    /**
     * Reports whether the GPS provider is enabled, and treats a missing location service as off.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager
                = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Scans for the boxId device and connects to it. Toasts on failure depend on the key, with
     * open getting its own message and other keys a generic one, and a successful connection sends
     * the open or close command.
     */
    private void startScan(final String key) {
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
                ALog.i("lkx", "onScanStarted====" + success);
                showProgress();
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                Log.i("lkx", "scanResult====" + scanResult);
                showProgress();
                // A null result means no matching device was found before the scan timeout.
                if (scanResult == null) {
                    if (key.equals("open")) {
                        T.showToast("开门失败", instance);
                    } else {
                        T.showToast("网络异常", instance);
                    }
                    showhideProgress();
                }
            }

            @Override
            public void onStartConnect() {
                showProgress();
            }

            @Override
            public void onConnectFail(BleException exception) {
                if (key.equals("open")) {
                    T.showToast("开门失败", instance);
                } else {
                    T.showToast("网络异常", instance);
                }
                showhideProgress();
            }


            // The device and UUIDs saved here are what write, notifys and the already-connected
            // paths in bleCloseOpenCar use.
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                showProgress();
                leDevice = bleDevice;
                uuid_service = "0000fff0-0000-1000-8000-00805f9b34fb";
                uuid_characteristic_write = "0000fff5-0000-1000-8000-00805f9b34fb";
                // Only open and close send a command; any other key (for example scan from the
                // dialog) just leaves the device connected.
                if (key.equals("open")) {
                    write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") +
                            MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + "1");
                } else if (key.equals("close")) {
                    write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") +
                            MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + "0");
                }
            }


            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

            }
        });
    }

    /**
     * Writes the command as UTF-8 bytes to the saved characteristic. On success it subscribes to
     * notifications to read the device's answer; on failure it picks the door-open or door-close
     * message from the &:1 suffix.
     */
    public void write(String key) {
        try {
            BleManager.getInstance().write(
                    leDevice,
                    uuid_service,
                    uuid_characteristic_write,
                    key.getBytes("UTF-8"),
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            // 发送数据到设备成功
                            showProgress();
                            notifys(key);


                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            // 发送数据到设备失败
                            T.showToast(key.endsWith("&:1") ? "打开车门失败" : "关门失败", instance);
                            showhideProgress();
                        }

                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes to a notify characteristic on the same service. Each payload is parsed into
     * dot-separated fields: field 1 gives the operation and field 2 the result code.
     */
    public void notifys(final String key) {
        BleManager.getInstance().notify(
                leDevice,
                uuid_service,
                "0000fff6-0000-1000-8000-00805f9b34fb",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        // 打开通知操作成功
                        showhideProgress();

                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        // 打开通知操作失败
                        if (key.endsWith("&:1")) {
                            T.showToast("开门失败", instance);
                        } else {
                            T.showToast("关门失败", instance);
                        }
                        showhideProgress();

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // 打开通知后，设备发过来的数据将在这里出现
                        List<String> list = Arrays.asList(new String(data).replace("<", "").replace(">", "").split("\\."));
                        // Payloads with fewer than three fields are ignored apart from hiding
                        // progress.
                        if (list.size() < 3) {
                            showhideProgress();
                            return;
                        }
                        // Field 1 containing 0 (but not equal to 10) goes to this branch, and
                        // every result code here shows the same network-error toast.
                        if (list.get(1).contains("0") && !list.get(1).equals("10")) {
                            ALog.i("关门====" + list.get(1) + "=====关门====" + list.get(2));
                            if (list.get(2).contains("0")) {
                                T.showToast("网络异常", instance);
                            } else if (list.get(2).contains("1")) {
                                T.showToast("网络异常", instance);
                            } else if (list.get(2).contains("2")) {
                                T.showToast("网络异常", instance);
                            }
                        } else if (list.get(1).contains("1") && !list.get(1).equals("10")) {
                            // For field 1 containing 1 (but not equal to 10), result 0 reports
                            // success and sends blueUpdateOrderState. Its reply (tag 20033) moves
                            // to the next screen; results 1, 2 and 3 show their own failure
                            // toasts.
                            if (list.get(2).contains("0")) {
                                T.showToast("开门成功", instance);
                                showProgress();
                                blueUpdateOrderState();
                            } else if (list.get(2).contains("1")) {
                                T.showToast("开门失败", instance);
                            } else if (list.get(2).contains("2")) {
                                T.showToast("车辆未熄火", instance);
                            } else if (list.get(2).contains("3")) {
                                T.showToast("车门未关闭", instance);
                            }
                        } else if (list.get(1).equals("10")) {
                            // When field 1 is exactly 10, the result code is only logged, with no
                            // toast.
                            if (list.get(2).contains("0")) {
                                ALog.i("下发的协议指令出错");
                            } else if (list.get(2).contains("1")) {
                                ALog.i("下发的MD5密钥不匹配");
                            } else if (list.get(2).contains("2")) {
                                ALog.i("下发的操作码不匹配");
                            }
                        }
                        // Progress is hidden after every parsed payload, including the success
                        // case that has just shown it again for the server call.
                        showhideProgress();
                    }

                });
    }

    /**
     * Releases Bluetooth first, then cancels pending countdown ticks so no tick runs after
     * destruction, then detaches and stops location updates.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        orderFrgHandler.removeCallbacksAndMessages(null);
        mLocationClient.unRegisterLocationListener(myLocationListenner);
        mLocationClient.stop();
    }

    /**
     * Holds the activity only through a weak reference, so messages queued on this handler do not
     * by themselves keep the activity alive; the countdown work is done by the subclass assigned
     * to orderFrgHandler.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<Activity_WaitingCar> mActivty;

        public MyHandler(Activity_WaitingCar activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity_WaitingCar activity = mActivty.get();
            super.handleMessage(msg);
        }
    }

    /**
     * Route overlay whose start and end icons are icon_st and icon_en only while useDefaultIcon is
     * true, and null otherwise.
     */
    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {

        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
            }
            return null;
        }
    }


    /**
     * Preference key for a semicolon-separated list of yyyy-MM-dd dates, one entry per recorded
     * cancellation.
     */
    public String KEY_CANCELORDER_DATE = "key_cancelorder_date";

    /**
     * Counts the stored entries equal to today's date: for example, "<today>;<today>;" gives 2. If
     * no entry matches, the whole list is cleared, so entries from other days never build up
     * across days.
     */
    private int getCancelNum() {
        int num = 0;
        String data = getPrefString(instance, KEY_CANCELORDER_DATE, "");
        if (!TextUtils.isEmpty(data)) {
            String[] datas = data.split(";");
            if (datas != null && datas.length > 0) {
                String now = TimeDateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
                for (String s : datas) {
                    if (now.equals(s)) {
                        num++;
                    }
                }
                if (num == 0) {
                    setPrefString(instance, KEY_CANCELORDER_DATE, "");
                }
            }
        }
        return num;
    }

    /**
     * Appends today's date and a semicolon to the stored list, so each call raises today's count
     * from getCancelNum by one.
     */
    private void addCancelNum() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getPrefString(instance, KEY_CANCELORDER_DATE, ""));
        buffer.append(TimeDateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")).append(";");
        setPrefString(instance, KEY_CANCELORDER_DATE, buffer.toString());
    }
}
