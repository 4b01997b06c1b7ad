/*
 * Base activity that lays content out under the status bar, colours the status and navigation
 * bars, and checks the network once at creation, showing a toast when it is not connected. On API
 * 24 and later it also registers a connectivity broadcast receiver, which it unregisters in
 * onDestroy. The stored state changes only through onNetChange, and the most recently created
 * instance is exposed in the static orderListener.
 */
package com.velderel.jiaan.ui.base_ui;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.velderel.jiaan.R;
import com.velderel.jiaan.service.MessageReceiver;
import com.velderel.jiaan.service.NetBroadcastReceiver;
import com.velderel.jiaan.utils.NetUtil;
import com.velderel.jiaan.utils.T;
import com.github.zackratos.ultimatebar.UltimateBar;

public class OrderBaseFragment extends AppCompatActivity implements NetBroadcastReceiver.NetChangeListener {
    private int netMobile;
    public static NetBroadcastReceiver.NetChangeListener orderListener;
    private NetBroadcastReceiver netWorkStateReceiver;
    MessageReceiver messageReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        messageReceiver = new MessageReceiver();
        orderListener = this;
        initBar();
        checkNet();
        initReceiver();
    }

    /**
     * 填充底部沉浸式颜色
     */
    private void initBar() {
        UltimateBar.newColorBuilder()
                .statusColor(color(R.color.setting_textcolor5))
                .applyNav(true)
                .navColor(color(R.color.setting_textcolor5))
                .build(this)
                .apply();

    }

    @ColorInt
    private int color(@ColorRes int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    //初始化广播接收器，动态注册
    private void initReceiver() {
        // Below API 24 no receiver is registered here and the field stays null, which onDestroy
        // checks for.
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
        // States 1 and 0 count as connected; -1 and any other value do not. So a -1 reading shows
        // the toast and returns false.
        return isNetConnect();
    }

    public boolean isNetConnect() {
        if (netMobile == 1) {
            return true;
        } else if (netMobile == 0) {
            return true;
        } else if (netMobile == -1) {
            return false;
        }
        return false;
    }

    @Override
    public void onNetChange(int netMobile) {
        this.netMobile = netMobile;
    }

    @Override
    protected void onDestroy() {
        // The null check covers older API levels, where nothing was registered.
        if (netWorkStateReceiver != null) {
            unregisterReceiver(netWorkStateReceiver);
            netWorkStateReceiver = null;
        }
        // The field is cleared only if it still points here: if A and then B are created,
        // destroying A leaves B registered.
        if (orderListener == this) {
            orderListener = null;
        }
        super.onDestroy();
    }

}
