/*
 * Screen that lists the user's invoice history and lets them pay for an entry by Alipay or WeChat.
 * requestData and payDeposit send requests through the presenter with a numeric tag, and the
 * presenter answers through getData or getError, which switch on that tag. Tag 20015 fills the
 * list, while 1001 and 1002 hand a request code to PayUtil. Alipay results come back to mHandler.
 * WeChat results come back to OnBackListener, which is registered on WXPayEntryActivity in
 * onCreate and cleared in onDestroy. The network state in NETCHANGE gates every request.
 */
package com.velderel.jiaan.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_DrawTake;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.interfaces.WXPayCallBackListener;
import com.velderel.jiaan.model.APayInfoBean;
import com.velderel.jiaan.model.AuthResult;
import com.velderel.jiaan.model.JourneyInvoiceHistoryBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.PayResult;
import com.velderel.jiaan.model.WXPayInfoBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.PayUtil;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.view.bottomview.BaseBottomView;
import com.velderel.jiaan.view.bottomview.OnDismissListener;
import com.velderel.jiaan.wxapi.WXPayEntryActivity;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 发票记录
 */
public class Activity_DrawTake extends BaseActivity implements WXPayCallBackListener, ViewI, SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * These fields are filled by the generated view binder during ButterKnife.bind in onCreate and
     * are null before that call.
     */
    @BindView(R.id.txt_seve)
    TextView txtSeve;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;

    @BindView(R.id.txt_public)
    TextView txtPublic;
    /**
     * Set to this in onCreate and then used as the context, listener and presenter view; it is
     * null before onCreate runs.
     */
    public Activity_DrawTake instance = null;
    //支付宝参数
    public static final int SDK_PAY_FLAG = 1;
    /**
     * mHandler switches on these two values; the literal 1 that getData passes to PayUtil.alipay
     * equals SDK_PAY_FLAG.
     */
    public static final int SDK_AUTH_FLAG = 2;
    private PresenterI presenterI;
    private RelativeLayout reZFB;
    private RelativeLayout reWX;
    /**
     * Read from the first stored LiteUser row in onCreate; requestData and payDeposit read its
     * skey, so a stored user is a precondition for both.
     */
    private LiteUser liteUser;
    int page = 1;
    private List<Map<String, String>> listData = new ArrayList<>();
    private Adapter_DrawTake adapter_drawTake;

    @Override
    public void onNetChange(int netMobile) {
        // The base class handles the change first, then this override records it.
        super.onNetChange(netMobile);
        // -1 表示无网络
        switch (netMobile) {
            // Only 1, 0 and -1 are stored; any other value leaves NETCHANGE unchanged, and only -1
            // also passes MyApplication.ERRORNET to T.
            case 1:
                NETCHANGE = netMobile;
                break;
            case 0:
                NETCHANGE = netMobile;
                break;
            case -1:
                NETCHANGE = netMobile;
                T.showToast(MyApplication.ERRORNET, this);
                break;
        }
    }

    /**
     * Starts at 0 (treated as online); requestData and payDeposit send nothing while it is -1.
     */
    public int NETCHANGE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id the view binder requires, because its required lookups
        // fail otherwise.
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        instance = this;
        // The presenter is given this activity as its ViewI, so replies return through getData and
        // getError.
        presenterI = new PresenterImpl(instance);
        WXPayEntryActivity wxPayEntryActivity = new WXPayEntryActivity();
        // Static registration so WeChat results reach OnBackListener; onDestroy sets it back to
        // null.
        WXPayEntryActivity.setWxPayCallBackListener(instance);
        // If no user row exists, liteUser stays null.
        if (DataSupport.findFirst(LiteUser.class) != null) {
            liteUser = (LiteUser) DataSupport.findFirst(LiteUser.class);
        }
        // The first history request goes out here, before initView creates the adapter that
        // getData fills.
        requestData();
        initView();
    }


    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("开票记录");
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_drawTake = new Adapter_DrawTake(R.layout.item_drawtake);
        // The first item is not animated, and loadMoreEnd runs at once, so the footer starts in
        // its no-more-data state.
        adapter_drawTake.setNotDoAnimationCount(1);
        adapter_drawTake.openLoadAnimation();
        adapter_drawTake.setOnLoadMoreListener(instance, recyclerview);
        adapter_drawTake.loadMoreEnd();
        recyclerview.setAdapter(adapter_drawTake);
        swipeLoadDataLayout.setOnReloadListener(instance);
        // Clicks on child views inside a row go to onItemChildClick, which opens the payment sheet
        // for that row.
        adapter_drawTake.setOnItemChildClickListener(instance);

    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing the static listener before destruction stops later WeChat results from calling
        // into this activity.
        WXPayEntryActivity.setWxPayCallBackListener(null);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh waits 1000 ms before reloading. A reply with errno 0 (getData case
        // 20015) or getError turns the spinner off; other replies leave it running.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        }, 1000);
    }

    @Override
    public void onReload(View v, int status) {
    }

    @Override
    public void onLoadMoreRequested() {
        // There is only ever one page: after 1000 ms the load-more footer is ended without
        // requesting more data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter_drawTake.loadMoreEnd();
            }
        }, 1000);

    }

    //请求服务器
    public void requestData() {
        // While offline, requestData shows MyApplication.ERRORNET through T and sends no request.
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            // Both values come from the stored user; userId is turned into text by concatenating
            // it with an empty string.
            params.put("skey", liteUser.getSkey());
            params.put("userId", liteUser.getUserId() + "");
            // getData handles the reply to this request in its 20015 branch.
            presenterI.setData(20015, ModelImpl.Method_POST, YYUrl.JOURNEYINVOICEHISTORY, params);

        }
    }


    /**
     * 支付
     *
     * @param channel 支付方式
     */
    private void payDeposit(int channel, String id) {
        // The offline check runs before the channel switch, so neither payment channel sends
        // anything.
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
            return;
        }
        // Both channels post to PAYTOPOSTAGE with the row id as jiId and differ only in payType
        // and tag: 1 sends alipay with tag 1001, 2 sends wxpay with tag 1002, and any other
        // channel sends nothing.
        switch (channel) {
            case 1: //支付宝
                Map<String, String> alipara = new HashMap<>();
                alipara.put("skey", liteUser.getSkey());
                alipara.put("payType", "alipay");
                alipara.put("jiId", id);
                presenterI.setData(1001, ModelImpl.Method_POST, YYUrl.PAYTOPOSTAGE, alipara);
                break;
            case 2://微信支付
                //调用微信支付
                Map<String, String> weixipara = new HashMap<>();
                weixipara.put("skey", liteUser.getSkey());
                weixipara.put("payType", "wxpay");
                weixipara.put("jiId", id);
                presenterI.setData(1002, ModelImpl.Method_POST, YYUrl.PAYTOPOSTAGE, weixipara);
                break;


        }

    }


    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 1001://支付
                // The bean is acted on only if it and its returnContent are non-null. With errno
                // 0, reqCode goes to PayUtil.alipay together with mHandler, so the result returns
                // as a message. Otherwise the server's error text goes to T.
                APayInfoBean aPayInfoBean = JsonUtils.getArrJson(data, APayInfoBean.class);
                if (aPayInfoBean != null && aPayInfoBean.returnContent != null) {
                    if (aPayInfoBean.errno == 0) {
                        PayUtil.alipay(instance, mHandler, 1, aPayInfoBean.returnContent.reqCode);
                    } else {
                        T.showToast(aPayInfoBean.error, instance);

                    }
                }
                break;
            case 1002://微信支付
                WXPayInfoBean wxPayInfoBean = JsonUtils.getArrJson(data, WXPayInfoBean.class);
                if (wxPayInfoBean != null) {
                    // Only the bean itself is null-checked. errno 0 passes reqCode to
                    // PayUtil.WXPay, whose outcome is reported to the listener registered in
                    // onCreate; any other errno passes the error text to T.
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
            case 20015:
                // A null bean or a non-zero errno leaves the rows as they are.
                JourneyInvoiceHistoryBen journeyInvoiceHistoryBen = JsonUtils.getArrJson(data, JourneyInvoiceHistoryBen.class);
                if (journeyInvoiceHistoryBen != null && journeyInvoiceHistoryBen.errno == 0) {
                    // A non-empty list replaces all rows via setNewData. An empty list clears the
                    // rows already shown and shows a toast.
                    if (journeyInvoiceHistoryBen.returnContent.invoiceHistoryList.size() != 0) {
                        adapter_drawTake.setNewData(journeyInvoiceHistoryBen.returnContent.invoiceHistoryList);
                        adapter_drawTake.notifyDataSetChanged();
                        swipeLoadDataLayout.setRefreshing(false);
                    } else {
                        adapter_drawTake.setNewData(journeyInvoiceHistoryBen.returnContent.invoiceHistoryList);
                        swipeLoadDataLayout.setRefreshing(false);
                        T.showToast("没有发票数据", instance);
                    }

                }
                break;
        }

    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // The spinner is stopped for every tag, payment requests included; a null or empty msg
        // shows no text.
        swipeLoadDataLayout.setRefreshing(false);
        if (!TextUtils.isEmpty(msg)) {
            T.showToast(msg, instance);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which getData fills only with
        // InvoiceHistoryListBean rows, so the cast relies on that.
        final JourneyInvoiceHistoryBen.ReturnContentBean.InvoiceHistoryListBean stationCarList = (JourneyInvoiceHistoryBen.ReturnContentBean.InvoiceHistoryListBean) adapter.getData().get(position);
        payDialog(stationCarList);
    }

    /**
     * 展示去支付
     */
    private void payDialog(final JourneyInvoiceHistoryBen.ReturnContentBean.InvoiceHistoryListBean stationCarList) {
        // Each click builds a new sheet. The final row reference lets both buttons send that row's
        // id as text, for example id 42 becomes "42".
        final BaseBottomView bottomView = new BaseBottomView(this, R.layout.layout_penaltybottom);
        bottomView.findViewById(R.id.rl_zhifubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is closed before the Alipay request is sent.
                bottomView.dismiss();
                payDeposit(1,stationCarList.id+"");
            }
        });
        bottomView.findViewById(R.id.rl_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView.dismiss();
                payDeposit(2,stationCarList.id+"");
            }
        });
        // Being cancelable, the sheet can be closed without a choice, and then no payment request
        // is sent.
        bottomView.setCancelable(true);
        bottomView.show();
    }

    /**
     * Alipay results arrive here because PayUtil.alipay is given this handler; msg.what selects
     * the pay or auth branch, and obj is read as a String map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showSuccee("支付成功");
                        //支付成功
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                requestData();
                                finish();
                            }
                        }, 800);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(instance, "支付失败", Toast.LENGTH_SHORT).show();
                        // A failed Alipay payment closes the activity straight away, without the
                        // 800 ms wait used on success.
                        finish();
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
     * 支付结果回调
     */
    @Override
    public void OnBackListener(int status, String message) {

        // Status 0 means success and reloads the history at once, and unlike the Alipay path the
        // activity stays open; any other status shows message only if it is not empty.
        switch (status) {
            case 0:
                showSuccee("支付成功");
                requestData();
                break;
            default:
                if (!TextUtils.isEmpty(message)) {
                    T.showToast(message, instance);
                }
                break;
        }
    }

}
