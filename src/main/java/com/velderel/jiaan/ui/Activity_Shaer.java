/*
 * Shows the mileage, time, cost and savings of one order and lets the user share it to WeChat.
 * onCreate reads the orderId extra and, only when it is non-empty, loads the first stored
 * LiteUser, creates the presenter and posts orderId with the user's skey. getData then fills the
 * text views from the ShaerBen reply and stores the share URL and title. The share label opens a
 * bottom dialog whose rows call back into onClick, which passes the stored URL and title to
 * showShare. NETCHANGE, updated by onNetChange, decides whether the request is sent at all.
 */
package com.velderel.jiaan.ui;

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
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.ShaerBen;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ViewI;

import java.util.HashMap;
import java.util.Map;

import me.shaohui.bottomdialog.BottomDialog;

import org.litepal.crud.DataSupport;

/**
 * Serves as the click listener for the share dialog rows and as the ViewI handed to PresenterImpl.
 */
public class Activity_Shaer extends BaseActivity implements View.OnClickListener , ViewI {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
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


    /**
     * Set to this in onCreate. The anonymous listeners use it as context and click listener,
     * because there this would mean the anonymous object.
     */
    public Activity_Shaer instance = null;
    private PresenterI presenterI;
    private LiteUser liteUser;
    private String orderId;
    /**
     * Last network state from onNetChange: 1, 0 or -1. It starts at 0, so a request goes out
     * before any callback arrives.
     */
    public int NETCHANGE = 0;

