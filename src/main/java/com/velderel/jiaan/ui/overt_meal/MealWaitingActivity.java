/*
 * Shows a waiting screen for one order: a map with the user's position and the pickup point, an
 * order card in a bottom sheet, a countdown, and a payment dialog. A successful location fix
 * triggers an order refresh. The order reply (tag 1001) fills the card, marks the pickup point,
 * requests a driving route to it and asks for the amount due. View-model observables are turned
 * into message codes on mHandler, so progress, errors, replies and ticks are handled on the main
 * thread. Payment combines balance and coin deductions with an optional external pay method. Each
 * successful payment path shown opens the /overtBegin/OvertBegin route with the order id and
 * finishes.
 */
package com.velderel.jiaan.ui.overt_meal;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.PayAdapter;
import com.velderel.jiaan.adapter.PayCoinAdapter;
import com.velderel.jiaan.databinding.ActivityMealwaitingBinding;
import com.velderel.jiaan.databinding.DialogOrderPayBinding;
import com.velderel.jiaan.interfaces.WXPayCallBackListener;
import com.velderel.jiaan.model.APayInfoBean;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.DailyNeedPayInfoByUserIdModel;
import com.velderel.jiaan.model.PayData;
import com.velderel.jiaan.model.PayResult;
import com.velderel.jiaan.model.RefreshOrderNew;
import com.velderel.jiaan.model.WXPayInfoBean;
import com.velderel.jiaan.overlay.DrivingRouteOverlay;
import com.velderel.jiaan.ui.following.base.DialogUtil;
import com.velderel.jiaan.ui.following.base.IntentUtil;
import com.velderel.jiaan.ui.following.base.ViewOnClickUtils;
import com.velderel.jiaan.ui.navi.WalkRouteCalculateActivity;
import com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_Hitch;
import com.velderel.jiaan.utils.AnimationUtil;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.PayUtil;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.wxapi.WXPayEntryActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.SelectDialog;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Acts as its own location source, location listener, route-search listener and payment callback,
 * so the map, the location client, RouteSearch and the pay entry all call back into this one
 * instance.
 */
public class MealWaitingActivity extends BaseActivity<ActivityMealwaitingBinding, MealWaitingViewModel> implements LocationSource, AMap.OnMapLoadedListener, AMapLocationListener, RouteSearch.OnRouteSearchListener, WXPayCallBackListener {

