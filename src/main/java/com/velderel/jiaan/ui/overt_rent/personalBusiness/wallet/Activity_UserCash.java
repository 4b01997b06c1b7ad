/*
 * Lets the user pay a vehicle-use deposit, or instead apply through the zmxy option, and shows the
 * amount from MyApplication.returnContentBean.depositAmount. Four checkboxes act as one exclusive
 * choice. Button taps post a request through PresenterI with a numeric tag. The presenter replies
 * in getData with that same tag, where the order's reqCode is handed to PayUtil. Results return
 * either as a Message to mHandler (the alipay path) or through OnBackListener, which is registered
 * on WXPayEntryActivity in onCreate. NETCHANGE, kept up to date by onNetChange, is checked before
 * a request is sent, and a value of -1 stops it.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.interfaces.WXPayCallBackListener;
import com.velderel.jiaan.model.APayInfoBean;
import com.velderel.jiaan.model.AuthResult;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.PayResult;
import com.velderel.jiaan.model.WXPayInfoBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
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

/*用车押金*/
public class Activity_UserCash extends BaseActivity implements ViewI, WXPayCallBackListener {


    /**
     * Views are injected by ButterKnife.bind in onCreate. They stay null until that call, so no
     * code may reach them before setContentView and bind have run.
     */
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_cash)
    TextView txtCash;
    @BindView(R.id.check_wx)
    CheckBox checkWx;
    @BindView(R.id.check_zfb)
    CheckBox checkZfb;
    @BindView(R.id.rl_yzf)
    RelativeLayout rlYzf;
    @BindView(R.id.icon_yzf)
    ImageView iconYzf;
    @BindView(R.id.check_yzf)
    CheckBox checkYzf;
    @BindView(R.id.check_zmxy)
    CheckBox checkZmxy;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.linear_ljsq)
    LinearLayout linearLjsq;
    @BindView(R.id.linear_ljzf)
    LinearLayout linearLjzf;
    @BindView(R.id.btn_zmxy)
    Button btnZmxy;
    @BindView(R.id.rl_zmxy)
    RelativeLayout rlZmxy;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_czje)
    TextView txtCzje;
    @BindView(R.id.layout_public_text)
    RelativeLayout layoutPublicText;
    /**
     * Set to this in onCreate and used as the context for toasts and the view passed to
     * PresenterImpl. It is null before onCreate.
     */
    public Activity_UserCash instance = null;
    private PresenterI presenterI;
    /**
     * The first LiteUser row read in onCreate. Its skey goes into every request map built below,
     * and userId is also sent by applyCashBySesameCredit.
     */
    private LiteUser liteUser;
    /**
     * Starts at 0, so requests are allowed until onNetChange reports -1. Only -1 blocks clicks and
     * requests.
     */
    public int NETCHANGE = 0;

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
        setContentView(R.layout.activity_usercash);
        ButterKnife.bind(this);
        instance = this;
        // The first lookup only tests that a row exists. When the table is empty, liteUser stays
        // null.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        presenterI = new PresenterImpl(instance);
        new WXPayEntryActivity();
        // The listener is static on WXPayEntryActivity, so this activity's OnBackListener gets the
        // wxpay outcome. It is registered here, before any wxpay order can be started.
        WXPayEntryActivity.setWxPayCallBackListener(this);
        // Flag 0 means closing this notice only dismisses it. The text embeds the current deposit
        // amount, so returnContentBean must already be set when the screen opens.
        initNormalDialog("押金说明", "用车押金为" + MyApplication.returnContentBean.depositAmount +
                "元，押金不可用于支付或抵扣用车相关费用，仅作为车辆使用条件，是用户向示例平台支付的违章保证金。",
                "关闭", 0);
        initView();

    }

    private void initView() {
        // zfb is preselected, so btn_pay works without a tap on a payment option. The same amount
        // fills both txtCash and txtCzje.
        checkZfb.setChecked(true);
        txtPublic.setText("用车押金");
        MyUtils.end(imgXiaoxi);
        MyUtils.start(txtSeve);
        txtSeve.setText("押金记录");
        txtCash.setText("￥" + MyApplication.returnContentBean.depositAmount);
        txtCzje.setText("￥" + MyApplication.returnContentBean.depositAmount);
    }

    /**
     * Builds and at once shows a single-button dialog with 0.65 and 0.23 passed as width and
     * height. A flag of 1 makes the button also finish the activity, and any other flag only
     * dismisses.
     */
    private void initNormalDialog(String title, String context, String sureText, final int flag) {
        new NormalAlertDialog.Builder(this).setTitleVisible(true).setHeight(0.23f).setWidth(0.65f).setTitleVisible(true)
                .setTitleText(title).setTitleTextColor(R.color.darker_gray).setContentText(context)
                .setContentTextColor(R.color.textcolor_content).setSingleMode(true)
                .setSingleButtonText(sureText).setSingleButtonTextColor(R.color.textcolor_content)
                .setCanceledOnTouchOutside(true).setSingleListener(new DialogInterface.OnSingleClickListener<NormalAlertDialog>() {
            @Override
            public void clickSingleButton(NormalAlertDialog dialog, View view) {
                dialog.dismiss();
                if (flag == 1) {
                    finish();
                }
            }
        }).build().show();
    }

    @OnClick({R.id.btn_pay, R.id.btn_zmxy, R.id.check_wx, R.id.check_zfb, R.id.check_yzf, R.id.check_zmxy, R.id.layout_public_back, R.id.img_back, R.id.txt_seve, R.id.bt_recharge})
    public void onViewClicked(View view) {
        // layout_public_back finishes first. After that, with NETCHANGE at -1, every click,
        // including the option taps, stops at the warning.
        if (view.getId() == R.id.layout_public_back) {
            finish();
        }
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_pay:
                // A tick on checkZmxy alone does not count here, so in that state btn_pay only
                // shows the prompt.
                if (!checkWx.isChecked() && !checkZfb.isChecked() && !checkYzf.isChecked()) {
                    T.showNormalToast("请选择支付方式", instance);
                    return;
                }
                // Order zfb, wx, yzf picks the flag (1, 2, 3) if more than one box is on. A
                // depositAmount of zero or below shows an error and closes the screen instead of
                // ordering.
                if (checkZfb.isChecked()) {
                    if (MyApplication.returnContentBean.depositAmount > 0) {
                        payDeposit(1);
                    } else {
                        T.showNormalToast("押金状态错误，请重试", instance);
                        finish();
                    }
                } else if (checkWx.isChecked()) {
                    if (MyApplication.returnContentBean.depositAmount > 0) {
                        payDeposit(2);
                    } else {
                        T.showNormalToast("押金状态错误，请重试", instance);
                        finish();
                    }

                } else if (checkYzf.isChecked()) {
                    if (MyApplication.returnContentBean.depositAmount > 0) {
                        payDeposit(3);
                    } else {
                        T.showNormalToast("押金状态错误，请重试", instance);
                        finish();
                    }

                }
                break;
            // The credit application is sent only while checkZmxy is ticked. Otherwise the user is
            // asked to tick it.
            case R.id.btn_zmxy:
                if (checkZmxy.isChecked()) {
                    applyCashBySesameCredit();
                } else {
                    T.showNormalToast("请勾选芝麻信用授权按钮", instance);
                }
                break;
            // Android toggles the tapped CheckBox before this listener runs. The others are
            // cleared and wx forced on only when zfb or zmxy was on. For example, tapping wx while
            // it is the only box on leaves it unchecked. linearLjzf is then shown and linearLjsq
            // hidden.
            case R.id.check_wx:
                if (checkZfb.isChecked() || checkZmxy.isChecked()) {
                    checkZfb.setChecked(false);
                    checkZmxy.setChecked(false);
                    checkYzf.setChecked(false);
                    checkWx.setChecked(true);
                }
                MyUtils.end(linearLjsq);
                MyUtils.start(linearLjzf);
                break;
            // Same pattern as check_wx with zfb as the forced choice, and the same layout swap.
            case R.id.check_zfb:
                if (checkWx.isChecked() || checkZmxy.isChecked()) {
                    checkZmxy.setChecked(false);
                    checkWx.setChecked(false);
                    checkYzf.setChecked(false);
                    checkZfb.setChecked(true);
                }
                MyUtils.end(linearLjsq);
                MyUtils.start(linearLjzf);
                break;
            // The others are cleared if any was on. Unlike the other options, this branch leaves
            // linearLjsq and linearLjzf as they are.
            case R.id.check_yzf:
                if (checkZfb.isChecked() || checkZmxy.isChecked() || checkWx.isChecked()) {
                    checkZfb.setChecked(false);
                    checkZmxy.setChecked(false);
                    checkWx.setChecked(false);
                    checkYzf.setChecked(true);
                }
                break;
            // The reverse of the pay options: linearLjsq is shown and linearLjzf hidden.
            case R.id.check_zmxy:
                if (checkWx.isChecked() || checkZfb.isChecked()) {
                    checkWx.setChecked(false);
                    checkZfb.setChecked(false);
                    checkYzf.setChecked(false);
                    checkZmxy.setChecked(true);
                }
                MyUtils.start(linearLjsq);
                MyUtils.end(linearLjzf);
                break;
            case R.id.img_back:
                finish();
                break;
            // txt_seve is labelled as the deposit record in initView and opens Activity_CashTack.
            case R.id.txt_seve:
                MyUtils.startActivity(Activity_CashTack.class, instance);
                break;
        }

    }


    /**
     * Values of Message.what that mHandler tells apart. SDK_PAY_FLAG is passed to PayUtil.alipay,
     * so its result message is expected to come back under that value.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;

    /**
     * Posts skey and userId, with userId made into a String for the map, under tag 20035. The
     * reply is handled in getData's 20035 branch.
     */
    public void applyCashBySesameCredit() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        presenterI.setData(20035, ModelImpl.Method_POST, YYUrl.APPLYCASHBYSESAMECREDIT, params);
    }

    /**
     * Each flag posts to BUILDPAYFORFOREGIFT with its own payType and tag: 1 sends alipay with
     * 1002, 2 sends wxpay with 1001, and 3 sends yzf with 1003. getData branches on that tag to
     * parse the reply. Any other flag sends nothing.
     */
    private void payDeposit(int flag) {
        switch (flag) {
            case 1:
                Map<String, String> alipara = new HashMap<>();
                alipara.put("skey", liteUser.getSkey());
                alipara.put("payType", "alipay");
                presenterI.setData(1002, ModelImpl.Method_POST, YYUrl.BUILDPAYFORFOREGIFT, alipara);
                break;
            case 2:
                //微信支付
                Map<String, String> weixipara = new HashMap<>();
                weixipara.put("skey", liteUser.getSkey());
                weixipara.put("payType", "wxpay");
                presenterI.setData(1001, ModelImpl.Method_POST, YYUrl.BUILDPAYFORFOREGIFT, weixipara);
                break;
            case 3:
                //翼支付
                Map<String, String> yzfpara = new HashMap<>();
                yzfpara.put("skey", liteUser.getSkey());
                yzfpara.put("payType", "yzf");
                presenterI.setData(1003, ModelImpl.Method_POST, YYUrl.BUILDPAYFORFOREGIFT, yzfpara);
                break;
        }


    }

    /**
     * Posts skey under tag 10015. getData's branch for that tag takes no action.
     */
    public void requestData() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params2 = new HashMap<>();
        params2.put("skey", liteUser.getSkey());
        presenterI.setData(10015, ModelImpl.Method_POST, YYUrl.GETUSERDEPOSIT, params2);

    }


    /**
     * Only logs the request and result codes, plus the "result" extra when an Intent is returned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        ALog.i("requestCode=========" + requestCode + "==========resultCode====" + resultCode + "======data=====" + (data != null ? data.getStringExtra("result") : null));
    }

    /**
     * Created with the no-arg Handler constructor while the activity is being built. It therefore
     * uses the main thread's looper, so messages sent to it are handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showSuccee("押金支付成功");
                        // After the success notice, the activity waits 1000 ms, calls
                        // showhideProgress and finishes. A failed payment keeps the screen open so
                        // another method can be tried.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showhideProgress();
                                finish();
                            }
                        }, 1000);

                    } else {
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
                        Toast.makeText(instance,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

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
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 10015:
                break;
            case 1001:
                //微信
                WXPayInfoBean wxPayInfoBean = JsonUtils.getArrJson(data, WXPayInfoBean.class);
                if (wxPayInfoBean != null) {
                    if (wxPayInfoBean.errno != 0) {
                        T.showNormalToast(wxPayInfoBean.error, instance);
                    } else {
                        // The wxpay outcome does not return here. It arrives later through
                        // OnBackListener via the static listener set in onCreate.
                        PayUtil.WXPay(instance, wxPayInfoBean.returnContent.reqCode);
                    }
                }

                break;
            case 1002:
                //支付宝
                APayInfoBean aPayInfoBean = JsonUtils.getArrJson(data, APayInfoBean.class);
                if (aPayInfoBean != null) {
                    if (aPayInfoBean.errno != 0) {
                        T.showNormalToast(aPayInfoBean.error, instance);
                    } else {
                        // mHandler and SDK_PAY_FLAG are handed over so the alipay result is
                        // delivered as a Message to handleMessage.
                        PayUtil.alipay(instance, mHandler, SDK_PAY_FLAG, aPayInfoBean.returnContent.reqCode);
                    }
                }

                break;
            case 1003:
                //翼支付
                APayInfoBean yzfPayInfoBean = JsonUtils.getArrJson(data, APayInfoBean.class);
                if (yzfPayInfoBean != null) {
                    if (yzfPayInfoBean.errno != 0) {
                        T.showNormalToast(yzfPayInfoBean.error, instance);
                    } else {
                        // The yzf order takes the same APayInfoBean shape as alipay but goes
                        // through PayUtil.payment with no handler. Any result reaches this class
                        // only as shown in onActivityResult, which just logs it.
                        PayUtil.payment(instance, yzfPayInfoBean.returnContent.reqCode);
                    }
                }
                break;
            case 20035:
                //芝麻信用申请用车权
                BaseResBean applyCashBySesameCreditBen = JsonUtils.getArrJson(data, BaseResBean.class);
                // On errno 0, the server's error field holds the text shown in a flag-1 dialog.
                // The activity finishes after 4000 ms even if the user never closes the dialog.
                if (applyCashBySesameCreditBen.errno == 0) {
                    initNormalDialog("授权说明", applyCashBySesameCreditBen.error, "关闭", 1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 4000);

                } else {
                    T.showNormalToast(applyCashBySesameCreditBen.error, instance);
                }
        }

    }

    @Override
    public void getError(int tag, String msg) {
        // Errors are only logged here; the presenter has already shown the failure.
        ALog.i("getError====" + msg + "-==========tag====" + tag);

    }

    @Override
    public void OnBackListener(int code, String message) {
        switch (code) {
            case 0:
                //支付成功
                showSuccee("押金支付成功");

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showhideProgress();
                        finish();
                    }
                }, 1000);

                break;
            default:
                if (!TextUtils.isEmpty(message)) {
                    T.showNormalToast(message, instance);
                }
                break;
        }
    }
}
