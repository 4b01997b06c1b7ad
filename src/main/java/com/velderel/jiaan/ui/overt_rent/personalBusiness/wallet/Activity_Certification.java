/*
 * Runs a credit-authorization flow. On creation it loads the stored LiteUser and at once opens
 * MyWebView with the agreement document for the current coordinates. Tapping the button with the
 * checkbox ticked posts a freeze request. A successful reply under tag 20068 hands the returned
 * content to PayUtil.alipay together with mHandler and SDK_AUTH_FLAG. When mHandler gets an auth
 * result with status "9000" and code "200", it calls applyCashBySesameCredit. That call's tag
 * 20035 reply shows a dialog and closes the activity after three seconds. NETCHANGE, set by
 * onNetChange, stops both requests while it is -1.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.AliPayFundAuthOrderAppFreezeBen;
import com.velderel.jiaan.model.AuthResult;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.PayResult;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.PayUtil;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.wxapi.WXPayEntryActivity;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 信用认证
 */

public class Activity_Certification extends BaseActivity implements ViewI {
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.icon_zmxy)
    ImageView iconZmxy;
    @BindView(R.id.rl_zmxy)
    RelativeLayout rlZmxy;
    @BindView(R.id.check_zmxy)
    CheckBox checkZmxy;
    public Activity_Certification instance = null;
    private PresenterI presenterI;
    private LiteUser liteUser;
    /**
     * Starts at 0. Only -1, stored by onNetChange, blocks aliPayFundAuthOrderAppFreeze and
     * applyCashBySesameCredit.
     */
    public int NETCHANGE = 0;
    /**
     * These are the msg.what values mHandler switches on. Only SDK_AUTH_FLAG is passed out, to
     * PayUtil.alipay, in this class.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        switch (netMobile) {
            case 1:
            case 0:
                NETCHANGE = netMobile;
                break;

            case -1:
                NETCHANGE = netMobile;
                T.showWarningToast(MyApplication.ERRORNET, instance);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        new WXPayEntryActivity();
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        initView();
    }


    private void initView() {
        txtPublic.setText("信用认证");
        MyUtils.end(txtSeve);
        // Every creation opens the agreement page over this screen with the current longitude,
        // latitude and the flag zhimafenProtocol in the query string.
        startActivity(new Intent(instance, MyWebView.class).putExtra("title", "芝麻分授权协议").putExtra("url",
                YYUrl.GETDOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=" + "zhimafenProtocol"));
        // Called right after startActivity so this slide-up animation applies to that transition.
        instance.overridePendingTransition(R.anim.activity_up,
                R.anim.activity_push_no_anim);
    }

    @OnClick({R.id.layout_public_back, R.id.btn_renzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_renzheng:
                // The freeze request is sent only while the agreement checkbox is ticked.
                // Otherwise a toast asks the user to tick it.
                if (checkZmxy.isChecked()) {
                    aliPayFundAuthOrderAppFreeze();
                } else {
                    T.showNormalToast("请勾选芝麻认证协议", instance);
                }
                break;

            case R.id.layout_public_back:
                finish();
                break;
        }

    }

    /**
     * Builds a one-button dialog. If flag is 1, pressing the button also finishes the activity.
     * Any other flag only dismisses the dialog.
     */
    private void initNormalDialog(String title, String content, String close, int flag) {
        new NormalAlertDialog.Builder(this)
                .setTitleVisible(true)
                .setHeight(0.23f)
                .setWidth(0.65f)
                .setTitleVisible(true)
                .setTitleText(title)
                .setTitleTextColor(R.color.darker_gray)
                .setContentText(content)
                .setContentTextColor(R.color.textcolor_content)
                .setSingleMode(true)
                .setSingleButtonText(close)
                .setSingleButtonTextColor(R.color.textcolor_content)
                .setCanceledOnTouchOutside(true)
                .setSingleListener(new DialogInterface.OnSingleClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickSingleButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                        if (flag == 1) {
                            finish();
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * 支付宝预授权冻结接口
     */
    private void aliPayFundAuthOrderAppFreeze() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        // The freeze request carries only skey. The user id is sent later, with the credit upload.
        Map<String, String> wxparams = new HashMap<String, String>();
        wxparams.put("skey", liteUser.getSkey());
        presenterI.setData(YYUrl.ALIPAYFUNDAUTHORDERAPPFREEZE_CODE, ModelImpl.Method_POST, YYUrl.ALIPAYFUNDAUTHORDERAPPFREEZE, wxparams);
    }

    /**
     * 芝麻认证结果上传
     */
    public void applyCashBySesameCredit() {
        // In this class it is called only from mHandler after a successful authorization. It does
        // nothing but toast while offline.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        presenterI.setData(20035, ModelImpl.Method_POST, YYUrl.APPLYCASHBYSESAMECREDIT, params);
    }

    @Override
    public void getData(final int tag, String data) {

        ALog.i("tag=========" + tag + "==========data====" + data);

        switch (tag) {
            case 20035:
                BaseResBean applyCashBySesameCreditBen = JsonUtils.getArrJson(data, BaseResBean.class);
                // On success, the server's error text becomes the dialog body. The activity then
                // finishes when the dialog button is pressed (flag 1), and also through the 3000
                // ms timer, which is started regardless.
                if (applyCashBySesameCreditBen.errno == 0) {
                    initNormalDialog("授权说明", applyCashBySesameCreditBen.error, "关闭", 1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 3000);
                } else {
                    T.showNormalToast(applyCashBySesameCreditBen.error, instance);
                }
                break;
            case 20068:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // The reply is parsed twice: first as BaseResBean to read errno, then as the
                // freeze bean to take the order content for PayUtil.alipay.
                if (baseResBean.errno == 0) {
                    AliPayFundAuthOrderAppFreezeBen aliPayFundAuthOrderAppFreezeBen = JsonUtils.getArrJson(data, AliPayFundAuthOrderAppFreezeBen.class);
                    // Passes mHandler with SDK_AUTH_FLAG, the what value whose case below leads on
                    // to the credit upload.
                    PayUtil.alipay(instance, mHandler, SDK_AUTH_FLAG, aliPayFundAuthOrderAppFreezeBen.getReturnContent().getContent());
                } else {
                    T.showNormalToast(baseResBean.error, instance);
                }
                break;
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(instance, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(instance, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The toast shows the auth code, and only after that is
                        // applyCashBySesameCredit sent.
                        Toast.makeText(instance,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        applyCashBySesameCredit();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(instance,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void getError(int tag, String msg) {
    }

}
