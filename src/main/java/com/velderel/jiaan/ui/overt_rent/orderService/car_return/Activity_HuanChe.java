/*
 * Drives the car-return screen of a rental order. It shows a live fee estimate, which is fetched
 * again every 30 seconds with request tag 20037, and it lets the user pick a coupon or change the
 * return site. Confirming posts order state 3 under tag 20029. If the server rejects that or the
 * request fails, and the stored box type is "3" with a box id other than "00000", it falls back to
 * Bluetooth: scan for and connect to the device named by boxId, write an MD5-based command, then
 * parse the notified reply. A Bluetooth success posts state 10 under tag 1000001. Either success
 * stops the refresh, opens the payment screen and finishes this activity.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_return;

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
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.ReviewOrderByTime;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_rent.orderService.car_pay.Activity_OredrCash;
import com.velderel.jiaan.ui.overt_rent.orderService.car_site.Activity_RturnCar;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_Coupon;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.wxapi.simcpux.MD5Util;
import com.ganxin.library.SwipeLoadDataLayout;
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
 * 还车界面
 */
public class Activity_HuanChe extends BaseActivity implements ViewI, Runnable,
        SwipeLoadDataLayout.OnReloadListener {
    /**
     * Views bound by ButterKnife.bind in onCreate; they stay null until that call, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_order_lcfgzr_mileage)
    TextView txtOrderLcfgzrMileage;
    @BindView(R.id.txt_order_lcfgzr_kmPrice)
    TextView txtOrderLcfgzrKmPrice;
    @BindView(R.id.txt_order_lcfJjr_mileage)
    TextView txtOrderLcfJjrMileage;
    @BindView(R.id.txt_order_lcfJjr_kmPrice)
    TextView txtOrderLcfJjrKmPrice;
    @BindView(R.id.txt_order_maxMoney)
    TextView txtOrderMaxMoney;
    @BindView(R.id.txt_order_huancheAddress)
    TextView txtOrderHuancheAddress;
    @BindView(R.id.txt_order_ysfGzr_mileage)
    TextView txtOrderYsfGzrMileage;
    @BindView(R.id.txt_order_ysfGzr_kmPrice)
    TextView txtOrderYsfGzrKmPrice;
    @BindView(R.id.txt_order_ysfJjr_mileage)
    TextView txtOrderYsfJjrMileage;
    @BindView(R.id.txt_order_ysfJjr_kmPrice)
    TextView txtOrderYsfJjrKmPrice;
    @BindView(R.id.img_order_suoche)
    ImageView imgOrderSuoche;
    @BindView(R.id.txt_order_yhj)
    TextView txtOrderYhj;
    @BindView(R.id.txt_huanche_sdewPrice)
    TextView txtHuancheSdewPrice;
    @BindView(R.id.txt_order_mileage)
    TextView txtOrderMileage;
    @BindView(R.id.txt_order_mileageMoney)
    TextView txtOrderMileageMoney;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_order_timeMoney)
    TextView txtOrderTimeMoney;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.txt_huanche_pickPrice)
    TextView txtHuanchePickPrice;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    /**
     * Set to this in onCreate and used as the context, view and listener in callbacks; it is null
     * before onCreate runs.
     */
    public Activity_HuanChe instance = null;
    /**
     * -1 means offline, as set by onNetChange, and every request path returns early on it; 0 and 1
     * count as online, and the start value 0 counts as online.
     */
    public int NETCHANGE = 0;
    private PresenterI presenterI;
    private LiteUser liteUser;
    private String orderId;
    /**
     * Sent as the couponId parameter of every estimate request; it stays "-1" until the coupon
     * screen returns a choice.
     */
    private String couponId = "-1";
    /**
     * Copied from the last estimate by showData; a value above zero makes the return button ask
     * for confirmation first.
     */
    double pickPrice = 0;
    /**
     * Created during construction on the main thread, so the refresh runnable runs on the UI
     * thread.
     */
    final Handler handler = new Handler();
    /**
     * Reposts itself, so one post in onCreate gives a refresh every 30 s until endHandler or
     * onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            updateOrderInfoByTime();
            handler.postDelayed(this, 1000 * 30);// 间隔n秒
        }
    };
    String payPrice = null, allPrice = null;
    /**
     * Set only in onConnectSuccess, together with leDevice, so once leDevice is connected these
     * hold the fff0 service and the fff5 write characteristic.
     */
    private String uuid_service, uuid_characteristic_write;  //写入
    private BleDevice leDevice;
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    private double balance;

    /**
     * Values other than -1, 0 and 1 leave NETCHANGE unchanged; only the offline case warns the
     * user.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    /**
     * Called before leaving for the payment screen so that no more estimate requests fire.
     */
    public void endHandler() {
        handler.removeCallbacks(runnable);
    }

    /**
     * initView must run before the first updateOrderInfoByTime, because it creates presenterI and
     * reads orderId. The 30 s refresh starts only when a stored LiteUser row exists, since each
     * request needs its skey.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huanche);
        ButterKnife.bind(this);
        instance = this;
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            handler.postDelayed(runnable, 1000 * 30);
            handler.removeCallbacks(instance);
        }
        // Bluetooth is configured once per screen with a 5000 ms operation timeout and up to 7
        // connections; onDestroy tears it down again.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setMaxConnectCount(7)
                .setOperateTimeout(5000);


        initView();
        updateOrderInfoByTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ALog.i("onResume=====");
    }

    /**
     * Pull-to-refresh is disabled, so the layout reaches onReload only through its own reload
     * action. When no orderId extra is present, the method returns before setting the title, and
     * orderId stays null, so updateOrderInfoByTime sends nothing.
     */
    private void initView() {
        swipeLoadDataLayout.setEnabled(false);
        swipeLoadDataLayout.setOnReloadListener(instance);
        presenterI = new PresenterImpl(instance);

        if (TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            return;
        }

        orderId = getIntent().getStringExtra("orderId");
        txtPublic.setText("我要还车");
        MyUtils.end(txtSeve);
    }

    /**
     * 更新订单状态
     *
     * @param code       请求标识
     * @param orderState 目标订单状态
     */
    private void updateOrderStateByCount(int code, int orderState) {
        // The tag tells getData which reply this is: 20029 for state 3 from the return button,
        // 1000001 for state 10 after the Bluetooth return succeeds.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", "" + orderId);
        params.put("orderState", "" + orderState);
        presenterI.setData(code, ModelImpl.Method_POST, YYUrl.ORDERSTATEBYSTATE, params);
    }

    @Override
    public void onReload(View v, int status) {
        updateOrderInfoByTime();
    }

    /**
     * 获取实时数据
     */
    private void updateOrderInfoByTime() {
        // Does nothing without an orderId; the reply comes back to getData under tag 20037 and
        // fills the fee labels through showData.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        if (!TextUtils.isEmpty(orderId)) {
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("couponId", couponId);
            params.put("flag", "1");
            params.put("skey", liteUser.getSkey());
            presenterI.setData(20037, ModelImpl.Method_POST, YYUrl.REVIEWREFRESHORDERBTTIME, params);
        }
    }

    /**
     * The request code for the coupon screen; it shares its name with the onActivityResult
     * parameter, which is why that method compares against this.requestCode.
     */
    private int requestCode = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ALog.i("requestCode======" + requestCode+"====resultCode===="+resultCode);
        // Only a 1001 result with data and RESULT_OK changes the coupon; any other result is only
        // logged.
        if (data != null && resultCode == RESULT_OK && requestCode == this.requestCode) {
            ALog.i("couponId====" + data.getStringExtra("couponId"));
            // An absent extra makes couponId null, and that null is then put into the next request
            // map.
            couponId = data.getStringExtra("couponId");
            //重新刷新界面
            updateOrderInfoByTime();
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        switch (tag) {
            // errno 0 sets status 11 on the swipe layout and shows the figures. errno 9999 closes
            // the screen, and the error toast is still shown.
            case 20037://当前时间影响预估消费
                ReviewOrderByTime reviewOrderByTime = JsonUtils.getArrJson(data, ReviewOrderByTime.class);
                if (reviewOrderByTime.errno == 0) {
                    swipeLoadDataLayout.setStatus(11);
                    showData(reviewOrderByTime.returnContent);
                } else {
                    if (reviewOrderByTime.errno == 9999) {
                        finish();
                    }
                    T.showNormalToast(reviewOrderByTime.error, instance);
                }
                break;
            // Reply to state 10 after a Bluetooth return; on success it goes to the payment screen
            // exactly as 20029 does.
            case 1000001://蓝牙还车成功后更新订单状态
                BaseResBean baseResBean1 = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean1.errno == 0) {
                    endHandler();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderId", orderId);
                    MyUtils.startActivityForResult(this, Activity_OredrCash.class, mBundle);
                    MyApplication.getApplication().finishActivity(instance);
                } else {
                    T.showNormalToast(baseResBean1.error, instance);
                }
                break;
            // Reply to state 3. On errno 0 the refresh stops and payment opens; on a rejection the
            // message is shown and, one second later, the Bluetooth return is tried.
            case 20029:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean.errno == 0) {
                    endHandler();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    MyUtils.startActivityForResult(this, Activity_OredrCash.class, bundle);
                    MyApplication.getApplication().finishActivity(instance);
                } else {
                    T.showNormalToast(baseResBean.error, instance);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The preferences are read when the delayed task runs, not when the
                            // reply arrives.
                            if (MyUtils.getPrefString(instance, "boxType", "").equals("3") && !MyUtils.getPrefString(instance, "boxId", "").equals("00000")) {
                                bleCloseHcCar("hc");
                            }
                        }
                    }, 1000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Distances, minutes and unit prices are shown as received, while money totals go through
     * formatPriceLong.
     */
    private void showData(ReviewOrderByTime.ReturnContentBean orderByTimeBen) {
        txtOrderMileage.setText((orderByTimeBen.feeDetail.distance + "公里"));
        txtOrderLcfgzrMileage.setText((orderByTimeBen.feeDetail.workMiliage + "公里"));
        txtOrderLcfgzrKmPrice.setText(orderByTimeBen.feeDetail.workMiliageUnitPrice + "元/公里");
        txtOrderLcfJjrMileage.setText(orderByTimeBen.feeDetail.weekMiliage + "公里");
        txtOrderLcfJjrKmPrice.setText(orderByTimeBen.feeDetail.weekMiliageUnitPrice + "元/公里");
        txtOrderYsfGzrMileage.setText(orderByTimeBen.feeDetail.workMinutes + "分钟");
        txtOrderYsfGzrKmPrice.setText(orderByTimeBen.feeDetail.workTimeUnitPrice + "元/分钟");
        txtOrderYsfJjrMileage.setText(orderByTimeBen.feeDetail.weekMinutes + "分钟");
        txtOrderYsfJjrKmPrice.setText(orderByTimeBen.feeDetail.weekTimeUnitPrice + "元/分钟");

        txtOrderMileageMoney.setText((MyUtils.formatPriceLong(orderByTimeBen.feeDetail.distancePrice) + "元"));
        // costTime is taken as minutes and turned into milliseconds for formatTime; for example, 5
        // becomes 300000.
        long time = orderByTimeBen.feeDetail.costTime * 60 * 1000;
        txtOrderTime.setText(TimeDateUtil.formatTime(time));
        txtOrderTimeMoney.setText((MyUtils.formatPriceLong(orderByTimeBen.feeDetail.hourPrice) + "元"));

        txtHuancheSdewPrice.setText(orderByTimeBen.feeDetail.sdewPrice + "元");

        if (!TextUtils.isEmpty(orderByTimeBen.feeDetail.pickPrice + "")) {
            txtHuanchePickPrice.setText("￥" + (MyUtils.formatPriceLong(orderByTimeBen.feeDetail.pickPrice)) + "元");
            // Kept for the click handler, which asks for confirmation whenever this is above zero.
            pickPrice = orderByTimeBen.feeDetail.pickPrice;
        } else {
            txtHuanchePickPrice.setText("￥0.00元");
        }

        txtOrderMaxMoney.setText(MyUtils.formatPriceLong(orderByTimeBen.feeDetail.payPrice) + "元");
        txtOrderHuancheAddress.setText((orderByTimeBen.toXY.location));
        // With no coupon benefit, the label invites a coupon choice and the total shows allPrice
        // in place of the payPrice written above.
        if (orderByTimeBen.feeDetail.benefitPrice != 0) {
            txtOrderYhj.setText(MyUtils.formatPriceLong(orderByTimeBen.feeDetail.benefitPrice) + "元");
        } else {
            txtOrderYhj.setText("选择优惠券");
            txtOrderMaxMoney.setText(MyUtils.formatPriceLong(orderByTimeBen.feeDetail.allPrice) + "元");
        }
    }

    /**
     * Only a failed 20029 request is handled. Progress is shown, then the Bluetooth return is
     * tried under the same box checks as a server rejection; otherwise the progress hides and a
     * network toast appears. Other tags are only logged.
     */
    @Override
    public void getError(int tag, String msg) {
        ALog.i("getErrortag=========" + tag + "=======msg====" + msg);
        if (tag == 20029) {
            showProgress();
            if (MyUtils.getPrefString(instance, "boxType", "").equals("3") && !MyUtils.getPrefString(instance, "boxId", "").equals("00000")) {
                bleCloseHcCar("hc");
            } else {
                showhideProgress();
                T.showNormalToast(MyApplication.ERRORNET, instance);
            }
        }
    }

    /**
     * Each granted permission carries on with key "hc", so only the return flow resumes from here;
     * each denial hides the progress and asks for location permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(permissions[i], "hc");
                } else {
                    showhideProgress();
                    T.showNormalToast("请先授予定位权限", instance);
                }
            }
        }
    }

    /**
     * Stops the refresh loop, then drops every Bluetooth connection and releases the manager set
     * up in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);

        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    @Override
    public void run() {

    }


    /**
     * An offline state blocks every button before the switch, including back.
     */
    @OnClick({R.id.layout_public_back, R.id.linear_xiugaiwangdian_click, R.id.linear_yhj_click, R.id.img_order_suoche})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {
            case R.id.img_order_suoche://还车弹起确认框
                if (NETCHANGE == 1 || NETCHANGE == 0) {
                    // A site parking fee needs confirmation through the dialog; with no fee, state
                    // 3 is posted at once. For example, a pickPrice of 5.0 shows "5.0元" in the
                    // message.
                    if (pickPrice > 0) {
                        initNormalDialog("提示", "此站点还车需收取" + pickPrice + "元的停车费!", "继续用车", "确定还车");
                    } else {
                        updateOrderStateByCount(20029, 3);
                    }
                } else {
                    T.showWarningToast(MyApplication.ERRORNET, instance);
                }
                break;
            case R.id.layout_public_back:
                finish();
                break;
            // Opens the site-change screen for the same order.
            case R.id.linear_xiugaiwangdian_click://修改网点
                mBundle.putString("orderId", orderId);
                MyUtils.startActivityForResult(this, Activity_RturnCar.class, mBundle);
                break;
            // Uses request code 1001, so that onActivityResult can read the chosen couponId and
            // refresh the estimate.
            case R.id.linear_yhj_click://优惠券
                Intent intent = new Intent(this, Activity_Coupon.class);
                intent.putExtra("key", "yhj");
                startActivityForResult(intent, requestCode);
                overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
        }
    }


    /**
     * The title is hidden even though it is set. The left button only dismisses; the right one
     * posts state 3 and then dismisses.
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
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        updateOrderStateByCount(20029, 3);
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * Only key "hc" does anything. A device that is already connected gets the command after 600
     * ms; otherwise the permission check leads to scan, connect and a write from onConnectSuccess.
     * The command is the uppercased MD5 result of the four-digit month-day text followed by boxId,
     * with "&:2" appended.
     */
    private void bleCloseHcCar(final String key) {
        showProgress();
        if (key.equals("hc")) {
            if (BleManager.getInstance().isConnected(leDevice)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") + MyUtils.getPrefString(instance, "boxId", "") ).toUpperCase() + "&:2");
                    }
                }, 600);
            } else {
                checkPermissions(key);
            }
        }
    }

    /**
     * Scans only for devices whose broadcast name matches the stored boxId, and a scan gives up
     * after 10 s.
     */
    private void setScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, MyUtils.getPrefString(instance, "boxId", ""))   // 只扫描指定广播名的设备
                .setScanTimeOut(10000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }


    /**
     * With Bluetooth off, it hides the progress and stops. A permission already granted continues
     * at once; a missing one is requested with code 2, and the flow then resumes in
     * onRequestPermissionsResult.
     */
    private void checkPermissions(String key) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            Toast.makeText(this, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
            showhideProgress();
            return;
        }
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        List<String> permissionDeniedList = new ArrayList<>();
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

    /**
     * On Android 6.0 and later the GPS provider must be enabled before scanning. An already
     * connected device only gets a toast, and no command is written on this path.
     */
    private void onPermissionGranted(String permission, String key) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // Android 6.0 及以上扫描蓝牙需要打开 GPS
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkGPSIsOpen()) {
                    if (!BleManager.getInstance().isConnected(leDevice)) {
                        setScanRule();
                        startScan(key);
                    } else {
                        T.showNormalToast("设备已连接", instance);
                    }
                } else {
                    showhideProgress();
                    T.showNormalToast("请先打开GPS", instance);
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
     * Scans with the rule from setScanRule and connects to the result. A null scan result means
     * nothing matched before the timeout. Progress is shown at each stage and hidden on every
     * failure.
     */
    private void startScan(final String key) {
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Log.i("ble", "onScanStarted====" + success);
                showProgress();
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                Log.i("ble", "scanResult====" + scanResult);
                if (scanResult == null) {
                    if (key.equals("hc")) {
                        T.showNormalToast("还车失败", instance);
                    }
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
                    T.showNormalToast("还车失败", instance);
                }
                ALog.i("蓝牙设备连接失败");
                showhideProgress();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                showProgress();
                // Keeping the device and UUIDs lets a later bleCloseHcCar skip the scan and write
                // directly.
                leDevice = bleDevice;
                uuid_service = "0000fff0-0000-1000-8000-00805f9b34fb";
                uuid_characteristic_write = "0000fff5-0000-1000-8000-00805f9b34fb";
                if (key.equals("hc")) {
                    write(MD5Util.setMd5(TimeDateUtil.dateToStrLong("MMdd") + MyUtils.getPrefString(instance, "boxId", "")).toUpperCase() + "&:2");
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

            }

        });
    }

    /**
     * key here is the command text, not the flow key. It is sent as UTF-8 bytes to the fff5
     * characteristic; a successful write then subscribes to notifications, so each write sets up
     * its own notify.
     */
    public void write(final String key) {
        //写

        try {
            BleManager.getInstance().write(
                    leDevice,
                    uuid_service,
                    uuid_characteristic_write,
                    key.getBytes("UTF-8"),
                    new BleWriteCallback() {

                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            showProgress();
                            notifys(key);
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            T.showNormalToast("还车失败", instance);
                            showhideProgress();
                        }

                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Listens on the fff6 characteristic of the same service for the device's reply to the written
     * command.
     */
    public void notifys(final String key) {
        String uuid_notify = "0000fff6-0000-1000-8000-00805f9b34fb";
        //接收响应数据
        BleManager.getInstance().notify(
                leDevice,
                uuid_service,
                uuid_notify,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        // Subscribing alone ends the progress; the result arrives later in
                        // onCharacteristicChanged.
                        showhideProgress();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("uuid---", "122121212121");
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        showhideProgress();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("uuid---", "333333333333");
                            }
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Decoded with the platform default charset.
                        String ss = new String(data);
                        ALog.i("String==还车==" + ss);
                        // Angle brackets are stripped and the text is split on dots. Field 1 is
                        // the operation (2 for return, 10 for error) and field 2 is the result.
                        // For example, "<X.2.0>" gives ["X", "2", "0"].
                        List<String> list1 = Arrays.asList(ss.replace("<", "").replace(">", "").split("\\."));
                        if (list1.get(1).equals("2")) {/*还车*/
                            // The tests use contains and run in the order 0, 1, 2, 4, so a result
                            // such as "12" takes the "1" branch.
                            if (list1.get(2).contains("0")) {//0成功
                                // Only this branch completes the return: it posts state 10, and
                                // getData then opens payment.
                                updateOrderStateByCount(1000001, 10);
                            } else if (list1.get(2).contains("1")) {
                                T.showNormalToast("车辆未熄火", instance);
                            } else if (list1.get(2).contains("2")) {
                                T.showNormalToast("车门未关闭", instance);
                            } else if (list1.get(2).contains("4")) {
                                T.showNormalToast("还车失败灯未关", instance);
                            }
                        }
                        // Error replies are only logged; the user sees nothing beyond the progress
                        // closing.
                        if (list1.get(1).equals("10")) {/*错误*/
                            if (list1.get(2).contains("0")) {
                                ALog.i("下发的协议指令出错");
                            } else if (list1.get(2).contains("1")) {
                                ALog.i("下发的MD5密钥不匹配");
                            } else if (list1.get(2).contains("2")) {
                                ALog.i("下发的操作码不匹配");
                            }
                        }
                        // Every reply hides the progress, whatever it contained.
                        showhideProgress();

                    }
                });
    }

}
