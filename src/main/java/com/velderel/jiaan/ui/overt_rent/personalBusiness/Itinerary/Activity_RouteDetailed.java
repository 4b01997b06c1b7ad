/*
 * Shows the details of one rental order, fetched from the server by the order id passed in the
 * intent, for the user stored in LitePal. onCreate loads that user, initView reads the intent
 * extras and picks a panel layout, and updateOrderInfoByTime posts the request through the
 * presenter. The reply returns through getData, which parses it and hands the content to showData
 * to fill the views. Package rentals (timeMode 2) fill a small panel of pickup, return, day and
 * mileage rows. Other orders fill separate mileage and duration fee rows for workdays and
 * holidays. The screen can also share to WeChat from a bottom sheet and open a photo screen once a
 * reply has loaded.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.SuperTextView;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.OrderDetailsByOrderIdBen;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ViewI;

import java.util.HashMap;
import java.util.Map;

import me.shaohui.bottomdialog.BottomDialog;

import org.litepal.LitePal;

public class Activity_RouteDetailed extends BaseActivity implements ViewI {

    /**
     * Set to this in onCreate, then used as the presenter's view and as the context for every
     * toast. It is null until onCreate runs.
     */
    public Activity_RouteDetailed instance = null;
    private PresenterI presenterI;
    private LiteUser liteUser;
    private String orderId;
    /**
     * Holds the last reply parsed for tag 20042 and stays null until getData runs. The photo
     * button does nothing while this is null or its errno is non-zero.
     */
    private OrderDetailsByOrderIdBen reviewOrderByTime;
    /**
     * Holds the last network state given to onNetChange, where -1 means no network. It starts at
     * 0, so the request is sent unless a -1 was reported first.
     */
    public int NETCHANGE = 0;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.img_detailed_carImg)
    ImageView imgDetailedCarImg;
    @BindView(R.id.txt_detailed_carName)
    TextView txtDetailedCarName;
    @BindView(R.id.txt_detailed_carNum)
    TextView txtDetailedCarNum;
    @BindView(R.id.txt_detailed_maxKM)
    TextView txtDetailedMaxKM;
    @BindView(R.id.txt_detailed_maxMIN)
    TextView txtDetailedMaxMIN;
    @BindView(R.id.txt_detailed_maxCost)
    TextView txtDetailedMaxCost;
    @BindView(R.id.txt_detailed_pickPrice)
    TextView txtDetailedPickPrice;
    @BindView(R.id.txt_detailed_bjmp)
    TextView txtDetailedBjmp;
    @BindView(R.id.txt_detailed_timeFee)
    TextView txtDetailedTimeFee;
    @BindView(R.id.taocan_quchetime)
    SuperTextView taocanQuchetime;
    @BindView(R.id.taocan_huanchetime)
    SuperTextView taocanHuanchetime;
    @BindView(R.id.taocan_day)
    SuperTextView taocanDay;
    @BindView(R.id.taocan_licheng)
    SuperTextView taocanLicheng;
    @BindView(R.id.txt_detailed_yhj)
    TextView txtDetailedYhj;
    @BindView(R.id.txt_detailed_balance)
    TextView txtDetailedBalance;
    @BindView(R.id.txt_detailed_readyDeduction)
    TextView txtDetailedReadyDeduction;
    @BindView(R.id.txt_detailed_balanceDeduction)
    TextView txtDetailedBalanceDeduction;
    @BindView(R.id.txt_detailed_pocket)
    TextView txtDetailedPocket;
    @BindView(R.id.txt_detailed_payable)
    TextView txtDetailedPayable;
    @BindView(R.id.btn_detailed)
    Button btnDetailed;
    @BindView(R.id.txt_detailed_blanceOfQi)
    TextView txtDetailedBlanceOfQi;
    @BindView(R.id.txt_detailed_ayb)
    TextView txtDetailedAyb;
    @BindView(R.id.zonglicheng)
    LinearLayout zonglicheng;
    @BindView(R.id.zongshichang)
    LinearLayout zongshichang;
    @BindView(R.id.zonglicheng_detailed)
    LinearLayout zonglichengDetailed;
    @BindView(R.id.zongshichang_detailed)
    LinearLayout zongshichangDetailed;
    @BindView(R.id.feiyong_detailed)
    LinearLayout feiyongDetailed;
    @BindView(R.id.taocan_detailed)
    LinearLayout taocanDetailed;
    @BindView(R.id.txt_detailed_wm)
    TextView txtDetailedWm;
    @BindView(R.id.txt_detailed_h)
    TextView txtDetailedH;
    @BindView(R.id.txt_detailed_syhc)
    TextView txtDetailedSyhc;
    @BindView(R.id.txt_orderDetailed_lcfgzr_kmPrice)
    TextView txtOrderDetailedLcfgzrKmPrice;
    @BindView(R.id.txt_orderDetailed_lcfgzr_mileage)
    TextView txtOrderDetailedLcfgzrMileage;
    @BindView(R.id.txt_orderDetailed_lcfJjr_kmPrice)
    TextView txtOrderDetailedLcfJjrKmPrice;
    @BindView(R.id.txt_orderDetailed_lcfJjr_mileage)
    TextView txtOrderDetailedLcfJjrMileage;
    @BindView(R.id.txt_orderDetailed_ysfGzr_kmPrice)
    TextView txtOrderDetailedYsfGzrKmPrice;
    @BindView(R.id.txt_orderDetailed_ysfGzr_mileage)
    TextView txtOrderDetailedYsfGzrMileage;
    @BindView(R.id.txt_orderDetailed_ysfJjr_kmPrice)
    TextView txtOrderDetailedYsfJjrKmPrice;
    @BindView(R.id.txt_orderDetailed_ysfJjr_mileage)
    TextView txtOrderDetailedYsfJjrMileage;
    /**
     * The raw intent string, used only to choose which panels show. showData branches on the
     * numeric timeMode in the reply instead.
     */
    private String timeMode;
    private RelativeLayout mRlWechat;
    /**
     * Copied from the reply only in the non-package branch of showData. For package orders they
     * stay null when handed to Activity_CarPicture.
     */
    private String beforUseCarPhoto;
    private String afterUseCarPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routedetailed);
        ButterKnife.bind(this);

        instance = this;
        presenterI = new PresenterImpl(instance);

        // Without a stored LiteUser nothing is requested and the views keep their layout defaults,
        // because the request needs the user's id and skey.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            initView();
            updateOrderInfoByTime();
        }

    }

    private void initView() {
        txtPublic.setText("行程详情");
        txtSeve.setText("分享");
        MyUtils.end(txtSeve);
        // Without an orderId extra the method returns before timeMode is read or any panel is
        // toggled. orderId then stays null, so updateOrderInfoByTime returns at its empty check.
        if (TextUtils.isEmpty(getIntent().getStringExtra("orderId")))
            return;
        orderId = getIntent().getStringExtra("orderId");
        timeMode = getIntent().getStringExtra("timeMode");
        ALog.i("orderId=======" + orderId);

        // Any timeMode string containing the character 2, such as "2" or "12", takes this branch.
        // The mileage, duration and fee views go to listEndView and the package panel to
        // listStartVoew; every other value swaps the two groups.
        if (timeMode.contains("2")) {
            MyUtils.listEndView(zonglichengDetailed, zongshichangDetailed, feiyongDetailed, txtDetailedMaxMIN, zonglicheng, zongshichang);
            MyUtils.listStartVoew(taocanDetailed);
        } else {
            MyUtils.listEndView(taocanDetailed);
            MyUtils.listStartVoew(zonglichengDetailed, zongshichangDetailed, feiyongDetailed, txtDetailedMaxMIN, zonglicheng, zongshichang);
        }


    }

    @OnClick({R.id.layout_public_back, R.id.btn_detailed, R.id.txt_seve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.txt_seve:
                // The bottom sheet inflates dialog_layout and, once its view exists, wires the
                // WeChat row to showShare. mRlWechat is reassigned each time the sheet is built.
                BottomDialog.create(getSupportFragmentManager()).setLayoutRes(R.layout.dialog_layout).setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        mRlWechat = (RelativeLayout) v.findViewById(R.id.mRlWechat);
                        mRlWechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showShare();
                            }
                        });
                    }
                }).show();
                break;
            case R.id.btn_detailed:
                // A successful reply must have arrived first, so a tap before loading or after a
                // server error is ignored.
                if (reviewOrderByTime != null && reviewOrderByTime.errno == 0) {
                    //查看用车照片
                    Bundle mBundle = new Bundle();
                    mBundle.putString("beforUseCarPhoto", beforUseCarPhoto);
                    mBundle.putString("afterUseCarPhoto", afterUseCarPhoto);
                    MyUtils.startActivityForResult(this, Activity_CarPicture.class, mBundle);
                }
                break;
        }
    }

    /**
     * 行程详情
     */
    private void updateOrderInfoByTime() {
        // With -1 from the last onNetChange report, the warning shows and no request is sent.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        if (TextUtils.isEmpty(orderId))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("userId", liteUser.getUserId() + "");
        params.put("skey", liteUser.getSkey());
        // The reply comes back through getData, which tells this request apart by the tag 20042.
        // The params carry the order id and the user's id and skey from LiteUser.
        presenterI.setData(20042, ModelImpl.Method_POST, YYUrl.ORDERINFOSBYORDERID, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        if (tag == 20042) {
            // Parses the whole body into OrderDetailsByOrderIdBen and keeps it in
            // reviewOrderByTime. When errno is 0, that stored reply also enables the photo button.
            reviewOrderByTime = JsonUtils.getArrJson(data, OrderDetailsByOrderIdBen.class);
            if (reviewOrderByTime.errno == 0) {//成功
                showData(reviewOrderByTime.returnContent);

            } else {//错误提示
                T.showNormalToast(reviewOrderByTime.error, instance);
            }
        }
    }

    /**
     * Fills the views from one successful reply. After either branch, the coupon, coin, balance,
     * paid, payable and wallet rows are filled the same way; only the payable amount goes through
     * formatPriceLong, and the rest are printed as received.
     */
    private void showData(OrderDetailsByOrderIdBen.ReturnContentBean returnContent) {
        // Branches on the server's numeric timeMode, not the intent string initView used. Value 2
        // passes the pickup and return times through Long.valueOf before formatting, and shows
        // days and mileage with their units.
        if (returnContent.timeMode == 2) {
            taocanQuchetime.setCenterString(TimeDateUtil.dateToStrLong(Long.valueOf(returnContent.pickupCarTime)));
            taocanHuanchetime.setCenterString(TimeDateUtil.dateToStrLong(Long.valueOf(returnContent.returnCarTime)));
            taocanDay.setCenterString(returnContent.rentedDayNumber + "天");
            taocanLicheng.setCenterString(returnContent.usedMiliage + "公里");

        } else {
            // The counts are multiplied by 60,000 as minutes into milliseconds for
            // TimeDateUtil.formatTime. For example, 90 gives 90 * 1000 * 60 = 5,400,000 ms.
            long workTimeNum = returnContent.allWorkTimeNum * 1000 * 60;
            long allWeekTimeNum = returnContent.allWeekTimeNum * 1000 * 60;
            long allTotatime = returnContent.totalTime * 1000 * 60;
            // These are the only assignments of the photo fields, so the photo screen receives
            // values only for non-package orders.
            beforUseCarPhoto = returnContent.beforUseCarPhoto;
            afterUseCarPhoto = returnContent.afterUseCarPhoto;

            // 总里程
            txtDetailedMaxKM.setText(returnContent.totalMiliage + "公里");
            // 总时长
            txtDetailedMaxMIN.setText(TimeDateUtil.formatTime(allTotatime));
            // 里程费
            txtDetailedMaxCost.setText("￥" + MyUtils.formatPriceLong(returnContent.miliagePrice) + "元");
            // 时长费
            txtDetailedTimeFee.setText("￥" + MyUtils.formatPriceLong(returnContent.timePrice) + "元");
            // 不计免赔
            txtDetailedBjmp.setText("￥" + MyUtils.formatPriceLong(returnContent.deductiblesPrice) + "元");
            // 上门送车费
            if (!TextUtils.isEmpty(returnContent.pickPrice + ""))
                txtDetailedPickPrice.setText("￥" + MyUtils.formatPriceLong(returnContent.pickPrice) + "元");
            else
                txtDetailedPickPrice.setText("￥0.00元");

            //里程费详细 工作日
            txtOrderDetailedLcfgzrMileage.setText(returnContent.allWorkMiliageNum + "公里");
            // Unit prices are printed as received, without formatPriceLong, unlike the fee totals
            // above.
            txtOrderDetailedLcfgzrKmPrice.setText("(" + returnContent.workMiliageUnitPrice + "元/公里)");

            //里程费详细  节假日
            txtOrderDetailedLcfJjrMileage.setText(returnContent.allWeekMiliageNum + "公里");
            txtOrderDetailedLcfJjrKmPrice.setText("(" + returnContent.weekMiliageUnitPrice + "元/公里)");


            //时长费详细 工作日
            txtOrderDetailedYsfGzrMileage.setText(TimeDateUtil.formatTime(workTimeNum) + "钟");
            txtOrderDetailedYsfGzrKmPrice.setText("(" + returnContent.workTimeUnitPrice + "元/分钟)");


            //时长费详细  节假日
            txtOrderDetailedYsfJjrMileage.setText(TimeDateUtil.formatTime(allWeekTimeNum) + "钟");
            txtOrderDetailedYsfJjrKmPrice.setText("(" + returnContent.weekTimeUnitPrice + "元/分钟)");


        }

        //优惠券
        txtDetailedYhj.setText("￥" + (returnContent.couponPrice) + "元");
        // 元宝抵扣
        txtDetailedAyb.setText("￥" + returnContent.fitchewCoinPrice + "元");
        //余额抵扣
        txtDetailedBalanceDeduction.setText("￥" + returnContent.userBalancePrice + "元");
        //实付
        txtDetailedReadyDeduction.setText("￥" + returnContent.actualPayment + "元");
        // 应付
        txtDetailedPocket.setText("￥" + MyUtils.formatPriceLong(returnContent.copeWithPrice) + "元");
        // 啟+钱包余额
        txtDetailedBlanceOfQi.setText("￥" + returnContent.blanceOfQi + "元");
    }

    @Override
    public void getError(int tag, String msg) {
        // Failures are only logged, with no toast. reviewOrderByTime keeps its previous value, so
        // on a first failure the screen stays unfilled.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 0 and 1 are stored without a message, and -1 is stored with a no-network warning. Any
        // other value leaves NETCHANGE unchanged.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            // 无网络
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }

    }
    /**
     * 微信分享
     */
    private void showShare() {
        // Builds a webpage share with the app name as its text and a fixed URL and title. It then
        // sends the share to WeChat friends through ShareSDK and reports the outcome through the
        // listener below.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);//网页分享
        sp.setText(getString(R.string.app_name));  //分享文本
        sp.setUrl("http://sharesdk.cn");
        sp.setTitle("示例应用分享测试");

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);  //微信好友
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                T.showNormalToast("分享成功", instance);
                // A completed share also closes this screen, while errors and cancels only show a
                // toast.
                finish();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                T.showNormalToast("分享失败", instance);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                T.showNormalToast("取消分享", instance);
            }
        });
        // The listener is attached before this call so that the outcome of this share is reported
        // to it.
        wechat.share(sp);
    }


}
