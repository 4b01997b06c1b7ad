/*
 * Hosts an AMap TextureMapView, serves as that map's location source, and drives a swappable
 * bottom panel and a location row that slide with animators. onCreateView inflates and binds the
 * layout, hands the saved state to the map view, then sets up the bottom panel, the map handle, an
 * orientation listener and a scrolling marquee. onResume registers the fragment as the location
 * source; activate starts a location client whose fixes reach onLocationChanged, which updates the
 * coordinates shared on MyApplication, redraws a position marker and centres the camera on the
 * first fix. onStop ends location, and the lifecycle callbacks pass on to the map view.
 */
package com.velderel.jiaan.ui.overt_map;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cluster.ClusterOverlay;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.allen.library.SuperTextView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.fragment.BaseFragment;
import com.velderel.jiaan.interfaces.MyOrientationListener;
import com.velderel.jiaan.service.SDKReceiver;
import com.velderel.jiaan.utils.BaiduMapUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.MapcarViewpager;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.ganxin.library.SwipeLoadDataLayout;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.sevenheaven.iosswitch.ShSwitchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the map's LocationSource and the location client's listener itself, so the same
 * object both receives fixes and hands them to the map.
 */
public class BaseFragmentMap extends BaseFragment implements View.OnClickListener, LocationSource, AMapLocationListener {

    /**
     * Set by ButterKnife in onCreateView; onDestroy sets it to null, which is why several
     * callbacks check it first.
     */
    @BindView(R.id.bmapView)
    TextureMapView mapView;
    /**
     * Looked up in the hosting activity, not in this fragment's layout, so it is null when the
     * activity has no view with that id.
     */
    DrawerLayout drawerLayout;
    /**
     * Only stored through the setter; nothing in this class calls it.
     */
    private OnFirstPosition onFirstPosition;
    private View parentView;
    Unbinder unbinder;

    public void setOnFirstPosition(OnFirstPosition onFirstPosition) {
        this.onFirstPosition = onFirstPosition;
    }

    /**
     * startAnim registers rlTopLocation with this listener, so taps on it arrive here, where the
     * body is empty.
     */
    @Override
    public void onClick(View v) {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned view is attached by the fragment framework.
        parentView = inflater.inflate(R.layout.activity_main, null);
        // Must be assigned before initBottomView, which inflates the car panel with it.
        layoutInflater = LayoutInflater.from(getActivity());
        // Binding must come before mapView.onCreate, because mapView is a bound field and is null
        // until then; the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, parentView);
        // The map view gets its create call with the saved state before initBaiduView calls getMap
        // on it.
        mapView.onCreate(savedInstanceState);
        drawerLayout=getActivity().findViewById(R.id.drawer_layout);
        // Runs before the animations are used, because it computes ll_bottomlayHight and
        // v_locationHight, which they read.
        initBottomView();
        initBaiduView();
        initOritationListener();
        initAnimView();
        initMarqueeView();
        return parentView;
    }

    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;

