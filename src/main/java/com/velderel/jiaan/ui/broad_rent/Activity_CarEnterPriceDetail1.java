/*
 * Shows one car's detail and starts booking it. onCreate reads the intent extras, sets up the day
 * list, banner and scroll behaviour, then asks the presenter for the car's detail. The presenter
 * calls back into getData, which routes each reply by the tag sent with its request: 20044 fills
 * the screen and stores carFueldata, and 20046 opens the created order. Booking needs a verified
 * renter and a loaded carFueldata, and dates come back from CalendarActivity through
 * onActivityResult. NETCHANGE, set by onNetChange, blocks both requests while it is -1.
 */
package com.velderel.jiaan.ui.broad_rent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_CarEnterdetail;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.CarFuelOilDetails;
import com.velderel.jiaan.model.FuelOilOrderBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation.Activity_Authentication;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation.Activity_License;
import com.velderel.jiaan.utils.FileUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ObservableScrollView;
import com.velderel.jiaan.view.ViewI;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * As a ViewI this activity receives the presenter's replies in getData and getError; as the
 * adapter's child-click listener it handles taps on the day list.
 */
public class Activity_CarEnterPriceDetail1 extends BaseActivity
        implements ViewI, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Set to this in onCreate and used as the Context for toasts, the presenter, the adapter and
     * finishing; it is null before onCreate runs.
     */
    public Activity_CarEnterPriceDetail1 instance = null;
    /**
     * ButterKnife fills all the bound views below in onCreate, right after setContentView; they
     * are null before that.
     */
    @BindView(R.id.carenter_detail_title)
    TextView carenterDetailTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_shopping_cart)
    ImageView ivShoppingCart;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.carenter_profile_image)
    CircleImageView carenterProfileImage;
    @BindView(R.id.carenter_detail_car)
    TextView carenterDetailCar;
    @BindView(R.id.carenter_detail_collect)
    TextView carenterDetailCollect;
    @BindView(R.id.carinfo_serve)
    LinearLayout carinfoServe;
    @BindView(R.id.linear_platformsupport)
    LinearLayout linearPlatformsupport;
    @BindView(R.id.carenter_detail_carIsPickup)
    TextView carenterDetailCarIsPickup;
    @BindView(R.id.carenter_detail_carHighSift)
    TextView carenterDetailCarHighSift;
    @BindView(R.id.carenter_detail_carJc)
    TextView carenterDetailCarJc;
    @BindView(R.id.cheliangjiance)
    TextView cheliangjiance;
    @BindView(R.id.linear_carplace)
    LinearLayout linearCarplace;
    @BindView(R.id.carenter_detail_carinfo)
    TextView carenterDetailCarinfo;
    @BindView(R.id.carenter_detail_carLocation)
    TextView carenterDetailCarLocation;
    @BindView(R.id.carenter_detail_carDistance)
    TextView carenterDetailCarDistance;
    @BindView(R.id.carinfo_mapAddres)
    LinearLayout carinfoMapAddres;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lv_header)
    LinearLayout lvHeader;
    @BindView(R.id.carenter_detail_carBelongDesc)
    TextView carenterDetailCarBelongDesc;
    @BindView(R.id.carenter_detail_carBelongTel)
    TextView carenterDetailCarBelongTel;
    @BindView(R.id.carenter_detail_carReserveInvite)
    TextView carenterDetailCarReserveInvite;
    @BindView(R.id.jiangzhang)
    ImageView jiangzhang;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.carenter_detail_carDayPrice)
    TextView carenterDetailCarDayPrice;
    @BindView(R.id.carenter_detail_carRestrictNum)
    TextView carenterDetailCarRestrictNum;
    @BindView(R.id.carenter_detail_carLeaseAsk)
    TextView carenterDetailCarLeaseAsk;
    @BindView(R.id.carenter_detail_carPlatformPrice)
    TextView carenterDetailCarPlatformPrice;
    @BindView(R.id.carenter_detail_carAge)
    TextView carenterDetailCarAge;
    @BindView(R.id.carenter_detail_carDisplace)
    TextView carenterDetailCarDisplace;
    @BindView(R.id.carenter_detail_carType)
    TextView carenterDetailCarType;
    @BindView(R.id.carenter_detail_carSpeedBox)
    TextView carenterDetailCarSpeedBox;
    @BindView(R.id.carenter_detail_carFuelLabel)
    TextView carenterDetailCarFuelLabel;
    @BindView(R.id.carenter_detail_carBodyStructure)
    TextView carenterDetailCarBodyStructure;
    @BindView(R.id.carenter_detail_carDescribe)
    TextView carenterDetailCarDescribe;
    @BindView(R.id.carenter_detail_carBrand)
    TextView carenterDetailCarBrand;
    @BindView(R.id.spite_line)
    View spiteLine;
    @BindView(R.id.linear_carconfigure)
    LinearLayout linearCarconfigure;
    @BindView(R.id.carenter_detail_carRemark)
    TextView carenterDetailCarRemark;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.lv_bottom)
    LinearLayout lvBottom;
    @BindView(R.id.carenter_detail_carPlatformExplain1)
    TextView carenterDetailCarPlatformExplain1;
    @BindView(R.id.carenter_detail_carPlatformExplain2)
    TextView carenterDetailCarPlatformExplain2;
    @BindView(R.id.carenter_detail_carPlatformExplain3)
    TextView carenterDetailCarPlatformExplain3;
    /**
     * Built in onCreate with this activity as its view; each setData call is answered through
     * getData or getError with the same tag.
     */
    private PresenterI presenterI;
    /**
     * The first LiteUser row stored by LitePal, or null if there is none; carEnterPriceDetail adds
     * its skey only when it is set.
     */
    private LiteUser liteUser;
    /**
     * Photo URLs for the banner, appended in setData from the comma-separated carPhoto field.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Last network state accepted by onNetChange: 0 and 1 are stored, and so is -1, which makes
     * both request methods show a warning and return without sending.
     */
    public int NETCHANGE = 0;
    private Adapter_CarEnterdetail adapter_carEnterdetail;
    /**
     * Stays "0" when the intent has no carId extra.
     */
    String carId = "0";
    String title;
    /**
     * Set in setData and passed to CalendarActivity as the carDistance extra.
     */
    String carDistance;
    /**
     * 取车点
     */
    String carPickLocation = "紫园小区";
    /**
     * 还车点
     */
    String carReturnLocation;
    /**
     * These coordinates and carReturnLocation are read from the intent only when a carPickLocation
     * extra is present; otherwise they stay null and are sent that way.
     */
    String openLng;
    String openLat;
    String closeLng;
    String closeLat;
    /**
     * Filled from the CalendarActivity result; once both start and return are non-empty, tapping
     * the book button submits the order directly instead of reopening the calendar.
     */
    String dStartTime;
    String dReturnTime;
    String expectedDayNumber;
    /**
     * The last detail reply whose errno was 0; null until then, and the book button does nothing
     * while it is null.
     */
    CarFuelOilDetails carFueldata;
    List<Map<String, String>> list = new ArrayList<>();
    Map<String, String> map = new HashMap<>();

    /**
     * The request code used for CalendarActivity; onActivityResult handles the reply under case
     * 1001.
     */
    private int requestCode = 1001;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 0 and 1 are stored silently; -1 is stored and also warns. Any other value leaves
        // NETCHANGE as it was.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }

    }

    /**
     * Resolves a colour resource to its ARGB int for this context.
     */
    @ColorInt
    private int color(@ColorRes int rid) {
        return ContextCompat.getColor(this, rid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, and bind must run before any bound view
        // is used, such as the title set a few lines below.
        setContentView(R.layout.activity_carenterdetail1);
        ButterKnife.bind(this);
        // instance is assigned first so the presenter and the adapter get this activity rather
        // than null.
        instance = this;
        presenterI = new PresenterImpl(instance);
        UltimateBar.newTransparentBuilder().statusAlpha(100).build(this).apply();// 状态栏背景透明度
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // Each extra is checked for null so the field defaults survive when the caller leaves it
        // out.
        if (getIntent().getStringExtra("carId") != null) {
            carId = getIntent().getStringExtra("carId");
        }
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
            carenterDetailTitle.setText(title);
        }
        // Coordinates and the return point are taken only together with a pick location; without
        // one, the default pick location stays in place.
        if (getIntent().getStringExtra("carPickLocation") != null) {
            carPickLocation = getIntent().getStringExtra("carPickLocation");
            openLng = getIntent().getStringExtra("openLng");
            openLat = getIntent().getStringExtra("openLat");
            closeLng = getIntent().getStringExtra("closeLng");
            closeLat = getIntent().getStringExtra("closeLat");
            carReturnLocation = getIntent().getStringExtra("carReturnLocation");
        }
        // The adapter and the banner are set up before the detail request, so both exist when
        // getData fills them.
        initRView();
        initView();
        initBanner();
        carEnterPriceDetail();
    }

    /**
     * Sets up the horizontal list of day entries from the detail reply. Child-view taps in each
     * item go to onItemChildClick.
     */
    private void initRView() {
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(ms);
        adapter_carEnterdetail = new Adapter_CarEnterdetail(R.layout.item_date, instance);
        adapter_carEnterdetail.setNotDoAnimationCount(1);
        adapter_carEnterdetail.openLoadAnimation();
        recyclerview.setAdapter(adapter_carEnterdetail);
        adapter_carEnterdetail.setOnItemChildClickListener(instance);


    }

    /**
     * Configures the banner's page transition and auto-play; its images are supplied later in
     * setData.
     */
    private void initBanner() {
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Pages advance every 2500 milliseconds while auto-play runs (see onStart and onStop).
        banner.setDelayTime(2500);
        banner.setIndicatorGravity(6);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && Integer.valueOf(resultCode) != 0) {

            switch (requestCode) {
                case 1001:
                    dStartTime = data.getStringExtra("dStartTime");
                    dReturnTime = data.getStringExtra("dReturnTime");
                    expectedDayNumber = data.getStringExtra("expectedDayNumber");
                    addFuelOilOrder();
                    break;
                default:
                    break;
            }
        } else {
            return;
        }
    }

    /**
     * The switch below compares the tapped view's id with R.id constants; cases with only a break
     * do nothing.
     */
    @OnClick({2131297405, 2131297023, 2131297031, 2131297037, 2131296478, 2131296452, 2131296482, 2131296481,
            2131297162, 2131297234, 2131297161})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                instance.finish();
                break;
            case R.id.iv_more:
                break;
            case R.id.iv_shopping_cart:
                break;
            case R.id.carenter_detail_collect:
                break;
            case R.id.carenter_detail_carLocation:
                break;
            case R.id.carenter_detail_carBelongTel:
                break;
            // Booking: nothing happens if MyApplication.returnContentBean is null. A renterState
            // other than 1 shows a toast and opens Activity_Authentication. A verified renter goes
            // on only once carFueldata is loaded; with both dates set the order is submitted,
            // otherwise CalendarActivity is opened for a result.
            case R.id.carenter_detail_car:
                Bundle mBundle = new Bundle();
                if (MyApplication.returnContentBean != null) {
                    ALog.i("审核状态=======" + MyApplication.returnContentBean.renterState);
                    if (!(MyApplication.returnContentBean.renterState == 1)) {
                        T.showInfoToast("请先完成认证", instance);
                        MyUtils.startActivity(Activity_Authentication.class, this);

                    } else {
                        if (carFueldata == null) {
                            break;
                        }
                        if (!TextUtils.isEmpty(dStartTime) && !TextUtils.isEmpty(dReturnTime)) {
                            addFuelOilOrder();
                        } else {
                            T.showNormalToast("请选择开始时间，结束时间", instance);
                            // The extras give the calendar the car, the user and the pick and
                            // return points, so that it can send the dates back under request
                            // 1001.
                            Intent intent = new Intent(this, CalendarActivity.class);
                            intent.putExtra("key", "detail");
                            intent.putExtra("carLicense", carId);
                            intent.putExtra("carDistance", carDistance);
                            intent.putExtra("license", carFueldata.returnContent.carFuelOilDetailsVo.carLicense);
                            intent.putExtra("userId", "" + liteUser.getUserId());
                            intent.putExtra("orderType", "0");
                            intent.putExtra("carPickLocation", carPickLocation);
                            intent.putExtra("carReturnLocation", carReturnLocation);
                            intent.putExtra("openLng", openLng);
                            intent.putExtra("openLat", openLat);
                            intent.putExtra("closeLng", closeLng);
                            intent.putExtra("closeLat", closeLat);
                            startActivityForResult(intent, requestCode);
                            MyApplication.getInstance().addListActivity(instance);
                            // Called right after starting the calendar so the enter and exit
                            // animations apply to that transition.
                            overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);

                        }
                    }
                }
                break;
            case R.id.carenter_detail_carReserveInvite:
                break;
            case R.id.carenter_detail_carDistance:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        Bundle mBundle = new Bundle();
        if (MyApplication.returnContentBean != null) {
            ALog.i("审核状态=======" + MyApplication.returnContentBean.renterState);
            if (MyApplication.returnContentBean.renterState == 1) {
                Intent intent = new Intent(this, CalendarActivity.class);
                intent.putExtra("key", "detail");
                intent.putExtra("carLicense", carId);
                intent.putExtra("carDistance", carDistance);
                intent.putExtra("license", carFueldata.returnContent.carFuelOilDetailsVo.carLicense);
                intent.putExtra("userId", "" + liteUser.getUserId());
                intent.putExtra("orderType", "0");
                intent.putExtra("carPickLocation", carPickLocation);
                intent.putExtra("carReturnLocation", carReturnLocation);
                intent.putExtra("openLng", openLng);
                intent.putExtra("openLat", openLat);
                intent.putExtra("closeLng", closeLng);
                intent.putExtra("closeLat", closeLat);
                startActivityForResult(intent, requestCode);
                MyApplication.getInstance().addListActivity(instance);
                overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
            } else {
                T.showInfoToast("请先完成认证", instance);
                mBundle.putString("key", "jsz");
                MyUtils.startActivityForResult(this, Activity_License.class, mBundle);

            }
        }

    }


    /**
     * 提交加油卡订单
     */
    private void addFuelOilOrder() {
        // Reads carFueldata, liteUser and the stored dates, so it needs a successful detail reply,
        // a stored user and a finished calendar selection. Both of its callers reach it only after
        // those steps.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        } else {
            // The dates go out under the keys dStartTimeString, dReturnTimeString and
            // expectDayNumString, and orderType is always "0" here.
            Map<String, String> params = new HashMap();
            params.put("carId", carId);
            params.put("license", carFueldata.returnContent.carFuelOilDetailsVo.carLicense);
            params.put("userId", "" + liteUser.getUserId());
            params.put("dStartTimeString", dStartTime);
            params.put("dReturnTimeString", dReturnTime);
            params.put("expectDayNumString", expectedDayNumber);
            params.put("orderType", "0");
            params.put("carPickLocation", carPickLocation);
            params.put("carReturnLocation", carReturnLocation);
            params.put("openLng", openLng);
            params.put("openLat", openLat);
            params.put("closeLng", closeLng);
            params.put("closeLat", closeLat);
            params.put("skey", liteUser.getSkey());
            // Tag 20046 marks the order reply, which getData handles by opening the order screen.
            presenterI.setData(20046, ModelImpl.Method_POST, YYUrl.FUWLOILORDER, params);
        }
    }

    /**
     * 查询加油卡车辆详情接口
     */
    private void carEnterPriceDetail() {
        // Sends the car id and the app-wide lon and lat as strings. The user's skey is added only
        // when a LiteUser is stored, so the request can go out without it.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        } else {
            Map<String, String> params = new HashMap();
            params.put("carId", carId);
            params.put("lng", "" + MyApplication.lon);
            params.put("lat", "" + MyApplication.lat);
            if (liteUser != null) {
                params.put("skey", liteUser.getSkey());
            }
            // Tag 20044 marks the detail reply for getData.
            presenterI.setData(20044, ModelImpl.Method_POST, YYUrl.CARENTERPRICEPRICEDETAIL, params);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20044:
                CarFuelOilDetails carFuelOilDetails = JsonUtils.getArrJson(data, CarFuelOilDetails.class);
                // errno 0 means success: the reply is kept for booking and shown. Any other errno
                // shows its error text and closes the screen.
                if (carFuelOilDetails.errno == 0) {
                    carFueldata = carFuelOilDetails;
                    setData(carFuelOilDetails.returnContent);
                    // An empty dayListInfo leaves the adapter's current data as it is.
                    if (carFuelOilDetails.returnContent.dayListInfo.size() > 0) {
                        adapter_carEnterdetail.setNewData(carFuelOilDetails.returnContent.dayListInfo);
                    }
                } else {
                    T.showNormalToast(carFuelOilDetails.error, instance);
                    instance.finish();
                }
                break;
            case 20046:
                FuelOilOrderBen baseResBean = JsonUtils.getArrJson(data, FuelOilOrderBen.class);
                // On success the new order id and the car id go to Activity_AddFuelOilOrder and
                // this screen closes. On failure the error is shown and the user stays here to try
                // again.
                if (baseResBean.errno == 0) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderId", "" + baseResBean.returnContent.oilOrderId);
                    mBundle.putString("carId", carId);
                    MyUtils.startActivityForResult(this, Activity_AddFuelOilOrder.class, mBundle);
                    T.showNormalToast(baseResBean.returnContent.opetContent, instance);
                    instance.finish();
                } else {
                    T.showNormalToast(baseResBean.error, instance);
                }
                break;
        }
    }

    /**
     * Copies one detail reply into the views. Numeric codes become labels, and fixed unit suffixes
     * are added to the plain values.
     */
    private void setData(CarFuelOilDetails.ReturnContentBean returnContent) {
        carDistance = "" + returnContent.carFuelOilDetailsVo.carDayPrice;
        if (returnContent.carFuelOilDetailsVo.carPhoto != null) {
            // A value such as "a.jpg,b.jpg" splits into two entries, so the banner shows two
            // pages. Without photos the banner gets no images and no click listener.
            String[] carPhotos = returnContent.carFuelOilDetailsVo.carPhoto.split(",");
            for (int i = 0; i < carPhotos.length; i++) {
                images.add(carPhotos[i]);
            }
            banner.setImages(images).setImageLoader(new GlideImageLoader()).start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Any page tap previews the whole image list; the tapped position is not used.
                    FileUtils.imgPreview(instance, images);

                }
            });
        }
        carenterDetailCarBrand.setText(returnContent.carFuelOilDetailsVo.carBrand + " " + returnContent.carFuelOilDetailsVo.carSeries);
        // Transmission code 0, 1 and 2 each get their own short label, and any other value falls
        // through to the fourth label.
        if (returnContent.carFuelOilDetailsVo.carSpeedBox == 0) {
            carenterDetailCarSpeedBox.setText("手");
        } else if (returnContent.carFuelOilDetailsVo.carSpeedBox == 1) {
            carenterDetailCarSpeedBox.setText("自");
        } else if (returnContent.carFuelOilDetailsVo.carSpeedBox == 2) {
            carenterDetailCarSpeedBox.setText("双");
        } else {
            carenterDetailCarSpeedBox.setText("电");
        }

        carenterDetailCarDayPrice.setText("" + returnContent.carFuelOilDetailsVo.carDayPrice);
        // Only 0 means "not supported"; every other value shows as supported. carHighSift below
        // follows the same 0 versus non-zero rule.
        if (returnContent.carFuelOilDetailsVo.carIsPickup == 0) {
            carenterDetailCarIsPickup.setText("不支持送取");
        } else {
            carenterDetailCarIsPickup.setText("支持送取");
        }
        if (returnContent.carFuelOilDetailsVo.carHighSift == 0) {
            carenterDetailCarHighSift.setText("非优质车辆");
        } else {
            carenterDetailCarHighSift.setText("优质车辆");
        }
        // Joins the plate, the restriction number and the rental count. For example, plate "X",
        // restriction "5" and orderNum 3 give "X5   |  已出租3次".
        carenterDetailCarinfo.setText(returnContent.carFuelOilDetailsVo.carLicense + returnContent.carFuelOilDetailsVo.carRestrictNum + "   |  已出租" + returnContent.carFuelOilDetailsVo.orderNum + "次");
        carenterDetailCarLocation.setText(returnContent.carFuelOilDetailsVo.carLocation);
        //车辆距离
        carenterDetailCarDistance.setText(MyUtils.km2m(returnContent.carFuelOilDetailsVo.carDistance));
        carenterDetailCarBelongDesc.setText(returnContent.carFuelOilDetailsVo.carBelongDesc);
        carenterDetailCarBelongTel.setText(returnContent.carFuelOilDetailsVo.carBelongTel);
        carenterDetailCarRestrictNum.setText(returnContent.carFuelOilDetailsVo.carRestrictNum);
        //租赁要求
        carenterDetailCarLeaseAsk.setText(returnContent.carFuelOilDetailsVo.carLeaseAsk);
        //平台价格
        carenterDetailCarPlatformPrice.setText(returnContent.carFuelOilDetailsVo.carPlatformPrice + "/天");
        // The age, displacement, fuel label and seat values are shown with a fixed unit text added
        // after each.
        carenterDetailCarAge.setText(returnContent.carFuelOilDetailsVo.carAge + "年");
        carenterDetailCarDisplace.setText(returnContent.carFuelOilDetailsVo.carDisplace + "发动机");
        carenterDetailCarFuelLabel.setText(returnContent.carFuelOilDetailsVo.carFuelLabel + "号汽油");
        carenterDetailCarBodyStructure.setText(returnContent.carFuelOilDetailsVo.carBodyStructure + "座椅");
        carenterDetailCarDescribe.setText(returnContent.carFuelOilDetailsVo.carDescribe);
        carenterDetailCarRemark.setText(returnContent.carFuelOilDetailsVo.carRemark);

    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }

    /**
     * Fades the toolbar in and slides the header as the content scrolls. move_distance is
     * head_height minus title_height: with 200 px and 50 px it is 150. Below it, both values
     * follow dy. Past it while isUp is false, the bar becomes fully opaque, the dark icons are set
     * and the divider shows. isUp with dy past the threshold changes nothing. isUp with dy at or
     * below it returns to the light icons and hides the divider.
     */
    private void initView() {
        final float title_height = getResources().getDimension(R.dimen.title_height);
        final float head_height = getResources().getDimension(R.dimen.head_height);
        scrollView.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScroll(int oldy, int dy, boolean isUp) {

                float move_distance = head_height - title_height; //移动距离

                if (!isUp && dy <= move_distance) { // 小于move_distance 之前属性任意变化
                    // Setting the colour on every event gives getBackground a fresh colour
                    // drawable, whose alpha TitleAlphaChange then sets.
                    toolbar.setBackgroundColor(ContextCompat.getColor(Activity_CarEnterPriceDetail1.this, R.color.setting_textcolor5));

                    TitleAlphaChange(dy, move_distance);
                    HeaderTranslate(dy);
                } else if (!isUp && dy > move_distance) {
                    // Passing 1 and 1.00 makes percent 1, so the toolbar is fully opaque (alpha
                    // 255) and the icon backgrounds are fully clear.
                    TitleAlphaChange(1, (float) 1.00);
                    HeaderTranslate(head_height);
                    MyUtils.start(carenterDetailTitle);
                    ivBack.setImageResource(R.mipmap.ic_back_dark);
                    ivMore.setImageResource(R.mipmap.ic_more_dark);
                    ivShoppingCart.setImageResource(R.mipmap.ic_shopping_dark);
                    spiteLine.setVisibility(View.VISIBLE);

                } else if (isUp && dy > move_distance) {


                } else if (isUp && dy <= move_distance) { // 向上滑动
                    TitleAlphaChange(dy, move_distance);
                    HeaderTranslate(dy);
                    MyUtils.end(carenterDetailTitle);
                    ivBack.setImageResource(R.mipmap.ic_back);
                    ivMore.setImageResource(R.mipmap.ic_more);
                    ivShoppingCart.setImageResource(R.mipmap.ic_shopping_cart);
                    spiteLine.setVisibility(View.GONE);
                }

            }
        });

    }


    /**
     * The header moves up by the full distance while the banner moves down by half of it, so the
     * banner trails at half speed. For example, distance 60 moves the header to -60 and the banner
     * to 30.
     */
    private void HeaderTranslate(float distance) {
        lvHeader.setTranslationY(-distance);
        banner.setTranslationY(distance / 2);
    }

    /**
     * Alpha grows linearly with the scroll share: dy 75 over 150 gives 0.5, so the toolbar gets
     * alpha 127 and each icon background gets 128. mHeaderHeight_px must be non-zero; the callers
     * keep dy within it, so alpha stays within 0 to 255.
     */
    private void TitleAlphaChange(int dy, float mHeaderHeight_px) {
        float percent = Math.abs(dy) / Math.abs(mHeaderHeight_px);
        int alpha = (int) (255 * percent);

        // The icon backgrounds fade in the opposite direction to the toolbar, so the two alphas
        // always add up to 255.
        toolbar.getBackground().setAlpha(alpha);
        ivBack.getBackground().setAlpha(255 - alpha);
        ivMore.getBackground().setAlpha(255 - alpha);
        ivShoppingCart.getBackground().setAlpha(255 - alpha);
    }

    /**
     * The banner's image loader: each page view is created as a SimpleDraweeView, and Glide loads
     * the path, which is one URL string from images.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load(path).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
            return simpleDraweeView;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }


}
