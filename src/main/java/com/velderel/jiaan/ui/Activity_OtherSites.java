/*
 * Shows stations near the user as clustered markers on a Baidu map and as a paged list, and lets
 * the user pick one as the return station of an order. onCreate reads the stored user, requests
 * station data in map mode, starts periodic location fixes, and then sets up the map, its
 * listeners and the list adapter. Replies come back through getData and getError, keyed by request
 * tag: 10058 fills the list and rebuilds the markers, and 10053 reports the station change. The
 * request methods read NETCHANGE, page, stationId and orderId at the moment they are called.
 * Picking a station from a marker or a list row sends the change request only when an orderId came
 * in with the intent.
 */
package com.velderel.jiaan.ui;

import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_Recommend;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.listenter.MyLocationListenner;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.MyItem;
import com.velderel.jiaan.model.NearStation;
import com.velderel.jiaan.model.SearchStationZhanDian;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.BaiduMapUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;
import com.squareup.leakcanary.RefWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class Activity_OtherSites extends BaseActivity implements MyLocationListenner.OnLocation,
        BaiduMap.OnMapClickListener, BaiduMap.OnMapLoadedCallback, ClusterManager.OnClusterClickListener<MyItem>, ClusterManager.OnClusterItemClickListener<MyItem>,
        Animation.AnimationListener, ViewI, SwipeLoadDataLayout.OnReloadListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Set to this in onCreate, and passed as the Context and listener in many calls.
     */
    public Activity_OtherSites instance = null;
    @BindView(R.id.bmapView)
    MapView baiduView;
    @BindView(R.id.linear_othersites_listView)
    LinearLayout linearOthersitesListView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    //======地图=======
    private BaiduMap baiduMap;
    /**
     * Created and registered in initBaiduListener. onDestroy unregisters it, so that method must
     * already have run.
     */
    public MyLocationListenner myLocationListenner;
    private MapStatus ms;
    private SensorManager mSensorManager;
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * Updated on every fix. The requests themselves send MyApplication.lat/lon, which are written
     * at the same moment.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;

    /**
     * Cleared by the first fix, so the camera centers and zooms to 18 only once. Later fixes only
     * move the location dot.
     */
    boolean isFirstLoc = true; // 是否首次定位
    private LocationClient mLocationClient;
    private BitmapDescriptor mCurrentMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private MyLocationData locData;
    private LayoutInflater inflater;
    //可以放多辆汽车信息
    private List<MyItem> mClusterBaiduItems = new ArrayList<MyItem>();
    // 地图上的覆盖物管理者聚合
    private ClusterManager<MyItem> mClusterManager;
    /**
     * Holds the last MyItem built in addMarkers.
     */
    private MyItem myItem;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    /**
     * Built in onCreate with this activity as its view. Results return through getData or
     * getError.
     */
    private PresenterI presenterI;
    /**
     * Stays null when no LiteUser row is stored. requestStationData then sends nothing, and
     * changeBackStation needs it to be set because it calls getSkey on it.
     */
    private  LiteUser liteUser;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    private Adapter_Recommend adapter_recommend;
    /**
     * Taken from the "orderId" intent extra. Without it, choosing a station only records
     * stationId.
     */
    private String orderId;
    /**
     * Written by a marker click or a list-row click just before changeBackStation reads it.
     */
    private String stationId;

    // -1 表示无网络
    public int NETCHANGE = 0;
    /**
     * Values 1 and 0 are stored. -1 is stored and MyApplication.ERRORNET is passed to T.showToast.
     * Any other value leaves NETCHANGE unchanged. Every request and click handler checks for -1
     * first.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile==1||netMobile==0){
            NETCHANGE = netMobile;
        }else if (netMobile==-1){
            NETCHANGE = netMobile;
            T.showToast(MyApplication.ERRORNET, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_othersites);
        // Binding must follow setContentView so the ids resolve. initView and initBaiduView then
        // use the bound fields.
        ButterKnife.bind(this);
        instance = this;
        inflater = LayoutInflater.from(instance);
        // getStringExtra returns null when the extra is absent, and orderId then stays null.
        if (getIntent().getStringExtra("orderId")!=null){
            orderId = getIntent().getStringExtra("orderId");
        }
        if (DataSupport.findFirst(LiteUser.class)!=null){
            liteUser = DataSupport.findFirst(LiteUser.class);
        }
        presenterI = new PresenterImpl(instance);
        // The station request goes out before any fix arrives, so it uses whatever
        // MyApplication.lat/lon hold at this point. startLocate must run before initBaiduListener,
        // which registers with mLocationClient. initBaiduView must also run before it, because it
        // sets baiduMap.
        requestStationData("map");
        startLocate();
        initBaiduView();
        initBaiduListener();
        initView();
    }

    /**
     * Requires baiduMap and mLocationClient to be created already. Each location fix arrives in
     * onReceiveLocation through myLocationListenner.
     */
    private void initBaiduListener() {
        //注册监听函数
        myLocationListenner = new MyLocationListenner(this);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        mLocationClient.registerLocationListener(myLocationListenner);
        mSearch = RoutePlanSearch.newInstance();
    }

    private void initBaiduView() {
        // The progress is hidden by showhideProgress, which the shown code calls on a location fix
        // or on a request error.
        showProgress();
        baiduMap = baiduView.getMap();//获得地图的实例
        BaiduMapUtils.endBaiduLog(baiduView);//禁止百度地图logo点击
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图
        baiduMap.setTrafficEnabled(false);//关闭交通图
        baiduMap.setMyLocationEnabled(true);//开启定位图层，显示自己的位置
        //初始化聚合管理器
        mClusterManager = new ClusterManager<MyItem>(this, baiduMap);
    }

    private void initView() {
        // The button label is chosen from the list view's visibility after MyUtils.start runs.
        // onViewClicked later reads that label to decide which way to switch.
        MyUtils.start(linearOthersitesListView);
        txtPublic.setText("其他网点");
        if (linearOthersitesListView.getVisibility()==View.VISIBLE){
            txtSeve.setText("列表");
        }else {
            txtSeve.setText("地图");
        }
        // The refresh indicator color is RGB (47, 223, 189).
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        // Rows use item_searchwdlist. Child-view taps go to onItemChildClick and scrolling to the
        // end goes to onLoadMoreRequested.
        adapter_recommend = new Adapter_Recommend(R.layout.item_searchwdlist,"qita");
        adapter_recommend.setNotDoAnimationCount(1);
        adapter_recommend.openLoadAnimation();
        adapter_recommend.setOnLoadMoreListener(instance, recyclerview);
        recyclerview.setAdapter(adapter_recommend);
        adapter_recommend.setOnItemChildClickListener(instance);
    }

    /**
     *  启动定位
     */
    private void startLocate() {
        //初始化定位client
        mLocationClient = new LocationClient(getApplicationContext());
        //设置locationClientOption
        LocationClientOption option = new LocationClientOption();
        // bd09ll coordinates match the map's own system, so fixes are drawn without conversion.
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setCoorType("bd09ll");
        // A span of 3000 ms asks for a fix every 3 seconds, and each fix arrives in
        // onReceiveLocation.
        int span = 3000;
        option.setScanSpan(span);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        //设置locationClientOption
        mLocationClient.setLocOption(option);
        //开启定位
        mLocationClient.start();
    }
    /**
     * Rebuilds every marker from benList. It clears the overlays, the old manager's items and the
     * whole map, then creates a new ClusterManager and points the map's status-change and
     * marker-click events at it, so zooming reclusters and taps reach the cluster listeners. Each
     * station becomes one MyItem at its latitude and longitude. An empty list leaves the map with
     * no markers.
     */
    private void addMarkers(List<SearchStationZhanDian.ReturnContentBean> benList) {
        // add markers to map
        baiduView.getOverlay().clear();//清除上个网点车辆覆盖物,不会调用onclick
        mClusterManager.clearItems();
        mClusterBaiduItems.clear();
        baiduMap.clear();
        // The map's listeners are switched to this new instance, so the previous manager receives
        // no more events.
        mClusterManager = new ClusterManager<MyItem>(this, baiduMap);
        baiduMap.setOnMapStatusChangeListener(mClusterManager);
        baiduMap.setOnMarkerClickListener(mClusterManager);//设置 marker 覆盖物的点击事件,会调用onclick
        //数量超过一定数目时点击标记中心自动放大聚合
        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        for (int i = 0; i < benList.size(); i++) {
            LatLng llA = new LatLng(benList.get(i).latitude, benList.get(i).longitude);
            myItem = new MyItem(llA, benList.get(i).stationId, benList.get(i).address, benList.get(i).carCount, benList.get(i).carIds, benList.get(i).stationId, inflater,benList.get(i).freedomMultiple,"");
            mClusterBaiduItems.add(myItem);
        }
        // 添加marker到Cluster
        mClusterManager.addItems(mClusterBaiduItems);
    }
    /**
     * While offline, the handler only passes the error message to T.showToast. The back button
     * clears all markers before finishing.
     */
    @OnClick({R.id.layout_public_back, R.id.txt_seve})
    public void onViewClicked(View view) {
        if(NETCHANGE==-1){
            T.showToast(MyApplication.ERRORNET, this);
        }else {
            switch (view.getId()) {
                case R.id.layout_public_back:
                    mClusterManager.clearItems();
                    mClusterBaiduItems.clear();
                    baiduMap.clear();
                    finish();
                    break;
                case R.id.txt_seve:
                    // The button text is the only record of the current mode. "地图" makes
                    // MyUtils.start run on the list view and sets the text to "列表". Any other text
                    // makes MyUtils.end run, sets "地图" and sends a fresh map-mode request, which
                    // resets page to 0.
                    if (txtSeve.getText().equals("地图")){
                        MyUtils.start(linearOthersitesListView);
                        txtSeve.setText("列表");
                    }else {
                        MyUtils.end(linearOthersitesListView);
                        txtSeve.setText("地图");
                        requestStationData("map");
                    }
                    break;
            }
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null location, or a map view already released by unbind, both go to showError instead
        // of updating the map.
        if (bdLocation != null && baiduView != null) {
            showhideProgress();
            mCurrentLat = bdLocation.getLatitude();
            mCurrentLon = bdLocation.getLongitude();
            mCurrentAccracy = bdLocation.getRadius();
            // These shared coordinates are what the station request and onMapClick read.
            MyApplication.lat = mCurrentLat;
            MyApplication.lon = mCurrentLon;
            // 构造定位数据
            locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(mCurrentDirection)//对应指南针方向
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            // 设置定位数据
            baiduMap.setMyLocationData(locData);
            // 设置初始位置
            if (isFirstLoc) {
                // Cleared first so that later fixes skip the camera move below.
                isFirstLoc = false;
                LatLng ll = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Example: the first fix at (31.2, 121.4) centers the map there at zoom 18.
                builder.target(ll).zoom(18.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }else {
            showError("定位失败");
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on empty map recenters on the last fix and keeps the current zoom.
        moveToMiddle(MyApplication.lat,MyApplication.lon);
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public void onMapLoaded() {
        ALog.i("onMapLoaded");
        // Only the zoom changes, to 13, and the center stays as it is. Whichever runs last, this
        // or the first-fix zoom of 18, decides the final zoom.
        ms = new MapStatus.Builder().zoom(13).build();
        //地图状态更新
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    @Override
    public boolean onClusterClick(Cluster<MyItem> cluster) {
        // Fits the camera to every item in the tapped cluster.
        ClusterOnClick(cluster);
        return false;
    }

    @Override
    public boolean onClusterItemClick(MyItem item) {
        // Shows progress, records the station and wipes all markers and overlays. The change
        // request goes out only when orderId is set. Progress is hidden again only by a location
        // fix or a request error.
        showProgress();
        stationId = item.getStationId()+"";
        mClusterManager.clearItems();
        mClusterBaiduItems.clear();
        baiduMap.clear();
        if (!TextUtils.isEmpty(orderId)){
            ALog.i("orderId====="+orderId);
            changeBackStation(orderId);
        }
        return false;
    }

    public void initCreateStatu() {
        // Removes any route overlay and info window, then recenters on the last known position.
        clearLastMarkStatu();//清除地图上搜索标记
        moveToMiddle(MyApplication.lat, MyApplication.lon);
    }

    private void clearLastMarkStatu() {
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
            routeOverlay = null;
        }
        baiduMap.hideInfoWindow();
    }

    private void ClusterOnClick(Cluster<MyItem> clusterBaiduItems) {
        // An empty cluster does nothing. Otherwise the bounds are grown to cover every item.
        // Example: items at (31.0, 121.0) and (31.2, 121.4) give the corners (31.0, 121.0) and
        // (31.2, 121.4), and the camera animates to fit them.
        if (baiduMap != null && clusterBaiduItems.getItems().size() > 0) {//显示当前覆盖物中的所有点，方法比较简单 ，建造
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (MyItem clusterBaiduItem : clusterBaiduItems.getItems()) {
                builder.include(clusterBaiduItem.getPosition());
            }
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }
    private void moveToMiddle(double latitude,double longitude) {
        // Only the center moves, and the zoom is kept.
        LatLng ll = new LatLng(latitude,longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        baiduView.getMap().animateMapStatus(u);
    }

    /**
     * 生成显示车辆数的网点图标view
     *
     * @param number 车辆数
     * @param isSelected 是否选中
     * @return 网点图标view
     */
    private View getStationView(int number, boolean isSelected) {
        // Inflated without a parent, so the view stands alone. Selected shows white text. An
        // unselected 0 shows gray, and a positive count shows the titlebar color. A negative count
        // keeps the layout's default color. Every branch uses the same background drawable.
        // Example: 3 unselected gives "3" in the titlebar color.
        View view = inflater.inflate(R.layout.mapcarfrg_carlocation_icon_n, null);
        TextView tv_car_number = view.findViewById(R.id.tv_car_number);
        ImageView iv_station_bg = view.findViewById(R.id.iv_station_bg);
        tv_car_number.setText("" + number);
        if (isSelected) {
            tv_car_number.setTextColor(Color.parseColor("#ffffff"));
            iv_station_bg.setImageResource(R.drawable.youche_check);
        } else {
            if (number == 0) {
                tv_car_number.setTextColor(Color.parseColor("#cccccc"));
                iv_station_bg.setImageResource(R.drawable.youche_check);
            } else if (number > 0) {
                tv_car_number.setTextColor(getResources().getColor(R.color.titlebar_background));
                iv_station_bg.setImageResource(R.drawable.youche_check);
            }
        }
        return view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void changeBackStation(String orderId){
        if (NETCHANGE==-1){
            T.showToast(MyApplication.ERRORNET, this);
        }else {
            // POSTs skey, orderId and the current stationId under tag 10053. The reply is handled
            // in getData.
            Map<String,String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId);
            params.put("stationId", ""+stationId);
            presenterI.setData(10053, ModelImpl.Method_POST, YYUrl.CHANGEBACKSTATION, params);
        }
    }
    /**
     * "list" sends mark 1 plus the current page. Any other key sends mark 0 with no page, and
     * sets page back to 0. Coordinates are read at call time.
     */
    public void requestStationData(String key){
        if (NETCHANGE==-1){
            T.showToast(MyApplication.ERRORNET, this);
        }else if (liteUser != null) {
            Map<String,String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("lng", ""+MyApplication.lon);
            params.put("lat", ""+MyApplication.lat);
            if (key.equals("list")){
                params.put("mark", "1");
                params.put("pageNum", ""+page);
            }else {
                page = 0;
                params.put("mark", "0");
            }
            // Both modes use the same endpoint and tag. mark and pageNum are the only parameters
            // that differ.
            presenterI.setData(10058, ModelImpl.Method_POST, YYUrl.GETNEARSTATIONCARLIST, params);
        }
    }
    @Override
    public void getData(int tag, String data) {
        ALog.i("tag====="+tag+"======data======"+data);
        switch (tag) {
            case 10053:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // Only errno 0 closes the screen, after passing the server's error text to
                // T.showToast. Any other errno leaves the screen open with no feedback.
                if (baseResBean.errno==0){
                    T.showToast(baseResBean.error, instance);
                    finish();
                }
                break;
            case 10058:
                // Map-mode and list-mode responses both arrive under 10058. Each one feeds the
                // list adapter and also rebuilds the map markers. A map request sets page 0, so
                // its stations replace the list, as page 1 does.
                mClusterManager.clearItems();
                mClusterBaiduItems.clear();
                NearStation stationCarList = JsonUtils.getArrJson(data, NearStation.class);
                List<SearchStationZhanDian.ReturnContentBean> cityBeanList = setData(stationCarList);
                // An empty page ends load-more, and addMarkers then clears the map because the
                // list is empty.
                if (stationCarList.returnContent.stationCarCountLTZERO.size()==0){
                    T.showToast("没有更多数据", instance);
                    adapter_recommend.loadMoreEnd();
                }else {
                    // Page 0 (map mode) and page 1 (reload) replace the list. Example: after a
                    // reload, two load-mores request pages 2 and 3, and both are appended.
                    if (page<=1){
                        Log.i("lkx", "下拉刷新=====" + page);
                        adapter_recommend.setNewData(cityBeanList);
                    }else {
                        Log.i("lkx", "上啦加载=====" + page);
                        adapter_recommend.addData(cityBeanList);
                        adapter_recommend.loadMoreComplete();
                    }
                }
                // Markers are rebuilt from this response only, so after a load-more the map shows
                // only the newest page, not the whole list.
                addMarkers(cityBeanList);
                break;
        }
    }
    /**
     * Copies each stationCarCountLTZERO entry into a new ReturnContentBean, keeping the response
     * order. The adapter and the markers use only the fields copied here, so a field not copied
     * never reaches them.
     */
    private List<SearchStationZhanDian.ReturnContentBean> setData(NearStation stationCarList) {
        List<SearchStationZhanDian.ReturnContentBean> cityBeanList = new ArrayList<>();
        for (int i = 0; i < stationCarList.returnContent.stationCarCountLTZERO.size(); i++) {
            SearchStationZhanDian.ReturnContentBean sr = new SearchStationZhanDian.ReturnContentBean();
            sr.address = stationCarList.returnContent.stationCarCountLTZERO.get(i).address;
            sr.canChangeFreedomMode = stationCarList.returnContent.stationCarCountLTZERO.get(i).canChangeFreedomMode;
            sr.carCount = stationCarList.returnContent.stationCarCountLTZERO.get(i).carCount;
            sr.city = stationCarList.returnContent.stationCarCountLTZERO.get(i).city;
            sr.distance = stationCarList.returnContent.stationCarCountLTZERO.get(i).distance;
            sr.district = stationCarList.returnContent.stationCarCountLTZERO.get(i).district;
            sr.freedomMultiple = stationCarList.returnContent.stationCarCountLTZERO.get(i).freedomMultiple;
            sr.latitude = stationCarList.returnContent.stationCarCountLTZERO.get(i).latitude;
            sr.longitude = stationCarList.returnContent.stationCarCountLTZERO.get(i).longitude;
            sr.parkingNum = stationCarList.returnContent.stationCarCountLTZERO.get(i).parkingNum;
            sr.privince = stationCarList.returnContent.stationCarCountLTZERO.get(i).privince;
            sr.remainTimeDesc = stationCarList.returnContent.stationCarCountLTZERO.get(i).remainTimeDesc;
            sr.stationId = stationCarList.returnContent.stationCarCountLTZERO.get(i).stationId;
            sr.stationName = stationCarList.returnContent.stationCarCountLTZERO.get(i).stationName;
            sr.stayType= stationCarList.returnContent.stationCarCountLTZERO.get(i).stayType;
            sr.visible = stationCarList.returnContent.stationCarCountLTZERO.get(i).visible;
            sr.carIds = stationCarList.returnContent.stationCarCountLTZERO.get(i).carIds;
            cityBeanList.add(sr);
        }
        ALog.i("cityList======" + cityBeanList.size());
        return cityBeanList;
    }
    @Override
    public void getError(int tag, String msg) {
        ALog.i("tag===="+tag+"======msg====="+msg);
        // Only station requests reset the load-more state. Every tag hides the progress and passes
        // msg to T.showToast.
        if (tag==10058){
            adapter_recommend.loadMoreFail();
        }
        showhideProgress();
        T.showToast(msg, instance);
    }
    /**
     * Starts at 0, as after each map request. A reload sets it to 1, and each load-more adds 1.
     * Example: a reload followed by two load-mores requests page 3.
     */
    private int page = 0;
    @Override
    public void onReload(View v, int status) {
        // Page is reset at once, but the request goes out 1000 ms later. The refresh indicator is
        // cleared right after the request is sent, not when the reply arrives.
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestStationData("list");
                swipeLoadDataLayout.setRefreshing(false);
            }
        }, 1000);
    }
    @Override
    public void onLoadMoreRequested() {
        // The increment happens at once, and the delayed request reads page when it runs 1 s
        // later.
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestStationData("list");
            }
        }, 1000);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's current data at the tapped position, so it matches
        // what is on screen.
        SearchStationZhanDian.ReturnContentBean stationCarList = (SearchStationZhanDian.ReturnContentBean) adapter.getData().get(position);
        stationId = stationCarList.stationId+"";
        // Same rule as a marker tap: without an orderId the choice is only logged.
        if (!TextUtils.isEmpty(orderId)){
            ALog.i("orderId====="+orderId);
            changeBackStation(orderId);
        }
        ALog.i("stationId====="+stationId+"======orderId====="+orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed and the location client is unregistered and stopped, so no
        // further fixes reach this activity.
        baiduView.onDestroy();
        mLocationClient.unRegisterLocationListener(myLocationListenner);
        mLocationClient.stop();
        RefWatcher refWatcher = MyApplication.getRefWatcher(instance);
        // Watches the destroyed activity so a lingering reference to it is reported as a leak.
        refWatcher.watch(this);
    }
    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        baiduView.onPause();
        super.onPause();
    }
    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        baiduView.onResume();
        super.onResume();
    }
    RoutePlanSearch mSearch = null;    // 搜索模块，也可去掉地图模块独立使用
    /**
     * Read by clearLastMarkStatu, which removes it from the map and resets it to null when it is
     * set.
     */
    OverlayManager routeOverlay = null;
}
