/*
 * Lets a logged-in user recharge their account balance, either by tapping one of six preset amount
 * cards or by typing an amount, and then paying with one of two payment types. onCreate binds
 * views, registers this class as the payment callback, and, when a stored LiteUser exists,
 * requests the user's profile and the recharge-bonus list through the presenter; every server
 * response comes back through getData, which dispatches on the integer tag passed with the
 * request. The shared state amount holds the currently chosen recharge value, with 0 meaning
 * nothing chosen, and rbbList holds the six card entries in card order. Pressing pay sends an
 * order request; a successful order starts a payment, and a successful payment, reported through
 * mHandler or OnBackListener, refetches the profile with tag 2002, saves it, shows a success
 * message and closes the screen.
 */
package com.velderel.jiaan.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.interfaces.WXPayCallBackListener;
import com.velderel.jiaan.model.APayInfoBean;
import com.velderel.jiaan.model.AuthResult;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.PayResult;
import com.velderel.jiaan.model.RechargeBackBean;
import com.velderel.jiaan.model.UserModel;
import com.velderel.jiaan.model.WXPayInfoBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.PayUtil;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

/**
 * 功能：账户充值
 */
public class Activity_AccountBalance extends BaseActivity implements ViewI, WXPayCallBackListener, TextWatcher {
    /**
     * Values for Message.what in mHandler; SDK_PAY_FLAG is handed to PayUtil.alipay together with
     * mHandler so the payment result arrives in the first branch.
     */
    public static final int SDK_AUTH_FLAG = 2;
    public static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.ll_moneyone1)
    LinearLayout llMoneyone1;
    @BindView(R.id.tv_rechargemoneyone1)
    TextView tvRechargemoneyone1;
    @BindView(R.id.tv_sendmoneyone1)
    TextView tvSendmoneyone1;
    @BindView(R.id.ll_moneyone2)
    LinearLayout llMoneyone2;
    @BindView(R.id.tv_rechargemoneyone2)
    TextView tvRechargemoneyone2;
    @BindView(R.id.tv_sendmoneyone2)
    TextView tvSendmoneyone2;
    @BindView(R.id.ll_moneyone3)
    LinearLayout llMoneyone3;
    @BindView(R.id.tv_rechargemoneyone3)
    TextView tvRechargemoneyone3;
    @BindView(R.id.tv_sendmoneyone3)
    TextView tvSendmoneyone3;
    @BindView(R.id.ll_moneytwo1)
    LinearLayout llMoneytwo1;
    @BindView(R.id.tv_rechargemoneytwo1)
    TextView tvRechargemoneytwo1;
    @BindView(R.id.tv_sendmoneytwo1)
    TextView tvSendmoneytwo1;
    @BindView(R.id.ll_moneytwo2)
    LinearLayout llMoneytwo2;
    @BindView(R.id.tv_rechargemoneytwo2)
    TextView tvRechargemoneytwo2;
    @BindView(R.id.tv_sendmoneytwo2)
    TextView tvSendmoneytwo2;
    @BindView(R.id.ll_moneytwo3)
    LinearLayout llMoneytwo3;
    @BindView(R.id.tv_rechargemoneytwo3)
    TextView tvRechargemoneytwo3;
    @BindView(R.id.tv_sendmoneytwo3)
    TextView tvSendmoneytwo3;
    @BindView(R.id.ll_choosemoney)
    LinearLayout llChoosemoney;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.check_zfb)
    CheckBox checkZfb;
    @BindView(R.id.check_wx)
    CheckBox checkWx;
    @BindView(R.id.txt_czje)
    TextView txtCzje;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.tv_personnalbalance)
    TextView tvPersonnalbalance;
    @BindView(R.id.txt_czayb_num)
    TextView txtCzaybNum;
    @BindView(R.id.edit_balance_recharge)
    EditText editBalanceRecharge;

    /**
     * Set to this in onCreate and used as the context for toasts, the presenter and the payment
     * helpers, and as the text watcher.
     */
    public Activity_AccountBalance instance = null;
    private PresenterI presenterI;
    /**
     * Written from the allFee of a successful order response, before the payment starts.
     */
    private double allFee;
    /**
     * Recharge amount in whole units taken from a card or from the edit box; btn_pay refuses to
     * order while it is 0.
     */
    int amount = 0;
    /**
     * Null until the tag 10050 response arrives; indexes 0 to 5 map to the cards one1, one2, one3,
     * two1, two2, two3, matching the view tags set in initCardChoose.
     */
    private List<RechargeBackBean.ReturnContentBean> rbbList;
    //网络状态
    public int NETCHANGE = 0;
    private LiteUser liteUser;

    //网络监听
    @Override
    public void onNetChange(int netMobile) {
        // Values other than 1, 0 and -1 leave NETCHANGE unchanged; only the transition to -1 shows
        // a toast.
        super.onNetChange(netMobile);
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showToast("请检查网络连接", this);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A successful payment does not update the balance locally; it refetches
                        // the user profile so the saved user and the displayed balance come from
                        // the server.
                        doPaySucceed();
                    } else {
                        Toast.makeText(instance, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // Authorization results need both the status and the result code to match
                    // before counting as success; either outcome only shows a toast with the auth
                    // code.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(instance, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(instance, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        // Views must be bound right after setContentView, since initView and every response
        // handler write to the bound fields.
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        WXPayEntryActivity wxPayEntryActivity = new WXPayEntryActivity();
        // The listener is stored statically on WXPayEntryActivity, so it outlives this call and is
        // cleared in onDestroy to drop the reference to this activity.
        WXPayEntryActivity.setWxPayCallBackListener(this);
        // Without a stored user, no profile or bonus list is requested, rbbList stays null and
        // card taps are ignored; liteUser also stays null in that case.
        if (DataSupport.findFirst(LiteUser.class) != null) {
            liteUser = DataSupport.findFirst(LiteUser.class);
            // Tag 2001 selects the branch of getData that saves the profile and shows the balance
            // without closing the screen.
            getUserInfo(2001);    //2001   userInfo
            requestData();
        }
        initView();
    }

    private void initView() {
        txtSeve.setText("充值记录");
        txtPublic.setText("账户余额");
        // Typing in the amount box reaches afterTextChanged below, which overrides any card
        // choice.
        editBalanceRecharge.addTextChangedListener(instance);

    }

    /**
     * 填充充值返现数据
     */
    public void fillRechargeBackData() {
        // Needs at least six entries, as each of the six cards reads its own index.
        if (rbbList != null) {
            tvRechargemoneyone1.setText(rbbList.get(0).amount + "元");
            tvRechargemoneyone2.setText(rbbList.get(1).amount + "元");
            tvRechargemoneyone3.setText(rbbList.get(2).amount + "元");
            tvRechargemoneytwo1.setText(rbbList.get(3).amount + "元");
            tvRechargemoneytwo2.setText(rbbList.get(4).amount + "元");
            tvRechargemoneytwo3.setText(rbbList.get(5).amount + "元");
            // Resets tags and selection first, then marks the fourth card as selected; this
            // changes only the look, amount stays as it was.
            initCardChoose();
            llMoneytwo1.setSelected(true);
        }
    }

    @OnClick({R.id.txt_seve, R.id.layout_public_back, R.id.ll_moneyone1, R.id.ll_moneyone2, R.id.ll_moneyone3,
            R.id.ll_moneytwo1, R.id.ll_moneytwo2, R.id.ll_moneytwo3, R.id.ll_choosemoney,
            R.id.btn_pay, R.id.check_zfb, R.id.check_wx})
    public void onViewClicked(View view) {
        // Back finishes the activity, but the method keeps running; the switch below has no case
        // for the back id, so nothing else happens for it.
        if (view.getId() == R.id.layout_public_back) {
            finish();
        }

        // Any click other than back is ignored with a toast while the last reported network state
        // is -1.
        if (NETCHANGE != 1 && NETCHANGE != 0) {
            T.showToast("网络连接不可用！", this);
        } else {
            switch (view.getId()) {
                case R.id.ll_moneyone1:
                case R.id.ll_moneyone2:
                case R.id.ll_moneyone3:
                case R.id.ll_moneytwo1:
                case R.id.ll_moneytwo2:
                case R.id.ll_moneytwo3:
                    // Card taps do nothing until the bonus list has loaded, because
                    // clickSendMoneyStau reads rbbList by index.
                    if (rbbList != null) {
                        MyUtils.start(txtCzje);
                        initCardChoose();
                        // The tag comes from initCardChoose; for example tapping ll_moneytwo2
                        // reads tag 4, so amount becomes rbbList.get(4).amount.
                        view.setSelected(true);
                        clickSendMoneyStau((int) view.getTag());
                    }
                    break;
                // Keeps the two boxes mutually exclusive: if the other box was checked, it is
                // cleared and this one forced on; if neither was checked, the box's own click
                // toggle applies.
                case R.id.check_zfb:
                    if (checkWx.isChecked()) {
                        checkWx.setChecked(false);
                        checkZfb.setChecked(true);
                    }
                    break;
                case R.id.check_wx:
                    if (checkZfb.isChecked()) {
                        checkZfb.setChecked(false);
                        checkWx.setChecked(true);
                    }
                    break;
                case R.id.btn_pay:
                    // Checks run in order: no amount, then no payment type, then the chosen type;
                    // payType 1 sends "wxpay" and 2 sends "alipay".
                    if (amount == 0) {
                        T.showToast("请选择充值金额", instance);
                    } else if (!checkWx.isChecked() && !checkZfb.isChecked()) {
                        T.showToast("请选择充值方式", instance);
                    } else if (checkWx.isChecked()) {
                        recharge(amount + "", 1);
                    } else if (checkZfb.isChecked()) {
                        recharge(amount + "", 2);
                    }
                    break;
                case R.id.txt_seve:
                    MyUtils.startActivity(Activity_RechargeRecord.class, instance);
                    break;
            }
        }


    }

    /**
     * Restores the unselected state for all six cards: sets tags 0 to 5, clears selection and
     * repaints each bonus text in grey and green; safe to call with a null list.
     */
    private void initCardChoose() {
        llMoneyone1.setTag(0);
        llMoneyone2.setTag(1);
        llMoneyone3.setTag(2);
        llMoneytwo1.setTag(3);
        llMoneytwo2.setTag(4);
        llMoneytwo3.setTag(5);
        llMoneyone1.setSelected(false);
        llMoneyone2.setSelected(false);
        llMoneyone3.setSelected(false);
        llMoneytwo1.setSelected(false);
        llMoneytwo2.setSelected(false);
        llMoneytwo3.setSelected(false);
        fillSendMoney(tvSendmoneyone1, "#999999", "#13bb86", rbbList, 0);
        fillSendMoney(tvSendmoneyone2, "#999999", "#13bb86", rbbList, 1);
        fillSendMoney(tvSendmoneyone3, "#999999", "#13bb86", rbbList, 2);
        fillSendMoney(tvSendmoneytwo1, "#999999", "#13bb86", rbbList, 3);
        fillSendMoney(tvSendmoneytwo2, "#999999", "#13bb86", rbbList, 4);
        fillSendMoney(tvSendmoneytwo3, "#999999", "#13bb86", rbbList, 5);
    }

    /**
     * 填充赠送金额文本
     */
    private void fillSendMoney(TextView textView, String color1_3, String color2, List<RechargeBackBean.ReturnContentBean> rechargeBackBeans, int index) {
        // data is the entry's recharge amount, not its bonus; with a null list data is 0 and the
        // text view is left unchanged.
        int data;
        if (rechargeBackBeans == null) {
            data = 0;
        } else {
            data = rechargeBackBeans.get(index).amount;
        }
        if (data > 0) {
            // 赠送金额
            textView.setText(Html.fromHtml("<font color=\'" + color1_3 + "\'>" + "赠送" + "</font>" +
                    "<font color=" + "\'" + color2 + "\'>" + rechargeBackBeans.get(index).backAmount + "</font>" +
                    "<font color=\'" + color1_3 + "\'>" + "元艾鼬币" + "</font>"));
        }
    }

    /**
     * 选择充值金额后写入充值金额和赠送金额
     */
    private void clickSendMoneyStau(int selected) {
        // Clearing the box fires afterTextChanged, which sets amount to 0 and txtCzje to "￥0";
        // this must come first so the switch below can then overwrite both with the card's values.
        editBalanceRecharge.setText("");
        switch (selected) {
            case 0:
                txtCzje.setText("￥" + rbbList.get(0).amount);    //充值金额
                txtCzaybNum.setText("赠送艾鼬币" + rbbList.get(0).backAmount + "元");    //赠送金额
                amount = rbbList.get(0).amount;
                // White text for both colors marks the bonus on the selected card, against the
                // grey and green used for unselected cards.
                fillSendMoney(tvSendmoneyone1, "#ffffff", "#ffffff", rbbList, selected);
                break;
            case 1:
                txtCzje.setText("￥" + rbbList.get(1).amount);    //充值金额
                txtCzaybNum.setText("赠送艾鼬币" + rbbList.get(1).backAmount + "元");    //赠送金额
                amount = rbbList.get(1).amount;
                fillSendMoney(tvSendmoneyone2, "#ffffff", "#ffffff", rbbList, selected);
                break;
            case 2:
                txtCzje.setText("￥" + rbbList.get(2).amount);    //充值金额
                txtCzaybNum.setText("赠送艾鼬币" + rbbList.get(2).backAmount + "元");    //赠送金额
                amount = rbbList.get(2).amount;
                fillSendMoney(tvSendmoneyone3, "#ffffff", "#ffffff", rbbList, selected);
                break;
            case 3:
                txtCzje.setText("￥" + rbbList.get(3).amount);    //充值金额
                txtCzaybNum.setText("赠送艾鼬币" + rbbList.get(3).backAmount + "元");    //赠送金额
                amount = rbbList.get(3).amount;
                fillSendMoney(tvSendmoneytwo1, "#ffffff", "#ffffff", rbbList, selected);
                break;
            case 4:
                txtCzje.setText("￥" + rbbList.get(4).amount);    //充值金额
                txtCzaybNum.setText("赠送艾鼬币" + rbbList.get(4).backAmount + "元");    //赠送金额
                amount = rbbList.get(4).amount;
                fillSendMoney(tvSendmoneytwo2, "#ffffff", "#ffffff", rbbList, selected);
                break;
            case 5:
                txtCzje.setText("￥" + rbbList.get(5).amount);    //充值金额
                txtCzaybNum.setText("赠送艾鼬币" + rbbList.get(5).backAmount + "元");    //赠送金额
                amount = rbbList.get(5).amount;
                fillSendMoney(tvSendmoneytwo3, "#ffffff", "#ffffff", rbbList, selected);
                break;
        }
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo(int tag) {
        // The tag is passed through unchanged, so the same request either just refreshes the
        // balance (2001) or also completes a recharge (2002).
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            Map<String, String> wxparams = new HashMap<>();
            wxparams.put("skey", liteUser.getSkey());
            // Location is sent as text built from MyApplication's current lon and lat values.
            wxparams.put("lng", MyApplication.lon + "");
            wxparams.put("lat", MyApplication.lat + "");
            presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.GETUSERINFO, wxparams);
        }

    }

    /**
     * 获取充值说明文档
     */
    private void getAccountMessge() {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("flag", "chargeDoc");
            presenterI.setData(10019, ModelImpl.Method_POST, YYUrl.GETDOCUMENT, map);
        }

    }

    /**
     * 显示所有的充值返现信息
     */
    public void requestData() {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            Map<String, String> params = new HashMap<>();
            // The bonus list request takes no parameters; its result fills rbbList in the 10050
            // branch.
            presenterI.setData(10050, ModelImpl.Method_POST, YYUrl.SHOWALLRECHARGEBACK, params);
        }

    }

    /**
     * 充值
     */
    private void recharge(String amount, int payType) {
        // amount arrives as a string of a whole number, so "0" fails the 0.01 minimum and shows a
        // toast, while "50" passes; a payType other than 1 or 2 sends nothing.
        if (!TextUtils.isEmpty(amount) && Double.valueOf(amount) >= 0.01) {
            switch (payType) {
                case 1:
                    Map<String, String> weixipara = new HashMap<>();
                    weixipara.put("skey", liteUser.getSkey());
                    weixipara.put("amount", amount + "");
                    weixipara.put("payType", "wxpay");
                    // Tag 1001 routes the order response to the branch that starts the first
                    // payment type; tag 1002 routes to the second.
                    presenterI.setData(1001, ModelImpl.Method_POST, YYUrl.BULIDPAYTORECHARGE, weixipara);
                    break;
                case 2:
                    Map<String, String> alipara = new HashMap<>();
                    alipara.put("skey", liteUser.getSkey());
                    alipara.put("amount", amount + "");
                    alipara.put("payType", "alipay");
                    presenterI.setData(1002, ModelImpl.Method_POST, YYUrl.BULIDPAYTORECHARGE, alipara);
                    break;
            }
        } else {
            T.showToast("金额非法", instance);
        }
    }


    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            //服务端微信下单返回数据
            case 1001:
                WXPayInfoBean wxPayInfoBean = JsonUtils.getArrJson(data, WXPayInfoBean.class);
                // A null parse result is ignored silently; errno 0 starts the payment, and the
                // outcome is expected back through OnBackListener, the callback registered in
                // onCreate.
                if (wxPayInfoBean != null) {
                    switch (wxPayInfoBean.errno) {
                        case 0:
                            allFee = wxPayInfoBean.returnContent.allFee;
                            PayUtil.WXPay(instance, wxPayInfoBean.returnContent.reqCode);
                            break;
                        default:
                            T.showToast(wxPayInfoBean.error, instance);
                            break;
                    }
                }
                break;
            //服务端支付宝下单返回数据
            case 1002:
                APayInfoBean aPayInfoBean = JsonUtils.getArrJson(data, APayInfoBean.class);
                // The result of this payment arrives in mHandler as an SDK_PAY_FLAG message, since
                // both are passed to PayUtil.alipay.
                if (aPayInfoBean != null && aPayInfoBean.returnContent != null) {
                    switch (aPayInfoBean.errno) {
                        case 0:
                            allFee = aPayInfoBean.returnContent.allFee;
                            PayUtil.alipay(instance, mHandler, SDK_PAY_FLAG, aPayInfoBean.returnContent.reqCode);
                            break;
                        default:
                            T.showToast(aPayInfoBean.error, instance);
                            break;
                    }
                }
                break;
            case 2001:
                UserModel userModel = JsonUtils.getArrJson(data, UserModel.class);
                if (userModel.errno == 0) {
                    // All stored users are deleted before saving, so findFirst in onCreate later
                    // reads this single row.
                    LitePal.deleteAll(LiteUser.class);
                    // 保存用户登录信息
                    LiteUser liteUser = new LiteUser(
                            userModel.returnContent.skey,
                            userModel.returnContent.user.balance,
                            userModel.returnContent.user.entUser,
                            userModel.returnContent.user.idCard,
                            userModel.returnContent.user.inviteCode,
                            userModel.returnContent.user.invited,
                            userModel.returnContent.user.level,
                            userModel.returnContent.user.mobile,
                            userModel.returnContent.user.name,
                            userModel.returnContent.user.role,
                            userModel.returnContent.user.thumb,
                            userModel.returnContent.user.userId,
                            userModel.returnContent.user.userState,
                            userModel.returnContent.user.userSex,
                            userModel.returnContent.user.fitchewCoin
                    );
                    liteUser.save();
                    tvPersonnalbalance.setText(liteUser.getBalance() + "");
                }
                break;
            case 2002:
                UserModel userModel1 = JsonUtils.getArrJson(data, UserModel.class);
                if (userModel1.errno == 0) {
                    LitePal.deleteAll(LiteUser.class);
                    // 保存用户登录信息
                    LiteUser liteUser = new LiteUser(
                            userModel1.returnContent.skey,
                            userModel1.returnContent.user.balance,
                            userModel1.returnContent.user.entUser,
                            userModel1.returnContent.user.idCard,
                            userModel1.returnContent.user.inviteCode,
                            userModel1.returnContent.user.invited,
                            userModel1.returnContent.user.level,
                            userModel1.returnContent.user.mobile,
                            userModel1.returnContent.user.name,
                            userModel1.returnContent.user.role,
                            userModel1.returnContent.user.thumb,
                            userModel1.returnContent.user.userId,
                            userModel1.returnContent.user.userState,
                            userModel1.returnContent.user.userSex,
                            userModel1.returnContent.user.fitchewCoin
                    );
                    liteUser.save();
                    tvPersonnalbalance.setText(liteUser.getBalance() + "");
                    // Tag 2002 only follows a successful payment, so after saving it also shows
                    // the success bubble and closes the screen.
                    showSuccee("充值成功");
                    // Waits 800 ms so the success bubble stays visible before it is hidden and the
                    // activity finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LemonBubble.hide();
                            finish();
                        }
                    }, 800);
                }
                break;
            //获取充值返现记录
            case 10050:
                RechargeBackBean rechargeBackBeans = JsonUtils.getArrJson(data, RechargeBackBean.class);
                // A non-zero errno shows the server's error text and leaves rbbList unchanged.
                if (rechargeBackBeans.errno == 0) {
                    rbbList = rechargeBackBeans.returnContent;
                    fillRechargeBackData();
                    // fillRechargeBackData already reset the cards and selected the fourth one;
                    // this second reset clears that selection again, so the cards appear with none
                    // selected.
                    initCardChoose();
                } else {
                    T.showToast(rechargeBackBeans.error, instance);
                }

                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Failed requests are only logged; the screen shows nothing and keeps its state.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }

    @Override
    protected void onDestroy() {
        // Clears the static payment listener before the activity is torn down.
        WXPayEntryActivity.setWxPayCallBackListener(null);
        super.onDestroy();
    }


    @Override
    public void OnBackListener(int status, String message) {
        switch (status) {
            //支付成功
            case 0:
                doPaySucceed();
                break;
            //支付失败
            default:
                if (!TextUtils.isEmpty(message)) {
                    T.showToast(message, instance);
                }
                break;
        }
    }

    /**
     * 微信支付或者支付宝支付成功的回调
     */
    private void doPaySucceed() {
        // Tag 2002 makes getData save the refreshed user, show success and finish the activity.
        getUserInfo(2002); //2002  充值
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Typing overrides any card choice: cards are reset, the typed text becomes amount and both
     * payment boxes are cleared, so a payment type must be chosen again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            initCardChoose();
            // The text is parsed as a whole number, for example "200" gives amount 200 and txtCzje
            // shows "￥200".
            amount = Integer.valueOf(s.toString());
            MyUtils.end(txtCzaybNum);
            checkWx.setChecked(false);
            checkZfb.setChecked(false);
        } else {
            // An emptied box leaves no amount chosen, so btn_pay asks for one again.
            amount = 0;
            MyUtils.start(txtCzaybNum);
        }
        txtCzje.setText("￥" + amount);
    }
}
