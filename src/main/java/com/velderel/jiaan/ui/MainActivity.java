/*
 * Runs the app's main map screen: it tracks the device location, shows rental stations as
 * clustered map markers, plans walking routes to them, shows a car pager in a sliding bottom
 * panel, and runs a side drawer menu. Each network call goes through presenterI.setData with an
 * integer tag, and getData answers it by switching on that same tag. A typical booking runs in
 * this order: the first location fix requests stations (10006), and addMarkers draws them. A
 * station tap plans a route and requests its cars (10007), which fill the pager. The use-car
 * button passes the getUserState check and then creates an order (10020), which in turn requests
 * the return-station change (10053). Several fields carry state across these steps: orderState,
 * NETCHANGE, liteUser and the coordinates kept in MyApplication.lat and lon.
 */
package com.velderel.jiaan.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_LeftMenu;
import com.velderel.jiaan.adapter.MapCarVPAdp;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.interfaces.MyInterfaces;
import com.velderel.jiaan.interfaces.MyOrientationListener;
import com.velderel.jiaan.listenter.MyLocationListenner;
import com.velderel.jiaan.model.AdPhotoBean;
import com.velderel.jiaan.model.AddOrderId;
import com.velderel.jiaan.model.ApplyCashBySesameCreditBen;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.CarListPinnedSectionBen;
import com.velderel.jiaan.model.CarSbyids;
import com.velderel.jiaan.model.LiteDictionary;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.MyItem;
import com.velderel.jiaan.model.OrderList;
import com.velderel.jiaan.model.RenteRstate;
import com.velderel.jiaan.model.StationCarListNew;
import com.velderel.jiaan.model.UpdateApp;
import com.velderel.jiaan.model.UserModel;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.MessageReceiver;
import com.velderel.jiaan.service.SDKReceiver;
import com.velderel.jiaan.utils.BaiduMapUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.UpdateAppHttpUtil;
import com.velderel.jiaan.view.ViewI;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.squareup.picasso.Picasso;
import com.tencent.android.tpush.XGPushManager;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.RotateDownPageTransformer;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.utils.AppUpdateUtils;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import zaltero.dialog.ServerSelectDialog;

import zxing.activity.CaptureActivity;

import static com.velderel.jiaan.application.MyApplication.ERRORNET;
import static com.velderel.jiaan.constans.YYUrl.ADDCARREMIND;
import static com.velderel.jiaan.constans.YYUrl.CHANGEBACKSTATION;
import static com.velderel.jiaan.constans.YYUrl.GETADDORDER;
import static com.velderel.jiaan.constans.YYUrl.GETADPHOTOS;
import static com.velderel.jiaan.constans.YYUrl.GETCARSBYIDS;
import static com.velderel.jiaan.constans.YYUrl.GETCARSBYIDSONE;
import static com.velderel.jiaan.constans.YYUrl.GETDOCUMENT;
import static com.velderel.jiaan.constans.YYUrl.GETORDEDETAIL;
import static com.velderel.jiaan.constans.YYUrl.GETORDERLIST;
import static com.velderel.jiaan.constans.YYUrl.GETRENTERSTATE;
import static com.velderel.jiaan.constans.YYUrl.GETSTATIONCARLIST;
import static com.velderel.jiaan.constans.YYUrl.GETUSERINFO;
import static com.velderel.jiaan.constans.YYUrl.rootUrl;

/*
 *描述：侧滑菜单
 */
