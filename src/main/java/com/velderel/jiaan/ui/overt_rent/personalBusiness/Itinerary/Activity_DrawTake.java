/*
 * Shows the user's invoice history and lets them pay for one entry with Alipay or WeChat Pay.
 * onCreate binds the views, registers this activity as the static WeChat pay listener, loads the
 * stored LiteUser and requests the list after one second; pull-to-refresh and the reload view
 * request it again. Each request goes through presenterI.setData with an integer tag, and getData
 * and getError branch on that tag: 20015 fills the list, while 1001 and 1002 return the order data
 * for the Alipay and WeChat SDKs. Alipay results come back as messages to mHandler and WeChat
 * results through OnBackListener. NETCHANGE, kept current by onNetChange, stops requests while it
 * is -1.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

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
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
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

import org.litepal.LitePal;

public class Activity_DrawTake extends BaseActivity implements WXPayCallBackListener, ViewI, SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Set to this activity in onCreate and used as the context for toasts and as the listener
     * passed to the presenter, the layouts and the adapter.
     */
    public Activity_DrawTake instance = null;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    int page = 1;
    private Adapter_DrawTake adapter_drawTake;
    private RelativeLayout reZFB, reWX;
    private PresenterI presenterI;
    private List<Map<String, String>> listData = new ArrayList<>();
    private LiteUser liteUser;
    /**
     * Last value seen by onNetChange; -1 is the offline state that shows MyApplication.ERRORNET
     * and blocks requests, and 0 and 1 are treated alike. It starts at 0, so requests are sent
     * until a -1 arrives.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Any other value leaves NETCHANGE unchanged.
        switch (netMobile) {
            case 1:
            case 0:
                NETCHANGE = netMobile;
                break;
            case -1:
                NETCHANGE = netMobile;
                T.showWarningToast(MyApplication.ERRORNET, instance);
                // 网络错误状态
                swipeLoadDataLayout.setStatus(14);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // Starting status of the load layout; getData later sets 11 on a good reply and 12 when
        // the list is empty, and errors set 14.
        swipeLoadDataLayout.setStatus(10);
        new WXPayEntryActivity();
        // The listener is static on WXPayEntryActivity, so it is cleared again in onDestroy.
        WXPayEntryActivity.setWxPayCallBackListener(instance);
        // Without a stored user liteUser stays null, and requestData then shows the no-data status
        // instead of sending anything.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // initView below runs before this delayed callback fires, so the adapter and the layout
        // listeners already exist when requestData starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        }, 1000);
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("开票记录");
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_drawTake = new Adapter_DrawTake(R.layout.item_drawtake);
        adapter_drawTake.setNotDoAnimationCount(1);
        adapter_drawTake.openLoadAnimation();
        // Load-more is ended straight away and again in onLoadMoreRequested, so the whole history
        // comes from the single 20015 request.
        adapter_drawTake.setOnLoadMoreListener(instance, recyclerview);
        adapter_drawTake.loadMoreEnd();
        recyclerview.setAdapter(adapter_drawTake);
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_drawTake.setOnItemChildClickListener(instance);

    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static callback so a closed activity no longer receives WeChat pay results.
        WXPayEntryActivity.setWxPayCallBackListener(null);
    }

    @Override
    public void onRefresh() {
        // The refresh spinner stays visible for this second and until getData or getError calls
        // setRefreshing(false).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        }, 1000);
    }

    @Override
    public void onReload(View v, int status) {
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        // There is no paging here; a load-more request only ends the footer after one second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter_drawTake.loadMoreEnd();
            }
        }, 1000);
    }

    /**
     * Checks run in order: offline shows the toast and status 14, no user stops the spinner and
     * shows status 12, and otherwise skey and userId are posted with tag 20015, whose reply
     * reaches getData.
     */
    public void requestData() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        if (liteUser == null) {
            swipeLoadDataLayout.setRefreshing(false);
            swipeLoadDataLayout.setStatus(12);
            return;
        }
        /**
         * 开票历史列表
         */
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        presenterI.setData(20015, ModelImpl.Method_POST, YYUrl.JOURNEYINVOICEHISTORY, params);

    }


    /**
     * 支付：1 支付宝，2 微信
     */
    private void payDeposit(int chanel, String money) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        // Both channels post to PAYTOPOSTAGE with the entry id from payDialog as jiId. Only
        // payType and the tag differ, 1001 for Alipay and 1002 for WeChat, so getData knows which
        // SDK to start. Any other chanel value sends nothing.
        switch (chanel) {
            case 1:
                Map<String, String> alipara = new HashMap<>();
                alipara.put("skey", liteUser.getSkey());
                alipara.put("payType", "alipay");
                alipara.put("jiId", money);

                presenterI.setData(1001, ModelImpl.Method_POST, YYUrl.PAYTOPOSTAGE, alipara);
                break;
            case 2:
                Map<String, String> weixipara = new HashMap<>();
                weixipara.put("skey", liteUser.getSkey());
                weixipara.put("payType", "wxpay");
                weixipara.put("jiId", money);
                presenterI.setData(1002, ModelImpl.Method_POST, YYUrl.PAYTOPOSTAGE, weixipara);
                break;

        }
    }




    /**
     * Values of msg.what that mHandler handles; SDK_PAY_FLAG is passed to PayUtil.alipay in
     * getData, so the Alipay result comes back with it.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;
    /**
     * Runs on the thread that created the activity. msg.obj carries the SDK's result map, which is
     * wrapped in PayResult or AuthResult.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // On "9000" the success toast shows, then after 800 ms the list is requested
                    // again and the activity closes. Every other status shows the failure toast
                    // and closes at once.
                    if (TextUtils.equals(resultStatus, "9000")) {

                        showSuccee("支付成功");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                requestData();

                                finish();
                            }
                        }, 800);
                    } else {
                        // 非"9000"视为支付失败
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(instance,
                                    "支付失败", Toast.LENGTH_SHORT).show();
                            Activity_DrawTake.this.finish();
                        } else {
                            Toast.makeText(instance,
                                    "支付失败", Toast.LENGTH_SHORT).show();
                            Activity_DrawTake.this.finish();
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且 result_code 为“200”视为授权成功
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
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // Routes each reply by the tag it was sent with; tags not listed here are ignored.
        switch (tag) {
            case 20015:
                JourneyInvoiceHistoryBen journeyInvoiceHistoryBen = JsonUtils.getArrJson(data, JourneyInvoiceHistoryBen.class);
                // Only errno 0 changes the view. Status 11 is set first and becomes 12 if the list
                // turns out empty.
                if (journeyInvoiceHistoryBen.errno == 0) {
                    swipeLoadDataLayout.setStatus(11);
                    if (journeyInvoiceHistoryBen.returnContent.invoiceHistoryList.size() != 0) {
                        // setNewData replaces the adapter's items, so a refresh shows the current
                        // full history and does not append to the old one.
                        adapter_drawTake.setNewData(journeyInvoiceHistoryBen.returnContent.invoiceHistoryList);
                        adapter_drawTake.notifyDataSetChanged();
                        swipeLoadDataLayout.setRefreshing(false);
                    } else {
                        // 无数据状态
                        swipeLoadDataLayout.setStatus(12);
                        swipeLoadDataLayout.setRefreshing(false);
                    }
                }
                break;
            case 1001:
                APayInfoBean aPayInfoBean = JsonUtils.getArrJson(data, APayInfoBean.class);
                // Alipay needs both the bean and returnContent to be non-null. With errno 0 the
                // reqCode goes to the SDK together with mHandler and SDK_PAY_FLAG; otherwise the
                // server's error text is shown.
                if (aPayInfoBean != null && aPayInfoBean.returnContent != null) {
                    if (aPayInfoBean.errno == 0) {
                        PayUtil.alipay(instance, mHandler, SDK_PAY_FLAG, aPayInfoBean.returnContent.reqCode);
                    } else {
                        T.showNormalToast(aPayInfoBean.error, instance);
                    }

                }
                break;
            case 1002:
                WXPayInfoBean wxPayInfoBean = JsonUtils.getArrJson(data, WXPayInfoBean.class);
                // The WeChat result does not return here; it arrives later through OnBackListener
                // by way of the static listener set in onCreate.
                if (wxPayInfoBean != null) {
                    if (wxPayInfoBean.errno == 0) {
                        PayUtil.WXPay(instance, wxPayInfoBean.returnContent.reqCode);
                    } else {
                        T.showNormalToast(wxPayInfoBean.error, instance);
                    }

                }
                break;
        }
    }

    /**
     * Failures are logged. A failed list request stops the spinner and shows the network-error state.
     */
    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        if (tag == 20015) {
            swipeLoadDataLayout.setRefreshing(false);
            swipeLoadDataLayout.setStatus(14);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's items are the InvoiceHistoryListBean objects given to setNewData, so the
        // item at position is the tapped entry.
        final JourneyInvoiceHistoryBen.ReturnContentBean.InvoiceHistoryListBean stationCarList = (JourneyInvoiceHistoryBen.ReturnContentBean.InvoiceHistoryListBean) adapter.getData().get(position);
        payDialog(stationCarList);
    }

    private void payDialog(final JourneyInvoiceHistoryBen.ReturnContentBean.InvoiceHistoryListBean stationCarList) {
        // Each row of the bottom sheet closes it and passes the entry id as a string to
        // payDeposit, for example id 42 becomes "42".
        final BaseBottomView bottomView = new BaseBottomView(this, R.layout.layout_penaltybottom);
        bottomView.findViewById(R.id.rl_zhifubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Alipay row dismisses the sheet and starts payment directly.
                bottomView.dismiss();
                payDeposit(1, stationCarList.id + "");
            }
        });
        bottomView.findViewById(R.id.rl_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView.dismiss();
                payDeposit(2, stationCarList.id + "");

            }
        });
        bottomView.setCancelable(true);
        bottomView.show();
    }


    @Override
    public void OnBackListener(int state, String result) {
        switch (state) {
            case 0:
                showSuccee("支付成功");
                requestData();
                break;
            default:
                if (!TextUtils.isEmpty(result)) {
                    T.showNormalToast(result, instance);
                }
                break;
        }
    }


}
