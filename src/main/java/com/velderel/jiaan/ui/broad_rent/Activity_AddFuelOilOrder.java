/*
 * Runs the confirm step of a fuel-car rental order. On create it asks the server for the car's
 * price breakdown and fills the form from the reply. Each toggle of door delivery, pickup, return
 * or basic protection then posts a fresh price request built from the current flags and
 * coordinates. Every server call goes through presenterI.setData with an int tag, and getData
 * switches on those same tag values to choose the parse and the screen update. Submitting needs
 * both addresses settled and the agreement ticked, then opens an SMS code dialog whose submit
 * posts the formal order. Address and rental-period pickers return through onActivityResult, and
 * payment results come back through mHandler or OnBackListener.
 */
package com.velderel.jiaan.ui.broad_rent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.blankj.ALog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alnorio.support.countdowntimer.CountDownTimerSupport;
import com.alnorio.support.countdowntimer.OnCountDownTimerListener;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.interfaces.WXPayCallBackListener;
import com.velderel.jiaan.model.APayInfoBean;
import com.velderel.jiaan.model.AuthResult;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.FueloilFormalOrderBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.PayInfoOfOilCarByCarId;
import com.velderel.jiaan.model.PayResult;
import com.velderel.jiaan.model.WXPayInfoBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.broad_rent.renter.Activity_OrderListMain;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.PayUtil;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.view.address.ShareLocationActivity;
import com.velderel.jiaan.view.bottomview.BaseBottomView;
import com.velderel.jiaan.view.bottomview.OnDismissListener;
import com.velderel.jiaan.wxapi.WXPayEntryActivity;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.Pop;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Implements ViewI so the presenter can deliver replies to getData and failures to getError.
 * Implements WXPayCallBackListener so the wxpay result can reach OnBackListener.
 */
