/*
 * Drives the screen shown while a booked car waits to be picked up: it loads the current order,
 * shows the car on an AMap map next to the user's own location, and counts down the free waiting
 * time. Server calls go through presenterI.setData with a numeric tag, and each reply comes back
 * to getData or getError under the same tag, which picks the branch to run. Sliding the seek bar
 * to its end and confirming the dialog posts the start-of-use state; a success opens the pickup
 * photo screen and closes this one. A separate Bluetooth path (checkPermissions, then startScan,
 * write and notifys) scans for the car box named by the "boxId" preference, sends a hashed open or
 * close command and reads the box's reply. Shared state such as NETCHANGE, feeDetail, leDevice and
 * the UUID fields ties these paths together.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_wait;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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
import com.velderel.jiaan.adapter.MapCarVPAdp;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.RefreshOrderNew;
import com.velderel.jiaan.model.ResultBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_map.navigation.Activity_Map_Navigation;
import com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_CanceLing;
import com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_Hitch;
import com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_Question;
import com.velderel.jiaan.ui.overt_rent.orderService.car_picture.Activity_FirstPicture;
import com.velderel.jiaan.utils.BaiduMapUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ShimmerTextView;
import com.velderel.jiaan.view.SwitchAnimationUtil;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.view.bottomview.BaseBottomView;
import com.velderel.jiaan.view.bottomview.OnDismissListener;
import com.velderel.jiaan.wxapi.simcpux.MD5Util;
import com.ganxin.library.SwipeLoadDataLayout;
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

import org.litepal.LitePal;

/**
 * 功能：等待用车Activity class
 */
