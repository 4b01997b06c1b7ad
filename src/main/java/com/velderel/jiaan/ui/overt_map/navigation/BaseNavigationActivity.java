/*
 * Hosts a navigation map view and the shared AMapNavi instance, and keeps the view in step with
 * the activity lifecycle. onCreate registers this activity as the navigation listener. The route
 * and guidance callbacks are left empty, failures show a short toast, and the view's cancel button
 * closes the screen.
 */
package com.velderel.jiaan.ui.overt_map.navigation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.velderel.jiaan.R;
import com.velderel.jiaan.utils.T;

/**
 * 步行导航基类：布局 activity_basic_navi，持有导航视图和导航对象。Subclasses forward onCreate to
 * mAMapNaviView themselves, set this as its listener, calculate the route in onInitNaviSuccess and
 * start guiding in onCalculateRouteSuccess; the other lifecycle calls are forwarded here.
 */
public class BaseNavigationActivity extends AppCompatActivity implements AMapNaviListener, AMapNaviViewListener {

    @BindView(R.id.navi_view)
    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);
        // Binding must follow setContentView because it looks the view up in the inflated layout;
        // mAMapNaviView is null before this line.
        ButterKnife.bind(this);
        // The application context is passed so the shared instance does not keep this activity
        // alive.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mAMapNaviView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        // 停止导航并销毁导航对象
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onInitNaviFailure() {
        // Failure is only reported and the screen stays open, so any subclass decides whether to
        // finish.
        T.showShort(this, "导航初始化失败");
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        T.showShort(this, "路线规划失败");
    }

    /**
     * 导航界面左下角返回按钮：结束导航页面
     */
    @Override
    public void onNaviCancel() {
        finish();
    }
}
