/*
 * Shows a list screen keyed by an orderId passed in the intent. onCreate binds the views and
 * creates a PresenterImpl around this activity. Only when a LiteUser row exists in LitePal does it
 * set the title and configure the refresh layout and RecyclerView. The activity registers itself
 * as the refresh, reload, load-more and item-child-click listener and as the presenter's view, so
 * all those callbacks arrive here. onNetChange records the latest network state in NETCHANGE.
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
import com.velderel.jiaan.adapter.Adapter_Malfunction;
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

public class Activity_MalfunctionList extends BaseActivity implements ViewI, SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Set to this in onCreate after binding. It is then used as the listener for every callback,
     * as the presenter's view and as the toast context.
     */
    public Activity_MalfunctionList instance = null;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Last value handled by onNetChange; 0 until a change is reported.
     */
    public int NETCHANGE = 0;
    private PresenterI presenterI;
    private LiteUser liteUser;
    private Adapter_Malfunction adapter_malfunction;
    private String orderId;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 记录网络状态，断网时提示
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
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // findFirst runs twice: the first call only tests for existence. With no stored LiteUser,
        // initView is skipped and the title, refresh layout and list stay unconfigured.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            initView();
        }
    }

    private void initView() {
        txtPublic.setText("出事故理赔");
        MyUtils.end(txtSeve);
        // A missing or empty orderId extra returns here. This happens after the title is set but
        // before any listener, layout manager or adapter is attached.
        if (TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            return;
        }
        orderId = getIntent().getStringExtra("orderId");
        ALog.i("orderId=======" + orderId);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_malfunction = new Adapter_Malfunction(R.layout.item_malfunctionlist);
        // BaseQuickAdapter skips its item animation for the first item.
        adapter_malfunction.setNotDoAnimationCount(1);
        // Scrolling recyclerview near its end triggers onLoadMoreRequested. MyCustomLoadMoreView
        // supplies the footer shown while more items load.
        adapter_malfunction.setOnLoadMoreListener(instance, recyclerview);// 监听加载更多
        adapter_malfunction.setLoadMoreView(new MyCustomLoadMoreView());
        recyclerview.setAdapter(adapter_malfunction);
        adapter_malfunction.setOnItemChildClickListener(instance);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void getData(int tag, String data) {

    }

    @Override
    public void getError(int tag, String msg) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onReload(View v, int status) {

    }

    /**
     * Reached through the binding's debounced listener on layout_public_back, which calls this
     * overload without passing the view.
     */
    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
