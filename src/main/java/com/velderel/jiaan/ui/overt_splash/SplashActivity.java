/*
 * Shows a splash screen with a five-second skip countdown and then routes the user either to the
 * main screen or to the start pages, depending on a stored boolean preference. A Handler message
 * with what 1 ticks once per second and updates the skip label. When the count reaches zero it
 * shows progress, starts the next activity and finishes this one through the application's
 * activity list. The skip label and the login button end the countdown early by removing pending
 * ticks. A start from a push notification click runs no countdown, and the activity closes if it
 * is not the task root.
 */
package com.velderel.jiaan.ui.overt_splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.StationCarListNew;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_map.Fragment_ActivityMain;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_Login;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.view.SwitchAnimationUtil;
import com.velderel.jiaan.view.ViewI;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.litepal.LitePal;

public class SplashActivity extends BaseActivity implements ViewI {
    /**
     * Preference key read in onCreate and again when the countdown ends; true leads to
     * Fragment_ActivityMain, while false or an absent value leads to StartPageAty.
     */
    public static final String IS_ENTER_MAIN = "is_enter_main";
    @BindView(R.id.img_splash_qidong)
    ImageView imgSplashQidong;
    @BindView(R.id.txt_splash_location)
    TextView txtSplashLocation;
    @BindView(R.id.txt_splash_out)
    TextView txtSplashOut;
    @BindView(R.id.btn_splash_login)
    Button btnSplashLogin;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.ndicatorView)
    AVLoadingIndicatorView ndicatorView;
    @BindView(R.id.txt_splash)
    TextView txtSplash;
    /**
     * Set in onCreate and passed to the start and finish helpers by the handler and the click
     * code.
     */
    public SplashActivity instance = null;
    private SwitchAnimationUtil mSwitchAnimationUtil;
    /**
     * Seconds left. Each tick decrements before it updates the label, so starting from 5 the label
     * reads 4, 3, 2, 1, 0, and navigation happens on the fifth tick, about five seconds after
     * onCreate.
     */
    private int TIME = 5;
    private PresenterI presenterI;
    private LiteUser liteUser;
    /**
     * Read once in onCreate and used by the skip button; the countdown's end reads the preference
     * again instead.
     */
    boolean isEnterMain;//登录和未登陆处理事件
    /**
     * Non-null when the push library reports that the activity was opened from a notification
     * click.
     */
    XGPushClickedResult click;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    TIME--;
                    txtSplashOut.setText("跳过 " + TIME);
                    // A new tick is queued only while time remains, so the single message queued
                    // in onCreate grows into one chain that stops at zero.
                    if (TIME > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        showProgress();
                        boolean isEnterMain1 = MyUtils.getBoolean(SplashActivity.this, IS_ENTER_MAIN, false);
                        if (isEnterMain1) {
                            // Clears any stray tick before leaving, so nothing fires against the
                            // finishing activity.
                            handler.removeMessages(1);
                            MyUtils.startActivity(Fragment_ActivityMain.class, instance);
                            MyApplication.getApplication().finishActivity(instance);
                        } else {
                            // The start-page path stores fixed boxId and boxType values first, the
                            // same values the skip button stores.
                            MyUtils.setPrefString(SplashActivity.this.instance, "boxId", "00000");
                            MyUtils.setPrefString(SplashActivity.this.instance, "boxType", "2");
                            MyUtils.startActivity(StartPageAty.class, instance);
                            MyApplication.getApplication().finishActivity(instance);
                        }
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    @SuppressLint("PackageManagerGetSignatures")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        instance = this;
        MyApplication.getApplication().addListActivity(instance);
        presenterI = new PresenterImpl(SplashActivity.this);
        // liteUser stays null when no LiteUser row is stored.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        click = XGPushManager.onActivityStarted(this);
        isEnterMain = MyUtils.getBoolean(this, IS_ENTER_MAIN, false);
        // A notification start cancels the countdown. If other activities are already in the task,
        // the splash closes and shows them; as task root it stays open with no timer running.
        if (click != null) {
            handler.removeMessages(1);
            if (!isTaskRoot()) {
                finish();
            }
        } else {
            requestPhotoPermiss();
            // The first tick arrives one second after creation.
            Message message = handler.obtainMessage(1);
            handler.sendMessageDelayed(message, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The permission annotations below repeat the literal 10010, so this value and those
     * annotations must change together.
     */
    int PHOTO_PERMISS = 10010;

    @Override
    public void requestPhotoPermiss() {
        // Asks for coarse and fine location together; PermissionGen reports the outcome to the
        // methods annotated with the matching request code.
        PermissionGen.with(instance)
                .addRequestCode(PHOTO_PERMISS)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request();
    }

    @Override
    @PermissionSuccess(requestCode = 10010)
    public void doSomething() {
    }

    @Override
    @PermissionFail(requestCode = 10010)
    public void doFailSomething() {
        // On a denial the user only sees a short toast, and the countdown keeps running.
        Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    //判断定位服务是否开启
    public static final boolean isOPen(final Context context) {
        // Returns true when at least one of the GPS or network providers is enabled; it checks
        // provider settings only, not permissions or whether a fix exists.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
// 判断GPS是否正常启动
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
// 判断网络是否正常启动
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    @OnClick({R.id.txt_splash_out, R.id.btn_splash_login})
    public void onViewClicked(View view) {
        // Every branch removes pending ticks first, so a tick already in the queue cannot start a
        // second activity after this one.
        switch (view.getId()) {
            case R.id.txt_splash_out://跳过
                showProgress();
                if (isEnterMain) {
                    handler.removeMessages(1);
                    TIME = 5;
                    // The main-screen path stores isPause as "true" and resets TIME, while the
                    // start-page path stores "false" along with the fixed box values.
                    MyUtils.setPrefString(instance, "isPause", "true");
                    MyUtils.startActivity(Fragment_ActivityMain.class, instance);
                    MyApplication.getApplication().finishActivity(instance);
                } else {
                    handler.removeMessages(1);
                    MyUtils.setPrefString(SplashActivity.this, "isPause", "false");
                    MyUtils.setPrefString(SplashActivity.this, "boxId", "00000");
                    MyUtils.setPrefString(SplashActivity.this, "boxType", "2");
                    MyUtils.startActivity(StartPageAty.class, instance);
                    MyApplication.getApplication().finishActivity(SplashActivity.this);
                }
                break;
            case R.id.btn_splash_login://登录
                // Login stops the countdown, passes key "splash" to Activity_Login and finishes
                // the splash straight away.
                handler.removeMessages(1);
                Bundle mBundle = new Bundle();
                mBundle.putString("key", "splash");
                MyUtils.startActivityForResult(this, Activity_Login.class, mBundle);
                MyApplication.getApplication().finishActivity(this);
                break;
        }
    }

    /**
     * Sends the coordinates held on MyApplication as strings and adds skey only when a stored user
     * exists; the request is tagged 10006 and posted through the presenter.
     */
    public void requestStationData() {
        Map<String, String> params = new HashMap<>();
        params.put("lng", MyApplication.lon + "");
        params.put("lat", MyApplication.lat + "");
        if (LitePal.findFirst(LiteUser.class) != null) {
            params.put("skey", liteUser.getSkey());
        }
        presenterI.setData(10006, ModelImpl.Method_POST, YYUrl.GETSTATIONCARLIST, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag====" + tag + "======data=====" + data);
        // The reply is parsed as StationCarListNew whatever the tag is.
        StationCarListNew stationCarList = JsonUtils.getArrJson(data, StationCarListNew.class);
        int errno = stationCarList.errno;
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("tag====" + tag + "======msg=====" + msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Passing null clears every pending message, so no tick can run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



}