    /**
     * The two fixed strings scroll in turn; a click on any item dials the same number, since the
     * item's position and data are ignored.
     */
    public void initMarqueeView() {
        SimpleMF<String> marqueeFactory = new SimpleMF<String>(getActivity());
        List<String> strings = new ArrayList<String>();
        strings.add("客服电话：400-1234-567");
        strings.add("微信公众平台：示例公众号");
        marqueeFactory.setData(strings);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        simpleMarqueeView.startFlipping();
        simpleMarqueeView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
                MyUtils.call(getActivity(), "4001234567");
            }
        });
    }


    public AMap aMap;
    private UiSettings mUiSettings;

    /**
     * Caches the map and its UiSettings, fetching them again only when the map view returns a
     * different map object than the cached one.
     */
    private void initBaiduView() {
        // The map and its UiSettings are fetched again whenever the map view has been recreated;
        // otherwise later calls reuse them.
        if (aMap == null || aMap != mapView.getMap()) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // Passes the settings to two BaiduMapUtils helpers; the second receives false for
        // rotation.
        BaiduMapUtils.showGdMapLog(mUiSettings);
        BaiduMapUtils.setRotateEnable(mUiSettings, false);


    }

    public MarkerOptions markerOption;
    Marker locationMarker;
    public LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private View mLoctionView; //当前定位位置View

    /**
     * Runs on every onResume: it makes this fragment the map's location source, hides the built-in
     * locate button and turns on the location layer.
     */
    private void initBaiduListener() {
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位蓝点的类型
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
    }

    /**
     * Both stay 0.0 until the first successful fix and keep their last good values after a failed
     * one.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    /**
     * Public and true at first; the first successful fix clears it, so the camera is centred only
     * once until some caller sets it back to true.
     */
    public boolean isFirstLoc = true;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored while mListener is null, which is the case before activate and after
        // deactivate; an error code of 0 marks a successful fix.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mCurrentLat = amapLocation.getLatitude();
                mCurrentLon = amapLocation.getLongitude();
                mCurrentAccracy = amapLocation.getAccuracy();
                // Copied into static fields on MyApplication so that other screens can read the
                // latest position and address.
                MyApplication.lat = mCurrentLat;
                MyApplication.lon = mCurrentLon;
                MyApplication.baseAddres = amapLocation.getAddress();
                // The old marker is destroyed before a new one is added, so the map shows at most
                // one position marker from this method.
                if (locationMarker != null) {
                    locationMarker.destroy();
                }
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // An anchor of (0.5, 0.5) centres the icon on the coordinate instead of placing
                // its bottom edge there.
                locationMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_coordinate_default))
                        .anchor(0.5f, 0.5f));
                locationMarker.setToTop();//icon显示在上面
                locationMarker.setClickable(false);
                if (isFirstLoc) {
                    isFirstLoc = false;
                    // Uses ZOOM, which is 16, and the 300 ms animation in moveToMiddle.
                    moveToMiddle(mCurrentLat, mCurrentLon, ZOOM);
                }
            } else {
                // A failure is only logged; it changes no stored coordinate and no marker.
                String errText = "定位失败" + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                ALog.i(errText);
            }
        }
    }

    /**
     * Each call builds a new client with high-accuracy mode and a 50000 ms interval, and the map's
     * listener is stored for onLocationChanged.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        ALog.i("locationC===========激活定位activate");
        //初始化定位
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 每隔固定时间发起一次定位请求
        mLocationOption.setInterval(50000);
        mlocationClient.startLocation();
    }

    /**
     * Clears the listener first so late fixes are dropped, then stops and destroys the client;
     * because of the null check, a second call does nothing.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }
    //----------------------------------------------------定位初始化---------------------------------------------------------------------------------------------------------------------


    //----------------------------------------------------底部View的初始化--------------------------------------------------------------------------------------------------------------------

    public LayoutInflater layoutInflater;


    //底部布局父容器  底部详情布局、条件选择布局、车辆详情布局  .........占领底部布局
    public LinearLayout ll_bottom_lay;
    public LinearLayout linear_sheet;
    public Button btn_Ljyc, btn_tczc;


    /**
     * Holds 3.5 dp converted to pixels; initBottomView sets it.
     */
    public int padding;
    //占领屏幕的bottom的底部布局  卡牌式view
    public LinearLayout.LayoutParams params;


    //有车布局view
    public View view_havecar;
    public LinearLayout ll_pointgroup, rl_pager_parent;
    TextView txt;
    public ShSwitchView switchView;

    public LinearLayout linear_onclickSwitch;

    public MapcarViewpager vp_cardetail;

    /**
     * view_havecar is inflated here but not attached to any parent; a caller shows it through
     * addBottomView.
     */
    private void initBottomView() {
        padding = MyUtils.dip2px(getActivity(), 3.5f);
        ll_bottom_lay = parentView.findViewById(R.id.ll_bottom_lay);
        linear_sheet = parentView.findViewById(R.id.linear_sheet);


        view_havecar = layoutInflater.inflate(R.layout.mapcarfrg_bottom_havecar, null);
        ll_pointgroup = view_havecar.findViewById(R.id.ll_pointgroup);
        rl_pager_parent = view_havecar.findViewById(R.id.rl_pager_parent);
        txt = (TextView) view_havecar.findViewById(R.id.txt_havecar_deductibles);
        switchView = (ShSwitchView) view_havecar.findViewById(R.id.switch_view);
        linear_onclickSwitch = (LinearLayout) view_havecar.findViewById(R.id.linear_onclickSwitch);
        btn_Ljyc = view_havecar.findViewById(R.id.btn_ljyc);
        btn_tczc = view_havecar.findViewById(R.id.btn_tczc);
        vp_cardetail = view_havecar.findViewById(R.id.cvp_cardetail);
        switchView.setOn(true);

        // Holds 405 dp in pixels; startAnim and endAnim use it as the distance the bottom panel
        // travels below its resting place.
        ll_bottomlayHight = MyUtils.dip2px(getActivity(), 405);
        // The location row rises by the panel height minus 110 dp; at density 2 that is -(810 -
        // 220) = -590 px.
        v_locationHight = -(ll_bottomlayHight - MyUtils.dip2px(getActivity(), 110));

    }

    /**
     * Every direct child springs from 500 px below its place back to 0, with tension 50 and
     * friction 4.
     */
    public void initAnimateView(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View view = viewGroup.getChildAt(i);
            animateViewDirection(view, 500, 0, 50, 4);
        }
    }

    /**
     * Each call creates its own SpringSystem; the listener copies the spring's value into
     * translationY on every update.
     */
    private void animateViewDirection(final View view, float src, float dst, double Tension, double friction) {
        Spring spring = SpringSystem.create().createSpring();
        spring.setCurrentValue(src);
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(Tension, friction));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float v = (float) spring.getCurrentValue();
                view.setTranslationY(v);
            }
        });
        // Setting the end value is what starts the spring moving from src toward dst.
        spring.setEndValue(dst);
    }


    /**
     * Moves the camera to the point at the given zoom with tilt and bearing at 0, over 300 ms; the
     * Double arguments are unboxed, so a null throws.
     */
    public void moveToMiddle(Double lat, Double lng, float ZOOM) {
        LatLng latLng = new LatLng(lat, lng);
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, ZOOM, 0f, 0f)), 300, null);

    }

    /**
     * The camera target is turned into screen pixels, and the marker is pinned to those pixels so
     * it stays in the middle of the screen while the map pans.
     */
    public void addMarkerInScreenCenter() {
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        // Each call adds another marker; screenMarker keeps only the newest one.
        screenMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        BaiduMapUtils.startJumpAnimation(screenMarker, aMap, getActivity());
    }


    /**
     * Only hides the bottom panel and the top control through endAnim.
     */
    public void clearText() {
        endAnim();
    }



    public int ll_bottomlayHight;
    public int v_locationHight;

    @BindView(R.id.txt_main_juli)
    TextView txtMainJuli;

    /**
     * 开启动画
     */
    public void startAnim() {
        // The bottom panel first jumps down by ll_bottomlayHight in 0 ms, then rises back to 0
        // over 200 ms, so it always slides in from below.
        startBottomDownUpAnim(0, 200);
        rlTopLocation.animate().alpha(1).setDuration(800).start();
        // Clicks on the top control reach onClick only while it is shown.
        rlTopLocation.setOnClickListener(this);
    }

    /**
     * 结束动画
     */
    public void endAnim() {
        // The panel slides down by ll_bottomlayHight over 200 ms while the location row returns to
        // 0 in the same time.
        startBottomDownAnim(200, ll_bottomlayHight, 0);
        rlTopLocation.animate().alpha(0).setDuration(500).start();
        // Removing the listener keeps the faded-out control from responding to clicks.
        rlTopLocation.setOnClickListener(null);
    }

    /**
     * 动态替换底部布局
     *
     * @param view
     */
    public void addBottomView(View view) {
        // Removing all children first keeps exactly one view in the panel after each call.
        ll_bottom_lay.removeAllViews();
        ll_bottom_lay.addView(view);
    }


    /**
     * 底部布局的 隐藏与显示
     * downtime  时间  downDis  下降的距离
     */
    private void startBottomDownAnim(int downTime, int downDis, int showLocation) {
        // Any exception while starting either animator is caught and ignored, so the views keep
        // their current position.
        try {
            getBottomLayAnim(downTime, downDis).start();
            getLocationAnim(downTime, showLocation).start();
        } catch (Exception e) {
        }
    }

    /**
     * 底部布局的 先下降 在上升
     * downTime  下降时间  upTime  上升时间
     */
    private void startBottomDownUpAnim(int downTime, int upTime) {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator animatorDown = getBottomLayAnim(downTime, ll_bottomlayHight);
        ObjectAnimator animatorUp = getBottomLayAnim(upTime, 0);
        // after() makes the upward animator start only when the downward one has ended.
        animSet.play(animatorUp).after(animatorDown);
        animSet.start();
        startLocationDownUpAnim(downTime, upTime);
    }

    /**
     * Mirrors the panel's sequence: the row jumps to 0, then moves up to v_locationHight, which is
     * negative, in the same time as the panel rises.
     */
    private void startLocationDownUpAnim(int downTime, int upTime) {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator animatorDown = getLocationAnim(downTime, 0);
        ObjectAnimator animatorUp = getLocationAnim(upTime, v_locationHight);
        animSet.play(animatorUp).after(animatorDown);
        animSet.start();
    }

    /**
     * 获取底部View布局的动画
     *
     * @param time
     * @param downDis
     * @return
     */
    private ObjectAnimator getBottomLayAnim(int time, int downDis) {
        // Animates translationY to downDis from the current value, so repeated calls never build
        // up.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_bottom_lay, "TranslationY", downDis);
        if (animator == null) {
            return animator;
        }
        animator.setDuration(time);
        // Every frame also runs the shared listener below.
        animator.addUpdateListener(AnimatorUpdateListener);
        return animator;
    }

    private ObjectAnimator getLocationAnim(int time, int downDis) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(relativeLocation, "TranslationY", downDis);
        if (animator == null) {
            return animator;
        }
        animator.setDuration(time);
        animator.addUpdateListener(AnimatorUpdateListener);
        return animator;
    }

    /**
     * Shared by both animators; on each frame it invalidates both the panel and the location row,
     * whichever one is moving.
     */
    ValueAnimator.AnimatorUpdateListener AnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ll_bottom_lay.postInvalidate();
            ll_bottom_lay.invalidate();
            relativeLocation.postInvalidate();
            relativeLocation.invalidate();
        }
    };


    //--------------------------------------Main业务值初始化--------------------------------------------------------------------------------------------------------------
