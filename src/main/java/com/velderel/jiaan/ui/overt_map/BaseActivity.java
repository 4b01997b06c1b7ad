package com.velderel.jiaan.ui.overt_map;

import android.Manifest;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.service.NetBroadcastReceiver;
import com.velderel.jiaan.utils.NetUtil;
import com.velderel.jiaan.utils.T;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import net.lemonsoft.lemonbubble.LemonBubble;

/**
 * 基类Activity：网络变化监听（同 OrderBaseFragment）、加载提示、拍照权限。
 * Subclasses call super.onCreate first and then set their own content view. onNetChange gets 1
 * (Wi-Fi), 0 (mobile) or -1 (none); subclasses that override it call super so isNetConnect stays
 * right.
 */
public class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetChangeListener {
    /**
     * Read by NetBroadcastReceiver when it is created, so it must be set before the receiver below.
     */
    public static NetBroadcastReceiver.NetChangeListener listener;
    /**
     * Request code of requestPhotoPermiss; @PermissionSuccess/@PermissionFail methods of a
     * subclass with this code answer it instead of doSomething/doFailSomething.
     */
    public static final int PHOTO_PERMISSION = 2001;
    private int netMobile;
    private NetBroadcastReceiver netWorkStateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = this;
        checkNet();
        initReceiver();
    }

    //初始化广播接收器，动态注册
    private void initReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //动态注册网络变化广播
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            netWorkStateReceiver = new NetBroadcastReceiver();
            registerReceiver(netWorkStateReceiver, filter);
        }
    }

    //检查网络是否连接，未连接则提示
    public boolean checkNet() {
        netMobile = NetUtil.getNetWorkState(this);
        if (!isNetConnect()) {
            T.showInfoToast("网络异常，请检查网络", this);
        }
        return isNetConnect();
    }

    public boolean isNetConnect() {
        return netMobile == 1 || netMobile == 0;
    }

    @Override
    public void onNetChange(int netMobile) {
        this.netMobile = netMobile;
    }

    /* 加载提示 --------------------------------------------------------------------------------- */

    public void showProgress() {
        LemonBubble.showRoundProgress(this, "正在加载...");
    }

    public void showMsgProgress(String msg) {
        LemonBubble.showRoundProgress(this, msg);
    }

    public void showhideProgress() {
        LemonBubble.hide();
    }

    public void showSuccee(String msg) {
        LemonBubble.showRight(this, msg, 2000);
    }

    public void showError(String msg) {
        LemonBubble.showError(this, msg, 2000);
    }

    /* 权限 ------------------------------------------------------------------------------------- */

    /**
     * Asks for the camera and storage (photos); the answer goes to the methods annotated with
     * request code 2001.
     */
    public void requestPhotoPermiss() {
        PermissionGen.with(this)
                .addRequestCode(PHOTO_PERMISSION)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @PermissionSuccess(requestCode = PHOTO_PERMISSION)
    public void doSomething() {
    }

    @PermissionFail(requestCode = PHOTO_PERMISSION)
    public void doFailSomething() {
        Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (netWorkStateReceiver != null) {
            unregisterReceiver(netWorkStateReceiver);
            netWorkStateReceiver = null;
        }
        if (listener == this) {
            listener = null;
        }
        // A finished screen is dropped from the activity stack; one the system destroys without
        // finishing stays registered.
        if (isFinishing() && MyApplication.getApplication() != null) {
            MyApplication.getApplication().finishActivity(this);
        }
        super.onDestroy();
    }
}
