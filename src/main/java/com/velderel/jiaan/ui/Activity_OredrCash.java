/*
 * Runs the payment screen for one order: onCreate binds the views, loads the stored LiteUser and
 * registers for WeChat results, then initView sends the requests that fetch what is owed. Requests
 * go through presenterI.setData with an integer tag, and replies come back to getData, which
 * routes on that tag; the 20039 reply fills the price fields through setData. Clicks on the
 * balance, coin and coupon options change the shared payable and orderTotalPrice fields, and the
 * pay button either sends the breakdown for WeChat or Alipay, or marks a fully covered order
 * finished. Success ends in paySuccess, reached from WeChat through OnBackListener and from Alipay
 * through mHandler.
 */
package com.velderel.jiaan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.OrderPayInfosByuoBen;
import com.velderel.jiaan.model.PayResult;
import com.velderel.jiaan.model.ReturnContent;
import com.velderel.jiaan.model.UserNeedPayInfoByUserIdBen;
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
import java.util.Map;

import org.litepal.LitePal;

/**
 * @describction 支付费用
 */
public class Activity_OredrCash extends BaseActivity implements ViewI, WXPayCallBackListener {
    /**
     * Set to this in onCreate and used as the Context for toasts and as the view passed to the
     * presenter.
     */
    public Activity_OredrCash instance = null;
    /**
     * Starts at 0; when onNetChange stores -1, clicks and every request method stop early with the
     * network error toast.
     */
    public int NETCHANGE = 0;//网络状态
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.check_zfb)
    CheckBox checkZfb;
    @BindView(R.id.check_wx)
    CheckBox checkWx;
    @BindView(R.id.check_ye)
    CheckBox checkYe;
    @BindView(R.id.txt_order_yuer)
    TextView txtOrderYuer;
    @BindView(R.id.check_ayb)
    CheckBox checkAyb;
    @BindView(R.id.txt_order_ayb)
    TextView txtOrderAyb;
    @BindView(R.id.txt_yfk)
    TextView txtYfk;
    @BindView(R.id.txt_ordercash_cash)
    TextView txtOrdercashCash;
    @BindView(R.id.txt_yfk1)
    TextView txtYfk1;
    @BindView(R.id.txt_ordercash_cash1)
    TextView txtOrdercashCash1;
    @BindView(R.id.txt_ordercash_lc)
    TextView txtOrdercashLc;
    @BindView(R.id.txt_ordercash_ysf)
    TextView txtOrdercashYsf;
    @BindView(R.id.txt_ordercash_bjmp)
    TextView txtOrdercashBjmp;
    @BindView(R.id.txt_ordercash_yhj)
    TextView txtOrdercashYhj;
    @BindView(R.id.txt_ordercash_ye)
    TextView txtOrdercashYe;
    @BindView(R.id.txt_ordercash_ayb)
    TextView txtOrdercashAyb;
    @BindView(R.id.txt_ordercash_maxMoney)
    TextView txtOrdercashMaxMoney;
    @BindView(R.id.txt_order_yhj)
    TextView txtOrderYhj;
    @BindView(R.id.linear_yhj_click)
    LinearLayout linearYhjClick;
    // 订单ID
    private String orderId;
    // 订单总价
    private double orderTotalPrice;
    // 优惠卷金额
    private double couponAmount = 0.00;
    //优惠券的ID
    private String couponId = "-1";
    //需要支付的金额(不含保价)
    private double payable = 0.00;
    //原总金额包括保价
    private double con_orderTotalPrice;
    //原总金额
    private double con_payble;

    //用户账户余额
    private double userBalance;
    //用户爱游币金额
    private double userAiuCoin;

    //减去爱游币金额
    private double reducedAyb;
    //减去余额金额
    private double reducedYu;
    //保价金额
    private double sdewPrice;
    //用户账户余额支付金额
    private String userBlancePrice = "0";
    //用户爱游币支付金额
    private String userFitchewPrice = "0";
    // 支付方式
    private String payType;
    /**
     * Created in initView with this activity as its view, so replies come back to getData and
     * getError.
     */
    private PresenterI presenterI;
    //优惠卷请求码
    private int requestCode = 1001;
    /**
     * First stored LiteUser row; its skey and userId go into every request body.
     */
    private LiteUser liteUser;
    /**
     * Filled only by the reply with tag 3001.
     */
    OrderPayInfosByuoBen reviewOrderByTime;
    /**
     * Passed to PayUtil.alipay together with mHandler, and matched by the handler's first case as
     * an Alipay payment result.
     */
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Matched by the handler's authorization case.
     */
    public static final int SDK_AUTH_FLAG = 2;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Values other than 1, 0 and -1 leave NETCHANGE unchanged.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showToast(MyApplication.ERRORNET, this);
        }

    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordercash);
        // Binding must happen before initView, which writes to txtPublic at once.
        ButterKnife.bind(this);
        instance = this;
        // findFirst gives null when no user row exists, in which case liteUser stays null.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        //微信回调
        WXPayEntryActivity wXPayEntryActivity = new WXPayEntryActivity();
        // Registers through the static setter so that WeChat results reach OnBackListener on this
        // activity.
        WXPayEntryActivity.setWxPayCallBackListener(instance);
        initView();
    }


    private void initView() {
        presenterI = new PresenterImpl(instance);
        // Without a non-empty orderId extra no request is sent, and every price field keeps its
        // default of zero.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            orderId = getIntent().getStringExtra("orderId");
            //分享转发的数据接口
            getShareDateByOrderMiliage();
            txtPublic.setText("支付");
            MyUtils.end(txtSeve);
            // The reply with tag 20039 arrives in getData and fills the prices through setData.
            getUserNeedPayInfoByUserId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ALog.i("requestCode======" + requestCode + "====resultCode====" + resultCode);
        // Leaves all prices as they are when the coupon screen returns no intent.
        if (data == null) {
            return;
        }
        // -1 is Activity.RESULT_OK, so a cancelled coupon screen changes nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1001:
                    ALog.i("couponId====" + data.getStringExtra("couponId"));
                    // A returned couponId of "-1" means no coupon was chosen and the prices are
                    // restored.
                    if (!data.getStringExtra("couponId").equals("-1")) {
                        couponId = data.getStringExtra("couponId");
                        // 优惠卷的价格
                        couponAmount = Double.valueOf(data.getStringExtra("amount"));
                        // Works on values already restored by reseting when the coupon screen
                        // opened. Example: payable 40, sdewPrice 5, total 45; a coupon of 10
                        // leaves payable 30 and total 35, while a coupon of 50 sets both payable
                        // and total to 5. A coupon equal to payable takes the else branch and
                        // leaves payable 0 and total 5.
                        if (couponAmount > payable) {
                            // 优惠券抵扣全部费用，只需支付保价
                            payable = sdewPrice;
                            orderTotalPrice = sdewPrice;
                            if (sdewPrice <= 0) {
                                //保价金额是0，禁用选择支付方式
                                checkFlag(false, checkAyb, checkYe, checkWx, checkZfb);
                            }
                        } else {
                            payable -= couponAmount;
                            orderTotalPrice -= couponAmount;
                        }
                        txtOrderYhj.setText("￥" + MyUtils.formatPriceLong(couponAmount));
                    } else {
                        // 金额置为0
                        couponAmount = 0;
                        //没有选择优惠券，重置价格为以前的
                        payable = con_payble;
                        // Rebuilds the total from the saved base and the insured amount, e.g. 40 +
                        // 5 = 45.
                        orderTotalPrice = con_payble + sdewPrice;
                        //允许选择支付方式
                        checkFlag(true, checkAyb, checkYe, checkWx, checkZfb);
                        txtOrderYhj.setText("请选择优惠券");
                    }
                    txtOrdercashYhj.setText("-￥" + MyUtils.formatPriceLong(couponAmount));
                    txtOrdercashMaxMoney.setText("￥" + MyUtils.formatPriceLong(orderTotalPrice));
                    break;
            }

        }
    }

    @OnClick({R.id.layout_public_back, R.id.btn_pay, R.id.check_zfb, R.id.check_wx, R.id.check_ye, R.id.check_ayb, R.id.linear_yhj_click})
    public void onViewClicked(View view) {
        // While offline, every click, back included, only shows the error toast.
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
            return;
        }
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.check_zfb:
                // 支付宝支付
                payType = "alipay";
                // Returns before touching the other boxes, with payType already set and the box
                // already toggled by the click.
                if (orderTotalPrice == 0) {
                    return;
                }
                // Keeps WeChat and Alipay mutually exclusive: choosing Alipay clears WeChat.
                if (checkWx.isChecked()) {
                    checkWx.setChecked(false);
                    checkZfb.setChecked(true);
                }
                // CompoundButton toggles itself before the click listener runs, so isChecked is
                // the state after this click.
                if (checkZfb.isChecked()) {
                    checkYe.setEnabled(false);
                    checkAyb.setEnabled(false);

                } else {
                    payType = "";
                    // On un-checking, balance and coin become usable again only if the user has
                    // some; with none, their boxes are only cleared.
                    if (userBalance != 0) {
                        checkYe.setEnabled(true);
                    } else {
                        checkYe.setChecked(false);
                    }
                    if (userAiuCoin != 0) {
                        checkAyb.setEnabled(true);
                    } else {
                        checkAyb.setChecked(false);
                    }
                }
                break;
            case R.id.check_wx:
                // 微信支付
                payType = "wxpay";
                // Same early return as for Alipay when nothing is left to pay.
                if (orderTotalPrice == 0) {
                    return;
                }
                // Mirror of the Alipay case: choosing WeChat clears Alipay.
                if (checkZfb.isChecked()) {
                    checkZfb.setChecked(false);
                    checkWx.setChecked(true);
                }
                if (checkWx.isChecked()) {
                    checkYe.setEnabled(false);
                    checkAyb.setEnabled(false);
                } else {
                    payType = "";
                    if (userBalance != 0) {
                        checkYe.setEnabled(true);
                    } else {
                        checkYe.setChecked(false);
                    }
                    if (userAiuCoin != 0) {
                        checkAyb.setEnabled(true);
                    } else {
                        checkAyb.setChecked(false);
                    }
                }
                break;
            // Order of checks: WeChat, then Alipay, then balance or coin, then coupon only, and a
            // prompt when none applies.
            case R.id.btn_pay:
                // 支付
                if (checkWx.isChecked()) {
                    // 微信支付
                    buildPayByAllInfo(7531);
                } else if (checkZfb.isChecked()) {
                    // 支付宝支付
                    buildPayByAllInfo(7532);
                } else if (checkYe.isChecked() || checkAyb.isChecked()) {
                    // 账户余额支付 爱游币支付
                    if (orderTotalPrice == 0) {
                        // Balance or coin alone can finish the order only when their deductions
                        // have brought the total to exactly zero; otherwise the user is told to
                        // add another method.
                        updateOrderStateToFinish();
                    } else {
                        T.showToast("请继续选择其他支付方式", instance);
                    }
                } else if (!"-1".equals(couponId) && orderTotalPrice == 0) {
                    // 优惠券已抵扣全部费用
                    updateOrderStateToFinish();
                } else {
                    // Reached when no method is chosen and no coupon covers the whole amount.
                    T.showToast("请选择支付方式", instance);
                }
                break;
            case R.id.check_ye:
                checkBalance();
                break;
            case R.id.check_ayb:
                checkAiuCoin();
                break;
            case R.id.linear_yhj_click:
                // The chosen coupon comes back in onActivityResult under requestCode 1001.
                Intent intent = new Intent(this, Activity_Coupon.class);
                intent.putExtra("key", "yhj");
                startActivityForResult(intent, requestCode);
                overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                // Clears all deductions and checked boxes while the coupon screen is open, so
                // coupon math starts from the original prices.
                reseting(false);
                break;
            default:
                break;
        }

    }

    private void checkBalance() {
        // Snapshot of the total before costNum lowers it.
        double price = orderTotalPrice;
        if (checkYe.isChecked()) {
            //选中
            double dd = costNum(userBalance, price, 1);
            ALog.i("costNum1111====" + dd);
            // A result of 1 means the balance did not cover the total, so the other methods stay
            // open for the rest.
            if (dd > 0) {
                //余额不足，需要其他方式支付，开放其他方式
                checkFlag(true, checkAyb, checkWx, checkZfb);
            } else {
                //禁用其他支付方式。
                checkFlag(false, checkAyb, checkWx, checkZfb);
                // With coin already deducted, its box stays enabled so it can still be un-checked.
                if (reducedAyb > 0) {
                    //如果有爱游币，就开放使用。
                    checkAyb.setEnabled(true);
                }
            }

        } else {
            //取消
            payable += reducedYu;
            // Un-checking gives the deducted balance back to both amounts, e.g. total 20 with
            // reducedYu 30 returns to 50.
            orderTotalPrice += reducedYu;
            reducedYu = 0;
            checkFlag(true, checkAyb, checkWx, checkZfb);
        }
        // Formatted deduction sent to the server as userBlancePrice by both the pay-data and
        // finish requests.
        userBlancePrice = MyUtils.formatPriceLong(reducedYu);
        txtOrdercashYe.setText("-" + "￥" + MyUtils.formatPriceLong(reducedYu));
        ALog.i("payable333====" + orderTotalPrice);
        txtOrdercashMaxMoney.setText("￥" + MyUtils.formatPriceLong(orderTotalPrice));

    }

    //爱游币支付
    private void checkAiuCoin() {
        // Snapshot of the total before costNum lowers it.
        double price = orderTotalPrice;
        if (checkAyb.isChecked()) {
            //爱游币选中
            double dd = costNum(userAiuCoin, price, 0);
            ALog.i("costNum222====" + dd);
            // Same rule as for the balance: 1 means coins did not cover the total.
            if (dd > 0) {
                //需要其他方式支付
                checkFlag(true, checkYe, checkWx, checkZfb);
            } else {
                //禁用其他支付方式
                checkFlag(false, checkYe, checkWx, checkZfb);
                // With balance already deducted, its box stays enabled so it can still be
                // un-checked.
                if (reducedYu > 0) {
                    checkYe.setEnabled(true);
                }
            }

        } else {
            //取消
            payable += reducedAyb;
            // Un-checking gives the deducted coins back to both amounts.
            orderTotalPrice += reducedAyb;
            reducedAyb = 0;
            checkFlag(true, checkYe, checkWx, checkZfb);

        }
        // Formatted coin deduction sent as userFitchewPrice in the request bodies.
        userFitchewPrice = MyUtils.formatPriceLong(reducedAyb);
        txtOrdercashAyb.setText("-" + "￥" + MyUtils.formatPriceLong(reducedAyb));
        txtOrdercashMaxMoney.setText("￥" + MyUtils.formatPriceLong(orderTotalPrice));
    }

    //控制可用方式
    public void checkFlag(boolean flg, CheckBox... check1) {
        // Sets every given box to the same enabled state; with no boxes passed nothing changes.
        for (CheckBox c : check1) {
            c.setEnabled(flg);
        }
    }

    /**
     * 计算抵扣金额
     *
     * @param balanceAyb       账户余额或爱游币金额
     * @param orderTotalPrice1 订单总价
     * @param type             账户(1)或爱游币(0)
     * @return 1表示还需要其他方式支付，0表示已足够支付，-1表示金额无效
     */
    public double costNum(double balanceAyb, double orderTotalPrice1, int type) {
        // Deducts the smaller of balance and total. Example: balance 30, total 50 gives a
        // deduction of 30, return value 1 and a new total of 20; balance 80, total 50 gives a
        // deduction of 50, return 0 and a total of 0. A negative input returns -1 and changes
        // nothing.
        double d = 0;
        if (balanceAyb >= 0 && orderTotalPrice1 >= 0) {
            // The smaller of the two amounts, which is also what is stored as reducedYu or
            // reducedAyb below.
            double returnPrice = balanceAyb - orderTotalPrice1 <= 0 ? balanceAyb : orderTotalPrice1;
            if (type == 1) {
                //金额
                reducedYu = balanceAyb - orderTotalPrice1 <= 0 ? balanceAyb : orderTotalPrice1;
            } else {
                //爱游币
                reducedAyb = balanceAyb - orderTotalPrice1 <= 0 ? balanceAyb : orderTotalPrice1;
            }
            // Reads the field, not the parameter; the callers pass the field's current value, and
            // it is read here before the next lines lower it.
            d = balanceAyb >= orderTotalPrice ? 0 : 1; //1表示还需要其他方式支付
            // Lowers both amounts by the same deduction, so payable and the total stay apart by
            // the insured amount.
            payable -= returnPrice;
            orderTotalPrice -= returnPrice;
        } else {
            d = -1;
        }
        return d;
    }

    //重置为选择优惠券之前的状态
    public void reseting(boolean flag) {
        // With false, unchecks every method but enables all four, whatever balance or coins the
        // user has.
        checkWx.setChecked(flag);
        checkZfb.setChecked(flag);
        checkYe.setChecked(flag);
        checkAyb.setChecked(flag);
        checkWx.setEnabled(true);
        checkZfb.setEnabled(true);
        checkYe.setEnabled(true);
        checkAyb.setEnabled(true);
        couponId = "-1";
        userBlancePrice = "0";
        userFitchewPrice = "0";
        couponAmount = 0.00;
        reducedAyb = 0;
        reducedYu = 0;
        // Returns to the amounts saved by setData when the payment info arrived.
        payable = con_payble;
        orderTotalPrice = con_orderTotalPrice;
        // Resets the displayed deductions to zero as fixed text, not formatted.
        txtOrdercashYe.setText("-" + "￥" + "0.0");
        txtOrdercashAyb.setText("-" + "￥" + "0.0");
        txtOrdercashMaxMoney.setText("￥" + MyUtils.formatPriceLong(orderTotalPrice));
        txtOrdercashYhj.setText("-" + "￥" + "0.0");
        txtOrderYhj.setText("请选择优惠券");

    }

    /**
     * 生成支付信息
     */

    private void buildPayByAllInfo(int tag) {
        // Sends the whole breakdown so the server can work out what is left for the third-party
        // payment.
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
            return;
        }
        Map<String, String> alipara = new HashMap<>();
        alipara.put("skey", liteUser.getSkey());
        alipara.put("orderId", orderId);
        alipara.put("userId", liteUser.getUserId() + "");
        alipara.put("couponId", couponId);
        // Double concatenation gives Java's text form, e.g. 10.0 becomes "10.0".
        alipara.put("couponPrice", couponAmount + "");
        alipara.put("userBlancePrice", userBlancePrice);
        alipara.put("userFitchewPrice", userFitchewPrice);
        // payType comes from the last WeChat or Alipay click and is "" after that box was
        // un-checked.
        alipara.put("payType", payType);
        // The tag, 7531 or 7532, chooses how getData reads the reply.
        presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.BUILDPAYBYALLINFO, alipara);
    }

    /**
     * 支付0元
     * 更改订单状态
     */
    private void updateOrderStateToFinish() {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
            return;
        }
        // Finishes an order with nothing left to pay, sending the balance, coin and coupon parts.
        Map<String, String> alipara = new HashMap<>();
        alipara.put("skey", liteUser.getSkey());
        alipara.put("userId", liteUser.getUserId() + "");
        alipara.put("businessId", orderId);
        alipara.put("blancePay", userBlancePrice);
        alipara.put("fitchewPay", userFitchewPrice + "");
        alipara.put("couponId", couponId);
        alipara.put("couponPay", couponAmount + "");
        alipara.put("orderState","4");
        // Reply is handled in getData under 20041, which calls paySuccess when errno is 0.
        presenterI.setData(20041, ModelImpl.Method_POST, YYUrl.UPDATEORDERSTATETOFINISH, alipara);
    }


    /**
     * 支付宝支付
     */
    private void payByAli() {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
            return;
        }
        // Requests pay data with only skey, orderId and a fixed payType, under tag 2.
        Map<String, String> alipara = new HashMap<>();
        alipara.put("skey", liteUser.getSkey());
        alipara.put("orderId", orderId);
        alipara.put("payType", "alipay");
        presenterI.setData(2, ModelImpl.Method_POST, YYUrl.BUILDPAY, alipara);
    }

    /**
     * 微信支付
     */
    private void payByWX() {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
            return;
        }
        // WeChat version of the request above, under tag 3.
        Map<String, String> wxparams = new HashMap<>();
        wxparams.put("skey", liteUser.getSkey());
        wxparams.put("orderId", orderId);
        wxparams.put("payType", "wxpay");
        presenterI.setData(3, ModelImpl.Method_POST, YYUrl.BUILDPAY, wxparams);
    }


    /**
     * 优惠券重用门户 支付页面
     */
    private void getOrderPayInfosByuo(int tag) {
        // Without an orderId no request is sent.
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
            return;
        } else if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("skey", liteUser.getSkey());
        presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.ORDERPAYINFOSBUO, params);
    }

    /**
     * 支付门户
     */
    private void getUserNeedPayInfoByUserId() {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
            return;
        } else if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("skey", liteUser.getSkey());
        // Reply is read in getData under 20039.
        presenterI.setData(20039, ModelImpl.Method_POST, YYUrl.USERNEEDPAYINFOBYUSERID, params);
    }

    /**
     * 分享转发数据接口
     */
    private void getShareDateByOrderMiliage() {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
            return;
        } else if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("skey", liteUser.getSkey());
        // Sends the order id under tag 20031.
        presenterI.setData(20031, ModelImpl.Method_POST, YYUrl.SHAREDATEBYORDERMILIAGE, params);
    }

    /**
     * 更改订单状态
     */
    private void updateOrderStateByCount(int tag) {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
            return;
        }
        // Sends a fixed orderState of "4" for the order under the caller's tag.
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId + "");
        params.put("orderState", "4");
        presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.ORDERSTATEBYCOUNT, params);
    }


    @Override
    public void getData(int tag, String data) {
        // Routes each reply by the tag its request was sent with.
        ALog.i("tag=====" + tag + "======data======" + data);
        switch (tag) {
            //重用门户
            case 3001:
                // Only shows the server error; the parsed result is kept in reviewOrderByTime.
                reviewOrderByTime = JsonUtils.getArrJson(data, OrderPayInfosByuoBen.class);
                if (reviewOrderByTime.errno != 0) {
                    T.showToast(reviewOrderByTime.error, instance);
                }
                break;
            case 3002:
                // errno 0 counts as paid and leads to paySuccess.
                ReturnContent renteRstate = JsonUtils.getArrJson(data, ReturnContent.class);
                if (renteRstate.errno != 0) {
                    T.showToast(renteRstate.error, instance);
                } else {
                    paySuccess();
                }
                break;
            case 7531:
                //微信支付
                WXPayInfoBean wxPayInfoBean = JsonUtils.getArrJson(data, WXPayInfoBean.class);
                // A reply that fails to parse or lacks its content ends without a message.
                if (wxPayInfoBean == null||wxPayInfoBean.returnContent==null){
                    break;
                }
                switch (wxPayInfoBean.errno) {

                    case 0:
                        // Starts WeChat with the server's reqCode; the outcome arrives later in
                        // OnBackListener.
                        PayUtil.WXPay(instance,wxPayInfoBean.returnContent.reqCode);
                        break;
                    default:
                        T.showToast(wxPayInfoBean.error, instance);
                        break;
                }
                break;

            case 7532:
                APayInfoBean aPayInfoBean = JsonUtils.getArrJson(data, APayInfoBean.class);
                if (aPayInfoBean == null||aPayInfoBean.returnContent==null) {
                    break;
                }
                switch (aPayInfoBean.errno) {
                    case 0:
                        // Starts Alipay with the server's reqCode; the outcome comes back to
                        // mHandler.
                        PayUtil.alipay(instance,mHandler,SDK_PAY_FLAG,aPayInfoBean.returnContent.reqCode);
                        break;
                    default:
                        T.showToast(aPayInfoBean.error, instance);
                        break;
                }

                break;
            //支付门户
            case 20039:
                UserNeedPayInfoByUserIdBen userNeedPayInfoByUserIdBen = JsonUtils.getArrJson(data, UserNeedPayInfoByUserIdBen.class);
                // Only errno 0 fills the prices; other codes show the server's error text.
                if (userNeedPayInfoByUserIdBen.errno == 0) {
                    //数据转换
                    setData(userNeedPayInfoByUserIdBen.returnContent);

                } else {
                    T.showToast(userNeedPayInfoByUserIdBen.error, instance);
                }
                break;
            case 20041:
                //0元支付结果
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // errno 0 means the order was marked finished.
                switch (baseResBean.errno) {
                    case 0:
                        paySuccess();//支付成功
                        break;
                    default:
                        T.showToast(baseResBean.error, instance);
                        break;
                }
                break;
        }

    }

    /**
     * 设置支付门户数据
     */
    private void setData(UserNeedPayInfoByUserIdBen.ReturnContentBean reviewOrderByTime) {
        //数据转换
        userBalance = reviewOrderByTime.userBalance;
        userAiuCoin = reviewOrderByTime.userAiuCoin;
        // The total includes the insured amount, payable does not. Example: order 40 and sdewPrice
        // 5 give total 45, payable 40, and these become con_orderTotalPrice and con_payble.
        orderTotalPrice = reviewOrderByTime.orderTotalPrice + reviewOrderByTime.sdewPrice;
        con_orderTotalPrice = orderTotalPrice;
        sdewPrice = reviewOrderByTime.sdewPrice;
        payable = reviewOrderByTime.orderTotalPrice;
        con_payble = payable;
        txtOrdercashCash.setText(MyUtils.formatPriceLong(con_orderTotalPrice) + "");
        // payable + sdewPrice equals the total just computed, e.g. 40 + 5 = 45.
        txtOrdercashMaxMoney.setText("￥" + MyUtils.formatPriceLong(payable + sdewPrice));
        txtOrderAyb.setText(userAiuCoin + "");
        txtOrderYuer.setText(userBalance + "");

        txtOrdercashLc.setText(reviewOrderByTime.mileagePrice + "");//里程费用
        txtOrdercashYsf.setText(reviewOrderByTime.timesPrice + "");//用时费用
        txtOrdercashBjmp.setText("+" + sdewPrice);//保价赔偿
        // Only enables the boxes; a zero amount leaves them in whatever state the layout gave
        // them.
        if (userAiuCoin != 0) {
            checkAyb.setEnabled(true);
        }
        if (userBalance != 0) {
            checkYe.setEnabled(true);
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("tag====" + tag + "======msg=====" + msg);
        // Every failed request shows the same network error, whatever its tag.
        T.showToast(MyApplication.ERRORNET, instance);
    }

    public void paySuccess() {
        // Opens Activity_Shaer with the orderId and then closes this screen through the
        // application.
        T.showToast("支付成功", instance);
        Bundle mBundle = new Bundle();
        mBundle.putString("orderId", orderId);
        MyUtils.startActivityForResult(this, Activity_Shaer.class, mBundle);
        MyApplication.getApplication().finishActivity(instance);
    }

    /**
     * Created while the activity is constructed, so it uses the main thread's Looper and its
     * callbacks may touch the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The map in msg.obj is read into a PayResult; only its status decides the
                    // outcome.
                    String resultInfo = payResult.getResult();// 同步返回的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();//支付成功
                    } else {
                        Toast.makeText(instance, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Authorization counts as successful only with status "9000" and result code
                    // "200".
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

    /**
     * 微信支付的回调
     *
     * @param status
     * @param message
     */
    @Override
    public void OnBackListener(int status, String message) {
        // Status 0 is the only success; any other status shows the message when there is one.
        switch (status) {
            case 0:
                paySuccess();
                break;
            default:
                if (!TextUtils.isEmpty(message))
                    T.showToast(message, instance);
                break;
        }

    }

}
