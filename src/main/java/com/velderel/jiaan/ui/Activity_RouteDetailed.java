/*
 * Shows the details and charges of one order and lets the user share it. onCreate binds the views,
 * and only if a LiteUser row is stored locally does it read the orderId extra and send a POST
 * through the presenter with request tag 20042. The presenter answers through getData with the
 * same tag; the response is parsed into reviewOrderByTime and written into the text views by
 * showData. That parsed order is shared state: the car-condition button reads its photo fields and
 * does nothing until a successful response has arrived. The share text opens a bottom dialog whose
 * row starts a share through the ShareSDK WeChat platform.
 */
package com.velderel.jiaan.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.OrderDetailsByOrderIdBen;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ViewI;

import java.util.HashMap;
import java.util.Map;

import me.shaohui.bottomdialog.BottomDialog;

import org.litepal.LitePal;

/**
 * Acts as the ViewI handed to PresenterImpl, so network results come back through getData and
 * getError.
 */
public class Activity_RouteDetailed extends BaseActivity implements ViewI {
  
    /**
     * Package-visible rather than private because Activity_RouteDetailed$$ViewBinder assigns and
     * clears these fields directly; they are null before ButterKnife.bind and after unbind.
     */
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
    @BindView(R.id.txt_detailed_timeFee)
    TextView txtDetailedTimeFee;
    @BindView(R.id.txt_detailed_payable)
    TextView txtDetailedPayable;
    @BindView(R.id.txt_detailed_syhc)
    TextView txtDetailedSyhc;
    @BindView(R.id.txt_detailed_bjmp)
    TextView txtDetailedBjmp;
    @BindView(R.id.txt_detailed_yhj)
    TextView txtDetailedYhj;
    @BindView(R.id.txt_detailed_balance)
    TextView txtDetailedBalance;//钱包
    @BindView(R.id.txt_detailed_pocket)
    TextView txtDetailedPocket;
    @BindView(R.id.btn_detailed)
    Button btnDetailed;
    @BindView(R.id.txt_detailed_wm)
    TextView txtDetailedWm;
    @BindView(R.id.txt_detailed_h)
    TextView txtDetailedH;
    @BindView(R.id.txt_orderDetailed_lcfgzr_mileage)
    TextView txtOrderDetailedLcfgzrMileage;
    @BindView(R.id.txt_orderDetailed_lcfgzr_kmPrice)
    TextView txtOrderDetailedLcfgzrKmPrice;
    @BindView(R.id.txt_orderDetailed_lcfJjr_mileage)
    TextView txtOrderDetailedLcfJjrMileage;
    @BindView(R.id.txt_orderDetailed_lcfJjr_kmPrice)
    TextView txtOrderDetailedLcfJjrKmPrice;
    @BindView(R.id.txt_orderDetailed_ysfGzr_mileage)
    TextView txtOrderDetailedYsfGzrMileage;
    @BindView(R.id.txt_orderDetailed_ysfGzr_kmPrice)
    TextView txtOrderDetailedYsfGzrKmPrice;
    @BindView(R.id.txt_orderDetailed_ysfJjr_mileage)
    TextView txtOrderDetailedYsfJjrMileage;
    @BindView(R.id.txt_orderDetailed_ysfJjr_kmPrice)
    TextView txtOrderDetailedYsfJjrKmPrice;
    @BindView(R.id.txt_detailed_ayb)
    TextView txtDetailedAyb;
    
    @BindView(R.id.txt_detailed_balanceDeduction)
    TextView txtDetailedBalanceDeduction;
    @BindView(R.id.txt_detailed_readyDeduction)
    TextView txtDetailedReadyDeduction;
    private PresenterI presenterI;
    /**
     * Set to this in onCreate and used as the ViewI for the presenter and as the context inside
     * anonymous callbacks, where a bare this would mean the listener object.
     */
    public Activity_RouteDetailed instance = null;
    private LiteUser liteUser;
    private OrderDetailsByOrderIdBen reviewOrderByTime;
    /**
     * Stays null when the intent has no non-empty orderId extra; then no request is sent and the
     * views are never filled.
     */
    private String orderId;
    private RelativeLayout mRlWechat;
    
