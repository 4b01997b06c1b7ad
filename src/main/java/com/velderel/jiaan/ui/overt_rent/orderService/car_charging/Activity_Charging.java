/*
 * Runs the in-use rental screen. It shows cost, distance, time and remaining range for one order,
 * draws the car on an AMap map, and opens, closes, locates and returns the car. Requests go out
 * through presenterI, and their replies come back to getData or getError, keyed by an integer tag
 * that picks the next step. A 30 s loop on myHandler refreshes the order while NETCHANGE is 0 or
 * 1. When offline, or when a server door command fails, boxes with boxType "3" fall back to
 * Bluetooth: permission and GPS checks, a scan by boxId, a connection, a hashed command write,
 * then the reply over notifications.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_charging;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.ALog;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.interfaces.MyInter;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.FeeDetail;
import com.velderel.jiaan.model.LastOrderInfoByCarIdBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.ResultBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_map.navigation.Activity_Map_Navigation;
import com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_Hitch;
import com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_Question;
import com.velderel.jiaan.ui.overt_rent.orderService.car_picture.Activity_FirstPicture;
import com.velderel.jiaan.ui.overt_rent.orderService.car_site.Activity_RturnCar;
import com.velderel.jiaan.utils.BaiduMapUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ArcProgress;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.view.bottomview.BaseBottomView;
import com.velderel.jiaan.view.bottomview.OnDismissListener;
import com.velderel.jiaan.wxapi.simcpux.MD5Util;
import com.ganxin.library.SwipeLoadDataLayout;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.RotateDownPageTransformer;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 用车中
 */