public final float INIT_ZOOM = 16;


    /**
     * The zoom used when the camera is centred on the first fix.
     */
    public final float ZOOM = 16;


    @BindView(R.id.pub_btn)
    TextView pubBtn;
    @BindView(R.id.btn_yc)
    RelativeLayout btnYc;
    @BindView(R.id.linear_yc)
    LinearLayout linearYc;
    @BindView(R.id.pop_raw)
    View popRaw;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.img_yqzc)
    ImageView imgYqzc;
    /**
     * The row that getLocationAnim moves up and down together with the bottom panel.
     */
    @BindView(R.id.relative_location)
    RelativeLayout relativeLocation;
    @BindView(R.id.img_propose)
    ImageView imgPropose;
    @BindView(R.id.img_refurbish)
    ImageView imgRefurbish;
    /**
     * Faded in and out by startAnim and endAnim, and clickable only while visible.
     */
    @BindView(R.id.rl_top_location)
    RelativeLayout rlTopLocation;
    @BindView(R.id.iv_fastrentcar)
    ImageView ivFastrentcar;
    @BindView(R.id.rl_fastrentcar)
    RelativeLayout rlFastrentcar;
    @BindView(R.id.text_licence)
    TextView textLicence;
    @BindView(R.id.v_help_point)
    View vHelpPoint;
    @BindView(R.id.v_help_icon)
    View vHelpIcon;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.attestationView_click)
    CardView attCardView;
    @BindView(R.id.superText)
    SuperTextView superTextView;


    private SDKReceiver mReceiver;

    //---------------------------------车辆标记点、群覆盖物--------------------------------------------------------------------------------------------
    public ClusterOverlay mClusterOverlay;
    /**
     * A distance in pixels kept for the cluster overlay.
     */
    public int clusterRadius = 110;

    public Marker screenMarker = null;


    /**
     * Drawables keyed by an integer, filled and read by code outside this class.
     */
    public Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();


    /**
     * Passes the state to the map view only while it is still there.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }


    /**
     * The location source is registered again on every resume because onStop deactivates it each
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 初始化定位器
        initBaiduListener();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        T.hideToast();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * Location and the orientation listener stop before super.onStop; the listener is dropped, so
     * initOritationListener creates a new one the next time it runs.
     */
    @Override
    public void onStop() {
        deactivate();
        if (orientationListener != null) {
            orientationListener.stop();
            orientationListener = null;
        }
        super.onStop();
    }

    /**
     * Runs after onDestroyView, so the map view has already been destroyed; mClusterOverlay has to
     * be assigned before this point, or the call on it throws.
     */
    @Override
    public void onDestroy() {
        ALog.i("onDestroy========");
        aMap.clear();
        mapView = null;
        mClusterOverlay.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();

    }

    /**
     * Destroys the map view before unbinding, while the bound reference is still set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
        unbinder.unbind();
    }

    //---------------------------以下是桌面当前的位置View------------------------------------------------------------------------------------------------------------------


    @TargetApi(11)
    public View getLocationView(Bitmap b) {
        mLoctionView = layoutInflater.inflate(R.layout.item_mlocation, null);
        mLoctionView.findViewById(R.id.mlocation_user);
        if (b == null) {
            ((ImageView) mLoctionView.findViewById(R.id.mlocation_user)).setImageResource(R.drawable.location_user_bg);
        } else {
            ((ImageView) mLoctionView.findViewById(R.id.mlocation_user)).setImageBitmap(b);
        }
        return mLoctionView;
    }

    int locationNum = 1;

    //    传感器
    private MyOrientationListener orientationListener;
    private SensorManager mSensorManager;

    /**
     * Reuses an existing listener if one is there and starts it; the orientation callback ignores
     * the value.
     */
    private void initOritationListener() {
        if (orientationListener == null) {
            orientationListener = new MyOrientationListener(getActivity());
        }
        orientationListener.start();
        orientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {

            }
        });
    }

    //--以下是分享的sdk------------------------------------------------------------------------------
    public void showShare(String shaerUrl, String shaerTitle, String platformName) {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);//网页类分享
        sp.setImageUrl("http://cdn.example/share/share_logo.jpg");
        sp.setText(getString(R.string.app_name));

        sp.setUrl(shaerUrl);
        sp.setTitle(shaerTitle);
        // The platform is looked up by whatever name the caller passes; its result callbacks only
        // show a toast.
        Platform weixin = ShareSDK.getPlatform(platformName);
        weixin.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                T.showNormalToast("分享成功", getActivity());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                T.showNormalToast("分享失败", getActivity());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                T.showNormalToast("取消分享", getActivity());
            }
        });
        weixin.share(sp);

    }

    public RelativeLayout mRlWechat;

    public RelativeLayout mRlWeixinCircle;


    /**
     * A callback type that receives an int position; the class only stores an instance of it.
     */
    public interface OnFirstPosition {
        void OnListenerPosData(int FirstPos);
    }
}
