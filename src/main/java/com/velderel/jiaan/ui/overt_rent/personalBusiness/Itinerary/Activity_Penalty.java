/*
 * Shows a paged list of accident violations filtered by a type picked in a drop-down, and lets the
 * user pay a chosen violation by Alipay or WeChat. onCreate wires the menu and schedules the first
 * load. violation() sends a request tagged 20012, and getData picks its branch by tag, replacing
 * or appending rows by the shared page field. A row tap stores violationId and opens a payment
 * sheet, and payDeposit sends a request tagged 1002 or 1001 whose answer starts the payment
 * through PayUtil. A successful Alipay result in mHandler, or status 0 in OnBackListener, resets
 * page to 1 and reloads.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.velderel.jiaan.adapter.Adapter_Fine;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.interfaces.MyItemClickListener;
import com.velderel.jiaan.interfaces.WXPayCallBackListener;
import com.velderel.jiaan.model.APayInfoBean;
import com.velderel.jiaan.model.AuthResult;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.PayResult;
import com.velderel.jiaan.model.Violation;
import com.velderel.jiaan.model.WXPayInfoBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.PayUtil;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ThirdView;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.view.bottomview.BaseBottomView;
import com.velderel.jiaan.view.bottomview.OnDismissListener;
import com.velderel.jiaan.wxapi.WXPayEntryActivity;
import com.ganxin.library.SwipeLoadDataLayout;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_Penalty extends BaseActivity implements WXPayCallBackListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener, ViewI, MyItemClickListener, SwipeLoadDataLayout.OnReloadListener {
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;

    /**
     * Both come from the list layout inflated in onCreate, not from the bound layout, so they are
     * assigned by hand there.
     */
    SwipeLoadDataLayout swipeLoadDataLayout;
    RecyclerView recyclerview;
    private Adapter_Fine adapter_fine;
    private RelativeLayout reZFB;
    private RelativeLayout reWX;
    private LiteUser liteUser;
    private PresenterI presenterI;
    /**
     * Set to this in onCreate and used as both context and callback target throughout.
     */
    public Activity_Penalty instance = null;
    private LayoutInflater inflater;
    /**
     * Current page, starting at 1. It is changed before each delayed request and read again in
     * getData to choose between appending and replacing rows.
     */
    int page = 1;
    /**
     * Last network state recorded by onNetChange; -1 makes violation() skip its request.
     */
    public int NETCHANGE = 0;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * A single tab, whose title onItemClick replaces with the chosen type's text.
     */
    private String headers[] = {"事故"};
    private List<View> popupViews = new ArrayList<>();

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Values 0 and 1 are only recorded, and -1 is recorded and also triggers the warning and
        // status 14. Any other value is ignored here.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views come from this layout; the list is inflated separately below and handed
        // to the menu as its content.
        setContentView(R.layout.item_drop);
        ButterKnife.bind(this);
        instance = this;
        inflater = LayoutInflater.from(instance);
        presenterI = new PresenterImpl(instance);
        WXPayEntryActivity wxPayEntryActivity = new WXPayEntryActivity();
        wxPayEntryActivity.setWxPayCallBackListener(instance);
        View thirdView = LayoutInflater.from(instance).inflate(R.layout.layout_third, null);
        // The fragment comes with R.layout.layout_third, the "事故" tab's popup inflated just above,
        // or setListener throws. Its item clicks arrive in onItemClick and set vioType.
        ThirdView fg_third = (ThirdView) getSupportFragmentManager().findFragmentById(R.id.fg_third);
        fg_third.setListener(instance);

        popupViews.add(thirdView);
        View fifthView = LayoutInflater.from(instance).inflate(R.layout.activity_listviewdrop, null);
        recyclerview = (RecyclerView) fifthView.findViewById(R.id.recyclerview);
        swipeLoadDataLayout = (SwipeLoadDataLayout) fifthView.findViewById(R.id.swipeLoad);
        // The list layout starts in status 10, the same status that is set again before each
        // reload that follows a payment.
        swipeLoadDataLayout.setStatus(10);
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, fifthView);
        // Without a stored user, initView never runs and no load is scheduled, so the list keeps
        // no adapter or listeners.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            initView();
            // The first page is requested one second later. page and vioType are read when the
            // timer fires, so a type picked within that second is the one sent.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    violation(page, vioType);
                }
            }, 1000);
        }
    }


    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("事故违章");
        // The activity itself handles reload and pull-to-refresh, and through the adapter it also
        // handles load-more and row child clicks.
        swipeLoadDataLayout.setOnReloadListener(instance);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter_fine = new Adapter_Fine(R.layout.item_routemanage);
        adapter_fine.setNotDoAnimationCount(1);
        adapter_fine.setOnLoadMoreListener(instance, recyclerview);
        recyclerview.setAdapter(adapter_fine);
        adapter_fine.setOnItemChildClickListener(instance);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1, so getData replaces the rows instead of appending
        // them.
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                violation(page, vioType);
            }
        }, 1000);

    }

    @Override
    public void onReload(View v, int status) {
        // Unlike onRefresh, the reload request is sent at once, without the one-second delay.
        page = 1;
        violation(page, vioType);
    }

    @Override
    public void onLoadMoreRequested() {
        //加载更多
        page++;
        // page was raised just above, so when this answer arrives getData sees a page above 1 and
        // appends the rows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                violation(page, vioType);
            }
        }, 1000);
    }

    /**
     * Id of the row last tapped, kept as a string so the payment sheet's handlers can send it
     * later.
     */
    String violationId;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up by position in the adapter's current data, and its numeric id
        // becomes the string that payDeposit sends.
        List<Violation.ReturnContentBean.ViolationInfoVoForListsBean> vrList = adapter.getData();
        Violation.ReturnContentBean.ViolationInfoVoForListsBean vrDataBean = vrList.get(position);
        violationId = vrDataBean.id + "";
        payDialog();
    }

    /**
     * 底部弹窗选择支付方式
     */
    private void payDialog() {
        // layout_penaltybottom must contain rl_zhifubao and rl_weixin for the two handlers below.
        final BaseBottomView bottomView = new BaseBottomView(this, R.layout.layout_penaltybottom);
        bottomView.findViewById(R.id.rl_zhifubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object object) {
                        bottomView.dismiss();
                        payDeposit(1, violationId);
                    }
                });
            }
        });
        bottomView.findViewById(R.id.rl_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat closes the sheet first, then requests payment on channel 2.
                bottomView.dismiss();
                payDeposit(2, violationId);
            }
        });
        bottomView.setCancelable(true);
        bottomView.show();
    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked(View view) {
        // Only the back bar is bound to this handler, so any other id does nothing.
        if (view.getId() == R.id.layout_public_back) {
            Activity_Penalty.this.finish();
        }
    }

    /**
     * mHandler dispatches on these values of msg.what.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;

    /**
     * 支付
     *
     * @param channel 1支付宝，2微信
     */
    private void payDeposit(int channel, String violationId) {
        // Both channels send the same three parameters with their own payType and tag: 1002 for
        // Alipay and 1001 for WeChat, which getData uses to choose how to start the payment. Any
        // other channel sends nothing.
        switch (channel) {
            case 1:
                Map<String, String> alipara = new HashMap<String, String>();
                alipara.put("skey", liteUser.getSkey());
                alipara.put("payType", "alipay");
                alipara.put("violationId", violationId);
                presenterI.setData(1002, ModelImpl.Method_POST, YYUrl.GETVIOLATIONPAY, alipara);
                break;
            case 2:
                Map<String, String> weixipara = new HashMap<String, String>();
                weixipara.put("skey", liteUser.getSkey());
                weixipara.put("payType", "wxpay");
                weixipara.put("violationId", violationId);
                presenterI.setData(1001, ModelImpl.Method_POST, YYUrl.GETVIOLATIONPAY, weixipara);
                break;
        }
    }

    /**
     * 按违章类型 vioType 分页获取违章列表
     */
    private void violation(int page, int vioType) {
        // An offline state recorded by onNetChange blocks every list request, including first
        // load, refresh, reload and load-more.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        // With no stored user there is no skey, so no request is sent.
        if (liteUser == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        // Both values are sent as strings; for example, page 3 of type 2 sends vioType "2" and
        // pageNum "3".
        params.put("vioType", vioType + "");
        params.put("pageNum", page + "");
        // Tag 20012 routes the answer to the list branch of getData.
        presenterI.setData(20012, ModelImpl.Method_POST, YYUrl.ACCIDENVIOLATIONLIST, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20012:
                // Rows change only when errno is 0; any other errno leaves the list and its
                // loading state as they are.
                Violation violation = JsonUtils.getArrJson(data, Violation.class);
                if (violation.errno == 0) {
                    if (violation.returnContent.violationInfoVoForLists.size() > 0) {
                        swipeLoadDataLayout.setStatus(11);
                        // Page 1 replaces the rows, while a later page is appended and closes the
                        // current load-more.
                        if (page != 1) {
                            Log.i("lkx", "上啦加载=====" + page);
                            adapter_fine.addData(violation.returnContent.violationInfoVoForLists);
                            adapter_fine.loadMoreComplete();
                        } else {
                            Log.i("lkx", "下拉刷新=====" + page);
                            adapter_fine.setNewData(violation.returnContent.violationInfoVoForLists);
                        }
                        adapter_fine.notifyDataSetChanged();
                    } else {
                        // An empty page ends load-more. On page 1, the rows of an earlier type or
                        // load are cleared.
                        if (page == 1) {
                            adapter_fine.setNewData(violation.returnContent.violationInfoVoForLists);
                        }
                        swipeLoadDataLayout.setRefreshing(false);
                        adapter_fine.loadMoreEnd();
                    }
                }
                break;
            case 1001:
                // A null parse result is ignored. Otherwise a non-zero errno shows the server's
                // error text, and zero passes reqCode to PayUtil.WXPay.
                WXPayInfoBean wxPayInfoBean = JsonUtils.getArrJson(data, WXPayInfoBean.class);
                if (wxPayInfoBean != null) {
                    if (wxPayInfoBean.errno != 0) {
                        T.showNormalToast(wxPayInfoBean.error, instance);
                    } else {
                        PayUtil.WXPay(instance, wxPayInfoBean.returnContent.reqCode);
                    }
                }
                break;
            case 1002:
                APayInfoBean aPayInfoBean = JsonUtils.getArrJson(data, APayInfoBean.class);
                if (aPayInfoBean != null) {
                    // Alipay also needs returnContent before errno is checked; if returnContent is
                    // null, nothing happens, not even the error toast.
                    if (aPayInfoBean.returnContent != null) {
                        if (aPayInfoBean.errno == 0) {
                            PayUtil.alipay(instance, mHandler, 1, aPayInfoBean.returnContent.reqCode);
                        } else {
                            T.showNormalToast(aPayInfoBean.error, instance);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // Any failed request, including a payment request, switches the list layout to status 13;
        // the tag is only logged.
        swipeLoadDataLayout.setStatus(13);
    }


    /**
     * Created in a field initializer, so it uses the looper of the thread building the activity,
     * and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success restarts paging from page 1 of the current vioType, so getData
                        // replaces the rows.
                        swipeLoadDataLayout.setStatus(10);
                        page = 1;
                        recyclerview.setAdapter(adapter_fine);
                        adapter_fine.notifyDataSetChanged();
                        violation(page, vioType);
                    } else {
                        Toast.makeText(instance, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // The auth branch only shows toasts with the auth code and leaves the list
                    // unchanged.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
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
            }
        }
    };

    @Override
    public void OnBackListener(int status, String message) {
        ALog.i("status===" + status + "=====message====" + message);
        // Status 0 reloads page 1 after a one-second delay, the same reset that the Alipay success
        // path does at once. Other statuses only show the message, and only when it is not empty.
        if (status == 0) {
            swipeLoadDataLayout.setStatus(10);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    recyclerview.setAdapter(adapter_fine);
                    adapter_fine.notifyDataSetChanged();
                    violation(page, vioType);
                }
            }, 1000);
        } else {
            if (!TextUtils.isEmpty(message)) {
                T.showNormalToast(message, instance);
            }
        }
    }

    /**
     * Type sent with every list request. It starts at 2 and is replaced by the position chosen in
     * the type fragment, and the delayed calls above read it when they run.
     */
    int vioType = 2;

    @Override
    public void onItemClick(View view, int postion, String string) {
        // The chosen text becomes the tab title, and the menu closes before any request is made.
        dropDownMenu.setTabText(string);
        dropDownMenu.closeMenu();
        page = 1;
        vioType = postion;
        // Position -1 still becomes vioType and resets page, but only a toast appears and no
        // request is sent here.
        if (postion == -1) {
            T.showNormalToast("没有写全部，显示不出来", instance);
        } else {
            violation(page, vioType);
        }
    }

}