public class Activity_AddFuelOilOrder extends BaseActivity implements ViewI, WXPayCallBackListener {
    /**
     * Set to this in onCreate and used as the Context for toasts, intents, the presenter and
     * Glide, so it is null until onCreate has run.
     */
    public Activity_AddFuelOilOrder instance = null;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.item_carEnter_carMainThumb)
    ImageView itemCarEnterCarMainThumb;
    @BindView(R.id.item_carEnter_brand)
    TextView itemCarEnterBrand;
    @BindView(R.id.item_carenter_carLicense)
    TextView itemCarenterCarLicense;
    @BindView(R.id.item_carenter_carRx)
    TextView itemCarenterCarRx;
    @BindView(R.id.item_carenter_carSpeedBox)
    TextView itemCarenterCarSpeedBox;
    @BindView(R.id.linear_click_carEnter)
    LinearLayout linearClickCarEnter;
    @BindView(R.id.fueloilorder_getCarTime_returnCarTime)
    TextView fueloilorderGetCarTimeReturnCarTime;
    @BindView(R.id.fueloilorder_oilCarOrderTimeLong)
    TextView fueloilorderOilCarOrderTimeLong;
    @BindView(R.id.fueloilorder_carDayPrice_multiplyPrice)
    TextView fueloilorderCarDayPriceMultiplyPrice;
    @BindView(R.id.fueloilorder_carSendPrice_carPickPrice)
    TextView fueloilorderCarSendPriceCarPickPrice;
    @BindView(R.id.fueloilorder_carSendAndPickPrice)
    TextView fueloilorderCarSendAndPickPrice;
    @BindView(R.id.fueloilorder_carPlatformPrice)
    TextView fueloilorderCarPlatformPrice;
    @BindView(R.id.fueloilorder_carPlatformPriceTotal)
    TextView fueloilorderCarPlatformPriceTotal;
    @BindView(R.id.fueloilorder_carGuaranteePrice)
    TextView fueloilorderCarGuaranteePrice;
    @BindView(R.id.fueloilorder_carGuaranteePriceTotal)
    TextView fueloilorderCarGuaranteePriceTotal;
    @BindView(R.id.fueloilorder_carProcedurePrice)
    TextView fueloilorderCarProcedurePrice;
    @BindView(R.id.fueloilorder_carRentOrderPrice)
    TextView fueloilorderCarRentOrderPrice;
    @BindView(R.id.fueloilorder_carCashPledgePrice)
    TextView fueloilorderCarCashPledgePrice;
    @BindView(R.id.fueloilorder_carViolationPrice)
    TextView fueloilorderCarViolationPrice;
    @BindView(R.id.fueloilorder_allNeedPayPrice_info)
    TextView fueloilorderAllNeedPayPriceInfo;
    @BindView(R.id.fueloilorder_allNeedPayPrice)
    TextView fueloilorderAllNeedPayPrice;
    @BindView(R.id.fueloilorder_backCashPriceTime)
    TextView fueloilorderBackCashPriceTime;
    @BindView(R.id.fueloilorder_backViolationPriceTime)
    TextView fueloilorderBackViolationPriceTime;
    @BindView(R.id.check_xieyi)
    CheckBox checkXieyi;
    @BindView(R.id.fueloilorder_btn_xieyi)
    TextView fueloilorderBtnXieyi;
    @BindView(R.id.fueloilorder_btn)
    TextView fueloilorderBtn;
    @BindView(R.id.fueloilorder_sendCarLocation)
    TextView fueloilorderSendCarLocation;
    @BindView(R.id.fueloilorder_pickCarLocation)
    TextView fueloilorderPickCarLocation;
    @BindView(R.id.linear_feloilorder)
    LinearLayout linearFeloilorder;
    private CustomDialog customDialog;
    /**
     * Last network state seen by onNetChange. Every request method returns early with a warning
     * toast while it is -1. It starts at 0, so requests go out until a -1 is reported.
     */
    public int NETCHANGE = 0;

    /**
     * 车辆id
     */
    private String carId;
    /**
     * Read from the intent together with carId and sent with the price, time, location and order
     * requests.
     */
    private String orderId;
    /**
     * Text shown in the Pop when door service is switched on. setData replaces this default with
     * the server's csmpMsg on each successful price reply.
     */
    private String csmpMsg = "400-000-0000"; //客服电话
    private LiteUser liteUser;
    private PresenterI presenterI;
    /**
     * Starts at -1, so the first price request sends "-1" for this flag. The pickup switch and the
     * default-address dialog later set it to 0 or 1. isNeedReturn follows the same pattern.
     */
    private int isNeedSend = -1;//是否需要上门送车:0表示不需要,1表示需要
    /**
     * Starts at 1 to match switchViewIsHaveDamage, which initView turns on.
     */
    private int isNeedGuara = 1;//是否购买基础服务方案:0表示不购买,1表示购买
    private int isNeedReturn = -1;//是否需要上门还车:0表示不需要,1表示需要
    /**
     * When a default address is restored this holds the server's sendCarLocation. A pickup picked
     * from the map replaces it with the chosen text.
     */
    private String pickLocation = "";//如果isNeedSend值为0则 此值为 车辆提取地点
    /**
     * Coordinates stay empty strings while default addresses are used. Turning a sub switch off
     * clears them back to "".
     */
    private String openLat = ""; //取车纬度
    private String openLng = "";//取车经度
    private String returnLocation = "";//如果isNeedReturn值为0则 此值为 还车车辆提取地点
    private String closeLat = "";//还车纬度
    private String closeLng = "";//还车经度
    /**
     * Filled from the dialog's edit box at the moment the user presses submit, then sent with the
     * order.
     */
    private String sendCode = "";

    @BindView(R.id.fueloilorder_carDayPrice)
    TextView fueloilorderCarDayPrice;
    @BindView(R.id.switch_view_isSendCar)
    ShSwitchView switchViewIsSendCar;

    @BindView(R.id.switch_view_isHaveDamage)
    ShSwitchView switchViewIsHaveDamage;
    @BindView(R.id.switch_view_qc)
    ShSwitchView switchViewQc;
    @BindView(R.id.switch_view_hc)
    ShSwitchView switchViewHc;

    /**
     * Last parsed price reply. The two sub-switch handlers and the default-address dialog read its
     * returnContent for the default addresses, so a reply must already have been stored when they
     * run.
     */
    PayInfoOfOilCarByCarId payInfoOfOilCarByCarId;


    /**
     * Request codes for startActivityForResult. onActivityResult matches the literal values 1001,
     * 1002 and 1003, so those cases must change together with these fields.
     */
    private int dataCode = 1001;
    private int hcCode = 1002;
    private int qcCode = 1003;

    /**
     * Set in setData from carRentPrice and passed to CalendarActivity under the key "carDistance".
     */
    private String carDistance;
    /**
     * Resend countdown. A new one is created by initDownTime after each successful SMS request,
     * and it is reset when the code dialog is closed.
     */
    private CountDownTimerSupport mTimer;
    private SuperButton code_btn;
    private EditText code_edit;
    private TextView text_code_msg;
    private SuperButton superSubmin;
    private SuperTextView dialog_title;

    /**
     * Only 0, 1 and -1 change NETCHANGE, and -1 also shows the network warning. Any other value,
     * for example 2, leaves the stored state as it was.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        //判断有无网络
        if (netMobile != 1 && netMobile != 0) {
            if (netMobile == -1) {
                NETCHANGE = netMobile;
                T.showWarningToast(MyApplication.ERRORNET, instance);
            }
        } else {
            NETCHANGE = netMobile;
        }
    }

    /**
     * Order matters here. Views are bound before initView touches them, and instance is set before
     * the presenter and listener use it. The user row is loaded before the first request reads its
     * skey.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfueloiloredr);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // Registers this activity as the WXPayCallBackListener, so OnBackListener handles the
        // wxpay result.
        new WXPayEntryActivity().setWxPayCallBackListener(instance);//设置微信支付回调
        // The stored LiteUser supplies skey, plus userId for the SMS request, to every request
        // this screen sends.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }

        // orderId is read only when a carId extra exists. Otherwise both stay null and go into the
        // request maps as null values.
        if (getIntent().getStringExtra("carId") != null) {
            carId = getIntent().getStringExtra("carId");
            orderId = getIntent().getStringExtra("orderId");
        }
        initView();
        // First load uses tag 20047. On that tag a failed reply closes the screen, and a good
        // reply also fills both address texts.
        getPayInfoOfOilCarByCarId(20047, openLat, openLng, closeLat, closeLng);
    }

    private void initView() {
        // Sets the title, wires the four switches and builds the two-part clickable agreement
        // text.
        txtPublic.setText("确认订单");
        MyUtils.listEndView(txtSeve, switchViewIsSendCar);
        // Both master switches are turned on before their listeners are attached, so no price
        // request fires during start-up.
        switchViewIsSendCar.setOn(true);
        switchViewIsHaveDamage.setOn(true);
        // Turning door service on shows the service phone Pop and resets both sub switches to off
        // through resettingOpen(false). Turning it off resets them through resettingClose(false).
        switchViewIsSendCar.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    Pop.show(instance, switchViewIsSendCar, csmpMsg, 0, 0);
                    resettingOpen(false);
                } else {
                    resettingClose(false);
                }
            }
        });

        switchViewIsHaveDamage.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    // Maps the switch to the 1/0 flag, then reprices with tag 200047, whose
                    // failures only show a toast.
                    isNeedGuara = 1;
                } else {
                    isNeedGuara = 0;
                }
                getPayInfoOfOilCarByCarId(200047, openLat, openLng, closeLat, closeLng);
            }
        });

        switchViewHc.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // With door service off, the toast warns and both sub switches are forced off.
                // isNeedReturn is then set below as for off.
                if (!switchViewIsSendCar.isOn()) {
                    T.showNormalToast("请开启上门送取服务", instance);
                    resettingClose(false);
                    isOn = false;
                }
                // On marks return as door service and puts a placeholder text in the return
                // address view.
                if (isOn) {
                    isNeedReturn = 1;
                    // The submit button searches for this exact placeholder and refuses to go on
                    // while it is shown, so changing the text here means changing that check too.
                    fueloilorderPickCarLocation.setText("请选择还车地址");
                } else {
                    // Off falls back to the car's default return address and clears the return
                    // coordinates, so the next price request carries no return position.
                    isNeedReturn = 0;
                    returnLocation = payInfoOfOilCarByCarId.returnContent.pickCarLocation;
                    closeLat = "";
                    closeLng = "";
                    fueloilorderPickCarLocation.setText(payInfoOfOilCarByCarId.returnContent.pickCarLocation);
                }
                // Every path through this listener reprices, including the forced-off one.
                getPayInfoOfOilCarByCarId(200047, openLat, openLng, closeLat, closeLng);

            }
        });
        switchViewQc.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // Same rule as the return switch. Both sub switches are forced off when door
                // service is off, and isNeedSend is then set below as for off.
                if (!switchViewIsSendCar.isOn()) {
                    T.showNormalToast("请开启上门送取服务", instance);
                    resettingClose(false);
                    isOn = false;
                }
                // On marks pickup as door service and shows the placeholder that the submit check
                // looks for.
                if (isOn) {
                    isNeedSend = 1;
                    fueloilorderSendCarLocation.setText("请选择取车地址");
                } else {
                    // Off restores the default pickup address and clears the pickup coordinates.
                    isNeedSend = 0;
                    pickLocation = payInfoOfOilCarByCarId.returnContent.sendCarLocation;
                    openLat = "";
                    openLng = "";
                    fueloilorderSendCarLocation.setText(payInfoOfOilCarByCarId.returnContent.sendCarLocation);
                }
                getPayInfoOfOilCarByCarId(200047, openLat, openLng, closeLat, closeLng);
            }
        });

        // The span covers the whole string, so tapping anywhere on it opens MyWebView with the
        // document URL, the current lon and lat, and flag FWXY.
        SpannableString zcxy = new SpannableString("我同意《示例租车服务协议》并授权征信审核");
        zcxy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(instance, MyWebView.class).putExtra("title", "示例租车服务协议")
                        .putExtra("url", YYUrl.DOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=FWXY"));
                instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
            }
        }, 0, zcxy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Second span with flag ZLXY. The leading spaces and comma are part of the clickable
        // range.
        SpannableString zlxy = new SpannableString("  ,及《示例租车租赁协议》");
        zlxy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(instance, MyWebView.class).putExtra("title", "示例租赁服务协议")
                        .putExtra("url", YYUrl.DOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=ZLXY"));
                instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
            }
        }, 0, zlxy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        fueloilorderBtnXieyi.append(zcxy);
        fueloilorderBtnXieyi.append(zlxy);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        fueloilorderBtnXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Applies one on/off state to both sub switches after MyUtils.listEndView. Callers here always
     * pass false.
     */
    private void resettingClose(boolean isOn) {
        MyUtils.listEndView(switchViewHc, switchViewQc);
        switchViewHc.setOn(isOn);
        switchViewQc.setOn(isOn);
    }

    /**
     * Same as resettingClose but goes through MyUtils.listStartVoew first. It is called with false
     * when door service turns on.
     */
    private void resettingOpen(boolean isOn) {
        MyUtils.listStartVoew(switchViewHc, switchViewQc);
        switchViewHc.setOn(isOn);
        switchViewQc.setOn(isOn);
    }

    /**
     * 获取验证码对话框
     */
    private void getCodeDialog() {
        // setCanCancel(false) means the dialog closes only through the title's right image. onBind
        // hands the inflated layout to initCodeView.
        customDialog = CustomDialog.show(this, R.layout.dialog_code, new CustomDialog.BindView() {
            @Override
            public void onBind(CustomDialog dialog, View rootView) {
                initCodeView(rootView);
            }
        }).setCanCancel(false);
    }

    /**
     * 验证码布局
     *
     * @param rootView
     */
    private void initCodeView(View rootView) {
        // Stores the dialog views in fields because the countdown listener and the submit click
        // update them later.
        dialog_title = rootView.findViewById(R.id.dialog_title);
        code_btn = rootView.findViewById(R.id.code_btn);
        superSubmin = rootView.findViewById(R.id.superSubmin);
        code_edit = rootView.findViewById(R.id.code_edit);
        text_code_msg = rootView.findViewById(R.id.text_code_msg);
        dialog_title.setCenterTextIsBold(true);
        superSubmin.setText("下单");
        dialog_title.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // Closing also resets a running timer so its ticks stop updating the closed
                // dialog's views.
                customDialog.doDismiss();
                if (mTimer != null) {
                    mTimer.reset();
                }
            }
        });
        code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends an SMS request. The countdown, which disables this button, starts
                // only after a successful reply.
                senMsg();
            }
        });
        superSubmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is not checked here. Whatever is typed, empty included, is sent as
                // sendCode.
                sendCode = code_edit.getText().toString();
                addFuelOilFormalOrder();
            }
        });
    }

    /**
     * 获取验证码计时
     *
     * @param sec
     */
    public void initDownTime(int sec) {
        // Total time is sec × 1000 ms with a tick every 1000 ms, so initDownTime(60) runs for
        // 60000 ms.
        mTimer = new CountDownTimerSupport(sec * 1000, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                code_btn.setEnabled(false);
                // Integer division floors the remaining time, so 59500 ms left shows 重新获取(59).
                code_btn.setText("重新获取(" + millisUntilFinished / 1000 + ")");
                MyUtils.start(text_code_msg);
                // The submit button is enabled again on every tick once a code has been sent.
                superSubmin.setEnabled(true);
            }

            @Override
            public void onFinish() {
                code_btn.setEnabled(true);
                code_btn.setText("获取验证码");
                // On finish the resend button is re-enabled and the timer reset, ready for another
                // SMS request.
                mTimer.reset();
            }
        });
        mTimer.start();
    }


    @OnClick({R.id.layout_public_back, R.id.fueloilorder_pickCarLocation, R.id.fueloilorder_sendCarLocation,
            R.id.fueloilorder_btn, R.id.multiplyPrice_click, R.id.carPlatformPrice_click, R.id.carGuaranteePrice_click,
            R.id.linear_fueeloilorder_time})
    public void onViewClicked(View view) {
        // Routes the bound click ids. Back finishes the screen, and the rest open pickers,
        // document pages or the submit flow.
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            // Checks run in a fixed order: return address, then pickup address, then the agreement
            // box. The first failing check opens its dialog (key 0 for return, 1 for pickup) or a
            // toast and stops, so the code dialog opens only after all three pass.
            case R.id.fueloilorder_btn:
                ALog.i("取车========" + openLat + "====" + openLng + "====还车==" + closeLat + "====" + closeLng);
                if (fueloilorderPickCarLocation.getText().toString().contains("请选择还车地址")) {
                    initNormalDialog("提示", "您还为选择‘还车’位置，是否切换为默认还车地址", "选择地址", "恢复默认", 0);
                    return;
                }
                if (fueloilorderSendCarLocation.getText().toString().contains("请选择取车地址")) {
                    initNormalDialog("提示", "您还为选择‘取车’位置，是否切换为默认取车地址", "选择地址", "恢复默认", 1);
                    return;
                }
                if (checkXieyi.isChecked()) {
                    getCodeDialog();
                } else {
                    T.showNormalToast("请同意勾选示例租车协议按钮!", instance);
                }
                break;
            case R.id.multiplyPrice_click:
                // Rent detail page with flag CLZJ. The next two cases follow the same pattern with
                // flags PTBZ and CSMP.
                startActivity(new Intent(instance, MyWebView.class).putExtra("title", "租金明细")
                        .putExtra("url", YYUrl.DOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=CLZJ"));
                instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.carPlatformPrice_click:
                startActivity(new Intent(instance, MyWebView.class).putExtra("title", "基础保障费明细")
                        .putExtra("url", YYUrl.DOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=PTBZ"));
                instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.carGuaranteePrice_click:
                startActivity(new Intent(instance, MyWebView.class).putExtra("title", "车损免赔明细")
                        .putExtra("url", YYUrl.DOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=CSMP"));
                instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.fueloilorder_sendCarLocation:
                // Address picking needs door service on. Then getLoaction opens the map only if
                // the pickup switch is on and otherwise returns false, which leads to the toast.
                if (!switchViewIsSendCar.isOn()) {
                    T.showNormalToast("请开启上门送取服务", instance);
                    return;
                }
                if (!getLoaction(switchViewQc.isOn(), qcCode)) {
                    T.showNormalToast("请开启取车服务", instance);
                }
                break;
            case R.id.fueloilorder_pickCarLocation:
                if (!switchViewIsSendCar.isOn()) {
                    T.showNormalToast("请开启上门送取服务", instance);
                    return;
                }
                if (!getLoaction(switchViewHc.isOn(), hcCode)) {
                    T.showNormalToast("请开启还车服务", instance);
                }
                break;
            case R.id.linear_fueeloilorder_time:
                // Opens the rental calendar with key "detail" and carId under "carLicense". The
                // result comes back with request code dataCode.
                Intent intentData = new Intent(this, CalendarActivity.class);
                intentData.putExtra("key", "detail");
                intentData.putExtra("carLicense", carId);
                intentData.putExtra("carDistance", carDistance);
                startActivityForResult(intentData, dataCode);
                overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
        }
    }

    private boolean getLoaction(boolean isClick, int code) {
        // Starts ShareLocationActivity with the given request code only when isClick is true, and
        // returns isClick so callers can toast when nothing opened.
        if (isClick) {
            Intent intent = new Intent(instance, ShareLocationActivity.class);
            startActivityForResult(intent, code);
            instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
        }
        return isClick;
    }

    /**
     * key 0 means the return address and 1 the pickup address. The left button sends the user to
     * pick one, and the right button restores the server's default.
     */
    private void initNormalDialog(String title, String content, String close, String confirm, int key) {
        new NormalAlertDialog.Builder(this)
                .setTitleVisible(true).setTitleText(title)
                .setTitleTextColor(R.color.black_light)
                .setContentText(content)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText(close)
                .setLeftButtonTextColor(R.color.gray)
                .setRightButtonText(confirm)
                .setRightButtonTextColor(R.color.black_light)
                .setCanceledOnTouchOutside(false)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        // The dialog closes first, so if the matching sub switch is off,
                        // getLoaction opens nothing and only the toast remains.
                        dialog.dismiss();
                        switch (key) {
                            case 0:
                                T.showNormalToast("请选择还车位置", instance);
                                getLoaction(switchViewHc.isOn(), hcCode);
                                break;
                            case 1:
                                T.showNormalToast("请选择取车位置", instance);
                                getLoaction(switchViewQc.isOn(), qcCode);
                                break;
                        }

                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        // Restoring a default sets its flag to 0, shows the default text, which
                        // clears the placeholder, and reprices with the current coordinates.
                        dialog.dismiss();
                        switch (key) {
                            case 0:
                                isNeedReturn = 0;
                                fueloilorderPickCarLocation.setText(payInfoOfOilCarByCarId.returnContent.pickCarLocation);
                                returnLocation = payInfoOfOilCarByCarId.returnContent.pickCarLocation;
                                getPayInfoOfOilCarByCarId(200047, openLat, openLng, closeLat, closeLng);
                                break;
                            case 1:
                                isNeedSend = 0;
                                fueloilorderSendCarLocation.setText(payInfoOfOilCarByCarId.returnContent.sendCarLocation);
                                pickLocation = payInfoOfOilCarByCarId.returnContent.sendCarLocation;
                                getPayInfoOfOilCarByCarId(200047, openLat, openLng, closeLat, closeLng);
                                break;
                        }

                    }
                }).build().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent or resultCode 0 skips all handling, so backing out of a picker changes
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        ALog.i("requestCode======" + requestCode + "====resultCode====" + resultCode);
        if (data != null && resultCode != 0) {
            switch (requestCode) {
                case 1001://租期
                    ALog.i("租期=======" + data.getStringExtra("data") + "=====" + data.getStringExtra("dStartTime") + "=====" + data.getStringExtra("dReturnTime") + "=====" + data.getStringExtra("expectedDayNumber"));
                    // Shows the period text and day count from the calendar, then posts the new
                    // start and return times with tag 20053. No price request is sent from here.
                    fueloilorderGetCarTimeReturnCarTime.setText(data.getStringExtra("data"));
                    fueloilorderOilCarOrderTimeLong.setText(data.getStringExtra("expectedDayNumber"));
                    updateOilPlanOrderByTime(data.getStringExtra("dStartTime"), data.getStringExtra("dReturnTime"));
                    break;
                case 1002://还车地址
                    // Stores the picked return address and coordinates and replaces the
                    // placeholder text, so the submit check passes, then reprices.
                    returnLocation = data.getStringExtra("carLocation");
                    closeLat = data.getStringExtra("carLat");
                    closeLng = data.getStringExtra("carLng");
                    fueloilorderPickCarLocation.setText(data.getStringExtra("carLocation"));
                    getPayInfoOfOilCarByCarId(200047, openLat, openLng, closeLat, closeLng);
                    break;
                case 1003://取车地址
                    // Pickup counterpart of the case above, filling pickLocation and the open
                    // coordinates.
                    pickLocation = data.getStringExtra("carLocation");
                    openLat = data.getStringExtra("carLat");
                    openLng = data.getStringExtra("carLng");
                    fueloilorderSendCarLocation.setText(data.getStringExtra("carLocation"));
                    getPayInfoOfOilCarByCarId(200047, openLat, openLng, closeLat, closeLng);
                    break;
            }
        }
    }


    /**
     * 发送短信验证码
     */
    private void senMsg() {
        // Posts with tag 20106. getData starts the 60-second countdown only when the reply's errno
        // is 0.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        presenterI.setData(20106, ModelImpl.Method_POST, YYUrl.SENDMSG, params);
    }

    /**
     * 更新取车或还车位置
     *
     * @param lat
     * @param lng
     */
    private void updateOilPlanOrderByLocation(String lat, String lng, String location, String isGetOrSend) {
        // Posts the location change with tag 20054. getData only toasts the reply's error text for
        // this tag.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap();
        params.put("carId", carId);
        params.put("orderId", orderId);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("location", location);
        params.put("isGetOrSend", isGetOrSend);
        params.put("skey", liteUser.getSkey());
        presenterI.setData(20054, ModelImpl.Method_POST, YYUrl.UPDATEOILPLANORDERBYLOCATION, params);
    }

    /**
     * 更新上门送取车时间
     *
     * @param reserveStartTime  预约用车时间
     * @param reserveReturnTime 预约还车时间
     */
    private void updateOilPlanOrderByTime(String reserveStartTime, String reserveReturnTime) {
        // Posts the new rental times with tag 20053. The reply is handled like tag 20054, as a
        // toast of its error text.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap();
        params.put("skey", liteUser.getSkey());
        params.put("carId", carId);
        params.put("orderId", orderId);
        params.put("reserveStartTime", reserveStartTime);
        params.put("reserveReturnTime", reserveReturnTime);
        presenterI.setData(20053, ModelImpl.Method_POST, YYUrl.UPDATEOILPLANORDERBYTUME, params);
    }

    /**
     * 根据车辆信息计算价格
     *
     * @param tag
     * @param openLat  取车纬度
     * @param openLng  取车经度
     * @param closeLat 还车纬度
     * @param closeLng 还车经度
     */
    private void getPayInfoOfOilCarByCarId(int tag, String openLat, String openLng, String closeLat, String closeLng) {
        // The parameters shadow the coordinate fields. Every call passes those same fields, so the
        // values match, while the three flags are read straight from the fields.
        ALog.i("isNeedSend=====" + isNeedSend + "=====isNeedGuara=====" + isNeedGuara);
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap();
        params.put("carId", carId);
        params.put("orderId", orderId);
        params.put("isNeedSend", isNeedSend + "");
        params.put("isNeedGuara", isNeedGuara + "");
        params.put("isNeedReturn", isNeedReturn + "");
        params.put("skey", liteUser.getSkey());
        params.put("openLat", openLat);
        params.put("openLng", openLng);
        params.put("closeLat", closeLat);
        params.put("closeLng", closeLng);
        // The tag chooses failure handling in getData: 20047 closes the screen after a second, and
        // 200047 only toasts the error.
        presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.PAYINFOOFOILCARBYCARID, params);
    }

    /**
     * 提交订单
     */
    private void addFuelOilFormalOrder() {
        // Posts with tag 20056. On success getData opens the renter order list and closes this
        // screen.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap();
        params.put("skey", liteUser.getSkey());
        params.put("carId", carId);
        params.put("orderId", orderId);
        params.put("isNeedSend", "" + isNeedSend);//提车
        params.put("isNeedGuara", isNeedGuara + "");//车辆保障
        params.put("isNeedReturn", isNeedReturn + "");//还车
        params.put("pickLocation", pickLocation);
        params.put("openLat", openLat);
        params.put("openLng", openLng);
        params.put("returnLocation", returnLocation);
        params.put("closeLat", closeLat);
        params.put("closeLng", closeLng);
        params.put("sendCode",sendCode);
        presenterI.setData(20056, ModelImpl.Method_POST, YYUrl.FUELOILFORMALORDER, params);
    }

    /**
     * 支付  1：支付宝 2：微信
     *
     * @param channel 支付渠道
     * @param orderId 订单id
     */
    private void payDeposit(int channel, String orderId) {
        // Channel 1 asks for an alipay payment with tag 1002, and channel 2 a wxpay payment with
        // tag 1001. Any other channel sends nothing.
        switch (channel) {
            case 1://支付宝
                Map<String, String> alipara = new HashMap<>();
                alipara.put("skey", liteUser.getSkey());
                alipara.put("payType", "alipay");
                alipara.put("orderId", orderId);
                presenterI.setData(1002, ModelImpl.Method_POST, YYUrl.PAYFOROILORDER, alipara);
                break;
            case 2://微信
                Map<String, String> weixipara = new HashMap<>();
                weixipara.put("skey", liteUser.getSkey());
                weixipara.put("payType", "wxpay");
                weixipara.put("orderId", orderId);
                presenterI.setData(1001, ModelImpl.Method_POST, YYUrl.PAYFOROILORDER, weixipara);
                break;
        }
    }

    @Override
    public void getData(int tag, String data) {
        // Each case parses the reply into its own bean type through JsonUtils.getArrJson before
        // acting on errno.
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20047://车辆信息和价格
                // The field is overwritten before errno is checked, so even a failed reply
                // replaces the stored price data.
                payInfoOfOilCarByCarId = JsonUtils.getArrJson(data, PayInfoOfOilCarByCarId.class);
                if (payInfoOfOilCarByCarId.errno == 0) {
                    setData(payInfoOfOilCarByCarId, tag);
                } else {
                    // On a failed first load there is no toast here. The screen closes 1000 ms
                    // later through a Handler on the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
                break;
            case 200047://车辆信息和价格
                payInfoOfOilCarByCarId = JsonUtils.getArrJson(data, PayInfoOfOilCarByCarId.class);
                if (payInfoOfOilCarByCarId.errno == 0) {
                    setData(payInfoOfOilCarByCarId, tag);
                } else {
                    T.showNormalToast(payInfoOfOilCarByCarId.error, instance);
                }
                break;
            case 20054://变更还车位置
            case 20053://变更还车时间
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // These tags always toast the server's error text, whatever errno is.
                T.showNormalToast(baseResBean.error, instance);
                break;
            case 20056://提交确认订单表单
                FueloilFormalOrderBen fueloilFormalOrderBen = JsonUtils.getArrJson(data, FueloilFormalOrderBen.class);
                // The server's message is shown on both success and failure. Only errno 0 moves on
                // to the order list with key "renter" and the returned state and orderId.
                T.showNormalToast(fueloilFormalOrderBen.error, instance);
                if (fueloilFormalOrderBen.errno == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "renter");
                    bundle.putString("state", fueloilFormalOrderBen.getReturnContent().getState() + "");
                    bundle.putString("orderId", fueloilFormalOrderBen.getReturnContent().getOrderId() + "");
                    MyUtils.startActivity(Activity_OrderListMain.class, bundle, this);
                    finish();
                }
                break;
            case 1001://微信
                WXPayInfoBean wxPayInfoBean = JsonUtils.getArrJson(data, WXPayInfoBean.class);
                if (wxPayInfoBean != null) {
                    if (wxPayInfoBean.errno != 0) {
                        T.showNormalToast(wxPayInfoBean.error, instance);
                    } else {
                        // For errno 0 the returned reqCode is handed to PayUtil.WXPay. The result
                        // then arrives in OnBackListener.
                        PayUtil.WXPay(instance, wxPayInfoBean.returnContent.reqCode);
                    }
                }
                break;
            case 1002://支付宝
                APayInfoBean aPayInfoBean = JsonUtils.getArrJson(data, APayInfoBean.class);
                // Both the bean and its returnContent must be non-null before errno is checked.
                // mHandler and what 1, equal to SDK_PAY_FLAG, route the result back to this
                // screen.
                if (aPayInfoBean != null && aPayInfoBean.returnContent != null) {
                    if (aPayInfoBean.errno == 0) {
                        PayUtil.alipay(instance, mHandler, 1, aPayInfoBean.returnContent.reqCode);
                    } else {
                        T.showNormalToast(aPayInfoBean.error, instance);
                    }
                }
                break;
            case 20106:
                BaseResBean baseResBeanCode = JsonUtils.getArrJson(data, BaseResBean.class);
                T.showShort(this, baseResBeanCode.error);
                if (baseResBeanCode.errno == 0) {
                    // Starts the countdown only after a successful send, which is what disables
                    // the resend button.
                    initDownTime(60);
                }
                break;
        }
    }

    private void setData(PayInfoOfOilCarByCarId payInfoOfOilCarByCarId, int tag) {
        // Copies a successful price reply onto the screen. Prices, totals and deposits are shown
        // as sent, and no sums are computed here.
        csmpMsg = payInfoOfOilCarByCarId.returnContent.csmpMsg;
        RequestOptions options = new RequestOptions()
                .error(R.drawable.zhanwei)
                .placeholder(R.drawable.zhanwei);
        Glide.with(instance).load(payInfoOfOilCarByCarId.returnContent.carPhoto).apply(options).into(itemCarEnterCarMainThumb);
        itemCarEnterBrand.setText(payInfoOfOilCarByCarId.returnContent.carBrand + " "
                + payInfoOfOilCarByCarId.returnContent.carSeries + " " + payInfoOfOilCarByCarId.returnContent.carDisplace);
        itemCarenterCarLicense.setText(payInfoOfOilCarByCarId.returnContent.carLicense);
        itemCarenterCarRx.setText("日均限" + payInfoOfOilCarByCarId.returnContent.carRestrictNum + "km");
        // Gearbox code 0 shows 手, 1 shows 自, and any other value shows 双.
        if (payInfoOfOilCarByCarId.returnContent.carSpeedBox == 0) {
            itemCarenterCarSpeedBox.setText("手");
        } else if (payInfoOfOilCarByCarId.returnContent.carSpeedBox == 1) {
            itemCarenterCarSpeedBox.setText("自");
        } else {
            itemCarenterCarSpeedBox.setText("双");
        }
        carDistance = payInfoOfOilCarByCarId.returnContent.carRentPrice + "";
        // Only the first load writes the address texts. Repricing keeps the user's chosen
        // addresses or placeholders in place.
        if (tag == 20047) {
            fueloilorderSendCarLocation.setText(payInfoOfOilCarByCarId.returnContent.sendCarLocation);
            fueloilorderPickCarLocation.setText(payInfoOfOilCarByCarId.returnContent.pickCarLocation);
        }
        // Both times go through TimeDateUtil.MDHMTransform and are joined with "-".
        fueloilorderGetCarTimeReturnCarTime.setText(TimeDateUtil.MDHMTransform(payInfoOfOilCarByCarId.returnContent.getCarTime)
                + "-" + TimeDateUtil.MDHMTransform(payInfoOfOilCarByCarId.returnContent.returnCarTime));
        fueloilorderOilCarOrderTimeLong.setText(payInfoOfOilCarByCarId.returnContent.oilCarOrderTimeLong);
        // With carRentPrice 200 and multiplyPrice 3 this reads "200元  x 3天". The total beside it
        // comes from carRentTotalPrice, not from this product.
        fueloilorderCarDayPriceMultiplyPrice.setText(payInfoOfOilCarByCarId.returnContent.carRentPrice + "元  x " + payInfoOfOilCarByCarId.returnContent.multiplyPrice + "天");
        fueloilorderCarDayPrice.setText(payInfoOfOilCarByCarId.returnContent.carRentTotalPrice + "元");
        fueloilorderCarSendPriceCarPickPrice.setText(payInfoOfOilCarByCarId.returnContent.carSendPrice + "元 + " + payInfoOfOilCarByCarId.returnContent.carPickPrice + "元");
        fueloilorderCarSendAndPickPrice.setText(payInfoOfOilCarByCarId.returnContent.carSendAndPickPrice + "元");
        fueloilorderCarPlatformPrice.setText(payInfoOfOilCarByCarId.returnContent.carPlatformPrice + " x " + payInfoOfOilCarByCarId.returnContent.multiplyPrice + "天");
        fueloilorderCarPlatformPriceTotal.setText(payInfoOfOilCarByCarId.returnContent.carPlatformPriceTotal + "元");
        fueloilorderCarGuaranteePrice.setText(payInfoOfOilCarByCarId.returnContent.carGuaranteePrice + " x " + payInfoOfOilCarByCarId.returnContent.multiplyPrice + "天");
        fueloilorderCarGuaranteePriceTotal.setText(payInfoOfOilCarByCarId.returnContent.carGuaranteePriceTotal + "元");
        fueloilorderCarProcedurePrice.setText(payInfoOfOilCarByCarId.returnContent.carProcedurePrice + "元");
        fueloilorderCarRentOrderPrice.setText(payInfoOfOilCarByCarId.returnContent.carRentOrderPrice + "元");
        // ".0元" is appended as text, so a deposit of 3000 shows "3000.0元".
        fueloilorderCarCashPledgePrice.setText(payInfoOfOilCarByCarId.returnContent.carCashPledgePrice + ".0元");
        fueloilorderCarViolationPrice.setText(payInfoOfOilCarByCarId.returnContent.carViolationPrice + "元");
        fueloilorderAllNeedPayPrice.setText(payInfoOfOilCarByCarId.returnContent.allNeedPayPrice + "元");
        // Lists rent, car deposit and violation deposit. The total above comes from
        // allNeedPayPrice and is not added up from these three.
        fueloilorderAllNeedPayPriceInfo.setText("租车费用" + payInfoOfOilCarByCarId.returnContent.carRentOrderPrice
                + "元 + 车辆押金" + payInfoOfOilCarByCarId.returnContent.carCashPledgePrice
                + "元 + 违章押金" + payInfoOfOilCarByCarId.returnContent.carViolationPrice + "元");
        fueloilorderBackCashPriceTime.setText(payInfoOfOilCarByCarId.returnContent.backCashPriceTime);
        fueloilorderBackViolationPriceTime.setText(payInfoOfOilCarByCarId.returnContent.backViolationPriceTime);
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // Only the first load closes the screen on a transport error. Failures on other tags are
        // only logged.
        if (tag == 20047) {
            finish();
        }
    }

    private void payDialog() {
        // Bottom sheet for choosing a payment channel for orderId.
        final BaseBottomView bottomView = new BaseBottomView(this, R.layout.layout_penaltybottom);
        bottomView.findViewById(R.id.rl_zhifubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the alipay row only installs a dismiss listener. payDeposit(1, orderId)
                // runs when the sheet is later dismissed.
                bottomView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        bottomView.dismiss();
                        payDeposit(1, orderId);
                    }
                });

            }
        });
        bottomView.findViewById(R.id.rl_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wxpay row closes the sheet and starts the payment request at once.
                bottomView.dismiss();
                payDeposit(2, orderId);
            }
        });
        bottomView.setCancelable(true);
        bottomView.show();
    }


    //支付宝使用
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;

    /**
     * Built with the no-argument Handler while the activity is constructed, so handleMessage runs
     * on that thread's Looper and can touch views and toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    final String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showSuccee("支付成功");
                        // Closes the screen 1000 ms after the success message.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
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
    public void OnBackListener(int status, String message) {
        ALog.i("status===" + status + "=====message====" + message);
        if (status != 0) {
            if (!TextUtils.isEmpty(message)) {
                T.showNormalToast(message, instance);
            }
        } else {
            showSuccee("支付成功");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

}
