/*
 * Drives the screen for an order: it polls the order's details every 30 seconds, animates an arc
 * gauge toward the leftMileage value, and sends open, close and find requests through the
 * presenter, whose replies return by tag to getData or getError. When offline, or when a server
 * open or close fails, and the stored boxType is "3" with a boxId other than "00000", open and
 * close fall back to Bluetooth: scan for a device named after boxId, connect, write an MD5-based
 * command and read the reply from a notify characteristic. NETCHANGE gates polling, the back key
 * and most clicks.
 */
package com.velderel.jiaan.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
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
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.interfaces.MyInter;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.FeeDetail;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.ResultBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ArcProgress;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.view.bottomview.BaseBottomView;
import com.velderel.jiaan.view.bottomview.OnDismissListener;
import com.velderel.jiaan.wxapi.simcpux.MD5Util;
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

public class Activity_Charging extends BaseActivity implements ViewI, Runnable, MyInter {

    @BindView(R.id.txt_public)
    TextView txtPublic;
    /**
     * Set to this in onCreate and used throughout as the context for toasts, preferences and
     * dialogs; it is null before onCreate runs.
     */
    public Activity_Charging instance = null;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.btn_charging_daohang)
    Button btnChargingDaohang;
    @BindView(R.id.btn_charging_updateWD)
    Button btnChargingUpdateWD;
    @BindView(R.id.txt_charging_open)
    TextView txtChargingOpen;
    @BindView(R.id.txt_charging_close)
    TextView txtChargingClose;
    @BindView(R.id.btn_charging_huanche)
    Button btnChargingHuanche;
    @BindView(R.id.txt_charging_licheng)
    TextView txtChargingLicheng;
    @BindView(R.id.txt_charging_shijian)
    TextView txtChargingShijian;
    @BindView(R.id.txt_charging_feiyong)
    TextView txtChargingFeiyong;
    @BindView(R.id.txt_charging_cdzAddress)
    TextView txtChargingCdzAddress;
    @BindView(R.id.arc_progress)
    ArcProgress mArcProgress;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_charging_bjmp)
    TextView txtChargingBjmp;

    /**
     * progress is the value last drawn on mArcProgress and leftMileage the value it climbs to;
     * progressTask moves progress up by one per step until the two are equal.
     */
    private int progress = 0;
    private int leftMileage = 0;
    /**
     * 1 and 0 are both treated as online and -1 as offline; it starts at 0, so the screen behaves
     * as online until onNetChange reports otherwise.
     */
    public int NETCHANGE = 0;
    private List<AdInfo> advList = null;
    private PresenterI presenterI;
    /**
     * Copied from the "orderId" intent extra in initView and sent with every server request this
     * screen makes.
     */
    String orderId;
    private LiteUser liteUser;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_HCWD = 236;
    /**
     * Filled in by onConnectSuccess; write and notifys address the device through this field and
     * the two UUID fields below.
     */
    private BleDevice leDevice;
    private String uuid_service;
    private String uuid_characteristic_write;
    MyHandler myHandler;

    /**
     * Empty; the activity is a Runnable only so startHandler can remove it from myHandler.
     */
    @Override
    public void run() {

    }

    @Override
    public void onBackFinish(int tag, String message) {
        // Any tag ends the screen after a generic error toast.
        T.showToast("异常错误，请重试", instance);
        finish();
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        ALog.i("netMobile======" + netMobile);
        // Every network change, online or offline, first drops the Bluetooth connections and tears
        // down BleManager, so isConnected is false afterwards and the next Bluetooth command goes
        // through a fresh scan and connect.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        // Online: the back control is re-enabled, the stored user reloaded, the order refreshed at
        // once and the 30-second poll restarted.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
            MyUtils.start(imgBack);
            layoutPublicBack.setEnabled(true);
            // findFirst runs twice, once as the existence check and once for the value assigned.
            if (LitePal.findFirst(LiteUser.class) != null) {
                liteUser = LitePal.findFirst(LiteUser.class);
                updateOrderInfo();
            }
            startHandler();

        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            MyUtils.end(imgBack);
            layoutPublicBack.setEnabled(false);
            endHandler();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging);
        // Binding must follow setContentView, since the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        instance = this;
        // instance is assigned before it is registered with MyApplication and handed to the
        // presenter, so both receive this activity rather than null.
        MyApplication.carStart = 1;
        MyApplication.setMyInter(instance);
        presenterI = new PresenterImpl(instance);
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // MyHandler keeps only a weak reference to the activity and adds no handling of its own;
        // it is the queue that myRunnable runs on.
        myHandler = new MyHandler(this);
        initView();
    }

    /**
     * Removing myRunnable before posting keeps at most one poll pending, so repeated calls restart
     * the 30-second countdown instead of stacking polls.
     */
    public void startHandler() {
        myHandler.removeCallbacks(myRunnable);
        myHandler.postDelayed(myRunnable, 30000);
        myHandler.removeCallbacks(this);
    }

    /**
     * The gauge animation lives on mHandler and the poll on myHandler, so both must be cleared;
     * removeCallbacksAndMessages(null) drops every pending progressTask and gauge message.
     */
    public void endHandler() {
        mHandler.removeCallbacksAndMessages(null);
        myHandler.removeCallbacks(myRunnable);
    }

    /**
     * Reposts itself on every run, even offline, so once started it ticks every 30 seconds until
     * endHandler or isHuanCar removes it; only the refresh inside is skipped while NETCHANGE is
     * -1.
     */
    public final Runnable myRunnable = new Runnable() {
        public void run() {
            if (NETCHANGE == 1 || NETCHANGE == 0) {
                updateOrderInfo();
            }
            myHandler.postDelayed(this, 30000);
        }

    };

    private static class MyHandler extends Handler {

        private final WeakReference<Activity_Charging> mActivty;

        public MyHandler(Activity_Charging activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity_Charging activity = mActivty.get();
            super.handleMessage(msg);
        }


    }


    /**
     * mHandler and progressTask form a loop: the task sends progress in arg1, and the handler
     * draws it and reposts the task after 10 ms. For leftMileage 40 starting from progress 0, the
     * gauge is drawn 40 times over about 400 ms plus scheduling delay.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mArcProgress.setProgress(msg.arg1);
            mHandler.postDelayed(progressTask, 10);
        }
    };

    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The loop ends only on exact equality, which is why getData resets progress to 0
            // whenever the target changes.
            if (progress == leftMileage) {
                mHandler.removeCallbacks(progressTask);
            } else {
                progress++;
                mHandler.sendMessage(mHandler.obtainMessage(0, progress, 0));
            }
        }
    };

    private void initView() {
        MyUtils.start(imgXiaoxi);
        imgXiaoxi.setBackgroundResource(R.drawable.xuanxiang);
        MyUtils.end(txtSeve);
        // When the intent carries no extra, orderId keeps its previous value, which is null on a
        // fresh screen.
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
            ALog.i("orderId======" + orderId);
        }
        ALog.i("MyUtils===" + MyUtils.getPrefString(instance, "orderId", ""));
        // The ad dialog is shown only while the stored "orderId" preference is non-empty, and the
        // preference is emptied right after, so the same stored value shows it at most once.
        if (MyUtils.getPrefString(instance, "orderId", "").length() > 0) {
            initData();
            adManager();
            MyUtils.setPrefString(this, "orderId", "");
        }
        // BleManager is configured here with logging on, at most 7 connections and a 5000 ms
        // operation timeout.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setMaxConnectCount(7)
                .setOperateTimeout(5000);
    }


    /**
     * Scans match only devices whose name equals the stored boxId and give up after 10000 ms,
     * after which onScanFinished receives null.
     */
    private void setScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, MyUtils.getPrefString(instance, "boxId", ""))
                .setScanTimeOut(10000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * key ("open" or "close") is carried through to startScan so the command written after
     * connecting matches the tapped button. With Bluetooth off, the spinner is hidden and both
     * buttons re-enabled, since the caller disabled them.
     */
    private void checkPermissions(String key) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) {
            Toast.makeText(Activity_Charging.this, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
            showhideProgress();
            txtChargingClose.setEnabled(true);
            txtChargingOpen.setEnabled(true);
        } else {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
            List<String> permissionDeniedList = new ArrayList<>();
            // Only fine location is checked; when granted the scan proceeds at once, otherwise it
            // is requested with REQUEST_CODE_PERMISSION_LOCATION and this call ends without
            // scanning.
            for (String permission : permissions) {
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
    }

    /**
     * The spinner is shown before the checks; the GPS-off branch hides it again and re-enables
     * both buttons.
     */
    private void onPermissionGranted(String permission, String key) {
        showProgress();
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // The location-services requirement applies only on API 23 and above; older
                // versions go straight to the connection check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
                    Toast.makeText(this, "当前手机扫描蓝牙需要打开定位功能", Toast.LENGTH_SHORT).show();
                    showhideProgress();
                    txtChargingClose.setEnabled(true);
                    txtChargingOpen.setEnabled(true);
                } else {
                    // Only an unconnected device is scanned for; when already connected this shows
                    // a toast and writes nothing.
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
     * A missing LocationManager counts as GPS off.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: online it finishes the screen, offline it shows a toast and the
        // screen stays open.
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (NETCHANGE == 1 || NETCHANGE == 0) {
                finish();
            } else {
                T.showToast("网络连接失败", this);
            }
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Override
    protected void onResume() {
        ALog.i("onResume");
        // Each resume refreshes the order when online, in addition to the 30-second poll.
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            updateOrderInfo();
        } else {
            T.showToast("网络连接失败", this);
        }

        super.onResume();
    }

    @OnClick({R.id.img_charging_quchongdian, R.id.btn_charging_daohang, R.id.btn_charging_updateWD, R.id.txt_charging_open, R.id.txt_charging_close, R.id.btn_charging_huanche,
            R.id.layout_public_back, R.id.layout_public_img})
    public void onViewClicked(View view) {
        // One bundle is shared by the cases; only the navigation and btn_charging_updateWD cases
        // fill it.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_charging_daohang:
                // The coordinates come from the last parsed tag 20037 reply stored in feeDetail.
                mBundle.putString("lat", feeDetail.returnContent.toXY.gpsXY.lat + "");
                mBundle.putString("lon", feeDetail.returnContent.toXY.gpsXY.lng + "");
                mBundle.putString("title", "还车导航");
                MyUtils.startActivityForResult(this, Activity_Map_Navigation.class, mBundle);
                overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.btn_charging_updateWD:
                mBundle.putString("orderId", orderId);
                MyUtils.startActivityForResult(instance, Activity_RturnCar.class, mBundle);
                break;
            case R.id.layout_public_img:
                payDialog();
                break;
            // Both buttons are disabled so no second command can start until a reply or failure
            // path re-enables them. Online, the server is asked with tag 3001; offline, Bluetooth
            // is used only for boxType "3" with a boxId other than "00000", and both offline
            // branches return so the check after the switch does not toast again.
            case R.id.txt_charging_open:
                ALog.i("NETCHANGE====" + NETCHANGE);
                txtChargingOpen.setEnabled(false);
                txtChargingClose.setEnabled(false);
                if (NETCHANGE == 1 || NETCHANGE == 0) {
                    requestOprateCar(3001, "openCar", 1);
                } else {
                    ALog.i("boxType====" + MyUtils.getPrefString(instance, "boxType", "") + "======boxId=====" + MyUtils.getPrefString(instance, "boxId", ""));
                    if (MyUtils.getPrefString(instance, "boxType", "").equals("3") && !MyUtils.getPrefString(instance, "boxId", "").equals("00000")) {
                        showProgress();
                        bleCloseOpenCar("open");
                        return;
                    } else {
                        T.showToast("网络连接失败", this);
                        return;
                    }
                }
                break;
            // Mirrors the open case with tag 3002 and op "closeCar", falling back to Bluetooth
            // with key "close".
            case R.id.txt_charging_close:
                ALog.i("NETCHANGE====" + NETCHANGE);
                txtChargingClose.setEnabled(false);
                txtChargingOpen.setEnabled(false);
                if (NETCHANGE == 1 || NETCHANGE == 0) {
                    requestOprateCar(3002, "closeCar", 2);
                } else {
                    if (MyUtils.getPrefString(instance, "boxType", "").equals("3") && !MyUtils.getPrefString(instance, "boxId", "").equals("00000")) {
                        showProgress();
                        bleCloseOpenCar("close");
                        return;
                    } else {
                        T.showToast("网络连接失败", this);
                        return;
                    }
                }
                break;
            // Offline it hides the spinner and returns; online the state check is sent with tag
            // 20032, and its reply may lead to isHuanCar.
            case R.id.btn_charging_huanche:
                ALog.i("NETCHANGE====" + NETCHANGE);
                if (NETCHANGE == 1 || NETCHANGE == 0) {
                    checkCarStateByOrderId();
                } else {
                    showhideProgress();
                    T.showToast("请检查网络连接", this);
                    return;
                }
                break;
        }

        // Reached by the online cases and by ids with no case (back and img_charging_quchongdian);
        // offline it toasts and returns, so the back control does nothing without a network.
        if (NETCHANGE != 1 && NETCHANGE != 0) {
            T.showToast("网络连接失败", this);
            return;
        }

        // Both timers are stopped before finishing so no poll or animation step runs against a
        // closing activity.
        if (view.getId() == R.id.layout_public_back) {
            endHandler();
            finish();
        }

    }

    /**
     * Connected: the command is written after 500 ms on a Handler bound to the calling thread's
     * looper. It is the uppercase MD5 of the month-day date (for 15 March, "0315") followed by the
     * stored boxId, then "&:1" for "open" or "&:0" otherwise. Not connected: it goes through
     * checkPermissions, and the same command is written in onConnectSuccess.
     */
    private void bleCloseOpenCar(String key) {
        if (key.equals("open")) {
            //开车
            if (BleManager.getInstance().isConnected(leDevice)) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        String date = TimeDateUtil.dateToStrLong("MMdd");
                        String old = date + MyUtils.getPrefString(instance, "boxId", "");
                        String newDate = MD5Util.setMd5(old).toUpperCase();
                        write(newDate + "&:1");
                    }
                }, 500);
            } else {
                checkPermissions(key);
            }
        } else {
            //关车
            if (BleManager.getInstance().isConnected(leDevice)) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        String date = TimeDateUtil.dateToStrLong("MMdd");
                        String old = date + MyUtils.getPrefString(instance, "boxId", "");
                        String newDate = MD5Util.setMd5(old).toUpperCase();
                        write(newDate + "&:0");
                    }
                }, 500);
            } else {
                checkPermissions(key);
            }
        }
    }


    /**
     * Requires the address text to be non-empty; it is filled by a successful 20037 reply or by
     * the REQUEST_CODE_HCWD result. Polling and animation are stopped before the next screen
     * starts with key "carBack", then this activity is finished through MyApplication.
     */
    private void isHuanCar() {
        if (txtChargingCdzAddress.getText().length() > 0) {
            mHandler.removeCallbacks(progressTask);
            myHandler.removeCallbacks(myRunnable);
            Bundle mBundle = new Bundle();
            mBundle.putString("key", "carBack");
            mBundle.putString("orderId", orderId);
            MyUtils.startActivityForResult(this, Activity_FirstPicture.class, mBundle);
            MyApplication.getApplication().finishActivity(instance);

        } else {
            T.showToast("请选择还车网点", instance);
        }
    }

    /**
     * The left button only dismisses; the right one opens the system location settings with
     * REQUEST_CODE_OPEN_GPS and then dismisses.
     */
    private void initNormalDialog(String title, String content, String close, String confirm,
                                  final int key) {
        NormalAlertDialog dialog = new NormalAlertDialog.Builder(this)
                .setTitleVisible(true)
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
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful REQUEST_CODE_HCWD result with data replaces the address text, which
        // isHuanCar later requires to be non-empty.
        if (requestCode == REQUEST_CODE_HCWD && resultCode == RESULT_OK && data != null) {
            txtChargingCdzAddress.setText(data.getStringExtra(Activity_RturnCar.RETURNCAR_NAME));

        }
    }

    /**
     * The bundle carries orderId to the screens opened from the sheet's rows; the sheet is
     * cancelable, so the user can dismiss it.
     */
    private void payDialog() {
        Bundle mBundle = new Bundle();
        mBundle.putString("orderId", orderId);
        final BaseBottomView bottomView = new BaseBottomView(this, R.layout.dialog_control);
        // Tapping this row only registers a dismiss listener, so its toast appears when the sheet
        // is later dismissed, not at the tap.
        bottomView.findViewById(R.id.linear_cancelling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object object) {
                        T.showToast("行程已开始，不能取消订单", instance);
                    }
                });
            }
        });

        // Like the row above, this defers starting Activity_Hitch until the sheet is dismissed.
        bottomView.findViewById(R.id.linear_hitch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object object) {
                        MyUtils.startActivityForResult(instance, Activity_Hitch.class, mBundle);
                        bottomView.dismiss();
                    }
                });
            }
        });


        // Opens the screen at once and closes the sheet.
        bottomView.findViewById(R.id.linear_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.startActivityForResult(instance, Activity_Question.class, mBundle);
                bottomView.dismiss();
            }
        });

        // Sends the find request with tag 3003; the reply is handled in getData.
        bottomView.findViewById(R.id.linear_sound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOprateCar(3003, "findCar", 3);
                bottomView.dismiss();
            }
        });
        bottomView.setCancelable(true);
        bottomView.show();
    }


    /**
     * Rebuilds the ad list from four local drawables; each entry gets only an image resource here.
     */
    private void initData() {
        advList = new ArrayList<>();

        AdInfo adInfo = new AdInfo();
        adInfo.setActivityUrl(R.drawable.sfzfxx);
        advList.add(adInfo);

        AdInfo adInfo1 = new AdInfo();
        adInfo1.setActivityUrl(R.drawable.zgtcxx);
        advList.add(adInfo1);

        AdInfo adInfo2 = new AdInfo();
        adInfo2.setActivityUrl(R.drawable.yjdxck);
        advList.add(adInfo2);

        AdInfo adInfo3 = new AdInfo();
        adInfo3.setActivityUrl(R.drawable.yyjt);
        advList.add(adInfo3);
    }


    public void adManager() {
        AdManager adManager = new AdManager(instance, advList, 1);
        adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View view, AdInfo advInfo) {
                ALog.i("title===" + advInfo.getTitle() + "-======url=====" + advInfo.getUrl());
                // Only entries with a non-empty URL open the web view; others ignore the tap.
                if (!TextUtils.isEmpty(advInfo.getUrl())) {
                    startActivity(new Intent(instance, MyWebView.class).putExtra("title", advInfo.getTitle()).putExtra("url", advInfo.getUrl()));
                    instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);

                }
            }
        }).setPageTransformer(new RotateDownPageTransformer()).showAdDialog(-11);
    }


    @Override
    public void getData(int tag, String data) {
        // Each reply arrives with the tag its request was sent with, and this switch routes it;
        // unknown tags are ignored.
        ALog.i("tag=====" + tag + "======data======" + data + "=====boxType====" + MyUtils.getPrefString(instance, "boxType", "") + "=====boxId======" + MyUtils.getPrefString(instance, "boxId", ""));
        BaseResBean baseResBean;
        ResultBean resBean;
        switch (tag) {
            // Success toasts the returned content and re-enables both buttons. On failure the
            // error is toasted when the reply parsed, and for boxType "3" with a boxId other than
            // "00000" the open is retried over Bluetooth unless errno is 101; an unparseable reply
            // also triggers the retry. In the retry case the buttons stay disabled until the
            // Bluetooth path ends.
            case 3001:
                resBean = JsonUtils.getArrJson(data, ResultBean.class);
                if (resBean != null && resBean.errno == 0) {
                    T.showToast(resBean.returnContent, instance);
                    txtChargingClose.setEnabled(true);
                    txtChargingOpen.setEnabled(true);
                } else {
                    if (resBean != null) {
                        T.showToast(resBean.error, instance);
                    }
                    if (MyUtils.getPrefString(instance, "boxType", "").equals("3") && !MyUtils.getPrefString(instance, "boxId", "").equals("00000") && (resBean == null || resBean.errno != 101)) {
                        bleCloseOpenCar("open");
                    } else {
                        txtChargingClose.setEnabled(true);
                        txtChargingOpen.setEnabled(true);

                    }
                }
                break;
            // Same handling as 3001, retrying with key "close".
            case 3002:
                resBean = JsonUtils.getArrJson(data, ResultBean.class);
                if (resBean != null && resBean.errno == 0) {
                    T.showToast(resBean.returnContent, instance);
                    txtChargingClose.setEnabled(true);
                    txtChargingOpen.setEnabled(true);
                } else {
                    if (resBean != null) {
                        T.showToast(resBean.error, instance);
                    }
                    if (MyUtils.getPrefString(instance, "boxType", "").equals("3") && !MyUtils.getPrefString(instance, "boxId", "").equals("00000") && (resBean == null || resBean.errno != 101)) {
                        bleCloseOpenCar("close");
                    } else {
                        txtChargingClose.setEnabled(true);
                        txtChargingOpen.setEnabled(true);
                    }
                }
                break;
            // The find reply re-enables both buttons whatever its outcome.
            case 3003:
                resBean = JsonUtils.getArrJson(data, ResultBean.class);
                txtChargingClose.setEnabled(true);
                txtChargingOpen.setEnabled(true);
                if (resBean != null && resBean.errno == 0) {
                    T.showToast(resBean.returnContent, instance);
                } else if (resBean != null) {
                    T.showToast(resBean.error, instance);
                }
                break;
            // Both the 10021 and the 20032 replies move on to isHuanCar when errno is 0.
            case 10021:
                baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean.errno == 0) {
                    isHuanCar();
                } else {
                    T.showToast(baseResBean.error, instance);
                }
                break;
            case 20032:
                baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean.errno == 0) {
                    isHuanCar();
                } else {
                    T.showToast(baseResBean.error, instance);
                }
                break;
            // The error text is shown whatever errno is.
            case 10053:
                baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                T.showToast(baseResBean.error, instance);
                break;
            case 20037:
                // An unparseable reply leaves the previous feeDetail and displayed values
                // untouched.
                FeeDetail parsed = JsonUtils.getArrJson(data, FeeDetail.class);
                if (parsed == null) {
                    break;
                }
                feeDetail = parsed;
                if (feeDetail.errno == 0) {
                    MyUtils.start(btnChargingDaohang);
                    // costTime is treated as minutes and converted with long arithmetic: 15
                    // becomes 900000 ms.
                    long time = feeDetail.returnContent.feeDetail.costTime * 60000L;
                    txtPublic.setText(feeDetail.returnContent.license);
                    txtChargingLicheng.setText(feeDetail.returnContent.feeDetail.distance + "公里");
                    txtChargingShijian.setText(TimeDateUtil.formatTime(time));
                    txtChargingFeiyong.setText("￥" + feeDetail.returnContent.feeDetail.allPrice);
                    txtChargingBjmp.setText("￥" + feeDetail.returnContent.feeDetail.sdewPrice);
                    txtChargingCdzAddress.setText(feeDetail.returnContent.toXY.location);
                    // A changed target restarts the gauge from 0; an unchanged target leaves
                    // progress equal to it, so the next progressTask stops at once. Example:
                    // previous 120 and new 118 resets and animates 0 to 118, while 120 again draws
                    // nothing new.
                    if (leftMileage != feeDetail.returnContent.leftMileage) {
                        leftMileage = 0;
                        progress = 0;
                    }
                    leftMileage = feeDetail.returnContent.leftMileage;
                    // The first step is delayed by the leftMileage value read as milliseconds, 118
                    // ms in the example above.
                    mHandler.postDelayed(progressTask, feeDetail.returnContent.leftMileage);
                } else {
                    // errno 9999 or that exact error text closes the screen; any other error is
                    // only toasted.
                    if (feeDetail.errno == 9999 || feeDetail.error.equals("订单已结束")) {
                        finish();
                    } else {
                        T.showToast(feeDetail.error, instance);
                    }

                }
                break;
        }
    }


    /**
     * Last parsed tag 20037 reply, replaced only when parsing succeeds; the navigation button
     * reads its coordinates from it.
     */
    FeeDetail feeDetail;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll and the animation, then drops Bluetooth connections, matching what
        // onNetChange does.
        endHandler();
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    @Override
    public void getError(int tag, String msg) {
        // A failed request re-enables both buttons first; for boxType "3" with a boxId other than
        // "00000", failed open and close requests (tags 3001 and 3002) are then retried over
        // Bluetooth.
        txtChargingClose.setEnabled(true);
        txtChargingOpen.setEnabled(true);
        if (MyUtils.getPrefString(instance, "boxType", "").equals("3") && !MyUtils.getPrefString(instance, "boxId", "").equals("00000")) {
            showProgress();
            if (tag == 3001) {
                bleCloseOpenCar("open");
            } else if (tag == 3002) {
                bleCloseOpenCar("close");
            }
        } else {
            ALog.i("tag====" + tag + "======msg=====" + msg);
        }

    }

    /**
     * 还车更新订单状态
     */
    private void requestUpdataOrderState(int orderStates) {
        // Offline it toasts; otherwise it posts orderState with tag 10021, whose successful reply
        // runs isHuanCar.
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId + "");
            params.put("orderState", orderStates + "");
            presenterI.setData(10021, ModelImpl.Method_POST, YYUrl.GETUPDATAORDER, params);
        }
    }

    /**
     * 按订单检查车辆状态
     */
    private void checkCarStateByOrderId() {
        // Posted with tag 20032; a reply with errno 0 leads to isHuanCar.
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId + "");
            presenterI.setData(20032, ModelImpl.Method_POST, YYUrl.CHECKCARSTATEBYORDERID, params);
        }
    }


    /**
     * 更新订单信息
     */
    private void updateOrderInfo() {
        // Posted with tag 20037, whose reply refreshes the displayed fields and the gauge; called
        // from onResume, onNetChange and myRunnable.
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId + "");
            params.put("skey", liteUser.getSkey());
            presenterI.setData(20037, ModelImpl.Method_POST, YYUrl.REVIEWREFRESHORDERBTTIME, params);
        }
    }

    /**
     * 操作车辆
     */
    public void requestOprateCar(int tag, String op, int type) {
        // Connectivity is checked here through isNetConnect rather than NETCHANGE; when it fails
        // both buttons are re-enabled because the click handlers disabled them. The reply comes
        // back under the given tag.
        boolean isnetConnect = isNetConnect();
        if (!isnetConnect) {
            T.showToast("网络异常，请检查网络连接或重试", this);
            txtChargingClose.setEnabled(true);
            txtChargingOpen.setEnabled(true);
            return;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId);
            params.put("op", op);
            presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.GETOPERATECAR, params);
        }
    }


    private void startScan(final String key) {
        // 扫描并连接设备
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Log.i("ble", "onScanStarted====" + success);
                showProgress();
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                Log.i("ble", "scanResult====" + scanResult);
                // A null result means no matching device turned up before the timeout; the failure
                // toast matches key, and the buttons and spinner are restored.
                if (scanResult == null) {
                    if (key.equals("open")) {
                        T.showToast("开门失败", instance);
                    } else {
                        T.showToast("关门失败", instance);
                    }
                    ALog.i("蓝牙设备扫描失败");
                    txtChargingClose.setEnabled(true);
                    txtChargingOpen.setEnabled(true);
                    showhideProgress();
                }
            }

            @Override
            public void onStartConnect() {
                showProgress();
            }

            @Override
            public void onConnectFail(BleException exception) {
                // A connection failure restores the buttons and spinner the same way.
                if (key.equals("open")) {
                    T.showToast("开门失败", instance);
                } else {
                    T.showToast("关门失败", instance);
                }
                ALog.i("蓝牙设备连接失败");
                txtChargingClose.setEnabled(true);
                txtChargingOpen.setEnabled(true);
                showhideProgress();
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                showProgress();
                // The device and UUIDs are stored for write and notifys; the command is written
                // immediately here, without the 500 ms delay bleCloseOpenCar uses for an existing
                // connection.
                leDevice = device;
                uuid_service = "0000fff0-0000-1000-8000-00805f9b34fb";
                uuid_characteristic_write = "0000fff5-0000-1000-8000-00805f9b34fb";
                if (key.equals("open")) {
                    write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") + MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:1");
                } else if (key.equals("close")) {
                    write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") + MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:0");
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            }
        });
    }


    public void write(final String key) {
        try {
            // The command goes out as UTF-8 bytes; a successful write subscribes to replies
            // through notifys, and a failure picks its toast from the command suffix and restores
            // the buttons and spinner.
            BleManager.getInstance().write(
                    leDevice,
                    uuid_service,
                    uuid_characteristic_write,
                    key.getBytes("UTF-8"),
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                            notifys(key);
                        }

                        @Override
                        public void onWriteFailure(final BleException exception) {
                            // 指令以 "&:1" 结尾表示开门
                            if (key.endsWith("&:1")) {
                                T.showToast("开门失败", instance);
                            } else {
                                T.showToast("关门失败", instance);
                            }
                            txtChargingClose.setEnabled(true);
                            txtChargingOpen.setEnabled(true);
                            showhideProgress();
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this catch is not reached in
            // practice.
            e.printStackTrace();
        }
    }

    public void notifys(final String key) {
        // Subscribes to a second characteristic on the same service; subscription success or
        // failure alone restores the buttons and spinner, and the device's answer arrives in
        // onCharacteristicChanged.
        BleManager.getInstance().notify(
                leDevice,
                uuid_service,
                "0000fff6-0000-1000-8000-00805f9b34fb",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        txtChargingClose.setEnabled(true);
                        txtChargingOpen.setEnabled(true);
                        showhideProgress();
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        txtChargingClose.setEnabled(true);
                        txtChargingOpen.setEnabled(true);
                        showhideProgress();
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // The reply is read as text, stripped of angle brackets and split on dots;
                        // fewer than three parts only hides the spinner.
                        String notStr = new String(data);
                        List<String> list1 = Arrays.asList(notStr.replace("<", "").replace(">", "").split("\\."));
                        txtChargingClose.setEnabled(true);
                        txtChargingOpen.setEnabled(true);
                        if (list1.size() < 3) {
                            showhideProgress();
                            return;
                        }
                        // Matching uses contains, and "10" contains both "1" and "0", so the first
                        // two branches exclude it. For "<a.1.0>" the parts are "a", "1" and "0",
                        // which gives the open branch and the open-success toast; "<a.10.1>"
                        // reaches the third branch and is only logged.
                        if (list1.get(1).contains("0") && !list1.get(1).contains("10")) {
                            if (list1.get(2).contains("0")) {
                                T.showToast("关门成功", instance);
                            } else if (list1.get(2).contains("1")) {
                                T.showToast("车辆未熄火", instance);
                            } else if (list1.get(2).contains("2")) {
                                T.showToast("车门未关闭", instance);
                            }
                        } else if (list1.get(1).contains("1") && !list1.get(1).contains("10")) {
                            if (list1.get(2).contains("0")) {
                                T.showToast("开门成功", instance);
                            } else if (list1.get(2).contains("1")) {
                                T.showToast("开门失败", instance);
                            } else if (list1.get(2).contains("2")) {
                                T.showToast("车辆未熄火", instance);
                            } else if (list1.get(2).contains("3")) {
                                T.showToast("车门未关闭", instance);
                            }
                        } else if (list1.get(1).contains("10")) {
                            if (list1.get(2).contains("0")) {
                                ALog.i("下发的协议指令出错");
                            } else if (list1.get(2).contains("1")) {
                                ALog.i("下发的MD5密钥不匹配");
                            } else if (list1.get(2).contains("2")) {
                                ALog.i("下发的操作码不匹配");
                            }
                        }
                        // Any reply with three or more parts hides the spinner here, whether or
                        // not a branch matched.
                        showhideProgress();
                    }
                });
    }

}
