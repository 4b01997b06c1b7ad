/*
 * Shows charging stations as clustered markers on a Baidu map, tracks the device position and
 * starts navigation to a station. onCreate runs its setup in a fixed order: create and start the
 * location client, build the map and cluster manager and fill it with station items, then attach
 * listeners, which needs both the client and the cluster manager. Each location callback updates
 * the location layer, centres the map on the first fix only, and copies the position into
 * MyApplication.lat and lon. startNavi later reads those values as its start point. Tapping a
 * station marker fills the fast and trickle counters, and the navigation button hands a route to
 * the Baidu Maps app, or offers to install that app when navigation fails.
 */
package com.velderel.jiaan.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.listenter.MyLocationListenner;
import com.velderel.jiaan.model.MyItem;
import com.velderel.jiaan.utils.BaiduMapUtils;
import com.velderel.jiaan.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电站地图
 */
public class Activity_Map_Charging extends BaseActivity implements MyLocationListenner.OnLocation
        , BaiduMap.OnMapLoadedCallback, ClusterManager.OnClusterClickListener<MyItem>
        , ClusterManager.OnClusterItemClickListener<MyItem>{

    //定位监听
    public MyLocationListenner myLocationListenner;
    //activity对象
    public Activity mContext;
    //百度地图
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.layout_navigation)
    LinearLayout layoutNavigation;
    @BindView(R.id.txt_fast)
    TextView txtFast;
    @BindView(R.id.txt_trickle)
    TextView txtTrickle;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_charging_addrees)
    TextView txtChargingAddrees;
    private BaiduMap baiduMap;//百度地图核心类
    private MapStatus ms;//地图状态
    private LayoutInflater inflater;
    private ClusterManager<MyItem> mClusterManager;
    private MyItem myItem;
    private List<MyItem> mClusterBaiduItems = new ArrayList<>();

    //网络状态
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Values 1 and 0 are stored silently, -1 is stored and also shows the network error toast,
        // and any other value leaves NETCHANGE unchanged.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            com.velderel.jiaan.utils.T.showToast(MyApplication.ERRORNET, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_charging);
        // ButterKnife must fill the fields before txtSeve, txtPublic or bmapView are used below,
        // because they stay null until then.
        ButterKnife.bind(this);
        mContext = this;
        inflater = LayoutInflater.from(mContext);
        MyUtils.end(txtSeve);
        txtPublic.setText("充电桩");
        // Order matters: initBaiduListener registers on mLocationClient, created in startLocate,
        // and hands mClusterManager, created in initBaiduView, to the map; swapping these calls
        // would reach null fields.
        startLocate();//开启定位并设置参数
        initBaiduView();//初始化地图信息
        initBaiduListener();//初始化地图事件
    }

    /********************
     * 初始化地图信息
     */

    private void initBaiduView() {
        // This progress indicator is hidden by showhideProgress in onReceiveLocation once a usable
        // location arrives.
        showProgress();
        baiduMap = bmapView.getMap();//获取地图核心类
        BaiduMapUtils.endBaiduLog(bmapView);//百度地图log
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图类
        baiduMap.setTrafficEnabled(false);//关闭交通地图
        baiduMap.setMyLocationEnabled(true);//打开定位图层
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The cluster manager reacts to zoom changes and marker taps only after initBaiduListener
        // sets it as the map's status and marker listener.
        mClusterManager = new ClusterManager<MyItem>(this, baiduMap);

        //界面加载时添加绘制图层
        addMarkers();

    }

    /****************
     * 初始化百度地图事件
     *
     */

    private void initBaiduListener() {
        myLocationListenner = new MyLocationListenner(this);
        baiduMap.setOnMapLoadedCallback(this);//监听地图初始化完成
        baiduMap.setOnMapStatusChangeListener(mClusterManager);
        baiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        //定位监听器
        mLocationClient.registerLocationListener(myLocationListenner);
    }

    /**********
     * 开启定位.设置参数
     */

    private void startLocate() {
        //声明定位
        mLocationClient = new LocationClient(getApplicationContext());
        //定位参数
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//低功耗
        // bd09ll asks for coordinates in Baidu's latitude/longitude system, the one the map itself
        // uses.
        locationClientOption.setCoorType("bd09ll");//返回经纬度
        // The span is in milliseconds, so the client delivers a fix about every 3 seconds, and
        // each fix calls onReceiveLocation.
        int span = 3000;//三秒请求一次
        locationClientOption.setScanSpan(span);
        locationClientOption.setIsNeedAddress(true);//返回地址信息
        locationClientOption.setOpenGps(true);//打开GPS
        locationClientOption.setLocationNotify(true);
        locationClientOption.setIsNeedLocationDescribe(true);//Description
        locationClientOption.setIsNeedLocationPoiList(true);//返回Poi
        locationClientOption.setIgnoreKillProcess(false);
        locationClientOption.SetIgnoreCacheException(false);
        locationClientOption.setEnableSimulateGps(false);//不需要模拟GPS设置
        mLocationClient.setLocOption(locationClientOption);//设置参数
        mLocationClient.start();//开启定位

    }

    //添加覆盖物
    private void addMarkers() {
        // Index i pairs latArr[i] with lngArr[i] and endName[i], so lngArr and endName must be at
        // least as long as latArr. The label is i + 1, so the first station shows 1.
        for (int i = 0; i < MyApplication.latArr.length; i++) {
            LatLng ll = new LatLng(MyApplication.latArr[i], MyApplication.lngArr[i]);
            // Each marker icon is the inflated station view rendered to a bitmap of 38 by 43 dp,
            // converted to pixels for this screen.
            myItem = new MyItem(ll,
                    MyUtils.ViewToBitMap(getStationView(i + 1, true), MyUtils.dip2px(this, 38), MyUtils.dip2px(this, 43), this), i + 1, MyApplication.endName[i]);
            mClusterBaiduItems.add(myItem);
        }

        /**************
         * 手动添加几个坐标点做测试
         ***************/

        LatLng latLng_1 = new LatLng(39.942821, 116.369199);
        LatLng latLng_2 = new LatLng(39.939723, 116.425541);
        LatLng latLng_3 = new LatLng(39.906965, 116.401394);
        LatLng latLng_4 = new LatLng(39.956965, 116.331394);
        LatLng latLng_5 = new LatLng(39.886965, 116.441394);
        LatLng latLng_6 = new LatLng(39.996965, 116.411394);

        // These six fixed points use labels 1 to 6 and endName[0] to endName[5], so endName needs
        // at least six entries even when latArr is shorter.
        mClusterBaiduItems.add(new MyItem(latLng_1, MyUtils.ViewToBitMap(getStationView(1, true), MyUtils.dip2px(this, 38), MyUtils.dip2px(this, 43), this), 1, MyApplication.endName[0]));
        mClusterBaiduItems.add(new MyItem(latLng_2, MyUtils.ViewToBitMap(getStationView(2, true), MyUtils.dip2px(this, 38), MyUtils.dip2px(this, 43), this), 2, MyApplication.endName[1]));
        mClusterBaiduItems.add(new MyItem(latLng_3, MyUtils.ViewToBitMap(getStationView(3, true), MyUtils.dip2px(this, 38), MyUtils.dip2px(this, 43), this), 3, MyApplication.endName[2]));
        mClusterBaiduItems.add(new MyItem(latLng_4, MyUtils.ViewToBitMap(getStationView(4, true), MyUtils.dip2px(this, 38), MyUtils.dip2px(this, 43), this), 4, MyApplication.endName[3]));
        mClusterBaiduItems.add(new MyItem(latLng_5, MyUtils.ViewToBitMap(getStationView(5, true), MyUtils.dip2px(this, 38), MyUtils.dip2px(this, 43), this), 5, MyApplication.endName[4]));
        mClusterBaiduItems.add(new MyItem(latLng_6, MyUtils.ViewToBitMap(getStationView(6, true), MyUtils.dip2px(this, 38), MyUtils.dip2px(this, 43), this), 6, MyApplication.endName[5]));
        mClusterManager.addItems(mClusterBaiduItems);
    }

    /*****************
     * 站点视图
     *
     * @param number
     * @param isSelected
     */

    private View getStationView(int number, boolean isSelected) {
        View view = inflater.inflate(R.layout.mapcarfrg_carlocation_icon_n, null);
        TextView tv_car_number = (TextView) view.findViewById(R.id.tv_car_number);//车辆数量
        ImageView stationBg = (ImageView) view.findViewById(R.id.iv_station_bg);//站点背景
        // Appending to an empty string turns the int into text; passing the int straight to
        // setText would make it read as a string resource id.
        tv_car_number.setText(number + "");
        return view;
    }


    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private MyLocationData locData;
    private SensorManager mSensorManager;
    private LocationClient mLocationClient;

    //是否第一次定位
    boolean isFirstLoc = true;

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

        //未定位
        if (bdLocation == null || bmapView == null) {
            // Both a null location and a map view already nulled in onDestroy end here, before
            // baiduMap is touched.
            showError("定位失败");
            return;
        }
        //定位成功
        showhideProgress();
        mCurrentLat = bdLocation.getLatitude();//获取纬度
        mCurrentLon = bdLocation.getLongitude();//获取经度
        mCurrentAccracy = bdLocation.getRadius();//获取定位精度
        // Shared through MyApplication so startNavi can use the most recent fix as its start
        // point.
        MyApplication.lat = mCurrentLat;
        MyApplication.lon = mCurrentLon;
        locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(mCurrentDirection).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        //设置定位数据
        baiduMap.setMyLocationData(locData);
        //如果是第一次定位
        if (isFirstLoc == true) {
            // The flag is cleared before animating, so later fixes, arriving every 3 seconds,
            // update the location dot without pulling the map back. Zoom 18 is closer than the 15
            // set in onMapLoaded.
            isFirstLoc = false;
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            //定位后默认缩放级别
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

    }

    /***************
     * 地图加载完成
     */

    @Override
    public void onMapLoaded() {
        ALog.i("onMapLoaded");
        // Only the zoom is set, so this changes the zoom level to 15 without naming a new centre.
        ms = new MapStatus.Builder().zoom(15).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    @Override
    public boolean onClusterClick(Cluster<MyItem> cluster) {
        // The map zooms to fit every item of the tapped cluster, and the toast reports their
        // count; three stations give "有3个点".
        ClusterOnClick(cluster);
        Toast.makeText(this, "有" + cluster.getSize() + "个点", Toast.LENGTH_SHORT).show();
        return false;
    }

    private void ClusterOnClick(Cluster<MyItem> clusterBaiduItems) {
        if (baiduMap != null) {
            if (clusterBaiduItems.getItems().size() > 0) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (MyItem clusterBaiduItem : clusterBaiduItems.getItems()) {
                    builder.include(clusterBaiduItem.getPosition());
                }
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            }
        }
    }

    @Override
    public boolean onClusterItemClick(MyItem myItem) {
        showProgress();
        // Math.random() lies in [0, 1), so randomFast falls in 1 to 80 and randomTricke in 1 to 8.
        // For example, 0.5 gives 41 and 5.
        int randomFast=(int) ((Math.random()*80) + 1);
        int randomTricke=(int) ((Math.random()*8) + 1);
        txtFast.setText(randomFast+"个");
        txtTrickle.setText(randomTricke+"个");
        showhideProgress();
        return false;
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is released, then location updates stop. Nulling bmapView makes
        // onReceiveLocation reject any callback that still arrives.
        bmapView.onDestroy();
        mLocationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        bmapView = null;
    }

    @Override
    protected void onResume() {
        bmapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        bmapView.onPause();
        super.onPause();
    }

    @OnClick({R.id.layout_navigation,R.id.layout_public_back})
    public void onViewClicked(View view) {
        // Both ids arrive through the binder's debouncing listeners: navigation shows a toast and
        // starts navigation, and the back layout closes the activity.
        switch (view.getId()) {
            case R.id.layout_navigation:
                com.velderel.jiaan.utils.T.showToast("点击导航", mContext);
                startNavi();
                break;
            case R.id.layout_public_back:
                finish();
                break;

        }
    }

    /*******************
     * 开启导航
     **********************/

    public void startNavi() {
        LatLng pt1 = new LatLng(MyApplication.lat, MyApplication.lon);
        // Math.random() times the array length, truncated, gives an index from 0 to length - 1;
        // with 10 stations, st lies in 0..9. The destination is therefore one of the stations, and
        // the start is the last fix stored by onReceiveLocation.
        int st = (int) (Math.random() * MyApplication.latArr.length);
        LatLng pt2 = new LatLng(MyApplication.latArr[st], MyApplication.lngArr[st]);
        NaviParaOption para = new NaviParaOption()
                .startPoint(pt1).endPoint(pt2)
                .startName("天安门").endName("百度大厦");
        // If the Baidu Maps app cannot navigate, the exception is printed and the dialog offers to
        // install or update that app.
        try {
            BaiduMapNavigation.openBaiduMapNavi(para, this);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            showDialog();
        }
    }


    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(mContext);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
}
