/*
 * Gives container screens an optional connectivity callback. When
 * needRegisterNetworkChangeObserver returns true, onResume registers a fresh receiver for
 * connectivity broadcasts and onPause unregisters and drops it. Each broadcast becomes
 * onNetDisconnected or onNetConnected, whose bodies here do nothing.
 */
package com.velderel.jiaan.ui.following.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v7.app.AppCompatActivity;

import com.velderel.jiaan.utils.NetUtil;
import com.tianma.netdetector.lib.NetStateChangeObserver;
import com.tianma.netdetector.lib.NetworkType;

/**
 * Base of the container screens. A subclass whose needRegisterNetworkChangeObserver returns true
 * hears onNetConnected/onNetDisconnected while it is in the foreground (onResume to onPause).
 */
public class MySupportActivity extends AppCompatActivity implements NetStateChangeObserver {

    /**
     * Non-null only while registered; onPause uses that to unregister exactly once per resume.
     */
    private BroadcastReceiver netReceiver;

    /**
     * 是否监听网络变化，默认不监听
     */
    protected boolean needRegisterNetworkChangeObserver() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked again on every resume, so a subclass's answer may change between resumes.
        if (needRegisterNetworkChangeObserver()) {
            netReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                        int state = NetUtil.getNetWorkState(context);
                        if (state == NetUtil.NETWORK_NONE) {
                            onNetDisconnected();
                        } else {
                            // Only Wi-Fi is told apart; every other connected state, mobile
                            // included, is reported as NETWORK_UNKNOWN.
                            onNetConnected(state == NetUtil.NETWORK_WIFI ? NetworkType.NETWORK_WIFI : NetworkType.NETWORK_UNKNOWN);
                        }
                    }
                }
            };
            registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    protected void onPause() {
        // Null when the subclass did not ask for updates, so nothing is unregistered then.
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
            netReceiver = null;
        }
        // The receiver is gone before super.onPause, so no callback arrives after the screen
        // leaves the foreground.
        super.onPause();
    }

    @Override
    public void onNetDisconnected() {
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
    }
}