    /**
     * Holds the last status given to onNetChange, where -1 marks a lost connection. It starts at
     * 0, so a request is attempted before any callback arrives.
     */
    public int NETCHANGE = 0;
    
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // A value other than 1, 0 or -1 is ignored and NETCHANGE keeps its previous value; only -1
        // also shows the error message.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            com.velderel.jiaan.utils.T.showToast(MyApplication.ERRORNET,this);//网络断开的处理
        }
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routedetailed);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // Without a stored LiteUser the screen never reads the intent or requests the order,
        // because the request needs the user's id and skey. findFirst is then called a second time
        // to take the row.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            // initView must run before updateOrderInfoByTime, which reads the orderId that
            // initView sets.
            initView();
            updateOrderInfoByTime();
        }
    }
    
    private void initView() {
        txtPublic.setText("行程详情");
        txtSeve.setText("分享");
        MyUtils.end(txtSeve);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            orderId = getIntent().getStringExtra("orderId");
            ALog.i("orderId=======" + orderId);
        }
    }
    
    @OnClick({ R.id.layout_public_back, R.id.btn_detailed,R.id.txt_seve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:  //左上角返回键
                finish();
                break;
            case R.id.btn_detailed: //查看车况
                // Checks both that a response was parsed and that it succeeded, since a failed
                // response still replaces reviewOrderByTime. The four before/after photo URLs are
                // passed to Activity_CarPicture under their field names.
                if (reviewOrderByTime != null && reviewOrderByTime.errno == 0) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("afterUseCarPhotoOne", reviewOrderByTime.returnContent.afterUseCarPhotoOne);
                    mBundle.putString("afterUseCarPhotoTwo", reviewOrderByTime.returnContent.afterUseCarPhotoTwo);
                    mBundle.putString("beforUseCarPhotoOne", reviewOrderByTime.returnContent.beforUseCarPhotoOne);
                    mBundle.putString("beforUseCarPhotoTwo", reviewOrderByTime.returnContent.beforUseCarPhotoTwo);
                    MyUtils.startActivityForResult(this, Activity_CarPicture.class, mBundle);
                }
                break;
            case R.id.txt_seve:
                 // Each click builds a new dialog. The WeChat row's listener is attached in
                 // bindView, which receives the dialog's view, and mRlWechat is overwritten on
                 // each open.
                 BottomDialog.create(getSupportFragmentManager())
                        .setLayoutRes(R.layout.dialog_layout)
                        .setViewListener(new BottomDialog.ViewListener() {
                            @Override
                            public void bindView(View v) {
                                mRlWechat = (RelativeLayout)v.findViewById(R.id.mRlWechat);
                                mRlWechat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showShare();
                                    }
                                });
                            }
                        })
                        .show();
                break;
        }
    }
    

    //刷新订单详细信息
    private void updateOrderInfoByTime() {
        // updateOrderInfoByTime is called only from onCreate, so a request skipped here because of
        // a lost connection is not repeated by this class.
        if(NETCHANGE==-1){
            com.velderel.jiaan.utils.T.showToast(MyApplication.ERRORNET,this);//网络断开的处理
        }else {
            if (!TextUtils.isEmpty(orderId)) {
                Map<String, String> params = new HashMap<>();
                params.put("orderId", orderId);
                params.put("userId", liteUser.getUserId() + "");
                params.put("skey", liteUser.getSkey());
                // Tag 20042 is the key that getData switches on to recognise this response; change
                // both places together.
                presenterI.setData(20042, ModelImpl.Method_POST, YYUrl.ORDERINFOSBYORDERID, params);
            }
        }
    }
    
    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20042:
                // Stored before errno is checked, so the field holds the latest response whether
                // it succeeded or not. On success returnContent is displayed; otherwise the
                // server's error text is passed to T.showToast.
                reviewOrderByTime = JsonUtils.getArrJson(data, OrderDetailsByOrderIdBen.class);
                if (reviewOrderByTime.errno == 0) {
                    showData(reviewOrderByTime.returnContent);
                } else {
                    com.velderel.jiaan.utils.T.showToast(reviewOrderByTime.error, instance);
                }
                break;
            default:
                break;
        }
    }
    
    private void showData(OrderDetailsByOrderIdBen.ReturnContentBean returnContent) {
        // Duration fields are treated as minutes and converted to milliseconds for
        // TimeDateUtil.formatTime; for example, 90 minutes gives 90 * 60000 = 5,400,000. Only the
        // fees wrapped in MyUtils.formatPriceLong are formatted; the other amounts, such as the
        // unit prices and userBalancePrice, are concatenated as received.
        long workTimeNum = returnContent.allWorkTimeNum * 60000;
        long allWeekTimeNum = returnContent.allWeekTimeNum * 60000;
        long allTotatime = returnContent.totalTime * 60000;
        txtDetailedMaxKM.setText(returnContent.totalMiliage + "公里");
        txtDetailedMaxMIN.setText(TimeDateUtil.formatTime(allTotatime));
        txtDetailedMaxCost.setText("￥" + MyUtils.formatPriceLong(returnContent.miliagePrice) + "元");
        txtDetailedTimeFee.setText("￥" + MyUtils.formatPriceLong(returnContent.timePrice) + "元");
        txtDetailedBjmp.setText("￥" + MyUtils.formatPriceLong(returnContent.deductiblesPrice) + "元");
        txtDetailedYhj.setText("￥" + MyUtils.formatPriceLong(returnContent.couponPrice) + "元");
        txtOrderDetailedLcfgzrMileage.setText(returnContent.allWorkMiliageNum + "公里");
        txtOrderDetailedLcfgzrKmPrice.setText("(" + returnContent.workMiliageUnitPrice + "元/公里)");
        txtOrderDetailedLcfJjrMileage.setText(returnContent.allWeekMiliageNum + "公里");
        txtOrderDetailedLcfJjrKmPrice.setText("(" + returnContent.weekMiliageUnitPrice + "元/公里)");
        txtOrderDetailedYsfGzrMileage.setText(TimeDateUtil.formatTime(workTimeNum) + "钟");
        txtOrderDetailedYsfGzrKmPrice.setText("(" + returnContent.workTimeUnitPrice + "元/分钟)");
        txtOrderDetailedYsfJjrMileage.setText(TimeDateUtil.formatTime(allWeekTimeNum) + "钟");
        txtOrderDetailedYsfJjrKmPrice.setText("(" + returnContent.weekTimeUnitPrice + "元/分钟)");
        txtDetailedAyb.setText("￥"+returnContent.fitchewCoinPrice+"元");
        txtDetailedBalanceDeduction.setText("￥" + returnContent.userBalancePrice+"元");
        txtDetailedReadyDeduction.setText("￥"+"-" + returnContent.actualPayment);
        txtDetailedPocket.setText("￥" + MyUtils.formatPriceLong(returnContent.copeWithPrice) + "元");  // detailed_pocket
    }
    
    @Override
    public void getError(int tag, String msg) {
        // Errors are only logged: the views keep what they last showed and reviewOrderByTime is
        // unchanged, so the car-condition button stays inactive unless an earlier response
        // succeeded.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }
    private void showShare() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        sp.setText(getString(R.string.app_name));
        sp.setUrl("http://sharesdk.cn");
        sp.setTitle("爱鼬出行分享测试");
        // The listener is registered on the platform before share is called, so the outcome of
        // this share reaches it. Each branch shows its message with instance as context.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        //设置分享事件回调
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                com.velderel.jiaan.utils.T.showToast("分享成功",instance);
                // A successful share ends this activity; errors and cancellations leave it open.
                finish();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                com.velderel.jiaan.utils.T.showToast("分享失败",instance);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                com.velderel.jiaan.utils.T.showToast("取消分享",instance);
            }
        });
        // 执行分享
        wechat.share(sp);

    }

}