    /**
     * Both stay null until a getData with errno 0, and shaerUrl is set only from a non-empty
     * shareUrl.
     */
    private String shaerUrl;
    private String shaerTitle;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        //网络变化之后会回调Event事件，在这里更新UI。
        switch (netMobile) {
            case 1:
                NETCHANGE = netMobile;
                break;
            case 0:
                NETCHANGE = netMobile;
                break;
            case -1:
                NETCHANGE = netMobile;
                com.velderel.jiaan.utils.T.showToast(MyApplication.ERRORNET, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shaer);
        ButterKnife.bind(this);
        instance = this;
        // Without a non-empty orderId nothing here runs: presenterI stays null, the titles keep
        // their layout text and no request is made.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            orderId = getIntent().getStringExtra("orderId");
            // LitePal's findFirst returns null on an empty table, and in that case liteUser stays
            // null.
            if (DataSupport.findFirst(LiteUser.class) != null) {
                liteUser = DataSupport.findFirst(LiteUser.class);
            }
            // The presenter must exist before getShareDateByOrderMiliage, which hands it the
            // request.
            presenterI = new PresenterImpl(instance);
            initView();
            getShareDateByOrderMiliage();
        }
    }

    private void initView() {
        txtPublic.setText("分享行程");
        txtSeve.setText("分享");
        // The share label gets MyUtils.end here, and MyUtils.start only in getData once a
        // non-empty share URL arrives.
        MyUtils.end(txtSeve);
    }


    @OnClick({R.id.layout_public_back, R.id.txt_seve, R.id.btn_shaer_wc})
    public void onViewClicked(View view) {
        // On-screen back also shows a cancel message, and both exits reset periodTag to -1 and
        // call MyApplication.finishActivity before finish. The finish button does the same without
        // the message.
        switch (view.getId()) {
            case R.id.layout_public_back:
                com.velderel.jiaan.utils.T.showToast("取消分享", instance);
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
     * Builds web-page share parameters with the app name as text and the given URL and title, then
     * shares on the platform named by platform, which is Wechat.NAME or WechatMoments.NAME from
     * onClick. The listener calls T.showToast with a success, failure or cancel message.
     */
    private void showShare(String shaerUrl, String shaerTitle, String platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setText(getString(R.string.app_name));
        params.setUrl(shaerUrl);
        params.setTitle(shaerTitle);
        Platform wechat = ShareSDK.getPlatform(platform);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                com.velderel.jiaan.utils.T.showToast("分享成功", instance);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                com.velderel.jiaan.utils.T.showToast("分享失败", instance);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                com.velderel.jiaan.utils.T.showToast("取消分享", instance);
            }
        });
        wechat.share(params);

    }


    private void btnShaer() {
        // Each tap on the share label creates a new bottom dialog. bindView runs with its inflated
        // dialog_layout and rebinds the five row fields to the new views.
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

                        // The dialog rows report to this activity's onClick, not to onViewClicked.
                        mRlWechat.setOnClickListener(instance);
                        mRlWeixinCircle.setOnClickListener(instance);
                        mRlWeibo.setOnClickListener(instance);
                        mRlQQ.setOnClickListener(instance);
                        mRlQzone.setOnClickListener(instance);
                    }
                })
                .show();
    }

    /**
     * These row fields are overwritten each time the dialog is shown, so they refer to the latest
     * dialog's rows.
     */
    private RelativeLayout mRlWechat;
    private RelativeLayout mRlWeixinCircle;
    private RelativeLayout mRlWeibo;
    private RelativeLayout mRlQQ;
    private RelativeLayout mRlQzone;

    @Override
    public void onClick(View v) {
        // Shares shaerUrl and shaerTitle as getData stored them, and before a reply with errno 0
        // both are still null.
        switch (v.getId()) {
            case R.id.mRlWechat:
                showShare(shaerUrl, shaerTitle, Wechat.NAME);
                break;
            case R.id.mRlWeixinCircle:
                showShare(shaerUrl, shaerTitle, WechatMoments.NAME);
                break;
            case R.id.mRlWeibo:

                break;
            case R.id.mRlQQ:

                break;
            case R.id.mRlQzone:

                break;
        }
    }

    /**
     * 获取行程分享信息
     * param : orderId,skey
     */
    private void getShareDateByOrderMiliage() {
        // NETCHANGE -1 blocks the request, while 0 and 1 both allow it.
        if (NETCHANGE == -1) {
            com.velderel.jiaan.utils.T.showToast(MyApplication.ERRORNET, this);
        } else {
            if (!TextUtils.isEmpty(orderId)) {
                Map<String, String> params = new HashMap<>();
                params.put("orderId", orderId);
                // liteUser must have been loaded in onCreate, since it is dereferenced here.
                params.put("skey", liteUser.getSkey());
                // Tag 20031 marks this request, and getData receives a tag but only logs it.
                presenterI.setData(20031, ModelImpl.Method_POST, YYUrl.SHAREDATEBYORDERMILIAGE, params);
            }
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=====" + tag + "======data======" + data);
        // Everything below needs errno 0. Any other errno leaves the views and the share fields as
        // they were.
        ShaerBen shaerBen = JsonUtils.getArrJson(data, ShaerBen.class);
        if (shaerBen.errno == 0) {
            // With oriBig 1.2 the text reads 您节省了1.2L汽油. The other fields are joined the same way,
            // e.g. totalMiliage 12 gives 12公里 and totalPrice 30 gives ￥30.
            txtShaerGasoline.setText("您节省了" + shaerBen.returnContent.oriBig + "L汽油");
            txtShaerPm.setText("降低了" + shaerBen.returnContent.dCarbon + "的尾气排放");
            txtShaerPlant.setText("相当于中了" + shaerBen.returnContent.dTree + "颗树");
            txtShaerLicheng.setText(shaerBen.returnContent.totalMiliage + "公里");
            txtShaerShijian.setText(TimeDateUtil.formatTime(shaerBen.returnContent.times));
            txtShaerFeiyong.setText("￥" + shaerBen.returnContent.totalPrice);
            // An empty shareUrl keeps the previous shaerUrl and leaves the share label as initView
            // set it.
            if (!TextUtils.isEmpty(shaerBen.returnContent.shareUrl)) {
                MyUtils.start(txtSeve);
                shaerUrl = shaerBen.returnContent.shareUrl;
            }
            // The title is stored even when the URL is empty.
            shaerTitle = shaerBen.returnContent.shareTitle;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Errors are only logged, and the screen keeps whatever was shown.
        ALog.i("tag====" + tag + "======msg=====" + msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back resets periodTag and finishes, but unlike on-screen back it skips the
        // message and MyApplication.finishActivity. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.periodTag = -1;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
