/*
 * Shows a booked car waiting to be picked up: an AMap map with the user's live position and the
 * car's marker, a bottom sheet with the car's details, and a slider that starts billing. onCreate
 * binds the views and reads the order id and stored user in initView, then requests the order
 * refresh and wires the map's location source. Every server call goes through presenterI.setData
 * with a numeric tag, and the reply comes back to getData, which switches on that same tag.
 * NETCHANGE, kept current by onNetChange, gates most requests and clicks. A Bluetooth path scans
 * for the device named by the stored boxId, writes an MD5-based command and parses the dotted
 * reply; on an open success it reports back to the server.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 预约用车界面
 */
public class Activity_MealWaitingCar extends BaseActivity implements ViewI, SwipeRefreshLayout.OnRefreshListener,
        SwipeLoadDataLayout.OnReloadListener, LocationSource, AMapLocationListener {
    @BindView(R.id.bmapView)
    MapView baiduView;
    @BindView(R.id.linear_Clickdel)
    LinearLayout linear_Clickdel;
    @BindView(R.id.waitingcar_img_navigation)
    ImageView waitingcarImgNavigation;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.waitingcar_txt_quche)
    TextView waitingcarTxtQuche;
    @BindView(R.id.waitingcar_txt_huanche)
    TextView waitingcarTxtHuanche;
    @BindView(R.id.waitingcar_carImg)
    ImageView waitingcarCarImg;
    @BindView(R.id.waitingcar_txt_brand)
    TextView waitingcarTxtBrand;
    @BindView(R.id.waitingcar_txt_License)
    TextView waitingcarTxtLicense;
    @BindView(R.id.waitingcar_txt_Mileage)
    TextView waitingcarTxtMileage;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.seek)
    SeekBar seekBar;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    /**
     * Built from bottomSheet in onCreate and opened expanded; its state callback there starts the
     * shimmer text only while the sheet is collapsed.
     */
    BottomSheetBehavior behavior;
    @BindView(R.id.tv)
    ShimmerTextView tv;
    @BindView(R.id.waitingcar_waittime)
    TextView waitingcarWaittime;
    @BindView(R.id.linear_waiting_dh)
    LinearLayout linearWaitingDh;
    @BindView(R.id.btn_openCar)
    Button btnOpenCar;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    /**
     * Set to this in onCreate and used as the Context for toasts, preferences, dialogs and the
     * presenter, so it is null until onCreate has run.
     */
    public Activity_MealWaitingCar instance = null;

    boolean useDefaultIcon = false;

    Marker locationMarker;

    /**
     * The car's coordinates, copied from each successful 20026 refresh. They stay 0.0 until the
     * first refresh lands, so the recenter button targets (0,0) before then.
     */
    private double lat, lon;

    private LiteUser liteUser;
    private PresenterI presenterI;
    private LayoutInflater inflater;
    private MapCarVPAdp mapCarVPAdp;
    private UiSettings mUiSettings;
    private SwitchAnimationUtil mSwitchAnimationUtil;

    int min = 0, sec = 0;
    /**
     * Last network state passed to onNetChange: 0 and 1 count as connected, -1 as lost. It starts
     * at 0, so the screen acts as connected until told otherwise. Click and slider guards reject
     * anything other than 0 or 1, while the request helpers reject only -1.
     */
    public int NETCHANGE = 0;
    int num = 0;

    /**
     * Set only by a successful 20026 reply. The navigation click checks it for null, but the
     * 20033, 20038 and 10022 handlers read it directly, so those flows rely on a refresh having
     * arrived first.
     */
    private RefreshOrderNew.ReturnContentBean feeDetail;
    private MarkerOptions markerOption;
    private Marker carMarker;

    /**
     * leDevice and both UUIDs are filled in onConnectSuccess; write and notifys pass them to
     * BleManager, so those two must only run after a connection has succeeded.
     */
    private BleDevice leDevice;
    private String uuid_service, uuid_characteristic_write;
    /**
     * Filled from each successful refresh and placed at the front of the billing confirmation
     * text.
     */
    private String license;
    /**
     * Read from the "orderId" intent extra in initView. It stays null when the extra is missing,
     * and that null is then sent in order requests.
     */
    String orderId;

    private AMap aMap;

    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores every fix while it is
     * null.
     */
    private LocationSource.OnLocationChangedListener mListener;

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    private float mCurrentAccracy;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Cleared on the first successful fix so the camera centers on the user only once, and later
     * fixes just move the marker.
     */
    public boolean isFirstLoc = true;
    /**
     * Request code for the fine-location permission request made in checkPermissions.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    /**
     * Request code used when dialog key 2 sends the user to the system location settings.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;

    /**
     * Updates NETCHANGE from the base class's network callback. 1 or 0 reset num and mark the
     * network as usable. -1 hides the progress view and switches the load layout to status 14. Any
     * other value leaves NETCHANGE unchanged.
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
            swipeLoadDataLayout.setStatus(14);
        }
    }

    /**
     * Order matters here: the view bind must precede every view access, initView must set aMap,
     * liteUser and orderId before updateOrderInfo and initBaiduListener use them, and the map view
     * receives the saved state so it can restore itself.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_waitingcar);
        ButterKnife.bind(this);
        //在activity执行onCreate时执行baiduView.onCreate(savedInstanceState)，创建地图
        baiduView.onCreate(savedInstanceState);
        instance = this;
        inflater = LayoutInflater.from(instance);
        presenterI = new PresenterImpl(instance);
        behavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet opens expanded, so the shimmer text stays stopped until the user collapses it.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED); //展开
        MyUtils.listEndView(btnClose);
        btnOpenCar.setText("去支付");
        seekBar.setMax(100);
        // The slider acts as a swipe-to-confirm; its progress drives the shimmer text's progress.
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
                // Letting go anywhere short of max snaps back to 0, so only a full drag to 100
                // counts. With the network up, a full drag opens the dialog with key 5, whose
                // confirm button starts billing.
                if (seekBar.getProgress() != seekBar.getMax()) {
                    seekBar.setProgress(0);
                } else if (NETCHANGE != 1 && NETCHANGE != 0) {
                    T.showWarningToast(MyApplication.ERRORNET, instance);
                } else {
                    initNormalDialog("", license + "已成功预约，您点击确认后，订单将开始计费，祝您用车愉快！",
                            "取消", "确定", 5);
                }
            }
        });
        // Only STATE_COLLAPSED starts the shimmer; every other state, including dragging and
        // settling, stops it.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                //回调代表BottomSheet状态的变化
                ALog.i("onStateChanged=====" + newState);
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    MyUtils.start(tv);
                } else {
                    MyUtils.end(tv);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                //回调代表BottomSheet的偏移量
                ALog.i("onSlide=====" + slideOffset);
            }
        });
        // Registers this screen with the application so it can later be closed through
        // finishActivity.
        MyApplication.getApplication().addActivity(instance);
        initView();
        // The orderId argument is passed, but the request body built in updateOrderInfo carries
        // only skey and status.
        updateOrderInfo(orderId);
        initBaiduListener();
        // BleManager is set up once per screen: logging on, at most 7 connections, and a 5000 ms
        // timeout for each operation. onDestroy disconnects all devices and destroys it again.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setMaxConnectCount(7)
                .setOperateTimeout(5000);
    }

    /**
     * Gets the map and its UI settings only once, hooks the refresh and reload callbacks to this
     * screen, loads the first stored LiteUser and reads the order id from the intent.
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
        // liteUser stays null when no user row is stored; every request helper calls
        // liteUser.getSkey(), so those calls assume a row exists.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
            ALog.i("等待用车订单ID=======" + orderId);
        }
        // Reuses the shared title bar: hides the text action, shows the image action with an
        // options icon, and sets the title.
        MyUtils.end(txtSeve);
        MyUtils.start(imgXiaoxi);
        txtPublic.setText("等待用车");
        imgXiaoxi.setImageResource(R.drawable.xuanxiang);
    }

    /**
     * Registering this screen as the map's LocationSource makes the map call activate, which
     * starts the location client. The built-in location button is hidden, so recentering goes
     * through this screen's own buttons.
     */
    private void initBaiduListener() {
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
    }

    /**
     * Pull-to-refresh waits 1000 ms on a new main-thread Handler before asking for the order
     * again.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateOrderInfo(orderId);
            }
        }, 1000);
    }

    /**
     * The load layout's reload button runs the same order refresh immediately, whatever status it
     * reports.
     */
    @Override
    public void onReload(View v, int status) {
        updateOrderInfo(orderId);
    }

    /**
     * Builds and starts a high-accuracy location client only when none exists; fixes arrive in
     * onLocationChanged because this screen is the client's listener.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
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
     * Stops and destroys the client and drops the reference, so a later activate builds a new one
     * instead of reusing a dead client.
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
     * On each successful fix, stores the coordinates here and in MyApplication, then swaps the
     * user marker. Only the first fix moves the camera, to zoom 16. Failed fixes are only logged,
     * with their error code and text.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mCurrentLat = amapLocation.getLatitude();
                mCurrentLon = amapLocation.getLongitude();
                mCurrentAccracy = amapLocation.getAccuracy();
                MyApplication.lat = mCurrentLat;
                MyApplication.lon = mCurrentLon;
                // Removing the old marker first keeps exactly one user marker on the map, however
                // many fixes arrive.
                if (locationMarker != null) {
                    locationMarker.remove();
                }
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The anchor at (0.5, 0.5) centers the icon on the fix rather than pinning it by
                // its bottom edge.
                locationMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_coordinate_default))
                        .anchor(0.5f, 0.5f));
                if (isFirstLoc) {
                    //首次定位时以定位点为中心点
                    isFirstLoc = false;
                    moveToMiddle(mCurrentLat, mCurrentLon, 16);
                }
            } else {
                String errText = "定位失败" + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                ALog.i(errText);
            }
        }
    }

    /**
     * 将地图移动到指定坐标并缩放
     */
    public void moveToMiddle(Double     latitude, Double longitude, float f) {
        // The camera is recentered at once and then the zoom is animated. A null coordinate throws
        // when it is unboxed into LatLng.
        LatLng start = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(start));
        aMap.animateCamera(CameraUpdateFactory.zoomTo(f));
    }

    @OnClick({R.id.img_refurbish, R.id.btn_close, R.id.layout_public_back, R.id.layout_public_img, R.id.linear_Clickdel,
            R.id.btn_openCar, R.id.btn_mdzc, R.id.click_imgdaohang, R.id.linear_waiting_dh})
    public void onViewClicked(View view) {
        // A fresh Bundle on each click carries the extras for whichever screen the case opens.
        Bundle mBundle = new Bundle();
        // Any NETCHANGE other than 0 or 1 blocks every button, including back, and shows only the
        // network warning.
        if (NETCHANGE != 1 && NETCHANGE != 0) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
        } else {
            switch (view.getId()) {
                case R.id.img_refurbish:
                    // Recenters on the car position from the last refresh, not on the user's own
                    // location.
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lon)));
                    aMap.animateCamera(CameraUpdateFactory.zoomTo(16));
                    break;
                case R.id.layout_public_back:
                    finish();
                    break;
                case R.id.linear_Clickdel:
                    MyUtils.call(this, "4001234567");
                    break;
                // Cancelling opens Activity_CanceLing with the order id; a successful cancel
                // elsewhere can set MyApplication.cancelStart, which onResume checks.
                case R.id.btn_close:
                    mBundle.putString("orderId", orderId);
                    MyUtils.startActivityForResult(instance, Activity_CanceLing.class, mBundle);
                    break;
                // The title-bar image opens the options sheet built in payDialog.
                case R.id.layout_public_img:
                    payDialog();
                    break;
                case R.id.btn_openCar:
                    if (NETCHANGE != 1 && NETCHANGE != 0) {
                        T.showWarningToast(MyApplication.ERRORNET, instance);
                    } else {
                        initNormalDialog("", license + "已成功预约，您点击确认后，订单将开始计费，祝您用车愉快！",
                                "取消", "确定", 5);
                    }
                    break;
                // Asks the server to run the "findCar" operation, with tag 1003, so the reply is
                // shown as a toast in getData.
                case R.id.btn_mdzc:
                    requestOprateCar("findCar", 1003);
                    break;
                case R.id.click_imgdaohang:
                case R.id.linear_waiting_dh:
                    // Navigation needs the car coordinates from a refresh; before the first
                    // successful one the click does nothing.
                    if (feeDetail == null) {
                        break;
                    }
                    ALog.i("lat====" + feeDetail.currentXY.gpsXY.lat + "====lon====" + feeDetail.currentXY.gpsXY.lng);
                    mBundle.putString("lat", "" + feeDetail.currentXY.gpsXY.lat);
                    mBundle.putString("lon", "" + feeDetail.currentXY.gpsXY.lng);
                    mBundle.putString("title", "找车导航");
                    MyUtils.startActivityForResult(this, Activity_Map_Navigation.class, mBundle);
                    // Opens the navigation screen with an upward slide while this screen stays
                    // still.
                    this.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    break;
            }
        }
    }

    /*
      底部操作选项对话框
     */
    private void payDialog() {
        // One Bundle holding only the order id is shared by the three options that open screens;
        // each option dismisses the sheet after acting.
        final Bundle mBundle = new Bundle();
        mBundle.putString("orderId", orderId);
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
                // The sound option sends the same "findCar" request as the btn_mdzc button.
                requestOprateCar("findCar", 1003);
                bottomView.dismiss();
            }
        });
        bottomView.setCancelable(true);
        bottomView.show();
    }

    /**
     * 在地图上标记车辆位置
     **/
    private void addMarkers(RefreshOrderNew.ReturnContentBean fee) {
        // Replaces the single car marker with one at the refreshed GPS position, then centers the
        // camera there at zoom 16, which overrides any view the user had panned to.
        ALog.i("currentXY======" + fee.currentXY.gpsXY.lat + "=========" + fee.currentXY.gpsXY.lng);
        LatLng llA = new LatLng(fee.currentXY.gpsXY.lat, fee.currentXY.gpsXY.lng);
        markerOption = new MarkerOptions().
                icon(BitmapDescriptorFactory.fromResource(R.drawable.car2)).
                position(llA).draggable(true);
        // Removing the previous marker first keeps one car marker on the map across repeated
        // refreshes.
        if (carMarker != null) {
            carMarker.remove();
        }
        carMarker = aMap.addMarker(markerOption);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(llA));
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16));
    }

    /**
     * Builds and shows a two-button dialog with the title hidden. The left button only dismisses
     * it; the right button dismisses it and then runs the action chosen by key.
     */
    private void initNormalDialog(String title, String content, String close, String confirm, final int key) {
        new NormalAlertDialog.Builder(this)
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
                        // key 1 starts the Bluetooth scan, 2 opens the location settings, 3 and 4
                        // write a Bluetooth command ending in 1 or 0, and 5 starts billing with
                        // order state 2.
                        switch (key) {
                            case 1:
                                checkPermissions("scan");
                                break;
                            case 2:
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                break;
                            case 3:
                                // The command is the uppercased MD5Util digest of the current
                                // month-day in MMdd form plus the stored boxId, followed by "&:"
                                // and 1 for key 3; key 4 builds the same text ending in 0.
                                write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") + MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + 1);
                                break;
                            case 4:
                                write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") + MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + 0);
                                break;
                            case 5:
                                updateOrderStateByCount(2);
                                break;
                        }
                    }
                }).build().show();
    }


    /**
     * 开始计费
     **/
    private void updateOrderStateByCount(int tag) {
        // Sends the new order state with tag 20038. The reply, handled in getData, opens the
        // first-photo screen on success or re-enables the slider on failure.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", "" + orderId);
        params.put("orderState", "" + tag);
        presenterI.setData(20038, ModelImpl.Method_POST, YYUrl.ORDERSTATEBYSTATE, params);
    }

    /**
     * Checks isNetConnect() rather than NETCHANGE, then asks for page 1 of orders with status 0
     * and page size 10, under tag 10002.
     */
    public void requestData() {
        boolean netConnect = isNetConnect();
        if (netConnect == false) {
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
     * The caller picks both the operation name and the reply tag, so the matching getData case
     * decides how the result is shown.
     */
    public void requestOprateCar(String op, int type) {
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
     * 蓝牙开门成功后更新订单状态
     **/
    private void blueUpdateOrderState() {
        // Sends the stored boxId as carLicence, not the order id. The 20033 reply opens the
        // first-photo screen on success.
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
     * 车主取消订单
     **/
    private void userCancelOrder() {
        // Cancels with fixed cancelId 10 and order state 5 under tag 20028; getData finishes this
        // screen on success.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", "" + orderId);
        params.put("cancelId", "10");
        params.put("orderState", "5");
        presenterI.setData(20028, ModelImpl.Method_POST, YYUrl.USERCANCELORDER, params);
    }

    /**
     * 更改订单状态
     **/
    private void requestUpdataOrderState(int state) {
        // Posts the given order state to the ORDERSTATEBYCOUNT URL under tag 20029;
        // updateOrderStateByCount uses a different URL and tag.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", "" + orderId);
        params.put("orderState", "" + state);
        presenterI.setData(20029, ModelImpl.Method_POST, YYUrl.ORDERSTATEBYCOUNT, params);
    }

    /**
     * 刷新订单详情
     **/
    private void updateOrderInfo(String orderId) {
        // With no network it warns and switches the load layout to status 14 instead of sending
        // anything. A successful reply, tag 20026, sets the load layout to status 11 and fills the
        // car views.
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
     * 根据orderId 查询该订单照片  tag：请求码
     **/
    private void checkPhotoByOrderId(String flag, int tag) {
        // The caller supplies both the photo flag and the reply tag.
        if (NETCHANGE == -1) {
            T.showNormalToast("网络异常", this);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("skey", liteUser.getSkey());
        map.put("orderId", orderId);
        map.put("flag", flag);
        presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.CHECKPHOTOBYORDERID, map);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "===boxType====" + MyUtils.getPrefString(instance, "boxType", "")
                + "====boxId====" + MyUtils.getPrefString(instance, "boxId", "") + "=======data====" + data);
        Bundle mBundle = new Bundle();
        switch (tag) {
            case 10022:
                // Only this case null-checks the parsed bean; the others read errno straight away.
                ResultBean resBean = JsonUtils.getArrJson(data, ResultBean.class);
                if (resBean != null) {
                    if (resBean.errno == 0) {
                        T.showNormalToast(resBean.returnContent, instance);
                        mBundle.putString("key", "carFirst");
                        mBundle.putString("orderId", orderId);
                        mBundle.putString("lat", "" + feeDetail.currentXY.gpsXY.lat);
                        mBundle.putString("lon", "" + feeDetail.currentXY.gpsXY.lng);
                        // Stores the fixed value "1111" under the orderId preference, where cases
                        // 1001, 20033 and 20038 store the real order id.
                        MyUtils.setPrefString(this, "orderId", "1111");
                        MyUtils.startActivityForResult(this, Activity_FirstPicture.class, mBundle);
                        MyApplication.getApplication().finishActivity(instance);
                    } else {
                        ALog.i("boxType=====" + MyUtils.getPrefString(instance, "boxType", "")
                                + "======boxId=====" + MyUtils.getPrefString(instance, "boxId", ""));
                        T.showNormalToast(resBean.error, instance);
                    }
                }
                break;
            case 1001:
                BaseResBean basebean = JsonUtils.getArrJson(data, BaseResBean.class);
                // Hides the progress view before checking errno, so it is hidden on both success
                // and failure.
                showhideProgress();
                if (basebean.errno == 0) {
                    mBundle.putString("key", "carFirst");
                    mBundle.putString("orderId", orderId);
                    MyUtils.setPrefString(this, "orderId", orderId);
                    MyUtils.startActivityForResult(instance, Activity_FirstPicture.class, mBundle);
                    MyApplication.getApplication().finishActivity(instance);
                }
                break;
            case 1003:
                BaseResBean baseRes = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseRes.errno == 0) {
                    T.showNormalToast(baseRes.error, instance);
                } else {
                    T.showNormalToast(baseRes.error, instance);
                }
                break;
            case 20026://刷新订单详情
                // On errno 0 the refresh result becomes feeDetail and drives the pickup text, the
                // car image, brand and model, licence, remaining mileage and the car marker.
                RefreshOrderNew RefreshBean = JsonUtils.getArrJson(data, RefreshOrderNew.class);
                if (RefreshBean.errno == 0) {
                    swipeLoadDataLayout.setStatus(11);
                    feeDetail = RefreshBean.returnContent;
                    if (!TextUtils.isEmpty(feeDetail.toXY.location)) {
                        waitingcarTxtQuche.setText(feeDetail.toXY.location);
                    }
                    // An empty carThumb shows the bundled no-car image instead of loading a URL.
                    if (!feeDetail.carThumb.equals("")) {
                        Picasso.with(this).
                                load(feeDetail.carThumb).
                                into(waitingcarCarImg);
                    } else {
                        Picasso.with(this).
                                load(R.drawable.nocar).
                                into(waitingcarCarImg);
                    }
                    waitingcarTxtBrand.setText(feeDetail.make + feeDetail.model);
                    waitingcarTxtLicense.setText(feeDetail.license);
                    license = feeDetail.license;
                    waitingcarTxtMileage.setText(feeDetail.leftMileage + "公里");
                    // Keeps the car position for the recenter button, separate from feeDetail.
                    lat = feeDetail.currentXY.gpsXY.lat;
                    lon = feeDetail.currentXY.gpsXY.lng;
                    addMarkers(feeDetail);
                }
                break;
            case 20028: //车主取消订单
                // The server's message is shown whatever the outcome; success also closes this
                // screen.
                BaseResBean CancelStateBean5 = JsonUtils.getArrJson(data, BaseResBean.class);
                T.showNormalToast(CancelStateBean5.error, instance);
                if (CancelStateBean5.errno == 0) {
                    MyApplication.getApplication().finishActivity(instance);
                    finish();
                    // Raising cancelStart makes any instance of this screen that later resumes
                    // finish itself, and onResume then resets the flag to 0.
                    MyApplication.cancelStart = 1;
                }
                break;
            case 20033: //蓝牙开门后订单状态修改
                // Reply to blueUpdateOrderState after a Bluetooth open; on success it passes the
                // order and car position to the first-photo screen and closes this one.
                BaseResBean basebean3 = JsonUtils.getArrJson(data, BaseResBean.class);
                T.showNormalToast(basebean3.error, instance);
                if (basebean3.errno == 0) {
                    mBundle.putString("key", "carFirst");
                    mBundle.putString("orderId", orderId);
                    mBundle.putString("lat", "" + feeDetail.currentXY.gpsXY.lat);
                    mBundle.putString("lon", "" + feeDetail.currentXY.gpsXY.lng);
                    MyUtils.setPrefString(this, "orderId", orderId);
                    MyUtils.startActivityForResult(instance, Activity_FirstPicture.class, mBundle);
                    MyApplication.getApplication().finishActivity(instance);
                }
                break;
            case 20038: //订单状态修改 开始计费
                // Reply to the billing start. Success also marks isPicture as "false" before
                // opening the first-photo screen.
                BaseResBean CancelStateBean6 = JsonUtils.getArrJson(data, BaseResBean.class);
                T.showNormalToast(CancelStateBean6.error, instance);
                if (CancelStateBean6.errno == 0) {
                    mBundle.putString("key", "carFirst");
                    mBundle.putString("orderId", orderId);
                    mBundle.putString("lat", "" + feeDetail.currentXY.gpsXY.lat);
                    mBundle.putString("lon", "" + feeDetail.currentXY.gpsXY.lng);
                    MyUtils.setPrefString(this, "orderId", orderId);
                    MyUtils.setPrefString(this, "isPicture", "false");
                    MyUtils.startActivityForResult(instance, Activity_FirstPicture.class, mBundle);
                    MyApplication.getApplication().finishActivity(instance);
                } else {
                    // On failure the slider is enabled again so the user can retry the drag.
                    seekBar.setEnabled(true);
                }
                break;
        }
    }

    /**
     * 网络请求失败
     **/
    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "====tag=====" + tag);
        ALog.i("boxType=====" + MyUtils.getPrefString(instance, "boxType", "") + "======boxId====="
                + MyUtils.getPrefString(instance, "boxId", ""));

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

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
        // 在activity执行onResume时执行baiduView.onResume()，重新绘制加载地图
        if (baiduView != null) {
            baiduView.onResume();
        }
        if (MyApplication.cancelStart == 1) {
            finish();
            MyApplication.cancelStart = 0;
        }

        ALog.i("等待用车onResume=====" + MyApplication.cancelStart);
    }

    /**
     * Preference key holding the dates of cancellations as "yyyy-MM-dd;" entries.
     */
    public String KEY_CANCELORDER_DATE = "key_cancelorder_date";

    /**
     * Counts how many stored entries equal today's date. If none match, the whole value is cleared
     * so old dates don't pile up. For example, a value holding today twice and an older date once
     * returns 2 and keeps the value as is.
     */
    private int getCancelNum() {
        int num = 0;
        String data = getPrefString(instance, KEY_CANCELORDER_DATE, "");
        if (!TextUtils.isEmpty(data)) {
            // split drops the trailing empty piece left by the final ";", so a value with today
            // written twice splits into two entries.
            String[] datas = data.split(";");
            if (null != datas && datas.length > 0) {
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
     * 当天累加取消次数
     */
    private void addCancelNum() {
        // Appends today's date and a ";" to the stored value, so each call adds one to what
        // getCancelNum returns for today.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getPrefString(instance, KEY_CANCELORDER_DATE, ""));
        buffer.append(TimeDateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
        buffer.append(";");
        setPrefString(instance, KEY_CANCELORDER_DATE, buffer.toString());
    }

    /**
     * Reads from the app's default SharedPreferences, returning defaultValue when the key is
     * absent.
     */
    public static String getPrefString(Context context, String key, String defaultValue) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously, so a following read already sees the new value.
        settings.edit().putString(key, value).commit();
    }

    /**
     * Limits scans to devices named after the stored boxId and stops each scan after 10000 ms.
     */
    private void setScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, MyUtils.getPrefString(instance, "boxId", ""))   // 只扫描指定的设备名
                .setScanTimeOut(10000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * 扫描前的准备工作
     *
     * @param key 操作的方法
     **/
    private void checkPermissions(String key) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            Toast.makeText(this, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
            showhideProgress();
            return;
        }
        String[] permissions1 = {Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionDeniedList = new ArrayList<>();
        for (String permission : permissions1) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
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
    }

    /**
     * On Android 6.0 and later, Bluetooth scanning also needs GPS on, so a closed GPS leads to the
     * settings dialog, key 2. Otherwise it scans unless leDevice is already connected.
     */
    private void onPermissionGranted(String permission, String key) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
                    initNormalDialog("提示", "当前手机扫描蓝牙需要打开定位功能，请前往设置", "否", "是", 2);
                } else {
                    if (BleManager.getInstance().isConnected(leDevice) == false) {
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
     * A missing LocationManager counts as GPS off.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Scans with the rule from setScanRule and connects to the first match. The key decides which
     * command is written after connecting: "open" writes the one ending in 1 and "close" the one
     * ending in 0; any other key, such as "scan", connects without writing.
     */
    private void startScan(final String key) {
        BleManager.getInstance().
                        scanAndConnect(new BleScanAndConnectCallback() {
                    @Override
                    public void onScanStarted(boolean success) {
                        ALog.i("lkx", "onScanStarted====" + success);
                        showProgress();
                    }

                    @Override
                    public void onScanFinished(BleDevice scanResult) {
                        Log.i("lkx", "scanResult====" + scanResult);
                        showProgress();
                        // A finished scan with no match ends the attempt: an open shows a failure
                        // toast, other keys show the network warning, and progress is hidden.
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
                        //请求控车
                        showProgress();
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
                });
    }

    /**
     * 向蓝牙发送指令
     *
     * @param key 指令内容
     */
    public void write(final String key) {
        try {
            BleManager.getInstance().write(
                    leDevice,
                    uuid_service,
                    uuid_characteristic_write,
                    key.getBytes("UTF-8"),
                    new BleWriteCallback() {

                        @Override
                        public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                            showProgress();
                            notifys(key);
                        }

                        @Override
                        public void onWriteFailure(final BleException exception) {
                            // A failed write only shows a toast; the progress view shown during
                            // the scan is not hidden here.
                            T.showNormalToast("打开车门失败", instance);
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听蓝牙发回的数据
     *
     * @param key 已发送的指令
     */
    public void notifys(final String key) {
        BleManager.getInstance().notify(
                leDevice,
                uuid_service,
                "0000fff6-0000-1000-8000-00805f9b34fb",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        if (key.equals("open")) {
                            T.showNormalToast("开门失败", instance);
                        } else {
                            T.showNormalToast("关门失败", instance);
                        }
                        showhideProgress();
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        if (key.equals("open")) {
                            T.showNormalToast("开门失败", instance);
                        } else {
                            T.showNormalToast("关门失败", instance);
                        }
                        showhideProgress();
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        List<String> list = Arrays.asList(new String(data).replace("<", "").
                                replace(">", "").split("\\."));
                        // Fields are matched with contains, and the branches run in order, so the
                        // first branch whose digit appears in field 1 wins.
                        if (list.get(1).contains("0")) { //关门返回信息
                            ALog.i("关门====" + list.get(1) + "=====关门====" + list.get(2));
                            if (list.get(2).contains("0")) {
                                T.showWarningToast(MyApplication.ERRORNET, instance);
                            } else if (list.get(2).contains("1") || list.get(2).contains("2")) {
                                T.showWarningToast(MyApplication.ERRORNET, instance);
                            }
                        } else if (list.get(1).contains("1")) {
                            // For an open, result 0 is success, 1 failure, 2 engine still running
                            // and 3 door not closed.
                            if (list.get(2).contains("0")) {
                                T.showNormalToast("开门成功", instance);
                                showProgress();
                                // After a successful open, the server is told the order state
                                // changed; its 20033 reply opens the first-photo screen.
                                blueUpdateOrderState();
                            } else if (list.get(2).contains("1")) {
                                T.showNormalToast("开门失败", instance);
                            } else if (list.get(2).contains("2")) {
                                T.showNormalToast("车辆未熄火", instance);
                            } else if (list.get(2).contains("3")) {
                                T.showNormalToast("车门未关闭", instance);
                            }
                        } else if (list.get(1).equals("10")) { //下发指令错误
                            if (list.get(2).contains("0")) { //下发的协议指令出错
                                ALog.i("下发的协议指令出错");
                            } else if (list.get(2).contains("1")) {//下发的MD5密钥不匹配
                                ALog.i("下发的MD5密钥不匹配");
                            } else if (list.get(2).contains("2")) {//下发的操作码不匹配
                                ALog.i("下发的操作码不匹配");
                            }
                        }
                        // Progress is hidden after every reply, whichever branch ran.
                        showhideProgress();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        deactivate();
        baiduView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The MapView keeps its own state, so it gets the same Bundle that onCreate later hands
        // back to it.
        super.onSaveInstanceState(outState);
        baiduView.onSaveInstanceState(outState);
    }

}