public class MainActivity extends BaseActivity implements ViewI, MyInterfaces, SensorEventListener, BaiduMap.OnMapClickListener,
        BaiduMap.OnMapLoadedCallback, ClusterManager.OnClusterClickListener<MyItem>,
        ClusterManager.OnClusterItemClickListener<MyItem>, OnGetRoutePlanResultListener, MyLocationListenner.OnLocation, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, ShSwitchView.OnSwitchStateChangeListener {

    /**
     * ButterKnife fills these annotated fields during ButterKnife.bind in onCreate, which runs
     * after setContentView. Any use of them before that bind sees null.
     */
    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.img_charging)
    ImageView imgCharging;
    @BindView(R.id.img_propose)
    ImageView imgPropose;
    @BindView(R.id.img_refurbish)
    ImageView imgRefurbish;
    @BindView(R.id.drawer_indicator)
    ImageView drawerIndicator;
    @BindView(R.id.txt_main_address)
    TextView txtMainAddress;
    @BindView(R.id.pub_btn)
    Button pubBtn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.bmapView)
    MapView baiduView;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.txt_userName)
    TextView txtUserName;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.layout_public_text)
    RelativeLayout layoutPublicText;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.linear_onTel)
    LinearLayout linearOntel;
    @BindView(R.id.txt_main_juli)
    TextView txtMainJuli;
    @BindView(R.id.btn_yc)
    RelativeLayout btnYc;
    @BindView(R.id.iv_fastrentcar)
    ImageView ivFastrentcar;
    @BindView(R.id.rl_fastrentcar)
    RelativeLayout rlFastrentcar;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.layout_public_img)
    RelativeLayout layoutPublicImg;
    @BindView(R.id.relative_location)
    RelativeLayout relativeLocation;
    @BindView(R.id.rl_top_location)
    RelativeLayout rlTopLocation;
    /*车辆ViewPager的父布局*/
    private RelativeLayout rl_pager_parent;
    /**
     * Created in initBaiduListener with this activity as its OnLocation target, then registered on
     * mLocationClient. Each location fix therefore reaches onReceiveLocation.
     */
    public MyLocationListenner myLocationListenner;
    /*车辆锁*/
    private ImageView iv_fastrentcar;
    private RelativeLayout rl_fastrentcar;
    /*侧边栏动画*/
    private DrawerArrowDrawable drawerArrowDrawable;
    /**
     * Holds the latest drawer slide fraction, from 0 to 1, which is passed to drawerArrowDrawable
     * on every slide event.
     */
    private float offset;
    /**
     * Keeps the current arrow orientation. It changes only near the ends of the slide range, so
     * mid-slide offsets keep the last value.
     */
    private boolean flipped;
    private LayoutInflater inflater;
    public Activity mContext;
    private PresenterI presenterI;
    MessageReceiver messageReceiver;
    /**
     * The custom location icon. initBaiduView builds it once from the inflated location view, the
     * orientation callback reuses it, and onDestroy recycles it.
     */
    private BitmapDescriptor starBitmapDescriptor = null;
    private Adapter_LeftMenu adapter_leftMenu;
    private BaiduMap baiduMap;
    private View mLoctionView;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mCurrentMarker;

    private SensorManager mSensorManager;
    /**
     * The previous compass heading. onSensorChanged compares each new reading with it, so small
     * jitters do not redraw the location marker.
     */
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * Both stay 0.0 until the first fix arrives. onResume and onRestart recenter on them, so a
     * resume before any fix animates toward coordinates 0,0.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private MyLocationData locData;
    /**
     * Cleared after the first fix, so only that fix zooms the map to level 16. Later fixes move
     * the marker without touching the camera.
     */
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * Replaced with a fresh manager on every addMarkers call, because baiduMap.clear() wipes the
     * markers that the old manager drew.
     */
    private ClusterManager<MyItem> mClusterManager;
    private InfoWindow mInfoWindow;

    //聚合Marker对象集合
    private List<MyItem> mClusterBaiduItems = new ArrayList<MyItem>();
    /**
     * The station or car whose details are currently open. It is set on a marker tap and rebuilt
     * from the car-list activity result in onActivityResult.
     */
    private MyItem carItem;
    // 定位相关
    private LocationClient mLocationClient;
    private MyOrientationListener orientationListener;
    //导航关键字
    RoutePlanSearch mSearch = null;
    RouteLine route = null;
    OverlayManager routeOverlay = null;
    /**
     * Read by MyWalkingRouteOverlay. While it is false, both start and end marker getters return
     * null.
     */
    boolean useDefaultIcon = false;


    private SDKReceiver mReceiver;
    /**
     * Parallel arrays: str[i] and icon[i] make menu row i, and the position cases in
     * onItemChildClick, 0 to 8, follow this exact order. Reordering one array without the other
     * and the switch breaks the menu.
     */
    String[] str = {"我的钱包", "我的行程", "活动中心", "长租预定", "成为VIP", "帮助中心", "设置", "吐槽", "网约车司机招募"};
    int icon[] = {R.drawable.qianbao, R.drawable.xingcheng, R.drawable.huodong, R.drawable.changzu, R.drawable.vip, R.drawable.wenti, R.drawable.shezhi, R.drawable.tc, R.drawable.wycsj};
    /**
     * Each entry holds the row label under "str" and the drawable id as a decimal string under
     * "icon". onCreate fills it.
     */
    List<Map<String, String>> list = new ArrayList<>();
    //登录用户信息
    private LiteUser liteUser;
    //用车状态
    private int orderState = -1;
    //网络状态
    public int NETCHANGE = 0;


    /**
     * Only 1, 0 and -1 are handled, and any other value leaves NETCHANGE unchanged. On a reconnect
     * with a stored user, the user row is reloaded and the order list is requested again.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        //网络连接状态
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
            ALog.i("网络连接======" + netMobile);
            //判断是否有用户登陆
            if (LitePal.findFirst(LiteUser.class) != null) {
                liteUser = LitePal.findFirst(LiteUser.class);
                requestData();
            }

        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            ALog.i("请检查网络连接======" + netMobile);
            T.showToast("请检查网络连接", this);
        }
    }

    /**
     * Call order matters here. Binding must come before any view use, presenterI before getAdPhoto
     * and updateApp, locate() before initBaiduListener (which registers on mLocationClient), and
     * initBaiduView before initBaiduListener (which needs baiduMap).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slidemenu_main);
        ButterKnife.bind(this);
        requestPhotoPermiss();
        mContext = this;
        presenterI = new PresenterImpl(this);
        inflater = LayoutInflater.from(mContext);
        messageReceiver = new MessageReceiver();
        // Passes this activity to MessageReceiver through a static setter, so the receiver can
        // call the MyInterfaces methods on it.
        MessageReceiver.setMyInterfaces(this);
        initView();
        initAnimView();
        initBottomView();
        getAdPhoto();
        updateApp();


        // With a stored user the header click is removed, otherwise it opens login. onResume sets
        // the listener back to this unconditionally, and onClick checks the login state itself.
        if (LitePal.findAll(LiteUser.class).size() > 0) {
            layoutLogin.setOnClickListener(null);
        } else {
            layoutLogin.setOnClickListener(this);
        }
        //电话客服
        linearOntel.setOnClickListener(this);
        // Builds one map per menu row from str and icon. Both arrays have 9 entries, so the loop
        // bound also fits icon.
        for (int i = 0; i < str.length; i++) {
            Map<String, String> map = new ArrayMap<>();
            map.put("str", str[i]);
            map.put("icon", icon[i] + "");
            list.add(map);
        }
        //定位与侧滑菜单
        locate();
        initSmenu();
        //百度地图广播
        initSDKReceiver();
        //百度地图初始化
        initBaiduView();
        //百度地图监听器
        initBaiduListener();
        //传感器监听器
        initOritationListener();
        // The startup path for a signed-in user. requestData loads the order list, which decides
        // orderState, and getRenteRstate loads the renter state that getUserState needs later.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            requestData();
            getRenteRstate();
        }
        ALog.i("FPF=====" + MyUtils.getPrefString(this, "boxId", ""));


    }


    /**
     * 功能描述：插入坐标
     */
    private void testLite() {
        // Saves one fixed coordinate pair as a LiteDictionary row and reports whether LitePal's
        // save returned true. Each call adds another row.
        LiteDictionary liteDictionary = new LiteDictionary();
        liteDictionary.setLat(39.033515);
        liteDictionary.setLon(115.650518);
        if (liteDictionary.save()) {
            T.showToast("经纬度储存成功", this);
            ALog.i("liteDictionary====" + LitePal.findAll(LiteDictionary.class));
        } else {
            T.showToast("经纬度储存失败", this);
        }
    }

    /**
     * 功能描述：初始化view
     */
    private void initView() {
        //UI 处理
        MyUtils.end(imgBack);
        MyUtils.start(drawerIndicator);
        MyUtils.end(txtPublic);
        MyUtils.start(txtHome);
        MyUtils.start(imgXiaoxi);
        imgXiaoxi.setBackgroundResource(R.drawable.sm);
        MyUtils.end(txtSeve);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter_leftMenu = new Adapter_LeftMenu(R.layout.item_leftmenu);
        adapter_leftMenu.setNotDoAnimationCount(1);
        adapter_leftMenu.openLoadAnimation(4);
        adapter_leftMenu.setNewData(list);
        adapter_leftMenu.setOnItemChildClickListener(this);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(adapter_leftMenu);

    }

    /**
     * 功能描述：车辆列表动画，锁定按钮
     * 参数以及返回值说明：
     */
    private void startAnim() {
        //底部车辆列表动画
        startBottomDownUpAnim(0, 200);
    }

    /**
     * Slides the bottom panel down by ll_bottomlayHight and returns the location button to offset
     * 0, both over 200 ms. clearText calls this, so every reset also hides the panel.
     */
    private void endAnim() {
        startBottomDownAnim(200, ll_bottomlayHight, 0);
    }

    /**
     * 功能描述：将所有拿到的View放进ll_bottomlay里
     * 参数以及返回值说明：
     *
     * @param view
     */
    private void addBottomView(View view) {
        // Keeps exactly one child in the bottom container. Showing the car view again replaces the
        // previous copy instead of stacking it.
        ll_bottom_lay.removeAllViews();
        ll_bottom_lay.addView(view);
    }

    /**
     * 功能描述：加载动画，锁定按钮
     * 参数以及返回值说明：
     */
    private void initAnimView() {
        //车辆锁定动画
        iv_fastrentcar = (ImageView) findViewById(R.id.iv_fastrentcar);
        //加载动画
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.fastrentcar_rotate);
        //使用ImageView显示动画
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        iv_fastrentcar.startAnimation(operatingAnim);

    }

    // 底部ll_bottom_lay
    private View view_havecar;
    //分页指示，存放红点和白点的容器
    private LinearLayout ll_pointgroup, ll_bottom_lay;
    //分页指示，存放红点和白点的Image数组
    private ImageView[] pointArry;
    //定位按钮动画的位移距离
    private int v_locationHight;
    //图标间距
    private int padding;
    //布局参数
    private LinearLayout.LayoutParams params;
    //车辆ViewPager适配器
    private MapCarVPAdp mapCarVPAdp;
    //车辆ViewPager
    private MapcarViewpager vp_cardetail;
    private ShSwitchView switchView;
    private Button btn_Ljyc;
    private int ll_bottomlayHight;

    /**
     * 功能描述：底部车辆初始化
     * 参数以及返回值说明：
     */
    private void initBottomView() {
        //获取内容页面view
        //图标的间距3.5dp
        padding = MyUtils.dip2px(mContext, 3.5f);
        rl_fastrentcar = (RelativeLayout) findViewById(R.id.rl_fastrentcar);
        iv_fastrentcar = (ImageView) findViewById(R.id.iv_fastrentcar);
        rl_fastrentcar.setOnClickListener(this);
        // 底部ll_bottom_lay
        ll_bottom_lay = (LinearLayout) findViewById(R.id.ll_bottom_lay);
        view_havecar = inflater.inflate(R.layout.mapcarfrg_bottom_havecar, null);
        //分页指示，存放红点和白点的容器
        ll_pointgroup = (LinearLayout) view_havecar.findViewById(R.id.ll_pointgroup);
        rl_pager_parent = (RelativeLayout) view_havecar.findViewById(R.id.rl_pager_parent);
        txt = (TextView) view_havecar.findViewById(R.id.txt_havecar_deductibles);
        //不计免赔开关
        switchView = (ShSwitchView) view_havecar.findViewById(R.id.switch_view);
        //立即用车
        btn_Ljyc = (Button) view_havecar.findViewById(R.id.btn_ljyc);
        // The cast assumes rl_pager_parent sits inside a LinearLayout. The pager area is then
        // fixed at 264 dp whatever the layout file says.
        params = (LinearLayout.LayoutParams) rl_pager_parent.getLayoutParams();
        params.height = MyUtils.dip2px(mContext, 264);
        rl_pager_parent.setLayoutParams(params);
        //车辆ViewPager
        vp_cardetail = (MapcarViewpager) view_havecar.findViewById(R.id.cvp_cardetail);
        // The switch listener is attached before setOn(true). Whether setOn notifies listeners
        // decides whether sdewPrice starts at 5 or stays at 0.
        switchView.setOnSwitchStateChangeListener(this);
        btn_Ljyc.setOnClickListener(this);
        //默认开启不计免赔服务
        switchView.setOn(true);
        // Panel height is 385 dp, and the location button travels -(385 - 110) = -275 dp, so it
        // rests just above the raised panel. At 3 px per dp that is 1155 px and -825 px.
        ll_bottomlayHight = MyUtils.dip2px(mContext, 385);
        v_locationHight = -(ll_bottomlayHight - MyUtils.dip2px(mContext, 110));
    }

    //不计免赔服务价格
    int sdewPrice = 0;

    /**
     * 功能描述：开启/关闭不计免赔服务
     * 参数以及返回值说明：
     *
     * @param isOn
     */
    @Override
    public void onSwitchStateChange(boolean isOn) {
        if (isOn) {
            sdewPrice = 5;
        } else {
            initNormalDialog(null, "如未购买不计免赔服务，用车期间若不幸发生500元以内的事故，您需要承担车辆损失及因维修造成的车辆停运损失，200元/天。", "残忍拒绝", "继续使用", 0);
            sdewPrice = 0;
        }
    }

    /**
     * While it is 1, the next location fix requests the station list and then moves it to 2.
     * onResume and onBackMessReceiver reset it to 1 to force a station reload on the next fix.
     */
    int locationNum = 1;

    /**
     * 功能描述：百度地图定位，每1000毫秒定位一次
     * 参数以及返回值说明：
     */
    public void locate() {
        // 初始化定位
        mLocationClient = new LocationClient(this);
        // 定位参数
        LocationClientOption option = new LocationClientOption();
        // 高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        // 定位间隔1000毫秒
        option.setScanSpan(1000);
        // 包含当前定位信息
        option.setIsNeedAddress(true);
        // 打开GPS
        option.setOpenGps(true);
        //定位结果变化时通知
        option.setLocationNotify(true);
        //返回位置语义化信息
        option.setIsNeedLocationDescribe(true);
        //返回周边poi信息
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        //不使用模拟定位
        option.setEnableSimulateGps(false);
        // 设置定位参数
        mLocationClient.setLocOption(option);
        // 启动定位
        mLocationClient.start();
    }

    /**
     * 功能描述：视图转成Bitmap
     * 参数以及返回值说明：
     *
     * @param view
     * @param @return
     */
    private Bitmap ViewToBitMapOritation(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // 利用bitmap生成缓存图片
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Shared static double-back-to-exit flag. exit() sets it and posts a message, and the handler
     * clears it 2000 ms later, so only a second back press inside that window ends the process.
     */
    private static boolean isExit = false;
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * 功能描述：侧滑菜单动画
     * 参数以及返回值说明：
     */
    private void initSmenu() {
        Resources resources = getResources();
        drawerArrowDrawable = new DrawerArrowDrawable(resources);
        drawerArrowDrawable.setStrokeColor(resources.getColor(R.color.light_gray));
        drawerIndicator.setImageDrawable(drawerArrowDrawable);

        drawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            /*
             * 当抽屉被滑动的时候调用此方法
             * slideOffset 表示 滑动的幅度（0-1）
             */
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

                //设置 icon 的 滑动偏移量
                offset = slideOffset;

                if (slideOffset >= .995) {
                    flipped = true;
                    drawerArrowDrawable.setFlip(flipped);
                } else if (slideOffset <= .005) {
                    flipped = false;
                    drawerArrowDrawable.setFlip(flipped);
                }
                drawerArrowDrawable.setParameter(offset);
            }
        });


        // Toggles the left drawer. isDrawerVisible is also true while the drawer is partly open,
        // so a tap mid-slide closes it.
        drawerIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当抽屉是打开的时候，就关闭抽屉，如果是关闭的，就打开抽屉
                if (drawerLayout.isDrawerVisible(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
    }

    /**
     * 功能描述：百度地图初始化
     * 参数以及返回值说明：
     */
    private void initBaiduView() {
        //获取地图控制器
        baiduMap = baiduView.getMap();
        //百度地图logo处理
        BaiduMapUtils.endBaiduLog(baiduView);
        //设置地图模式
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //关闭交通图
        baiduMap.setTrafficEnabled(false);
        //设置允许定位图层
        baiduMap.setMyLocationEnabled(true);
        // 地图状态设置相关接口
        UiSettings mUiSettings = baiduMap.getUiSettings();
        //设置指南针是否显示
        mUiSettings.setCompassEnabled(false);
        //设置是否允许俯视手势
        mUiSettings.setOverlookingGesturesEnabled(false);
        // 设置定位模式
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(11.0f));
        //定位图标转成bitmap
        starBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewToBitMapOritation(getLocationView(null, 0)));
        //获取系统服务（SENSOR_SERVICE）返回一个SensorManager 管理器对象
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mClusterManager = new ClusterManager<MyItem>(this, baiduMap);

    }

    /**
     * 功能描述：百度地图监听器
     * 参数以及返回值说明：
     */
    private void initBaiduListener() {
        myLocationListenner = new MyLocationListenner(this);
        //地图初始化监听
        baiduMap.setOnMapClickListener(this);
        //地图加载监听
        baiduMap.setOnMapLoadedCallback(this);

        //定位初始化监听
        mLocationClient.registerLocationListener(myLocationListenner);

        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * Request code for the car-list screen started from rl_top_location. onActivityResult handles
     * the returned car in its case 1001.
     */
    private int requestCode = 1001;
    private String orderId;
    /**
     * The station chosen by addMarkers for the quick-rent button. It is null when no station
     * qualifies, and the button then shows a no-car message.
     */
    private StationCarListNew.ReturnContentBean.CurrentStationsBean numCar;

    /**
     * 功能描述：根据站点列表添加聚合标记
     * 参数以及返回值说明：
     *
     * @param cityBeanList 站点列表
     */
    private void addMarkers(List<StationCarListNew.ReturnContentBean.CurrentStationsBean> cityBeanList) {
        mClusterManager.clearItems();
        mClusterBaiduItems.clear();
        baiduMap.clear();
        mClusterManager = new ClusterManager<>(this, baiduMap);
        baiduMap.setOnMapStatusChangeListener(mClusterManager);
        baiduMap.setOnMarkerClickListener(mClusterManager);
        //注册监听
        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        int num = 0;
        numCar = null;
        for (int i = 0; i < cityBeanList.size(); i++) {
            LatLng llA = new LatLng(cityBeanList.get(i).latitude, cityBeanList.get(i).longitude);
            MyItem myItem = new MyItem(llA, cityBeanList.get(i).stationId,
                    cityBeanList.get(i).address, cityBeanList.get(i).carCount,
                    cityBeanList.get(i).carIds, cityBeanList.get(i).stationId,
                    inflater, cityBeanList.get(i).freedomMultiple, cityBeanList.get(i).location);
            mClusterBaiduItems.add(myItem);
            StationCarListNew.ReturnContentBean.CurrentStationsBean currentCityBean = cityBeanList.get(i);
            num++;
            // Picks the quick-rent station from the first two entries only. If entry 0 is not an
            // empty station with freedomMultiple 5, it is chosen. If entry 0 is such a station,
            // entry 1 is chosen only when it is another such station; otherwise numCar stays null.
            // An empty list also leaves null.
            if (currentCityBean.carIds.size() == 0 && currentCityBean.freedomMultiple == 5) {
                if (num == 2) {
                    numCar = cityBeanList.get(1);
                }

            } else {
                if (num == 1) {
                    numCar = cityBeanList.get(0);
                }

            }

        }
        //将所有站点添加到聚合管理器
        mClusterManager.addItems(mClusterBaiduItems);
        //设置电子围栏
        addCustomElementsDemo();
        //地图移动动画
        initCreateStatu();
    }

    /**
     * Draws a closed outline from twelve fixed points, and pt12 repeats pt1 to close the ring.
     * Colors are ARGB: the stroke has alpha 0xAA in green at width 3, and the fill alpha is 00, so
     * only the outline shows.
     */
    public void addCustomElementsDemo() {
        // 添加多边形
        LatLng pt1 = new LatLng(39.054381, 115.664208);
        LatLng pt2 = new LatLng(39.041951, 115.688759);
        LatLng pt3 = new LatLng(39.021190, 115.685323);
        LatLng pt4 = new LatLng(39.013537, 115.682628);
        LatLng pt5 = new LatLng(39.000773, 115.647145);
        LatLng pt6 = new LatLng(39.007124, 115.647612);
        LatLng pt7 = new LatLng(39.007292, 115.626987);
        LatLng pt8 = new LatLng(39.011385, 115.629628);
        LatLng pt9 = new LatLng(39.022886, 115.640363);
        LatLng pt10 = new LatLng(39.024876, 115.627616);
        LatLng pt11 = new LatLng(39.058552, 115.643857);
        LatLng pt12 = new LatLng(39.054381, 115.664208);
        List<LatLng> pts = new ArrayList<LatLng>();
        pts.add(pt1);
        pts.add(pt2);
        pts.add(pt3);
        pts.add(pt4);
        pts.add(pt5);
        pts.add(pt6);
        pts.add(pt7);
        pts.add(pt8);
        pts.add(pt9);
        pts.add(pt10);
        pts.add(pt11);
        pts.add(pt12);
        OverlayOptions ooPolygon = new PolygonOptions().points(pts)
                .stroke(new Stroke(3, 0xAA00FF00)).fillColor(0x000000FF);
        baiduMap.addOverlay(ooPolygon);
    }

    /**
     * 功能描述：站点getView
     * 参数以及返回值说明：
     *
     * @param number           车辆数量
     * @param isSelected
     * @param freedomMultipleb 自由还车
     */
    private View getStationView(int number, boolean isSelected, double freedomMultipleb) {
        // 使用LayoutInflater为这个View膨胀一个布局文件
        View view = inflater.inflate(R.layout.mapcarfrg_carlocation_icon_n, null);
        // 找到自定义View里面的每个组成部分
        TextView tv_car_number = (TextView) view.findViewById(R.id.tv_car_number);
        //背景转化图片
        ImageView iv_station_bg = (ImageView) view.findViewById(R.id.iv_station_bg);
        if (freedomMultipleb == 5) {
            iv_station_bg.setImageResource(R.drawable.icon_gcoding);
        } else {
            //显示车辆数量
            tv_car_number.setText(number + "");
            if (number == 0) {
                tv_car_number.setTextColor(Color.parseColor("#cccccc"));
                iv_station_bg.setImageResource(R.drawable.youche_no);
            } else if (number > 0) {
                tv_car_number.setTextColor(Color.parseColor("#000000"));
                iv_station_bg.setImageResource(R.drawable.youche_check);
            }

        }
        return view;
    }


    /**
     * 功能描述：系统定位移向中心点
     * 参数以及返回值说明：
     */
    public void initCreateStatu() {
        moveToMiddle(MyApplication.lat, MyApplication.lon);
    }

    /**
     * newLatLng moves only the map center. Zoom, rotation and overlook stay as they are.
     */
    private void moveToMiddle(double latitude, double longitude) {
        LatLng ll = new LatLng(latitude, longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        baiduView.getMap().animateMapStatus(u);
    }

    /**
     * 功能描述：清除上次点击覆盖物的路线规划
     * 参数以及返回值说明：
     */
    private void clearLastMarkStatu() {
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
            routeOverlay = null;
        }
        baiduMap.hideInfoWindow();

    }

    /**
     * 功能描述：注册 SDK 广播接收器
     * 参数以及返回值说明：
     */
    private void initSDKReceiver() {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check ok");
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        mReceiver = new SDKReceiver();
        registerReceiver(mReceiver, iFilter);
    }


    //------------百度地图监听器--------------

    @Override
    public void onMapClick(LatLng latLng) {
        //清空上次点击规划路径
        clearText();
        //地图移向中心点
        moveToMiddle(MyApplication.lat, MyApplication.lon);
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }


    /**
     * Zooms to the members of the tapped cluster. Returning false leaves the event open to the
     * cluster manager's own handling.
     */
    @Override
    public boolean onClusterClick(Cluster<MyItem> cluster) {
        //点击聚合点，将地图移动到聚合点的中心，显示以内的站点
        ClusterOnClick(cluster);
        return false;
    }

    /**
     * Returns early without a map or without items. Otherwise it builds bounds that contain every
     * member position; for two stations these are the smallest box around both, and the camera
     * animates to fit it.
     */
    private void ClusterOnClick(Cluster<MyItem> clusterBaiduItems) {
        ALog.i("ClusterOnClick=====" + clusterBaiduItems.getItems().toString() + "====baiduMap====" + baiduMap);
        if (baiduMap == null || clusterBaiduItems.getItems().size() <= 0) return;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MyItem clusterBaiduItem : clusterBaiduItems.getItems()) {
            builder.include(clusterBaiduItem.getPosition());
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));

    }


    /**
     * Returning true consumes the marker tap. clearText runs first so that the old route and panel
     * are gone before a new route is planned for this station.
     */
    @Override
    public boolean onClusterItemClick(MyItem item) {
        ALog.i("item====" + item.toString());
        //清空上次点击规划路径
        clearText();
        //当前打开的车辆信息
        carItem = null;
        //更新车辆信息
        carItem = item;
        //显示取车地址
        txtMainAddress.setText(item.getQucheAddress());
        initCreateStatu();
        if (LitePal.findFirst(LiteUser.class) != null) {
            // Only -1, meaning no active order, starts booking. States 1 and 2 relabel the order
            // button, 4 reports an error, and 0 or 3 do nothing.
            switch (orderState) {
                case -1:
                    //显示加载框
                    showProgress();
                    //覆盖物规划路线
                    planningRoute(item.getPosition().latitude, item.getPosition().longitude);
                    // A station with 0 cars offers a car-arrival reminder through dialog status 1.
                    // Otherwise the car ids are sent as a list string, for example "[12, 15]",
                    // which requestCarlistData trims to "12, 15".
                    if (item.getCarCount() == 0) {
                        initNormalDialog(null, "当前站点无车辆，是否开启有车提醒。", "取消", "是", 1);
                        T.showToast("当前站点无车辆，请选择其他站点", this);
                    } else {
                        requestCarlistData(item.getCarIds().toString());
                    }
                    break;
                case 1:
                    T.showToast("存在未完成订单", this);
                    pubBtn.setText("等待取车");
                    break;
                case 2:
                    T.showToast("存在未完成订单", this);
                    pubBtn.setText("用车中");
                    break;
                case 4:
                    T.showToast("数据返回错误，订单状态" + orderId, this);
                    break;
                default:
                    break;
            }
        } else {
            MyUtils.startActivity(Activity_Login.class, mContext);
            overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
        }


        return true;
    }

    /**
     * 功能描述：点击覆盖物时底部按钮处理
     * 参数以及返回值说明：
     */
    private void bottomBtnStart() {
        MyUtils.start(pubBtn);
    }

    private void bottomBtnEnd() {
        MyUtils.end(pubBtn);
    }

    /**
     * 功能描述：景区点击事件
     * 参数以及返回值说明：
     *
     * @param item
     */
    private void setOnClickQuanJing(MyItem item) {
        Button button = new Button(this);
        button.setBackgroundResource(R.drawable.popup);
        button.setText("查看全景");
        button.setTextColor(Color.BLACK);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                MyUtils.startActivity(Activity_GoogleVR.class, mContext);
            }
        });
        //构造InfoWindow
        //point 描述的位置点
        LatLng ll = item.getPosition();
        //InfoWindow 展示的 view
        //需要一个 listener 监听点击事件，否则点击无反应
        mInfoWindow = new InfoWindow(button, ll, -97);
        //显示 InfoWindow
        baiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * 功能描述：地图上有站点就进行真人规划路径
     * 参数以及返回值说明：
     *
     * @param latitude
     * @param longitude
     */
    private void planningRoute(double latitude, double longitude) {
        ALog.i("Latitude=====" + latitude + "======Longitude===" + longitude);
        //发起步行路线规划搜索请求(起点：用户当前位置，终点：点击图标位置
        mSearch.walkingSearch((new WalkingRoutePlanOption()).from(PlanNode.withLocation(new LatLng(MyApplication.lat, MyApplication.lon))).to(PlanNode.withLocation(new LatLng(latitude, longitude))));

    }

    /**
     * 功能描述：地图加载完成之后的回调，设置地图位置
     * 参数以及返回值说明：
     */
    @Override
    public void onMapLoaded() {
        ALog.i("onMapLoaded");
        //定义地图状态
        MapStatus ms = new MapStatus.Builder().zoom(13).build();
        //改变地图状态
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));

    }

    /**
     * 功能描述：实现步行线路规划回调
     * 参数以及返回值说明：
     *
     * @param result 规划返回的结果
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        //隐藏进度条
        showhideProgress();
        //获取步行线路规划结果
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(MainActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        if (result == null) {
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            initNormalDialog("提示", "检索地址有歧义，请重新设置。\\n可通过getSuggestAddrInfo()接口获得建议查询信息", "确认", "取消", 0);
            return;
        }
        // Draws only when exactly one route comes back; with two or more lines nothing is drawn,
        // and zero lines are only logged. Times use integer minutes: 850 m in 659 s shows as 10
        // minutes and 850 m.
        if (result.error == SearchResult.ERRORNO.NO_ERROR && result.getRouteLines().size() <= 1) {
            if (result.getRouteLines().size() == 1) {
                // 直接显示
                route = result.getRouteLines().get(0);
                int juli = (int) ((WalkingRouteLine) result.getRouteLines().get(0)).getDistance();
                int time = (int) ((WalkingRouteLine) result.getRouteLines().get(0)).getDuration();
                ALog.i("juli=====" + juli + "米=======time===" + time / 60 + "分钟");
                txtMainJuli.setText("步行约" + time / 60 + "分钟" + juli + "米");
                WalkingRouteOverlay overlay = new MyWalkingRouteOverlay(baiduMap);
                // While a route is shown, marker taps go to this overlay instead of the cluster
                // manager. The next addMarkers call registers the cluster manager again.
                baiduMap.setOnMarkerClickListener(overlay);
                //将覆盖物赋值给全局路线规划key
                routeOverlay = overlay;
                //设置数据
                overlay.setData(result.getRouteLines().get(0));
                //添加到地图上
                overlay.addToMap();
                //缩放以适应覆盖物
                overlay.zoomToSpan();
            } else {
                Log.d("route result", "结果数<0");
            }

        }
    }

    /**
     * The route listener interface requires these callbacks. Only walking searches are started
     * here, so they have nothing to handle.
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
    //----------定位监听-----------

    /**
     * 功能描述：定位功能
     * 参数以及返回值说明：
     *
     * @param bdLocation
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        //显示定位信息到界面上
        if (bdLocation == null || baiduView == null) {
            ALog.i("定位失败");
            showError("定位失败");
            return;
        }
        mCurrentLat = bdLocation.getLatitude();
        mCurrentLon = bdLocation.getLongitude();
        mCurrentAccracy = bdLocation.getRadius();
        txtHome.setText(bdLocation.getCity());
        MyApplication.lat = mCurrentLat;
        MyApplication.lon = mCurrentLon;
        //首次定位后加载首页站点
        if (locationNum == 1) {
            requestStationData();
            locationNum++;
        }

        // Sent with accuracy 0 and direction 0. The orientation callbacks then push their own
        // location data with a heading, so the most recent caller decides what the marker shows.
        MyLocationData locData = new MyLocationData.Builder().accuracy(0)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(0).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        baiduMap.setMyLocationData(locData);
        //第一次定位时，将地图位置移动到当前位置
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(16.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory
                    .newMapStatus(builder.build()));
        }


    }


    //调用方向传感器
    private void initOritationListener() {
        if (orientationListener == null) {
            orientationListener = new MyOrientationListener(mContext);
        }
        orientationListener.start();

        orientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                baiduMap.setMyLocationEnabled(true);
                MyLocationData myLocationData = new MyLocationData.Builder().direction(x).latitude(MyApplication.lat).longitude(MyApplication.lon).build();

                baiduMap.setMyLocationData(myLocationData);

                // 设置自定义图标
                MyLocationConfiguration configeration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, starBitmapDescriptor);
                baiduMap.setMyLocationConfigeration(configeration);
            }
        });
    }

    /**
     * 功能描述：自定义覆盖物
     * 参数以及返回值说明：
     *
     * @param bitmap
     * @param @return
     */
    @TargetApi(11)
    private View getLocationView(Bitmap bitmap, float x) {
        mLoctionView = inflater.inflate(R.layout.item_mlocation, null);
        if (bitmap == null) {
            ((ImageView) mLoctionView.findViewById(R.id.mlocation_user)).setImageResource(R.drawable.qiu);

        } else {
            ((ImageView) mLoctionView.findViewById(R.id.mlocation_user)).setImageBitmap(bitmap);
        }
        return mLoctionView;
    }


    /**
     * 功能描述：接收车辆列表选择结果和二维码扫描结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ALog.i("requestCode======" + requestCode + "====resultCode====" + resultCode);
        if (data == null || resultCode == 0) return;
        switch (requestCode) {
            // 扫描二维码
            case 11002:
                // The scanned text must parse as an integer. Text such as "A12" throws
                // NumberFormatException, and the catch shows the invalid-code message. A valid
                // "123" becomes the list string "[123]" for the car request.
                try {
                    Bundle bundle = data.getExtras();
                    List<Integer> carIds = new ArrayList<>();
                    carIds.add(Integer.valueOf(bundle.getString("qr_scan_result")));
                    ALog.i("carIds======" + bundle.getString("qr_scan_result") + "=====carIds====" + carIds.size());
                    //立即用车
                    //清除上次选中标记
                    clearText();
                    //根据ID获取站点中所有车，将取车与还车的站点设置为同一个
                    requestCarlistData(carIds.toString());

                } catch (Exception e) {
                    T.showToast("二维码无效", this);
                }
                break;
            // Builds carItem from the returned station. The loop overwrites it on each pass, so
            // the last car entry decides its station id, and every pass shares the one id read
            // from the "carIds" extra, which defaults to 0.
            case 1001:
                CarListPinnedSectionBen.ReturnContentBean.StationCarListBean stationCarListBean = (CarListPinnedSectionBen.ReturnContentBean.StationCarListBean) data.getSerializableExtra("carInfo");

                //清除上次选中标记
                clearText();
                carItem = null;
                ALog.i("orderId======" + stationCarListBean.toString());
                LatLng llA = new LatLng(stationCarListBean.latitude, stationCarListBean.longitude);
                List<Integer> carIds = new ArrayList<>();
                carIds.add(data.getIntExtra("carIds", 0));
                ALog.i("carIds=====" + carIds.toString());
                for (int i = 0; i < stationCarListBean.carList.size(); i++) {
                    //更新车辆信息
                    MyItem myItem = new MyItem(llA, stationCarListBean.carList.get(i).stationId, stationCarListBean.address, stationCarListBean.carCount, carIds, stationCarListBean.carList.get(i).stationId, inflater, stationCarListBean.freedomMultiple, "");
                    carItem = myItem;
                }
                //根据车辆ID获取车辆所有信息
                requestCarlistDataOne(carItem.getCarIds().toString());


                break;

        }

    }

    /**
     * Request code 11003 comes from startQrCode. On grant, startQrCode runs again, passes the
     * permission check this time and opens the scanner.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11003:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrCode();
                } else {
                    Toast.makeText(this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_LONG).show();
                }
                break;
            default:
        }
    }

    /**
     * These views react only while NETCHANGE is 0 or 1. Signed-out users are sent to login
     * wherever an action needs an account.
     */
    @OnClick({R.id.rl_top_location, R.id.pub_btn, R.id.img_charging, R.id.img_propose, R.id.img_refurbish, R.id.layout_public_img})
    public void onViewClicked(View view) {
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            switch (view.getId()) {
                case R.id.rl_top_location:

                    if (LitePal.findFirst(LiteUser.class) != null) {
                        Intent intent = new Intent(this, Activity_CarListPinned.class);
                        // orderState is passed as a string, for example "-1". The result returns
                        // through requestCode 1001.
                        intent.putExtra("orderState", orderState + "");
                        startActivityForResult(intent, requestCode);
                        overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    } else {
                        MyUtils.startActivity(Activity_Login.class, mContext);
                        overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    }
                    break;
                case R.id.img_charging:
                    T.showToast("充电桩", mContext);
                    MyUtils.startActivity(Activity_Map_Charging.class, mContext);
                    break;
                //投诉建议
                case R.id.img_propose:
                    if (LitePal.findFirst(LiteUser.class) != null) {
                        MyUtils.startActivity(Activity_Propose.class, mContext);
                    } else {
                        MyUtils.startActivity(Activity_Login.class, mContext);
                        overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    }
                    break;
                case R.id.img_refurbish:
                    moveToMiddle(MyApplication.lat, MyApplication.lon);
                    break;
                // The order button's action depends on orderState. -1 hides the panel and restores
                // the quick-rent view, 1 opens the waiting screen, 2 the charging screen and 3
                // payment, each with the orderId that fillCaringData stored.
                case R.id.pub_btn:
                    ALog.i("NETCHANGE=======" + NETCHANGE + "=====orderState======" + orderState);
                    Bundle mBundle = new Bundle();
                    if (LitePal.findFirst(LiteUser.class) != null) {
                        switch (orderState) {
                            case -1:
                                carCancel();
                                clearText();
                                break;
                            case 1:
                                mBundle.putString("orderId", orderId);
                                MyUtils.startActivityForResult(this, Activity_WaitingCar.class, mBundle);
                                break;
                            case 2:
                                T.showToast("存在未完成订单", this);
                                mBundle.putString("orderId", orderId);
                                MyUtils.startActivityForResult(this, Activity_Charging.class, mBundle);
                                break;
                            case 3:

                                mBundle.putString("orderId", orderId);
                                MyUtils.startActivityForResult(this, Activity_OredrCash.class, mBundle);
                                break;
                            case 4:
                                T.showToast("数据返回错误，订单状态" + orderId, this);
                                break;
                            default:
                                break;
                        }
                    } else {
                        MyUtils.startActivity(Activity_Login.class, mContext);
                        overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    }
                    break;
                case R.id.layout_public_img:
                    if (LitePal.findFirst(LiteUser.class) != null) {

                        startQrCode();
                    } else {
                        MyUtils.startActivity(Activity_Login.class, mContext);
                        overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    }
                    break;

            }
        } else {
            T.showToast("网络连接不可用！", this);
        }
    }

    /**
     * Without the camera permission it requests it with code 11003. With the permission it opens
     * the scanner, whose result returns under 11002.
     */
    private void startQrCode() {
        // 申请相机权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new
                    String[]{Manifest.permission.CAMERA}, 11003);
        } else {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, 11002);
        }
    }


    /**
     * 判断用户是否通过审核
     *
     * @return true表示已通过审核 false表示未通过审核
     */
    private boolean getUserState() {
        boolean canOrder = false;
        ALog.i("审核状态=====" + MyApplication.returnContentBean.renterState);
        // Each failing state opens the matching document or deposit screen, or shows a message.
        // Values without a case, such as 3, fall through and return false with no feedback.
        switch (MyApplication.returnContentBean.renterState) {

            //未审核（提交照片进行审核）
            case -3:
                MyUtils.startActivity(Activity_Authentication.class, this);
                T.showToast("请提交照片审核", this);
                break;
                //未审核
            case -1:
                MyUtils.startActivity(Activity_Authentication.class, this);
                T.showToast("请提交照片审核", this);
                break;
            //审核中
            case 0:
                T.showToast("证件正在审核", this);
                break;
            //已审核
            case 1:
                if (MyApplication.returnContentBean.cashState == 0) {
                    if (MyApplication.returnContentBean.depositState == 0) {
                        MyUtils.startActivity(Activity_UserCash.class, this);
                    } else if (MyApplication.returnContentBean.depositState == 1) {
                        canOrder = true;
                    } else if (MyApplication.returnContentBean.depositState == -1 || MyApplication.returnContentBean.withdrawFlag == 1) {
                        T.showToast("您以申请押金提现，提现正在审核中！", this);
                    }
                } else if (MyApplication.returnContentBean.cashState == 1) {
                    canOrder = true;
                }
                break;
            //车驾未审核
            case 2:
            case 7:
                MyUtils.startActivity(Activity_License.class, this);
                break;
            //身份证驾未审核
            case 4:
            case 8:
                MyUtils.startActivity(Activity_Identification.class, this);
                break;
            //车驾审核中
            case 5:
                T.showToast("驾驶证件正在审核", this);
                break;
            //身份证审核中
            case 6:
                T.showToast("身份证件正在审核", this);
                break;
            //身份证验证失败
            case 9:
                T.showToast("请重新上传身份证证件", this);
                MyUtils.startActivity(Activity_Identification.class, this);
                break;
            //驾驶证验证失败
            case 10:
                T.showToast("请重新上传驾驶证证件", this);
                MyUtils.startActivity(Activity_License.class, this);
                break;
        }
        return canOrder;
    }

    /**
     * 功能描述：创建弹窗加载布局文件
     * 参数以及返回值说明：
     *  @param title 标题
     * @param content 提示
     */
    private void initNormalDialog(String title, String content, String close, String confirm, int dialogStatus) {
        NormalAlertDialog dialog = new NormalAlertDialog.Builder(this)
                //设置显示标题（默认不显示）
                .setTitleVisible(false)
                .setTitleText(title)
                .setTitleTextColor(R.color.black_light)
                .setContentText(content)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText(close)
                .setLeftButtonTextColor(R.color.gray)
                .setRightButtonText(confirm)
                .setRightButtonTextColor(R.color.black_light)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        // On the left button, status 0 keeps the switch off with price 0. Status 1
                        // only dismisses.
                        if (dialogStatus == 0) {
                            switchView.setOn(false);
                            sdewPrice = 0;
                        } else if (dialogStatus == 1) {
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                        // On the right button, status 1 sends the reminder request when a user row
                        // exists and opens login otherwise. Status 0 restores the switch and the
                        // price of 5.
                        if (dialogStatus == 1) {
                            //判断是否有用户登陆
                            if (LitePal.findFirst(LiteUser.class) != null) {
                                ALog.i("clickRightButtonsKey=====" + liteUser.getSkey());
                                requesHomeRemind();
                            } else {
                                MyUtils.startActivity(Activity_Login.class, MainActivity.this);

                            }

                        } else if (dialogStatus == 0) {
                            sdewPrice = 5;
                            switchView.setOn(true);
                        }
                    }
                })
                .build();
        dialog.show();
    }


    /**
     * position indexes the menu in str order. Every row is blocked while NETCHANGE is -1, and rows
     * 5 and 8 open without a login check.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            switch (position) {
                //我的钱包
                case 0:
                    if (LitePal.findFirst(LiteUser.class) != null) {
                        MyUtils.startActivity(Activity_MyWallet.class, mContext);
                    } else {
                        MyUtils.startActivity(Activity_Login.class, mContext);
                        overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    }
                    break;
                //我的行程
                case 1:
                    if (LitePal.findFirst(LiteUser.class) != null) {
                        MyUtils.startActivity(Activity_MyRoute.class, mContext);
                    } else {
                        MyUtils.startActivity(Activity_Login.class, mContext);
                        overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    }
                    break;
                //活动中心
                case 2:
                    if (LitePal.findFirst(LiteUser.class) != null) {
                        MyUtils.startActivity(Activity_Campaign.class, mContext);
                    } else {
                        MyUtils.startActivity(Activity_Login.class, mContext);
                        overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    }
                    break;
                //长租预定
                case 3:
                    if (LitePal.findFirst(LiteUser.class) != null) {
                        // The web page receives the current MyApplication longitude and latitude
                        // and a flag naming the page.
                        startActivity(new Intent(this, MyWebView.class).putExtra("title", "长租预定").putExtra("url", GETDOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=longRentalCar"));
                        overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    } else {
                        MyUtils.startActivity(Activity_Login.class, mContext);
                        overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    }
                    break;
                //成为VIP
                case 4:
                    if (LitePal.findFirst(LiteUser.class) != null) {
                        // Only accounts whose stored name equals one of a fixed set of names open
                        // the server selection dialog. Every other account gets the not-available
                        // message.
                        if (liteUser.getName().equals("赵甲") || liteUser.getName().equals("13000000000") || liteUser.getName().equals("钱乙") || liteUser.getName().equals("孙丙") || liteUser.getName().equals("周丁") || liteUser.getName().equals("吴戊") || liteUser.getName().equals("郑己")) {
                            new ServerSelectDialog(this).show();
                        } else {
                            T.showToast("暂未开启此功能", this);
                        }
                    } else {
                        MyUtils.startActivity(Activity_Login.class, mContext);
                        overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    }
                    break;
                // 帮助中心
                case 5:
                    MyUtils.startActivity(Activity_HelpCenter.class, mContext);
                    break;
                //设置
                case 6:
                    if (LitePal.findFirst(LiteUser.class) != null) {
                        MyUtils.startActivity(Activity_Setting.class, mContext);
                    } else {
                        MyUtils.startActivity(Activity_Login.class, mContext);
                        overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    }
                    break;

                //投诉抱怨
                case 7:
                    if (LitePal.findFirst(LiteUser.class) != null) {
                        MyUtils.startActivity(Activity_TuCao.class, mContext);
                    } else {
                        MyUtils.startActivity(Activity_Login.class, mContext);
                        overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    }
                    break;
                //网约车司机招募
                case 8:
                    startActivity(new Intent(this, MyWebView.class)
                            .putExtra("title", "网约车司机招募")
                            .putExtra("url",
                                    GETDOCUMENT +
                                            "?lng=" +
                                            MyApplication.lon +
                                            "&lat=" +
                                            MyApplication.lat +
                                            "&flag=onlineCarHailing"));
                    overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);

                    break;
            }
        } else {
            T.showToast("网络连接不可用！", this);
        }


    }


    /**
     * Holds the ad images built by the 10027 handler. adManager reads it, and it stays null until
     * that response arrives.
     */
    private List<AdInfo> advList = null;

    /**
     * Shows the ad dialog with advList. An image opens the web view only when its url is not
     * empty.
     */
    public void adManager() {
        AdManager adManager = new AdManager(this, advList);
        adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View view, AdInfo advInfo) {
                ALog.i("title===" + advInfo.getTitle() + "-======url=====" + advInfo.getUrl());
                if (!TextUtils.isEmpty(advInfo.getUrl())) {
                    startActivity(new Intent(MainActivity.this, MyWebView.class).putExtra("title", advInfo.getTitle()).putExtra("url", advInfo.getUrl()));
                    overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                }
            }
        })
                .setPageTransformer(new RotateDownPageTransformer())
                .showAdDialog(-11);
    }

    /**
     * The deductible price label inside the car panel. initBottomView looks it up, and
     * setMapCarBen rewrites it for the selected car.
     */
    TextView txt;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Ordering first passes the document and deposit checks in getUserState. createOrder
            // then uses the carId and fromStationId recorded for the current pager page.
            case R.id.btn_ljyc:
                if (getUserState()) {
                    createOrder();
                }
                break;
            // Quick rent reuses numCar from the latest addMarkers call. It sets the address, plans
            // a route and requests that station's cars. A null numCar shows the no-station
            // message.
            case R.id.rl_fastrentcar:
                ALog.i("carNum===" + numCar);
                //清除上次标记点击标记参数
                clearText();
                if (LitePal.findFirst(LiteUser.class) != null) {
                    if (numCar != null) {
                        txtMainAddress.setText(numCar.address);
                        //覆盖物规划路线
                        planningRoute(numCar.latitude, numCar.longitude);
                        //根据站点获取指定站点的所有车辆
                        requestCarlistData(numCar.carIds.toString());

                    } else {
                        T.showToast("当前无站点有车辆，请稍后再来吧！", this);
                    }

                } else {
                    MyUtils.startActivity(Activity_Login.class, mContext);
                }
                break;
            case R.id.layout_login:
                if (LitePal.findFirst(LiteUser.class) == null) {
                    MyUtils.startActivity(Activity_Login.class, mContext);
                } else {
                    MyUtils.startActivity(Activity_PersonalInformation.class, mContext);
                }
                break;
            case R.id.linear_onTel:
                MyUtils.call(this, "4000000000");
                break;
        }

    }

    /**
     * Called for incoming push messages. It hides the panel and route and resets locationNum so
     * that the next fix reloads stations. Status 2 with a non-empty url opens that page.
     */
    @Override
    public void onBackMessReceiver(int status, String title, String url, String name) {
        clearText();
        endAnim();
        locationNum = 1;
        ALog.i("message=====" + title + "====status===" + status + "=====url======" + url);
        if (status == 2) {
            if (!TextUtils.isEmpty(url)) {
                startActivity(new Intent(this, MyWebView.class).putExtra("title", title).putExtra("url", url).putExtra("name", "示例用车"));
                overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
            }
        }

    }

    /**
     * Stops orientation sensor updates. onResume registers the listener again, so the two calls
     * stay balanced.
     */
    @Override
    protected void onStop() {
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    /**
     * The descriptor is recycled first, and then the map view, SDK receiver, location client and
     * orientation listener are released. The receiver and location client were started in
     * onCreate, so each release matches one start.
     */
    @Override
    protected void onDestroy() {
        if (starBitmapDescriptor != null) {
            starBitmapDescriptor.recycle();
        }
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        baiduView.onDestroy();
        unregisterReceiver(mReceiver);
        // 退出时销毁定位
        mLocationClient.stop();
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        baiduView = null;
        //关闭方向传感器
        if (orientationListener != null) {
            orientationListener.stop();
            orientationListener = null;
        }
    }

    /**
     * Shows the signed-in header. The thumb url is loaded when it is not empty, and the default
     * head image otherwise. It needs liteUser to be set.
     */
    private void loginBegin() {
        if (!TextUtils.isEmpty(liteUser.getThumb())) {
            Picasso.with(this).load(liteUser.getThumb()).into(profileImage);
        } else {
            Picasso.with(getBaseContext()).load(R.drawable.head).into(profileImage);
        }
        txtUserName.setText(liteUser.getName());
        MyUtils.end(txtLogin);
        MyUtils.start(txtUserName);


    }

    /**
     * Shows the signed-out header and sets orderState to 0, which matches no case in the booking
     * switches.
     */
    private void loginEnd() {
        orderState = 0;
        MyUtils.end(txtUserName);
        MyUtils.start(txtLogin);
        Picasso.with(getBaseContext()).load(R.drawable.head).into(profileImage);

    }

    /**
     * Switches the screen to active-order mode: quick rent hidden, order button shown, scan entry
     * hidden and disabled. carCancel reverses each of the four steps.
     */
    private void carRental() {
        MyUtils.end(rl_fastrentcar);
        MyUtils.start(btnYc);
        MyUtils.end(imgXiaoxi);
        layoutPublicImg.setEnabled(false);
    }

    private void carCancel() {
        MyUtils.start(rl_fastrentcar);
        MyUtils.end(btnYc);
        MyUtils.start(imgXiaoxi);
        layoutPublicImg.setEnabled(true);
    }

    /**
     * orderState goes back to -1 before the order list is requested, so until the 10002 response
     * arrives the screen acts as if there is no order. The login header listener is reattached on
     * every resume.
     */
    @Override
    protected void onResume() {
        ALog.i("onResume======" + MyApplication.periodTag + "=====用车状态======" + orderState);
        orderState = -1;
        moveToMiddle(mCurrentLat, mCurrentLon);
        //刷新登录文本状态
        layoutLogin.setOnClickListener(this);
        //本地有存储用户信息
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            // periodTag: -1 means a full refresh, 1001 only clears the tag, and 1003 means another
            // screen picked a station in MyApplication.stationCarList. That field must be non-null
            // here, and it is cleared after use.
            switch (MyApplication.periodTag) {
                case -1:
                    requestData();
                    getRenteRstate();
                    loginBegin();
                    locationNum = 1;
                    //清除上一次点击覆盖物路线规划
                    clearText();
                    break;
                //密码修改,重新连接
                case 1001:
                    //清除密码修改标记
                    MyApplication.periodTag = -1;
                    break;
                //已经登录，点击聚合点下车辆
                case 1003:
                    //清除上次标记点击标记参数
                    clearText();
                    txtMainAddress.setText(MyApplication.stationCarList.address);
                    //重新规划路线
                    planningRoute(MyApplication.stationCarList.latitude, MyApplication.stationCarList.longitude);
                    //根据车辆ID获取车辆所有信息
                    requestCarlistData(MyApplication.stationCarList.carIds.toString());
                    //清除上一次先用站点数据
                    MyApplication.stationCarList = null;
                    //清除标记
                    MyApplication.periodTag = -1;
                    break;
            }

        } else {

            // A 1002 tag without a stored user means the account was changed elsewhere. The tag is
            // cleared so that the message appears only once.
            if (MyApplication.periodTag == 1002) {
                T.showToast("账号已更改，请重新登录新账号开始用车吧", this);
                //清除密码修改标记
                MyApplication.periodTag = -1;
            }
            //清除上一次点击覆盖物
            clearText();
            loginEnd();
        }
        //菜单关闭
        drawerLayout.closeDrawer(Gravity.LEFT);
        baiduView.onResume();
        //--------方向传感器监听----------
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(
                Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        super.onResume();
    }


    /**
     * The framework calls this before onResume when the activity returns from the stopped state.
     * Signed-out users get the panel cleared and the logged-out header here as well.
     */
    @Override
    protected void onRestart() {
        ALog.i("onRestart====" + LitePal.findFirst(LiteUser.class) + "====periodTag======" + MyApplication.periodTag);
        moveToMiddle(mCurrentLat, mCurrentLon);
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            switch (MyApplication.periodTag) {
                //用车中状态处理
                case -1:

                    break;
            }

        } else {
            //清除上一次点击覆盖物
            clearText();
            loginEnd();
        }

        super.onRestart();
    }

    /**
     * Closes the drawer and pauses the map view, and tells the push SDK that the activity stopped.
     */
    @Override
    protected void onPause() {
        XGPushManager.onActivityStoped(this);
        //关闭侧滑菜单
        drawerLayout.closeDrawer(Gravity.LEFT);
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        baiduView.onPause();
    }


    /**
     * 传感器回调
     *
     * @param event 方向传感器值
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        double x = event.values[SensorManager.DATA_X];

        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder().accuracy(mCurrentAccracy)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            baiduMap.setMyLocationData(locData);
        }

        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * The back key is consumed here and handed to exit(); all other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Each press also hides the route and panel. The first press arms isExit and shows a hint, and
     * a second press within 2000 ms calls System.exit(0).
     */
    private void exit() {
        clearText();
        endAnim();
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次后退键退出程序",
                    Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            System.exit(0);
        }

    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag====" + tag + "======data=====" + data);
        // Each case matches the tag passed to presenterI.setData by one of the request methods
        // below.
        switch (tag) {
            case 10027:
                AdPhotoBean adPhotoBean = JsonUtils.getArrJson(data, AdPhotoBean.class);
                // Ads are built only for errno 0 with at least one entry, and each entry maps
                // photoUrl, url and name into an AdInfo before the dialog opens.
                if (adPhotoBean.errno == 0) {
                    if (adPhotoBean.returnContent.size() > 0) {
                        advList = new ArrayList<AdInfo>();
                        for (int i = 0; i < adPhotoBean.returnContent.size(); i++) {
                            AdInfo adInfo = new AdInfo();
                            adInfo.setActivityImg(adPhotoBean.returnContent.get(i).photoUrl);
                            adInfo.setUrl(adPhotoBean.returnContent.get(i).url);
                            adInfo.setTitle(adPhotoBean.returnContent.get(i).name);
                            advList.add(adInfo);
                        }
                        ALog.i("advList====" + adPhotoBean.returnContent.size());
                        adManager();

                    }
                }
                break;
            //创建订单
            case 10020:
                AddOrderId addOrderId = JsonUtils.getArrJson(data, AddOrderId.class);
                // On success, a non-empty boxId is stored in preferences and in MyApplication. The
                // return station is then set to the pickup station, and the waiting screen opens
                // with the new orderId.
                if (addOrderId.errno == 0) {
                    if (!TextUtils.isEmpty(addOrderId.returnContent.boxId)) {
                        MyUtils.setPrefString(this, "boxId", addOrderId.returnContent.boxId + "");
                        MyApplication.boxId = addOrderId.returnContent.boxId;
                    }
                    ALog.i("orderId======" + addOrderId.returnContent.orderId+"======盒子ID===="+ MyApplication.boxId);
                    //创建订单后修改后台还车站点
                    changeBackStation(addOrderId.returnContent.orderId + "", fromStationId);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderId", addOrderId.returnContent.orderId + "");
                    MyUtils.startActivityForResult(this, Activity_WaitingCar.class, mBundle);
                } else {
                    T.showToast(addOrderId.error, this);
                    clearText();
                    endAnim();
                }
                break;
            //站点列表
            case 10006:
                // The station list is used without an errno check. addMarkers redraws all markers
                // from currentStations.
                StationCarListNew stationCarList = JsonUtils.getArrJson(data, StationCarListNew.class);
                //站点获取成功
                List<StationCarListNew.ReturnContentBean.CurrentStationsBean> cityBeanList = stationCarList.returnContent.currentStations;
                addMarkers(cityBeanList);
                break;
            //站点中的车辆
            case 10007:

                CarSbyids carSbyids = JsonUtils.getArrJson(data, CarSbyids.class);
                // On success, a new adapter replaces the old one. initPoint sizes the dots from
                // it, the first page and dot are selected, the first car is recorded, and the
                // panel is attached and slid up.
                if (carSbyids.errno == 0) {
                    carList = carSbyids.returnContent;
                    mapCarVPAdp = new MapCarVPAdp(mContext, carList, this);
                    initPoint();
                    setCurrentPoint(0);// 默认选中第一个点
                    vp_cardetail.setCurrentItem(0);
                    //设置预加载数目
                    vp_cardetail.setOffscreenPageLimit(1);
                    setVpAdapter(carList);
                    if (carList.size() > 0) {
                        setMapCarBen(carList, 0);
                    }
                    addBottomView(view_havecar);
                    startAnim();

                } else {
                    T.showToast(carSbyids.error, this);
                }
                break;
            //创建订单修改站点
            case 10053:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean.errno == 0) {
                    ALog.i("创建订单修改站点成功", this);
                }
                break;
            //用户信息成功
            case 10009:
                UserModel userModel = JsonUtils.getArrJson(data, UserModel.class);
                // The stored user is replaced by deleting every LiteUser row and saving a new one.
                // The local liteUser hides the field, so the field keeps the old object until it
                // is reloaded from the database.
                if (userModel.errno == 0) {
                    LitePal.deleteAll(LiteUser.class);
                    LiteUser liteUser = new LiteUser(userModel.returnContent.skey, userModel.returnContent.user.balance, userModel.returnContent.user.entUser, userModel.returnContent.user.idCard, userModel.returnContent.user.inviteCode, userModel.returnContent.user.invited, userModel.returnContent.user.level, userModel.returnContent.user.mobile, userModel.returnContent.user.name, userModel.returnContent.user.role, userModel.returnContent.user.thumb, userModel.returnContent.user.userId, userModel.returnContent.user.userState, userModel.returnContent.user.userSex, userModel.returnContent.user.fitchewCoin);
                    liteUser.save();
                } else if (userModel.errno == 9999) {
                    LitePal.deleteAll(LiteUser.class);
                    T.showToast(userModel.error, this);
                    clearText();
                    loginEnd();
                }
                break;
            //订单列表
            case 10002:
                OrderList orderList = JsonUtils.getArrJson(data, OrderList.class);
                // A non-empty list goes to fillCaringData. An error or an empty list refreshes the
                // user info when signed in and restores the quick-rent view.
                if (orderList.errno == 0 && orderList.returnContent.orderList.size() != 0) {
                    fillCaringData(orderList);
                } else {
                    if (LitePal.findFirst(LiteUser.class) != null) {
                        getUserInfo();
                    }
                    carCancel();
                }
                break;
            //状态查询成功
            case 10012:
                RenteRstate renteRstate = JsonUtils.getArrJson(data, RenteRstate.class);
                // errno 9999 deletes the stored user. errno 0 stores the renter state that
                // getUserState reads.
                if (renteRstate.errno == 9999) {
                    T.showToast(renteRstate.error, this);
                    LitePal.deleteAll(LiteUser.class);
                    overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                } else if (renteRstate.errno == 0) {
                    MyApplication.returnContentBean = renteRstate.returnContent;
                }
                break;
            //获取芝麻信用配置
            case 20035:
                ApplyCashBySesameCreditBen applyCashBySesameCreditBen = JsonUtils.getArrJson(data, ApplyCashBySesameCreditBen.class);
                if (applyCashBySesameCreditBen.errno == 0) {
                    MyApplication.appReturnContent = applyCashBySesameCreditBen.returnContent;
                }
                break;
            //有车提醒
            case 10063:
                BaseResBean resBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // For a failed reminder with errno 9999 the user is signed out and sent to login.
                // errno 0 confirms the reminder.
                if (resBean.errno == 9999) {
                    LitePal.deleteAll(LiteUser.class);
                    T.showToast(resBean.error, this);
                    loginEnd();
                    MyUtils.startActivity(Activity_Login.class, this);
                } else if (resBean.errno == 0) {
                    T.showToast("5公里内有车我们将短信通知您", this);
                }
                break;
            //根据车辆ID获取所有信息
            case 100007:

                // Same as the 10007 case, and in addition a walking route is planned to each car's
                // GPS position. Each result replaces routeOverlay, and the route clearing removes
                // only the last one stored.
                CarSbyids carSbyids1 = JsonUtils.getArrJson(data, CarSbyids.class);
                if (carSbyids1.errno == 0) {
                    List<CarSbyids.ReturnContentBean> carList1 = carSbyids1.returnContent;
                    mapCarVPAdp = new MapCarVPAdp(mContext, carList1, this);
                    initPoint();
                    setCurrentPoint(0);// 默认选中第一个点
                    vp_cardetail.setCurrentItem(0);
                    //设置预加载数目
                    vp_cardetail.setOffscreenPageLimit(1);
                    setVpAdapter(carList1);
                    if (carList1.size() > 0) {
                        setMapCarBen(carList1, 0);
                    }
                    for (int i = 0; i < carSbyids1.returnContent.size(); i++) {
                        //规划路线
                        planningRoute(carSbyids1.returnContent.get(i).currentXY.gpsXY.lat, carSbyids1.returnContent.get(i).currentXY.gpsXY.lng);
                    }
                    addBottomView(view_havecar);
                    startAnim();

                } else {
                    T.showToast(carSbyids1.error, this);
                }
                break;
        }
    }

    /**
     * The most recent 10007 car list. setVpAdapter receives it, and its page indexes match the
     * pager.
     */
    List<CarSbyids.ReturnContentBean> carList;

    @Override
    public void getError(int tag, String msg) {
        ALog.i("tag====" + tag + "======msg=====" + msg);
    }

    /**
     * Set by setMapCarBen for the selected page and read by createOrder and the 10020 handler.
     */
    String carId;
    String fromStationId;

    /**
     * 功能描述：记录当前车辆ID与站点ID，显示不计免赔价格
     * 参数以及返回值说明：
     *
     * @param carList
     * @param pos
     */
    private void setMapCarBen(List<CarSbyids.ReturnContentBean> carList, int pos) {
        carId = String.valueOf(carList.get(pos).id);
        fromStationId = String.valueOf(carList.get(pos).stationId);
        txt.setText("不计免赔服务" + carList.get(pos).deductibles + "元/30分钟 封顶价" + carList.get(pos).deductiblesceiling + "元/天");
        ALog.i("boxType=====" + carList.get(pos).boxType);
        MyUtils.setPrefString(this, "boxType", carList.get(pos).boxType+"");
    }

    /**
     * 功能描述：设置车辆viewpager
     * 参数以及返回值说明：
     */
    private void setVpAdapter(List<CarSbyids.ReturnContentBean> carList) {
        vp_cardetail.setAdapter(mapCarVPAdp);
        vp_cardetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ALog.i("onPageSelected======" + carList.get(position).toString());
                // 显示当前页面的点
                setCurrentPoint(position);
                //更新当前车辆信息
                setMapCarBen(carList, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        switchView.setOnSwitchStateChangeListener(this);
    }

    /**
     * 功能描述：page指示点的设置
     * 参数以及返回值说明：分页指示，存放红点和白点的Image数组
     */
    private void initPoint() {
        // 清空所有控件
        ll_pointgroup.removeAllViews();
        //分页指示，存放红点和白点的Image数组
        pointArry = new ImageView[mapCarVPAdp.getCount()];
        for (int i = 0; i < pointArry.length; i++) {
            // 初始化元素
            ImageView imageView = new ImageView(mContext);
            // 设置图片的宽高
            LinearLayout.LayoutParams paramsPoint = new LinearLayout.LayoutParams(
                    MyUtils.dip2px(mContext,
                            15), MyUtils.dip2px(mContext,
                    15));
            imageView.setLayoutParams(paramsPoint);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            pointArry[i] = imageView;
            ll_pointgroup.addView(pointArry[i]);

        }

    }

    // 把被选中的点改为红色，未选中的点是灰色
    private void setCurrentPoint(int locationnum) {
        for (int i = 0; i < pointArry.length; i++) {
            if (i == locationnum) {
                pointArry[i].setPadding(padding, padding, padding, padding);
                pointArry[i].setImageResource(R.drawable.point_pre);
            } else {
                pointArry[i].setPadding(padding, padding, padding, padding);
                pointArry[i].setImageResource(R.drawable.point_n);
            }
        }
    }

    /**
     * 功能描述：清空车辆提醒文字
     * 参数以及返回值说明：
     */
    public void clearText() {
        txtMainAddress.setText("");
        txtMainJuli.setText("");
        endAnim();
        clearLastMarkStatu();

    }


    /**
     * 功能描述：填数据到布局中
     * 参数以及返回值说明：
     */
    private void fillCaringData(OrderList orderList) {
        //当前订单数目
        if (orderList.returnContent.orderList != null) {
            for (int i = 0; i < orderList.returnContent.orderList.size(); i++) {
                //获取订单ID
                orderId = orderList.returnContent.orderList.get(i).orderId + "";
                //获取订单状态
                orderState = orderList.returnContent.orderList.get(i).orderState;
                ALog.i("orderState ======" + orderState);
                switch (orderList.returnContent.orderList.get(i).orderState) {
                    //已预约未用车
                    case 1:
                        pubBtn.setText("等待取车");
                        carRental();
                        clearText();
                        break;
                    //用车中
                    case 2:
                        pubBtn.setText("用车中");
                        carRental();
                        clearText();
                        break;
                    //还车，未支付
                    case 3:
                        pubBtn.setText("待支付");
                        carRental();
                        clearText();
                        break;
                    //订单已完成
                    case 5:
                        carCancel();
                        clearText();
                        break;
                    // Other states, such as 4, only update orderId and orderState and leave the
                    // button as it was.
                    default:

                        break;
                }
            }
        }


    }

    /**
     * Posts the version code to the update endpoint. parseJson maps the server reply into the
     * update library's bean, and hasNewApp opens its dialog when an update is reported.
     */
    public void updateApp() {
        //项目版本号
        String versionName = AppUpdateUtils.getVersionName(this);
        int versionCoed = AppUpdateUtils.getVersionCode(this);
        ALog.i("version====" + versionName + "====versionCoed====" + versionCoed);
        Map<String, String> params = new HashMap<>();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("appVersion", versionCoed + "");
        //检查更新
        new UpdateAppManager.Builder()
                //传入Activity
                .setActivity(this)
                //设置http请求框架
                .setHttpManager(new UpdateAppHttpUtil())
                //设置是否是post请求
                .setPost(true)
                //必须设置，实现httpManager接口的对象
                .setUpdateUrl(rootUrl + "isUpdateVersion.do")
                .setParams(params)
                .dismissNotificationProgress()
                .showIgnoreVersion()
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     *  解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        ALog.i("json====" + json);
                        try {
                            UpdateApp updateApp = JsonUtils.getArrJson(json, UpdateApp.class);
                            if (updateApp.errno == 0) {
                                UpdateAppBean updateAppBean = new UpdateAppBean();
                                //（必须）是否更新Yes,No
                                if (updateApp.returnContent.isUpdateVersion == 1) {
                                    updateAppBean
                                            .setUpdate("NO");
                                } else {
                                    updateAppBean
                                            .setUpdate("Yes");
                                }
                                //（必须）新版本号，
                                updateAppBean
                                        .setNewVersion(updateApp.returnContent.newVersionName);
                                //（必须）下载地址
                                updateAppBean
                                        .setApkFileUrl(updateApp.returnContent.downloadApkUrl);

                                updateAppBean
                                        .setTargetSize(updateApp.returnContent.apkSize);
                                //（必须）更新内容
                                updateAppBean
                                        .setUpdateLog(updateApp.returnContent.description);
                                //（必须）是否强制更新
                                if (updateApp.returnContent.isConstraint == 1) {
                                    updateAppBean.setConstraint(true);
                                } else {
                                    updateAppBean.setConstraint(false);
                                }
                                return updateAppBean;
                            }
                        } catch (Exception e) {
                            ALog.i("Exception=====" + e.getMessage());
                            e.printStackTrace();
                        }

                        return null;
                    }

                    /**
                     *  有新版本
                     * @param updateApp 新版本信息
                     * @param updateAppManager app更新信息管理器
                     */
                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        ALog.i("App有新版本");
                        updateAppManager.showDialogFragment();
                    }

                    /**
                     *  网络请求之前
                     */
                    @Override
                    public void onBefore() {
                        showProgress();
                    }

                    /**
                     *  网路请求之后
                     */
                    @Override
                    public void onAfter() {
                        showhideProgress();
                    }


                    /**
                     * 没有新版本
                     */
                    @Override
                    protected void noNewApp(String error) {
                        super.noNewApp(error);
                        ALog.i("App没有新版本");
                    }
                });
    }

    //步行路线覆盖物
    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {
        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
            }
            return null;
        }
    }


    /**
     * Starts the panel and location-button animations together over the same time. An exception
     * from either step is caught, so later steps are skipped without an error.
     */
    private void startBottomDownAnim(int time, int bottomlaydistance, int locationDistance) {

        try {
            ObjectAnimator upChange = getBottomLayAnim(time, bottomlaydistance);
            upChange.start();
            ObjectAnimator upidAnim = getLocationAnim(time, locationDistance);
            upidAnim.start();
        } catch (Exception e) {
        }
    }

    /**
     * 功能描述：开始底部动画
     * 参数以及返回值说明：
     *
     * @param downTime 向下去时间
     * @param upTime   向上走时间
     */

    private void startBottomDownUpAnim(int downTime, int upTime) {
        AnimatorSet animSet = new AnimatorSet();

        ObjectAnimator animatorDown = getBottomLayAnim(downTime, ll_bottomlayHight);
        ObjectAnimator animatorUp = getBottomLayAnim(upTime, 0);
        animSet.play(animatorUp).after(animatorDown);
        animSet.start();

        startLocationDownUpAnim(downTime, upTime);
    }

    /**
     * 功能描述：开始定位按钮动画
     * 参数以及返回值说明：
     *
     * @param downTime 向下去时间
     * @param upTime   向上走时间
     */

    private void startLocationDownUpAnim(int downTime, int upTime) {
        AnimatorSet animSet = new AnimatorSet();

        ObjectAnimator animatorDown = getLocationAnim(downTime, 0);
        ObjectAnimator animatorUp = getLocationAnim(upTime, v_locationHight);
        animSet.play(animatorUp).after(animatorDown);
        animSet.start();
    }


    /**
     * 功能描述：产生对象动画
     * 参数以及返回值说明：
     *
     * @param time     动画执行时间
     * @param distance 动画Y方向位移
     * @return ObjectAnimator
     */


    private ObjectAnimator getBottomLayAnim(int time, int distance) {
        ObjectAnimator animator = null;
        animator = ObjectAnimator.ofFloat(ll_bottom_lay, "TranslationY", distance);
        if (animator == null) {
            animator = null;
        } else {
            animator.setDuration(time);
            animator.addUpdateListener(AnimatorUpdateListener);
        }
        return animator;
    }

    /**
     * Shared by every panel and button animator. It invalidates both views on each frame so that
     * the moved views are redrawn.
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


    /**
     * Same as getBottomLayAnim but it moves the location button container.
     */
    private ObjectAnimator getLocationAnim(int time, int distance) {
        ObjectAnimator animator = null;
        animator = ObjectAnimator.ofFloat(relativeLocation, "TranslationY", distance);
        if (animator == null) {
            animator = null;
        } else {
            animator.setDuration(time);
            animator.addUpdateListener(AnimatorUpdateListener);
        }
        return animator;
    }

    /**
     * Requests the dictionary configuration under tag 20035, and getData stores the reply in
     * MyApplication.appReturnContent.
     */
    public void applyCashBySesameCredit() {
        Map<String, String> params = new HashMap<>();
        params.put("condition", "2.1.2");
        presenterI.setData(20035, ModelImpl.Method_POST, rootUrl + "getAllDictInfoLists.do", params);
    }

    /**
     * Sends the ad request with tag 10027. It runs in onCreate, where NETCHANGE still holds its
     * initial 0, so it is sent unless a network callback already set -1.
     */
    public void getAdPhoto() {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("type", "2");
            params.put("size", "1");
            params.put("adType", "1");
            presenterI.setData(10027, ModelImpl.Method_POST, GETADPHOTOS, params);
        }
    }

    /**
     * 功能描述：提交订单
     * 参数以及返回值说明：
     */
    private void createOrder() {
        if (NETCHANGE == -1) {
            T.showToast(ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            //订单支付方式 0：用户账户余额支付
            params.put("payMode", "0");
            //租车起始站点id
            params.put("fromStationId", "" + fromStationId);
            //还车停放站点
            params.put("toStationId", "" + fromStationId);
            //所租车辆车辆ID
            params.put("carId", "" + carId);
            //登陆秘钥
            params.put("skey", liteUser.getSkey());
            //不计免赔服务价格
            params.put("sdewPrice", "" + sdewPrice);
            presenterI.setData(10020, ModelImpl.Method_POST, GETADDORDER, params);

        }
    }

    /**
     * 功能描述：（用来修改后台直接生成还车站点）创建完订单把该订单ID修改为还车站点
     * 参数以及返回值说明：
     *
     * @param orderId   订单ID
     * @param stationId 本次站点ID
     */

    public void changeBackStation(String orderId, String stationId) {
        if (NETCHANGE == -1) {
            T.showToast(ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            //订单ID
            params.put("orderId", orderId);
            //新还车站点ID
            params.put("stationId", stationId);
            presenterI.setData(10053, ModelImpl.Method_POST, CHANGEBACKSTATION, params);
        }
    }


    /**
     * 功能描述：订单查询
     * 参数以及返回值说明：
     */
    public void requestData() {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            //查询全部
            params.put("status", "0");
            params.put("pageNo", "1");
            //每页多少条
            params.put("pageSize", "10");
            presenterI.setData(10002, ModelImpl.Method_POST, GETORDERLIST, params);
        }
    }


    /**
     * 功能描述：获取用户审核状态
     * 参数以及返回值说明：
     */
    private void getRenteRstate() {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("skey", liteUser.getSkey());
            presenterI.setData(10012, ModelImpl.Method_POST, GETRENTERSTATE, map);
        }
    }

    /**
     * 功能描述：车辆提醒
     * 参数以及返回值说明：
     */
    private void requesHomeRemind() {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("skey", liteUser.getSkey());
            map.put("longitude", "" + MyApplication.lon);
            map.put("latitude", MyApplication.lat + "");
            presenterI.setData(10063, ModelImpl.Method_POST, ADDCARREMIND, map);
        }
    }

    /**
     * The skey is added only when a user row exists, so signed-out users still get stations near
     * the last fix.
     */
    public void requestStationData() {
        ALog.i("NETCHANGE=====" + NETCHANGE);
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("lng", MyApplication.lon + "");
            params.put("lat", MyApplication.lat + "");
            if (LitePal.findFirst(LiteUser.class) != null) {
                params.put("skey", liteUser.getSkey());
            }
            presenterI.setData(10006, ModelImpl.Method_POST, GETSTATIONCARLIST, params);
        }

    }

    /**
     * 功能描述：获取订单详情
     * 参数以及返回值说明：
     */
    private void updateOrderInfo() {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {

            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("skey", liteUser.getSkey());
            presenterI.setData(10004, ModelImpl.Method_POST, GETORDEDETAIL, params);

        }
    }

    /**
     * The 10009 reply replaces the stored LiteUser row with fresh server data.
     */
    private void getUserInfo() {
        ALog.i("NETCHANGE=====" + NETCHANGE);
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            Map<String, String> wxparams = new HashMap<>();
            wxparams.put("skey", liteUser.getSkey());
            wxparams.put("lng", MyApplication.lon + "");
            wxparams.put("lat", MyApplication.lat + "");
            presenterI.setData(10009, ModelImpl.Method_POST, GETUSERINFO, wxparams);
        }
    }

    /**
     * 功能描述：根据车辆ID获取车辆列表
     * 参数以及返回值说明：
     *
     * @param ids 车辆ID
     */
    public void requestCarlistData(String ids) {
        if (NETCHANGE == -1) {
            T.showToast(ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("carIds", ids.length() >= 2 ? ids.substring(1, ids.length() - 1) : "");
            params.put("skey", liteUser.getSkey());
            presenterI.setData(10007, ModelImpl.Method_POST, GETCARSBYIDS, params);
        }
    }

    /**
     * 功能描述：根据ID获取车辆所有信息
     * 参数以及返回值说明：
     *
     * @param ids
     */
    public void requestCarlistDataOne(String ids) {
        if (NETCHANGE == -1) {
            T.showToast(ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("carIds", ids.length() >= 2 ? ids.substring(1, ids.length() - 1) : "");
            params.put("skey", liteUser.getSkey());
            presenterI.setData(100007, ModelImpl.Method_POST, GETCARSBYIDSONE, params);
        }
    }


}
