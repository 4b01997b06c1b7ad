/*
 * Runs the payment screen for one rental order. initView reads the orderId extra and sends two
 * requests. The response with tag 20039 reaches getData, and setData then fills the prices, the
 * wallet balance (余额), the coin balance (爱游币), any coupon already attached, and which company and
 * enterprise options are visible. Each checkbox click changes the shared amounts (orderTotalPrice,
 * payable, reducedYu, reducedAyb, couponAmount), and reseting returns them to the con_ baselines
 * captured in setData. btn_pay sends a request whose tag decides how getData handles the reply,
 * and any successful path ends in paySuccess.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_pay;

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
import com.velderel.jiaan.model.OrderPayInfosByuoBen;
import com.velderel.jiaan.model.PayResult;
import com.velderel.jiaan.model.ReturnContent;
import com.velderel.jiaan.model.UserNeedPayInfoByUserIdBen;
import com.velderel.jiaan.model.WXPayInfoBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_rent.orderService.car_share.Activity_Shaer;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_Coupon;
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

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.litepal.LitePal;

/**
 * 订单支付页面：余额、爱游币、优惠券、微信、支付宝、翼支付、公司月付及企业支付
 */

public class Activity_OredrCash extends BaseActivity implements ViewI,WXPayCallBackListener {

    /**
     * Page title; initView sets it to "支付" once an orderId is present.
     */
    @BindView(R.id.txt_public)
    TextView txtPublic;


    /**
     * Passed to MyUtils.end in initView as soon as an orderId is present.
     */
    @BindView(R.id.txt_seve)
    TextView txtSeve;

    @BindView(R.id.txt_ordercash_frist)
    TextView txtOrdercashFrist;

    /**
     * Shows the amount still to pay (orderTotalPrice); it is redrawn after every coupon, balance
     * or coin change.
     */
    @BindView(R.id.txt_ordercash_maxMoney)
    TextView txtOrdercashMaxMoney;

    /**
     * Filled once in setData with the full total, before any coupon is applied, and never changed
     * afterwards.
     */
    @BindView(R.id.txt_ordercash_cash)
    TextView txtOrdercashCash;

    /**
     * Shows the user's coin balance as received in setData.
     */
    @BindView(R.id.txt_order_ayb)
    TextView txtOrderAyb;

    /**
     * Shows the user's wallet balance as received in setData.
     */
    @BindView(R.id.txt_order_yuer)
    TextView txtOrderYuer;

    /**
     * Company option row (gsyr); setData passes rlGsyr to MyUtils.start only when orderType is 1,
     * and to MyUtils.end otherwise.
     */
    @BindView(R.id.icon_gsyr)
    ImageView iconGsyr;
    @BindView(R.id.check_gsyr)
    CheckBox checkGsyr;
    @BindView(R.id.txt_order_gsyr)
    TextView txtOrderGsyr;
    @BindView(R.id.rl_gsyr)
    RelativeLayout rlGsyr;

    /**
     * Enterprise option row (qyzf); setData passes rlQyzf to MyUtils.start only when the server
     * reports isCanPayOfQi == 1.
     */
    @BindView(R.id.icon_qyzf)
    ImageView iconQyzf;
    @BindView(R.id.check_qyzf)
    CheckBox checkQyzf;
    @BindView(R.id.txt_order_qyzf)
    TextView txtOrderQyzf;
    @BindView(R.id.rl_qyzf)
    RelativeLayout rlQyzf;

    /**
     * checkWx, checkZfb and checkYzf are the three third-party methods, and the click handlers
     * allow only one of them to be checked at a time.
     */
    @BindView(R.id.check_wx)
    CheckBox checkWx;

    @BindView(R.id.check_zfb)
    CheckBox checkZfb;

