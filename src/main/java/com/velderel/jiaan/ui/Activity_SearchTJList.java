/*
 * Shows the stations found near a searched address, both as a list of up to three rows and as
 * clustered markers on a Baidu map, and lets the user pick one as the new return station for an
 * order. onCreate reads either an address with coordinates or a PoiInfo from the intent, sends the
 * station query, starts repeating location updates, and then wires up the map, clusters and list.
 * Server replies come back through getData by numeric tag: 20006 fills the list and map, and 10053
 * answers a station change. Choosing a station from a marker or a list row stores stationId and,
 * only when an orderId was passed, posts the change.
 */
package com.velderel.jiaan.ui;

import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.baidu.mapapi.search.core.PoiInfo;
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
import com.velderel.jiaan.model.SearchStationZhanDian;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.BaiduMapUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 用于推荐页搜索结果的显示
 */
public class Activity_SearchTJList extends BaseActivity implements BaiduMap.OnMapClickListener, BaiduMap.OnMapLoadedCallback,
        ClusterManager.OnClusterClickListener<MyItem>, ClusterManager.OnClusterItemClickListener<MyItem> ,
        Animation.AnimationListener,ViewI,BaseQuickAdapter.OnItemChildClickListener,MyLocationListenner.OnLocation {


    /**
     * Set to this in onCreate and used as the context, the presenter's view and the list's
     * child-click listener.
     */
    public Activity_SearchTJList instance = null;


    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.bmapView)
    MapView baiduView;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview;//推荐站点列表
    @BindView(R.id.swipeLoad1)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.linear_othersites_tuijian)
    LinearLayout linearOthersitesTuiJian;

    private PresenterI presenterI;


    //当前用户
    private LiteUser liteUser;
    private LayoutInflater inflater;


    private Adapter_Recommend adapter_recommend;


    public static String RETURNCAR = "searchTJList";

    String address;
    String lats;
    String lngs;
    PoiInfo poiInfo;//搜索地址的返回值
    String orderId;
    String stationId;

    private SensorManager mSensorManager;
    private Double lastX = 0.0;
    /**
     * Never changed in the code here, so every location dot is built with direction 0.
     */
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    /**
     * Cleared by the first fix in onReceiveLocation, so only that fix moves and zooms the camera.
     */
    boolean isFirstLoc = true;// 是否首次定位
    private MyLocationData locData;
    private BitmapDescriptor mCurrentMarker;

    private MyLocationConfiguration.LocationMode mCurrentMode;//定位模式
    private LocationClient mLocationClient;
    public MyLocationListenner myLocationListenner;
    private BaiduMap baiduMap;
    private ClusterManager<MyItem> mClusterManager;
    private MapStatus ms;
    private MyItem myItem;
    /**
     * Collects every station item built by addMarkers; the whole list is passed to the cluster
     * manager.
     */
    private List<MyItem> mClusterBaiduItems = new ArrayList<>();
    RoutePlanSearch mSearch = null; // 搜索模块，也可去掉地图模块独立使用
    /**
     * Removed from the map and reset by clearLastMarkStatu whenever it is set.
     */
    OverlayManager routeOverlay = null;

    /**
     * Records the network state that both request methods check. A value of -1 also shows the
     * no-network toast, 0 and 1 are only stored, and any other value leaves NETCHANGE unchanged.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);

        switch (netMobile) {
            case -1:
                NETCHANGE = netMobile;
                T.showToast(MyApplication.ERRORNET,this);
                break;
            case 1:
            case 0:
                NETCHANGE = netMobile;
                break;
        }
    }

    /**
     * Starts at 0; while it is -1, changeBackStation and queryStationByAddress show a toast
     * instead of sending.
     */
    public int NETCHANGE = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_othersites);
        ButterKnife.bind(this);
        instance = this;
        inflater = LayoutInflater.from(instance);
        // liteUser stays null when no LiteUser row is stored; both request methods read its skey,
        // and the query also reads its user id.
        if(DataSupport.findFirst(LiteUser.class)!=null){
            liteUser = DataSupport.findFirst(LiteUser.class);
        }
        presenterI = new PresenterImpl(instance);
        // Without an orderId, picking a station only records stationId and sends nothing.
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        // The three strings are taken together or not at all; when any is missing,
        // queryStationByAddress and onMapLoaded fall back to the PoiInfo extra.
        if (getIntent().getStringExtra("address") != null && getIntent().getStringExtra("lat") != null && getIntent().getStringExtra("lng") != null) {
            address = getIntent().getStringExtra("address");
            lats = getIntent().getStringExtra("lat");
            lngs = getIntent().getStringExtra("lng");

        }
        if(getIntent().getParcelableExtra("poiInfo")!=null){
            poiInfo =  getIntent().getParcelableExtra("poiInfo");
            ALog.i("address====="+poiInfo.toString());
        }
        // The query goes out before the views and map are set up. Its 20006 reply in getData uses
        // the adapter and cluster manager that the calls below create.
        queryStationByAddress();
        // startLocate and initBaiduView must both run before initBaiduListener, which registers on
        // the location client and hands the cluster manager to the map.
        startLocate();
        initBaiduView();
        initBaiduListener();
        initView();

    }



    private void initBaiduListener() {
        myLocationListenner = new MyLocationListenner(this);
        mLocationClient.registerLocationListener(myLocationListenner);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        // The cluster manager receives map status changes and marker clicks so it can regroup
        // markers and call the two cluster callbacks set below.
        baiduMap.setOnMapStatusChangeListener(mClusterManager);
        baiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        // 初始化搜索模块
        mSearch = RoutePlanSearch.newInstance();
    }

    private void initBaiduView() {
        // This progress indicator is hidden again by the first non-null location callback.
        showProgress();
        baiduMap = baiduView.getMap();
        BaiduMapUtils.endBaiduLog(baiduView);

        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 平面地图
        baiduMap.setTrafficEnabled(false);  //关闭交通图
        baiduMap.setMyLocationEnabled(true);
        // Created only after baiduMap is obtained, because the manager is built on that map.
        mClusterManager = new ClusterManager<MyItem>(this, baiduMap);

    }

    private void initView() {
        txtPublic.setText("搜索结果");
        MyUtils.start(linearOthersitesTuiJian);
        MyUtils.end(txtSeve);

        swipeLoadDataLayout.setEnabled(false);
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter_recommend = new Adapter_Recommend(R.layout.item_searchwdlist,"search");
        adapter_recommend.setNotDoAnimationCount(1);
        adapter_recommend.openLoadAnimation();
        recyclerview.setAdapter(adapter_recommend);
        // A child click in a row goes to onItemChildClick, which selects that row's station.
        adapter_recommend.setOnItemChildClickListener(instance);

    }


    /**
     * 开启定位
     */
    private void startLocate() {
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(3000);//可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setIsNeedAddress(true);//可选，设置是否使用地址信息，默认不使用
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        //结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        mLocationClient.setLocOption(option);

        // With a 3000 ms scan span the client keeps reporting, so onReceiveLocation runs
        // repeatedly until onDestroy stops the client.
        mLocationClient.start();
    }


    /**
     * 添加网点信息到地图上
     *
     * @param benList
     */
    private void addMarkers(List<SearchStationZhanDian.ReturnContentBean> benList) {
        int i;
        // Each station becomes a MyItem at its latitude and longitude. All items are collected in
        // the shared list and given to the cluster manager in one call.
        for (i = 0; i < benList.size(); i++) {
            LatLng llA = new LatLng(benList.get(i).latitude, benList.get(i).longitude);

            myItem = new MyItem(llA, benList.get(i).stationId, benList.get(i).address, benList.get(i).carCount, benList.get(i).carIds, benList.get(i).stationId, inflater, benList.get(i).freedomMultiple, "");
            mClusterBaiduItems.add(myItem);
        }

        mClusterManager.addItems(mClusterBaiduItems);
    }


    @Override
    protected void onDestroy() {
        // The client is stopped first so that no more fixes arrive. baiduView is nulled so that a
        // late callback hits the null check in onReceiveLocation and is ignored.
        mLocationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        baiduView.onDestroy();
        baiduView = null;
        super.onDestroy();
    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked(View view) {

        // Only the back view is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
        }

    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // map view 销毁后不在处理新接收的位置
        if (bdLocation == null || baiduView == null) {
            showError("定位失败");
            return;
        } else {
            showhideProgress();
            mCurrentLat = bdLocation.getLatitude();
            mCurrentLon = bdLocation.getLongitude();
            mCurrentAccracy = bdLocation.getRadius();

           // Each fix updates the shared MyApplication position that onMapClick centres on.
           MyApplication.lat = mCurrentLat;
           MyApplication.lon = mCurrentLon;

            locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            baiduMap.setMyLocationData(locData);

            // Only the first fix centres the camera on the user at zoom 18; later fixes only move
            // the location dot.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // A tap anywhere on the map pans back to the last position stored by onReceiveLocation.
        moveToMiddle(MyApplication.lat, MyApplication.lon);
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public void onMapLoaded() {
        ALog.i("onMapLoaded");
      MapStatus.Builder builder = new MapStatus.Builder();
        // The intent's coordinates are used when address, lat and lng are all non-empty; otherwise
        // the PoiInfo location is used, which is the same choice queryStationByAddress makes. A
        // non-numeric lat or lng string makes Double.valueOf throw NumberFormatException.
        if(!TextUtils.isEmpty(address)&&!TextUtils.isEmpty(lats)&&!TextUtils.isEmpty(lngs)){
            LatLng ll = new LatLng(Double.valueOf(lats), Double.valueOf(lngs));
            builder.target(ll).zoom(15.0f);

        }else {
            LatLng ll = new LatLng(poiInfo.location.latitude,poiInfo.location.longitude);
            builder.target(ll).zoom(15.0f);
        }

        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public boolean onClusterClick(Cluster<MyItem> cluster) {
      // A cluster click zooms the map so that every item in the cluster fits on screen.
      ClusterOnClick(cluster);
        return false;
    }

    @Override
    public boolean onClusterItemClick(MyItem item) {
        ALog.i("benList====="+item.toString());
        // stationId is stored as a string for the change request. When orderId is empty, nothing
        // is sent and only logging follows.
        stationId = ""+item.stationId;
        if(!TextUtils.isEmpty(orderId)){
            ALog.i("orderId====="+orderId);
            changeBackStation(orderId);
        }
        ALog.i("stationId====="+stationId+"======orderId====="+orderId+"=====HuancheAddress====="+item.getQucheAddress());

        return false;
    }

    /**
     * 清理使用
     */
    private void clearLastMarkStatu() {
        // routeOverlay is reset after removal, so a repeated call skips this step and only hides
        // the info window.
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
            routeOverlay = null;
        }
        baiduMap.hideInfoWindow();
    }



    /**
     * 实现点聚合实现的多个点的变动缩放
     *
     * @param items
     */
    private void ClusterOnClick(Cluster<MyItem> items) {
        // The bounds builder spans every item's position, so the camera frames the whole group;
        // for example, two items at opposite corners of a block frame that block. An empty cluster
        // or a null map leaves the camera unchanged.
        if (baiduMap != null && items.getItems().size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (MyItem item : items.getItems()) {
                builder.include(item.getPosition());
            }
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }


    /**
     * 把定位移动到屏幕中间
     *
     * @param latitude
     * @param longitude
     */
    private void moveToMiddle(double latitude, double longitude) {

        LatLng ll = new LatLng(latitude,
                longitude);
        // The update only moves the map centre to the point and carries no zoom value.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        baiduView.getMap().animateMapStatus(u);

    }

    /**
     * 通过车站坐标位置生成车站view 在地图中显示marker
     *
     * @param number
     * @return
     */
    private View getStationView(int number, boolean isSelected) {
        // Builds a marker view that shows the car count. A selected view gets white text, an
        // unselected count of 0 gets grey text, and a count above 0 gets the title-bar colour. All
        // three cases use the same background image, and an unselected negative count keeps the
        // layout's default text colour.
        View view = inflater.inflate(R.layout.mapcarfrg_carlocation_icon_n,
                null);
        TextView tv_car_number = (TextView) view
                .findViewById(R.id.tv_car_number);
        ImageView iv_station_bg = (ImageView) view.findViewById(R.id.iv_station_bg);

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


    /**
     * 变更投放点
     * @param orderId
     */
    public void  changeBackStation(String orderId){
        // Sends the orderId and the most recently chosen stationId as request 10053; the reply is
        // handled in getData.
        if(NETCHANGE==-1){
            T.showToast(MyApplication.ERRORNET,this);
        }else {
            Map<String,String>params = new HashMap<>();
            params.put("skey",liteUser.getSkey());
            params.put("orderId",orderId);
            params.put("stationId",""+stationId);
            presenterI.setData(10053,ModelImpl.Method_POST,YYUrl.CHANGEBACKSTATION,params);
        }
    }

    /**
     * 按地址查询附近站点
     */
    public void  queryStationByAddress(){
      if(NETCHANGE==-1){
          T.showToast(MyApplication.ERRORNET,this);
      }else {
          Map<String,String>params = new HashMap<>();
          params.put("skey",liteUser.getSkey());
          params.put("userId",""+liteUser.getUserId());
          // Sends the intent's address and coordinates when all three are non-empty; otherwise it
          // sends the PoiInfo's name and its location converted to strings.
          if(!TextUtils.isEmpty(address)&&!TextUtils.isEmpty(lats)&&!TextUtils.isEmpty(lngs)){
              params.put("address",address);
              params.put("lat",lats);
              params.put("lng",lngs);
          }else{
              //百度地图搜索界面得到的address
              params.put("address",poiInfo.name);
              params.put("lat",""+poiInfo.location.latitude);
              params.put("lng",""+poiInfo.location.longitude);
          }
          // Tag 20006 routes the reply to the station-list branch of getData.
          presenterI.setData(20006,ModelImpl.Method_POST,YYUrl.STATIONBYADDRESS,params);
      }
    }


    @Override
    public void getData(int tag, String data) {
        ALog.i("tag====="+tag+"======data======"+data);

        // Replies are dispatched by the tag passed to setData; tags other than 10053 and 20006 are
        // only logged.
        switch (tag) {
            case 10053://变更投放点
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // On success the server's error text is shown as the message and the activity
                // closes. A nonzero errno shows the error text and keeps the activity open.
                if (baseResBean.errno == 0) {
                    T.showToast(baseResBean.error, instance);
                  finish();
                } else {
                    T.showToast(baseResBean.error, instance);
                }
                break;
            case 20006://通过地址搜索的
                SearchStationZhanDian stationCarList = JsonUtils.getArrJson(data, SearchStationZhanDian.class);
                // An error code or an empty station list closes the screen after a toast, since
                // there is nothing to choose.
                if (stationCarList.errno == 0 && stationCarList.returnContent.size()>0) {
                    List<SearchStationZhanDian.ReturnContentBean>cityBeanList = stationCarList.returnContent;
                    // 列表最多显示前三个站点
                    adapter_recommend.setNewData(cityBeanList.subList(0,Math.min(3,cityBeanList.size())));
                    // The list is capped, but every station goes onto the map; for example, five
                    // stations give three rows and five markers, while two stations give two of
                    // each.
                    addMarkers(cityBeanList);
                }else {
                    T.showToast("当前区域无站点，返回重新操作",instance);
                    finish();
                }
                break;

        }

    }

    @Override
    public void getError(int tag, String msg) {
        // A failed request of any tag only logs and shows the message, and the screen stays open.
        ALog.i("tag===="+tag+"======msg====="+msg);
        T.showToast(msg, instance);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is read from the adapter's data at the clicked position, so it is one of the
        // stations shown in the list.
        SearchStationZhanDian.ReturnContentBean stationCarList = (SearchStationZhanDian.ReturnContentBean)adapter.getData().get(position);
        stationId = ""+stationCarList.stationId;
        // This is the same path as a marker click: a change request is sent only when an orderId
        // came with the intent.
        if(!TextUtils.isEmpty(orderId)){
            changeBackStation(orderId);
        }
    }
}
