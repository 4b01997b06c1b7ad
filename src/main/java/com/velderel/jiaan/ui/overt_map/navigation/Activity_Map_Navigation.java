/*
 * Starts a walking navigation from the app's stored current position (MyApplication.lat and lon)
 * to a target read from the string extras "lat" and "lon". onCreate forwards the saved state to
 * the navigation view and registers this activity as its listener. The navigator's callbacks then
 * chain in a fixed order: init success computes the walk route, and route success starts
 * navigation.
 */
package com.velderel.jiaan.ui.overt_map.navigation;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.navi.model.NaviLatLng;
import com.blankj.ALog;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.CarListPinnedSectionBen;

public class Activity_Map_Navigation extends BaseNavigationActivity {
    public Activity_Map_Navigation instance = null;

    public Activity mContext;

    CarListPinnedSectionBen.ReturnContentBean.StationCarListBean stationCarListBean;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is given the saved state before the listener and mode are set, so the view is
        // created before it is configured.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.setNaviMode(1);
        instance = this;
        mContext = this;
    }

    @Override
    public void onInitNaviSuccess () {
        super.onInitNaviSuccess();
        // 从当前位置步行导航到传入的经纬度
        if (getIntent().getStringExtra("lat") != null && getIntent().getStringExtra("lon") != null) {
            ALog.i("lat=====" + getIntent().getStringExtra("lat") + "======" + getIntent().getStringExtra("lon") + "====lat====" + MyApplication.lat + "=====" +
                           MyApplication.lon);
            mAMapNavi.calculateWalkRoute(new NaviLatLng(MyApplication.lat.doubleValue(), MyApplication.lon.doubleValue()), new NaviLatLng(Double.valueOf(getIntent().getStringExtra("lat"))
                                                                                                                                                   .doubleValue(), Double.valueOf(getIntent().getStringExtra
                    ("lon")).doubleValue()));
        }

    }

    @Override
    public void onCalculateRouteSuccess (int[] ids) {
        super.onCalculateRouteSuccess(ids);
        // Runs only after a route has been calculated successfully, so navigation starts on the
        // route just computed.
        mAMapNavi.startNavi(1);
    }
}
