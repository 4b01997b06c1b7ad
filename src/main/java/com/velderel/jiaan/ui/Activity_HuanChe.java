/*
 * Shows the live cost of a rental order and lets the user return the car. With an orderId from the
 * launching Intent, updateOrderInfoByTime asks for fresh figures on create, resume, network
 * change, coupon choice and a 30-second timer, and getData routes replies by tag to showData.
 * Tapping the lock image disables it and posts order state 3; on success the cash screen opens and
 * this one closes. If that request fails or is refused and the stored boxType is "3", a BLE
 * command to the box named by boxId is tried, and the box's reply decides whether state 10 is
 * posted.
 */
package com.velderel.jiaan.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.ReviewOrderByTime;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.wxapi.simcpux.MD5Util;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_HuanChe extends BaseActivity implements ViewI, Runnable {

    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_order_mileage)
    TextView txtOrderMileage;
    @BindView(R.id.txt_order_mileageMoney)
    TextView txtOrderMileageMoney;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_order_timeMoney)
    TextView txtOrderTimeMoney;
    @BindView(R.id.txt_order_yhj)
    TextView txtOrderYhj;
    @BindView(R.id.txt_order_maxMoney)
    TextView txtOrderMaxMoney;
    @BindView(R.id.txt_huanche_sdewPrice)
    TextView txtHuancheSdewPrice;
    @BindView(R.id.txt_order_huancheAddress)
    TextView txtOrderHuancheAddress;
    @BindView(R.id.img_order_suoche)
    ImageView imgOrderSuoche;
    @BindView(R.id.txt_order_lcfgzr_mileage)
    TextView txtOrderLcfgzrMileage;
    @BindView(R.id.txt_order_lcfgzr_kmPrice)
    TextView txtOrderLcfgzrKmPrice;
    @BindView(R.id.txt_order_lcfJjr_mileage)
    TextView txtOrderLcfJjrMileage;
    @BindView(R.id.txt_order_lcfJjr_kmPrice)
    TextView txtOrderLcfJjrKmPrice;
    @BindView(R.id.txt_order_ysfGzr_mileage)
    TextView txtOrderYsfGzrMileage;
    @BindView(R.id.txt_order_ysfGzr_kmPrice)
    TextView txtOrderYsfGzrKmPrice;
    @BindView(R.id.txt_order_ysfJjr_mileage)
    TextView txtOrderYsfJjrMileage;
    @BindView(R.id.txt_order_ysfJjr_kmPrice)
    TextView txtOrderYsfJjrKmPrice;

    private PresenterI presenterI;
    private String orderId;
    private LiteUser liteUser;
    /**
     * Set to this in onCreate and used as the Context for toasts, preferences and finishActivity,
     * including from inside BLE callbacks.
     */
    public Activity_HuanChe instance = null;
    /**
     * Last value accepted by onNetChange; -1 blocks every request and click action, while 0 and 1
     * allow them. It starts at 0, so requests go out before any change is reported.
     */
    public int NETCHANGE = 0;
    /**
     * Sent as couponId on every refresh; stays "-1" until Activity_Coupon returns a coupon under
     * request code 1001.
     */
    private String couponId = "-1";


    /**
     * Handler that drives the refresh loop; onDestroy removes runnable from it so that the loop
     * ends with the activity.
     */
    final Handler handler = new Handler();
    /**
     * Refreshes and then reposts itself, which gives one request every 30000 ms until it is
     * removed from the handler.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateOrderInfoByTime();
            handler.postDelayed(this, 30000);
        }
    };
    private double balance;
    String payPrice = null;
    /**
     * The box found by startScan; null until the first successful connection, and then used by
     * write and notifys.
     */
    private BleDevice leDevice;
    /**
     * Service and write characteristic for the box, filled in by onConnectSuccess; write needs
     * both of them set.
     */
    private String uuid_characteristic_write;
    private String uuid_service;
    String allPrice = null;
    boolean isDialong = false;


    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
            updateOrderInfoByTime();
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showToast(MyApplication.ERRORNET, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huanche);
        ButterKnife.bind(this);
        instance = this;
        // The timer starts only when a stored LiteUser exists; liteUser is also read by every
        // request for its skey.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            handler.postDelayed(runnable, 30000);
            handler.removeCallbacks(instance);
        }
        // The BLE manager is set up here, before any click can start a scan; operations time out
        // after 5000 ms and up to 7 connections are allowed.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance().enableLog(true).setMaxConnectCount(7).setOperateTimeout(5000);
        // initView must run before the refresh because it creates presenterI and reads orderId;
        // without an orderId the refresh sends nothing.
        initView();
        updateOrderInfoByTime();

    }

    @Override
    protected void onResume() {
        super.onResume();
        ALog.i("onResume=====");
        // Runs on every return to the foreground as well as right after onCreate, so the first
        // start sends two refresh requests.
        updateOrderInfoByTime();
    }

    /**
     * 初始化view
     */
    private void initView()

    {
        presenterI = new PresenterImpl(this);
        // Only a non-empty orderId extra switches the screen into return mode: the title is set
        // and MyUtils.end is applied to txtSeve. Otherwise orderId stays null and no refresh
        // request is ever sent.
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("orderId"))) {
            orderId = this.getIntent().getStringExtra("orderId");
            txtPublic.setText("我要还车");
            MyUtils.end(txtSeve);
        }
    }

    /**
     * 更新根据orderid 及 更新订单状态(还车)
     */

    private void updateOrderStateByCount(int tag, int count) {

        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            // The reply comes back to getData or getError under the given tag, so the tag decides
            // what happens next: 20029 follows the click with count 3, and 1000001 follows the
            // box's success reply with count 10.
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId + "");
            params.put("orderState", count + "");
            presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.ORDERSTATEBYSTATE, params);
        }

    }

    /**
     * 更新订单的临时状态/传递orderid 优惠券
     */
    private void updateOrderInfoByTime() {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            // With no orderId, nothing is sent; couponId goes out even while it is "-1", and the
            // reply arrives in getData under tag 20037.
            if (!TextUtils.isEmpty(orderId)) {
                Map<String, String> params = new HashMap<>();
                params.put("orderId", orderId);
                params.put("couponId", couponId);
                params.put("skey", liteUser.getSkey());
                presenterI.setData(20037, ModelImpl.Method_POST, YYUrl.REVIEWREFRESHORDERBTTIME, params);

            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ALog.i("requestCode======" + requestCode + "====resultCode====" + resultCode);
        // Only an OK result that carries data counts. For request code 1001, the coupon screen,
        // the returned couponId is stored and the figures are fetched again so the discount shows.
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    ALog.i("couponId====" + data.getStringExtra("couponId"));
                    couponId = data.getStringExtra("couponId");
                    updateOrderInfoByTime();
                    break;
            }

        }

    }

    /**
     * Request code for Activity_Coupon, matching case 1001 in onActivityResult.
     */
    private int requestCode = 1001;

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);

        switch (tag) {
            case 20029:  //还车

                // Tag 20029 answers the click's state-3 request; on errno 0 the cash screen opens
                // with the orderId and this activity is closed.
                BaseResBean baseResBean2 = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean2.errno == 0) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderId", orderId);
                    MyUtils.startActivityForResult(this, Activity_OredrCash.class, mBundle);
                    MyApplication.getApplication().finishActivity(instance);
                } else {
                    T.showToast(baseResBean2.error, instance);
                    // The lock image is re-enabled so the user can retry. For boxType "3" with a
                    // boxId other than "00000", the return is then attempted over BLE.
                    imgOrderSuoche.setEnabled(true);
                    if (MyUtils.getPrefString(instance, "boxType", "").equals("3")) {
                        if (!MyUtils.getPrefString(instance, "boxId", "").equals("00000")) {
                            bleCloseHcCar("hc");
                        }
                    }
                }
                break;
            case 20037: //订单详情
                ReviewOrderByTime orderByTimeBen = JsonUtils.getArrJson(data, ReviewOrderByTime.class);
                if (orderByTimeBen.errno == 0) {
                    showData(orderByTimeBen.returnContent);
                } else if (orderByTimeBen.errno == 9999) {
                    finish();
                    T.showToast(orderByTimeBen.error, instance);
                } else {
                    T.showToast(orderByTimeBen.error, instance);
                }
                break;
            case 1000001:  //还车
                // Tag 1000001 answers the state-10 request that is sent after the box reports
                // success, and it ends the same way as a successful 20029.
                BaseResBean baseResBean22 = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean22.errno == 0) {

                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderId", orderId);
                    MyUtils.startActivityForResult(this, Activity_OredrCash.class, mBundle);
                    MyApplication.getApplication().finishActivity(instance);
                } else {
                    T.showToast(baseResBean22.error, instance);
                }
                break;

        }


    }


    /**
     * Fills every fee view from a refresh reply; distances, minutes and unit prices are shown as
     * received, and the money totals go through formatPriceLong.
     */
    private void showData(ReviewOrderByTime.ReturnContentBean orderByTimeBen) {

        txtOrderMileage.setText(orderByTimeBen.feeDetail.distance + "公里");
        txtOrderLcfgzrMileage.setText(orderByTimeBen.feeDetail.workMiliage + "公里");
        txtOrderLcfgzrKmPrice.setText(orderByTimeBen.feeDetail.workMiliageUnitPrice + "/公里");
        txtOrderLcfJjrMileage.setText(orderByTimeBen.feeDetail.weekMiliage + "公里");
        txtOrderLcfJjrKmPrice.setText(orderByTimeBen.feeDetail.weekMiliageUnitPrice + "/公里");

        txtOrderYsfGzrMileage.setText(orderByTimeBen.feeDetail.workMinutes + "分钟");
        txtOrderYsfGzrKmPrice.setText(orderByTimeBen.feeDetail.workTimeUnitPrice + "/分钟");
        txtOrderYsfJjrMileage.setText(orderByTimeBen.feeDetail.weekMinutes + "分钟");
        txtOrderYsfJjrKmPrice.setText(orderByTimeBen.feeDetail.weekTimeUnitPrice + "/分钟");


        txtOrderMileageMoney.setText(MyUtils.formatPriceLong(orderByTimeBen.feeDetail.distancePrice) + "元");

        // costTime is multiplied by 60000 to get milliseconds for formatTime; for example, 2.5
        // becomes 150000 ms. The cast to long truncates any fraction of a millisecond.
        long min = (long) (orderByTimeBen.feeDetail.costTime * 60 * 1000);
        txtOrderTime.setText(TimeDateUtil.formatTime(min));
        txtOrderTimeMoney.setText(MyUtils.formatPriceLong(orderByTimeBen.feeDetail.hourPrice) + "元");
        txtHuancheSdewPrice.setText(orderByTimeBen.feeDetail.sdewPrice + "元");
        txtOrderMaxMoney.setText(MyUtils.formatPriceLong(orderByTimeBen.feeDetail.payPrice) + "元");

        txtOrderHuancheAddress.setText(orderByTimeBen.toXY.location);
        //获取优惠价
        if (orderByTimeBen.feeDetail.benefitPrice != 0.00) {
            txtOrderYhj.setText(MyUtils.formatPriceLong(orderByTimeBen.feeDetail.benefitPrice) + "元");

        } else {
            txtOrderYhj.setText("选择优惠券");
            txtOrderMaxMoney.setText(MyUtils.formatPriceLong(orderByTimeBen.feeDetail.allPrice) + "元");

        }


    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getErrortag=========" + tag + "=======msg====" + msg);
        // Only failures of the state-3 request are handled here: progress is hidden, the lock
        // image is re-enabled, and the same BLE fallback as a refused 20029 is tried. Failures
        // under other tags are only logged.
        if (tag == 20029) {
            showhideProgress();
            imgOrderSuoche.setEnabled(true);
            if (MyUtils.getPrefString(instance, "boxType", "").equals("3")) {
                if (!MyUtils.getPrefString(instance, "boxId", "").equals("00000")) {
                    bleCloseHcCar("hc");
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the refresh loop, which would otherwise keep posting requests, then disconnects
        // every device and releases the BLE manager.
        handler.removeCallbacks(runnable);
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    @Override
    public void run() {
    }


    @OnClick({R.id.linear_yhj_click, R.id.img_order_suoche, R.id.layout_public_back, R.id.linear_xiugaiwangdian_click})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        // With NETCHANGE at -1, no button does anything beyond showing the warning.
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);

        } else {
            // A disabled lock image means a return is in progress, so every button, including
            // back, is refused until something re-enables it.
            if (!imgOrderSuoche.isEnabled()) {
                T.showToast("操作未结束，请稍后", this);
                return;
            }
            switch (view.getId()) {
                case R.id.linear_xiugaiwangdian_click:  //修改网点
                    mBundle.putString("orderId", orderId);
                    MyUtils.startActivityForResult(this, Activity_RturnCar.class, mBundle);
                    break;
                case R.id.linear_yhj_click:  //选择优惠卷
                    Intent intent = new Intent(this, Activity_Coupon.class);
                    intent.putExtra("key", "yhj");
                    // Uses requestCode 1001 so that onActivityResult picks up the chosen coupon.
                    startActivityForResult(intent, requestCode);
                    overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    break;
                case R.id.img_order_suoche: //还车
                    // Disabled before the request so a second tap cannot send another one;
                    // getData, getError or the BLE callbacks re-enable it.
                    imgOrderSuoche.setEnabled(false);

                    if (NETCHANGE == 1 || NETCHANGE == 0) {
                        updateOrderStateByCount(20029, 3);

                    } else {
                        imgOrderSuoche.setEnabled(true);

                        T.showToast("网络连接失败", this);
                    }

                    break;
                case R.id.layout_public_back:
                    finish();
                    break;
            }

        }


    }


    /**
     * Builds and shows a two-button dialog; the left button sets isDialong to false and the right
     * one sets it to true, and both then dismiss the dialog.
     */
    private void initNormalDialog(String title, String content, String close, String confirm) {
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
                        isDialong = false;
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        isDialong = true;
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;

    private void bleCloseHcCar(final String key) {
        // Progress is shown first. For key "hc", a box that is already connected gets the command
        // after 600 ms; otherwise checkPermissions leads on to scanning and connecting, and the
        // command is then written from onConnectSuccess.
        showProgress();
        if (key.equals("hc")) {
            if (BleManager.getInstance().isConnected(leDevice)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The command is the uppercased MD5 of the current date in pattern MMdd
                        // joined with boxId, followed by "&:2". onConnectSuccess builds the same
                        // string, so the two must change together.
                        write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") + MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + "2");
                    }
                }, 600);
            } else {
                checkPermissions(key);
            }
        }


    }

    private void setScanRule() {
        // Limits the scan to devices named by the stored boxId and stops it after 10000 ms; it
        // must be applied before startScan.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                                    .setDeviceName(true, MyUtils.getPrefString(instance,"boxId",""))
                .setScanTimeOut(10000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    private void checkPermissions(String key) {

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // With Bluetooth off, the attempt ends here: the lock image is released and progress is
        // hidden.
        if (!bluetoothAdapter.isEnabled()) {
            Toast.makeText(this, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
            imgOrderSuoche.setEnabled(true);
            showhideProgress();
            return;
        }

        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionDeniedList = new ArrayList<>();
        // Only fine location is checked. If it is granted, onPermissionGranted runs at once;
        // otherwise the system dialog opens and the flow continues in onRequestPermissionsResult.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            // Counts as granted only if at least one result came back and all of them were
            // granted, so an empty results array counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                // Resumes with key "hc", the only key that bleCloseHcCar acts on.
                onPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, "hc");
            } else {
                imgOrderSuoche.setEnabled(true);
                showhideProgress();
            }
        }
    }


    private void onPermissionGranted(String permission, String key) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // On API level 23 (M) and above, GPS being off ends the attempt and releases the
                // lock image.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
                    // GPS 未开启时不扫描
                    T.showToast("请先打开GPS", instance);
                    imgOrderSuoche.setEnabled(true);
                    showhideProgress();
                } else {
                    // A box that is already connected only gets a toast on this path, and no
                    // command is written.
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


    private boolean checkGPSIsOpen() {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        // A missing LocationManager is treated as GPS being off.
        if (locationManager == null)
            return false;
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOpen;
    }

    private void startScan(final String key) {
        // Scans with the rule from setScanRule and connects to the device it finds. Each failure
        // callback shows a message for key "hc", re-enables the lock image and hides progress.
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Log.i("lkx", "onScanStarted====" + success);
                showProgress();
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                Log.i("lkx", "scanResult====" + scanResult);
                // A null result means no matching box was found before the scan timed out.
                if (scanResult == null) {
                    if (key.equals("hc")) {
                        T.showToast("还车失败", instance);
                    }
                    imgOrderSuoche.setEnabled(true);
                    showhideProgress();
                    ALog.i("蓝牙设备扫描失败");
                }
            }

            @Override
            public void onStartConnect() {
                showProgress();
            }


            @Override
            public void onConnectFail(BleException exception) {
                if (key.equals("hc")) {
                    T.showToast("还车失败", instance);
                }
                ALog.i("蓝牙设备连接失败");
                imgOrderSuoche.setEnabled(true);
                showhideProgress();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                showProgress();
                // Storing the device and the service and characteristic UUIDs here is what lets
                // write and notifys address the box, so this must happen before write runs.
                leDevice = bleDevice;
                uuid_service = "0000fff0-0000-1000-8000-00805f9b34fb";
                uuid_characteristic_write = "0000fff5-0000-1000-8000-00805f9b34fb";
                if (key.equals("hc")) {
                    write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") + MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:" + "2");
                }
            }


            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {


            }
        });

    }


    /**
     * Sends key as UTF-8 bytes to the write characteristic. Success chains into notifys to listen
     * for the box's reply, and failure releases the lock image and hides progress.
     */
    public void write(final String key) {
        //写入数据
        try {
            BleManager.getInstance().write(leDevice,
                    uuid_service,
                    uuid_characteristic_write,
                    key.getBytes("UTF-8"), new BleWriteCallback() {

                        @Override
                        public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                            showProgress();
                            notifys(key);
                        }


                        @Override
                        public void onWriteFailure(final BleException exception) {
                            T.showToast("还车失败", instance);
                            imgOrderSuoche.setEnabled(true);
                            showhideProgress();
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset that every Java platform must support, so getBytes("UTF-8") is
            // not expected to throw here.
            e.printStackTrace();
        }
    }

    public void notifys(final String key) {
        // Subscribes to a separate notify characteristic on the same service after each write; it
        // is the box's reply that completes the return, not the write.
        BleManager.getInstance().notify(leDevice,
                uuid_service,
                "0000fff6-0000-1000-8000-00805f9b34fb", new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Log.e("uuid---", "122121212121");
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Log.e("uuid---", "333333333333");
                            }
                        });

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        //回调数据
                        String ss = new String(data);
                        imgOrderSuoche.setEnabled(true);

                        // The reply is stripped of angle brackets and split on dots; field 1 picks
                        // the case and field 2 the outcome. For example, "<a.2.0>" gives
                        // ["a","2","0"], which posts order state 10 under tag 1000001. The
                        // contains checks run in order, so a field 2 of "10" matches "0" first.
                        List<String> list = Arrays.asList(ss.replace("<", "").replace(">", "").split("\\."));
                        if (list.get(1).equals("2")) {
                            if (list.get(2).contains("0")) {
                                updateOrderStateByCount(1000001, 10);
                            } else if (list.get(2).contains("1")) {
                                T.showToast("车辆未熄火", instance);

                            } else if (list.get(2).contains("2")) {
                                T.showToast("车门未关闭", instance);

                            }
                        }
                        // A field 1 of "10" leads only to a log line for each outcome; the lock
                        // image was already re-enabled above.
                        if (list.get(1).equals("10")) {
                            if (list.get(2).contains("0")) {
                                ALog.i("下发的协议指令出错");
                            } else if (list.get(2).contains("1")) {
                                ALog.i("下发的MD5密钥不匹配");
                            } else if (list.get(2).contains("2")) {
                                ALog.i("下发的操作码不匹配");
                            }

                        }
                        // Progress is hidden after every notification, whatever it reported.
                        showhideProgress();
                    }
                });

    }
}
