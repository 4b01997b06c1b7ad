/*
 * Runs the balance top-up screen. It loads the stored user session, asks the server for the
 * current balance and for six preset top-up tiers with bonus amounts, and lets the user pick a
 * tier or type a sum. The user then pays by WeChat, by Alipay, or by Alipay in 3, 6 or 12
 * instalments. Every server call goes through presenterI.setData with an integer tag, and each
 * reply comes back to getData with the same tag, which picks how it is parsed. The chosen sum
 * lives in the amount field, which the tier cells, the text field and the pay buttons all share;
 * the instalment dialog adds hbfqnum. Alipay results reach mHandler and WeChat results reach
 * OnBackListener; on success both lead to doPaySucceed, which refetches the user with tag 2002,
 * stores it and closes the screen.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.HuaBeiAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.interfaces.WXPayCallBackListener;
import com.velderel.jiaan.model.APayInfoBean;
import com.velderel.jiaan.model.AuthResult;
import com.velderel.jiaan.model.HuaBeiModel;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.PayResult;
import com.velderel.jiaan.model.RechargeBackBean;
import com.velderel.jiaan.model.UserModel;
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
import com.kongzue.dialog.v2.CustomDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;

import org.litepal.LitePal;

/**
 * 余额充值界面
 */
public class Activity_AccountBalance extends BaseActivity implements ViewI, WXPayCallBackListener, TextWatcher, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.tv_personnalbalance)
    TextView tvPersonnalbalance;
    @BindView(R.id.ll_moneyone1)
    LinearLayout llMoneyone1;
    @BindView(R.id.ll_moneyone2)
    LinearLayout llMoneyone2;
    @BindView(R.id.ll_moneyone3)
    LinearLayout llMoneyone3;
    @BindView(R.id.ll_moneytwo1)
    LinearLayout llMoneytwo1;
    @BindView(R.id.ll_moneytwo2)
    LinearLayout llMoneytwo2;
    @BindView(R.id.ll_moneytwo3)
    LinearLayout llMoneytwo3;
    /**
     * The six tv_rechargemoney labels show each tier's amount and the six tv_sendmoney labels show
     * its bonus; the "one" cells map to tiers 0 to 2 and the "two" cells to tiers 3 to 5.
     */
    @BindView(R.id.tv_rechargemoneyone1)
    TextView tvRechargemoneyone1;
    @BindView(R.id.tv_sendmoneyone1)
    TextView tvSendmoneyone1;
    @BindView(R.id.tv_rechargemoneyone2)
    TextView tvRechargemoneyone2;
    @BindView(R.id.tv_sendmoneyone2)
    TextView tvSendmoneyone2;
    @BindView(R.id.tv_rechargemoneyone3)
    TextView tvRechargemoneyone3;
    @BindView(R.id.tv_sendmoneyone3)
    TextView tvSendmoneyone3;
    @BindView(R.id.tv_rechargemoneytwo1)
    TextView tvRechargemoneytwo1;
    @BindView(R.id.tv_sendmoneytwo1)
    TextView tvSendmoneytwo1;
    @BindView(R.id.tv_rechargemoneytwo2)
    TextView tvRechargemoneytwo2;
    @BindView(R.id.tv_sendmoneytwo2)
    TextView tvSendmoneytwo2;
    @BindView(R.id.tv_rechargemoneytwo3)
    TextView tvRechargemoneytwo3;
    @BindView(R.id.tv_sendmoneytwo3)
    TextView tvSendmoneytwo3;
    /**
     * Free amount entry; this activity is its TextWatcher, so any edit rewrites amount and clears
     * the tier selection.
     */
    @BindView(R.id.edit_balance_recharge)
    EditText editBalanceRecharge;
    @BindView(R.id.check_wx)
    CheckBox checkWx;
    @BindView(R.id.check_zfb)
    CheckBox checkZfb;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_choosemoney)
    LinearLayout llChoosemoney;
    /**
     * Shows the sum that will be paid, always as "￥" followed by amount.
     */
    @BindView(R.id.txt_czje)
    TextView txtCzje;
    @BindView(R.id.txt_czayb_num)
    TextView txtCzaybNum;
    /**
     * Set to this activity in onCreate and passed as the context for the presenter, toasts and
     * dialogs.
     */
    public Activity_AccountBalance instance = null;
    private PresenterI presenterI;
    private LiteUser liteUser;
    /**
     * Tier list from the server (tag 10050); code below reads indices 0 to 5, so it must hold at
     * least six entries once set. It is null until that reply arrives.
     */
    private List<RechargeBackBean.ReturnContentBean> rbbList;
    /**
     * Chosen top-up sum in whole yuan; 0 means nothing is chosen, and the pay and instalment
     * buttons refuse to proceed while it is 0.
     */
    int amount = 0;
    /**
     * Last network state from onNetChange: 0 or 1 allow requests, -1 blocks them. It starts at 0,
     * so the screen acts as online until a change is reported.
     */
    public int NETCHANGE = 0;
    /**
     * 花呗创建的model
     */
    private HuaBeiModel huaBeiModel;
    /**
     * 花呗列表循环适配器
     */
    private HuaBeiAdapter huaBeiAdapter;
    /**
     * 花呗分期弹出框
     */
    private CustomDialog customDialog;
    /**
     * 服务端返回的订单总费用
     */
    private double allFee;
    /**
     * 花呗分期的期数，弹出框打开后取选中的期数
     */
    private String hbfqnum = "-1";

    /**
     * Stores only the values 1, 0 and -1; any other code leaves NETCHANGE as it was.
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
     * Order matters: views are bound before anything touches them, and the presenter exists before
     * the first request is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        instance = Activity_AccountBalance.this;
        presenterI = new PresenterImpl(instance);
        new WXPayEntryActivity();
        // Registers this screen for WeChat payment results; onDestroy clears the registration.
        WXPayEntryActivity.setWxPayCallBackListener(this);
        // Requests are sent only when a stored user exists, because both need the user's skey
        // (getUserInfo reads it) or a prior session.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            getUserInfo(2001);
            requestData();
        }
        // Runs with or without a stored user, so the labels and the text watcher are always set.
        initView();
    }

    private void initView() {
        txtSeve.setText("充值记录");
        txtPublic.setText("账户余额");
        // From here on, every edit of the amount field, including setText calls made by this
        // class, runs afterTextChanged.
        editBalanceRecharge.addTextChangedListener(Activity_AccountBalance.this);
    }

    /**
     * 封装的充值返还的数据
     */
    public void fillRechargeBackData() {
        // Before the tier reply arrives there is nothing to show.
        if (rbbList == null) {
            return;
        }
        // Index 0 goes to the first cell of the first row and index 5 to the last cell of the
        // second row; a list shorter than six throws IndexOutOfBoundsException.
        tvRechargemoneyone1.setText(rbbList.get(0).amount + "元");
        tvRechargemoneyone2.setText(rbbList.get(1).amount + "元");
        tvRechargemoneyone3.setText(rbbList.get(2).amount + "元");
        tvRechargemoneytwo1.setText(rbbList.get(3).amount + "元");
        tvRechargemoneytwo2.setText(rbbList.get(4).amount + "元");
        tvRechargemoneytwo3.setText(rbbList.get(5).amount + "元");
        initCardChoose();
        llMoneytwo1.setSelected(true);
    }

    /**
     * One handler serves all bound clicks, split by view id.
     */
    @OnClick({R.id.layout_public_back, R.id.txt_seve, R.id.check_wx, R.id.check_zfb
            , R.id.ll_moneyone1, R.id.ll_moneyone2, R.id.ll_moneyone3
            , R.id.ll_moneytwo1, R.id.ll_moneytwo2, R.id.ll_moneytwo3
            , R.id.ll_choosemoney, R.id.btn_pay, R.id.rl_hbfq})
    public void onViewClicked(View view) {
        // Back is handled before the network check, so it works offline.
        switch (view.getId()) {
            case R.id.layout_public_back://返回
                finish();
                break;
        }
        // All other actions run only while NETCHANGE is 0 or 1.
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            switch (view.getId()) {
                // A CheckBox toggles itself before this click runs; unchecking the other box here
                // makes the two act as a single choice of payment method.
                case R.id.check_wx://微信
                    if (checkZfb.isChecked()) {
                        checkZfb.setChecked(false);
                        checkWx.setChecked(true);
                    }
                    break;
                case R.id.check_zfb://支付宝
                    if (checkWx.isChecked()) {
                        checkWx.setChecked(false);
                        checkZfb.setChecked(true);
                    }
                    break;
                case R.id.txt_seve://充值记录
                    MyUtils.startActivity(Activity_RechargeRecord.class, instance);
                    break;
                case R.id.ll_moneyone1://充值1
                case R.id.ll_moneyone2://充值2
                case R.id.ll_moneyone3://充值3
                case R.id.ll_moneytwo1://充值4
                case R.id.ll_moneytwo2://充值5
                case R.id.ll_moneytwo3://充值6
                    // Tags are set in initCardChoose, which first runs once the tier list has
                    // arrived, so this guard also protects the (int) getTag() cast below.
                    if (rbbList == null) {
                        return;
                    }
                    MyUtils.start(txtCzje);
                    // Clears every cell first, then marks the clicked one, so only one tier looks
                    // selected.
                    initCardChoose();
                    view.setSelected(true);
                    // The tag is the tier index 0 to 5 given in initCardChoose.
                    clickSendMoneyStau((int) view.getTag());
                    break;
                case R.id.btn_pay://充值
                    // If both boxes were somehow checked, WeChat wins because it is tested first.
                    if (amount != 0) {
                        if (checkWx.isChecked() || checkZfb.isChecked()) {
                            if (checkWx.isChecked()) {
                                //微信支付接口
                                recharge("" + amount, 1);
                            } else if (checkZfb.isChecked()) {
                                //支付宝接口
                                recharge("" + amount, 2);
                            }
                        } else {
                            T.showNormalToast("请选择充值方式", instance);
                        }
                    } else {
                        T.showNormalToast("请选择充值金额", instance);
                    }
                    break;
                case R.id.rl_hbfq://花呗分期支付
                    // Instalments need a sum to split, so a zero amount stops here.
                    if (amount == 0) {
                        T.showInfoToast("请先选择分期金额！", instance);
                        return;
                    }
                    // Clears both method boxes so the instalment choice is not mixed with a plain
                    // WeChat or Alipay choice.
                    checkWx.setChecked(false);
                    checkZfb.setChecked(false);
                    dialogPay();
                    break;
            }
        } else {
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    /**
     * 将所有充值选项重置为未选中，并刷新赠送文案
     */
    private void initCardChoose() {
        //设置各选项对应的下标
        llMoneyone1.setTag(0);
        llMoneyone2.setTag(1);
        llMoneyone3.setTag(2);
        llMoneytwo1.setTag(3);
        llMoneytwo2.setTag(4);
        llMoneytwo3.setTag(5);
        // Clears the highlight on all six cells before a new choice is marked.
        llMoneyone1.setSelected(false);
        llMoneyone2.setSelected(false);
        llMoneyone3.setSelected(false);
        llMoneytwo1.setSelected(false);
        llMoneytwo2.setSelected(false);
        llMoneytwo3.setSelected(false);
        // Unselected colours: grey labels with a green bonus figure. If rbbList is still null,
        // fillSendMoney writes nothing.
        fillSendMoney(tvSendmoneyone1, "#999999", "#13bb86", rbbList, 0);
        fillSendMoney(tvSendmoneyone2, "#999999", "#13bb86", rbbList, 1);
        fillSendMoney(tvSendmoneyone3, "#999999", "#13bb86", rbbList, 2);
        fillSendMoney(tvSendmoneytwo1, "#999999", "#13bb86", rbbList, 3);
        fillSendMoney(tvSendmoneytwo2, "#999999", "#13bb86", rbbList, 4);
        fillSendMoney(tvSendmoneytwo3, "#999999", "#13bb86", rbbList, 5);
    }

    /**
     * 填充赠送金额文案
     */
    private void fillSendMoney(TextView textView, String color1_3, String color2, List<RechargeBackBean.ReturnContentBean> rechargeBackBeans, int index) {
        // The tier amount decides whether a bonus line is shown at all.
        int data;
        // A null list counts as amount 0, which skips the block below that would otherwise
        // dereference the list.
        if (rechargeBackBeans == null) {
            data = 0;
        } else {
            data = rechargeBackBeans.get(index).amount;
        }
        // Tiers with a zero or negative amount keep whatever text the label had; positive ones get
        // "赠送 X 元艾鼬币" with the two colours given.
        if (data > 0) {
            textView.setText(Html.fromHtml("<font color='" + color1_3 + "'>赠送</font><font color='"
                    + color2 + "'>" + rechargeBackBeans.get(index).backAmount + "</font><font color='"
                    + color1_3 + "'>元艾鼬币</font>"));
        }
    }

    /**
     * 根据选择的view 获取tag 来判断当前选择的是哪个充值
     *
     * @param selected 选中的下标
     */
    private void clickSendMoneyStau(int selected) {
        // Must come first: clearing the field runs afterTextChanged, which sets amount to 0, and
        // the case below then writes the tier's amount. Done the other way round, the choice would
        // be lost.
        editBalanceRecharge.setText("");
        // Every case does the same thing for its own index and cell; an index outside 0 to 5
        // leaves amount at the 0 set by clearing the field.
        switch (selected) {
            case 0:
                txtCzje.setText("￥" + rbbList.get(0).amount);
                txtCzaybNum.setText("赠送艾鼬币" + rbbList.get(0).backAmount + "元");
                amount = rbbList.get(0).amount;
                fillSendMoney(tvSendmoneyone1, "#ffffff", "#ffffff", rbbList, selected);
                break;
            case 1:
                txtCzje.setText("￥" + rbbList.get(1).amount);
                txtCzaybNum.setText("赠送艾鼬币" + rbbList.get(1).backAmount + "元");
                amount = rbbList.get(1).amount;
                fillSendMoney(tvSendmoneyone2, "#ffffff", "#ffffff", rbbList, selected);
                break;
            case 2:
                txtCzje.setText("￥" + rbbList.get(2).amount);
                txtCzaybNum.setText("赠送艾鼬币" + rbbList.get(2).backAmount + "元");
                amount = rbbList.get(2).amount;
                fillSendMoney(tvSendmoneyone3, "#ffffff", "#ffffff", rbbList, selected);
                break;
            case 3:
                txtCzje.setText("￥" + rbbList.get(3).amount);
                txtCzaybNum.setText("赠送艾鼬币" + rbbList.get(3).backAmount + "元");
                amount = rbbList.get(3).amount;
                fillSendMoney(tvSendmoneytwo1, "#ffffff", "#ffffff", rbbList, selected);
                break;
            case 4:
                txtCzje.setText("￥" + rbbList.get(4).amount);
                txtCzaybNum.setText("赠送艾鼬币" + rbbList.get(4).backAmount + "元");
                amount = rbbList.get(4).amount;
                fillSendMoney(tvSendmoneytwo2, "#ffffff", "#ffffff", rbbList, selected);
                break;
            case 5:
                txtCzje.setText("￥" + rbbList.get(5).amount);
                txtCzaybNum.setText("赠送艾鼬币" + rbbList.get(5).backAmount + "元");
                amount = rbbList.get(5).amount;
                fillSendMoney(tvSendmoneytwo3, "#ffffff", "#ffffff", rbbList, selected);
                break;
        }
    }

    /**
     * 花呗弹出框
     */
    private void dialogPay() {
        // The dialog is built from dialog_wallet_pay and filled in onBind; it is marked
        // non-cancelable, so it closes through its own buttons.
        customDialog = CustomDialog.show(instance, R.layout.dialog_wallet_pay, new CustomDialog.BindView() {
            @Override
            public void onBind(CustomDialog dialog, View rootView) {
                ALog.i("amount==========" + amount);
                initHuBeiViewData(rootView);
            }
        }).setCanCancel(false);
        // Called after show so the window attributes apply to the dialog just created.
        dialogWindowManager(customDialog);
    }

    /**
     * Wires the instalment dialog: a one-column list of the 3, 6 and 12 period options, a cancel
     * link and a confirm button.
     */
    private void initHuBeiViewData(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView text_back = view.findViewById(R.id.text_back);
        Button button = view.findViewById(R.id.btn_fenqi);
        GridLayoutManager layoutManager = new GridLayoutManager(instance, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        huaBeiAdapter = new HuaBeiAdapter(R.layout.item_huabei);
        huaBeiAdapter.setNotDoAnimationCount(1);
        huaBeiAdapter.openLoadAnimation();
        recyclerView.setAdapter(huaBeiAdapter);
        // initHuBeiData also stores the new model in huaBeiModel, which the loop below and
        // onItemChildClick both read, so it must run before either.
        huaBeiAdapter.setNewData(initHuBeiData(amount).getHuaBei());
        huaBeiAdapter.setOnItemChildClickListener(this);
        //取消事件
        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog; amount and hbfqnum stay as they are.
                customDialog.doDismiss();
            }
        });
        //分期支付事件
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends payType 3 with the current hbfqnum, which the loop below or a
                // later item click has set.
                customDialog.doDismiss();
                recharge("" + amount, 3);
                ALog.i("amout=======" + amount + "=====num========" + hbfqnum);
            }
        });
        // Each time the dialog opens, hbfqnum resets to the pre-selected option: "3", since only
        // the 3-period bean starts as "true".
        for (HuaBeiModel.HuaBeiBean data : huaBeiModel.getHuaBei()) {
            if (Boolean.valueOf(data.getHbItemIsSelect())) {
                hbfqnum = data.getHbItemPeriodsNum();
            }
        }
    }

    /**
     * 赋值3期6期12期参与充值
     *
     * @param amounts 充值金额
     * @return 分期数据
     */
    private HuaBeiModel initHuBeiData(int amounts) {
        // Builds the three options from the same principal; each option calls countPriceData
        // twice, once for its per-period line and once for its fee-and-total line.
        double capital = (double) amounts;//本金
        huaBeiModel = new HuaBeiModel();
        List<HuaBeiModel.HuaBeiBean> huaBeiBeanList = new ArrayList<>();
        //------------------------分期3期--------------------
        HuaBeiModel.HuaBeiBean huaBeiBean3 = new HuaBeiModel.HuaBeiBean();
        // Only the first option starts selected, and the list and hbfqnum both follow that flag.
        huaBeiBean3.setHbItemIsSelect("true");
        huaBeiBean3.setHbItemPeriodsNum("3");
        huaBeiBean3.setHbItemPeriods(countPriceData(capital, 3, 0.023, 1));
        huaBeiBean3.setHbItemPeriodsPrice(countPriceData(capital, 3, 0.023, 2));
        huaBeiBeanList.add(huaBeiBean3);

        //---------------------分期6期-------------------------
        HuaBeiModel.HuaBeiBean huaBeiBean6 = new HuaBeiModel.HuaBeiBean();
        huaBeiBean6.setHbItemIsSelect("false");
        huaBeiBean6.setHbItemPeriodsNum("6");
        // Each period count has its own fee rate: 0.023 for 3, 0.045 for 6 and 0.075 for 12.
        huaBeiBean6.setHbItemPeriods(countPriceData(capital, 6, 0.045, 1));
        huaBeiBean6.setHbItemPeriodsPrice(countPriceData(capital, 6, 0.045, 2));
        huaBeiBeanList.add(huaBeiBean6);//添加到集合

        //--------------------分期12期-------------------------
        HuaBeiModel.HuaBeiBean huaBeiBean12 = new HuaBeiModel.HuaBeiBean();
        huaBeiBean12.setHbItemIsSelect("false");
        huaBeiBean12.setHbItemPeriodsNum("12");
        huaBeiBean12.setHbItemPeriods(countPriceData(capital, 12, 0.075, 1));
        huaBeiBean12.setHbItemPeriodsPrice(countPriceData(capital, 12, 0.075, 2));
        huaBeiBeanList.add(huaBeiBean12);

        // The returned model and the huaBeiModel field are the same object.
        huaBeiModel.setHuaBei(huaBeiBeanList);
        return huaBeiModel;
    }

    /**
     * 计算价格
     *
     * @param capital      本金
     * @param period       期数
     * @param rate         手续费
     * @param returnStatus 1返回每期金额，其他返回服务费与共计
     * @return 展示文案
     */
    private String countPriceData(double capital, int period, double rate, int returnStatus) {
        //将本金转为分来做计算
        double doubleAmount = BigDecimal.valueOf(capital).multiply(new BigDecimal(100)).doubleValue();
        //计算出每期的本金并舍去保留两位小数
        BigDecimal eachPrin = BigDecimal.valueOf(doubleAmount).divide(new BigDecimal(period), 1).divide(new BigDecimal(100)).setScale(2, 1);
        //计算每期服务费
        long totalFeeInLong = BigDecimal.valueOf(doubleAmount).multiply(BigDecimal.valueOf(rate)).setScale(0, 6).longValue();  //总费用（最小单位：分）
        // Work is done in fen (yuan × 100) with legacy rounding codes: 1 is ROUND_DOWN and 6 is
        // ROUND_HALF_EVEN. Dividing by 100 always terminates, so the exact divide cannot throw.
        // For 100 yuan over 3 periods at 0.023: 10000 fen / 3 = 3333.3, then 33.333, which
        // truncates to a principal of 33.33; the fee is 10000 × 0.023 = 230 fen, and 230 / 3 = 76
        // gives 0.76 per period.
        BigDecimal eachFee = BigDecimal.valueOf(totalFeeInLong).divide(new BigDecimal(period), 1).divide(new BigDecimal(100)).setScale(2, 1);   //每期费用（最小单位：元）
        // Continuing the example: 33.33 + 0.76 = 34.09 per period.
        BigDecimal prinAndFee = eachFee.add(eachPrin);
        ALog.i(prinAndFee + "元 x 3期=======每期服务费" + eachFee + "元，3期共计" + eachPrin.add(eachFee).multiply(BigDecimal.valueOf(3)) + "元");
        // Status 1 gives "34.09元 x 3期"; any other value gives the fee-and-total line.
        if (returnStatus == 1) {
            return prinAndFee + "元 x " + period + "期";
        } else {
            // The total comes from the unsplit amounts: (10000 + 230) / 100 = 102.30. It can
            // differ from period × per-period amount (3 × 34.09 = 102.27), because the per-period
            // figures were truncated.
            return "每期服务费" + eachFee + "元," + period + "期共计" + (BigDecimal.valueOf(doubleAmount).multiply(BigDecimal.valueOf(rate)).add(BigDecimal.valueOf(doubleAmount))).divide(new BigDecimal(100)).setScale(2, 1) + "元";
        }
    }

    /**
     * 点击分期设置状态
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Single selection: clears every flag, then marks the tapped position.
        for (HuaBeiModel.HuaBeiBean data : huaBeiModel.getHuaBei()) {
            data.setHbItemIsSelect(String.valueOf(false));
        }
        huaBeiModel.getHuaBei().get(position).setHbItemIsSelect(String.valueOf(true));
        // The confirm button sends this period count, e.g. "6" after tapping the second row.
        hbfqnum = huaBeiModel.getHuaBei().get(position).getHbItemPeriodsNum();
        // Redraws the list so the new flags show.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(int tag) {
        // Offline calls stop before building the request.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        // Sends the stored skey plus the app-wide longitude and latitude.
        Map<String, String> wxparams = new HashMap<>();
        wxparams.put("skey", liteUser.getSkey());
        wxparams.put("lng", MyApplication.lon + "");
        wxparams.put("lat", MyApplication.lat + "");
        // The caller's tag decides the reply handling: 2001 only refreshes the balance, 2002 also
        // reports success and closes the screen.
        presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.GETUSERINFO, wxparams);
    }


    /**
     * 获取平台信息
     */
    private void getAccountMessge() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("flag", "chargeDoc");
        // Its reply (10019) is accepted in getData but not used.
        presenterI.setData(10019, ModelImpl.Method_POST, YYUrl.GETDOCUMENT, map);
    }

    /**
     * 显示返现关联
     */
    public void requestData() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Sends no parameters; the reply (10050) fills rbbList and the tier cells.
        presenterI.setData(10050, ModelImpl.Method_POST, YYUrl.SHOWALLRECHARGEBACK, params);
    }

    /**
     * 充值
     *
     * @param amount  充值金额
     * @param payType 1微信 2支付宝 3花呗分期
     */
    private void recharge(String amount, int payType) {
        // Rejects an empty string or anything under 0.01. A non-numeric string would make
        // Double.valueOf throw, but the callers here pass only the int amount.
        if (!TextUtils.isEmpty(amount) && Double.valueOf(amount) >= 0.01) {
            switch (payType) {
                case 1://微信支付
                    Map<String, String> weixipara = new HashMap<>();
                    weixipara.put("skey", liteUser.getSkey());
                    weixipara.put("amount", amount + "");
                    weixipara.put("payType", "wxpay");
                    // WeChat order request; getData passes the reply, tag 1001, to PayUtil.WXPay.
                    presenterI.setData(1001, ModelImpl.Method_POST, YYUrl.BULIDPAYTORECHARGE, weixipara);
                    break;
                case 2://支付宝
                    Map<String, String> alipara = new HashMap<>();
                    alipara.put("skey", liteUser.getSkey());
                    alipara.put("amount", amount + "");
                    alipara.put("payType", "alipay");
                    // Alipay order request; the reply, tag 1002, starts the Alipay SDK.
                    presenterI.setData(1002, ModelImpl.Method_POST, YYUrl.BULIDPAYTORECHARGE, alipara);
                    break;
                case 3://花呗支付
                    Map<String, String> hbfqpay = new HashMap<>();
                    hbfqpay.put("skey", liteUser.getSkey());
                    hbfqpay.put("amount", amount + "");
                    hbfqpay.put("payType", "alipay");
                    // By the time the dialog's confirm button calls here, hbfqnum holds "3", "6"
                    // or "12" taken from the model.
                    hbfqpay.put("hbfqnum", String.valueOf(hbfqnum));//分期的期数
                    presenterI.setData(1003, ModelImpl.Method_POST, YYUrl.BULIDPAYTORECHARGE, hbfqpay);
                    break;
            }
        } else {
            T.showNormalToast("金额非法", instance);
        }
    }

    /**
     * get数据
     *
     * @param tag  请求标识
     * @param data 返回数据
     */
    @Override
    public void getData(int tag, String data) {
        // Dispatches every presenter reply by the tag sent with its request.
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 10050:
                // Tier reply: on errno 0 it stores the list and fills the cells; otherwise the
                // server's error text is shown.
                RechargeBackBean rechargeBackBeans = JsonUtils.getArrJson(data, RechargeBackBean.class);
                if (rechargeBackBeans.errno == 0) {
                    rbbList = rechargeBackBeans.returnContent;
                    fillRechargeBackData();//封装返回数据
                    initCardChoose();//初始化选择
                } else {
                    T.showNormalToast(rechargeBackBeans.error, instance);
                }
                break;
            // Instalment and plain Alipay orders share this path; the instalment count was already
            // part of the request, so the client treats both alike.
            case 1003://花呗支付
            case 1002://支付宝支付
                APayInfoBean aPayInfoBean = JsonUtils.getArrJson(data, APayInfoBean.class);
                if (aPayInfoBean != null && aPayInfoBean.returnContent != null) {
                    if (aPayInfoBean.errno == 0) {
                        allFee = aPayInfoBean.returnContent.allFee;
                        // The SDK result comes back through mHandler with what == SDK_PAY_FLAG.
                        PayUtil.alipay(instance, mHandler, SDK_PAY_FLAG, aPayInfoBean.returnContent.reqCode);
                    } else {
                        T.showNormalToast(aPayInfoBean.error, instance);
                    }
                }
                break;
            case 1001://微信支付
                // The WeChat result does not come back here; it arrives through OnBackListener.
                WXPayInfoBean wxPayInfoBean = JsonUtils.getArrJson(data, WXPayInfoBean.class);
                if (wxPayInfoBean != null) {
                    if (wxPayInfoBean.errno == 0) {
                        allFee = wxPayInfoBean.returnContent.allFee;
                        PayUtil.WXPay(instance, wxPayInfoBean.returnContent.reqCode);
                    } else {
                        T.showNormalToast(wxPayInfoBean.error, instance);
                    }
                }
                break;
            case 2001: {
                UserModel userModel = JsonUtils.getArrJson(data, UserModel.class);
                if (userModel.errno == 0) {
                    // Deleting all rows before save keeps exactly one stored user, which onCreate
                    // reads back with findFirst.
                    LitePal.deleteAll(LiteUser.class);
                    // This local variable hides the liteUser field, so the field keeps the object
                    // loaded in onCreate.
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
                            userModel.returnContent.user.fitchewCoin,
                            userModel.returnContent.user.isCanDeduct,
                            userModel.returnContent.user.isThereActivity,
                            userModel.returnContent.user.isHaveViolation);
                    liteUser.save();
                    tvPersonnalbalance.setText(liteUser.getBalance()+"");
                }
                break;
            }
            case 2002: {
                UserModel userModel2 = JsonUtils.getArrJson(data, UserModel.class);
                if (userModel2.errno == 0) {
                    // Same refresh as tag 2001, reached only after a payment reports success.
                    LitePal.deleteAll(LiteUser.class);//充值完成后更新本地用户数据
                    LiteUser liteUser = new LiteUser(
                            userModel2.returnContent.skey,
                            userModel2.returnContent.user.balance,
                            userModel2.returnContent.user.entUser,
                            userModel2.returnContent.user.idCard,
                            userModel2.returnContent.user.inviteCode,
                            userModel2.returnContent.user.invited,
                            userModel2.returnContent.user.level,
                            userModel2.returnContent.user.mobile,
                            userModel2.returnContent.user.name,
                            userModel2.returnContent.user.role,
                            userModel2.returnContent.user.thumb,
                            userModel2.returnContent.user.userId,
                            userModel2.returnContent.user.userState,
                            userModel2.returnContent.user.userSex,
                            userModel2.returnContent.user.fitchewCoin,
                            userModel2.returnContent.user.isCanDeduct,
                            userModel2.returnContent.user.isThereActivity,
                            userModel2.returnContent.user.isHaveViolation);
                    liteUser.save();//保存用户数据对象
                    tvPersonnalbalance.setText(liteUser.getBalance()+"");
                    showSuccee("充值成功");
                    // Waits 800 ms so the success message stays visible, then hides it and closes
                    // the screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LemonBubble.hide();
                            finish();
                        }
                    }, 800);
                }
                break;
            }
            // Accepted with no effect.
            case 10019://平台信息
                break;
        }
    }

    /**
     * Failed requests are only logged; nothing is shown to the user and no state changes.
     */
    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }

    @Override
    protected void onDestroy() {
        // Clears the listener set in onCreate, so later WeChat results are not sent to a finished
        // screen.
        WXPayEntryActivity.setWxPayCallBackListener(null);
        super.onDestroy();
    }

    /**
     * 微信支付结果回调
     *
     * @param status  0为成功
     * @param message 失败信息
     */
    @Override
    public void OnBackListener(int status, String message) {
        // Status 0 counts as paid and refreshes the user; any other status shows the message if
        // there is one.
        if (status == 0) {
            doPaySucceed();//刷新用户信息
        } else {
            if (!TextUtils.isEmpty(message)) {
                T.showNormalToast(message, instance);
            }
        }
    }

    /**
     * 支付成功 每次支付后更新信息
     */
    private void doPaySucceed() {
        // Both payment channels end here; tag 2002 makes the reply store the user, show success
        // and finish.
        getUserInfo(2002);
    }

    /**
     * Message codes for mHandler; SDK_PAY_FLAG is passed to PayUtil.alipay so its result is routed
     * to the pay branch.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;

    /**
     * Created as a field, so it is bound to the thread that builds the activity, which is the main
     * thread; handleMessage can therefore touch views.
     */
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
                        doPaySucceed();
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * A typed amount replaces any tier: the cells are cleared, amount takes the number, and both
     * method boxes are unchecked. An empty field sets amount back to 0.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            initCardChoose();
            // Integer.valueOf throws NumberFormatException on text that is not a decimal int, such
            // as a value above 2147483647.
            amount = Integer.valueOf(s.toString());
            MyUtils.end(txtCzaybNum);
            checkWx.setChecked(false);
            checkZfb.setChecked(false);
        } else {
            amount = 0;
            MyUtils.start(txtCzaybNum);
        }
        // Runs on both branches, so an empty field shows "￥0".
        txtCzje.setText("￥" + amount);
    }

    /**
     * dialog额外的布局常数处理
     *
     * @param customDialog 花呗分期弹出框
     */
    private void dialogWindowManager(CustomDialog customDialog) {
        // Makes the dialog a full-width sheet at the bottom: decor padding removed, width
        // MATCH_PARENT, height WRAP_CONTENT.
        Window window = customDialog.getAlertDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every other window setting when only size and
        // gravity are replaced.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

}
