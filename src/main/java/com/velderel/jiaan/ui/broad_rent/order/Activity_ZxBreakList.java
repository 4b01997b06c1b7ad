/*
 * An Android screen that sets up a title bar, a pull-to-refresh layout and a list with load-more
 * support, but only once a locally stored user record is found. The order id comes from the
 * launching intent; if it is missing or empty, setup stops right after the title bar is set. This
 * activity is wired in as the listener for refresh, reload, load-more and item-child clicks, and
 * as the view given to the presenter. Network changes reported to onNetChange are kept in
 * NETCHANGE.
 */
package com.velderel.jiaan.ui.broad_rent.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_ZxBreak;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.MyCustomLoadMoreView;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import org.litepal.LitePal;

public class Activity_ZxBreakList extends BaseActivity implements ViewI, SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private String orderId;
    private Adapter_ZxBreak adapter_zxBreak;
    private PresenterI presenterI;
    public Activity_ZxBreakList instance = null;
    private LiteUser liteUser;
    /**
     * Holds the last network code passed to onNetChange, and stays 0 until a change is reported.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only the codes 1, 0 and -1 are recorded, so any other code leaves NETCHANGE as it was;
        // -1 also shows a warning toast.
        switch (netMobile) {
            case 1:
                NETCHANGE = netMobile;
                break;
            case 0:
                NETCHANGE = netMobile;
                break;
            case -1:
                NETCHANGE = netMobile;
                T.showWarningToast(MyApplication.ERRORNET, instance);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        // Binding must come before initView, since initView uses the bound views, which are null
        // until ButterKnife assigns them.
        ButterKnife.bind(this);
        // The activity itself serves as the presenter's view and as every listener set in
        // initView.
        instance = Activity_ZxBreakList.this;
        presenterI = new PresenterImpl(instance);
        // The local database is queried twice: once to check that a user row exists and once to
        // load it. With no user row, initView never runs, so the title, refresh layout and list
        // stay unconfigured.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            initView();
        }
    }

    @Override
    public void getData(int tag, String data) {
        switch (tag) {

        }
    }

    @Override
    public void getError(int tag, String msg) {
        switch (tag) {
        }
    }

    /*---初始化页面---*/
    private void initView() {
        txtPublic.setText("违章查询");
        MyUtils.end(txtSeve);
        // A null or empty "orderId" extra returns early, leaving orderId null and the refresh
        // layout and list without listeners or adapter.
        if(TextUtils.isEmpty(getIntent().getStringExtra("orderId"))){
            return;
        }else{
            orderId = getIntent().getStringExtra("orderId");
        }

        ALog.i("orderId=======" + orderId);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        //状态颜色
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);

        adapter_zxBreak = new Adapter_ZxBreak(R.layout.item_routemanage);
        adapter_zxBreak.setNotDoAnimationCount(1);
        // Passing the RecyclerView lets the adapter notice scrolling to the end and call
        // onLoadMoreRequested on this activity.
        adapter_zxBreak.setOnLoadMoreListener(instance, recyclerview);
        adapter_zxBreak.setLoadMoreView(new MyCustomLoadMoreView());
        recyclerview.setAdapter(adapter_zxBreak);
        adapter_zxBreak.setOnItemChildClickListener(instance);
    }

    /**----子项点击事件----**/
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**----加载--**/
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onReload(View v, int status) {

    }

    @Override
    public void onRefresh() {

    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {

    }
}
