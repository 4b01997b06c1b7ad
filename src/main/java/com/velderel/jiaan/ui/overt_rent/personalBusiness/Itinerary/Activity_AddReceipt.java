/*
 * Collects invoice details for trips handed in through the intent, checks the required fields,
 * posts them as an invoice order, and, when postage is owed and an online method was picked,
 * requests payment parameters and passes them to the payment SDK. Control runs from the submit
 * click through Validate.check, onValidateSuccess and btnCheck to addJourneyInvoiceOrder, and the
 * reply comes back in getData under tag 20014. There, payType decides between payDeposit (tags
 * 1001 or 1002) and finish. Alipay results return through mHandler and WeChat Pay results through
 * OnBackListener. Click handlers set invoiceType, titleType, payType and consigneeState, which are
 * read only at submit time, while NETCHANGE gates clicks and requests.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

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
import com.velderel.jiaan.application.MyApplication;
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
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.PayUtil;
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

import org.litepal.LitePal;

/**
 * ================================================
 *  按行程开发票填写界面
 * ================================================
 */


public class Activity_AddReceipt extends BaseActivity implements ViewI, IValidateResult,WXPayCallBackListener{
    /**
     * ButterKnife fills the fields from here down during ButterKnife.bind in onCreate, so they are
     * null until then.
     */
    @BindView(R.id.ScrollView)
    ElasticScrollView ScrollView;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;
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
    @BindView(R.id.edit_receipt_remark)
    EditText editReceiptRemark;
    @BindView(R.id.check_receipt_zfb)
    CheckBox checkReceiptZfb;
    @BindView(R.id.check_receipt_wx)
    CheckBox checkReceiptWx;
    @BindView(R.id.check_receipt_hdfk)
    CheckBox checkReceiptHdfk;
    @BindView(R.id.check_receipt_zq)
    CheckBox checkReceiptZq;
    @BindView(R.id.btn_receipt_submit)
    Button btnReceiptSubmit;
    @BindView(R.id.linear_receipt_pay)
    LinearLayout linearReceiptPay;
    @BindView(R.id.edit_receipt_companyAddress)
    EditText editReceiptCompanyAddress;
    @BindView(R.id.edit_receipt_companyMobile)
    EditText editReceiptCompanyMobile;
    @BindView(R.id.edit_receipt_bankName)
    EditText editReceiptBankName;
    @BindView(R.id.edit_receipt_bankAccount)
    EditText editReceiptBankAccount;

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
    @BindView(R.id.linear_receipt_click)
    LinearLayout linearReceiptClick;
    @BindView(R.id.linear_receipt_gdxx)
    LinearLayout linearReceiptGdxx;
    @BindView(R.id.txt_receipt_youfei)
    TextView txtReceiptYoufei;
    /**
     * Copied from the intent extras in initView and sent unchanged with the invoice request.
     */
    private String orderIdStr;
    private String orderMoneyStr;
    private LiteUser liteUser;
    private PresenterI presenterI;
    /**
     * Set in onCreate and used as the Context, the presenter's view and the validation and payment
     * callback target.
     */
    public Activity_AddReceipt instance=null;
    //发票类型（1：电子发票，2：纸质发票）
    private String invoiceType = "1";
    //抬头类型(1:企业，2：个人/非企业单位)
    private String titleType;
    //邮费支付方式(alipay:支付宝，wxpay:微信支付)
    private String payType="";
    /**
     * Starts at 0, which counts as connected; only onNetChange changes it, and -1 blocks clicks
     * and requests.
     */
    public int NETCHANGE=0;
    /**
     * Toggle counter for the extra-info section: 0 means hidden, 1 means shown.
     */
    int count=0;
    //邮寄状态：3、4由所选方式决定，5：金额不低于200时免邮费

