/*
 * Walking-navigation screen. Once the inherited navigation engine is ready, it plans a walking
 * route from the position in SPKeyGlobal.LATITUCE to a destination taken from the launching
 * intent. Navigation starts as soon as that route succeeds.
 */
package com.velderel.jiaan.ui.navi;

import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.velderel.jiaan.R;
import com.velderel.jiaan.ui.following.global.SPKeyGlobal;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 给点的步行导航activity
 */
public class WalkRouteCalculateActivity extends BaseNaviActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        // The map view gets the saved state, so its lifecycle starts with the activity's, and this
        // activity is registered as its listener.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.setNaviMode(1);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();


        // Both destination extras must be present as strings. If either is missing, the screen
        // shows a toast and closes without requesting a route.
        if ((getIntent().getStringExtra("endNaviLat") == null||getIntent().getStringExtra("endNaviLng") == null)) {
            ToastUtils.showShort("获取站点坐标失败，请稍后再试！");
            finish();
            return;
        }

        KLog.i("latitude====" + SPKeyGlobal.LATITUCE.latitude+"===="+SPKeyGlobal.LATITUCE.longitude+"===="+
                getIntent().getStringExtra("endNaviLat")+"====="+getIntent().getStringExtra("endNaviLng"));

        // The extras are parsed with Double.valueOf, so a value that is present but not numeric
        // throws NumberFormatException here; the check above does not catch that case.
        mAMapNavi.calculateWalkRoute(
                new NaviLatLng(SPKeyGlobal.LATITUCE.latitude, SPKeyGlobal.LATITUCE.longitude)
                , new NaviLatLng(Double.valueOf(getIntent().getStringExtra("endNaviLat")), Double.valueOf(getIntent().getStringExtra("endNaviLng"))));
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);

        //开启导航
        mAMapNavi.startNavi(1);
    }

}
