/*
 * Shows an in-progress rental order: a map marking the car's reported position with a pulsing
 * circle, and a bottom panel with car details and buttons to return, unlock, lock, find and
 * navigate to the return site. ViewModel results arrive as changes to the observable fields in
 * viewModel.uc. Each callback posts a numeric message to mHandler, which shows dialogs, updates
 * the countdown or passes a request code and JSON reply to onComplete. A 1001 reply rebuilds the
 * panel and the map marker through initBottomView and refreshMyLocation. Positions from the AMap
 * location client feed onLocationChanged, which stops after one good result and recenters the
 * camera.
 */
package com.velderel.jiaan.ui.overt_meal.begin;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.Observable;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.WindowAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.databinding.FragmentOvertbeginBinding;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.RefreshDailyOrderUsingModel;
import com.velderel.jiaan.ui.following.base.DialogUtil;
import com.velderel.jiaan.ui.following.base.IntentUtil;
import com.velderel.jiaan.ui.following.base.ViewOnClickUtils;
import com.velderel.jiaan.ui.following.global.SPKeyGlobal;
import com.velderel.jiaan.ui.navi.WalkRouteCalculateActivity;
import com.velderel.jiaan.ui.overt_rent.orderService.car_site.Activity_RturnCar;
import com.velderel.jiaan.utils.AnimationUtil;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Registered with ARouter under this path, so it can be opened by route. As the map's
 * LocationSource, it supplies the positions for the map's own location layer from mLocationClient.
 */
@Route(path = "/overtBegin/OvertBegin")
public class OvertBeginFragment extends BaseFragment<FragmentOvertbeginBinding, OvertBeginViewModel> implements LocationSource, AMap.OnMapLoadedListener, AMapLocationListener {
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;
    private AMap aMap;
    private AMapLocationClient mLocationClient;
    private OnLocationChangedListener mLocationListener;
    /**
     * Last location result, kept only when its error code is 0.
     */
    private AMapLocation aMapLocation;
    /**
     * Marker for the car, replaced on each refreshMyLocation; clearCircle and onDestroys destroy
     * it.
     */
    private Marker markerLocation;
    /**
     * Drives the pulsing radius; it is cancelled before a new circle is drawn.
     */
    private ValueAnimator valueAnimator;
    private float mAnimatorValue;
    private LayoutInflater layoutInflater;
    /**
     * Bottom panel inflated by initBottomView; a new one replaces the old on each order refresh.
     */
    private View view_carState;
    /**
     * Camera target used when a location request fails, so the map still centers somewhere.
     */
    private LatLng centerLatLng = new LatLng(38.873906, 115.530303);
    /**
     * Zoom level passed to moveToMiddle for every camera move in this class.
     */
    private int ZOOM_MAP = 15;
    /**
     * Largest radius the pulsing circle reaches; the radius swings between 10 and this value.
     */
    private int maxRadius = 100;
    /**
     * Panel height in pixels, set by addBottomView from a dp value and handed to the slide
     * animations, so it must be set before startUpAnim or endDownAnim animates.
     */
    private int ll_bottomlayHight;
    /**
     * Negative offset equal to the panel height minus 110 dp; for a 430 dp panel it is the pixel
     * value of -320 dp.
     */
    private int v_locationHight;
    /**
     * Battery frame animation taken from the panel's image; null until initBottomView runs, so
     * startUpAnim and endDownAnim need that call first.
     */
    private AnimationDrawable electricAnim;
    /**
     * The car thumbnail shows this image while loading and when the load fails.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.vehicle_new_bmw_blue)
            .error(R.mipmap.vehicle_new_bmw_blue);
    /**
     * Bound to the looper of the thread that builds the fragment. Observable callbacks post here
     * so dialog, toast and view work runs on that thread rather than on whichever thread changed
     * the field. Codes 1xx are map and countdown events; 2xx are request progress and results.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101://地图移动
                    moveToMiddle((LatLng) msg.obj, ZOOM_MAP);
                    break;
                case 102://倒计时
                    // Reads the tick value when the message is handled, not when it was posted, so
                    // several queued 102 messages all show the newest value.
                    binding.textWaitcarTime.setRightString(TimeDateUtil.formatTimeCZ(viewModel.uc.onTick.get()));
                    break;
                case 103://倒计时结束
                    // When the countdown ends, the order data is refreshed and one new location
                    // result is requested.
                    viewModel.refreshDailyOrderUsing();
                    statrtLocation();
                    break;
                case 201://显示弹窗
                    DialogUtil.showViewProgress(getActivity());
                    break;
                case 202://弹窗消失
                    DialogUtil.dismiss();
                    break;
                case 203://错误
                    ToastUtils.showShort(viewModel.uc.onError.get());
                    break;
                case 204: {//成功
                    // arg1 carries the request code, and obj carries the JSON text captured when
                    // the reply arrived.
                    onComplete(msg.arg1, (String) msg.obj);
                }
                break;
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_overtbegin;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Kept for inflating the bottom panel later, without a parent.
        layoutInflater = LayoutInflater.from(getActivity());
        // The MapView must receive onCreate with the saved state before getMap is used.
        binding.bmapView.onCreate(savedInstanceState);
        // 初始化地图
        if (aMap == null) {
            // Set ahead of super.onViewCreated, because initListenerView, called from initData,
            // dereferences aMap. The null check keeps an existing map.
            aMap = binding.bmapView.getMap();
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData() {
        KLog.i("orderId======" + getArguments().get("orderId"));
        // The arguments must hold an orderId; a missing one throws here on toString. Every later
        // request and page jump passes this id.
        viewModel.orderId.set(getArguments().get("orderId").toString());
        MyApplication.getApplication().addListActivity(getActivity());
        initToolbar();
        initListenerView();
    }

    @Override
    public void initViewObservable() {
        initViewObservables();
    }

    /**
     * False makes the next initBottomView slide the panel up; true makes it swap the panel in
     * place. onResume clears it, so a panel rebuilt after returning slides up again.
     */
    private boolean isUpAnim = false;
    private boolean isBtnReturn = false;//是否点击了去还车

