/*
 * Lets the user request an invoice for the trip orders passed in by the launching intent, and pays
 * a postage charge when the order total is under 200.00. onCreate binds the views, registers for
 * field validation and for WeChat pay results, loads the stored user and fills the amount from the
 * intent. A submit click runs annotation validation, and success leads through btnCheck to
 * addJourneyInvoiceOrder, whose response arrives in getData under tag 20014. Depending on payType,
 * getData then either finishes or requests a postage payment under tag 1001 or 1002. The Alipay or
 * WeChat outcome comes back through mHandler or OnBackListener, and both paths finish the
 * activity.
 */
package com.velderel.jiaan.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.interfaces.WXPayCallBackListener;
import com.velderel.jiaan.model.APayInfoBean;
import com.velderel.jiaan.model.AuthResult;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.PayResult;
import com.velderel.jiaan.model.ReturnContent;
import com.velderel.jiaan.model.WXPayInfoBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.PayUtil;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.wxapi.WXPayEntryActivity;

import cxy.com.validate.IValidateResult;
import cxy.com.validate.Validate;
import cxy.com.validate.annotation.Index;
import cxy.com.validate.annotation.NotNull;

import java.util.HashMap;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;

import org.litepal.crud.DataSupport;

/**
 * 发票申请
 */
public class Activity_AddReceipt extends BaseActivity implements ViewI, IValidateResult, WXPayCallBackListener {
    /**
     * Set to this in onCreate and then used as the context, the presenter's view and the WeChat
     * pay listener. It stays null until onCreate runs.
     */
    public Activity_AddReceipt instance = null;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.rb_receipt_electron)
    RadioButton rbReceiptElectron;
    @BindView(R.id.rb_receipt_paper)
    RadioButton rbReceiptPaper;
    @BindView(R.id.rg_receipt_fp)
    RadioGroup rgReceiptFp;
    @BindView(R.id.check_receipt_qy)
    CheckBox checkReceiptQy;
    @BindView(R.id.check_receipt_gr)
    CheckBox checkReceiptGr;
    @Index(1)
    @NotNull(msg = "发票抬头不能为空！")
    @BindView(R.id.edit_receipt_fptt)
    EditText editReceiptFptt;
    @Index(2)
    @NotNull(msg = "税号不能为空！")
    @BindView(R.id.edit_receipt_identify)
    EditText editReceiptIdentify;
    @Index(3)
    @NotNull(msg = "发票内容不能为空！")
    @BindView(R.id.edit_receipt_content)
    EditText editReceiptContent;
    @Index(4)
    @NotNull(msg = "发票金额不能为空！")
    @BindView(R.id.edit_receipt_money)
    EditText editReceiptMoney;
    @BindView(R.id.linear_receipt_click)
    LinearLayout linearReceiptClick;
    @BindView(R.id.linear_receipt_gdxx)
    LinearLayout linearReceiptGdxx;
    @Index(5)
    @NotNull(msg = "收件人不能为空！")
    @BindView(R.id.edit_receipt_addressee)
    EditText editReceiptAddressee;
    @Index(6)
    @NotNull(msg = "联系电话不能为空！")
    @BindView(R.id.edit_receipt_phone)
    EditText editReceiptPhone;
    @Index(7)
    @NotNull(msg = "详细地址不能为空！")
    @BindView(R.id.edit_receipt_detailedAddress)
    EditText editReceiptDetailedAddress;
    @Index(8)
    @NotNull(msg = "邮箱不能为空！")
    @BindView(R.id.edit_receipt_mail)
    EditText editReceiptMail;
    @BindView(R.id.txt_receipt_youfei)
    TextView txtReceiptYoufei;
    @BindView(R.id.check_receipt_wx)
    CheckBox checkReceiptWx;
    @BindView(R.id.check_receipt_zfb)
    CheckBox checkReceiptZfb;
    @BindView(R.id.check_receipt_hdfk)
    CheckBox checkReceiptHdfk;
    @BindView(R.id.linear_receipt_pay)
    LinearLayout linearReceiptPay;
    @BindView(R.id.btn_receipt_submit)
    Button btnReceiptSubmit;
    @BindView(R.id.ScrollView)
    ElasticScrollView ScrollView;
    @BindView(R.id.edit_receipt_remark)
    EditText editReceiptRemark;
    @BindView(R.id.edit_receipt_companyAddress)
    EditText editReceiptCompanyAddress;
    @BindView(R.id.edit_receipt_companyMobile)
    EditText editReceiptCompanyMobile;
    @BindView(R.id.edit_receipt_bankName)
    EditText editReceiptBankName;
    @BindView(R.id.edit_receipt_bankAccount)
    EditText editReceiptBankAccount;
    @BindView(R.id.check_receipt_zq)
    CheckBox checkReceiptZq;
    /**
     * 支付宝
     */
    public static final int SDK_PAY_FLAG = 1;
    /**
     * These are the message codes mHandler switches on. SDK_PAY_FLAG is passed to PayUtil.alipay
     * so the Alipay result arrives with that what value, and SDK_AUTH_FLAG selects the
     * authorization branch.
     */
    public static final int SDK_AUTH_FLAG = 2;
    private String orderIdStr;//发票订单ID集合
    private String orderMoneyStr;//发票订单支付总金额
    /**
     * Starts as "1", matching the electronic button checked in initView. Only a click on one of
     * the two radio buttons changes it, because checking a button in code does not run
     * onViewClicked.
     */
    private String invoiceType = "1";
    /**
     * skey:登陆会话标示
     * invoiceType:  {string}发票类型.电子发票:1, 纸质发票:2
     * titleType: {string}抬头类型.抬头类型 .企业:1，个人:2
     * invoiceTitle:  {string}发票抬头
     * taxpayerNo:  {string}纳税人识别号
     * invoiceContent:  {string}发票内容
     * invoiceAmount:  {string}发票金额
     * companyAddress: {string} 购买方企业地址(选填)
     companyMobile : {string} 购买方企业电话(选填)
     bankName: {string} 购买方开户银行(选填)
     bankAccount: {string}  购买方银行账户(选填)
     recipient "收件人",
     mobile : "收件人电话",
     address "收件地址",
     email:"邮箱",
     orderIdStr {string} 发票订单ID集合
     orderMoneyStr:{string} 发票订单支付总金额
     consigneeState:{string} 配送方式
     remark:{string} 发票备注
     */
    private PresenterI presenterI;
    /**
     * Read once in onCreate from the first stored LiteUser row. Its skey goes into every request,
     * and it stays null when no row exists.
     */
    private LiteUser liteUser;
    /**
     * Set only by the WeChat and Alipay boxes. It is cleared when a click unchecks one of them or
     * when either of the other two payment boxes is clicked. After the invoice order succeeds, its
     * value decides whether a postage payment follows.
     */
    private String payType = "";
    /**
     * Holds "1" or "2" from the title box clicked last, and keeps that value even if the box is
     * then unchecked. That is why btnCheck tests the boxes and not this field.
     */
    private String titleType;
    /**
     * Amount string from the intent. It is shown in the amount field and compared with 200.00 to
     * decide whether a payment choice is needed. It stays null when initView returns before
     * reading it.
     */
    private String orderMoneyMax;
    /**
     * Last state stored by onNetChange: 0 or 1 allows clicks and requests, and -1 blocks them. It
     * starts at 0, so the screen works before any report arrives.
     */
    public int NETCHANGE = 0;
    /**
     * Sent as the request's delivery mode only when neither online payment box is checked. It is
     * "5" for totals of 200.00 or more, "3" or "4" after a click on the matching payment box, and
     * otherwise null.
     */
    private String consigneeState;

    /**
     * Values other than 1, 0 and -1 are ignored and leave NETCHANGE as it was. Only -1 shows a
     * toast.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showToast("请检查网络连接", this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the views exist to be found.
        // initView runs last because it writes to the bound fields.
        setContentView(R.layout.activity_receipt);
        ButterKnife.bind(this);
        instance = this;
        // Pairs with Validate.unreg in onDestroy, and the submit click depends on this
        // registration being in place.
        Validate.reg(this);
        presenterI = new PresenterImpl(instance);
        new WXPayEntryActivity();
        // Registers this activity as the WeChat pay callback so that OnBackListener can receive
        // the result. onDestroy replaces it with null.
        WXPayEntryActivity.setWxPayCallBackListener(instance);
        // findFirst runs twice: once to test for a stored user and once to read it.
        if (DataSupport.findFirst(LiteUser.class) != null) {
            liteUser = DataSupport.findFirst(LiteUser.class);
        }
        initView();
    }

    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("按行程开发票");
        // Checking the electronic button in code matches invoiceType's starting value of "1".
        rbReceiptElectron.setChecked(true);
        // Returns only when both order extras are missing. If one is present, both are read and
        // the amount is filled.
        if (TextUtils.isEmpty(getIntent().getStringExtra("orderIdStr"))
                && TextUtils.isEmpty(getIntent().getStringExtra("orderMoneyStr"))) {
            return;
        }
        orderIdStr = getIntent().getStringExtra("orderIdStr");
        orderMoneyStr = getIntent().getStringExtra("orderMoneyStr");
        orderMoneyMax = getIntent().getStringExtra("orderMoneyMax");
        editReceiptMoney.setText(orderMoneyMax);
        ALog.i("orderIdStr====" + orderIdStr + "======orderMoneyStr==" + orderMoneyStr);
        // For example, orderMoneyMax "250.00" sets consigneeState to "5" and calls MyUtils.end on
        // the payment row, and btnCheck later skips the payment check. "199.50" keeps the row and
        // sets the postage prompt text instead. 200.00 itself counts as reaching the threshold.
        if (Double.valueOf(orderMoneyMax) >= 200.00) {
            consigneeState = "5";
            MyUtils.end(linearReceiptPay);
        } else {
            txtReceiptYoufei.setText("请选择支付方式支付邮费");
        }
        /**
         * 发票订单支付总金额大于等于 200.00 后不用提交支付方式
         */
    }

    @OnClick({R.id.layout_public_back, R.id.check_receipt_qy, R.id.check_receipt_gr, R.id.linear_receipt_click,
            R.id.check_receipt_wx, R.id.check_receipt_zfb, R.id.check_receipt_hdfk,
            R.id.btn_receipt_submit, R.id.rb_receipt_electron, R.id.rb_receipt_paper, R.id.check_receipt_zq})
    public void onViewClicked(View view) {
        // Any network state other than 0 or 1 stops every click here, including back, and shows
        // only a toast.
        if (NETCHANGE != 0 && NETCHANGE != 1) {
            T.showToast("网络连接不可用！", this);
            return;
        }
        switch (view.getId()) {
            // These two cases only record the invoice type. The RadioGroup itself keeps the two
            // buttons exclusive.
            case R.id.rb_receipt_electron://电子发票
                invoiceType = "1";
                break;
            case R.id.rb_receipt_paper://纸质发票
                invoiceType = "2";
                break;
            // Clicking one title box unchecks the other. setChecked does not fire the click
            // listener, so titleType reflects only the box the user clicked last.
            case R.id.check_receipt_qy:
                titleType = "1";
                if (checkReceiptGr.isChecked()) {
                    checkReceiptGr.setChecked(false);
                }
                break;
            case R.id.check_receipt_gr:
                titleType = "2";
                if (checkReceiptQy.isChecked()) {
                    checkReceiptQy.setChecked(false);
                }
                break;
            // The first click moves count from 0 to 1 and calls MyUtils.start. The second moves it
            // to 2, which resets it to 0 and calls MyUtils.end, so taps alternate between the two
            // calls.
            case R.id.linear_receipt_click:
                count++;
                if (count == 1) {
                    MyUtils.start(linearReceiptGdxx);
                } else {
                    count = 0;
                    MyUtils.end(linearReceiptGdxx);
                }
                break;
            // A CheckBox has already toggled when its click listener runs, so isChecked here is
            // the new state: checking sets payType and unchecking clears it. The other three boxes
            // are then unchecked, leaving at most one payment box checked.
            case R.id.check_receipt_wx://微信
                if (checkReceiptWx.isChecked()) {
                    payType = "wxpay";
                } else {
                    payType = "";
                }
                if (checkReceiptZfb.isChecked() || checkReceiptHdfk.isChecked()
                        || checkReceiptZq.isChecked()) {
                    checkReceiptZfb.setChecked(false);
                    checkReceiptHdfk.setChecked(false);
                    checkReceiptZq.setChecked(false);
                }
                break;
            case R.id.check_receipt_zfb://支付宝
                if (checkReceiptZfb.isChecked()) {
                    payType = "alipay";
                } else {
                    payType = "";
                }
                if (checkReceiptWx.isChecked() || checkReceiptHdfk.isChecked()
                        || checkReceiptZq.isChecked()) {
                    checkReceiptWx.setChecked(false);
                    checkReceiptHdfk.setChecked(false);
                    checkReceiptZq.setChecked(false);
                }
                break;
            // This box and checkReceiptZq set consigneeState and clear payType on every click,
            // even a click that unchecks the box. btnCheck still requires some payment box to be
            // checked before sending.
            case R.id.check_receipt_hdfk://货到付款
                consigneeState = "3";
                payType = "";
                if (checkReceiptZfb.isChecked() || checkReceiptWx.isChecked()
                        || checkReceiptZq.isChecked()) {
                    checkReceiptZfb.setChecked(false);
                    checkReceiptWx.setChecked(false);
                    checkReceiptZq.setChecked(false);
                }
                break;
            case R.id.check_receipt_zq:
                consigneeState = "4";
                payType = "";
                if (checkReceiptZfb.isChecked() || checkReceiptHdfk.isChecked()
                        || checkReceiptWx.isChecked()) {
                    checkReceiptZfb.setChecked(false);
                    checkReceiptHdfk.setChecked(false);
                    checkReceiptWx.setChecked(false);
                }
                break;
            // Validation results come back through onValidateSuccess or onValidateError. The
            // request is sent only from the success path.
            case R.id.btn_receipt_submit:
                Validate.check(instance, instance);
                break;
            case R.id.layout_public_back://返回
                finish();
                break;
        }
    }

    /**
     * Runs after validation passes, with the checks in this order. A title box must be checked, a
     * total of 200.00 or more sends at once, and otherwise one of the four payment boxes must be
     * checked. A null orderMoneyMax falls through to the payment check.
     */
    private void btnCheck() {
        if (!checkReceiptQy.isChecked() && !checkReceiptGr.isChecked()) {
            T.showToast("请选择抬头类型", instance);
            return;
        }
        if (orderMoneyMax != null && Double.valueOf(orderMoneyMax) >= 200.00) {
            addJourneyInvoiceOrder();
            return;
        }
        if (!checkReceiptWx.isChecked() && !checkReceiptHdfk.isChecked()
                && !checkReceiptZfb.isChecked() && !checkReceiptZq.isChecked()) {
            T.showToast("请选择支付方式", instance);
            return;
        }
        ALog.i("invoiceType=====" + invoiceType + "=======titleType======" + titleType);
        addJourneyInvoiceOrder();
    }

    /**
     * Undoes both registrations made in onCreate before the platform tears the activity down.
     */
    @Override
    protected void onDestroy() {
        Validate.unreg(this);
        WXPayEntryActivity.setWxPayCallBackListener(null);
        super.onDestroy();
    }

    public void addJourneyInvoiceOrder() {
        // Only -1 blocks the request here, because onNetChange stores no value other than 0, 1 and
        // -1.
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            // Every text field is sent as typed, including empty optional ones. orderIdStr and
            // orderMoneyStr are null when the intent did not supply them.
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("invoiceType", invoiceType);
            params.put("titleType", titleType);
            params.put("invoiceTitle", editReceiptFptt.getText().toString());
            params.put("taxpayerNo", editReceiptIdentify.getText().toString());
            params.put("invoiceContent", editReceiptContent.getText().toString());
            params.put("invoiceAmount", editReceiptMoney.getText().toString());
            params.put("remark", editReceiptRemark.getText().toString());
            params.put("companyAddress", editReceiptCompanyAddress.getText().toString());
            params.put("companyMobile", editReceiptCompanyMobile.getText().toString());
            params.put("bankName", editReceiptBankName.getText().toString());
            params.put("bankAccount", editReceiptBankAccount.getText().toString());
            params.put("recipient", editReceiptAddressee.getText().toString());
            params.put("mobile", editReceiptPhone.getText().toString());
            params.put("address", editReceiptDetailedAddress.getText().toString());
            params.put("email", editReceiptMail.getText().toString());
            params.put("orderIdStr", orderIdStr);
            // consigneeState is left out when WeChat or Alipay is checked. Those choices go on to
            // a separate postage payment once getData sees this order succeed.
            if (checkReceiptZfb.isChecked() || checkReceiptWx.isChecked()) {

            } else {
                params.put("consigneeState", consigneeState);
            }
            params.put("orderMoneyStr", orderMoneyStr) ;
            // Tag 20014 comes back in getData or getError, which is how the response is matched to
            // this request.
            presenterI.setData(20014, ModelImpl.Method_POST,
                    YYUrl.JOURNEYINVOICEORDER, params);
        }
    }

    /**
     * 1001:  支付宝
     * 1002：  微信
     */
    private void payDeposit(int channel, String id) {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            // channel 1 sends payType alipay under tag 1001, and channel 2 sends wxpay under tag
            // 1002. Any other channel sends nothing. id is the value returned by the invoice
            // order, sent as jiId.
            switch (channel) {
                case 1://支付宝
                    Map<String, String> alipara = new HashMap<>();
                    alipara.put("skey", liteUser.getSkey());
                    alipara.put("payType", "alipay");
                    alipara.put("jiId", id);
                    presenterI.setData(1001, ModelImpl.Method_POST,
                            YYUrl.PAYTOPOSTAGE, alipara);
                    break;
                case 2://微信
                    Map<String, String> weixipara = new HashMap<>();
                    weixipara.put("skey", liteUser.getSkey());
                    weixipara.put("payType", "wxpay");
                    weixipara.put("jiId", id);
                    presenterI.setData(1002, ModelImpl.Method_POST,
                            YYUrl.PAYTOPOSTAGE, weixipara);
                    break;
            }
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        switch (tag) {
            case 20014:
                ReturnContent returnContent = JsonUtils.getArrJson(data, ReturnContent.class);
                ALog.i("ReturnContent=====" + returnContent.returnContent + "=====payType=====" + payType);
                // After a successful invoice order, payType picks the next step. "wxpay" pays
                // postage through WeChat and "alipay" through Alipay. Any other value, as after
                // cash on delivery or with a total of 200.00 or more, ends the screen.
                if (returnContent.errno == 0) {
                    if (payType.equals("wxpay")) {
                        payDeposit(2, returnContent.returnContent);
                    } else if (payType.equals("alipay")) {
                        payDeposit(1, returnContent.returnContent);
                    } else {
                        finish();
                    }
                } else {
                    T.showToast(returnContent.error, instance);
                }
                break;
            case 1001://支付宝
                APayInfoBean aPayInfoBean = JsonUtils.getArrJson(data, APayInfoBean.class);
                // The Alipay reply is used only when both the bean and its content were parsed. On
                // errno 0 Alipay starts with mHandler, so the result returns as a SDK_PAY_FLAG
                // message.
                if (aPayInfoBean != null && aPayInfoBean.returnContent != null) {
                    switch (aPayInfoBean.errno) {
                        case 0:
                            PayUtil.alipay(instance, mHandler, SDK_PAY_FLAG, aPayInfoBean.returnContent.reqCode);
                            break;
                        default:
                            T.showToast(aPayInfoBean.error, instance);
                            break;
                    }
                }
                break;
            case 1002://微信支付
                WXPayInfoBean wxPayInfoBean = JsonUtils.getArrJson(data, WXPayInfoBean.class);
                // On errno 0 WeChat pay starts. Its outcome is expected through OnBackListener,
                // the callback registered with WXPayEntryActivity in onCreate.
                if (wxPayInfoBean != null) {
                    switch (wxPayInfoBean.errno) {
                        case 0:
                            PayUtil.WXPay(instance, wxPayInfoBean.returnContent.reqCode);
                            break;
                        default:
                            T.showToast(wxPayInfoBean.error, instance);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Request failures are logged and the user is told the request failed.
        ALog.i("getError====" + msg);
        T.showToast("请求失败，请稍后重试", instance);
    }

    @Override
    public void onValidateSuccess() {
        btnCheck();
    }

    /**
     * A null editText still gets the toast. Otherwise the field is made focusable before the
     * message shows.
     */
    @Override
    public void onValidateError(String message, EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Animation onValidateErrorAnno() {
        return null;
    }

    /**
     * 支付宝回调
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the thread that constructs the activity, so these
        // messages run on that thread and may show toasts and finish.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The 800 ms delay keeps the success message on screen before finish.
                        // Every status other than "9000" shows a toast and finishes at once.
                        showSuccee("支付成功");
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 800);
                    } else {
                        Toast.makeText(instance, "支付失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Authorization needs status "9000" together with result code "200". Any other
                    // pair, such as "9000" with "400", shows the failure toast, and both toasts
                    // include the auth code.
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

    @Override
    public void OnBackListener(int status, String message) {
        // Status 0 shows success, then after 800 ms hides the LemonBubble and finishes. Every
        // other status finishes first and then toasts the message if it is non-empty.
        switch (status) {
            case 0:// 支付成功
                showSuccee("支付成功");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        LemonBubble.hide();
                        finish();
                    }
                }, 800);
                break;
            default:
                finish();
                if (!TextUtils.isEmpty(message)) {
                    T.showToast(message, instance);
                }
                break;
        }
    }

    /**
     * Click counter for linear_receipt_click. It holds only 0 or 1 between clicks, because
     * reaching 2 resets it to 0.
     */
    int count = 0;
}
