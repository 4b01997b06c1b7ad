/*
 * Adapts the location SDK's BDLocationListener to the OnLocation callback given at construction,
 * passing each received BDLocation through unchanged to that one handler.
 */
package com.velderel.jiaan.listenter;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位SDK监听函数
 */
public class MyLocationListenner implements BDLocationListener {

    public OnLocation onLocation;

    public MyLocationListenner(OnLocation onLocation) {
        this.onLocation = onLocation;
    }

    // 接口处理服务返回的地址信息
    public interface OnLocation {
        // 接口处理返回方法
        void onReceiveLocation(BDLocation location);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null handler from the constructor makes this call throw NullPointerException.
        onLocation.onReceiveLocation(bdLocation);
    }

}