    /**
     * Handles one reply per call, chosen by the request code: 201 and 202 are photo checks before
     * and after use, and 1001 is order data. Codes not listed are ignored.
     */
    private void onComplete(int code, String s) {
        KLog.i("tag====" + code + "======json=====" + s);
        switch (code) {
            case 201: {
                BaseResBean checkPhotoFrontBean = JsonUtils.getArrJson(s, BaseResBean.class);
                // The server's message is toasted whatever the outcome, before branching on errno.
                ToastUtils.showShort(checkPhotoFrontBean.error);
                // A non-zero errno sends the user to the before-use photo page tagged fastPicture.
                // Only errno 0 goes straight on to the openCar command.
                if (checkPhotoFrontBean.errno != 0) {//未拍照，先去拍照
                    Bundle mBundle = new Bundle();
                    mBundle.putString("picture", "fastPicture");
                    mBundle.putString("orderId", viewModel.orderId.get());
                    //跳转页面
                    IntentUtil.jumpTag(getActivity(), "用车前拍照", "/picture/Picture", null, "提交", true, mBundle);
                } else {
                    viewModel.requestOprateCar("openCar");
                }
            }
            break;
            case 202: {
                BaseResBean checkPhotoBackBean = JsonUtils.getArrJson(s, BaseResBean.class);
                ToastUtils.showShort(checkPhotoBackBean.error);
                // Only errno 0 opens return settlement and finishes this activity, so back does
                // not lead to the in-use screen. Any other errno leads to the after-use photo page
                // tagged sloPicture.
                if (checkPhotoBackBean.errno == 0) { //跳转返车算计页面,
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderId", viewModel.orderId.get());
                    //跳转页面
                    IntentUtil.jumpTag(getActivity(), "还车结算", "/overtRevert/OvertRevert", null, "icon_service_homepage", mBundle);
                    getActivity().finish();
                } else {//未拍照，先去拍照
                    Bundle mBundle = new Bundle();
                    mBundle.putString("picture", "sloPicture");
                    mBundle.putString("orderId", viewModel.orderId.get());
                    //跳转页面
                    IntentUtil.jumpTag(getActivity(), "用车后拍照", "/picture/Picture", null, "提交", true, mBundle);
                }
            }
            break;
            case 1001: {//用车单信息更新接口 获取的数据
                // Stored in the ViewModel, so initBottomView and refreshMyLocation read the same
                // reply.
                viewModel.refreshDailyOrderUsingModel.set(JsonUtils.getArrJson(s, RefreshDailyOrderUsingModel.class));
                // A non-zero errno closes the screen and returns before initBottomView, which
                // reads returnContent from this reply.
                if (viewModel.refreshDailyOrderUsingModel.get().errno != 0) {
                    ToastUtils.showShort(viewModel.refreshDailyOrderUsingModel.get().error);
                    getActivity().finish();
                    return;
                }
                initBottomView();
            }
            break;
            case 1002: {// requestOprateCar 车辆操作
                BaseResBean requestOprateCar = JsonUtils.getArrJson(s, BaseResBean.class);
                // Only the message is shown; errno is not checked for car commands.
                ToastUtils.showShort(requestOprateCar.error);
            }
            break;
        }
    }