public class Activity_Charging extends BaseActivity implements ViewI , Runnable, MyInter, LocationSource,
        AMapLocationListener, AMap.InfoWindowAdapter , SwipeLoadDataLayout.OnReloadListener {

    /**
     * Set to this in onCreate and used as the Context and listener everywhere else. It is null
     * until then, so nothing that reads it may run earlier.
     */
    public Activity_Charging instance = null;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.txt_charging_licheng)
    TextView txtChargingLicheng;
    @BindView(R.id.txt_charging_shijian)
    TextView txtChargingShijian;
    @BindView(R.id.txt_charging_bjmp)
    TextView txtChargingBjmp;
    @BindView(R.id.txt_charging_feiyong)
    TextView txtChargingFeiyong;
    @BindView(R.id.btn_charging_huanche)
    Button btnChargingHuanche;
    @BindView(R.id.arc_progress)
    ArcProgress mArcProgress;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_charging_cdzAddress)
    TextView txtChargingCdzAddress;
    @BindView(R.id.btn_charging_updateWD)
    Button btnChargingUpdateWD;
    @BindView(R.id.btn_charging_daohang)
    Button btnChargingDaohang;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.txt_charging_open)
    TextView txtChargingOpen;
    @BindView(R.id.txt_charging_close)
    TextView txtChargingClose;
    /**
     * Root of the bottom sheet. onCreate wraps it in behavior and starts it expanded, and the
     * img_sta click toggles it between expanded and collapsed.
     */
    @BindView(R.id.bottom_sheet)
    RelativeLayout bottomSheet;

    // 权限请求码
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    // 打开GPS请求码
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    BottomSheetBehavior behavior;

    private PresenterI presenterI;
    private AMap aMap;
    private UiSettings mUiSettings;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private LiteUser liteUser;
    private MediaPlayer mediaPlayer;
    /**
     * The order shown on this screen. It stays "0" when the launching Intent has no orderId extra,
     * and it is sent as the orderId parameter of every order request.
     */
    String orderId = "0";
    /**
     * progress and leftMileage drive the range arc. progress is the value currently drawn;
     * progressTask raises it by one per step until it equals leftMileage.
     */
    private int progress = 0;
    private int leftMileage = 0;
    /**
     * Network state set by onNetChange: 0 or 1 counts as connected and -1 as disconnected. It
     * starts at 0, so the screen is treated as online until a change arrives. Most actions check
     * it before going to the server.
     */
    public int NETCHANGE = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    /**
     * True until the first location fix that arrives while order data exists. Only that fix moves
     * the camera to the car.
     */
    public boolean isFirstLoc = true;
    /**
     * The car marker. Each location fix replaces it, so at most one is on the map.
     */
    Marker locationMarker;
    /**
     * The last order reply parsed under tag 20037, and null until one arrives. The map marker, the
     * info window, navigation and the last-order lookup all read it.
     */
    FeeDetail feeDetail;
    private static final int REQUEST_CODE_HCWD = 0xec;     // 还车网点请求码
    private List<AdInfo> advList = null;
    /**
     * The Bluetooth box connected by startScan. write and notifys send to it, and its connected
     * state decides whether bleCloseOpenCar writes at once or scans first.
     */
    private BleDevice leDevice;
    /**
     * Service and write-characteristic UUIDs, assigned in onConnectSuccess. write addresses them,
     * so they are null before the first connection.
     */
    private String uuid_service, uuid_characteristic_write;
    MyHandler myHandler;
    /**
     * Holds "open" or "close" while the location permission dialog is up, so
     * onRequestPermissionsResult can go on with the same command.
     */
    private String bleKey;

    /**
     * 续航进度动画
     */
    public Handler mHandler = new Handler() {
        // Each message carries the next value to draw in arg1. Drawing it and then posting
        // progressTask again 10 ms later keeps the arc stepping until progressTask stops itself.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mArcProgress.setProgress(msg.arg1);
            mHandler.postDelayed(progressTask, 10);
        }
    };

    /**
     * Moves progress one step toward leftMileage per run. Example: with progress 0 and leftMileage
     * 3 it sends 1, 2 and 3 about 10 ms apart, then finds them equal and stops. It only counts
     * upward, which is why getData resets progress to 0 when a new value arrives.
     */
    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (progress == leftMileage) {
                mHandler.removeCallbacks(progressTask);
            } else {
                progress = progress + 1;
                mHandler.sendMessage(mHandler.obtainMessage(0, progress, 0));
            }
        }
    };

    /**
     * Handler that holds the activity only through a weak reference. Its handleMessage reads that
     * reference and leaves the rest to Handler. Here it schedules myRunnable through postDelayed
     * and removeCallbacks.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<Activity_Charging> mActivty;
        public MyHandler(Activity_Charging activity) {
            mActivty = new WeakReference<Activity_Charging>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            Activity_Charging mActivity = mActivty.get();
            super.handleMessage(msg);
        }
    }
    /**
     * MyInter callback, registered with MyApplication in onCreate. Any call closes this screen,
     * whatever tag and message it carries.
     */
    @Override
    public void onBackFinish(int tag,String message) {
        finish();
    }

    /**
     * LocationSource hook. The map calls it once initBaiduListener has made this activity the
     * source and turned on the my-location layer. It keeps the map's listener and builds and
     * starts a high-accuracy client only if none exists, so a repeated call does not start a
     * second client.
     */
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(instance);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */

    public void deactivate() {
        // Clearing the listener makes onLocationChanged ignore later fixes. The client is then
        // stopped, destroyed and nulled, so a later activate builds a fresh one. onStop and
        // onDestroy both call this.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is used only while the map listener is set and its error code is 0. Any other fix
        // is logged with its code and message.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                mCurrentLat = amapLocation.getLatitude();
                mCurrentLon = amapLocation.getLongitude();
                mCurrentAccracy = amapLocation.getAccuracy();
                // The phone's position is shared through MyApplication before the order check, so
                // it updates even before any order data has arrived.
                MyApplication.lat = mCurrentLat;
                MyApplication.lon = mCurrentLon;
                // Without order data there is no car position to draw, so the method stops here.
                if (feeDetail == null)
                    return;
                // 移除上一个位置的marker
                if (locationMarker != null)
                    locationMarker.remove();
                //继续添加一个marker,指定经纬度，显示图标，并自定义窗口
                LatLng marker1 = new LatLng(feeDetail.returnContent.currentXY.gpsXY.lat, feeDetail.returnContent.currentXY.gpsXY.lng);
                // The marker goes at the car's position from the order (currentXY), not at the
                // phone's fix. The fix only triggers the redraw.
                locationMarker = aMap.addMarker(new MarkerOptions()
                        .position(marker1)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car))
                        .anchor(0.5f, 0.5f));
                // Opening the bubble makes the map call getInfoWindow, which reads time and price
                // from feeDetail. feeDetail is already known to be non-null at this point.
                locationMarker.showInfoWindow();

                // Only the first fix that has order data recenters on the car, at zoom 18. Later
                // fixes leave the camera where it is.
                if (isFirstLoc) {  //是否为第一次定位
                    isFirstLoc = false;
                    // 将地图移到车辆所在位置
                    moveToMiddle(feeDetail.returnContent.currentXY.gpsXY.lat, feeDetail.returnContent.currentXY.gpsXY.lng, 18f);
                }
            } else {

                ALog.i("定位失败" + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 定位到中点
     *
     * @param latitude
     * @param longitude
     * @param zoom
     */

    public void moveToMiddle(Double latitude, Double longitude, float zoom) {
        // Centers first without animation, then animates only the zoom, so the camera jumps to the
        // point and zooms in place.
        LatLng marker1 = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker1));
        aMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    /**
     * Builds the car marker's bubble from feeDetail. costTime is in minutes and formatTime takes
     * milliseconds, so a costTime of 5 becomes 5 * 60000 = 300000. The long literal makes the
     * product long. Each call inflates a new view.
     */
    public View getInfoWindow(Marker arg0) {
        View view = getLayoutInflater().inflate(R.layout.charging_display, null);
        TextView title = view.findViewById(R.id.order_frg_map_lable1);
        TextView price = view.findViewById(R.id.order_frg_map_min);
        long date = (feeDetail.returnContent.feeDetail.costTime) * 60000L;
        title.setText(TimeDateUtil.formatTime(date));
        price.setText("" + feeDetail.returnContent.feeDetail.allPrice);
        return view;
    }

    /**
     * getInfoWindow returns a view on every call, so no separate content view is supplied here.
     */
    @Override
    public View getInfoContents(Marker arg0) {
        return null;
    }

    /**
     * Retry from the SwipeLoadDataLayout error state (status 14) requests the order again.
     */
    @Override
    public void onReload(View v, int status) {
        updateOrderInfo();
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        ALog.i("netMobile======" + netMobile);
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
            MyUtils.start(imgBack);
            layoutPublicBack.setEnabled(true);
            myHandler.removeCallbacks( myRunnable );
            startHandler();
        } else if (netMobile == -1) {   //断网
            NETCHANGE = netMobile;
            MyUtils.end(imgBack);
            swipeLoadDataLayout.setStatus( 14 );      // 加载出错
            layoutPublicBack.setEnabled(false);
            endHandler();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_sheet);
        ButterKnife.bind(this);
        // The MapView must get onCreate before initView calls getMap.
        bmapView.onCreate(savedInstanceState);
        // instance is set before the presenter, the MyInter registration and initView use it.
        instance = this;
        MyApplication.carStart = 1;
        MyApplication.setMyInter(instance);
        presenterI = new PresenterImpl(instance);
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState( BottomSheetBehavior.STATE_EXPANDED );
        // liteUser stays null when no user row is stored. Every request below reads its skey, so a
        // stored login is a precondition of this screen.
        if (LitePal.findFirst(LiteUser.class) != null){
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // The polling handler must exist before startHandler posts to it.
        myHandler = new MyHandler(this);
        startHandler();
        // initView assigns aMap, which initBaiduListener reads, so these two calls must stay in
        // this order.
        initView();
        initBaiduListener();
    }

    /**
     * Registers this activity as the map's location source. Turning on the my-location layer is
     * what makes the map call activate and start the location client.
     */
    private void initBaiduListener() {
        // set定位资源
        aMap.setLocationSource(this);
        //设置默认定位按钮是否可见
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 显示定位层并可触发定位
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //连续定位，定位点随设备方向旋转，不移动到地图中心点
        myLocationStyle.myLocationType( MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER );
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Schedules the first order refresh 30 s ahead; myRunnable reschedules itself after that. It
     * also removes any pending post of this activity's own run, whose body is empty.
     */
    public void startHandler() {
        myHandler.postDelayed( myRunnable, 30000 );
        myHandler.removeCallbacks(this );
    }

    /**
     * Stops both loops: the range animation (any pending progressTask and queued arc messages with
     * what 0) and the 30 s order refresh.
     */
    public void endHandler() {
        mHandler.removeCallbacks( progressTask );
        mHandler.removeMessages( 0 );
        myHandler.removeCallbacks( myRunnable );
    }

    private void initView() {
        // aMap is fetched only once; later calls reuse it.
        if (aMap == null) {
            aMap = bmapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类
        }
        BaiduMapUtils.showGdMapLog(mUiSettings);      //logo显示
        BaiduMapUtils.setRotateEnable(mUiSettings,false);    //禁止旋转地图
        // 设置下滚动刷新颜色
        swipeLoadDataLayout.setOnReloadListener(instance);
        // Pull-to-refresh is off. The layout is used only for its load status (11 success, 14
        // error) and its reload callback.
        swipeLoadDataLayout.setEnabled(false);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        MyUtils.start(imgXiaoxi);
        imgXiaoxi.setBackgroundResource(R.drawable.xuanxiang);
        MyUtils.end(txtSeve);
        // An order request starts here only when the Intent names an order. Otherwise orderId
        // stays "0", and the request comes later from onResume or polling.
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
            ALog.i("orderId======" + orderId);
            updateOrderInfo();
        }
        ALog.i("MyUtils===" + MyUtils.getPrefString(instance, "orderId", ""));
        // Clears the saved orderId preference once this screen is open, but only if one was
        // stored.
        if (MyUtils.getPrefString(instance, "orderId", "").length() > 0)
            MyUtils.setPrefString(this, "orderId", "");
        /**
         * 初始化蓝牙
         */
        BleManager.getInstance().init(getApplication());
        // Bluetooth manager setup: logging on, up to seven connections, and a 5000 ms timeout per
        // operation.
        BleManager.getInstance()
                .enableLog(true)
                .setMaxConnectCount(7)
                .setOperateTimeout(5000);
        // Sends marker bubbles through getInfoWindow.
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * 设置扫描规则
     */
    private void setScanRule() {
        // Matches devices by name against the stored boxId preference, with fuzzy name matching
        // turned on, and stops the scan after 10 s. startScan depends on this rule being installed
        // first.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, MyUtils.getPrefString(instance, "boxId", ""))   //按设备名称查找
                .setScanTimeOut(10000)              //10000毫秒扫描
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * 检查蓝牙是否打开及定位权限
     */
    private void checkPermissions(String key) {
        // First gate of the Bluetooth fallback. If Bluetooth is off, it stops and undoes the busy
        // state: progress is hidden and both door buttons are re-enabled.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            Toast.makeText(this, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
            showhideProgress();
            txtChargingClose.setEnabled(true);
            txtChargingOpen.setEnabled(true);
            return;
        }
        // 蓝牙已经打开，app还需要位置权限才能搜索蓝牙
        // Android M Permission check. 权限检测
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionDeniedList = new ArrayList<>();
        // A granted permission goes straight on to onPermissionGranted. A missing one is collected
        // and requested, and the flow resumes in onRequestPermissionsResult.
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
            // 已授权的权限直接处理，未授权的权限加入申请列表
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission, key);
            } else {
                permissionDeniedList.add(permission);
            }
        }
        if (!permissionDeniedList.isEmpty()) {
            // key is saved because the permission result callback does not carry it.
            bleKey = key;
            String[] deniedPermissions = permissionDeniedList.toArray(new String[permissionDeniedList.size()]);
            ActivityCompat.requestPermissions(this, deniedPermissions, REQUEST_CODE_PERMISSION_LOCATION);
        }
    }

    /**
     * 权限已获取后的处理
     *
     * @param permission
     */
    private void onPermissionGranted(String permission, String key) {
        // Shows progress for the scan. On Android 6.0 and later the GPS provider must also be on;
        // if it is off, the flow ends with the buttons re-enabled. An already connected box only
        // gets a toast here, because bleCloseOpenCar writes directly when connected.
        showProgress();
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // Android 6.0 需要打开位置服务，才可以搜索到蓝牙设备
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!checkGPSIsOpen()) {
                        Toast.makeText(this, "当前手机扫描蓝牙需要打开定位功能", Toast.LENGTH_SHORT).show();
                        showhideProgress();
                        txtChargingClose.setEnabled(true);
                        txtChargingOpen.setEnabled(true);
                        return;
                    }
                }
                // 判断蓝牙是否已经连接成功
                if (!BleManager.getInstance().isConnected(leDevice)) {
                    // 开始扫描
                    setScanRule();
                    // The scan rule must be installed before scanning starts.
                    startScan(key);
                }else{
                    T.showNormalToast("设备已连接",instance);
                }

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since checkPermissions requests a single permission. A
        // denial or an empty result ends the Bluetooth flow and restores the buttons.
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permissions[0], bleKey);
            } else {
                showhideProgress();
                txtChargingClose.setEnabled(true);
                txtChargingOpen.setEnabled(true);
            }
        }
    }

    /**
     * 当前手机是否打开位置开关
     *
     * @return 没有打开GPS或无法获取定位服务时返回false
     */
    private boolean checkGPSIsOpen() {
        // Only the GPS provider counts, so a phone with network-only location reports false. A
        // missing service also reports false.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. Online it closes the screen; offline it only shows the warning,
        // so the user cannot leave this screen without a network.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (NETCHANGE == 1 || NETCHANGE == 0) {
                finish();
            } else {
                T.showWarningToast(MyApplication.ERRORNET, instance);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Each return to the screen requests the order again when online. The map view is resumed
        // either way.
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            updateOrderInfo();
        } else {
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
        if (bmapView != null)
            bmapView.onResume();
        super.onResume();
    }

    @OnClick({R.id.layout_public_back, R.id.img_back, R.id.btn_charging_updateWD, R.id.btn_charging_daohang, R.id.btn_charging_huanche,
            R.id.relative_mingdi,R.id.txt_charging_open,R.id.txt_charging_close,R.id.layout_public_img,
    R.id.img_sta,R.id.clickSheet_back})
    public void onViewClicked(View view) {
        // mBundle carries arguments to whichever screen the branch opens.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_public_img:        //更多
                payDialog();
                break;
            case R.id.img_sta:
                // Toggles the bottom sheet: expanded becomes collapsed, and any other state
                // becomes expanded.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    behavior.setState( BottomSheetBehavior.STATE_COLLAPSED );
                }else {
                    behavior.setState( BottomSheetBehavior.STATE_EXPANDED );
                }

                break;
            case R.id.relative_mingdi:
                // Find-car request; the reply is handled in getData under tag 3003.
                requestOprateCar( 3003 , "findCar" ,3 );
                break;
            case R.id.txt_charging_open:
                // Both door buttons stay disabled until the chosen path reports back, which blocks
                // a second command in the meantime.
                txtChargingOpen.setEnabled( false );
                txtChargingClose.setEnabled( false );
                // Online, the server opens the car (tag 3001). Offline, only a box with boxType
                // "3" and a boxId other than "00000" is opened over Bluetooth. The return in that
                // branch skips the network warning at the end of this method.
                if ( NETCHANGE == 1 || NETCHANGE == 0 ){            //开始联网操作
                    requestOprateCar( 3001 , "openCar" ,1 );
                }else {
                    ALog.i("boxType====" + MyUtils.getPrefString(instance, "boxType", "" ) + "======boxId====="
                + MyUtils.getPrefString(instance, "boxId", ""));
                    if ( MyUtils.getPrefString(instance, "boxType", "" ).equals( "3") &&
                            !MyUtils.getPrefString(instance, "boxId", "").equals( "00000" )) {
                        showProgress();
                        bleCloseOpenCar( "open" );        //蓝牙开关门
                        return;
                    } else {
                        T.showWarningToast(MyApplication.ERRORNET, instance );
                        txtChargingClose.setEnabled( true );
                        txtChargingOpen.setEnabled( true );
                    }
                }
                break;
            case R.id.txt_charging_close:
                txtChargingClose.setEnabled( false );
                txtChargingOpen.setEnabled( false );
                // Same routing as open, with tag 3002 and the close command.
                if ( NETCHANGE == 1 || NETCHANGE == 0 ){/////开始联网操作
                    requestOprateCar( 3002 , "closeCar" ,2);
                }else {
                    if ( MyUtils.getPrefString(instance, "boxType", "" ).equals( "3") &&
                            !MyUtils.getPrefString(instance, "boxId", "").equals( "00000" )) {      //蓝牙开关门
                        showProgress();
                        bleCloseOpenCar( "close" );
                        return;
                    } else {
                        T.showWarningToast(MyApplication.ERRORNET, instance );
                        txtChargingClose.setEnabled( true );
                        txtChargingOpen.setEnabled( true );
                    }
                }

                break;
            case R.id.btn_charging_huanche:       //还车
                // Returning the car first asks the server whether the car may be returned (tag
                // 20032). On success getData continues to isHuanCar.
                if ( NETCHANGE == 1 || NETCHANGE == 0){
                    checkCarStateByOrderId();           //还车检查
                }else {
                    showhideProgress();
                    T.showWarningToast(MyApplication.ERRORNET, instance );
                }
                break;

            case R.id.btn_charging_updateWD:       //选择还车网点
                // Opens return-site selection. onActivityResult writes a returned site name into
                // the address text only for REQUEST_CODE_HCWD.
                mBundle.putString("orderId", orderId);
                MyUtils.startActivityForResult( instance, Activity_RturnCar.class ,mBundle );
                break;
            case R.id.btn_charging_daohang:
                // The navigation target is the order's return point (toXY), so feeDetail must
                // already hold an order reply.
                mBundle.putString( "lat" , "" + feeDetail.returnContent.toXY.gpsXY.lat);
                mBundle.putString( "lon" , "" + feeDetail.returnContent.toXY.gpsXY.lng );
                mBundle.putString( "title" , "还车导航");
                MyUtils.startActivityForResult( this , Activity_Map_Navigation.class , mBundle);
                overridePendingTransition( R.anim.activity_up , R.anim.activity_push_no_anim);
                break;
        }

        // Runs after every click that did not return early. Online, the two back controls stop the
        // loops and close the screen; offline, any click that reaches here shows the network
        // warning.
        if ( NETCHANGE == 1 || NETCHANGE == 0 ){
            if ( view.getId() == R.id.layout_public_back || view.getId() == R.id.clickSheet_back ){
                endHandler();
                finish();
            }
        }else{
            T.showWarningToast(MyApplication.ERRORNET, instance );
        }
    }

    /**
     * Resets the player, if one exists, before a door sound is played through
     * MyUtils.openRawMusicS.
     */
    public void mediaPlaReser(){
        if ( mediaPlayer != null ){
            mediaPlayer.reset();
        }
    }

    /**
     * 蓝牙开关门
     */

    private void bleCloseOpenCar( String key ) {
        // If the box is connected, the command is written after a 500 ms delay. Otherwise the full
        // path runs: permissions, GPS, scan, connect, and onConnectSuccess writes the command. The
        // command is the uppercase MD5 of today's MMdd plus the stored boxId, followed by "&:1" to
        // open or "&:0" to close. Any key other than "open" is treated as close.
        if ( key.equals( "open" )){
            if ( BleManager.getInstance().isConnected( leDevice ) ){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        write(MD5Util.setMd5( TimeDateUtil.dateToStrLong( "MMdd" ) + MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:1" );
                    }
                },500);
            }else {
                checkPermissions(key);
            }
        }else {
            if ( BleManager.getInstance().isConnected( leDevice ) ){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        write( MD5Util.setMd5( TimeDateUtil.dateToStrLong( "MMdd" ) + MyUtils.getPrefString(instance, "boxId", "") ).toUpperCase() + "&:0" );
                    }
                },500);
            }else {
                checkPermissions( key);
            }

        }
    }

    private void isHuanCar() {
        // Both return paths end here. Polling and the animation stop first, and an empty
        // return-site address blocks the return with a prompt. Otherwise the photo screen opens
        // with key carBack and the orderId, and this activity is finished through the application.
        endHandler();
        if (txtChargingCdzAddress.getText().length() > 0) {
            mHandler.removeCallbacks( progressTask );
            myHandler.removeCallbacks( myRunnable);
            Bundle mBundle = new Bundle();
            mBundle.putString( "key" , "carBack" );
            mBundle.putString("orderId", orderId);
            MyUtils.startActivityForResult( this , Activity_FirstPicture.class , mBundle );
            MyApplication.getApplication().finishActivity(instance);
        } else {
            T.showNormalToast("请选择还车网点", instance);
        }
    }

    private void initNormalDialog( String title , String content , String close , String confirm, int key) {
        // Two-button dialog. The left button dismisses it; the right button opens the system
        // location settings with REQUEST_CODE_OPEN_GPS, then dismisses it. The texts come from the
        // caller.
        NormalAlertDialog dialog = new NormalAlertDialog.Builder(this)
                .setTitleVisible(true)
                .setTitleText( title )
                .setTitleTextColor(R.color.black_light)
                .setContentText( content )
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText( close )
                .setLeftButtonTextColor(R.color.gray)
                .setRightButtonText( confirm )
                .setRightButtonTextColor( R.color.black_light)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        // 打开定位设置
                        Intent intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
                        startActivityForResult(intent , REQUEST_CODE_OPEN_GPS );
                        dialog.dismiss();
                    }
                }).build();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the return-site reply is handled. A cancelled result or missing data leaves the
        // address unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch ( requestCode ){
            case REQUEST_CODE_HCWD:
                if ( resultCode == RESULT_OK) {
                    if (null != data) {
                        txtChargingCdzAddress.setText( data.getStringExtra( Activity_RturnCar.RETURNCAR_NAME ));
                    }
                }
                break;
        }
    }

    private void payDialog() {
        // Bottom sheet of order actions. Each option that opens a screen passes this bundle with
        // the orderId.
        Bundle mBundle = new Bundle();
        mBundle.putString( "orderId" , orderId );
        BaseBottomView bottomView = new BaseBottomView(instance, R.layout.dialog_control);
        bottomView.findViewById(R.id.linear_cancelling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel option does not close the sheet. It installs a dismiss listener, so
                // the "trip started, cannot cancel" toast appears when the sheet is closed later.
                bottomView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object object) {
                        T.showNormalToast("行程已开始，不能取消订单", instance);
                    }
                });
            }
        });

        bottomView.findViewById(R.id.linear_hitch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.startActivityForResult(instance,Activity_Hitch.class,mBundle);
                bottomView.dismiss();
            }
        });

        bottomView.findViewById(R.id.linear_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.startActivityForResult(instance,Activity_Question.class,mBundle);
                bottomView.dismiss();
            }
        });
        bottomView.findViewById(R.id.linear_sound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same find-car request as the relative_mingdi click; the sheet closes right after
                // sending it.
                requestOprateCar(3003,"findCar",3);
                bottomView.dismiss();
            }
        });

        bottomView.setCancelable(true);
        bottomView.show();
    }

    private void initData() {
        // Fills advList with four entries built from drawable ids. adManager passes advList as it
        // is, and advList is null until this has run.
        advList = new ArrayList<>();
        AdInfo adInfo = new AdInfo();
        adInfo.setActivityUrl( R.drawable.sfzfxx);
        advList.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setActivityUrl( R.drawable.zgtcxx);
        advList.add(adInfo);
        adInfo = new AdInfo();
        adInfo.setActivityUrl( R.drawable.yjdxck);
        advList.add(adInfo);
        adInfo = new AdInfo();
        adInfo.setActivityUrl( R.drawable.yyjt );
        advList.add(adInfo);
    }

    /**
     * 广告图
     */

    public void adManager() {
        // Shows the ad dialog with a rotating page transition. Clicking an ad opens MyWebView with
        // its title and URL, but only when the URL is non-empty.
        AdManager adManager = new AdManager( instance , advList , 1 );
        adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View view, AdInfo ad) {
                ALog.i("title===" + ad.getTitle() + "-======url=====" + ad.getUrl());
                if (!TextUtils.isEmpty(ad.getUrl())) {
                    instance.startActivity(new Intent(instance, MyWebView.class)
                            .putExtra( "title", ad.getTitle())
                            .putExtra("url", ad.getUrl() ) );
                    instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                }

            }
        }).setPageTransformer(new RotateDownPageTransformer()).showAdDialog( - 11 );
    }

    /**
     * 开关车
     */
    public void requestOprateCar( int tag, String op, int type) {
        // Checks the live connection through isNetConnect, not NETCHANGE. With no connection it
        // restores the buttons and stops. Otherwise op names the action and tag routes the reply:
        // 3001 openCar, 3002 closeCar, 3003 findCar. Failures reach getError with the same tag.
        boolean netConnect = isNetConnect();
        if (!netConnect) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            txtChargingClose.setEnabled(true);
            txtChargingOpen.setEnabled( true );
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId );
        params.put("op",op );
        presenterI.setData( tag, ModelImpl.Method_POST, YYUrl.GETOPERATECAR, params);
    }

    /**
     * 还车检查
     */

    private void checkCarStateByOrderId() {
        // Return check. A success under tag 20032 goes on to isHuanCar.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance );
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", "" + orderId);
        presenterI.setData( 20032 , ModelImpl.Method_POST, YYUrl.CHECKCARSTATEBYORDERID , params);
    }

    /**
     * 修改订单状态
     */

    private void requestUpdataOrderState( int state ){
        // Sends the new order state. A success under tag 10021 also goes on to isHuanCar.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance );
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", "" + orderId);
        params.put("orderState" , "" + state );
        presenterI.setData( 10021 , ModelImpl.Method_POST, YYUrl.GETUPDATAORDER , params);
    }
    /**
     * 根据车辆查询最后一个订单
     */

    private void getLastOrderInfoByCarId() {
        // Looks up the car's previous order by the carId in feeDetail, so an order reply must have
        // arrived. A successful server open or Bluetooth open calls it.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put( "skey" , liteUser.getSkey() );
        params.put( "carId" , "" + feeDetail.returnContent.carId );
        presenterI.setData( YYUrl.LASTORDERINFOBYCARID_CODE, ModelImpl.Method_POST, YYUrl.LASTORDERINFOBYCARID, params );

    }

    /**
     * 更新订单状态
     */

    private void updateOrderInfo() {
        // Shared refresh used by onCreate, onResume, polling and reload. Offline it shows the
        // error state instead. The reply comes back as tag 20037.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance );
            swipeLoadDataLayout.setStatus( 14 );      // 加载出错
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put( "orderId" , "" + orderId );
        params.put( "skey" , liteUser.getSkey() );
        params.put("flag" , "0" );
        presenterI.setData( 20037, ModelImpl.Method_POST, YYUrl.REVIEWREFRESHORDERBTTIME, params );
    }

    /**
     * 按时间段查询归还上传图片
     */
    private void checkPhotoByOrderId( String flag ) {
        // Asks for this order's return photos for the period named by flag, under tag 10068.
        if (NETCHANGE == -1) {
            T.showNormalToast("网络异常", instance);
            return;
        }
        Map<String, String> map = new HashMap<>( );
        map.put("skey", liteUser.getSkey());
        map.put("orderId", orderId );
        map.put( "flag" , flag );
        presenterI.setData( 10068, ModelImpl.Method_POST , YYUrl.CHECKPHOTOBYORDERID, map);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=====" + tag + "======data======" + data  + "=====boxType====" + MyUtils.getPrefString(instance, "boxType", "") +
                "=====boxId======" + MyUtils.getPrefString(instance, "boxId", ""));
        // Dispatches each reply by the tag its request used. Tags not listed here are ignored.
        switch (tag) {
            case 20037:             //订单更新
                // errno 0 fills the screen. errno 9999, or the order-ended error text, closes it;
                // any other error is shown as a toast. error is read only when errno is neither 0
                // nor 9999.
                feeDetail = JsonUtils.getArrJson(data, FeeDetail.class);
                if (feeDetail.errno == 0) {
                    swipeLoadDataLayout.setStatus( 11 );      // 加载成功
                    MyUtils.start( btnChargingDaohang );
                    // costTime minutes become milliseconds for formatTime; for example, 12 becomes
                    // 720000.
                    long date = feeDetail.returnContent.feeDetail.costTime * 60000L;
                    txtPublic.setText( feeDetail.returnContent.license );
                    txtChargingLicheng.setText( feeDetail.returnContent.feeDetail.distance + "公里" );
                    txtChargingShijian.setText( TimeDateUtil.formatTime(date) );
                    txtChargingFeiyong.setText("￥" + feeDetail.returnContent.feeDetail.allPrice);
                    txtChargingBjmp.setText("￥" + feeDetail.returnContent.feeDetail.sdewPrice);
                    txtChargingCdzAddress.setText( feeDetail.returnContent.toXY.location );
                    // A changed range restarts the arc from 0. Example: drawn 120 and new value
                    // 110 resets progress, then counts from 0 to 110. An unchanged value keeps
                    // progress, so progressTask stops on its first run.
                    if (leftMileage != feeDetail.returnContent.leftMileage) {
                        leftMileage = 0;
                        progress = 0;
                    }
                    leftMileage = feeDetail.returnContent.leftMileage;
                    // The start delay in milliseconds is the range value itself.
                    mHandler.postDelayed(progressTask, feeDetail.returnContent.leftMileage );

                } else if ( feeDetail.errno == 9999 || feeDetail.error.equals( "订单已结束" ) ) {
                    finish();
                } else {
                    T.showNormalToast(feeDetail.error, instance );
                }
                break;
            case 20032:        //检查车的状态
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean.errno == 0) {
                    isHuanCar();
                } else {
                    T.showNormalToast(baseResBean.error, instance);
                }
                break;
            // Shows the reply's error text whatever its errno.
            case 10053:
                BaseResBean baseResBean1 = JsonUtils.getArrJson( data , BaseResBean.class );
                T.showNormalToast( baseResBean1.error , instance );
                break;
            case 20070:
                final LastOrderInfoByCarIdBen lastOrderInfoByCarIdBen = JsonUtils.getArrJson(data, LastOrderInfoByCarIdBen.class);
                if (lastOrderInfoByCarIdBen.errno == 0) {
                    // The grading screen opens only when the server reports isFirstOrder 0 and no
                    // isFirstOrder preference is stored locally. It receives the previous order
                    // and renter ids and this car's id.
                    if ( lastOrderInfoByCarIdBen.getReturnContent().getIsFirstOrder() == 0 ) {

                        if ( MyUtils.getPrefString(instance, "isFirstOrder", "").length() > 0 ){
                            ALog.i("isFirstOrder=====" + MyUtils.getPrefString(instance, "isFirstOrder", ""));
                        }
                        if ( MyUtils.getPrefString(instance, "isFirstOrder", "").length() == 0) {//-判断本地记录
                            Bundle bundle = new Bundle();
                            bundle.putString("lastOrderId", lastOrderInfoByCarIdBen.getReturnContent().getLastOrderId() + "");
                            bundle.putString("lastRenterId", lastOrderInfoByCarIdBen.getReturnContent().getLastRenterId() + "");
                            bundle.putString("carId", feeDetail.returnContent.carId + "");
                            bundle.putString("sKey", "userGrade");
                            MyUtils.startActivity(Activity_Grade.class, bundle, instance);
                            overridePendingTransition( R.anim.activity_up , R.anim.activity_push_no_anim);
                        }
                    }
                }
                break;
            case 3001:                 //开车
                // A successful open re-enables the buttons, plays the open sound, and then checks
                // the car's last order.
                ResultBean resultBeanOpen = JsonUtils.getArrJson(data, ResultBean.class);
                if (resultBeanOpen != null){
                    if ( resultBeanOpen.errno == 0 ) {
                        T.showNormalToast(resultBeanOpen.returnContent, instance);
                        txtChargingClose.setEnabled(true);
                        txtChargingOpen.setEnabled(true);
                        mediaPlaReser();
                        MyUtils.openRawMusicS( mediaPlayer , instance , R.raw.open_door );
                        getLastOrderInfoByCarId();
                    } else {
                        T.showNormalToast( resultBeanOpen.error , instance);
                        // errno 101 ends handling right after the toast, before the buttons are
                        // re-enabled and before Bluetooth is tried.
                        if ( resultBeanOpen.errno == 101) {      //离线提醒
                            return;
                        }
                        // For other errors, isDialog is stored as "false". A Bluetooth-capable box
                        // then retries the open over Bluetooth; any other box gets its buttons
                        // back.
                        MyUtils.setPrefString(instance, "isDialog", "false");
                        if ( MyUtils.getPrefString(instance, "boxType", "" ).equals( "3") &&
                                !MyUtils.getPrefString(instance, "boxId", "").equals( "00000" )) {      //蓝牙开关门
                            if ( resultBeanOpen.errno == 101) {      //离线提醒
                                return;
                            }else {
                                bleCloseOpenCar( "open" );
                            }
                        } else {
                            txtChargingClose.setEnabled(true);
                            txtChargingOpen.setEnabled(true);
                        }
                    }
                }
                break;
            case 3002:             //关车
                // Same pattern as 3001 with the close sound. A successful close does not look up
                // the last order.
                ResultBean resultBeanClose = JsonUtils.getArrJson(data, ResultBean.class);
                if (resultBeanClose != null ) {
                    if ( resultBeanClose.errno == 0 ) {
                        T.showNormalToast(resultBeanClose.returnContent, instance);
                        txtChargingClose.setEnabled(true);
                        txtChargingOpen.setEnabled(true);
                        mediaPlaReser();
                        MyUtils.openRawMusicS( mediaPlayer , instance , R.raw.close_door );
                    }else {
                        T.showNormalToast( resultBeanClose.error , instance );
                        if ( resultBeanClose.errno == 101) {      //离线提醒
                            return;
                        }
                        T.showNormalToast( resultBeanClose.error , instance );
                        if ( MyUtils.getPrefString(instance, "boxType", "" ).equals( "3") &&
                                !MyUtils.getPrefString(instance, "boxId", "").equals( "00000" )) {      //蓝牙开关门
                            if ( resultBeanClose.errno == 101) {      //离线提醒
                                return;
                            }else {
                                bleCloseOpenCar( "close");
                            }
                        } else {
                            txtChargingClose.setEnabled(true);
                            txtChargingOpen.setEnabled(true);
                        }
                    }
                }
                break;
            case 3003:                 //寻车
                // Find-car re-enables both buttons before parsing, so they come back even when the
                // reply does not parse.
                ResultBean resBean3 = JsonUtils.getArrJson( data , ResultBean.class);
                txtChargingClose.setEnabled(true);
                txtChargingOpen.setEnabled(true);
                if ( resBean3 != null ){
                    if ( resBean3.errno == 0 ){
                        T.showNormalToast( resBean3.returnContent , instance );
                    }else {
                        T.showNormalToast( resBean3.error , instance );
                    }
                }
                break;
            case 10021:          //修改订单状态
                // Order-state reply; a success continues to the return flow in isHuanCar.
                BaseResBean connectResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (connectResBean.errno == 0 ) {
                    isHuanCar();
                }else {
                    T.showNormalToast( connectResBean.error, instance );
                }
                break;
        }

    }

    @Override
    public void onPause() {
        // The MapView is paused along with the activity.
        super.onPause();
        if (bmapView != null)
            bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops location, both loops and every Bluetooth connection, then destroys the map view.
        super.onDestroy();
        deactivate();
        endHandler();
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        bmapView.onDestroy();
        if (mlocationClient != null)
            mlocationClient.onDestroy();
    }

    @Override
    public void onStop() {
        // Location stops whenever the screen leaves view.
        deactivate();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The MapView saves its own state into the same bundle.
        super.onSaveInstanceState(outState);
        bmapView.onSaveInstanceState(outState);
    }

    @Override
    public void getError(int tag, String msg) {
        // Request failure. The buttons are re-enabled first. Then an open (3001) or close (3002)
        // failure on a Bluetooth-capable box shows progress and retries over Bluetooth; other
        // failures are only logged.
        txtChargingClose.setEnabled( true );
        txtChargingOpen.setEnabled( true );
        if ( MyUtils.getPrefString(instance, "boxType", "" ).equals( "3") &&
                !MyUtils.getPrefString(instance, "boxId", "").equals( "00000" )) {      //蓝牙开关门
            if ( tag == 3001) {
                showProgress();
                bleCloseOpenCar( "open" );
            }else if ( tag == 3002){
                showProgress();
                bleCloseOpenCar( "close" );
            }
        }else {
            ALog.i("tag====" + tag + "======msg=====" + msg);
        }
    }

    /**
     * Tick counter for myRunnable; it is reset to 0 on every run.
     */
    int i = 0;

    /**
     * 定时刷新订单信息
     */
    public final Runnable myRunnable = new Runnable() {

        // Each run counts to 1, refreshes the order if online, resets the counter and posts itself
        // again 30 s later. Example: i goes from 0 to 1, updateOrderInfo runs, and i returns to 0,
        // so every online tick refreshes. Offline ticks still repost, so the loop continues until
        // endHandler removes it.
        @Override
        public void run() {

            i++;
            if ( NETCHANGE == 1 || NETCHANGE == 0 ) {
                if (i == 1) {
                    updateOrderInfo();
                }
            }
            i = 0;
            myHandler.postDelayed( this , 30 * 1000 );
        }
    };

    /**
     * The activity's own Runnable entry point; its body is empty.
     */
    @Override
    public void run() {

    }

    /*
     * 开始扫描并连接
     */
    private void startScan( final String key ) {
        // Scans with the rule from setScanRule and connects to the device found. A scan that
        // finishes with no device, or a failed connection, shows the open or close failure for key
        // and restores the buttons and progress.
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Log.i("lkx" , "onScanStarted====" + success );
                showProgress();
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                Log.i( "lkx" , "scanResult====" + scanResult );
                if (scanResult == null) {
                    if ( key.equals( "open" )){
                        T.showNormalToast( "开门失败" , instance );
                    }else {
                        T.showNormalToast( "关门失败" , instance );
                    }
                    ALog.i("蓝牙设备扫描失败");
                    txtChargingClose.setEnabled(true);
                    txtChargingOpen.setEnabled( true );
                    showhideProgress();
                }
            }

            @Override
            public void onStartConnect() {
                showProgress();
            }

            @Override
            public void onConnectFail(BleException exception) {
                if ( key.equals( "open" ) ) {
                    T.showNormalToast( "开门失败" , instance );
                }else {
                    T.showNormalToast( "关门失败" , instance );
                }
                ALog.i("蓝牙设备连接失败");
                txtChargingClose.setEnabled(true);
                txtChargingOpen.setEnabled( true );
                showhideProgress();
            }

            // Keeps the device and the service and write-characteristic UUIDs that write and
            // notifys address, then sends the command for key. A key other than "open" or "close"
            // writes nothing.
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                showProgress();
                leDevice = bleDevice;
                uuid_service = "0000fff0-0000-1000-8000-00805f9b34fb";
                uuid_characteristic_write = "0000fff5-0000-1000-8000-00805f9b34fb";
                if ( key.equals( "open" ) ){
                    write(MD5Util.setMd5( TimeDateUtil.dateToStrLong( "MMdd" ) +
                            MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:1" );
                }else if ( key.equals( "close" ) ){
                    write(MD5Util.setMd5( TimeDateUtil.dateToStrLong("MMdd") +
                            MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:0" );
                }
            }

            // Disconnects get no handling here.
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            }
        });
    }

    /**
     * 写入数据
     */
    public void write( final String key) {
        // Sends key as UTF-8 bytes to the write characteristic. On success it subscribes to
        // replies through notifys. On failure, the trailing "&:1" decides between the open and
        // close failure messages.
        try {
            BleManager.getInstance().write(
                    leDevice,
                    uuid_service,
                    uuid_characteristic_write,
                    key.getBytes("UTF-8"),
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            notifys( key );
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            if ( key.endsWith( "&:1" ) ) {
                                T.showNormalToast( "开门失败" , instance );
                            }else {
                                T.showNormalToast( "关门失败" , instance );                            }
                            txtChargingClose.setEnabled(true);
                            txtChargingOpen.setEnabled( true );
                            showhideProgress();
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    /**
     * 监听设备回复
     *
     * @param key
     */
    public void notifys( final String key) {
        // Subscribes to the reply characteristic on the same service. A successful or failed
        // subscription re-enables the buttons and hides progress, so the busy state ends once
        // subscribing completes.
        BleManager.getInstance().notify(
                leDevice,
                uuid_service,
                "0000fff6-0000-1000-8000-00805f9b34fb",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        txtChargingClose.setEnabled(true);
                        txtChargingOpen.setEnabled( true );
                        showhideProgress();
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        txtChargingClose.setEnabled(true);
                        txtChargingOpen.setEnabled( true );
                        showhideProgress();
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // The reply is read as text. Angle brackets are removed and the rest is
                        // split on dots; for example, <a.1.0> becomes [a, 1, 0]. Field 1 selects
                        // the operation and field 2 the result. A reply with fewer than three
                        // fields ends without a message.
                        String ss = new String(data);
                        ALog.i("String==计费==" + ss);
                        List<String> list1 = Arrays.asList(ss.replace("<", "").
                                replace(">", "").split("\\."));
                        txtChargingClose.setEnabled(true);
                        txtChargingOpen.setEnabled( true );
                        if (list1.size() < 3) {
                            showhideProgress();
                            return;
                        }
                        // Field 1 equal to 10 is excluded in the first two branches because it
                        // contains both 0 and 1. Otherwise, a field containing 0 is a close reply
                        // and one containing 1 an open reply. A value like 01 lands in the close
                        // branch, because that branch is tested first.
                        if (!list1.get(1).equals("10") && list1.get(1).contains("0")) {//中控关门回复
                            if (list1.get(2).contains("0")) {
                                T.showNormalToast("关门成功", instance);
                            } else if (list1.get(2).contains("1")) {
                                T.showNormalToast("车辆未熄火", instance);
                            } else if (list1.get(2).contains("2")) {
                                T.showNormalToast("车门未关闭", instance);
                            }
                        } else if (!list1.get(1).equals("10") && list1.get(1).contains("1")) {
                            // Only a successful open also checks the car's last order, as the
                            // server path does.
                            if (list1.get(2).contains("0")) {
                                getLastOrderInfoByCarId( );
                                T.showNormalToast("开门成功", instance);
                            } else if (list1.get(2).contains("1")) {
                                T.showNormalToast("开门失败", instance);
                            } else if (list1.get(2).contains("2")) {
                                T.showNormalToast("车辆未熄火", instance);
                            } else if (list1.get(2).contains("3")) {
                                T.showNormalToast("车门未关闭", instance);
                            }
                        } else if (list1.get(1).equals("10")) {//指令出错回复
                            if (list1.get(2).contains("0")) {
                                ALog.i("下发的协议指令出错");
                            } else if (list1.get(2).contains("1")) {
                                ALog.i("下发的MD5密钥不匹配");
                            } else if (list1.get(2).contains("2")) {
                                ALog.i("下发的操作码不匹配");
                            }
                        }
                       // Progress hides after every reply with at least three fields, whatever it
                       // reported.
                       showhideProgress();
                    }
                });
    }


}