    /**
     * Wallet-balance and coin checkboxes; they deduct from the total through checkBalance and
     * checkAiuCoin and can be combined with each other.
     */
    @BindView(R.id.check_ye)
    CheckBox checkYe;
    @BindView(R.id.check_ayb)
    CheckBox checkAyb;
    @BindView(R.id.check_yzf)
    CheckBox checkYzf;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.rl_yuer)
    RelativeLayout rlYuer;
    @BindView(R.id.rl_ayb)
    RelativeLayout rlAyb;
    /**
     * Row for the checkYzf method; its visibility is decided in setData.
     */
    @BindView(R.id.rl_yzf)
    RelativeLayout rlYzf;
    @BindView(R.id.txt_yfk)
    TextView txtYfk;
    @BindView(R.id.orderPark)
    RelativeLayout orderPark;
    @BindView(R.id.txt_order_yhj)
    TextView txtOrderYhj;
    @BindView(R.id.orderPlain)
    RelativeLayout orderPlain;
    @BindView(R.id.linear_yhj_click)
    LinearLayout linearYhjClick;
    @BindView(R.id.txt_ordercash_yhj)
    TextView txtOrdercashYhj;
    @BindView(R.id.txt_ordercash_ye)
    TextView txtOrdercashYe;
    @BindView(R.id.txt_ordercash_ayb)
    TextView txtOrdercashAyb;
    /**
     * The mileage, time-price, pick-up and insurance text views below are filled once from the
     * setData response.
     */
    @BindView(R.id.txt_ordercash_lc)
    TextView txtOrdercashLc;
    @BindView(R.id.txt_ordercash_ysf)
    TextView txtOrdercashYsf;
    @BindView(R.id.txt_ordercash_pickPrice)
    TextView txtOrdercashPickPrice;
    @BindView(R.id.txt_ordercash_bjmp)
    TextView txtOrdercashBjmp;
    /**
     * The button's tag selects the branch in onViewClicked: "submit", "yqzf", or anything else
     * (including "pay") for ordinary payment.
     */
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * First LiteUser row stored by LitePal; its skey and userId go into every request, and it
     * stays null when no row is stored.
     */
    private LiteUser liteUser;
    /**
     * Set to this in onCreate and used as the context, presenter view and WeChat callback target.
     */
    public Activity_OredrCash instance = null;
    /**
     * Last network state from onNetChange; while it is -1, every click and every request method
     * shows a warning and stops.
     */
    public int NETCHANGE = 0;

    /**
     * Stores 0 and 1 silently and stores -1 with a warning; any other value leaves NETCHANGE
     * unchanged.
     */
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


    /**
     * Amount still to pay, including copeWithBasicMoney; the coupon, balance and coin deductions
     * reduce it, and reseting restores it from con_orderTotalPrice.
     */
    private double orderTotalPrice;
    //应付金额
    private double payable = 0;
    /**
     * Coupon value currently applied; it is 0 when no coupon is chosen.
     */
    private double couponAmount = 0;
    private String orderId;
    OrderPayInfosByuoBen reviewOrderByTime;
    /**
     * "wxpay", "alipay", "yipay" or "", sent by buildPayByAllInfo.
     */
    private String payType;
    /**
     * Formatted copy of reducedYu, sent as the balance part of the payment.
     */
    private String userBlancePrice = "0";
    /**
     * Formatted copy of reducedAyb, sent as the coin part of the payment.
     */
    private String userFitchewPrice = "0";
    /**
     * "-1" means no coupon; onActivityResult treats the same value returned by the coupon screen
     * as "no coupon".
     */
    private String couponId = "-1";
    /**
     * Holds copeWithBasicMoney; when the coupon is larger than payable, this is what remains to
     * pay.
     */
    private double sdewPrice;
    private PresenterI presenterI;
    /**
     * Enterprise balance limit from the server, checked when the enterprise box is ticked.
     */
    double blanceOfQiMax;

    private double userAiuCoin;
    private double userBalance;
    /**
     * con_orderTotalPrice and con_payble are the amounts before any coupon, captured in setData
     * and used by reseting.
     */
    private double con_orderTotalPrice;
    private double con_payble;
    /**
     * Amounts deducted by costNum from the balance (reducedYu) and from the coins (reducedAyb);
     * they are added back when the matching box is unticked.
     */
    private double reducedYu;
    private double reducedAyb;
    /**
     * A new instance is created on each onResume only to register this activity as its payment
     * callback listener.
     */
    private WXPayEntryActivity wxPayEntryActivity;

    /**
     * Server state of the company-pay submission, with values 0 to 3 as handled in setPoOpState.
     */
    int poOpState;
    int orderType;
    /**
     * Request code for the coupon picker; onActivityResult matches the value 1001.
     */
    private int requestCode = 1001;

    /**
     * ButterKnife must bind and instance must be set before initView, because initView passes
     * instance to PresenterImpl and writes to bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordercash);
        ButterKnife.bind(this);
        instance = Activity_OredrCash.this;
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        initView();
    }

    /**
     * Registers for WeChat pay results each time the screen returns to the foreground; results
     * arrive in OnBackListener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        wxPayEntryActivity=new WXPayEntryActivity();
        wxPayEntryActivity.setWxPayCallBackListener(instance);
    }

    /**
     * Does nothing without an orderId extra; otherwise it sends the requests, and the tag 20039
     * reply fills the screen.
     */
    private void initView() {
        presenterI = new PresenterImpl(instance);
        if (TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
        } else {
            orderId = getIntent().getStringExtra("orderId");
            getShareDateByOrderMiliage();
            txtPublic.setText("支付");
            MyUtils.end(txtSeve);
            getUserNeedPayInfoByUserId();          }
    }

    /**
     * 1 only while the enterprise box is ticked and covers the amount; any other option click sets
     * it back to 0. It is sent with the finish request.
     */
    int isCanPayOfQi = 0;
    /**
     * Amount taken from the enterprise balance, sent as blanceOfQi in updateOrderStateToFinish.
     */
    double blanceOfQi;

    /**
     * Handles two kinds of result: a payment result, which carries no couponId extra and is
     * switched on resultCode, and the coupon picker result, which has requestCode 1001.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ALog.i("requestCode======" + requestCode + "====resultCode====" + resultCode);
        if (data != null) {
            if (TextUtils.isEmpty(data.getStringExtra("couponId"))) {
                // -1 is Activity.RESULT_OK and is taken as a successful payment; the other listed
                // codes only show the returned "result" text.
                switch (resultCode) {
                    case -1:
                        paySuccess();
                        break;
                    case 0:
                    case 1:
                        T.showNormalToast(data.getStringExtra("result"), this);
                        break;
                    case 512:
                        T.showNormalToast(data.getStringExtra("result"), this);
                        break;
                }
            }
            if (requestCode == 1001) {
                ALog.i("couponId====" + data.getStringExtra("couponId"));
                // The coupon screen was launched after reseting, so the coupon is applied to the
                // baseline amounts. Example: payable 100, orderTotalPrice 110 and coupon 30 give
                // 70 and 80; with a coupon of 120, both become sdewPrice (10).
                if (!data.getStringExtra("couponId").equals("-1")) {
                    couponId = data.getStringExtra("couponId");
                    couponAmount = Double.valueOf(data.getStringExtra("amount"));
                    ALog.i("couponAmount====" + couponAmount + "====payable====" + payable);
                    if (couponAmount > payable) {
                        payable = sdewPrice;
                        orderTotalPrice = sdewPrice;
                        // A zero basic amount means the coupon covers everything, so every payment
                        // box is disabled.
                        if (sdewPrice <= 0) {
                            checkFlag(false, checkAyb, checkYe, checkWx, checkZfb, checkYzf);
                        }
                    } else {
                        payable = payable - couponAmount;
                        orderTotalPrice = orderTotalPrice - couponAmount;
                    }
                    txtOrderYhj.setText("￥" + MyUtils.formatPriceLong(couponAmount));
                } else {//id-1
                    couponAmount = 0;
                    payable = con_payble;
                    checkFlag(true, checkAyb, checkYe, checkWx, checkZfb, checkYzf);
                    txtOrderYhj.setText("请选择优惠券");
                }
                txtOrdercashYhj.setText("-￥" + MyUtils.formatPriceLong(couponAmount));
                txtOrdercashMaxMoney.setText("￥" + MyUtils.formatPriceLong(orderTotalPrice));
            }
        }
    }


    /**
     * Every click is ignored with a warning while the network is down.
     */
    @OnClick({R.id.check_yzf, R.id.linear_yhj_click, R.id.layout_public_back, R.id.btn_pay, R.id.check_zfb,
            R.id.check_wx, R.id.check_ye, R.id.check_ayb, R.id.check_gsyr, R.id.check_qyzf})
    public void onViewClicked(View view) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {
            // Company pay cannot be combined with other methods, so the dialog warns, the button
            // switches to submit mode, and reseting clears every other choice and deduction.
            case R.id.check_gsyr:
                isCanPayOfQi = 0;
                if (checkGsyr.isChecked()) {
                    initNormalDialog("提示",
                            "公司余额不可以跟其他支付方式一起使用！",
                            "取消",
                            "确定");
                    btnPay.setText("提交订单");
                    btnPay.setTag("submit");
                }
                reseting(false);
                break;
            case R.id.check_qyzf:
                // The coupon is added back before the comparison, so the enterprise amount is the
                // total before the coupon. Example: orderTotalPrice 80 with coupon 20 and a limit
                // of 150 gives blanceOfQi 100; with a limit of 90, the box is unticked and
                // blanceOfQi is 90.
                if (checkQyzf.isChecked()) {
                    isCanPayOfQi = 1;
                    checkQyzf.setChecked(true);
                    btnPay.setText("支付订单");
                    btnPay.setTag("yqzf");
                    orderTotalPrice = orderTotalPrice + couponAmount;//实付金额
                    KLog.i("orderTotalPrice====="+orderTotalPrice+"======blanceOfQiMax====="+blanceOfQiMax+"======couponAmount===="+couponAmount);
                    if (orderTotalPrice - blanceOfQiMax <= 0) {
                        blanceOfQi = orderTotalPrice;//企业账号余额扣除
                    } else {
                        ToastUtils.showShort("企业账号余额不足，请充值！");
                        blanceOfQi = blanceOfQiMax;
                        checkQyzf.setChecked(false);
                        isCanPayOfQi = 0;
                        // Puts the button back into pay mode, or into the server's submit state
                        // when orderType is not 0.
                        setPoOpState(-1);
                        if (orderType != 0) setPoOpState(poOpState);
                    }
                } else {
                    isCanPayOfQi = 0;
                    setPoOpState(-1);
                    if (orderType != 0) setPoOpState(poOpState);
                }
                // Runs on both branches, so the enterprise choice always starts from cleared boxes
                // and baseline amounts.
                reseting(false);
                break;
            // The three third-party cases follow the same pattern. Android has already toggled the
            // clicked box, so unticking the other two and re-ticking this one keeps only this
            // method. Balance and coins are then disabled but stay ticked, so their deductions
            // remain and the third party pays the remainder.
            case R.id.check_yzf:
                isCanPayOfQi = 0;
                payType = "yipay";
                checkGsyr.setChecked(false);
                checkQyzf.setChecked(false);
                //default  Normal  support
                setPoOpState(-1);
                if (orderTotalPrice != 0) {
                    //已选择其他第三方支付方式,清空重选
                    if (checkZfb.isChecked() || checkWx.isChecked()) {
                        checkZfb.setChecked(false);
                        checkWx.setChecked(false);
                        checkYzf.setChecked(true);
                    }
                    if (checkYzf.isChecked()) {
                        checkYe.setEnabled(false);
                        checkAyb.setEnabled(false);
                    } else {
                        setPoOpState(poOpState);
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
                } else {
                    reseting(false);
                }
                break;
            // Coins and balance exclude company and enterprise pay, so those two boxes are cleared
            // before the deduction.
            case R.id.check_ayb:
                isCanPayOfQi = 0;
                checkGsyr.setChecked(false);
                checkQyzf.setChecked(false);
                checkAiuCoin();
                break;
            case R.id.check_ye:
                isCanPayOfQi = 0;
                checkGsyr.setChecked(false);
                checkQyzf.setChecked(false);
                checkBalance();
                break;
            case R.id.check_wx:
                isCanPayOfQi = 0;
                payType = "wxpay";
                checkGsyr.setChecked(false);
                checkQyzf.setChecked(false);
                //default  Normal  support
                setPoOpState(-1);
                if (orderTotalPrice != 0) {
                    //已选择其他第三方支付方式,清空重选
                    if (checkZfb.isChecked() || checkYzf.isChecked()) {
                        checkZfb.setChecked(false);
                        checkYzf.setChecked(false);
                        checkWx.setChecked(true);
                    }
                    if (checkWx.isChecked()) {
                        checkYe.setEnabled(false);
                        checkAyb.setEnabled(false);
                    } else {
                        setPoOpState(poOpState);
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
                } else {
                    reseting(false);
                }
                break;

            case R.id.check_zfb:
                isCanPayOfQi = 0;
                payType = "alipay";
                checkGsyr.setChecked(false);
                checkQyzf.setChecked(false);
                //default  Normal  support
                setPoOpState(-1);
                if (orderTotalPrice != 0) {
                    //已选择其他第三方支付方式,清空重选
                    if (checkWx.isChecked() || checkYzf.isChecked()) {
                        checkWx.setChecked(false);
                        checkYzf.setChecked(false);
                        checkZfb.setChecked(true);
                    }
                    if (checkZfb.isChecked()) {
                        checkYe.setEnabled(false);
                        checkAyb.setEnabled(false);
                    } else {
                        setPoOpState(poOpState);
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

                } else {
                    reseting(false);
                }
                break;

            // "submit" acts on poOpState, where only state 0 sends a request; "yqzf" finishes with
            // the enterprise balance; any other tag pays by the ticked third-party method, using a
            // request tag that getData matches.
            case R.id.btn_pay:
                if (btnPay.getTag() != null && btnPay.getTag().equals("submit")) {
                    switch (poOpState) {
                        case 0: //normal 还没有数据
                            submitParkOrderState();
                            break;
                        case 1://Submit 已提交状态
                            T.showNormalToast("已提交", instance);
                            break;
                        case 2://Pass 已通过状态
                            T.showNormalToast("已通过", instance);
                            break;
                        case 3://Refuse 已拒绝状态
                            T.showNormalToast("已拒绝", instance);
                            break;
                    }
                } else if (btnPay.getTag() != null && btnPay.getTag().equals("yqzf")) {
                    updateOrderStateToFinish();
                } else {
                    if (checkWx.isChecked()) {
                        buildPayByAllInfo(7531);
                    } else if (checkZfb.isChecked()) {
                        buildPayByAllInfo(7532);
                    } else if (checkYzf.isChecked()) {
                        buildPayByAllInfo(7533);
                    } else {
                        //判断全额是否支付了，如果支付了那么不需要判断
                        if (checkYe.isChecked() || checkAyb.isChecked()) {
                            if (orderTotalPrice == 0) {
                                updateOrderStateToFinish();
                            } else {
                                T.showNormalToast("请继续选择其他支付方式", instance);
                            }
                        } else {
                            if (orderTotalPrice == 0) {
                                updateOrderStateToFinish();
                            } else {
                                T.showNormalToast("请选择支付方式", instance);
                            }
                        }
                    }
                }
                break;
            case R.id.layout_public_back:
                finish();
                break;
            // Sends the coupon screen the pre-coupon total. Everything is reset right after
            // launch, so the chosen coupon is applied to fresh amounts.
            case R.id.linear_yhj_click:
                Bundle mBundle = new Bundle();
                mBundle.putString("orderId", orderId);
                Intent intent = new Intent(Activity_OredrCash.this, Activity_Coupon.class);
                intent.putExtra("key", "yhj");
                intent.putExtra("orderPrice", MyUtils.formatPriceLong(con_orderTotalPrice));
                startActivityForResult(intent, requestCode);

                overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                checkGsyr.setChecked(false);
                checkQyzf.setChecked(false);
                reseting(false);
                if (orderType == 0) {
                    setPoOpState(-1);
                } else {
                    setPoOpState(poOpState);
                }
                break;
        }
    }

    /**
     * Ticking deducts min(balance, remaining) through costNum. Example: remaining 50 and balance
     * 20 give reducedYu 20, remaining 30 and a result of 1, so the other methods stay enabled; a
     * balance of 80 gives 50, 0 and a result of 0, so they are disabled.
     */
    private void checkBalance() {
        double price = orderTotalPrice;
        if (checkYe.isChecked()) {
            setPoOpState(-1);
            double dd = costNum(userBalance, price, 1);
            ALog.i("costNum1111====" + dd);
            if (dd > 0) {
                checkFlag(true, checkAyb, checkWx, checkZfb, checkYzf);
            } else {
                checkFlag(false, checkAyb, checkWx, checkZfb, checkYzf);//不支持
                // Even when the balance covers the rest, coins stay enabled if they were already
                // deducted, so they can still be unticked.
                if (reducedAyb > 0) {
                    checkAyb.setEnabled(true);
                }
            }
        } else {
            // Unticking returns the balance part; the coins are also unticked and returned,
            // because they may have been deducted from the amount the balance left.
            setPoOpState(poOpState);
            payable = payable + reducedYu;
            orderTotalPrice = orderTotalPrice + reducedYu;
            reducedYu = 0;
            if (checkAyb.isChecked()) {
                checkAyb.setChecked(false);
                payable = payable + reducedAyb;
                orderTotalPrice = orderTotalPrice + reducedAyb;
                reducedAyb = 0;
                // reducedAyb is already 0 here, so the sent coin amount becomes the formatted
                // zero.
                userFitchewPrice = MyUtils.formatPriceLong(reducedAyb);
                txtOrdercashAyb.setText("-￥" + MyUtils.formatPriceLong(reducedAyb));
                txtOrdercashMaxMoney.setText("￥" + MyUtils.formatPriceLong(orderTotalPrice));
            }
            checkFlag(true, checkAyb, checkWx, checkZfb, checkYzf);
        }
        userBlancePrice = MyUtils.formatPriceLong(reducedYu);
        txtOrdercashYe.setText("-￥" + MyUtils.formatPriceLong(reducedYu));
        ALog.i("payable333====" + orderTotalPrice);
        txtOrdercashMaxMoney.setText("￥" + MyUtils.formatPriceLong(orderTotalPrice));
    }

    /**
     * Mirror of checkBalance with the roles of coins and balance swapped; costNum is called with
     * type 0 so that reducedAyb is written.
     */
    private void checkAiuCoin() {
        double price = orderTotalPrice;
        if (checkAyb.isChecked()) {
            setPoOpState(-1);
            double dd = costNum(userAiuCoin, price, 0);
            ALog.i("costNum222====" + dd);

            if (dd > 0) {
                checkFlag(true, checkYe, checkWx, checkZfb, checkYzf);
            } else {
                checkFlag(false, checkYe, checkWx, checkZfb, checkYzf);//不支持
                if (reducedYu > 0) {
                    checkYe.setEnabled(true);
                }
            }
        } else {
            setPoOpState(poOpState);
            payable = payable + reducedAyb;
            orderTotalPrice = orderTotalPrice + reducedAyb;
            reducedAyb = 0;
            if (checkYe.isChecked()) {
                checkYe.setChecked(false);
                payable = payable + reducedYu;
                orderTotalPrice = orderTotalPrice + reducedYu;
                reducedYu = 0;
                userBlancePrice = MyUtils.formatPriceLong(reducedYu);
                txtOrdercashYe.setText("-￥" + MyUtils.formatPriceLong(reducedYu));
                txtOrdercashMaxMoney.setText("￥" + MyUtils.formatPriceLong(orderTotalPrice));
            }
            checkFlag(true, checkYe, checkWx, checkZfb, checkYzf);
        }
        userFitchewPrice = MyUtils.formatPriceLong(reducedAyb);
        txtOrdercashAyb.setText("-￥" + MyUtils.formatPriceLong(reducedAyb));
        txtOrdercashMaxMoney.setText("￥" + MyUtils.formatPriceLong(orderTotalPrice));

    }

    /**
     * Sets only enabled state, never checked state, so a ticked box that gets disabled keeps its
     * deduction.
     */
    public void checkFlag(boolean flg, CheckBox... checkBox) {
        for (CheckBox cb : checkBox) {
            cb.setEnabled(flg);
        }
    }

    /**
     * @param type       1 余额，0 爱游币
     */
    public double costNum(double balanceAyb, double priceToPay, int type) {
        // Returns -1 with no change when either amount is negative. Otherwise it subtracts
        // min(balanceAyb, priceToPay) from payable and orderTotalPrice and stores it in reducedYu
        // (type 1) or reducedAyb. It returns 1 when the balance is smaller than the remaining
        // total (the same value as priceToPay at the call sites) and 0 when it covers the total,
        // including an exact match.
        double ret = 0;
        if (balanceAyb < 0 || priceToPay < 0) return -1;
        else {
            double returnPrice = 0;
            if (balanceAyb - priceToPay <= 0) {
                returnPrice = balanceAyb;
            } else {
                returnPrice = priceToPay;
            }

            if (type == 1) {
                if (balanceAyb - priceToPay <= 0) {
                    reducedYu = balanceAyb;
                } else {
                    reducedYu = priceToPay;
                }
            } else {
                if (balanceAyb - priceToPay <= 0) {
                    reducedAyb = balanceAyb;
                } else {
                    reducedAyb = priceToPay;
                }
            }
            // The comparison runs before the subtraction below, so it sees the remaining total
            // that was passed in.
            if (balanceAyb < orderTotalPrice) ret = 1;
            else ret = 0;
            payable = payable - returnPrice;
            orderTotalPrice = orderTotalPrice - returnPrice;
            return ret;
        }
    }

    /**
     * flag sets the checked state of the five ordinary boxes (every caller here passes false), and
     * all five are re-enabled. The company and enterprise boxes, the button and isCanPayOfQi are
     * left unchanged.
     */
    public void reseting(boolean flag) {
        checkWx.setChecked(flag);
        checkZfb.setChecked(flag);
        checkYe.setChecked(flag);
        checkAyb.setChecked(flag);
        checkYzf.setChecked(flag);

        checkWx.setEnabled(true);
        checkZfb.setEnabled(true);
        checkYe.setEnabled(true);
        checkAyb.setEnabled(true);
        checkYzf.setEnabled(true);

        couponId = "-1";
        userBlancePrice = "0";
        userFitchewPrice = "0";
        couponAmount = 0;
        reducedAyb = 0;
        reducedYu = 0;
        payable = con_payble;
        orderTotalPrice = con_orderTotalPrice;
        txtOrdercashYe.setText("-￥0.0");
        txtOrdercashAyb.setText("-￥0.0");
        txtOrdercashMaxMoney.setText("￥" + MyUtils.formatPriceLong(orderTotalPrice));
        txtOrdercashYhj.setText("-￥0.0");
        txtOrderYhj.setText("请选择优惠券");
    }

    /**
     * The tag (7531, 7532 or 7533) comes back in getData and selects the parser and the payment
     * SDK there.
     */
    private void buildPayByAllInfo(int tag) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> alipara = new HashMap<>();
        alipara.put("skey", liteUser.getSkey());
        alipara.put("orderId", orderId);
        alipara.put("userId", liteUser.getUserId() + "");
        alipara.put("couponId", couponId);
        // Appending a double gives Java's default text, so a coupon of 10 is sent as "10.0".
        alipara.put("couponPrice", couponAmount + "");
        alipara.put("userBlancePrice", userBlancePrice);
        alipara.put("userFitchewPrice", userFitchewPrice);
        alipara.put("payType", payType);
        presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.BUILDPAYBYALLINFO, alipara);
    }


    /**
     * Finishes the order (orderState "4") with the balance, coin, coupon and enterprise parts
     * already chosen; the reply has tag 20041.
     */
    private void updateOrderStateToFinish() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> alipara = new HashMap<>();
        alipara.put("skey", liteUser.getSkey());
        alipara.put("userId", liteUser.getUserId() + "");
        alipara.put("businessId", orderId);
        alipara.put("blancePay", userBlancePrice);
        alipara.put("fitchewPay", userFitchewPrice + "");
        alipara.put("couponId", couponId);
        alipara.put("couponPay", couponAmount + "");
        alipara.put("isCanPayOfQi", isCanPayOfQi + "");
        alipara.put("blanceOfQi", blanceOfQi + "");
        alipara.put("orderState", "4");
        presenterI.setData(20041, ModelImpl.Method_POST, YYUrl.UPDATEORDERSTATETOFINISH, alipara);
    }

    /**
     * Submits the company-pay order; a reply with errno 0 refetches the pay info so that poOpState
     * and the button are refreshed.
     */
    private void submitParkOrderState() {//tag=30041
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> alipara = new HashMap<>();
        alipara.put("skey", liteUser.getSkey());
        alipara.put("orderId", orderId);
        alipara.put("parkOrderState", "1");
        presenterI.setData(30041, ModelImpl.Method_POST, YYUrl.SUBMITPARKORDERSTATE, alipara);
    }


    /**
     * 支付宝支付
     */
    private void payByAli() {//tag=2
        // Requests Alipay parameters with tag 2 from the BUILDPAY endpoint, without the balance,
        // coin or coupon split.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> alipara = new HashMap<>();
        alipara.put("skey", liteUser.getSkey());
        alipara.put("orderId", orderId);
        alipara.put("payType", "alipay");
        presenterI.setData(2, ModelImpl.Method_POST, YYUrl.BUILDPAY, alipara);
    }

    /**
     * 获取微信支付的prepayId
     * 发起请求
     */
    private void payByWX() {//tag=3
        // Requests WeChat parameters with tag 3 from the BUILDPAY endpoint, without the balance,
        // coin or coupon split.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> wxparams = new HashMap<>();
        wxparams.put("skey", liteUser.getSkey());
        wxparams.put("orderId", orderId);
        wxparams.put("payType", "wxpay");
        presenterI.setData(3, ModelImpl.Method_POST, YYUrl.BUILDPAY, wxparams);
    }

    /**
     * Does nothing when orderId is empty; the caller chooses the tag, and getData parses tag 3001
     * into reviewOrderByTime.
     */
    private void getOrderPayInfosByuo(int tag) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        if (!TextUtils.isEmpty(orderId)) {
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("skey", liteUser.getSkey());
            presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.ORDERPAYINFOSBUO, params);
        }
    }


    /**
     * Its reply (tag 20039) is the one that sets up every amount and option on this screen.
     */
    private void getUserNeedPayInfoByUserId() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        if (!TextUtils.isEmpty(orderId)) {
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("skey", liteUser.getSkey());
            presenterI.setData(20039, ModelImpl.Method_POST, YYUrl.USERNEEDPAYINFOBYUSERID, params);
        }
    }

    /**
     * Sends tag 20031 with the orderId and skey; it is called from initView before the pay-info
     * request.
     */
    private void getShareDateByOrderMiliage() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        if (!TextUtils.isEmpty(orderId)) {
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("skey", liteUser.getSkey());
            presenterI.setData(20031, ModelImpl.Method_POST, YYUrl.SHAREDATEBYORDERMILIAGE, params);
        }
    }

    /**
     * Sets orderState "4" through the count endpoint, with a tag chosen by the caller.
     */
    private void updateOrderStateByCount(int tag) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId + "");
        params.put("orderState", "4");
        presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.ORDERSTATEBYCOUNT, params);
    }

    /**
     * Message codes for mHandler; SDK_PAY_FLAG is given to PayUtil.alipay so that the Alipay
     * result returns as that message.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;
    /**
     * A Handler built with no arguments uses the looper of the thread that creates it, here the
     * activity's main thread, so toasts and paySuccess run on the UI thread.
     */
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
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only the status "9000" leads to paySuccess; any other status shows "支付失败".
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        paySuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(instance, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Authorization result: success needs status "9000" and result code "200", and
                // both outcomes only show a toast with the auth code.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(instance,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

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
     * Every presenter reply arrives here, and the request tag decides which bean the JSON is
     * parsed into.
     */
    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=====" + tag + "======data======" + data);
        switch (tag) {
            case 20041://updateOrderStateToFinish
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean.errno == 0) {
                    paySuccess();
                } else {
                    T.showNormalToast(baseResBean.error, instance);
                }
                break;
            // The server message is shown whether or not the submission succeeded.
            case 30041:
                BaseResBean baseResBean1 = JsonUtils.getArrJson(data, BaseResBean.class);
                T.showNormalToast(baseResBean1.error, instance);
                if (baseResBean1.errno == 0) {
                    getUserNeedPayInfoByUserId();
                }
                break;
            case 3001:
                reviewOrderByTime = JsonUtils.getArrJson(data, OrderPayInfosByuoBen.class);
                if (reviewOrderByTime.errno != 0) {
                    T.showNormalToast(reviewOrderByTime.error, instance);
                }
                break;
            case 3002:
                ReturnContent renteRstate = JsonUtils.getArrJson(data, ReturnContent.class);
                if (renteRstate.errno == 0) {
                    paySuccess();
                } else {
                    T.showNormalToast(renteRstate.error, instance);
                }
                break;
            // Launches WeChat with the returned reqCode; the outcome comes back through
            // OnBackListener.
            case 7531: //WX
                WXPayInfoBean wxPayInfoBean = JsonUtils.getArrJson(data, WXPayInfoBean.class);
                if (wxPayInfoBean != null)
                    if (wxPayInfoBean.returnContent != null) {
                        if (wxPayInfoBean.errno != 0) {
                            T.showNormalToast(wxPayInfoBean.error, instance);
                        } else {
                            PayUtil.WXPay(instance, wxPayInfoBean.returnContent.reqCode);
                        }
                    }
                break;
            // Hands the reqCode to Alipay, and the result is posted to mHandler as SDK_PAY_FLAG.
            case 7532://alipay
                APayInfoBean aPayInfoBean = JsonUtils.getArrJson(data, APayInfoBean.class);
                if (aPayInfoBean != null)
                    if (aPayInfoBean.returnContent != null) {
                        if (aPayInfoBean.errno != 0) {
                            T.showNormalToast(aPayInfoBean.error, instance);
                        } else {
                            PayUtil.alipay(instance, mHandler, SDK_PAY_FLAG, aPayInfoBean.returnContent.reqCode);
                        }
                    }
                break;
            case 7533:
                //翼支付
                APayInfoBean yzfBen = JsonUtils.getArrJson(data, APayInfoBean.class);
                if (yzfBen.errno == 0) {
                    PayUtil.payment(instance, yzfBen.returnContent.reqCode);
                } else {
                    T.showNormalToast(yzfBen.error, this);
                }
                break;
            // Sets up the whole screen; an error only shows the message and leaves the amounts at
            // their defaults.
            case 20039://判断实际支持支付方式
                UserNeedPayInfoByUserIdBen userNeedPayInfoByUserIdBen = JsonUtils.getArrJson(data, UserNeedPayInfoByUserIdBen.class);
                if (userNeedPayInfoByUserIdBen.errno == 0) {
                    setData(userNeedPayInfoByUserIdBen.returnContent);
                } else {
                    T.showNormalToast(userNeedPayInfoByUserIdBen.error, instance);
                }
                break;
        }
    }

    /**
     * 0 asks for a submission; 1 to 3 grey out the rows and the button, show the state, and pass
     * checkGsyr to MyUtils.end; -1 is the ordinary pay mode. Other values change nothing, and
     * state 0 does not restore the button colour.
     */
    public void setPoOpState(int state) {
        switch (state) {
            case 0://normal  菜单显示 << 提交 >>
                btnPay.setText("提交订单");
                btnPay.setTag("submit");
                break;
            case 1://Submit  已提交
                rlGsyr.setBackgroundColor(instance.getResources().getColor(R.color.setting_textcolor3));
                rlQyzf.setBackgroundColor(instance.getResources().getColor(R.color.setting_textcolor3));
                btnPay.setBackgroundColor(instance.getResources().getColor(R.color.setting_textcolor3));
                btnPay.setText("已提交");
                btnPay.setTag("submit");
                MyUtils.end(checkGsyr);
                break;
            case 2://Pass 已通过
                rlGsyr.setBackgroundColor(instance.getResources().getColor(R.color.setting_textcolor3));
                rlQyzf.setBackgroundColor(instance.getResources().getColor(R.color.setting_textcolor3));
                btnPay.setBackgroundColor(instance.getResources().getColor(R.color.setting_textcolor3));
                btnPay.setText("已通过");
                btnPay.setTag("submit");
                MyUtils.end(checkGsyr);
                break;
            case 3://Refuse 已拒绝
                rlGsyr.setBackgroundColor(instance.getResources().getColor(R.color.setting_textcolor3));
                rlQyzf.setBackgroundColor(instance.getResources().getColor(R.color.setting_textcolor3));
                btnPay.setBackgroundColor(instance.getResources().getColor(R.color.setting_textcolor3));
                btnPay.setText("已拒绝");
                btnPay.setTag("submit");
                MyUtils.end(checkGsyr);
                break;
            case -1://支付状态
                btnPay.setBackgroundColor(instance.getResources().getColor(R.color.setting2_color));
                btnPay.setText("确认支付");
                btnPay.setTag("pay");
                break;
        }
    }

    /**
     * The con_ baselines are captured before the attached coupon is applied, so reseting returns
     * to the pre-coupon amounts. Example: total 100 and basic 10 give orderTotalPrice 110, payable
     * 100 and sdewPrice 10.
     */
    private void setData(UserNeedPayInfoByUserIdBen.ReturnContentBean reviewOrderByTime) {
        userBalance = reviewOrderByTime.userBalance;//余额
        userAiuCoin = reviewOrderByTime.userAiuCoin;//爱游币
        orderTotalPrice = reviewOrderByTime.orderTotalPrice + reviewOrderByTime.copeWithBasicMoney;//实付金额
        con_orderTotalPrice = orderTotalPrice;
        sdewPrice = reviewOrderByTime.copeWithBasicMoney;
        payable = reviewOrderByTime.orderTotalPrice;//应付金额
        con_payble = payable;
        poOpState = reviewOrderByTime.poOpState;
        orderType = reviewOrderByTime.orderType;
        blanceOfQiMax = reviewOrderByTime.blanceOfQi;
        //企业支付
        if (reviewOrderByTime.isCanPayOfQi == 1) {//可以
            txtOrderQyzf.setText(String.valueOf(reviewOrderByTime.blanceOfQi));
            MyUtils.start(rlQyzf);
            btnPay.setTag("submit");
            setPoOpState(poOpState);
            MyUtils.end(rlYzf);
        } else {//不可以
            MyUtils.start(rlYzf);
            MyUtils.end(rlQyzf);
        }

        // orderType 1 shows the company row with its balance and also moves the button into the
        // submit state.
        if (orderType == 1) {
            txtOrderGsyr.setText(reviewOrderByTime.companyBlancePrice);
            MyUtils.start(rlGsyr);
            btnPay.setTag("submit");
            setPoOpState(poOpState);
            MyUtils.end(rlYzf);
        } else {
            MyUtils.start(rlYzf);
            MyUtils.end(rlGsyr);
        }

        ALog.i("orderType====" + reviewOrderByTime.orderType + "======poOpState=====" + reviewOrderByTime.poOpState);


        if (!TextUtils.isEmpty(reviewOrderByTime.fristOrderContent) && reviewOrderByTime.fristOrderContent.length() > 0) {
            txtOrdercashFrist.setText("" + reviewOrderByTime.fristOrderContent);
        }

        txtOrdercashCash.setText("" + MyUtils.formatPriceLong(orderTotalPrice));//实付金额
        txtOrdercashMaxMoney.setText("￥" + MyUtils.formatPriceLong(payable));

        txtOrderAyb.setText("" + userAiuCoin);
        txtOrderYuer.setText("" + userBalance);
        txtOrdercashLc.setText("" + reviewOrderByTime.mileagePrice);
        txtOrdercashYsf.setText("" + reviewOrderByTime.timesPrice);
        if (!TextUtils.isEmpty("" + reviewOrderByTime.pickPrice)) {
            txtOrdercashPickPrice.setText("￥" + reviewOrderByTime.pickPrice + "元");
        } else {
            txtOrdercashPickPrice.setText("￥" + "0.00" + "元");
        }

        // The sdewPrice read here is the response field, not this activity's sdewPrice field,
        // which holds copeWithBasicMoney.
        txtOrdercashBjmp.setText("+" + reviewOrderByTime.sdewPrice);
        if (userAiuCoin != 0) {
            checkAyb.setEnabled(true);
        }
        if (userBalance != 0) {
            checkYe.setEnabled(true);
        }

        // A coupon already attached to the order is applied the same way as one chosen in
        // onActivityResult. Example: payable 100 and coupon 30 give 70 and orderTotalPrice 80.
        if (!TextUtils.isEmpty(reviewOrderByTime.couponPrice)) {
            //回显优惠券
            couponId = reviewOrderByTime.couponId;
            couponAmount = Double.valueOf(reviewOrderByTime.couponPrice);//优惠金额
            //优惠金额比应付金额大，以不足金额支付
            if (couponAmount > payable) {
                payable = sdewPrice;//优惠的不足金额
                orderTotalPrice = sdewPrice;
                if (sdewPrice <= 0) {//不需要支付，能用优惠券解决
                    checkFlag(false, checkAyb, checkYe, checkWx, checkZfb, checkYzf);
                }
            } else {
                payable = payable - couponAmount;
                orderTotalPrice = orderTotalPrice - couponAmount;
            }

            txtOrderYhj.setText("￥" + MyUtils.formatPriceLong(couponAmount));
        }

        txtOrdercashYhj.setText("-￥" + MyUtils.formatPriceLong(couponAmount));
        txtOrdercashMaxMoney.setText("￥" + MyUtils.formatPriceLong(orderTotalPrice));

    }


    /**
     * Failed requests are only logged; the screen keeps its state.
     */
    @Override
    public void getError(int tag, String msg) {
        ALog.i("tag====" + tag + "======msg=====" + msg);
    }


    /**
     * Records the payment in the preferences ("isPay" set, "isFirstOrder" removed), opens
     * Activity_Shaer with the orderId, and then finishes this screen.
     */
    public void paySuccess() {
        T.showNormalToast("支付成功", instance);
        Bundle mBundle = new Bundle();
        mBundle.putString("orderId", orderId);
        MyUtils.setPrefString(instance, "isPay", "true");
        MyUtils.removePrefString(instance, "isFirstOrder");
        MyUtils.startActivityForResult(this, Activity_Shaer.class, mBundle);
        MyApplication.getApplication().finishActivity(instance);
    }

    /**
     * WeChat pay callback: status 0 is success, and any other status shows the message only when
     * it is not empty.
     */
    @Override
    public void OnBackListener(int status,String message) {
        if(status==0){
            paySuccess();
        }else{
            if(!TextUtils.isEmpty(message))
                T.showNormalToast(message,instance);
        }
    }



    // show normal dialog
    private void initNormalDialog(String title, String content, String close, String confirm) {
        // Both buttons only dismiss the dialog; the caller has already changed the checkbox and
        // button state.
        final NormalAlertDialog dialog = new NormalAlertDialog.Builder(this)
                .setTitleVisible(true)
                .setTitleText(title)
                .setTitleTextColor(R.color.black_light)
                .setContentText(content)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText(close)
                .setLeftButtonTextColor(R.color.gray)
                .setRightButtonText(confirm)
                .setRightButtonTextColor(R.color.black_light)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }
}