    /**
     * 界面UI观察者
     */
    private void initViewObservables() {
        // Each callback here only posts a message, moving the work onto mHandler; the isFastClick
        // guard drops repeated taps it flags.
        viewModel.uc.onLocationClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (ViewOnClickUtils.isFastClick()) {
                    return;
                }
                statrtLocation();
            }
        });
        /*倒计时刷新*/
        viewModel.uc.onTick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(102);
            }
        });
        /*倒计时结束*/
        viewModel.uc.onTickFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(103);
            }
        });
        // Progress and finish map to showing and dismissing the shared DialogUtil progress dialog.
        viewModel.uc.onProgress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(201);
            }
        });
        viewModel.uc.onFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(202);
            }
        });
        // The error text is read when 203 is handled, so a newer error replaces an older one still
        // queued.
        viewModel.uc.onError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(203);
            }
        });
        viewModel.uc.onComplete.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // If the map holds exactly one Integer key, this yields that key, because a
                // Set hashes to the sum of its elements' hashes and an Integer hashes to its
                // own value. With more than one key the sum matches none of them, and no case
                // runs. Code and payload are read now, before a later reply replaces them.
                int code = viewModel.uc.onComplete.get().keySet().hashCode();
                mHandler.obtainMessage(204, code, 0, viewModel.uc.onComplete.get().get(code)).sendToTarget();
            }
        });
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        //设置导航图标
        binding.beginToolbar.toolbar.setNavigationIcon(R.mipmap.ic_actionbar_back);
        //设置导航图标的点击事件
        binding.beginToolbar.toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        // Lays the toolbar under a transparent status bar with dark icons, so the map shows behind
        // it.
        ImmersionBar.with(this)
                .titleBar(binding.beginToolbar.toolbar, false)
                .addViewSupportTransformColor(binding.beginToolbar.toolbar, R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .transparentBar()
                .barAlpha(0.02f)
                .init();
    }

    @SuppressLint("NewApi")
    private void initListenerView() {
        /*地图默认定位，需要定位点*/
        mLocationClient = MyUtils.initLocationOption(getActivity(), mLocationOption, mLocationClient, false);
        // The location listener is attached only when initLocationOption returns a client. Without
        // one, statrtLocation and releaseClient do nothing.
        if (mLocationClient != null) {
            mLocationClient.setLocationListener(this);
        }
        aMap.getUiSettings().setScaleControlsEnabled(false);
        /*去掉缩放控件*/
        aMap.getUiSettings().setZoomControlsEnabled(false);
        /*去掉地图Logo*/
        aMap.getUiSettings().setLogoBottomMargin(-50);
        // Rotation gestures are off, so the map stays upright.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        /*显示自己位置*/
        aMap.setMyLocationEnabled(true);
        // Registering this fragment as the location source makes the map call activate with the
        // listener that onLocationChanged forwards positions to.
        aMap.setLocationSource(this);
        // onMapLoaded starts the countdown and the first location request once the map is ready.
        aMap.setOnMapLoadedListener(this);
        //重新定位
        binding.fabRightLocation.setOnClickListener(v -> {
            if (ViewOnClickUtils.isFastClick()) {
                return;
            }
            // onLocationChanged stops the client after a good result, so each click yields one new
            // position and one camera move.
            statrtLocation();
        });
    }

    /**
     * 初始化底部View
     */
    private void initBottomView() {
        /*底部View*/
        view_carState = layoutInflater.inflate(R.layout.item_begin_carstate, null);
        ImageView superTextdl = view_carState.findViewById(R.id.img_dl);
        SuperButton superSubmin = view_carState.findViewById(R.id.superSubmin);
        SuperTextView text_pickCarAddres = view_carState.findViewById(R.id.text_pickCarAddres);
        SuperTextView unlock = view_carState.findViewById(R.id.unlock);
        SuperTextView lock = view_carState.findViewById(R.id.lock);
        SuperTextView whistle_order = view_carState.findViewById(R.id.whistle_order);
        SuperTextView charge_default = view_carState.findViewById(R.id.charge_default);
        SuperTextView text_priceInfo = view_carState.findViewById(R.id.text_priceInfo);
        TextView text_Mileage = view_carState.findViewById(R.id.text_Mileage);
        TextView text_license = view_carState.findViewById(R.id.text_license);
        text_priceInfo.setLeftTextIsBold(true);
        /*加载电量动画*/
        superTextdl.setImageResource(R.drawable.fat_po);
        // The drawable set just above must be an AnimationDrawable, or this cast throws.
        electricAnim = (AnimationDrawable) superTextdl.getDrawable();
        superSubmin.setText("去还车");
        superSubmin.setEnabled(true);
        // All panel fields come from returnContent of the last 1001 reply; the return site's
        // address and location text fill the address row.
        text_pickCarAddres.setLeftString(viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getParkLocAddress());
        text_pickCarAddres.setLeftBottomString(viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getToXY().getLocation());
        text_Mileage.setText(viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getLeftMileage() + "km");
        text_license.setText(viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getLicense());
        Glide.with(this)
                .load(viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getCarThumb())
                .apply(requestOptions)
                .into(text_priceInfo.getLeftIconIV());
        text_priceInfo.setLeftString(String.valueOf(viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getRentalDay()));
        // The car marker goes at the car's reported GPS point in currentXY, not at the phone's
        // location.
        refreshMyLocation(new LatLng(viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getCurrentXY().getGpsXY().getLat(),
                viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getCurrentXY().getGpsXY().getLng()));
        //去还车 以及用车后拍照
        superSubmin.setOnClickListener(v -> {
            if (ViewOnClickUtils.isFastClick()) return;
            isBtnReturn = true;
            // Same page and bundle as the failed after-use check in onComplete.
            Bundle mBundle = new Bundle();
            mBundle.putString("picture", "sloPicture");
            mBundle.putString("orderId", viewModel.orderId.get());
            //跳转页面
            IntentUtil.jumpTag(getActivity(), "用车后拍照", "/picture/Picture", null, "提交", true, mBundle);
        });
        //导航去站点
        text_pickCarAddres.setRightImageViewClickListener(imageView -> showInfoDialog("提示", "是否导航去此站点？", "开始导航",
                new LatLng(viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getToXY().getGpsXY().getLat(),
                        viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getToXY().getGpsXY().getLng())));
        //站点或者取车点
        text_pickCarAddres.setOnSuperTextViewClickListener(superTextView -> {
            // Opens the return-site screen for a result, passing only the order id.
            Bundle mBundle = new Bundle();
            mBundle.putString("orderId", viewModel.orderId.get());
            MyUtils.startActivityForResult(getActivity(), Activity_RturnCar.class, mBundle);
        });
        //unlock 解锁
        unlock.setOnSuperTextViewClickListener(superTextView -> {
            if (ViewOnClickUtils.isFastClick()) {
                return;
            }
            // Unlocking first checks the before-use photos under request code 201. The reply then
            // decides in onComplete whether to photograph first or send openCar.
            viewModel.checkPhotoByOrderId(201, "1");
        });
        //锁车
        lock.setOnSuperTextViewClickListener(superTextView -> {
            if (ViewOnClickUtils.isFastClick()) {
                return;
            }
            // Lock and find go straight to car commands, without a photo check.
            viewModel.requestOprateCar("closeCar");
        });
        //寻车
        whistle_order.setOnSuperTextViewClickListener(superTextView -> {
            if (ViewOnClickUtils.isFastClick()) {
                return;
            }
            viewModel.requestOprateCar("findCar");
        });
        //充电
        charge_default.setOnSuperTextViewClickListener(superTextView -> ToastUtils.showShort("功能暂未实现"));
        //计费详情
        text_priceInfo.setCenterTvClickListener(() -> ToastUtils.showShort("查看计费详情"));
        //启动动画
        if (!isUpAnim) {
            // The first build after onResume slides the panel up at 430 dp. Later rebuilds swap
            // the view in at the same height and restart the battery animation, which startUpAnim
            // starts otherwise.
            startUpAnim(430, view_carState);
            isUpAnim = true;
        } else {
            addBottomView(view_carState, 430);
            electricAnim.start();
        }
    }

    /**
     * Asks before navigating. Confirming opens WalkRouteCalculateActivity with the target latitude
     * and longitude as strings; cancelling only closes the dialog.
     */
    private void showInfoDialog(String title, String content, String caption,
                                LatLng dataBean) {
        SelectDialog.show(getActivity(), title, content, caption, (dialog1, which) -> {
            Bundle mBundle = new Bundle();
            mBundle.putString("endNaviLat", String.valueOf(dataBean.latitude));
            mBundle.putString("endNaviLng", String.valueOf(dataBean.longitude));
            Intent intent = new Intent(getActivity(), WalkRouteCalculateActivity.class).putExtras(mBundle);
            startActivity(intent);
        }, "取消导航", (dialog1, which) -> {
        });
    }

    //地图相机定位到中心
    public void moveToMiddle(LatLng center, float level) {
        // Tilt and bearing are set to 0, so every move also straightens the view; the move
        // animates over 300 ms.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(center, level, 0, 0));
        aMap.animateCamera(cameraUpdate, 300, null);
        // Also closes the progress dialog, so a location result ends any spinner shown while
        // waiting.
        DialogUtil.dismiss();
    }

    /**
     * 刷新地图中新的位置
     */
    private void refreshMyLocation(LatLng positon) {
        // The old marker, running animation and stored circles are cleared before new ones are
        // drawn.
        clearCircle();
        //划圆
        Circle circleIn = aMap.addCircle(new CircleOptions().center(positon)//圆心
                .radius(0)//半径
                .strokeColor(ContextCompat.getColor(getActivity(), android.R.color.transparent))//边框颜色
                .fillColor(ContextCompat.getColor(getActivity(), R.color.transparent))//填充颜色
                .strokeWidth(0));
        // Anchor 0.5, 0.5 centers the icon on the point.
        markerLocation = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f) //设置锚点
                .setFlat(true) //原坐标系为标注平贴在地图上，为false时，标注始终面向手机屏幕
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.taxi_icon))
                .title("asdada")
                .snippet("adadasd")
                .position(positon));
        // Stored in the ViewModel list so clearCircle can remove it on the next refresh.
        viewModel.listCircle.add(circleIn);
        markerLocation.setToTop();
        startAnimator(circleIn);
        // Three separate WindowAdapter instances, each built with the charge end time, serve as
        // the info-window view, info-window click and marker click handlers.
        aMap.setInfoWindowAdapter(new WindowAdapter(getActivity(), viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getChargeEndTime()));
        aMap.setOnInfoWindowClickListener(new WindowAdapter(getActivity(), viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getChargeEndTime()));
        aMap.setOnMarkerClickListener(new WindowAdapter(getActivity(), viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getChargeEndTime()));
        // Opens the marker's info window at once, without a tap.
        markerLocation.showInfoWindow();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        KLog.i("onLocationChanged========定位");
        LatLng latLng;
        // A null result does nothing and leaves the camera where it is.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                this.aMapLocation = aMapLocation;
                if (mLocationClient != null) {
                    // Stopping after the first good result makes each statrtLocation call give a
                    // single update.
                    mLocationClient.stopLocation();//停止定位
                }
                latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Written to SPKeyGlobal's static fields, where any code can read the latest
                // position and city.
                SPKeyGlobal.LATITUCE = latLng;
                SPKeyGlobal.LOACTIONCITY = aMapLocation.getCity();
                if (mLocationListener != null) {
                    // Passes the result to the map, so its own location layer draws the user's
                    // position.
                    mLocationListener.onLocationChanged(aMapLocation);
                }
            } else {
                // Falls back to the fixed default point; the error text is toasted and logged.
                latLng = centerLatLng;
                ToastUtils.showShort(aMapLocation.getErrorInfo());
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
            // Both a good result and a failure move the camera at zoom 15.
            moveToMiddle(latLng, ZOOM_MAP);
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map hands over its listener here once the location source is set; onLocationChanged
        // forwards positions to it.
        mLocationListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        // Releasing nulls the client, so later statrtLocation calls, including from the locate
        // button or countdown end, do nothing.
        releaseClient();
    }

    @Override
    public void onMapLoaded() {
        // Starts the ViewModel countdown with 30; its ticks and its end come back as 102 and 103
        // messages.
        viewModel.initDownTime(30);
        statrtLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the order; clearing isUpAnim makes the panel built from that reply
        // slide up again.
        viewModel.refreshDailyOrderUsing();
        isUpAnim = false;
        if (viewModel.mTimer != null) {
            KLog.i("mTimer========重新开始");
            // The timer is paused in onPause and resumed here, and it is started and stopped in
            // onStart and onStop.
            viewModel.mTimer.resume();
        }
        if (binding.bmapView != null) {
            // The MapView lifecycle call keeps the map in step with the fragment.
            binding.bmapView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onDestroys();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel.mTimer != null) {
            KLog.i("mTimer========停止");
            viewModel.mTimer.stop();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (viewModel.mTimer != null) {
            KLog.i("mTimer========开始");
            viewModel.mTimer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel.mTimer != null) {
            KLog.i("mTimer========暂停");
            viewModel.mTimer.pause();
        }
        if (binding.bmapView != null) {
            binding.bmapView.onPause();
        }
        if (mLocationClient != null) {
            // Location stays off after a pause until something calls statrtLocation again.
            mLocationClient.stopLocation();//停止定位
        }
    }


    private void onDestroys() {
        // The animator's update listener writes to the circle, so it is cancelled before the map
        // view is destroyed.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        if (markerLocation != null) {
            markerLocation.destroy();
        }
        if (binding.bmapView != null) {
            binding.bmapView.onDestroy();
        }
        if (viewModel.mTimer != null) {
            KLog.i("mTimer========注销");
            viewModel.mTimer.reset();
            viewModel.mTimer.stop();
        }
    }

    /*先清除圈和图标，再重新画*/
    private void clearCircle() {
        if (markerLocation != null) {
            markerLocation.destroy();
        }
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        for (int i = 0; i < viewModel.listCircle.size(); i++) {
            viewModel.listCircle.get(i).remove();
            viewModel.listCircle.remove(i);
        }
    }

    /*圆圈的扩散动画*/
    private void startAnimator(final Circle circle) {
        // The radius runs from 10 to maxRadius (100) in 3000 ms. With REVERSE and repeat count -1
        // (ValueAnimator.INFINITE), it then shrinks back over another 3000 ms and repeats until
        // cancelled.
        valueAnimator = ValueAnimator.ofFloat(10, maxRadius).setDuration(3000);
        valueAnimator.addUpdateListener(animation -> {
            // Kept as the latest radius; the circle gets the same value.
            mAnimatorValue = (float) animation.getAnimatedValue();
            circle.setRadius(mAnimatorValue);
        });
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.start();
    }

    /**
     * add选中view
     *
     * @param view：viewItme
     */
    public void addBottomView(View view, int hight) {
        // For hight 430, this is the pixel height of 430 dp, later passed to the slide animations.
        ll_bottomlayHight = MyUtils.dp2px(hight);
        v_locationHight = -(ll_bottomlayHight - MyUtils.dp2px(110f));
        // Removing first keeps a single panel in the layout when initBottomView runs again.
        binding.llBottomLay.removeAllViews();
        binding.llBottomLay.addView(view);
    }

    /**
     * 开始显示动画
     */
    public void startUpAnim(int hight, View view) {
        // addBottomView must run before AnimationUtil, because it sets ll_bottomlayHight, which
        // the animation call receives.
        electricAnim.start();
        addBottomView(view, hight);
        AnimationUtil.startUpAnim(0, 200, ll_bottomlayHight, binding.llBottomLay, binding.overtBottomIcon);
        binding.fabRightLocation.setImageResource(R.mipmap.icon_location_shop);
    }

    /**
     * 平移的下去
     */
    public void endDownAnim() {
        // Needs ll_bottomlayHight and electricAnim from an earlier initBottomView, or the stop
        // call throws.
        electricAnim.stop();
        AnimationUtil.startDownAnim(200, ll_bottomlayHight, 0, binding.llBottomLay, binding.overtBottomIcon);
        binding.fabRightLocation.setImageResource(R.mipmap.icon_location_shop);
    }

    /**
     * 开启定位
     */
    private void statrtLocation() {
        // Does nothing once releaseClient has nulled the client, or when none was created.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * 销毁定位
     */
    private void releaseClient() {
        // Stop, destroy, then null, so later calls see no client rather than a destroyed one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
