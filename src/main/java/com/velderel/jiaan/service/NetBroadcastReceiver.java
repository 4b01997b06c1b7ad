/*
 * Forwards connectivity changes. On each CONNECTIVITY_ACTION broadcast it reads the network state
 * with NetUtil and passes that value to whichever of the three listeners are non-null.
 */
package com.velderel.jiaan.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.velderel.jiaan.ui.base_ui.OrderBaseFragment;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_map.BaseFragmentActivity;
import com.velderel.jiaan.utils.NetUtil;

/**
 * 网络变化的广播接收者的定义
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    //定义一个接口：定义一个接口类型的变量
    public  NetChangeListener listener = BaseActivity.listener;
    /**
     * Field initializers copy the static listener references when the receiver is constructed, so
     * a listener assigned to those statics afterwards is not seen by this instance.
     */
    public  NetChangeListener orderListener = OrderBaseFragment.orderListener;
    public  NetChangeListener fragmentListener = BaseFragmentActivity.listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        //如果相等的话就说明网络状态发生了变化
        if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int netWorkState = NetUtil.getNetWorkState(context);
            //接口类型的listener 不为空 的话就调用接口的方法
            if (listener != null) {
                listener.onNetChange(netWorkState);
            }
            if(fragmentListener != null){
                fragmentListener.onNetChange(netWorkState);
            }
            if(orderListener != null){
                orderListener.onNetChange(netWorkState);
            }
        }
    }
    //对外定义一个接口
    public interface NetChangeListener{
        /**
         * netMobile receives the value returned by NetUtil.getNetWorkState.
         */
        void onNetChange(int netMobile);
    }
}