    private String consigneeState;
    /**
     * Stores 0 or 1 silently and stores -1 with a warning toast; any other value leaves NETCHANGE
     * as it was.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 1 || netMobile==0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and bind must run before initView, which
        // touches the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        ButterKnife.bind(this);
        instance=this;
        // Registers this activity with the validation library; onDestroy undoes this with
        // Validate.unreg.
        Validate.reg(this);
        presenterI=new PresenterImpl(instance);
        new WXPayEntryActivity();
        // The callback is held statically by WXPayEntryActivity, which is why onDestroy sets it
        // back to null.
        WXPayEntryActivity.setWxPayCallBackListener(instance);
        // liteUser stays null when no user row is stored, and every request later reads
        // liteUser.getSkey().
        if (LitePal.findFirst(LiteUser.class)!=null){
            liteUser=LitePal.findFirst(LiteUser.class);
        }
        initView();
    }
    private void initView() {
        // Hides the save text, titles the page, and preselects electronic invoices to match the
        // initial invoiceType "1".
        MyUtils.end(txtSeve);
        txtPublic.setText("按行程开发票");
        rbReceiptElectron.setChecked(true);

        // The extras are read only when the order id or money string is non-empty; orderMoneyMax
        // is read and shown in the amount field only inside this branch.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderIdStr"))||!TextUtils.isEmpty(getIntent().getStringExtra("orderMoneyStr"))){
            orderIdStr = getIntent().getStringExtra("orderIdStr");
            orderMoneyStr = getIntent().getStringExtra("orderMoneyStr");
            orderMoneyMax = getIntent().getStringExtra("orderMoneyMax");
            editReceiptMoney.setText(orderMoneyMax);
            ALog.i("orderIdStr===="+orderIdStr+"======orderMoneyStr=="+orderMoneyStr);
            // For example, "250" parses to 250.0, which is at least 200, so consigneeState becomes
            // "5" and the pay section is hidden. "150" keeps the section visible and shows the
            // postage prompt.
            if (Double.valueOf(orderMoneyMax)>=200){
                consigneeState="5";
                MyUtils.end(linearReceiptPay);
            }else {
                txtReceiptYoufei.setText("请选择支付方式支付邮费");
            }
        }
    }
    /**
     * Prefilled into the amount field and compared against 200 here and in btnCheck; the request
     * sends the amount field's current text, not this value.
     */
    private String orderMoneyMax;
    /**
     * One handler serves every bound click; the network check comes first, so while NETCHANGE is
     * -1 no click acts, the back button included.
     */
    @OnClick({R.id.layout_public_back,R.id.linear_receipt_click,R.id.check_receipt_qy,R.id.check_receipt_gr,R.id.btn_receipt_submit,R.id.check_receipt_hdfk,R.id.check_receipt_zfb,R.id.check_receipt_wx,R.id.check_receipt_zq,R.id.rb_receipt_electron,R.id.rb_receipt_paper})
    public void onViewClicked(View view) {
        if (NETCHANGE!=1&&NETCHANGE!=0){
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            //抬头类型(1:企业，2：个人/非企业单位)
            case R.id.check_receipt_qy:
                // The two title boxes behave as a radio pair. Clicking one sets its titleType and
                // unchecks the other, and btnCheck reads isChecked, so a box clicked off is still
                // caught there.
                titleType="1";
                if (checkReceiptGr.isChecked()){
                    checkReceiptGr.setChecked(false);
                }
                break;
            case R.id.check_receipt_gr:
                titleType="2";
                if (checkReceiptQy.isChecked()){
                    checkReceiptQy.setChecked(false);
                }
                break;
            //支付邮费方式，四个选项互斥
            case R.id.check_receipt_wx:
                // The checkbox has already toggled when the click arrives, so isChecked gives the
                // new state; unchecking clears payType.
                if (checkReceiptWx.isChecked()){
                    // Choosing WeChat Pay or Alipay leaves consigneeState unchanged, but
                    // addJourneyInvoiceOrder omits it whenever either box is checked.
                    payType="wxpay";
                }else {
                    payType="";
                }
                if (checkReceiptZfb.isChecked()||checkReceiptHdfk.isChecked()||checkReceiptZq.isChecked()){
                    checkReceiptZfb.setChecked(false);
                    checkReceiptHdfk.setChecked(false);
                    checkReceiptZq.setChecked(false);
                }
                break;
            case R.id.check_receipt_zfb:
                if (checkReceiptZfb.isChecked()){
                    payType="alipay";
                }else {
                    payType="";
                }
                if (checkReceiptWx.isChecked()||checkReceiptHdfk.isChecked()||checkReceiptZq.isChecked()){
                    checkReceiptWx.setChecked(false);
                    checkReceiptHdfk.setChecked(false);
                    checkReceiptZq.setChecked(false);
                }
                break;
            case R.id.check_receipt_hdfk:
                // Sets consigneeState "3" whatever the box state and clears payType, so a
                // successful order reply finishes the screen instead of starting a payment.
                consigneeState="3";
                payType="";
                if (checkReceiptZfb.isChecked()||checkReceiptWx.isChecked()||checkReceiptZq.isChecked()){
                    checkReceiptZfb.setChecked(false);
                    checkReceiptWx.setChecked(false);
                    checkReceiptZq.setChecked(false);
                }
                break;
            case R.id.check_receipt_zq:
                // The same as the previous option, but with consigneeState "4".
                consigneeState="4";
                payType="";
                if (checkReceiptZfb.isChecked()||checkReceiptHdfk.isChecked()||checkReceiptWx.isChecked()){
                    checkReceiptZfb.setChecked(false);
                    checkReceiptHdfk.setChecked(false);
                    checkReceiptWx.setChecked(false);
                }
                break;
            //1：电子发票，2：纸质发票
            case R.id.rb_receipt_electron:
                invoiceType = "1";
                break;
            case R.id.rb_receipt_paper:
                invoiceType = "2";
                break;
            case R.id.linear_receipt_click:
                // The first click moves count from 0 to 1 and shows the section. The next click
                // would make it 2, so count resets to 0 and the section hides.
                count++;
                if (count==1){
                    MyUtils.start(linearReceiptGdxx);
                }else {
                    count=0;
                    MyUtils.end(linearReceiptGdxx);
                }
                break;
            case R.id.btn_receipt_submit:
                // The first argument supplies the annotated fields and the second receives the
                // outcome through onValidateSuccess or onValidateError.
                Validate.check(instance, instance);
                break;
        }
    }
    private void btnCheck(){
        // Runs only after every @NotNull field has passed. For example, "199.5" is below 200, so
        // one of the four postage boxes must be checked, while "200" skips that requirement.
        if (checkReceiptQy.isChecked()||checkReceiptGr.isChecked()) {
            if (Double.valueOf(orderMoneyMax)>=200){
                //金额不低于200免邮费，不需选择支付方式
                addJourneyInvoiceOrder();
            }else {
                if (checkReceiptWx.isChecked()||checkReceiptHdfk.isChecked()||checkReceiptZfb.isChecked()||checkReceiptZq.isChecked()){
                    ALog.i("invoiceType====="+invoiceType+"======="+"titleType======"+titleType);
                    addJourneyInvoiceOrder();
                } else {
                    com.velderel.jiaan.utils.T.showNormalToast("请选择支付方式", instance);
                }
            }
        } else {
            com.velderel.jiaan.utils.T.showNormalToast("请选择抬头类型", instance);
        }
    }
    @Override
    protected void onDestroy() {
        // Unregisters validation and clears the static WeChat Pay listener before the activity
        // goes away.
        Validate.unreg(this);
        WXPayEntryActivity.setWxPayCallBackListener(null);
        super.onDestroy();
    }
// ========================================开发票============================================
    public void addJourneyInvoiceOrder(){
        // Only -1 blocks here, because onViewClicked has already filtered other states for the
        // submit path.
        if (NETCHANGE==-1){
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        // Empty optional fields are sent as empty strings, since every EditText value is added.
        Map<String,String> params=new HashMap<>();
        params.put("skey",liteUser.getSkey());
        params.put("invoiceType",invoiceType);
        params.put("titleType",titleType);
        params.put("invoiceTitle",editReceiptFptt.getText().toString());
        params.put("taxpayerNo",editReceiptIdentify.getText().toString());
        params.put("invoiceContent",editReceiptContent.getText().toString());
        params.put("invoiceAmount",editReceiptMoney.getText().toString());
        params.put("remark",editReceiptRemark.getText().toString());
        params.put("companyAddress",editReceiptCompanyAddress.getText().toString());
        params.put("companyMobile",editReceiptCompanyMobile.getText().toString());
        params.put("bankName",editReceiptBankName.getText().toString());
        params.put("bankAccount",editReceiptBankAccount.getText().toString());
        params.put("recipient",editReceiptAddressee.getText().toString());
        params.put("mobile",editReceiptPhone.getText().toString());
        params.put("address",editReceiptDetailedAddress.getText().toString());
        params.put("email",editReceiptMail.getText().toString());
        params.put("orderIdStr",orderIdStr);

        //未选支付宝或微信支付时才传邮寄状态
        if(!checkReceiptZfb.isChecked()&&!checkReceiptWx.isChecked()){
            // consigneeState is "5" when orderMoneyMax is at least 200, "3" after choosing the
            // hdfk box and "4" after choosing the zq box.
            params.put("consigneeState",consigneeState);
        }
        params.put("orderMoneyStr",orderMoneyStr);
        // Tag 20014 routes the reply to the matching case in getData.
        presenterI.setData(20014,ModelImpl.Method_POST,YYUrl.JOURNEYINVOICEORDER,params);
    }
    //微信支付和支付宝支付
    private void payDeposit(int channel,String id){
        // Channel 1 posts an alipay request under tag 1001 and channel 2 posts a wxpay request
        // under tag 1002; any other channel sends nothing. id is the record id returned by the
        // invoice order.
        if (NETCHANGE==-1){
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (channel){
            //支付宝支付
            case 1:
                Map<String,String> alipara=new HashMap<>();
                alipara.put("skey",liteUser.getSkey());
                alipara.put("payType","alipay");
                alipara.put("jiId",id);
                presenterI.setData(1001,ModelImpl.Method_POST,YYUrl.PAYTOPOSTAGE,alipara);
                break;
            //微信支付
            case 2:
                Map<String,String> weixipara=new HashMap<>();
                weixipara.put("skey",liteUser.getSkey());
                weixipara.put("payType","wxpay");
                weixipara.put("jiId",id);
                presenterI.setData(1002,ModelImpl.Method_POST,YYUrl.PAYTOPOSTAGE,weixipara);
                break;
        }
    }
    @Override
    public void getData(int tag, String data) {
        // Replies are dispatched by the tag given to presenterI.setData.
        ALog.i("tag========="+tag+"======="+"data===="+data);
        switch (tag){
            case 20014://按行程开发票
                // On errno 0, returnContent holds the id passed to payDeposit as jiId. An empty
                // payType, from hdfk, zq or free postage, just closes the screen.
                ReturnContent returnContent= JsonUtils.getArrJson(data, ReturnContent.class);
                ALog.i("ReturnContent====="+returnContent.returnContent+"====="+"payType====="+payType);
                if (returnContent.errno==0){
                    //wxpay
                    if (payType.equals("wxpay")){
                        payDeposit(2,returnContent.returnContent);
                    }else if (payType.equals("alipay")){
                        //alipay
                        payDeposit(1,returnContent.returnContent);
                    }else {
                        finish();
                    }
                }else {
                    // On failure the server's error text is shown and the screen stays open, so
                    // the user can resubmit.
                    com.velderel.jiaan.utils.T.showNormalToast(returnContent.error,instance);
                }
                break;
            //支付宝支付
            case 1001:
                APayInfoBean aPayInfoBean= JsonUtils.getArrJson(data, APayInfoBean.class);
                // A reply without a bean or returnContent is ignored silently.
                if (aPayInfoBean!=null&&aPayInfoBean.returnContent!=null){
                    if (aPayInfoBean.errno==0){
                        // Message flag 1 equals SDK_PAY_FLAG, so the SDK result is delivered back
                        // to mHandler.handleMessage.
                        PayUtil.alipay(instance,mHandler,1,aPayInfoBean.returnContent.reqCode);
                    }else {
                        com.velderel.jiaan.utils.T.showNormalToast(aPayInfoBean.error,instance);
                    }
                }
                break;
            //微信支付
            case 1002:
                 WXPayInfoBean wxPayInfoBean=JsonUtils.getArrJson(data,WXPayInfoBean.class);
                if(wxPayInfoBean!=null){
                    if (wxPayInfoBean.errno==0){
                        // The WeChat Pay result does not come back here but through
                        // OnBackListener, which was registered in onCreate.
                        PayUtil.WXPay(instance,wxPayInfoBean.returnContent.reqCode);
                    }else {
                        com.velderel.jiaan.utils.T.showNormalToast(wxPayInfoBean.error,instance);
                    }
                }
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Failures are only logged, and the user sees no message.
        ALog.i("getError===="+msg);
    }
// ==========================验证输入=============================
    @Override
    public void onValidateSuccess() {
        // Field checks have passed, so the checkbox rules in btnCheck run next.
        btnCheck();
    }
    @Override
    public void onValidateError(String s, EditText editText) {
        if (editText != null) {
            // This makes the failing field focusable but does not move focus to it.
            editText.setFocusable(true);
        }
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
    @Override
    public Animation onValidateErrorAnno() {
        // Returning null supplies no animation for a failing field.
        return null;
    }

    // 微信支付完回调
    @Override
    public void OnBackListener(int code, String msg) {
        // Code 0 shows the success bubble, then hides it and closes after 800 ms; any other code
        // closes at once and toasts msg when it is present.
        if (code==0){
            showSuccee("支付成功");
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    LemonBubble.hide();
                    finish();
                }
            }, 800);
        }else{
            finish();
            if (!TextUtils.isEmpty(msg)){
                com.velderel.jiaan.utils.T.showNormalToast(msg,instance);
            }
        }
    }

    // ================================支付宝回调=========================================
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Declared alongside SDK_PAY_FLAG but not passed by any call shown here.
     */
    public static final int SDK_AUTH_FLAG = 2;
    /**
     * A no-argument Handler binds to the looper of the thread building the activity, so
     * handleMessage runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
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
                    // The status is compared as a string. Only "9000" counts as paid; any other
                    // value toasts failure and closes the screen at once.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showSuccee("支付成功");
                        // The 800 ms delay gives the success bubble time to show before finish.
                        new Handler().postDelayed(new Runnable() {

                            @Override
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
                // Both outcomes toast the authCode; only the pay branch closes the screen.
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
                        // 授权失败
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
}
