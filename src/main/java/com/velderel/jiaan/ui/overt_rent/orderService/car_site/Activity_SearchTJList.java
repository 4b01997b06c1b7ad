/*
 * Finds return stations near an address, shows them on an AMap map and in a bottom-sheet list, and
 * lets the user pick one as the new return station for an order. onCreate reads orderId, an
 * address with lat/lng strings or a PoiItem from the intent, sends station search request 20006,
 * then sets up the map and the list. Replies arrive in getData. A 20006 reply fills the list with
 * up to three stations and puts a marker on the map for every station, or closes the screen when
 * none come back; a 10053 reply reports the result of the station change. Tapping a list item or a
 * marker stores stationId and sends request 10053. NETCHANGE, set by onNetChange, blocks both
 * requests while it is -1.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_site;

import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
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

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_Recommend;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.SearchStationZhanDian;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_SearchTJList extends BaseActivity implements Animation.AnimationListener, ViewI, BaseQuickAdapter.OnItemChildClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener {
    public static String RETURNCAR = "searchTJList";
    /**
     * Set to this in onCreate and then used as the Context for toasts, the inflater and the
     * presenter.
     */
    public Activity_SearchTJList instance = null;
    @BindView(R.id.linear_othersites_tuijian)
    LinearLayout linearOthersitesTuiJian;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad1)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.bmapView)
    MapView baiduView;
    BottomSheetBehavior behavior;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    private BitmapDescriptor mCurrentMarker;
    private SensorManager mSensorManager;
    private PresenterI presenterI;

    private Adapter_Recommend adapter_recommend;
    private LiteUser liteUser;

    /**
     * stationId is written by onItemChildClick and onMarkerClick just before changeBackStation
     * reads it.
     */
    String orderId;
    String stationId;
    boolean isFirstLoc=true;
    private MarkerOptions markerOption;
    private AMap aMap;
    private LayoutInflater inflater;
    private PoiItem poiInfo;
    String address;
    String lats;
    String lngs;
    /**
     * Last network state passed to onNetChange; a value of -1 makes both request methods stop with
     * a warning toast. It starts at 0, so requests are allowed until a change is reported.
     */
    public int NETCHANGE= 0;
    /**
     * Only 1, 0 and -1 update NETCHANGE; any other value leaves the previous state in place. Only
     * -1 also warns the user.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        switch (netMobile) {
            case 1:
                NETCHANGE=netMobile;
                break;
            case 0:
                NETCHANGE=netMobile;
                break;
            case -1:
                NETCHANGE=netMobile;
                T.showWarningToast(MyApplication.ERRORNET, instance);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_othersites);
        ButterKnife.bind(this);
        // MapView needs its own lifecycle calls; this one is matched by the onResume, onPause and
        // onDestroy forwards at the end of the class.
        baiduView.onCreate(savedInstanceState);
        instance = this;
        inflater = LayoutInflater.from(instance);
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // liteUser stays null when no LiteUser row is stored, yet both request methods read its
        // skey.
        if(LitePal.findFirst(LiteUser.class)!=null){
            liteUser=LitePal.findFirst(LiteUser.class);
        }
        presenterI = new PresenterImpl(instance);
        if(getIntent().getStringExtra("orderId")!=null){
            orderId=getIntent().getStringExtra("orderId");
        }
        // The address, lat and lng extras are used only when all three are present; otherwise
        // queryStationByAddress and onMapLoaded fall back to poiInfo.
        if(getIntent().getStringExtra("address")!=null&&getIntent().getStringExtra("lat")!=null&&getIntent().getStringExtra("lng")!=null){
            address=getIntent().getStringExtra("address");
            lats=getIntent().getStringExtra("lat");
            lngs=getIntent().getStringExtra("lng");
        }
        if (getIntent().getParcelableExtra("poiInfo") != null) {
            poiInfo = (PoiItem) getIntent().getParcelableExtra("poiInfo");
            ALog.i("address====="+poiInfo.toString());
        }
        // The search goes out before initView creates aMap and the adapter, which getData needs
        // when the 20006 reply arrives.
        queryStationByAddress();
        initBaiduView();
        initView();
        initListener();
    }

    private void initListener() {
        // Needs aMap, which is why initListener runs after initView.
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
    }

    private void initBaiduView() {

    }

    /**
     * Gets the map from the MapView once, sets the header text and prepares the result list.
     */
    private void initView() {
        if (aMap == null) {
            aMap = baiduView.getMap();
        }
        txtPublic.setText("搜索结果");
        MyUtils.end(txtSeve);
        // Pull-to-refresh is turned off; only its color scheme is set.
        swipeLoadDataLayout.setEnabled(false);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter_recommend = new Adapter_Recommend(R.layout.item_searchwdlist,"search");
        adapter_recommend.setNotDoAnimationCount(1);
        adapter_recommend.openLoadAnimation();
        recyclerview.setAdapter(adapter_recommend);
        // Taps on child views of list items go to onItemChildClick.
        adapter_recommend.setOnItemChildClickListener(instance);
    }
    /**
     * Clears earlier overlays and markers, then adds one marker per station from a new thread.
     * Each marker carries its bean through setObject, which is how onMarkerClick gets the station
     * back.
     */
    private void addMarkers(final List<SearchStationZhanDian.ReturnContentBean> benList) {
        baiduView.getOverlay().clear();
        aMap.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (SearchStationZhanDian.ReturnContentBean bean: benList) {
                    // The icon is drawn from an inflated view; location is passed as null, so in
                    // getStationView the freedomMultiple == 5 branch always sets the car2 image.
                    markerOption = new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromView(getStationView(bean.carCount, bean.stationType, bean.freedomMultiple,null)))
                            .position(new LatLng(bean.latitude, bean.longitude))
                            .draggable(true);
                    Marker marker = aMap.addMarker(markerOption);
                    marker.setObject(bean);
                }
            }
        }).start();
    }
    /**
     * Only the back button is bound, and it just closes the screen.
     */
    @OnClick(R.id.layout_public_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_public_back) {
           finish();
        }
    }

    @Override
    public void onMapLoaded() {
        // Centers on the intent coordinates when address, lat and lng are all non-empty;
        // Double.valueOf throws NumberFormatException if lat or lng is not a number. Otherwise it
        // centers on poiInfo.
        if(!TextUtils.isEmpty(address)&&!TextUtils.isEmpty(lats)&&!TextUtils.isEmpty(lngs)){
            LatLng lat =new LatLng(Double.valueOf(lats),Double.valueOf(lngs));
            moveToMiddle(Double.valueOf(lats), Double.valueOf(lngs));
        }else {
            moveToMiddle(poiInfo.getLatLonPoint().getLatitude(), poiInfo.getLatLonPoint().getLongitude());
        }
    }
    /**
     * Moves the camera to the point at once, then animates the zoom to level 16.
     */
    private void moveToMiddle(double latitude, double longitude) {
        LatLng marker1 = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker1));
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16));
    }
    /**
     * freedomMultiple 5 wins over stationType. Otherwise type 0 shows the count in tv_car_number:
     * 0 gives grey text with youche_no, and a positive count gives black text with youche_check.
     * Types 1 to 3 show the count in tv_sssNum, and a count of 0 always uses the sss badge with
     * setting1_color text. Example: type 2, count 4 gives the zdcd image with "4" on
     * simple_count_badge_ss. For type 3 with a nonzero count, and for any other type, the inflated
     * defaults stay.
     */
    private View getStationView(int number,int stationType,double freedomMultiple,String location) {
        TextView tv_car_number;
        TextView tv_sssNum;
        ImageView iv_station_bg;
        View view = inflater.inflate(R.layout.mapcarfrg_carlocation_icon_n, null);
        tv_car_number = (TextView) view.findViewById(R.id.tv_car_number);
        iv_station_bg = (ImageView) view.findViewById(R.id.iv_station_bg);
        tv_sssNum = (TextView) view.findViewById(R.id.tv_car_sss);
        if (freedomMultiple == 5) {
            MyUtils.end( tv_sssNum);
            if(TextUtils.isEmpty(location)) {
                iv_station_bg.setImageResource(R.drawable.car2);
            }
        } else {
            switch (stationType) {
                case 0:
                    MyUtils.end( tv_sssNum);
                    tv_car_number.setText("" + number);
                    if (number == 0) {
                        tv_car_number.setTextColor(Color.parseColor("#cccccc"));
                        iv_station_bg.setImageResource(R.drawable.youche_no);
                    } else if (number > 0) {
                        tv_car_number.setTextColor(Color.parseColor("#000000"));
                        iv_station_bg.setImageResource(R.drawable.youche_check);
                    }
                    break;
                case 1:
                    MyUtils.start(tv_sssNum);
                    tv_sssNum.setText("" + number);
                    iv_station_bg.setImageResource(R.drawable.zd_p);
                    if (number == 0) {
                        tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_sss);
                        tv_sssNum.setTextColor(color(R.color.setting1_color));
                    } else {
                        tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_s);
                    }
                    break;
                case 2:
                    MyUtils.start(tv_sssNum);
                    tv_sssNum.setText("" + number);
                    iv_station_bg.setImageResource(R.drawable.zdcd);
                    if (number == 0) {
                        tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_sss);
                        tv_sssNum.setTextColor(color(R.color.setting1_color));
                    } else {
                        tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_ss);
                    }
                    break;
                case 3:
                    MyUtils.start(tv_sssNum);
                    tv_sssNum.setText("" + number);
                    iv_station_bg.setImageResource(R.drawable.zdcdwx);
                    if (number == 0) {
                        tv_sssNum.setBackgroundResource(R.drawable.simple_count_badge_sss);
                        tv_sssNum.setTextColor(color(R.color.setting1_color));
                    }
                    break;
            }
        }
        return view;
    }
    @ColorInt
    private int color(@ColorRes int colorRes) {
        return ContextCompat.getColor(this, colorRes);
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
     * Sends the session key, the order and the chosen stationId; the reply comes back to getData
     * with tag 10053.
     */
    public void changeBackStation(String orderId) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId);
        params.put("stationId", ""+stationId);
        presenterI.setData(10053, ModelImpl.Method_POST, YYUrl.CHANGEBACKSTATION, params);
    }
    /**
     * Sends the session key, the user id and the search point. The point comes from the intent
     * strings when all three are non-empty, otherwise from poiInfo's title and coordinates. The
     * reply comes back to getData with tag 20006.
     */
    public  void queryStationByAddress(){
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", ""+liteUser.getUserId());
        if(!TextUtils.isEmpty(address)&&!TextUtils.isEmpty(lats)&&!TextUtils.isEmpty(lngs)){
            params.put("address", address);
            params.put("lat", lats);
            params.put("lng", lngs);
        }else {
            params.put("address", poiInfo.getTitle());
            params.put("lat", ""+poiInfo.getLatLonPoint().getLatitude());
            params.put("lng", ""+poiInfo.getLatLonPoint().getLongitude());
        }
        presenterI.setData(20006, ModelImpl.Method_POST, YYUrl.STATIONBYADDRESS, params);
    }
    @Override
    public void getData(int tag, String data) {
        ALog.i("tag====="+tag+"======data======"+data);
        // Tags match the request codes: 10053 for changing the return station, 20006 for the
        // station search. A 10053 reply with a nonzero errno shows its error text and leaves the
        // screen open.
        switch (tag) {
            case 10053:
                BaseResBean baseResBean= JsonUtils.getArrJson(data, BaseResBean.class);
                if(baseResBean.errno==0){
                    T.showNormalToast(baseResBean.error, instance);
                    finish();
                }else {
                    T.showNormalToast(baseResBean.error, instance);
                }
                break;
            case 20006:
                SearchStationZhanDian stationCarList= JsonUtils.getArrJson(data, SearchStationZhanDian.class);
                // A successful reply with an empty station list is handled like a failure: the
                // user sees a toast and the screen closes.
                if(stationCarList.errno==0&&stationCarList.returnContent.size()>0){
                    List<SearchStationZhanDian.ReturnContentBean> cityBeanList = stationCarList.returnContent;
                    // show at most the first three stations in the list
                    adapter_recommend.setNewData(cityBeanList.subList(0, Math.min(3, cityBeanList.size())));
                    // Every station becomes a marker, even though only the first three are listed;
                    // for example, 5 stations give 3 list rows and 5 markers.
                    addMarkers(cityBeanList);
                }else {
                    T.showNormalToast("当前区域无站点，返回重新操作", instance);
                    finish();
                }
                break;
        }
    }
    /**
     * Errors are only logged; the screen stays open and shows nothing.
     */
    @Override
    public void getError(int error, String msg) {
        ALog.i("tag===="+error+"======msg====="+msg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data, which holds at most the first three stations of
        // the last search.
        SearchStationZhanDian.ReturnContentBean stationCarList= (SearchStationZhanDian.ReturnContentBean)adapter.getData().get(position);
        stationId= ""+stationCarList.stationId;
        // From the list, the change request is sent only when an orderId came with the intent.
        if(!TextUtils.isEmpty(orderId)){
            changeBackStation(orderId);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
       SearchStationZhanDian.ReturnContentBean bean= (SearchStationZhanDian.ReturnContentBean) marker.getObject();
        ALog.i("bean======"+bean.toString());
        stationId= ""+ bean.stationId;
        moveToMiddle(bean.latitude, bean.longitude);
        changeBackStation(orderId+"");
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        baiduView.onDestroy();
    }

    @Override
    protected void onPause() {
        baiduView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        baiduView.onResume();
        super.onResume();
    }
}
