/*
 * Shows the trip summary for one order and lets the user share it as a web page. onCreate reads
 * the orderId extra and the first stored LiteUser, then asks the presenter for share data with a
 * POST request. The reply comes back through getData, which fills the mileage, time, price and
 * savings texts and stores the share URL and title. Tapping the title-bar text opens a bottom
 * dialog whose rows call back into onClick, and that passes the stored URL and title to showShare.
 * Several methods read the NETCHANGE state that onNetChange writes.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.ShaerBen;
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

public class Activity_Shaer extends BaseActivity implements View.OnClickListener, ViewI {
    /**
     * Set in onCreate and used as the Context for the toast and presenter calls, and as the click
     * listener for the dialog rows.
     */
    public Activity_Shaer instance = null;
    @BindView(R.id.txt_shaer_licheng)
    TextView txtShaerLicheng;
    @BindView(R.id.txt_shaer_shijian)
    TextView txtShaerShijian;
    @BindView(R.id.txt_shaer_feiyong)
    TextView txtShaerFeiyong;
    @BindView(R.id.linear_xcjl)
    LinearLayout linearXcjl;
    @BindView(R.id.txt_shaer_gasoline)
    TextView txtShaerGasoline;
    @BindView(R.id.linear_shaer_qy)
    LinearLayout linearShaerQy;
    @BindView(R.id.txt_shaer_pm)
    TextView txtShaerPm;
    @BindView(R.id.linear_shaer_PM)
    LinearLayout linearShaerPM;
    @BindView(R.id.txt_shaer_plant)
    TextView txtShaerPlant;
    @BindView(R.id.linear_shaer_shu)
    LinearLayout linearShaerShu;
    @BindView(R.id.btn_shaer_wc)
    Button btnShaerWc;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    private String orderId;
    private PresenterI presenterI;
    private LiteUser liteUser;
    /**
     * Stays null until getData receives a non-empty shareUrl, so a share started before then
     * passes a null URL.
     */
    private String shaerUrl;
    private String shaerTitle;
    private RelativeLayout mRlWechat, mRlWeixinCircle, mRlWeibo, mRlQQ, mRlQzone;
    /**
     * Holds the last value from onNetChange; -1 blocks the data request. It starts at 0, so the
     * first request goes ahead unless a -1 has already been recorded.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shaer);
        ButterKnife.bind(this);
        instance = this;
        // Without an orderId the method returns before the presenter is created and before
        // initView runs, so the header texts are not set and no request is sent.
        if (TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            return;
        }
        orderId = getIntent().getStringExtra("orderId");
        // LitePal is queried twice, once to test and once to assign. If no user is stored,
        // liteUser stays null and getShareDateByOrderMiliage sends nothing.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // The presenter is given this activity as its ViewI, so results come back into getData and
        // getError.
        presenterI = new PresenterImpl(instance);
        initView();
        getShareDateByOrderMiliage();
    }

    private void initView() {
        txtPublic.setText("分享行程");
        txtSeve.setText("分享");
        // txtSeve goes through MyUtils.end here and through MyUtils.start in getData, and only
        // once a share URL has arrived.
        MyUtils.end(txtSeve);
    }

    @OnClick({R.id.layout_public_back, R.id.txt_seve, R.id.btn_shaer_wc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                T.showNormalToast("取消分享", instance);
                // Both exit buttons reset MyApplication.periodTag to -1 and call finishActivity
                // before finish(); the back key in onKeyDown skips finishActivity.
                MyApplication.periodTag = -1;
                MyApplication.getApplication().finishActivity(instance);
                finish();
                break;
            case R.id.txt_seve:
                btnShaer();
                break;
            case R.id.btn_shaer_wc:
                MyApplication.periodTag = -1;
                MyApplication.getApplication().finishActivity(instance);
                finish();
                break;
        }
    }

    /**
     * 分享网页到指定平台
     */
    private void showShare(String shaerUrl, String shaerTitle, String platform) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(getString(R.string.app_name));
        sp.setUrl(shaerUrl);
        sp.setTitle(shaerTitle);
        Platform wechat = ShareSDK.getPlatform(platform);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                T.showNormalToast("分享成功", instance);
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
        wechat.share(sp);
    }


    // 点击发送按钮时。调用次方法
    private void btnShaer() {
        BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_layout)
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        mRlWechat = (RelativeLayout) v.findViewById(R.id.mRlWechat);
                        mRlWeixinCircle = (RelativeLayout) v.findViewById(R.id.mRlWeixinCircle);
                        mRlWeibo = (RelativeLayout) v.findViewById(R.id.mRlWeibo);
                        mRlQQ = (RelativeLayout) v.findViewById(R.id.mRlQQ);
                        mRlQzone = (RelativeLayout) v.findViewById(R.id.mRlQzone);
                        // All five rows send clicks to this activity, which routes them in onClick
                        // by view id.
                        mRlWechat.setOnClickListener(instance);
                        mRlWeixinCircle.setOnClickListener(instance);
                        mRlWeibo.setOnClickListener(instance);
                        mRlQQ.setOnClickListener(instance);
                        mRlQzone.setOnClickListener(instance);
                    }
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRlWechat:
                showShare(shaerUrl, shaerTitle, Wechat.NAME);
                break;
            case R.id.mRlWeixinCircle:
                showShare(shaerUrl, shaerTitle, WechatMoments.NAME);
                break;
        }
    }

    private void getShareDateByOrderMiliage() {
        // When NETCHANGE is -1, this calls T.showWarningToast with MyApplication.ERRORNET and
        // returns without a request.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        if (!TextUtils.isEmpty(orderId) && liteUser != null) {
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("skey", liteUser.getSkey());
            // 20031 is the tag that getData and getError receive back for this request.
            presenterI.setData(20031, ModelImpl.Method_POST, YYUrl.SHAREDATEBYORDERMILIAGE, params);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=====" + tag + "======data======" + data);
        ShaerBen shaerBen = JsonUtils.getArrJson(data, ShaerBen.class);
        if (shaerBen.errno == 0) {
            txtShaerGasoline.setText("您节省了" + shaerBen.returnContent.oriBig + "L汽油");
            txtShaerPm.setText("降低了" + shaerBen.returnContent.dCarbon + "的尾气排放");
            txtShaerPlant.setText("相当于中了" + shaerBen.returnContent.dTree + "颗树");
            txtShaerLicheng.setText(shaerBen.returnContent.totalMiliage + "公里");
            txtShaerShijian.setText(TimeDateUtil.formatTime(shaerBen.returnContent.times));
            txtShaerFeiyong.setText("￥" + shaerBen.returnContent.totalPrice);
            // The share URL and the MyUtils.start call depend on a non-empty shareUrl. The title
            // is stored even when the URL is absent.
            if (!TextUtils.isEmpty(shaerBen.returnContent.shareUrl)) {
                MyUtils.start(txtSeve);
                shaerUrl = shaerBen.returnContent.shareUrl;
            }
            shaerTitle = shaerBen.returnContent.shareTitle;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("tag====" + tag + "======msg=====" + msg);
    }

    //重写onKeyDown这个方法，这个方法可以捕获到点击事件，keyCode参数是所点击按键的键值。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        //点击的是返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Returning true consumes the back key, so the default back handling does not run
            // after this finish.
            MyApplication.periodTag=-1;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
