/*
 * Shows the stored user's journey list as a paged, pull-to-refresh list and opens a detail screen
 * when an entry is tapped. onCreate binds the views and, only when a LiteUser row is stored
 * locally, sets up the list and asks for page 1 after a one-second delay. Refresh, reload and
 * load-more each change the shared page field and call requestData, which posts skey, pageNo and a
 * page size of 10 through the presenter under tag 20020. The presenter answers through getData or
 * getError, which fill or extend the adapter and set the loading layout's status. While NETCHANGE,
 * set by onNetChange, is -1, requests are blocked.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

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
import com.velderel.jiaan.model.JourneyByUsersBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.MyCustomLoadMoreView;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 详细说明：行程管理
 */

public class Activity_RouteManage extends BaseActivity implements SwipeLoadDataLayout.OnReloadListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, ViewI {

    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    /**
     * Set to this in onCreate and passed wherever a context or listener is needed; it is null
     * until then.
     */
    public Activity_RouteManage instance = null;
    /**
     * Number of the page last requested, starting at 1. Refresh and reload reset it, load-more
     * raises it before requesting, and getError lowers it again when a later page fails.
     */
    private int page = 1;
    private LiteUser liteUser;
    private PresenterI presenterI;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_seve)
    TextView txtSeve;

    private Adapter_RouteManageAndPenalty adapter_routeManage;
    /**
     * Holds the last parsed page after getData, but is overwritten with the adapter's whole list
     * before an item tap is handled.
     */
    List<JourneyByUsersBen.ReturnContentBean.OrderJourneyInfosBean> orderListData;

    /**
     * Last state from onNetChange. Only 1, 0 and -1 are stored, and other values leave it
     * unchanged; only -1 blocks requestData.
     */
    public int NETCHANGE=0;

    /**
     * 网络变化监听
     *
     * @param netMobile
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 1 and 0 are only recorded. -1 is recorded, shown to the user and puts the loading layout
        // into status 14.
        if (netMobile == 1||netMobile == 0) {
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
        // setContentView must come before ButterKnife.bind, which looks up the bound ids in this
        // layout.
        setContentView(R.layout.activity_msg);

        ButterKnife.bind(this);
        // instance is set before the presenter is created because the presenter is given instance.
        instance=this;
        swipeLoadDataLayout.setStatus(10);
        presenterI=new PresenterImpl(instance);

        // Without a stored user, neither initView nor requestData runs. The screen then keeps
        // status 10 and has no refresh, reload or load-more listeners.
        if (LitePal.findFirst(LiteUser.class) != null) {//判断是否已经登录过  是：寻找用户信息
            liteUser = LitePal.findFirst(LiteUser.class);
            initView();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestData(page);
                }
            }, 1000);
        }
    }

    private void initView() {
        txtSeve.setText("开发票");
        txtPublic.setText("行程管理");
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_routeManage = new Adapter_RouteManageAndPenalty(R.layout.item_routemanage);
        // The first item is left out of the adapter's item animation.
        adapter_routeManage.setNotDoAnimationCount(1);
        // Scrolling recyclerview to its end makes the adapter call onLoadMoreRequested.
        adapter_routeManage.setOnLoadMoreListener(instance, recyclerview);
        adapter_routeManage.setLoadMoreView(new MyCustomLoadMoreView());
        recyclerview.setAdapter(adapter_routeManage);
        adapter_routeManage.setOnItemChildClickListener(instance);
    }
    @OnClick({R.id.layout_public_back,  R.id.txt_seve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.txt_seve:
                // The txt_seve title button opens Activity_Draw; the screen stays on the back
                // stack.
                MyUtils.startActivity(Activity_Draw.class,instance);
                break;
        }
    }

    @Override
    public void onReload(View v, int status) {
        // A reload always restarts from the first page, whatever page was reached before.
        page=1;
        requestData(page);
    }

    @Override
    public void onRefresh() {
        page=1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(page);
                // The refresh spinner stops right after the request is sent, not when its answer
                // arrives.
                swipeLoadDataLayout.setRefreshing(false);
            }
        },1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised now, before the delayed request. If that request fails, getError lowers
        // it again so a retry asks for the same page.
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(page);
            }
        },1000);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the adapter's full current list, because position counts across all loaded pages.
        orderListData = adapter.getData();//要跳转的订单页面
        JourneyByUsersBen.ReturnContentBean.OrderJourneyInfosBean saDataBean = orderListData.get(position);
        Bundle mBundle = new Bundle();
        // Both values are passed as strings built by concatenation; for example, id 57 becomes
        // "57".
        mBundle.putString("orderId", saDataBean.id+"");
        mBundle.putString("timeMode",saDataBean.timeMode+"");
        MyUtils.startActivityForResult(instance,Activity_RouteDetailed.class,mBundle);
    }

    public void requestData(int page) {
        // While the last network state is -1, no request is sent, and the user sees the same
        // warning and status as in onNetChange.
        if (NETCHANGE==-1){
            T.showWarningToast(MyApplication.ERRORNET,instance);
            swipeLoadDataLayout.setStatus(14);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        // The page argument, which shadows the field, is the value sent; every caller passes the
        // field.
        params.put("pageNo", page+"");
        params.put("pageSize", "10");
        // The answer comes back through getData or getError carrying the same tag, 20020.
        presenterI.setData(20020, ModelImpl.Method_POST, YYUrl.JOURNEYBYUSERS, params);

    }

    @Override
    public void getData(int tag, String data) {
     ALog.i("tag=========" + tag + "==========data====" + data);
        if (tag == 20020) {//查询用户行程列表
            JourneyByUsersBen orderList = JsonUtils.getArrJson(data, JourneyByUsersBen.class);//解析JSON串
            // Only errno 0 reaches the list update. Any other errno shows a fixed toast and sets
            // status 12 on page 1; on later pages it sets 13 and ends load-more.
            if (orderList.errno==0){
                orderListData = orderList.returnContent.orderJourneyInfos;
                ALog.i("size=========" + orderList.returnContent.orderJourneyInfos.size());
                if (orderList.returnContent.orderJourneyInfos.size() > 0) {
                    swipeLoadDataLayout.setStatus(11);//数据加载
                    // Example: after two load-mores page is 3, so the new items are appended. On
                    // page 1 they replace the whole list, dropping any pages loaded earlier.
                    if (page != 1) {
                        Log.i("lkx", "上啦加载=====" + page);
                        adapter_routeManage.addData(orderList.returnContent.orderJourneyInfos);
                        adapter_routeManage.loadMoreComplete();
                    } else {
                        Log.i("lkx", "下拉刷新=====" + page);
                        adapter_routeManage.setNewData(orderList.returnContent.orderJourneyInfos);
                    }
                } else {
                    // An empty result ends load-more whatever the page number, and page is left
                    // unchanged.
                    adapter_routeManage.loadMoreEnd();
                }
            }else {
                if (page==1){
                    swipeLoadDataLayout.setStatus(12);
                }else {
                    swipeLoadDataLayout.setStatus(13);
                    adapter_routeManage.loadMoreComplete();
                    adapter_routeManage.loadMoreEnd();
                }
                T.showNormalToast("你还没有行程，赶紧去跑车吧",instance);
            }
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError===="+msg+"-==========tag===="+tag);
        swipeLoadDataLayout.setStatus(13);
        // Example: loading page 2 fails, so page drops back to 1 and the adapter shows the load
        // failure; the next load-more asks for page 2 again. A failure on page 1 leaves page at 1,
        // and any failure sets status 13.
        if (page > 1) {
            page--;
            adapter_routeManage.loadMoreFail();
        }
    }
}
