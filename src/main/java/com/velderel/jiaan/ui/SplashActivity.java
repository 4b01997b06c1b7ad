/*
 * Splash screen that asks for location permission, starts a location client once it is granted and
 * shows the resolved city, then moves on by a countdown or by the skip and login clicks. When a
 * locally stored user exists, a Handler counts TIME down once per second, updates the skip label
 * and finally opens MainActivity; without one, the login button is revealed instead. A launch from
 * a push notification click requests no permission and starts no countdown. The pending handler
 * message and the location listener are released in onDestroy.
 */
package com.velderel.jiaan.ui;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.listenter.MyLocationListenner;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.utils.Constant;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.view.SwitchAnimationUtil;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.wang.avi.AVLoadingIndicatorView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import net.lemonsoft.lemonbubble.LemonBubble;

import org.litepal.crud.DataSupport;

public class SplashActivity extends BaseActivity implements MyLocationListenner.OnLocation {
    public static final String IS_ENTER_MAIN = "is_enter_main";
    /**
     * Set to this in onCreate; the handler and click paths use it as the context for starting and
     * finishing screens.
     */
    public SplashActivity instance = null;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.txt_splash_out)
    TextView txtSplashOut;
    @BindView(R.id.img_splash_qidong)
    ImageView imgSplashQidong;
    @BindView(R.id.txt_splash_location)
    TextView txtSplashLocation;
    @BindView(R.id.btn_splash_login)
    Button btnSplashLogin;
    @BindView(R.id.ndicatorView)
    AVLoadingIndicatorView ndicatorView;
    @BindView(R.id.txt_splash)
    TextView txtSplash;
    XGPushClickedResult click;
    /**
     * Seconds left on the countdown; the skip click resets it to 5 when it cancels a running
     * countdown.
     */
    private int TIME = 5;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the only tick: each one decrements TIME and reschedules itself while
            // TIME stays positive. Starting at 5 with the first tick after one second, ticks show
            // 4, 3, 2, 1 and the fifth tick, at about five seconds, shows 0 and opens
            // MainActivity.
            switch (msg.what) {
                case 1:
                    TIME--;
                    txtSplashOut.setText("跳过" + " " + TIME);
                    if (TIME > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        showProgress();
                        MyUtils.startActivity(MainActivity.class, instance);
                        MyApplication.getApplication().finishActivity(instance);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private LiteUser liteUser;
    private SwitchAnimationUtil mSwitchAnimationUtil;
    private MyLocationConfiguration.LocationMode mCurrentMode;

    /*定位*/
    private LocationClient mLocationClient;
    public MyLocationListenner myLocationListenner;

    /**
     * Request code for the location permission; it must stay equal to the 10010 in the success and
     * failure annotations or neither callback fires.
     */
    int PHOTO_PERMISS = 10010;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        instance = this;
        ALog.i("GPS======" + isOPen(instance));
        click = XGPushManager.onActivityStarted(this);

        // A non-null result means the launch came from a notification click; this path requests no
        // permission and starts no countdown.
        if (click != null) {
            //由通知栏点击启动：停止倒计时，不是任务栈根时关闭启动页
            handler.removeMessages(1);
            // As task root the method returns before the entrance animation is set up; otherwise
            // finish() is called and execution still falls through to the animation below.
            if (isTaskRoot()) {
                return;
            }
            finish();
        } else {
            requestPhotoPermiss();
            // A stored LiteUser selects the automatic countdown; with none, only the login button
            // is revealed and the user must act.
            if (DataSupport.findFirst(LiteUser.class) != null) {
                liteUser = DataSupport.findFirst(LiteUser.class);
                Message message = handler.obtainMessage(1);
                handler.sendMessageDelayed(message, 1 * 1000);
            } else {
                MyUtils.start(btnSplashLogin);
            }
        }
        ALog.i("click======" + click);
        if (mSwitchAnimationUtil == null) {
            mSwitchAnimationUtil = new SwitchAnimationUtil();
            mSwitchAnimationUtil.startAnimation(root, Constant.mType);
        }
    }

    @Override
    public void requestPhotoPermiss() {
        PermissionGen.with(instance)
                .addRequestCode(PHOTO_PERMISS)
                .permissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .request();
    }

    @Override
    @PermissionSuccess(requestCode = 10010)
    public void doSomething() {
        // Runs only after the permission request succeeds, so the location client is created here
        // rather than in onCreate; results arrive in onReceiveLocation through the listener.
        mLocationClient = MyUtils.startLocate(mLocationClient, instance);
        myLocationListenner = new MyLocationListenner(this);
        mLocationClient.registerLocationListener(myLocationListenner);
    }

    @Override
    @PermissionFail(requestCode = 10010)
    public void doFailSomething() {
        Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * onCreate only logs this value; it does not gate the permission request or the location
     * client.
     */
    public final static boolean isOPen(final Context context) {
        // GPS或网络定位开启一个就认为是开启的
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return (gps || network);
    }

    @OnClick({R.id.txt_splash_out, R.id.btn_splash_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_splash_out:
                showProgress();
                // The stored flag chooses the destination: true opens MainActivity, false or
                // absent stores the box preferences and opens StartPageAty.
                boolean isEnterMain = MyUtils.getBoolean(this, IS_ENTER_MAIN, false);
                if (isEnterMain) {
                    // The countdown only runs when a user is stored, so it is cancelled and reset
                    // only in that case before navigating.
                    if (DataSupport.findFirst(LiteUser.class) != null) {
                        handler.removeMessages(1);
                        TIME = 5;
                    }
                    MyUtils.startActivity(MainActivity.class, instance);
                    MyApplication.getApplication().finishActivity(this);
                } else {
                    handler.removeMessages(1);
                    MyUtils.setPrefString(this, "boxId", "00000");
                    MyUtils.setPrefString(this, "boxType", "2");
                    MyUtils.startActivity(StartPageAty.class, instance);
                    MyApplication.getApplication().finishActivity(this);
                }
                break;
            case R.id.btn_splash_login:
                // The login screen receives key "splash" in its bundle, and the splash screen
                // finishes right after starting it.
                Bundle mBundle = new Bundle();
                mBundle.putString("key", "splash");
                MyUtils.startActivityForResult(SplashActivity.this, Activity_Login.class, mBundle);
                MyApplication.getApplication().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending tick keeps the handler from opening MainActivity after this screen
        // is gone.
        handler.removeMessages(1);
        // The client exists only if the permission was granted, hence the null check.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListenner);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null location shows an error bubble for 2000 ms and leaves the loading indicator
        // running.
        if (bdLocation == null) {
            ALog.i("定位失败");
            LemonBubble.showError(this, "定位失败", 2000);
        } else {
            // Display is delayed two seconds; the city is stored in MyApplication.CITY even when
            // empty, while the label falls back to a fixed city name when it is empty.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ndicatorView.hide();
                    MyUtils.start(txtSplashLocation);
                    MyApplication.CITY = bdLocation.getCity();
                    if (!TextUtils.isEmpty(bdLocation.getCity())) {
                        txtSplashLocation.setText(MyUtils.SubString(bdLocation.getCity(), "市"));
                    } else {
                        txtSplashLocation.setText("保定市");
                    }
                }
            }, 2000);
        }
    }
}