    /**
     * Set to this in initData; the handler, dialogs and intents use it, so none of them should run
     * before initData.
     */
    private MealWaitingActivity instance = null;
    private ValueAnimator valueAnimator;
    private AMap aMap;
    private int ZOOM_MAP = 10;// 地图层级
    /**
     * Last radius produced by the pulse animator, overwritten on each animation frame.
     */
    private float mAnimatorValue;
    /**
     * After addMarkerTarget both names point at the same marker; clearCircle destroys it through
     * markerLocation before a new one is added.
     */
    private Marker markerLocation, markerTarget;
    /**
     * Upper bound, in metres, of the pulsing circle's radius; the animator runs from 10 up to this
     * value and back.
     */
    private int maxRadius = 100;// 波动最大范围
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption;
    /**
     * Raised by each successful fix and cleared once the order refresh has been requested, so one
     * fix yields one refresh.
     */
    private boolean isLocation = false;
    private DrivingRouteOverlay drivingRouteOverlay;
    private DriveRouteResult mDriveRouteResult;
    private RouteSearch routeSearch;
    /**
     * Used for the car photo load: the same empty-state image shows while loading and on failure.
     */
    private RequestOptions requestOptions=new RequestOptions().placeholder(R.mipmap.evehicle_dog_empty).error(R.mipmap.evehicle_dog_empty);
    private BottomSheetBehavior behavior;
    /**
     * The what code passed to PayUtil.alipay together with mHandler; handleMessage reads messages
     * with this code as a Map<String, String> result.
     */
    public static final int SDK_PAY_FLAG = 101;
    /**
     * Recreated in each onResume so this activity can be registered as its pay callback listener.
     */
    private WXPayEntryActivity wxPayEntryActivity;
    private CustomDialog customDialog;
    private DialogOrderPayBinding dialogOrderPayBinding;
    /**
     * Created without an explicit Looper while the activity is constructed, so it is bound to the
     * main thread; view-model callbacks only post codes here, and all UI work below runs on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            // Every message first dismisses any progress dialog; code 201 then shows it again, so
            // the net effect of 201 is a fresh progress dialog.
            DialogUtil.dismiss();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the returned map, and only resultStatus decides the outcome
                    // below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the user moves on to the begin-ride route with this order id
                        // and the waiting screen closes; any other status only shows a failure
                        // toast.
                        ToastUtils.showShort("支付成功");
                        Bundle mBundle=new Bundle();
                        mBundle.putString("orderId",viewModel.orderId.get());
                        IntentUtil.jumpTag(instance,"","/overtBegin/OvertBegin",null,"",false,mBundle);
                        finish();
                    } else {
                        Toast.makeText(instance, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 201: {      //网络请求(进度框)
                    DialogUtil.showViewProgress(instance);
                    break;
                }
                case 202: {  //网络请求(关闭进度框)
                    DialogUtil.dismiss();
                    break;
                }
                case 203: {      //网络请求错误(显示文字)
                    // The error text is read when the message is handled, not when it was posted,
                    // so a newer error set in between is the one shown.
                    ToastUtils.showShort(viewModel.uc.onError.get());
                    break;
                }
                case 204: {      //网络请求成功(返回数据)
                    // arg1 carries the tag and obj carries the JSON captured by the onComplete
                    // callback.
                    onComplete(msg.arg1,(String) msg.obj);
                    break;
                }
                case 205: {      //倒计时(返回数据)
                    // The formatted remaining time is checked for "00:01:00" and "00:00:10", which
                    // produces warning toasts one minute and ten seconds before the countdown
                    // ends.
                    binding.textWaitcarTime.setRightString(TimeDateUtil.formatTimeCZ(viewModel.uc.onTick.get()));
                    if(TimeDateUtil.formatTimeCZ(viewModel.uc.onTick.get()).contains("00:01:00")){
                        ToastUtils.showShort("订单将在一分钟以后取消");
                    }else if(TimeDateUtil.formatTimeCZ(viewModel.uc.onTick.get()).contains("00:00:10")){
                        ToastUtils.showShort("订单即将取消");
                    }
                    break;
                }
                case 206: {      //倒计时(完成加载)
                    KLog.i("mTimer========"+"倒计时结束");
                    // When the countdown runs out, the order is cancelled through the same call as
                    // the cancel button.
                    viewModel.userCancelOrder();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        //页面布局
        return R.layout.activity_mealwaiting;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs its lifecycle forwarded by the host; this call is matched by the
        // onResume, onPause and onDestroy forwarding in the lifecycle helpers below.
        binding.bmapView.onCreate(savedInstanceState);// 此方法必须重写
        // aMap is taken from the view once; initMapView then wires the listeners and starts the
        // first location request.
        if (aMap == null) {
            aMap = binding.bmapView.getMap();

        }
        initMapView();
    }

    @Override
    public void initData() {
        super.initData();
        instance = this;
        // Payment methods and the balance/coin items come from bundled JSON assets; the amounts of
        // the coin items are replaced later from the tag 1004 reply.
        viewModel.payData.set(MyUtils.readFromAssets(MealWaitingActivity.this,"paydata.json",PayData.class));
        viewModel.payCoinData.set(MyUtils.readFromAssets(MealWaitingActivity.this,"paycoindata.json",PayData.class));
        KLog.i("orderId======"+getIntent().getStringExtra("orderId"));
        // The order id from the launching intent is used for the Activity_Hitch screen and for the
        // jump after payment.
        viewModel.orderId.set(getIntent().getStringExtra("orderId"));
        // initView must run before initViewLinear, because initViewLinear installs a callback on
        // the bottom sheet behavior that initView creates.
        initView();
        initViewLinear();
    }

    @Override
    public void initViewObservable() {
        initViewObservables();
    }

    /**
     * 初始化订阅的监听者
     */
    private void initViewObservables() {
        //进度框
        viewModel.uc.onProgress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // These callbacks may fire away from the main thread, so each one only posts a
                // code and the handler does the UI work.
                mHandler.sendEmptyMessage(201);
            }
        });
        //网络请求结束
        viewModel.uc.onFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(202);
            }
        });
        //网络请求错误
        viewModel.uc.onError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(203);
            }
        });
        //网络请求成功
        viewModel.uc.onComplete.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A set's hash code is the sum of its elements' hash codes, and an Integer
                // hashes to its own value. So when the map holds a single Integer key such as
                // 1001, this yields 1001, which is then used both as the switch tag and as the
                // lookup key. Tag and payload are read now, before a later reply replaces them.
                int tag=viewModel.uc.onComplete.get().keySet().hashCode();
                mHandler.obtainMessage(204, tag, 0, viewModel.uc.onComplete.get().get(tag)).sendToTarget();
            }
        });
        //倒计时
        viewModel.uc.onTick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(205);
            }
        });
        //倒计时完成
        viewModel.uc.onTickFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(206);
            }
        });
    }

    @SuppressLint("NewApi")
    private void onComplete(int tag, String json) {
        KLog.i("tag===="+tag+"======json====="+json);
        switch (tag) {
            case 1001: {//刷新代订单实体类（返回运行实体类）
                //返回实体类
                viewModel.refreshOrderNew.set(JsonUtils.getArrJson(json, RefreshOrderNew.class));
                if (viewModel.refreshOrderNew.get().errno != 0) {
                    ToastUtils.showShort(viewModel.refreshOrderNew.get().error);
                } else {
                    setUIData();
                }
                break;
            }
            case 1002: {//用户取消行程实体类
                BaseResBean baseResBean = JsonUtils.getArrJson(json, BaseResBean.class);
                // The server message is shown whether or not the cancel succeeded; the screen
                // closes only when errno is 0.
                ToastUtils.showShort(baseResBean.error);
                if (baseResBean.errno!=0){
                    return;
                }
                finish();
                break;
            }
            case 1003: {//车辆操作接口（返回实体类）
                BaseResBean baseFindCar = JsonUtils.getArrJson(json, BaseResBean.class);
                ToastUtils.showShort(baseFindCar.error);
                break;
            }
            case 1004:{    //获取支付金额的接口
                //返回实体类
                viewModel.dailyNeedPayInfoByUserIdModel.set(JsonUtils.getArrJson(json, DailyNeedPayInfoByUserIdModel.class));
                if(viewModel.dailyNeedPayInfoByUserIdModel.get().errno!=0){
                    ToastUtils.showShort(viewModel.dailyNeedPayInfoByUserIdModel.get().error);
                    return;
                }
                //设置订单总额和余额、币种
                viewModel.tempPayPrice= MyUtils.formatPriceLong(viewModel.dailyNeedPayInfoByUserIdModel.get().getReturnContent().getRentalDay()) ;
                viewModel.tempMaxPrice= MyUtils.formatPriceLong(viewModel.tempPayPrice) ;
                binding.superSubmin.setEnabled(true);
                binding.superSubmin.setText("支付￥"+viewModel.tempMaxPrice+"元");
                // Items are matched by label: the one whose left text contains 余额 gets the user's
                // balance, and every other item gets the coin amount.
                viewModel.payCoinData.get().getPayData().forEach(n->{
                    if(n.getPayLeftTextString().contains("余额")){
                        n.setPayCenterTextString(viewModel.dailyNeedPayInfoByUserIdModel.get().getReturnContent().getUserBalance());
                    }else{
                        n.setPayCenterTextString(viewModel.dailyNeedPayInfoByUserIdModel.get().getReturnContent().getUserAiuCoin());
                    }
                });
                break;
            }
            case 1005:{    //代订单支付成功
                BaseResBean updateDailyOrderBen = JsonUtils.getArrJson(json, BaseResBean.class);
                // Tag 1005 follows the same success path as the SDK result and OnBackListener:
                // jump with the order id, then finish.
                ToastUtils.showShort(updateDailyOrderBen.error);
                if (updateDailyOrderBen.errno!=0){
                    return;
                }
                //支付成功跳转开始用车
                Bundle mBundle=new Bundle();
                mBundle.putString("orderId",viewModel.orderId.get());
                IntentUtil.jumpTag(instance,"","/overtBegin/OvertBegin",null,"",false,mBundle);
                finish();
                break;
            }
            case 1006:{    //代订单支付订单
                payTypeData(json);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Picks the payment channel by whether payType contains "alipay"; any other value takes the
     * WXPay path. A null bean or a missing returnContent ends here without a toast.
     */
    private void payTypeData(String json) {
        if(viewModel.payType.get().contains("alipay")){
            APayInfoBean aPayInfoBean = JsonUtils.getArrJson(json, APayInfoBean.class);
            if(aPayInfoBean!=null && aPayInfoBean.returnContent!=null){
                if(aPayInfoBean.errno!=0){
                    T.showNormalToast(aPayInfoBean.error,instance);
                }else{
                    // mHandler and SDK_PAY_FLAG are passed so the result can be handled by the
                    // SDK_PAY_FLAG case of handleMessage.
                    PayUtil.alipay(instance,mHandler,SDK_PAY_FLAG,aPayInfoBean.returnContent.reqCode);
                }
            }
        }else{
            WXPayInfoBean wxPayInfoBean = JsonUtils.getArrJson(json, WXPayInfoBean.class);
            if(wxPayInfoBean!=null && wxPayInfoBean.returnContent!=null){
                if(wxPayInfoBean.errno!=0){
                    T.showNormalToast(wxPayInfoBean.error,instance);
                }else{
                    // The WXPay outcome is handled in OnBackListener, not here.
                    PayUtil.WXPay(instance,wxPayInfoBean.returnContent.reqCode);
                }
            }
        }
    }

    /**
     * Fills the order card from the refreshed order, then starts the countdown, marks the pickup
     * point, requests a route to it and asks for the amount due. It runs only after a 1001 reply
     * with errno 0.
     */
    private void setUIData() {
        //设置车牌号
        binding.orderstatusTextInfo.setLeftBottomString(viewModel.refreshOrderNew.get().returnContent.license);
        //设置车照片
        Glide.with(this).load(viewModel.refreshOrderNew.get().returnContent.carThumb).apply(requestOptions).into(binding.imgCarImg);
        //设置型号名称
        binding.orderstatusTextInfo.setLeftString(viewModel.refreshOrderNew.get().returnContent.make+viewModel.refreshOrderNew.get().returnContent.model);
        //设置续航
        binding.orderstatusTextContact.setLeftString(viewModel.refreshOrderNew.get().returnContent.leftMileage+"公里");
        //设置出发地
        binding.orderstatusTextTime.setLeftString(viewModel.refreshOrderNew.get().returnContent.fromXY.location);
        binding.orderstatusTextTime.setLeftBottomString(viewModel.refreshOrderNew.get().returnContent.fromXY.location);
        //设置倒计时
        viewModel.initDownTime(viewModel.refreshOrderNew.get().returnContent.countDownTime);
        //添加终点标记
        LatLng endLocation = new LatLng(viewModel.refreshOrderNew.get().returnContent.fromXY.gpsXY.lat, viewModel.refreshOrderNew.get().returnContent.fromXY.gpsXY.lng);
        // addMarkerTarget clears the previous marker first, so the user's location marker is
        // replaced by the pickup marker rather than both showing.
        addMarkerTarget(endLocation, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.taxi_icon)));
        //画线
        initRouter(viewModel.locationLatlng.get(), endLocation);
        //调用获取支付信息的接口
        viewModel.getDailyNeedPayInfoByUserId();
    }

    /**
     * Registers this activity as location source and load listener, builds the location client
     * through MyUtils, turns off scale, zoom and rotation controls, then starts the first fix.
     */
    private void initMapView() {
        aMap.setMyLocationEnabled(true);
        aMap.setLocationSource(this);
        aMap.setOnMapLoadedListener(this);
        // 初始化定位参数
        mLocationClient = MyUtils.initLocationOption(MealWaitingActivity.this, mLocationOption, mLocationClient,false);
        if (mLocationClient != null) {
            mLocationClient.setLocationListener(this);
        }
        // 通过ui设置类设置比例尺控件是否显示
        aMap.getUiSettings().setScaleControlsEnabled(false);
        // 通过ui设置类设置缩放栅格是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 通过ui设置类设置地图上logo的底部位置
        aMap.getUiSettings().setLogoBottomMargin(-50);
        // 通过ui设置类设置地图是否通过手势旋转 true：可以通过手势旋转；false：不可以通过手势旋转
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        // 设置是否以地图中心点进行手势缩放
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        statrtLocation();//开启定位
    }

    /**
     * 初始化状态栏、toolbar和底部弹出布局
     */
    private void initView() {
        ImmersionBar.with(this).titleBar(binding.renterToolbar.toolbar, false).addViewSupportTransformColor(binding.renterToolbar.toolbar, R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f).transparentBar().fullScreen(false).barAlpha(0f).init();
        initToolbarNav(binding.renterToolbar.toolbar, R.mipmap.ic_actionbar_back, null);
        behavior = BottomSheetBehavior.from(binding.llBottomLay);
        // The sheet starts expanded, so the arrow is set to the collapse icon to match; later
        // changes go through onStateChangedData.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);//默认打开
        binding.orderstatusImgArrow.setImageResource(R.mipmap.icon_bus_zhedie);
    }

    /**
     * 一些控件的点击事件
     */
    private void initViewLinear() {
        binding.textTimeSet.setLeftTextIsBold(true);
        binding.textTimeSet.setCenterTextIsBold(true);
        binding.textTimeSet.setRightTextIsBold(true);
        //倒计时开始
        binding.textTimeSet.setLeftTvClickListener(()->{
            if(viewModel.mTimer!=null){
                KLog.i("mTimer========"+"开始");
                viewModel.mTimer.start();
            }
        });
        //倒计时暂停
        binding.textTimeSet.setCenterTvClickListener(()->{
            if(viewModel.mTimer!=null){
                KLog.i("mTimer========"+"暂停");
                viewModel.mTimer.pause();
            }
        });
        //地图定位
        binding.fabRightLocation.setOnClickListener(view -> {
            // isFastClick guards these buttons against double taps that would repeat requests or
            // open duplicate screens.
            if (ViewOnClickUtils.isFastClick()) {
                return;
            }
            statrtLocation();
        });
        //取车点导航
        binding.orderstatusTextTime.setOnSuperTextViewClickListener(superTextView -> {
            // Navigation needs the pickup coordinates from a loaded order, so taps before a 1001
            // reply are ignored.
            if (viewModel.refreshOrderNew.get() == null || viewModel.refreshOrderNew.get().returnContent == null) {
                return;
            }
            showInfoDialog("提示","是否导航去此站点？","开始导航",new LatLng(viewModel.refreshOrderNew.get().returnContent.fromXY.gpsXY.lat,viewModel.refreshOrderNew.get().returnContent.fromXY.gpsXY.lng));
        });
        //联系用户
        binding.orderstatusTextStart.setOnSuperTextViewClickListener(superTextView -> {
            T.showShort(MealWaitingActivity.this,"联系用户");
        });
        //订单其他操作：左侧跳转Activity_Hitch，中间寻车，右侧取消订单
        binding.orderstatusTextOther.setLeftTvClickListener(()->{
            if (ViewOnClickUtils.isFastClick()) {
                return;
            }
            Bundle mBundle=new Bundle();
            mBundle.putString("orderId",viewModel.orderId.get());
            MyUtils.startActivityForResult(instance, Activity_Hitch.class,mBundle);
        });
        binding.orderstatusTextOther.setCenterTvClickListener(()->{
            if (ViewOnClickUtils.isFastClick()) {
                return;
            }
            // findCar is the operation name sent to the car operation call.
            viewModel.requestOprateCar("findCar");
        });
        binding.orderstatusTextOther.setRightTvClickListener(()->{
            if (ViewOnClickUtils.isFastClick()) {
                return;
            }
            viewModel.userCancelOrder();
        });
        //支付总额
        binding.superSubmin.setOnClickListener(view -> {
            if(ViewOnClickUtils.isFastClick()){
                return;
            }
            dialogPayView();
        });
        //item折叠
        binding.orderstatusRelativeArrow.setOnClickListener(v -> {
            // Tapping the arrow only toggles between expanded and collapsed; any other state, such
            // as dragging or settling, counts as not expanded and expands the sheet.
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                onStateChangedData(bottomSheet, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * 显示导航dialog提示框
     *
     * @param title         标题
     * @param content       提示内容
     * @param caption       确认按钮文字
     * @param dataBean      导航终点
     */
    private void showInfoDialog(String title, String content, String caption, LatLng dataBean) {
        // The confirm button opens walking navigation with the target passed as string extras
        // endNaviLat and endNaviLng; the cancel button only closes the dialog.
        SelectDialog.show(instance, title,
                content,
                caption, (dialog, which) -> {
                    Bundle mBundle=new Bundle();
                    mBundle.putString("endNaviLat",String.valueOf(dataBean.latitude));
                    mBundle.putString("endNaviLng",String.valueOf(dataBean.longitude));
                    Intent intent=new Intent(instance,WalkRouteCalculateActivity.class);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }, "取消导航", (dialog, which) -> {

                });
    }

    /**
     * 支付的View
     */
    private void dialogPayView() {
        // The layout is bound on each call, so dialogOrderPayBinding, payAdapter and
        // payCoinAdapter are rebuilt every time. resetting and the list handlers rely on them and
        // should only run after the dialog has been shown.
        customDialog = CustomDialog.show(instance, R.layout.dialog_order_pay, (dialog, rootView) -> {
            AnimationUtil.springAnimation(rootView,50f,0.75f);
            dialogOrderPayBinding = DataBindingUtil.bind(rootView);
            dialogOrderPayBinding.superSubmin.setText("支付￥"+viewModel.tempMaxPrice+"元");//修改支付总额
            initPayRecuclerView();//支付方式
            initPayCoinRecuclerView();//支付币种
            initPayLinear();//一些控件的点击事件
        }).setCanCancel(false);
        MyUtils.dialogWindowManager(customDialog);
    }

    /**
     * 一些控件的点击事件
     */
    @SuppressLint("NewApi")
    private void initPayLinear() {
        //总额
        dialogOrderPayBinding.superSubmin.setOnClickListener(view -> {
            if(ViewOnClickUtils.isFastClick()){
                return;
            }
            // A pay method counts as chosen when its select flag string contains "true".
            Predicate<PayData.PayDataBean> predicate=n-> n.getPayIsSelect().contains(String.valueOf(true));
            List<PayData.PayDataBean> payList= viewModel.payData.get().getPayData().stream().filter(predicate).collect(Collectors.toList());
            // With a pay method chosen, the order is paid through buildPayOfDailyInfo. Without
            // one, balance and coin must already cover the whole amount (tempMaxPrice of 0) before
            // updateDailyOrderToUsingOfUserPay is called.
            if(payList.size()!=0){
               viewModel.buildPayOfDailyInfo();
            }else{
                KLog.i("tempMaxPrice====="+viewModel.tempMaxPrice);
                if(viewModel.tempMaxPrice!=0d){
                    ToastUtils.showShort("请选择微信或支付宝支付剩余总金额");
                    return;
                }
                viewModel.updateDailyOrderToUsingOfUserPay();
            }
        });
        //顶部关闭并重置数据
        dialogOrderPayBinding.dialogTitle.setOnSuperTextViewClickListener(superTextView -> {
            if(ViewOnClickUtils.isFastClick()){
                return;
            }
            // Closing discards any balance or coin split, so reopening starts from the full price.
            customDialog.doDismiss();
            resetting();
        });
    }

    /**
     * 余额与币种设置recyclerview
     */
    @SuppressLint("NewApi")
    private void initPayCoinRecuclerView() {
        //保存重置用的余额和币种，额度不大于0的不可选
        if(viewModel.payCoinData.get().getPayData()!=null){
            // Snapshot used by resetting: index 0 is taken as the balance amount and index 1 as
            // the coin amount, so the asset list needs at least two items in that order.
            viewModel.resettingBalance=viewModel.payCoinData.get().getPayData().get(0).getPayCenterTextString();
            viewModel.resettingCoin=viewModel.payCoinData.get().getPayData().get(1).getPayCenterTextString();
            viewModel.payCoinData.get().getPayData().forEach(n->{
                // Items without a positive amount are disabled, and a tap on them is rejected
                // below.
                if(n.getPayCenterTextString()<=0){
                    n.setPayIsEnabled(String.valueOf(false));
                }
            });
        }
        // Each list is one column. The adapters are kept on the view model so that the other
        // list's handler and resetting can refresh them.
        GridLayoutManager layoutManager = new GridLayoutManager(instance, 1, GridLayoutManager.VERTICAL, false);
        dialogOrderPayBinding.recyclerViewCoin.setLayoutManager(layoutManager);
        viewModel.payCoinAdapter = new PayCoinAdapter(R.layout.include_pay_data);
        viewModel.payCoinAdapter.setNotDoAnimationCount(1);// 从第 2 个开始执行动画
        viewModel.payCoinAdapter.openLoadAnimation();
        dialogOrderPayBinding.recyclerViewCoin.setAdapter(viewModel.payCoinAdapter);
        viewModel.payCoinAdapter.setNewData(viewModel.payCoinData.get().getPayData());
        viewModel.payCoinAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int pos) -> {
            PayData.PayDataBean payDataBean = (PayData.PayDataBean) adapter.getData().get(pos);
            if (!Boolean.valueOf(viewModel.payCoinData.get().getPayData().get(pos).getPayIsEnabled())) {
                T.showShort(MealWaitingActivity.this,"当前支付方式额度不足请选择其他支付方式！");
                return;
            }
            // Choosing balance or coin clears any chosen pay method, because the remaining amount
            // changes and the method has to be picked again.
            viewModel.payData.get().getPayData().forEach(n->{
                n.setPayIsSelect(String.valueOf(false));
            });
            viewModel.payAdapter.notifyDataSetChanged();
            // Tapping a selected item undoes all deductions through resetting, not just this
            // item's.
            if (Boolean.valueOf(viewModel.payCoinData.get().getPayData().get(pos).getPayIsSelect())) {
                viewModel.payCoinData.get().getPayData().get(pos).setPayIsSelect(String.valueOf(false));
                resetting();//重置一下数据
            } else {
                if(viewModel.tempMaxPrice==0d){
                    T.showShort(MealWaitingActivity.this,"还需支付0元无需在选择其他支付方式");
                    return;
                }
                dialogOrderPayBinding.superSubmin.setEnabled(true);//总额支付可以点击
                viewModel.payCoinData.get().getPayData().get(pos).setPayIsSelect(String.valueOf(true));
                // Example with 30 due: a balance of 20 gives 20-30 = -10, so the balance is used
                // up, tempMaxPrice becomes 10, userBalance records 20 and the item shows 0. Then a
                // coin amount of 50 gives 50-10 = 40 > 0, so the item keeps 40, userAiuCoin
                // records 10 and tempMaxPrice becomes 0.
                if (payDataBean.getPayCenterTextString() - viewModel.tempMaxPrice<= 0) {
                    viewModel.tempMaxPrice=Math.abs(payDataBean.getPayCenterTextString()-viewModel.tempMaxPrice);
                    if(payDataBean.getPayLeftTextString().contains("余额")){
                        viewModel.userBalance=payDataBean.getPayCenterTextString();
                    }else{
                        viewModel.userAiuCoin=payDataBean.getPayCenterTextString();
                    }
                    payDataBean.setPayCenterTextString(0d);
                } else {
                    payDataBean.setPayCenterTextString(MyUtils.formatPriceLong((Double) (payDataBean.getPayCenterTextString() - viewModel.tempMaxPrice)));//若支付总额小于余额点击则减去支付总额
                    if(payDataBean.getPayLeftTextString().contains("余额")){
                        viewModel.userBalance=MyUtils.formatPriceLong(viewModel.tempMaxPrice);
                    }else{
                        viewModel.userAiuCoin=MyUtils.formatPriceLong(viewModel.tempMaxPrice);
                    }
                    viewModel.tempMaxPrice=0d;
                }
            }
            // The button shows what is still owed after the deductions.
            dialogOrderPayBinding.superSubmin.setText("还需支付￥" + MyUtils.formatPriceLong(viewModel.tempMaxPrice) + "元");//修改支付总额
            adapter.notifyItemChanged(pos);
        });
    }

    /**
     * 点击总支付方式后重置数据
     */
    @SuppressLint("NewApi")
    private void resetting() {
        // Restores the state from before any deduction: used amounts go to zero, the remaining
        // price returns to tempPayPrice, and item amounts return to the snapshot from
        // initPayCoinRecuclerView, matched by label.
        viewModel.userBalance=0d;
        viewModel.userAiuCoin=0d;
        viewModel.tempMaxPrice=viewModel.tempPayPrice;
        viewModel.tempBalance=viewModel.resettingBalance;
        viewModel.tempCoin=viewModel.resettingCoin;
        viewModel.payCoinData.get().getPayData().forEach(n->{
            n.setPayIsSelect(String.valueOf(false));
            if(n.getPayLeftTextString().contains("余额")){
                n.setPayCenterTextString(viewModel.tempBalance);
            }else{
                n.setPayCenterTextString(viewModel.tempCoin);
            }
        });
        viewModel.payCoinAdapter.notifyDataSetChanged();
        viewModel.payData.get().getPayData().forEach(n->{
            n.setPayIsSelect(String.valueOf(false));
        });
        viewModel.payAdapter.notifyDataSetChanged();
        dialogOrderPayBinding.superSubmin.setText("还需支付￥"+viewModel.tempPayPrice+"元");//修改支付总额
        // Submit stays disabled until a new selection in either list enables it again.
        dialogOrderPayBinding.superSubmin.setEnabled(false);
    }

    /**
     * 支付方式设置recyclerview
     */
    @SuppressLint("NewApi")
    private void initPayRecuclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(instance, 1, GridLayoutManager.VERTICAL, false);
        dialogOrderPayBinding.recyclerViewPay.setLayoutManager(layoutManager);
        viewModel.payAdapter = new PayAdapter(R.layout.include_pay_data);
        viewModel.payAdapter.setNotDoAnimationCount(1);// 从第 2 个开始执行动画
        viewModel.payAdapter.openLoadAnimation();
        dialogOrderPayBinding.recyclerViewPay.setAdapter(viewModel.payAdapter);
        viewModel.payAdapter.setNewData(viewModel.payData.get().getPayData());
        // Re-enables submit when a pay method is still marked from an earlier opening of the
        // dialog.
        if(viewModel.payData.get().getPayData().size()!=0){
            viewModel.payData.get().getPayData().forEach(n->{
                if(Boolean.valueOf(n.getPayIsSelect())){
                    dialogOrderPayBinding.superSubmin.setEnabled(true);//总额支付可以点击
                }
            });
        }
        viewModel.payAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int pos) -> {
            if(ViewOnClickUtils.isFastClick()){
                return;
            }
            //判断当前支付方式是否可以被选择
            if (!Boolean.valueOf(viewModel.payData.get().getPayData().get(pos).getPayIsEnabled())) {
                T.showShort(MealWaitingActivity.this,"当前支付方式正在维护，请选择其他支付方式!");
                return;
            }
            //还需支付0元时无需选择支付方式
            if(viewModel.tempMaxPrice==0d){
                T.showShort(MealWaitingActivity.this,"还需支付0元无需在选择其他支付方式");
                return;
            }
            // The old flag is read before every flag is cleared. A second tap on the same item
            // therefore deselects it, while a tap on another item moves the selection.
            boolean wasSelected = Boolean.valueOf(viewModel.payData.get().getPayData().get(pos).getPayIsSelect());
            viewModel.payData.get().getPayData().forEach(n->{
                n.setPayIsSelect(String.valueOf(false));
            });
            if (wasSelected) {
                viewModel.payData.get().getPayData().get(pos).setPayIsSelect(String.valueOf(false));
            } else {
                //还需支付0元时无需选择支付方式
                if(viewModel.tempMaxPrice==0d){
                    T.showShort(MealWaitingActivity.this,"还需支付0元无需在选择其他支付方式");
                    return;
                }
                viewModel.payData.get().getPayData().get(pos).setPayIsSelect(String.valueOf(true));
                // payType is the value payTypeData later tests for "alipay".
                viewModel.payType.set(viewModel.payData.get().getPayData().get(pos).getPayParameter());
            }
            dialogOrderPayBinding.superSubmin.setEnabled(true);//总额支付可以点击
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Stops updates after one fix, so each statrtLocation call yields a single position. The user
     * marker is added only the first time; later fixes recentre the camera at zoom 15 and, when
     * isLocation is set, refresh the order.
     */
    private void onLocationChangedData(AMapLocation aMapLocation) {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        if (viewModel.locationLatlng.get() == null) {
            addMarkerTarget(latLng, BitmapDescriptorFactory.fromView(View.inflate(this, R.layout.item_location_point, null)));
        }
        //设置当前地图的中心点
        viewModel.locationLatlng.set(latLng);
        moveToMiddle(viewModel.locationLatlng.get(), 15);
        if (isLocation) {
            //刷新当前订单
            viewModel.getRefreshOrderNew();
            isLocation = false;
        }
    }

    /**
     * 添加地图的起点和终点
     */
    private void initRouter(@NonNull LatLng startPoint, LatLng endPoint) {
        // Both map points are converted to LatLonPoint, the type RouteSearch takes.
        final LatLonPoint mStartPoint = new LatLonPoint(startPoint.latitude, startPoint.longitude);
        final LatLonPoint mEndPoint = new LatLonPoint(endPoint.latitude, endPoint.longitude);
        // A new RouteSearch is created on each call, and its result arrives asynchronously in
        // onDriveRouteSearched.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null,
                null, "");
        //异步路径规划驾车模式查询
        routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * 中心点标记
     *
     * @param latLng 位置经纬度
     */
    private void addMarkerTarget(LatLng latLng, BitmapDescriptor bitmapDescriptor) {
        clearCircle();//先清除该标记点和该波动点动画
        Circle circleIn = aMap.addCircle(new CircleOptions()
                .center(latLng)//设置中心点
                .radius(0)//设置半径,单位:米
                .strokeColor(ContextCompat.getColor(this, android.R.color.transparent))//设置边框颜色
                .fillColor(ContextCompat.getColor(this, R.color.transparent))//设置填充颜色
                .strokeWidth(0));//设置边框宽度
        // The marker is centred on the point (anchor 0.5, 0.5) and lies flat on the map.
        markerLocation = markerTarget = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).setFlat(true)
                .icon(bitmapDescriptor)
                .position(latLng));
        viewModel.listCircle.add(circleIn);// 添加动画dot
        // Raised above other markers on the map.
        markerTarget.setToTop();
        startAnimator(circleIn);// 开启dot动画
    }

    /**
     * 清除markerLocation点和该点的波动动画
     */
    private void clearCircle() {
        if (markerLocation != null) {
            markerLocation.destroy();
        }
        if (valueAnimator != null) {
            if (valueAnimator.isRunning()) {
                valueAnimator.cancel();
            }
        }
        for (int i = 0; i < viewModel.listCircle.size(); i++) {
            viewModel.listCircle.get(i).remove();
            viewModel.listCircle.remove(i);
        }
    }

    /**
     * 启动marker动画
     */
    private void startAnimator(Circle circleOut) {
        // Example: the radius goes from 10 to 100 metres over 3000 ms. With the default
        // accelerate-decelerate interpolator it is 55 at 1500 ms; REVERSE then brings it back
        // down, and the cycle repeats forever.
        valueAnimator = ValueAnimator.ofFloat(10, (float) maxRadius).setDuration(3000);
        valueAnimator.addUpdateListener(animation -> {
            mAnimatorValue = ((Float) animation.getAnimatedValue()).floatValue();
            circleOut.setRadius(mAnimatorValue);//设置圆圈的半径
        });
        valueAnimator.setRepeatCount(-1);// 无限循环
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.start();
    }
    /**
     * 定位地图到中间
     */
    public void moveToMiddle(LatLng latLng, int zoom) {
        // A 300 ms camera animation with no tilt or rotation, followed by closing the progress
        // dialog that statrtLocation opened.
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, // 新的中心点坐标
                        zoom,      // 新的缩放级别
                        0,         // 俯仰角
                        0          // 偏航角
                )), 300, null);
        //关闭对话框
        DialogUtil.dismiss();
    }
    /**
     *设置toolbar
     */
    protected void initToolbarNav(Toolbar toolbar, @DrawableRes int icon, DrawerLayout mDrawer) {
        // An icon of 0 keeps the toolbar's current navigation icon; the navigation click finishes
        // the activity.
        if (icon != 0) {
            //如果有设置icon则设定自定义的icon
            toolbar.setNavigationIcon(icon);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * item折叠时的样式
     */
    private void onStateChangedData(@NonNull View bottomSheet, int newState) {
        switch (newState) {
            // SETTLING shares the collapsed icon, so the arrow switches as soon as the sheet
            // starts moving. When the sheet settles expanded, the EXPANDED case restores the
            // collapse icon.
            case BottomSheetBehavior.STATE_SETTLING:
            case BottomSheetBehavior.STATE_COLLAPSED:
                binding.orderstatusImgArrow.setImageResource(R.mipmap.icon_bus_zhankai);
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                binding.orderstatusImgArrow.setImageResource(R.mipmap.icon_bus_zhedie);
                break;
            default:
                break;
        }
    }

    /*****************************高德地图方法******************************/
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
    }

    @Override
    public void deactivate() {
        // After deactivate the client is destroyed and nulled, so statrtLocation and the pause
        // path do nothing from then on.
        deactivateData();
    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * 开启定位
     */
    private void statrtLocation() {
        // The progress dialog shown here is closed by moveToMiddle once a fix arrives.
        if (mLocationClient != null) {
            DialogUtil.showViewProgress(this);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // isLocation is raised before onLocationChangedData runs, so this fix triggers an
            // order refresh.
            if (aMapLocation.getErrorCode() == 0) {
                isLocation = true;
                onLocationChangedData(aMapLocation);
            } else {
                ToastUtils.showShort(aMapLocation.getErrorInfo());
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only errorCode 1000 is treated as success; any other code is shown raw in a toast.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first path is drawn, and any previous overlay is removed first so
                    // repeated searches do not stack routes.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    drivingRouteOverlay = new DrivingRouteOverlay(this,
                            aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.addToMap();
                    // zoomToSpan fits the camera to the route, replacing the position set by
                    // moveToMiddle.
                    drivingRouteOverlay.zoomToSpan();
                    drivingRouteOverlay.setNodeIconVisibility(false);
                } else if (result != null && result.getPaths() == null) {
                    ToastUtils.showShort("对不起，没有搜索到相关数据！");
                }

            } else {
                ToastUtils.showShort("对不起，没有搜索到相关数据！");
            }
        } else {
            ToastUtils.showShort(String.valueOf(errorCode));
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }

    /*****************************Activity生命周期******************************/
    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onDestroyData();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The timer follows visibility: it starts in onStart, resumes in onResume, pauses in
        // onPause, stops in onStop, and is reset and stopped in onDestroy.
        if(viewModel.mTimer!=null){
            KLog.i("mTimer========"+"停止");
            viewModel.mTimer.stop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(viewModel.mTimer!=null){
            KLog.i("mTimer========"+"开始");
            viewModel.mTimer.start();
        }
    }

    private void onResumeData() {
        // This activity is registered as the WXPayCallBackListener on every resume; OnBackListener
        // is the method that receives that callback.
        wxPayEntryActivity=new WXPayEntryActivity();
        wxPayEntryActivity.setWxPayCallBackListener(this);
        if (binding.bmapView != null) {
            binding.bmapView.onResume();
        }
        if(viewModel.mTimer!=null){
            KLog.i("mTimer========"+"重新开始");
            viewModel.mTimer.resume();
        }
    }

    private void onDestroyData() {
        if (valueAnimator != null) {
            // The looping animator is cancelled and the marker destroyed before the map view
            // itself is destroyed.
            valueAnimator.cancel();
        }
        if (markerLocation != null) {
            markerLocation.destroy();
        }
        if (binding.bmapView != null) {
            binding.bmapView.onDestroy();
        }
        if(viewModel.mTimer!=null){
            KLog.i("mTimer========"+"注销");
            viewModel.mTimer.reset();
            viewModel.mTimer.stop();
        }
    }

    private void onPauseData() {
        if (binding.bmapView != null) {
            binding.bmapView.onPause();
        }
        if (mLocationClient != null) {
            // Location is stopped on pause. It restarts only through statrtLocation, from the
            // locate button or from initMapView.
            mLocationClient.stopLocation();
        }
        if(viewModel.mTimer!=null){
            KLog.i("mTimer========"+"暂停");
            viewModel.mTimer.pause();
        }
    }

    private void deactivateData() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            // The client is destroyed as well as stopped, and the field is then cleared so the
            // null checks elsewhere skip it.
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void OnBackListener(int errnoCode, String message) {
        // A non-zero code shows the message only when there is one; zero follows the same success
        // path as SDK_PAY_FLAG and tag 1005.
        if(errnoCode!=0){
            if(!TextUtils.isEmpty(message)){
                T.showNormalToast(message,instance);
            }
        }else{
            ToastUtils.showShort("支付成功");
            Bundle mBundle=new Bundle();
            mBundle.putString("orderId",viewModel.orderId.get());
            IntentUtil.jumpTag(instance,"","/overtBegin/OvertBegin",null,"",false,mBundle);
            finish();
        }
    }
}
