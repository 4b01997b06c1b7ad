/*
 * Shows the stored user's journeys as a paged list with pull-to-refresh and load-more. Views are
 * set up and page 1 is requested only when a LiteUser row exists. requestData posts a request
 * tagged 20020, and the presenter answers through getData or getError. Page 1 replaces the
 * adapter's list and later pages are appended. The page field is shared by every step: refresh
 * resets it, load-more increments it, and failures roll it back. onNetChange records the network
 * state, and the value -1 blocks new requests.
 */
package com.velderel.jiaan.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_RouteManageAndPenalty;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.JourneyByUsersBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_RouteManage extends BaseActivity implements SwipeLoadDataLayout.OnReloadListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
        , BaseQuickAdapter.OnItemChildClickListener, ViewI {


    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    private Adapter_RouteManageAndPenalty adapter_routeManage;
    /**
     * Set to this in onCreate; used as the context, the presenter's view, and the listener for
     * every callback.
     */
    public Activity_RouteManage instance = null;
    /**
     * One-based page counter; requestData, getData and getError all read this field.
     */
    private int page = 1;

    private PresenterI presenterI;
    private LiteUser liteUser;
    /**
     * Starts at 0, so requests go out until onNetChange reports -1.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Values 1, 0 and -1 are stored and only -1 also shows a toast; any other value leaves
        // NETCHANGE unchanged.
        if (netMobile == 1) {
            NETCHANGE = netMobile;
        } else if (netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showToast(MyApplication.ERRORNET, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // requestData reads liteUser's skey, so the first load waits for the user row to be found.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            initView();
            requestData(page);
        }
    }

    private void initView() {
        txtSeve.setText("开发票");
        txtPublic.setText("行程管理");
        swipeLoadDataLayout.setOnRefreshListener(instance);//设置刷新监听器
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));//设置刷新动画的颜色
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);//设置重试监听器
        adapter_routeManage = new Adapter_RouteManageAndPenalty(R.layout.item_routemanage);
        adapter_routeManage.setNotDoAnimationCount(1);//设置前几条不使用动画
        adapter_routeManage.openLoadAnimation(2);//设置加载动画
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter_routeManage.setOnLoadMoreListener(instance, recyclerview);
        recyclerview.setAdapter(adapter_routeManage);
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_routeManage.setOnItemChildClickListener(instance);

    }

    @OnClick({R.id.layout_public_back, R.id.txt_seve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.txt_seve:
                // The txt_seve text, set in initView, opens Activity_Draw.
                MyUtils.startActivity(Activity_Draw.class, instance);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReload(View v, int status) {
    }

    @Override
    public void onRefresh() {
        // Reset before the delayed request so getData takes the replace branch rather than
        // appending.
        page = 1;
        //下拉刷新表示页数重新来过
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(page);
                // The spinner is stopped as soon as requestData returns, not when getData delivers
                // the response.
                swipeLoadDataLayout.setRefreshing(false);
            }
        }, 1000);

    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, for example from 3 to 4; if that request fails, getError
        // or requestData puts it back to 3.
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(page);
            }
        }, 1000);

    }

    List<JourneyByUsersBen.ReturnContentBean.OrderJourneyInfosBean> orderListData;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the adapter's current list, so position matches what is on screen; the item's id
        // is passed as a string under "orderId".
        orderListData = adapter.getData();
        JourneyByUsersBen.ReturnContentBean.OrderJourneyInfosBean saDataBean = orderListData.get(position);
        Bundle mBundle = new Bundle();
        mBundle.putString("orderId", "" + saDataBean.id);
        MyUtils.startActivityForResult(instance, Activity_RouteDetailed.class, mBundle);
    }

    /**
     * 请求行程列表数据
     *
     * @param page 页码
     */
    public void requestData(int page) {
        // Offline: a load-more request rolls back this.page, the field, which the page parameter
        // shadows, and marks load-more failed so it can be retried; a page-1 request does nothing
        // more.
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, instance);
            if (page > 1) {
                this.page--;
                adapter_routeManage.loadMoreFail();
            }
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("pageNo", page + "");
            // Fixed page size; pageNo picks which block of 10 the server returns.
            params.put("pageSize", "10");
            // Tag 20020 routes the reply to the matching case in getData and the rollback in
            // getError.
            presenterI.setData(20020, ModelImpl.Method_POST, YYUrl.JOURNEYBYUSERS, params);
        }

    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20020:
                JourneyByUsersBen orderList = JsonUtils.getArrJson(data, JourneyByUsersBen.class);
                // A non-zero errno shows the no-journeys toast on any page and leaves the list and
                // page as they are.
                if (orderList.errno == 0) {
                    orderListData = orderList.returnContent.orderJourneyInfos;
                    ALog.i("size=========" + orderList.returnContent.orderJourneyInfos.size());
                    if (orderList.returnContent.orderJourneyInfos.size() > 0) {
                        // Decided by the page field, not by the response: page 1 replaces the
                        // list, and a later page appends it and ends the load-more spinner.
                        if (page != 1) {
                            Log.i("lkx", "上啦加载=====" + page);
                            adapter_routeManage.addData(orderList.returnContent.orderJourneyInfos);
                            adapter_routeManage.loadMoreComplete();
                        } else {
                            Log.i("lkx", "下拉刷新=====" + page);
                            adapter_routeManage.setNewData(orderList.returnContent.orderJourneyInfos);
                        }
                    } else {
                        // An empty page, page 1 included, keeps the current rows and tells the
                        // adapter there is nothing more to load.
                        T.showToast("没有更多数据", instance);
                        adapter_routeManage.loadMoreEnd();
                    }
                } else {
                    T.showToast("你还没有行程，赶紧去跑车吧", instance);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // Only a failed load-more is rolled back, for example from 4 to 3; a failed refresh leaves
        // page at 1.
        if (tag == 20020 && page > 1) {
            page--;
            adapter_routeManage.loadMoreFail();
        }
    }
}
