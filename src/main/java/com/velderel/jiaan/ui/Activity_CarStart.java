/*
 * Shows a car chosen on an earlier screen on a Baidu map, lists the cars fetched for it in a
 * pager, and creates a rental order for the car on the selected page. onCreate reads the intent
 * extras, requests the car list by ids, then sets up the map, cluster manager and listeners.
 * Server replies come back through getData, routed by the numeric tag given to presenterI.setData.
 * Paging through cars updates carId and fromStationId, and the order button sends these with the
 * insurance amount sdewPrice, which is set through a switch and dialog. A successful order also
 * changes the return station and opens Activity_WaitingCar.
 */
package com.velderel.jiaan.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.MapCarVPAdp;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.AddOrderId;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.CarSbyids;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.MyItem;
import com.velderel.jiaan.model.OrderList;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.BaiduMapUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.zhouwei.indicatorview.CircleIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 出发
 */

public class Activity_CarStart extends BaseActivity implements ViewI, ShSwitchView.OnSwitchStateChangeListener, BaiduMap.OnMapClickListener, BaiduMap.OnMapLoadedCallback, ClusterManager.OnClusterClickListener<MyItem>, ClusterManager.OnClusterItemClickListener<MyItem>, View.OnClickListener {

    @BindView(R.id.bmapView)
    MapView baiduView;
    @BindView(R.id.img_carstart_back)
    ImageView imgCarstartBack;
    @BindView(R.id.txt_carstart_qucheAddress)
    TextView txtCarstartQucheAddress;
    @BindView(R.id.txt_carstart_huancheAddress)
    TextView txtCarstartHuancheAddress;
    @BindView(R.id.cvp_cardetail)
    MapcarViewpager cvpCardetail;
    @BindView(R.id.switch_view)
    ShSwitchView switchView;
    @BindView(R.id.btn_ljyc)
    Button btnLjyc;
    @BindView(R.id.indicator_view)
    CircleIndicatorView indicatorView;
    private BaiduMap baiduMap;
    private LayoutInflater inflater;
    private MapCarVPAdp mapCarVPAdp;
    private PresenterI presenterI;
    /**
     * Markers handed to mClusterManager. addMarkers rebuilds the list so it holds exactly one
     * item, the car from the intent.
     */
    private List<MyItem> mClusterBaiduItems = new ArrayList<>();
    private List<Integer> mList=new ArrayList<>();
    private ClusterManager<MyItem> mClusterManager;
    private MyItem myItem;
    /**
     * Car marker passed in the "carItem" extra. initView and addMarkers read its position and
     * details.
     */
    MyItem item;
    private MapStatus ms;
    private LiteUser liteUser;
    String quche,huanche;
    /**
     * Raw "carIds" extra. requestCarlistData strips its first and last characters before sending
     * it.
     */
    String ids;
    /**
     * Set by setMapCarBen from the selected pager page. The order button does nothing while either
     * of these two fields is empty.
     */
    String carId;//服务器返回carid
    String fromStationId;//出发站点自定义ID
    String stationId;
    /**
     * Either 0 or 5, depending on the switch and dialog choice. It is sent as sdewPrice when the
     * order is created.
     */
    int sdewPrice=0;//免赔价格
    //校验网络状态
    public int NETCHANGE = 0;
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only 1, 0 and -1 are stored. Any other value leaves NETCHANGE unchanged.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;

        } else if (netMobile == -1) {
            //无网络
            NETCHANGE = netMobile;
            T.showToast("请检查网络连接", this);

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carstart);
        // Binding must come first, because baiduView and the other bound fields are used on the
        // following lines.
        ButterKnife.bind(this);
        inflater=LayoutInflater.from(this);
        baiduMap=baiduView.getMap();
        MyApplication.getApplication().addActivity(this);
        if (DataSupport.findFirst(LiteUser.class) != null) {
            liteUser = DataSupport.findFirst(LiteUser.class);
        }
        presenterI=new PresenterImpl(this);

        // The order matters. initView fills item and ids, which requestCarlistData and addMarkers
        // (called from initBaiduView) read. initBaiduView creates mClusterManager before
        // initBaiduListener registers it with the map.
        initView();
        requestCarlistData();//传盒子ids 参数
        initBaiduView();
        initBaiduListener();
    }

    private void initView() {
        // ids starts empty, so on creation the extras are read here. A non-empty ids closes the
        // screen instead.
        if (TextUtils.isEmpty(ids)){
            item=getIntent().getParcelableExtra("carItem");
            // Centres the map on the passed car. onMapLoaded later sets the zoom to 15.
            moveToMiddle(item.getPosition().latitude,item.getPosition().longitude);
            quche=getIntent().getStringExtra("quche");
            huanche=getIntent().getStringExtra("huanche");
            ids=getIntent().getStringExtra("carIds");
            txtCarstartQucheAddress.setText(quche);
            txtCarstartHuancheAddress.setText(huanche);
        }else{
            finish();
        }
    }

    @Override
    public void onSwitchStateChange(boolean isOn) {
        // Turning the switch on does not set a price by itself. The dialog decides: the right
        // button sets 5 and keeps the switch on, while the left button turns it off and resets the
        // price to 0.
        if (isOn){
            initNormalDialog(null,"如未购买不计免赔服务，用车期间若不幸发生500元以内的事故，您需要承担车辆损失及因维修造成的车辆停运损失，200元/天。","取消","好我知道了",0);
        }else{
            sdewPrice=0;
        }
    }


    @OnClick({R.id.img_carstart_back, R.id.btn_ljyc, R.id.btn_yezu})
    public void onViewClicked(View view) {
        // With NETCHANGE at -1, all three buttons only show a toast.
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            switch (view.getId()) {
                case R.id.img_carstart_back:
                    // Clears the cluster items and map overlays before leaving.
                    mClusterManager.clearItems();
                    mClusterBaiduItems.clear();
                    baiduMap.clear();
                    finish();
                    break;
                case R.id.btn_ljyc:
                    ALog.i("carId======"+carId+"======fromStationId===="+fromStationId);
                    // Both values are set only after the car-list reply selects a page. Before
                    // that, or when the list is empty, the tap is ignored.
                    if (!TextUtils.isEmpty(carId)&&!TextUtils.isEmpty(fromStationId)){
                        createOrder();
                    }
                    break;
                case R.id.btn_yezu:
                    T.showToast("功能正在研发中,敬请期待",this);
                    break;
            }
        } else {
            T.showToast("网络连接不可用！", this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView needs the activity's lifecycle calls forwarded to it. onResume and onPause below
        // do the same for resume and pause.
        baiduView.onDestroy();
        baiduMap.setMyLocationEnabled(false);
        baiduView = null;
    }

    @Override
    protected void onResume() {
        ALog.i("onResume");
        baiduView.onResume();
        super.onResume();

    }

    @Override
    protected void onPause() {
        baiduView.onPause();
        super.onPause();
    }
    private void addMarkers() {
        // Clears the cluster manager, the list and the map overlays before adding a single MyItem
        // built from item. Repeated calls therefore never stack markers.
        mClusterManager.clearItems();
        mClusterBaiduItems.clear();
        baiduMap.clear();
        LatLng llA = new LatLng(item.getPosition().latitude,item.getPosition().longitude);
        myItem = new MyItem(llA,item.getId(),item.getQucheAddress(),item.getCarCount(),item.getCarIds(),item.stationId,inflater,item.freedomMultiple,item.getLocation());

        mClusterBaiduItems.add(myItem);
        mClusterManager.addItems(mClusterBaiduItems);
    }
    private void initBaiduView() {
        baiduMap= baiduView.getMap();
        BaiduMapUtils.endBaiduLog(baiduView);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置为普通地图
        baiduMap.setTrafficEnabled(false);
        baiduMap.setMyLocationEnabled(true);

        // ClusterManager groups markers. initBaiduListener also registers it as the map's status
        // and marker listener, so it can regroup on pan or zoom and receive marker taps.
        mClusterManager = new ClusterManager<MyItem>(this, baiduMap);
        addMarkers();

    }
    private void initBaiduListener() {
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(mClusterManager);
        baiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
    }

    private void ClusterOnClick(Cluster<MyItem> clusterBaiduItems) {
        // Builds bounds that enclose every item of the tapped cluster, then animates the map to
        // fit them. Clusters with no items are skipped.
        if (baiduMap != null && clusterBaiduItems.getItems().size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (MyItem clusterBaiduItem : clusterBaiduItems.getItems()) {
                builder.include(clusterBaiduItem.getPosition());
            }
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            baiduMap.animateMapStatus(u);
        }
    }
    private void moveToMiddle(double latitude, double longitude) {
        LatLng ll = new LatLng(latitude, longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        baiduView.getMap().animateMapStatus(u);
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public void onMapLoaded() {
        ALog.i("onMapLoaded");
        ms = new MapStatus.Builder().zoom(15).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    @Override
    public boolean onClusterClick(Cluster<MyItem> cluster) {

        ClusterOnClick(cluster);
        return false;
    }
    @Override
    public boolean onClusterItemClick(MyItem item) {
        return false;
    }
    /**
     * 提示对话框
     * @param title 标题
     * @param content 内容
     */
    private void initNormalDialog(String title,String content,String close,String confirm,int dialogStatus) {
        // dialogStatus 0 is the only status acted on, and both buttons dismiss the dialog first.
        new NormalAlertDialog.Builder(this)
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
                        dialog.dismiss();
                        if (dialogStatus==0){
                            // Cancelling turns the switch back off and resets the price to 0.
                            switchView.setOn(false);
                            sdewPrice=0;
                        }
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                        if (dialogStatus==0){
                            // Confirming stores 5 as the amount sent with the order.
                            sdewPrice=5;
                            switchView.setOn(true);
                        }
                    }
                }).build().show();
    }

    /**
     * 出发创建订单
     * fromStationId	int	取车站点ID
     * carId	string	被预约车辆ID
     * sdewPrice	int	免责金额
     */
    private void createOrder() {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            // payMode is fixed at "0". Tag 10020 routes the reply to the order case in getData.
            params.put("payMode", "0");
            params.put("fromStationId", "" + fromStationId);
            params.put("carId", "" + carId);
            params.put("skey", liteUser.getSkey());
            params.put("sdewPrice", "" + sdewPrice);//sdewPrice	int	免责金额
            presenterI.setData(10020, ModelImpl.Method_POST, YYUrl.GETADDORDER, params);
        }
    }

    public void requestCarlistData() {//传盒子ids 参数
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            // Example: ids "[12,34]" becomes "12,34". A value shorter than two characters sends an
            // empty string.
            params.put("carIds", ids.length()>=2?ids.substring(1,ids.length()-1):"");
            // Relies on liteUser, which onCreate loads from the local database.
            params.put("skey", liteUser.getSkey());
            presenterI.setData(10007, ModelImpl.Method_POST, YYUrl.GETCARSBYIDS, params);
        }
    }
    /**
     * 订单列表
     * pageNo	int	页码
     * pageSize	int	每页显示条数
     * skey	string	用户标识码
     */
    public void requestData() {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("status", "0");
            params.put("pageNo", "1");
            params.put("pageSize", "10");
            // Tag 10002 routes the reply to the case that opens the waiting screen for each
            // returned order.
            presenterI.setData(10002, ModelImpl.Method_POST, YYUrl.GETORDERLIST, params);
        }
    }

    /**
     * 修改还车地点
     * orderId	int	订单ID
     * stationId	string	需要修改的还车站点ID
     * skey	string	用户标识码
     */
    public void changeBackStation(String orderId) {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId);
            // The return station is set to fromStationId, the pickup station of the chosen car.
            params.put("stationId", ""+fromStationId);
            presenterI.setData(10053, ModelImpl.Method_POST, YYUrl.CHANGEBACKSTATION, params);
        }
    }

    /**
     * 网络请求回调
     *
     * @param tag
     * @param result
     */
    @Override
    public void getData(int tag, String result) {
        ALog.i("tag=======" + tag + "======data======" + result);
        OrderList orderList;
        BaseResBean baseResBean;
        CarSbyids carSbyids;
        AddOrderId addOrderId;
        switch (tag) {
            case 10002://未结算订单跳转到相应界面
                orderList = JsonUtils.getArrJson(result, OrderList.class);
                // For each order in a successful, non-empty list, opens Activity_WaitingCar with
                // that orderId and finishes this activity.
                if (orderList.errno == 0 && orderList.returnContent.orderList.size() != 0) {
                    for (int i = 0; i < orderList.returnContent.orderList.size(); i++) {
                        ALog.i("orderId======" + orderList.returnContent.orderList.get(i).orderId);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("orderId", "" + orderList.returnContent.orderList.get(i).orderId);
                        MyUtils.startActivityForResult(this,Activity_WaitingCar.class,mBundle);
                        MyApplication.getApplication().finishActivity(this);
                    }

                }
                break;
            case 10007://车辆列表
                carSbyids = JsonUtils.getArrJson(result, CarSbyids.class);
                // A null reply or missing content leaves the pager unchanged.
                if (carSbyids == null || carSbyids.returnContent == null) {
                    break;
                }
                final List<CarSbyids.ReturnContentBean>  carList=carSbyids.returnContent;
                setVpAdapter(carList);
                // Selects the first car, so carId and fromStationId are set without the user
                // having to page.
                if (carList.size()>0){
                    setMapCarBen(carList,0);
                }
                break;
            case 10020://创建订单
                addOrderId = JsonUtils.getArrJson(result, AddOrderId.class);
                // On errno 0, any non-empty boxId is saved both to preferences and to
                // MyApplication. The code then requests the return-station change, opens the
                // waiting screen and finishes. Any other errno shows a toast and closes the
                // screen.
                if (addOrderId.errno==0){//下单成功

                    if (!TextUtils.isEmpty(addOrderId.returnContent.boxId)){
                        MyUtils.setPrefString(this,"boxId",addOrderId.returnContent.boxId);
                        MyApplication.boxId=addOrderId.returnContent.boxId;
                    }
                    ALog.i("orderId======" + addOrderId.returnContent.orderId+"======盒子ID===="+MyApplication.boxId);
                    // This request is sent just before the activity finishes. Its reply, tag
                    // 10053, is only logged.
                    changeBackStation(""+addOrderId.returnContent.orderId);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderId", "" + addOrderId.returnContent.orderId);
                    MyUtils.startActivityForResult(this, Activity_WaitingCar.class, mBundle);
                    MyApplication.getApplication().finishActivity(this);
                }else{
                    T.showToast("订单创建失败", this);
                    finish();
                }
                break;
            case 10053://修改还车站点
                baseResBean = JsonUtils.getArrJson(result, BaseResBean.class);
                if (baseResBean.errno==0){
                    ALog.i("创建订单修改站点成功", this);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Builds the pager adapter, links the indicator and adds the page listener. The switch
     * listener is also registered here, so the switch has no listener until the car list arrives.
     */
    private void setVpAdapter(final List<CarSbyids.ReturnContentBean> carList) {


        mapCarVPAdp=new MapCarVPAdp(this, carList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
        cvpCardetail.setAdapter(mapCarVPAdp);
        indicatorView.setUpWithViewPager(cvpCardetail);
        cvpCardetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener keeps carList, so a page position indexes straight into it.
                ALog.i("onPageSelected======"+carList.get(position).toString());
                setMapCarBen(carList,position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        switchView.setOnSwitchStateChangeListener(this);

    }

    private void setMapCarBen(List<CarSbyids.ReturnContentBean> carList, int pos) {
        // Example: selecting page 1 sets carId to the second car's id and fromStationId to its
        // stationId. Its boxType is saved to preferences as a string.
        carId=String.valueOf(carList.get(pos).id);
        fromStationId=String.valueOf(carList.get(pos).stationId);
        ALog.i("boxType====="+carList.get(pos).boxType);
        MyUtils.setPrefString(this,"boxType",""+carList.get(pos).boxType);
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError======" + msg);
        // Any request failure is shown to the user as a toast containing the message.
        T.showToast(msg, this);
    }

    @Override
    public void onClick(View v) {

    }

}
