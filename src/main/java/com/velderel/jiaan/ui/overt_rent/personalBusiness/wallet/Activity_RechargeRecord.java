/*
 * Lists the user's recharge records in a `RecyclerView` wrapped in a `SwipeLoadDataLayout` that
 * shows loading, empty and error states. The first load and pull-to-refresh each wait one second
 * before requesting, while tapping reload requests at once. Each of these resets `page` to 1 and
 * posts the stored `skey` under tag 10035. `getData` parses the reply and, based on `page`, either
 * replaces the adapter's list or appends to it, then sets the layout status. Network state from
 * `onNetChange` is cached in `NETCHANGE` and checked before each request.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.RechargeModel;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 充值记录
 */
public class Activity_RechargeRecord extends BaseActivity implements ViewI,
        SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Set to this activity in `onCreate`; it is registered as the refresh, reload and load-more
     * listener.
     */
    public Activity_RechargeRecord instance = null;


    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    private PresenterI presenterI;


    private Adapte_Recharge adapte_recharge;
    private LiteUser liteUser;

    /**
     * `getData` reads this to choose between replacing and appending rows. `onRefresh`, `onReload`
     * and `getError` all reset it to 1.
     */
    int page = 1;

    /**
     * Starts at 0, so loading proceeds before any network callback; only -1 blocks requests.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 1) {
            NETCHANGE = netMobile;

        } else if (netMobile == 0) {
            NETCHANGE = netMobile;

        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
            // Losing the network also switches the layout to status 14, on top of the toast.
            swipeLoadDataLayout.setStatus(14);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountbalance);
        ButterKnife.bind(this);

        instance = this;
        presenterI = new PresenterImpl(instance);
        swipeLoadDataLayout.setStatus(10);//显示加载中
        // If no `LiteUser` row exists, `liteUser` stays null and `initData` fails when it reads
        // the `skey`.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        initView();
        // `page` is read when the runnable runs, one second later, not when it is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(page);
            }
        }, 1000);
    }

    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("充值记录");
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapte_recharge = new Adapte_Recharge(R.layout.item_cashtack);
        adapte_recharge.setEnableLoadMore(true);
        adapte_recharge.setNotDoAnimationCount(1);
        adapte_recharge.openLoadAnimation();
        // Load-more is tied to the `RecyclerView`, so scrolling to the end calls
        // `onLoadMoreRequested`.
        adapte_recharge.setOnLoadMoreListener(instance, recyclerview);
        recyclerview.setAdapter(adapte_recharge);

    }


    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取充值记录
     */
    private void initData(int number) {
        // When offline, the layout shows status 13 and no request is sent. Otherwise only the
        // `skey` is posted.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(13);
            return;
        }
        Map<String, String> weixipara = new HashMap<>();
        weixipara.put("skey", liteUser.getSkey());
        presenterI.setData(10035, ModelImpl.Method_POST, YYUrl.GETRECHARGEHISTORY, weixipara);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // For example, if `errno` is 0 and three records arrive with `page` 1, status 11 is set
        // and the list is replaced. With `page` 2, the records are appended instead. An empty list
        // gives status 12 on page 1; on a later page it gives status 11 and ends load-more. A
        // nonzero `errno` gives status 13 and a toast.
        if (tag == 10035) {
            RechargeModel rechargeModel = JsonUtils.getArrJson(data, RechargeModel.class);
            if (rechargeModel.errno == 0) {
                // Assumes `returnContent` and its list are present whenever `errno` is 0.
                if (rechargeModel.returnContent.rechargeRecordList.size() > 0) {
                    if (page != 1) {
                        Log.i("recharge", "上啦加载=====" + page);
                        adapte_recharge.addData(rechargeModel.returnContent.rechargeRecordList);
                    } else {
                        Log.i("recharge", "下拉刷新=====" + page);
                        swipeLoadDataLayout.setStatus(11);
                        adapte_recharge.setNewData(rechargeModel.returnContent.rechargeRecordList);
                    }
                } else {
                    if (page == 1) {
                        swipeLoadDataLayout.setStatus(12);
                    } else {
                        swipeLoadDataLayout.setStatus(11);
                        adapte_recharge.loadMoreComplete();
                        adapte_recharge.loadMoreEnd();
                    }
                }
            } else {
                swipeLoadDataLayout.setStatus(13);
                T.showNormalToast(rechargeModel.error, instance);
            }
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // A failed request resets paging and shows the same status 13 as a server error or offline
        // state.
        page = 1;
        swipeLoadDataLayout.setStatus(13);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Refresh also waits one second before requesting, matching the first load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(page);
            }
        }, 1000);

    }

    @Override
    public void onReload(View v, int status) {
        // Reload requests immediately, with no delay.
        page = 1;
        initData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks loading finished and at its end without sending any request, so scrolling to the
        // bottom adds no rows and `page` stays unchanged.
        adapte_recharge.loadMoreComplete();
        adapte_recharge.loadMoreEnd();

    }


}