public class Activity_WaitingCar extends BaseActivity implements ViewI, SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener, LocationSource, AMapLocationListener {
    /**
     * Request code passed with the location-settings intent that dialog key 2 opens.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Request code used by checkPermissions when it asks for location permission before a
     * Bluetooth scan.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    private LiteUser liteUser;
    /**
     * Set to this activity in onCreate; it serves as the Context for toasts, preferences,
     * presenter calls and activity launches across the class.
     */
    public Activity_WaitingCar instance = null;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.bmapView)
    MapView baiduView;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.waitingcar_txt_huanche)
    TextView waitingcarTxtHuanche;
    @BindView(R.id.waitingcar_txt_quche)
    TextView waitingcarTxtQuche;
    @BindView(R.id.waitingcar_waittime)
    TextView waitingcarWaittime;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.waitingcar_carImg)
    ImageView waitingcarCarImg;
    @BindView(R.id.waitingcar_txt_brand)
    TextView waitingcarTxtBrand;
    @BindView(R.id.waitingcar_txt_License)
    TextView waitingcarTxtLicense;
    @BindView(R.id.waitingcar_txt_Mileage)
    TextView waitingcarTxtMileage;
    @BindView(R.id.waitingcar_img_navigation)
    ImageView waitingcarImgNavigation;
    @BindView(R.id.linear_waiting_dh)
    LinearLayout linearWaitingDh;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    boolean useDefaultIcon = false;
    @BindView(R.id.linear_Clickdel)
    LinearLayout linear_Clickdel;
    private PresenterI presenterI;
    /**
     * Minutes and seconds left in the free waiting countdown, recomputed by setLaterTime on each
     * tick.
     */
    int min = 0, sec = 0;//定时器
    /**
     * Last network state from onNetChange: 1 and 0 count as connected and -1 as offline, and most
     * request methods refuse to run while it is -1.
     */
    public int NETCHANGE = 0;
    /**
     * Set back to 0 whenever onNetChange reports a connection.
     */
    int num = 0;
    private MapCarVPAdp mapCarVPAdp;
    private SwitchAnimationUtil mSwitchAnimationUtil;
    Marker locationMarker;
    private LayoutInflater inflater;
    /**
     * Latest order details from a successful 20026 reply; the navigation click and the 20033,
     * 10022 and 20038 reply branches read the car position from it, so they expect at least one
     * successful refresh first.
     */
    private RefreshOrderNew.ReturnContentBean feeDetail;
    /**
     * Car position taken from the last refresh; until a refresh succeeds both stay at the default
     * 0.0, so the recenter button would point the camera at latitude 0, longitude 0.
     */
    private double lat, lon;
    private MarkerOptions markerOption;
    private Marker carMarker;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    BottomSheetBehavior behavior;
    @BindView(R.id.seek)
    SeekBar seekBar;
    @BindView(R.id.tv)
    ShimmerTextView tv;
    /**
     * Plate number from the last refresh, placed in the confirmation text of the start-of-use
     * dialog.
     */
    private String license;
    /**
     * Box connected by the last successful scan; write and notifys send to it, and isConnected
     * checks use it to skip a new scan.
     */
    private BleDevice leDevice;
    /**
     * The service and write-characteristic UUIDs are assigned only in onConnectSuccess, so a write
     * needs a connection made earlier through startScan.
     */
    private String uuid_characteristic_write;
    private String uuid_service;
    String orderId;
    private AMap aMap;
    /**
     * Latest own-location fix; written by onLocationChanged and also copied into MyApplication.lat
     * and lon for the rest of the app.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    /**
     * Lets only the first good location fix move the camera, so later fixes do not pull the map
     * away from where the user panned.
     */
    public boolean isFirstLoc = true;// 是否首次定位
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Drives the countdown: message 3001 is posted once a second by setLaterTime, and each
     * delivery calls setLaterTime(-2), which reads the remaining seconds from the view's tag
     * instead of from an argument.
     */
    public MyHandler orderFrgHandler = new MyHandler(Activity_WaitingCar.this) {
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

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        ALog.i("netMobile=====" + netMobile + "======boxId===" + MyUtils.getPrefString(instance, "boxId", ""));
        // Both 1 and 0 are treated as online; -1 hides the progress indicator and sets the swipe
        // layout to status 14, the same status updateOrderInfo sets when it refuses to run
        // offline.
        if (netMobile == 1 || netMobile == 0) {//改变状态
            num = 0;
            NETCHANGE = netMobile;
            ALog.i("网络连接");
        } else if (netMobile == -1) {//改变状态
            showhideProgress();
            NETCHANGE = netMobile;
            swipeLoadDataLayout.setStatus(14);
        }

    }

    /**
     * Order matters here: the layout must be set before ButterKnife binds views, the MapView must
     * receive onCreate before initView calls getMap, and initView must read orderId from the
     * intent and load liteUser before updateOrderInfo sends its request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_waitingcar);
        ButterKnife.bind(this);
        baiduView.onCreate(savedInstanceState);
        instance = this;
        inflater = LayoutInflater.from(instance);
        presenterI = new PresenterImpl(instance);
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        seekBar.setMax(100);
        // The seek bar works as a slide-to-confirm control with a range of 0 to 100: any release
        // short of the maximum snaps it back to 0, and only a release at 100 opens the
        // start-of-use dialog (key 5), provided the network is up.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv.setProgress(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() != seekBar.getMax()) {
                    seekBar.setProgress(0);
                } else {
                    if (NETCHANGE == 1 || NETCHANGE == 0) {
                        initNormalDialog("", license + "已成功预约，您点击确认后，订单将开始计费，祝您用车愉快！", "取消", "确定", 5);
                    } else {
                        T.showWarningToast(MyApplication.ERRORNET, instance);
                    }
                }
            }
        });
        // MyUtils.start runs on the shimmer text only while the sheet is collapsed, and
        // MyUtils.end runs in every other state.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                ALog.i("onStateChanged=====" + newState);
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    MyUtils.start(tv);
                } else {
                    MyUtils.end(tv);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                ALog.i("onSlide=====" + slideOffset);
            }
        });
        MyApplication.getApplication().addActivity(instance);
        initView();
        updateOrderInfo(orderId);
        initBaiduListener();
        // FastBle is set up once per screen; it allows at most 7 connections and 5000 ms (5 s) per
        // operation, and onDestroy disconnects and destroys the manager again.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance().enableLog(true).setMaxConnectCount(7).setOperateTimeout(5000);
    }

    /**
     * Fetches the map and its UiSettings only while aMap is still null, so a second call reuses
     * them; the swipe layout reports refresh and reload to this activity's onRefresh and onReload.
     */
    private void initView() {
        if (aMap == null) {
            aMap = baiduView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        BaiduMapUtils.showGdMapLog(mUiSettings);
        BaiduMapUtils.setRotateEnable(mUiSettings, false);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        swipeLoadDataLayout.setOnReloadListener(instance);
        // The stored LiteUser supplies the skey that every request method reads; if none is
        // stored, liteUser stays null.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // orderId comes only from the launching intent and keeps its previous value when the extra
        // is absent.
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
            ALog.i("等待用车订单ID=======" + orderId);

        }
        MyUtils.end(txtSeve);
        MyUtils.start(imgXiaoxi);
        txtPublic.setText("等待用车");
        imgXiaoxi.setImageResource(R.drawable.xuanxiang);
    }

    private void initBaiduListener() {
        //设置定位监听
        aMap.setLocationSource(this);
        // setMyLocationEnabled(true) makes AMap call activate on the LocationSource set above, and
        // that is what starts the location client.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 是否显示定位按钮
        aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层
        //设置定位的样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
    }

    /**
     * 设置倒计时时间
     */
    private void setLaterTime(int time) {
        // Removing any queued tick first means a fresh server value replaces a running countdown
        // instead of adding a second chain. A value of 0 or -1 returns right after that removal,
        // which stops the timer without touching the text; -2 means a handler tick and takes the
        // stored remaining time from the view's tag.
        orderFrgHandler.removeMessages(3001);
        if (time != -2) {
            if (time == -1 || time == 0) {
                return;
            }
        } else {
            if (waitingcarWaittime != null)
                time = (int) waitingcarWaittime.getTag();
        }
        // Worked example: setLaterTime(125) gives min 2 and sec 5, stores 124 in the tag, shows
        // "00:2:5" with no zero padding, and queues the next tick one second later.
        min = time / 60;
        sec = time % 60;
        if (waitingcarWaittime != null) {
            time--;
            waitingcarWaittime.setTag(time);
        }
        if (waitingcarWaittime != null) {
            waitingcarWaittime.setText("免费等待时间 00:" + min + ":" + sec);
            tv.setText("免费等待时间 00:" + min + ":" + sec);
        }
        // When a tick reads 0 from the tag, min and sec are both 0, so the order is cancelled
        // through userCancelOrder and every queued message is dropped; time has already dropped to
        // -1, so no further tick is queued.
        if (min == 0 && sec == 0) {
            userCancelOrder();
            orderFrgHandler.removeCallbacksAndMessages(null);
            ALog.i("倒计时时间到====time====" + time);
        }
        if (waitingcarWaittime != null && time >= 0) {
            orderFrgHandler.sendEmptyMessageDelayed(3001, 1000);
        }

    }

    @Override
    public void onRefresh() {
        // A new main-thread Handler delays the reload by 1000 ms before calling updateOrderInfo.
        new Handler().postDelayed(new Runnable() {//使用延时器实现
            public void run() {
                updateOrderInfo(orderId);
            }
        }, 1000);
    }

    @Override
    public void onReload(View v, int status) {
        updateOrderInfo(orderId);
    }

    /**
     * AMap calls this when the location layer turns on. The client is created only once per
     * activation cycle, set to high-accuracy mode, and reports fixes to this activity's
     * onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(instance);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();

        }
    }

    /**
     * Stops and destroys the client and then nulls it, so the next activate builds a fresh one;
     * onDestroy calls this first, which leaves mlocationClient null by the time it checks the
     * field again.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Kept only while activated; onLocationChanged ignores fixes while it is null.
     */
    private OnLocationChangedListener mListener;

    /**
     * An error code of 0 marks a good fix. The fix is drawn with this class's own marker, and any
     * earlier marker is removed first so only one own-location marker exists. The camera moves
     * only on the first good fix.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mCurrentLat = amapLocation.getLatitude();
                mCurrentLon = amapLocation.getLongitude();
                mCurrentAccracy = amapLocation.getAccuracy();
                MyApplication.lat = mCurrentLat;
                MyApplication.lon = mCurrentLon;
                if (locationMarker != null) {
                    locationMarker.remove();
                }
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                //设置中心点和缩放比例
                locationMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_coordinate_default)).anchor(0.5f, 0.5f));
                if (isFirstLoc) {
                    isFirstLoc = false;
                    moveToMiddle(mCurrentLat, mCurrentLon, 16.0f);
                }

            } else {
                ALog.i("定位失败" + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Centers the camera at once with moveCamera, then animates the zoom as a separate update;
     * onLocationChanged calls it with zoom 16.
     */
    public void moveToMiddle(Double latitude, Double longitude, float f) {
        LatLng marker1 = new LatLng(latitude, longitude);
        //设置中心点和缩放比例
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker1));
        aMap.animateCamera(CameraUpdateFactory.zoomTo(f));
    }

    /**
     * If the box is already connected, the command is written after a 500 ms delay; if not,
     * checkPermissions starts the permission, scan and connect chain, and onConnectSuccess writes
     * the command for the same key. Both keys show the progress indicator on both paths.
     */
    private void bleCloseOpenCar(String key) {
        if (key.equals("open")) {
            showProgress();
            if (BleManager.getInstance().isConnected(leDevice)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Command format: the MD5 of the current date formatted "MMdd" followed by
                        // the "boxId" preference, upper-cased, followed by "&:" and 1 for open or
                        // 0 for close. write and notifys check for the "&:1" suffix to tell an
                        // open command from a close one.
                        write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") + MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + 1);
                    }
                }, 500);
            } else {
                checkPermissions(key);
            }
        } else {
            if (BleManager.getInstance().isConnected(leDevice)) {
                showProgress();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") + MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + 0);
                    }
                }, 500);
            } else {
                showProgress();
                checkPermissions(key);
            }
        }
    }


    /**
     * Every click is ignored with a network warning unless NETCHANGE is 1 or 0.
     */
    @OnClick({R.id.layout_public_back, R.id.layout_public_img, R.id.img_refurbish, R.id.btn_close, R.id.linear_Clickdel, R.id.click_imgdaohang, R.id.btn_mdzc, R.id.linear_waiting_dh, R.id.btn_openCar})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            switch (view.getId()) {
                // With no break, the map-navigation icon falls through to the navigation row, so
                // both run the same branch.
                case R.id.click_imgdaohang://点击导航

                case R.id.linear_waiting_dh:
                    // Navigation needs the car position from a successful refresh; without it the
                    // click does nothing.
                    if (feeDetail == null) {
                        break;
                    }
                    ALog.i("lat====" + feeDetail.currentXY.gpsXY.lat + "====lon====" + feeDetail.currentXY.gpsXY.lng);
                    mBundle.putString("lat", feeDetail.currentXY.gpsXY.lat + "");
                    mBundle.putString("lon", feeDetail.currentXY.gpsXY.lng + "");
                    mBundle.putString("title", "找车导航");
                    MyUtils.startActivityForResult(Activity_WaitingCar.this, Activity_Map_Navigation.class, mBundle);
                    overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    break;
                case R.id.linear_Clickdel://拨打电话
                    MyUtils.call(Activity_WaitingCar.this, "4000000000");
                    break;
                case R.id.btn_close://顶部取消按钮
                    mBundle.putString("orderId", orderId);
                    MyUtils.startActivityForResult(instance, Activity_CanceLing.class, mBundle);
                    break;
                case R.id.btn_mdzc://寻车
                    // Sends a findCar operation; the reply comes back under tag 1003 and is shown
                    // as a toast.
                    requestOprateCar("findCar", 1003);
                    break;
                //开门方法
                case R.id.btn_openCar:
                    if (NETCHANGE == 1 || NETCHANGE == 0) {
                        initNormalDialog("", license + "已成功预约，您点击确认后，订单将开始计费，祝您用车愉快！", "取消", "确定", 5);
                    } else {
                        T.showWarningToast(MyApplication.ERRORNET, instance);
                    }
                    break;
                case R.id.layout_public_back:
                    finish();
                    break;
                // Recenters on the car position from the last refresh, at zoom 16.
                case R.id.img_refurbish:
                    aMap.moveCamera(CameraUpdateFactory
                            .changeLatLng(new LatLng(lat, lon)));
                    aMap.animateCamera(CameraUpdateFactory.zoomTo(16.0f));
                    break;
                case R.id.layout_public_img:
                    payDialog();
                    break;
            }
        } else {
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    /**
     * Builds the options sheet. The cancel and breakdown rows set a dismiss listener and then
     * dismiss, so their activity is started from the dismiss callback once the sheet closes; the
     * question row starts its activity first and then dismisses. All rows share one bundle holding
     * orderId.
     */
    private void payDialog() {
        Bundle mBundle = new Bundle();
        mBundle.putString("orderId", orderId);
        BaseBottomView bottomView = new BaseBottomView(this, R.layout.dialog_control);
        bottomView.findViewById(R.id.linear_cancelling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        MyUtils.startActivityForResult(instance, Activity_CanceLing.class, mBundle);
                        bottomView.dismiss();
                    }
                });
                bottomView.dismiss();
            }
        });
        bottomView.findViewById(R.id.linear_hitch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        MyUtils.startActivityForResult(instance, Activity_Hitch.class, mBundle);
                        bottomView.dismiss();
                    }
                });
                bottomView.dismiss();
            }
        });
        // Starts Activity_Question at once, then closes the sheet.
        bottomView.findViewById(R.id.linear_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.startActivityForResult(instance, Activity_Question.class, mBundle);
                bottomView.dismiss();
            }
        });
        // Same findCar request as the btn_mdzc button, reply handled under tag 1003.
        bottomView.findViewById(R.id.linear_sound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestOprateCar("findCar", 1003);
                bottomView.dismiss();
            }
        });
        bottomView.setCancelable(true);
        bottomView.show();
    }


    /**
     * 把车辆位置添加到地图上
     *
     * @param fee
     */
    private void addMarkers(RefreshOrderNew.ReturnContentBean fee) {
        // Reads fee.currentXY.gpsXY without a null check, so the refresh reply must include the
        // car position.
        ALog.i("currentXY======" + fee.currentXY.gpsXY.lat + "=========" + fee.currentXY.gpsXY.lng);
        LatLng llA = new LatLng(fee.currentXY.gpsXY.lat, fee.currentXY.gpsXY.lng);
        markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.car2)).position(llA).draggable(true);
        // Removing the old car marker before adding the new one keeps a single car marker across
        // refreshes.
        if (carMarker != null) {
            carMarker.remove();
        }
        carMarker = aMap.addMarker(markerOption);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(llA));
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16.0f));
    }

    /**
     * 提示窗
     */
    private void initNormalDialog(String title, String content, String close, String confirm, final int key) {
        // One dialog helper for several flows: the left button only dismisses, and the right
        // button dismisses and then runs the action chosen by key.
        final NormalAlertDialog dialog = new NormalAlertDialog.Builder(this)
                .setTitleVisible(false)
                .setTitleText(title)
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
                                // Key 1 starts the permission and scan chain with key "scan";
                                // startScan connects for that key but writes no command.
                                checkPermissions("scan");
                                break;
                            case 2:
                                // Key 2 opens the system location settings, used when a Bluetooth
                                // scan needs location turned on.
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                break;
                            case 3://开门
                                // Keys 3 and 4 write the open and close commands straight to
                                // leDevice, so they need an existing connection.
                                write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") + MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + 1);
                                break;
                            case 4://关门
                                write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") + MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + 0);
                                break;
                            case 5://立即用车
                                // Key 5 is the start-of-use confirmation from the slider or the
                                // open button; it posts order state 2.
                                updateOrderStateByCount(2);
                                break;
                        }
                    }
                })
                .build();

        dialog.show();
    }

    /**
     * 请求服务器开始用车
     */
    private void updateOrderStateByCount(int tag) {
        // Posts order state tag to ORDERSTATEBYSTATE under request tag 20038; getData opens the
        // pickup photo screen when the reply's errno is 0.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId + "");
        params.put("orderState", tag + "");
        presenterI.setData(20038, ModelImpl.Method_POST, YYUrl.ORDERSTATEBYSTATE, params);
    }

    /**
     * 获取用车订单列表
     */
    public void requestData() {
        // Unlike the other request methods, this one checks isNetConnect() rather than NETCHANGE.
        // It asks for the first page of 10 orders with status "0" under tag 10002.
        boolean netConnect = isNetConnect();
        if (!netConnect) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("status", "0");
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        presenterI.setData(10002, ModelImpl.Method_POST, YYUrl.GETORDERLIST, params);
    }

    /**
     * 找车接口请求
     *
     * @param op findCar ---鸣笛找车
     */
    public void requestOprateCar(String op, int type) {
        // type becomes the request tag, so the caller chooses which getData branch handles the
        // reply; both callers here pass 1003.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId);
        params.put("op", op);
        presenterI.setData(type, ModelImpl.Method_POST, YYUrl.GETOPERATECAR, params);
    }

    /**
     * 开门成功之后修改订单状态
     */
    private void blueUpdateOrderState() {
        // Called after the box reports a successful open; it identifies the car by the "boxId"
        // preference sent as carLicence, and the 20033 reply branch moves on to the photo screen.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("carLicence", MyUtils.getPrefString(instance, "boxId", ""));
        presenterI.setData(20033, ModelImpl.Method_POST, YYUrl.BLUEUPDATEORDERSTATE, params);
    }

    /**
     * 取消订单
     */
    private void userCancelOrder() {
        // Sent when the free waiting countdown reaches zero, with cancelId 10 and orderState 5;
        // the reply is handled under tag 20028.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId + "");
        params.put("cancelId", 10 + "");
        params.put("orderState", 5 + "");
        presenterI.setData(20028, ModelImpl.Method_POST, YYUrl.USERCANCELORDER, params);
    }

    /**
     * 修改订单状态
     */
    private void requestUpdataOrderState(int state) {
        // Posts the given state to ORDERSTATEBYCOUNT under tag 20029.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId + "");
        params.put("orderState", state + "");
        presenterI.setData(20029, ModelImpl.Method_POST, YYUrl.ORDERSTATEBYCOUNT, params);
    }

    /**
     * 获取最新的订单信息
     */
    private void updateOrderInfo(String orderId) {
        // When offline it warns and sets the swipe layout to status 14 instead of sending. The
        // request carries only skey and status "0", not the orderId argument, and the reply is
        // handled under tag 20026.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("status", "0");
        params.put("skey", liteUser.getSkey());
        presenterI.setData(20026, ModelImpl.Method_POST, YYUrl.REFRESHORDERNEW, params);
    }

    /**
     * 获取是否上传过照片的接口
     */
    private void checkPhotoByOrderId(String flag, int tag) {
        // flag and tag come from the caller, so the same check can route its reply to different
        // getData branches.
        if (NETCHANGE == -1) {
            T.showNormalToast("网络异常", Activity_WaitingCar.this);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("skey", liteUser.getSkey());
        map.put("orderId", orderId);
        map.put("flag", flag);
        presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.CHECKPHOTOBYORDERID, map);
    }


    /**
     * Dispatches each server reply by the tag it was requested with; tags without a case here are
     * logged and otherwise ignored.
     */
    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "===boxType====" + MyUtils.getPrefString(instance, "boxType", "") + "====boxId====" + MyUtils.getPrefString(instance, "boxId", "") + "=======data====" + data);
        final Bundle mBundle = new Bundle();
        switch (tag) {
            case 20026://刷新订单
                // The parsed result is used without a null check, so this branch expects a
                // parsable RefreshOrderNew reply.
                final RefreshOrderNew fee = JsonUtils.getArrJson(data, RefreshOrderNew.class);
                if (fee.errno == 0) {
                    // Status 11 is set on success, while getError sets 13 for a failed refresh and
                    // the offline paths set 14.
                    swipeLoadDataLayout.setStatus(11);
                    feeDetail = fee.returnContent;
                    ALog.i("倒计时剩余时间======" + feeDetail.countDownTime);
                    //设置等候免费时间
                    setLaterTime(feeDetail.countDownTime);
                    //设置目的地
                    if (!TextUtils.isEmpty(feeDetail.toXY.location)) {
                        waitingcarTxtQuche.setText(feeDetail.toXY.location);
                    }
                    // An empty thumbnail URL falls back to the bundled no-car image.
                    if (!feeDetail.carThumb.equals("")) {
                        Picasso.with(this).load(feeDetail.carThumb).into(waitingcarCarImg);
                    } else {
                        Picasso.with(this).load(R.drawable.nocar).into(waitingcarCarImg);
                    }
                    waitingcarTxtBrand.setText(feeDetail.make + feeDetail.model);
                    waitingcarTxtLicense.setText(feeDetail.license);
                    license = feeDetail.license;
                    waitingcarTxtMileage.setText(feeDetail.leftMileage + "公里");
                    //添加车辆信息
                    lat = feeDetail.currentXY.gpsXY.lat;
                    // Stored for the recenter button; addMarkers then replaces the car marker and
                    // moves the camera to it.
                    lon = feeDetail.currentXY.gpsXY.lng;
                    addMarkers(feeDetail);
                }
                break;
            // On success the order id is saved to preferences, the pickup photo screen opens with
            // key "carFirst", and this screen is finished through MyApplication.
            case 1001:
                BaseResBean baseResBean2 = JsonUtils.getArrJson(data, BaseResBean.class);
                showhideProgress();
                if (baseResBean2.errno == 0) {
                    mBundle.putString("key", "carFirst");
                    mBundle.putString("orderId", orderId);
                    MyUtils.setPrefString(this, "orderId", orderId);
                    MyUtils.startActivityForResult(instance, Activity_FirstPicture.class, mBundle);
                    MyApplication.getApplication().finishActivity(instance);
                }
                break;
            // Both results show the server's error text, so success and failure look alike to the
            // user.
            case 1003:
                BaseResBean resBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (resBean.errno == 0) {
                    T.showNormalToast(resBean.error, instance);
                } else {
                    T.showNormalToast(resBean.error, instance);
                }
                break;
            case 20033://开门后修改订单状态
                BaseResBean baseResBean1 = JsonUtils.getArrJson(data, BaseResBean.class);
                T.showNormalToast(baseResBean1.error, instance);
                // Same hand-off as the 20038 branch, plus the car position from feeDetail, which
                // must be set by an earlier refresh.
                if (baseResBean1.errno == 0) {
                    mBundle.putString("key", "carFirst");
                    mBundle.putString("orderId", orderId);
                    mBundle.putString("lat", feeDetail.currentXY.gpsXY.lat + "");
                    mBundle.putString("lon", feeDetail.currentXY.gpsXY.lng + "");
                    MyUtils.setPrefString(this, "orderId", orderId);
                    MyUtils.startActivityForResult(instance, Activity_FirstPicture.class, mBundle);
                    MyApplication.getApplication().finishActivity(instance);
                }
                break;
            case 10022:
                ResultBean resBean1 = JsonUtils.getArrJson(data, ResultBean.class);
                // Unlike the neighbouring branches this one checks for a null parse result, shows
                // returnContent on success and saves "1111" as the orderId preference.
                if (resBean1 != null && resBean1.errno == 0) {
                    T.showNormalToast(resBean1.returnContent, instance);
                    mBundle.putString("key", "carFirst");
                    mBundle.putString("orderId", orderId);
                    mBundle.putString("lat", feeDetail.currentXY.gpsXY.lat + "");
                    mBundle.putString("lon", feeDetail.currentXY.gpsXY.lng + "");
                    MyUtils.setPrefString(this, "orderId", "1111");
                    MyUtils.startActivityForResult(Activity_WaitingCar.this, Activity_FirstPicture.class, mBundle);
                    MyApplication.getApplication().finishActivity(Activity_WaitingCar.this);
                } else {
                    ALog.i("boxType=====" + MyUtils.getPrefString(instance, "boxType", "") + "======boxId=====" + MyUtils.getPrefString(instance, "boxId", ""));
                    if (resBean1 != null) {
                        T.showNormalToast(resBean1.error, instance);
                    }
                }

                break;
            // The server message is shown in every case; only errno 0 moves on, after also saving
            // isPicture "false", and any other result re-enables the seek bar.
            case 20038://点击立即用车后服务器返回数据
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                T.showNormalToast(baseResBean.error, instance);
                if (baseResBean.errno == 0) {//跳转至取车拍照的界面
                    mBundle.putString("key", "carFirst");
                    mBundle.putString("orderId", orderId);
                    mBundle.putString("lat", feeDetail.currentXY.gpsXY.lat + "");
                    mBundle.putString("lon", feeDetail.currentXY.gpsXY.lng + "");
                    MyUtils.setPrefString(this, "orderId", orderId);
                    MyUtils.setPrefString(this, "isPicture", "false");
                    MyUtils.startActivityForResult(instance, Activity_FirstPicture.class, mBundle);
                    MyApplication.getApplication().finishActivity(instance);
                } else {
                    seekBar.setEnabled(true);
                }
                break;
            // After a successful cancel this screen is finished and MyApplication.cancelStart is
            // set to 1, which onResume reads.
            case 20028:
                BaseResBean baseResBean4 = JsonUtils.getArrJson(data, BaseResBean.class);
                T.showNormalToast(baseResBean4.error, instance);
                if (baseResBean4.errno == 0) {
                    MyApplication.getApplication().finishActivity(instance);
                    finish();//结束本帧
                    MyApplication.cancelStart = 1;
                }
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "====tag=====" + tag);
        ALog.i("boxType=====" + MyUtils.getPrefString(instance, "boxType", "") + "======boxId=====" + MyUtils.getPrefString(instance, "boxId", ""));
        // Only a failed order refresh changes the swipe layout, to status 13; other failures are
        // just logged.
        if (tag == 20026) {
            swipeLoadDataLayout.setStatus(13);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The MapView must be paused and resumed along with the activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (baiduView != null) {
            baiduView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (baiduView != null) {
            baiduView.onResume();
        }
        // If this screen resumes while cancelStart is 1, it closes itself and resets the flag to 0
        // so the next screen is not closed as well.
        if (MyApplication.cancelStart == 1) {
            finish();//结束本帧
            MyApplication.cancelStart = 0;
        }
        ALog.i("等待用车onResume=====" + MyApplication.cancelStart);
    }

    /**
     * Preference key for a ";"-separated list of "yyyy-MM-dd" dates, read by getCancelNum and
     * extended by addCancelNum.
     */
    public String KEY_CANCELORDER_DATE = "key_cancelorder_date";

    /**
     * Counts how many stored dates equal today. Example: a stored value of "D1;D2;D2;" with today
     * equal to D2 gives 2. When no entry matches, the whole list is cleared, so only today's
     * entries ever remain.
     */
    private int getCancelNum() {
        int num = 0;
        String data = getPrefString(instance, KEY_CANCELORDER_DATE, "");
        if (!TextUtils.isEmpty(data)) {
            String datas[] = data.split(";");
            if (datas != null && datas.length > 0) {
                String now = TimeDateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
                for (String s : datas) {
                    if (now.equals(s)) {
                        num++;
                    }
                }
                // Clearing here drops dates from earlier days once none of them match today.
                if (num == 0) {
                    setPrefString(instance, KEY_CANCELORDER_DATE, "");
                }
            }
        }
        return num;
    }

    /**
     * Appends today's date and a ";" terminator to the stored list; split(";") in getCancelNum
     * drops the trailing empty piece.
     */
    private void addCancelNum() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getPrefString(instance, KEY_CANCELORDER_DATE, ""));
        buffer.append(TimeDateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
        buffer.append(";");//以分号区分
        setPrefString(instance, KEY_CANCELORDER_DATE, buffer.toString());
    }

    /**
     * Reads from the app's default SharedPreferences.
     */
    public static String getPrefString(final Context context, final String key,
                                       final String defaultValue) {
        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        return settings.getString(key, defaultValue);
    }

    /**
     * 存储SharedPreferences的存储
     *
     * @param context 应用上下文
     * @param key     键
     * @param value   值
     */
    public static void setPrefString(final Context context, final String key,
                                     final String value) {
        // commit() writes synchronously and its boolean result is not checked.
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        settings.edit().putString(key, value).commit();
    }

    /**
     * Limits scans to devices whose advertised name matches the "boxId" preference; the true
     * argument turns on FastBle's fuzzy name matching, and a scan gives up after 10000 ms (10 s).
     */
    private void setScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, MyUtils.getPrefString(instance, "boxId", ""))   // 只扫描指定广播名的设备
                .setScanTimeOut(10000)              // 扫描超时时间
                .build();
        // The rule must be installed before startScan, which is why onPermissionGranted calls this
        // first.
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    private void checkPermissions(final String key) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, the chain stops here with a toast and the progress indicator is
        // hidden.
        if (!bluetoothAdapter.isEnabled()) {
            Toast.makeText(this, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
            showhideProgress();
            return;
        }

        // Only fine location is checked, since the scan needs it.
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        List<String> permissionDeniedList = new ArrayList<>();
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
            // A granted permission goes straight on to scanning; a denied one is gathered and
            // requested below.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission, key);
            } else {
                permissionDeniedList.add(permission);
            }
        }
        // Denied permissions are requested under REQUEST_CODE_PERMISSION_LOCATION; no scan starts
        // from this call in that case.
        if (!permissionDeniedList.isEmpty()) {
            String[] deniedPermissions = permissionDeniedList.toArray(new String[permissionDeniedList.size()]);
            ActivityCompat.requestPermissions(this, deniedPermissions, REQUEST_CODE_PERMISSION_LOCATION);
        }
    }

    /**
     * On API 23 and higher the GPS provider must be on before scanning, so with it off the user is
     * offered the settings dialog (key 2). Otherwise it scans only when leDevice is not already
     * connected.
     */
    private void onPermissionGranted(String permission, String key) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
                    initNormalDialog("提示", "当前手机扫描蓝牙需要打开定位功能，请前往设置", "否", "是", 2);
                } else {
                    if (!BleManager.getInstance().isConnected(leDevice)) {
                        setScanRule();
                        startScan(key);
                    } else {
                        T.showNormalToast("设备已连接", instance);
                    }
                }
                break;
        }
    }

    /**
     * Reports false when the LocationManager service is missing, which the caller treats the same
     * as GPS being off.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * FastBle's scanAndConnect connects to the first device matching the installed scan rule. Each
     * failure path shows a toast chosen by key ("open" gets the open-door failure text, anything
     * else the network warning) and hides the progress indicator.
     */
    private void startScan(final String key) {
        BleManager.getInstance().scanAndConnect(
                new BleScanAndConnectCallback() {
                    @Override
                    public void onScanFinished(BleDevice scanResult) {
                        // 扫描结束，结果即为扫描到的第一个符合扫描规则的BLE设备，如果为空则未找到。
                        Log.i("blescan", "scanResult====" + scanResult);
                        showProgress();
                        // A null result means no matching box was found within the scan timeout.
                        if (scanResult == null) {
                            if (key.equals("open")) {
                                T.showNormalToast("开门失败", instance);
                            } else {
                                T.showWarningToast(MyApplication.ERRORNET, instance);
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
                            T.showNormalToast("开门失败", instance);
                        } else {
                            T.showWarningToast(MyApplication.ERRORNET, instance);
                        }
                        showhideProgress();
                    }

                    @Override
                    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                        showProgress();
                        // Sets leDevice and both UUID fields that write and notifys depend on,
                        // then sends the command for key; any key other than "open" or "close"
                        // only connects.
                        leDevice = bleDevice;
                        uuid_service = "0000fff0-0000-1000-8000-00805f9b34fb";
                        uuid_characteristic_write = "0000fff5-0000-1000-8000-00805f9b34fb";
                        if (key.equals("open")) {
                            write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") + MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + 1);
                        } else if (key.equals("close")) {
                            write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") + MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + 0);
                        }
                    }

                    @Override
                    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                    }

                    @Override
                    public void onScanStarted(boolean success) {
                        ALog.i("blescan", "onScanStarted====" + success);
                        showProgress();
                    }
                }
        );
    }


    /**
     * Sends str as UTF-8 bytes to the write characteristic; a successful write goes on to notifys
     * so the box's reply is read.
     */
    public void write(final String str) {
        try {
            BleManager.getInstance().write(leDevice, uuid_service, uuid_characteristic_write, str.getBytes("UTF-8"), new BleWriteCallback() {

                @Override
                public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                    showProgress();
                    notifys(str);
                }

                @Override
                public void onWriteFailure(final BleException exception) {
                    // The "&:1" suffix marks an open command, which picks the failure text.
                    T.showNormalToast(str.endsWith("&:1") ? "打开车门失败" : "关门失败", instance);
                    showhideProgress();
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes to the box's notify characteristic after each successful write; str is passed
     * only to choose the failure message.
     */
    public void notifys(final String str) {
        BleManager.getInstance().notify(
                leDevice,
                uuid_service,
                "0000fff6-0000-1000-8000-00805f9b34fb",
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        showhideProgress();
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        if (str.endsWith("&:1")) {
                            T.showNormalToast("开门失败", instance);
                        } else {
                            T.showNormalToast("关门失败", instance);
                        }
                        showhideProgress();
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // The reply is decoded with the platform default charset, its "<" and ">"
                        // are removed, and it is split on "." into fields.
                        String data1 = new String(data, 0, data.length);
                        List<String> list1 = Arrays.asList(data1
                                .replace("<", "")
                                .replace(">", "").split("\\."));
                        // Replies with fewer than 3 fields are ignored apart from hiding the
                        // progress indicator.
                        if (list1.size() < 3) {
                            showhideProgress();
                            return;
                        }
                        // Field 1 picks the kind of reply and field 2 the result, matched with
                        // contains, so branch order matters. Example: "<x.1.0>" becomes
                        // ["x","1","0"]; field 1 is not "10" and lacks "0", so the second branch
                        // runs, and field 2 containing "0" counts as a successful open. "<x.0.2>"
                        // takes this first branch and shows the network warning.
                        if (!list1.get(1).equals("10") && list1.get(1).contains("0")) {
                            ALog.i("关门====" + list1.get(1) + "=====关门====" + list1.get(2));
                            if (list1.get(2).contains("0")) {
                                T.showWarningToast(MyApplication.ERRORNET, instance);
                            } else if (list1.get(2).contains("1") || list1.get(2).contains("2")) {
                                T.showWarningToast(MyApplication.ERRORNET, instance);
                            }
                        } else if (!list1.get(1).equals("10") && list1.get(1).contains("1")) {
                            // A successful open triggers blueUpdateOrderState, and the 20033 reply
                            // then moves on to the photo screen.
                            if (list1.get(2).contains("0")) {//开门成功
                                T.showNormalToast("开门成功", instance);
                                showProgress();
                                blueUpdateOrderState();
                            } else if (list1.get(2).contains("1")) {
                                T.showNormalToast("开门失败", instance);
                            } else if (list1.get(2).contains("2")) {
                                T.showNormalToast("车辆未熄火", instance);
                            } else if (list1.get(2).contains("3")) {
                                T.showNormalToast("车门未关闭", instance);
                            }
                        } else if (list1.get(1).equals("10")) {
                            // Field 1 equal to "10" reports a command error from the box; the
                            // three causes are only logged.
                            if (list1.get(2).contains("0")) {//下发的协议指令出错
                                ALog.i("下发的协议指令出错");

                            } else if (list1.get(2).contains("1")) {//下发的MD5密钥不匹配
                                ALog.i("下发的MD5密钥不匹配");

                            } else if (list1.get(2).contains("2")) {  //下发的操作码不匹配
                                ALog.i("下发的操作码不匹配");
                            }
                        }
                        // Every reply that has enough fields ends by hiding the progress
                        // indicator.
                        showhideProgress();
                    }
                });
    }

    /**
     * Location and map are torn down before super.onDestroy; the Bluetooth manager and the
     * countdown handler are cleared after it, so no tick or Bluetooth callback is left queued.
     */
    @Override
    protected void onDestroy() {
        deactivate();
        baiduView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
        // Disconnects every device and releases the shared manager that onCreate set up.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        // Drops any queued 3001 tick so the countdown cannot fire after the screen is gone.
        orderFrgHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        baiduView.onSaveInstanceState(outState);
    }

    /**
     * Static Handler base that keeps the activity only through a WeakReference; orderFrgHandler
     * subclasses it to handle the countdown message.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<Activity_WaitingCar> mActivty;

        public MyHandler(Activity_WaitingCar activity) {
            mActivty = new WeakReference<Activity_WaitingCar>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            mActivty.get();
            super.handleMessage(msg);
        }
    }
}
