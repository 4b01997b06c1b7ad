/*
 * Shows the stored user's recharge history in a list with pull-to-refresh. onCreate binds the
 * views, loads the stored LiteUser and sends one POST through the presenter with the user's skey
 * under request tag 10035. getData parses the reply and replaces the adapter's rows, or on an
 * error code ends loading and shows the message. NETCHANGE, set by onNetChange, blocks requests
 * while it is -1. Refresh sends the same request again after a delay, and every load-more request
 * is closed, so the list never pages.
 */
package com.velderel.jiaan.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapte_Recharge;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.RechargeModel;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_RechargeRecord extends BaseActivity implements ViewI, SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    public Activity_RechargeRecord instance = null;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;

    private PresenterI presenterI;
    private LiteUser liteUser;
    private Adapte_Recharge adapte_recharge;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only 0, -1 and 1 are recorded, and any other value leaves NETCHANGE as it was. -1 also
        // shows the not-connected toast.
        switch (netMobile) {
            case 0:
                NETCHANGE = netMobile;
                break;
            case -1:
                NETCHANGE = netMobile;
                T.showToast(MyApplication.ERRORNET, this);//网络未连接
                break;
            case 1:
                NETCHANGE = netMobile;//网络连接了
                break;
        }
    }

    /**
     * Holds the last network state from onNetChange and starts at 0 until a change is reported.
     * initData sends nothing while it is -1.
     */
    public int NETCHANGE = 0;//正常

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountbalance);
        ButterKnife.bind(this);
        // instance is set before the presenter is built because the presenter is given this
        // activity as its ViewI.
        instance = this;
        presenterI = new PresenterImpl(instance);
        // liteUser stays null when no user is stored, and initData then sends nothing.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        initView();
        initData(page);
    }

    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("充值记录");
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapte_recharge = new Adapte_Recharge(R.layout.item_cashtack);
        adapte_recharge.setEnableLoadMore(true);
        adapte_recharge.setNotDoAnimationCount(1);
        adapte_recharge.openLoadAnimation();
        adapte_recharge.setOnLoadMoreListener(instance, recyclerview);//加载更多
        recyclerview.setAdapter(adapte_recharge);
    }

    int page = 1;

    /**
     * The request body holds only skey. 10035 is the tag that getData switches on to recognise
     * this reply.
     */
    private void initData(int number) {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);//网络未连接
        } else if (liteUser != null) {
            Map<String, String> weixipara = new HashMap<>();
            weixipara.put("skey", liteUser.getSkey());
            presenterI.setData(10035, ModelImpl.Method_POST, YYUrl.GETRECHARGEHISTORY, weixipara);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 10035:
                RechargeModel rechargeModel = JsonUtils.getArrJson(data, RechargeModel.class);
                // A non-zero errno leaves the current rows in place, ends load-more and toasts the
                // server's error text.
                if (rechargeModel.errno == 0) {
                    adapte_recharge.setNewData(rechargeModel.returnContent.rechargeRecordList);
                } else {
                    adapte_recharge.loadMoreEnd();
                    T.showToast(rechargeModel.error, instance);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Failures are only logged, and the list keeps whatever it showed before.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The request goes out after a one-second delay. The spinner stops right after sending
        // rather than when the reply arrives, and getData replaces the rows later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ALog.i("充值记录下拉刷新");
                initData(page);
                adapte_recharge.notifyDataSetChanged();
                swipeLoadDataLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onReload(View v, int status) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Each scroll to the end is answered after one second by completing and then ending
        // load-more. The footer then shows that there is no more data, and no further request is
        // made.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapte_recharge.loadMoreComplete();
                adapte_recharge.loadMoreEnd();//充值记录不加载更多
            }
        }, 1000);
    }
}
