/*
 * Shows the logged-in user's push message list. onCreate binds the views and builds a presenter
 * with this activity as its view. Only when a LiteUser row is stored does it set up the list and
 * post the request. The presenter answers through getData or getError. NETCHANGE holds the last
 * network state reported to onNetChange, and getMessages checks it before sending. Pull-to-refresh
 * repeats the request after one second. Load-more only finishes after one second, because each
 * response carries the whole list.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_Msg;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.MsgBen;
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
 * 消息
 */
public class Activity_Msg extends BaseActivity implements ViewI, SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    private PresenterI presenterI;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Set to this in onCreate; used as the context for toasts and as the listener passed to the
     * refresh layout.
     */
    public Activity_Msg instance = null;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    /**
     * Last network state seen: 1, 0 or -1. Only -1 blocks requests. It starts at 0, so the first
     * request goes out before any change is reported.
     */
    public int NETCHANGE = 0;
    private LiteUser liteUser;
    @BindView(R.id.txt_seve)
    TextView txtSeve;

    public Adapter_Msg adapter_msg;

    @Override
    public void onNetChange(int netMobile) {//监听网络变化
        super.onNetChange(netMobile);
        // Each of the three listed values is stored, but only -1 also warns the user. Any other
        // value leaves NETCHANGE unchanged.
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
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // With no stored user, initView and getMessages never run. The adapter and all listeners
        // stay unset, and no request is sent.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            initView();
            getMessages();
        }
    }

    private void initView() {
        txtPublic.setText("消息");
        MyUtils.end(txtSeve);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_msg = new Adapter_Msg(R.layout.item_trace);
        adapter_msg.setNotDoAnimationCount(1);
        adapter_msg.openLoadAnimation();
        // Ties the load-more trigger to this RecyclerView, so scrolling to the end calls
        // onLoadMoreRequested.
        adapter_msg.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setAdapter(adapter_msg);
        swipeLoadDataLayout.setOnReloadListener(instance);
    }

    @Override
    public void onRefresh() {
        // Reloads after a one second delay. The refresh indicator is cleared when the request
        // returns, in getData or getError.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getMessages();
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches nothing; it just ends the load-more state after one second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter_msg.loadMoreComplete();
            }
        }, 1000);
    }

    @Override
    public void onReload(View v, int status) {
        boolean ishas = isNetConnect();
        if (ishas) {
            // When connected, the layout status is set to 11; otherwise only a warning is shown.
            swipeLoadDataLayout.setStatus(11);
        } else {
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
    }


    private void getMessages() {
        // On -1 nothing is sent, so neither getData nor getError is called for this attempt.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("userId", liteUser.getUserId() + "");
            // The tag 10065 comes back as the tag argument of getData and getError; neither method
            // checks it.
            presenterI.setData(10065, ModelImpl.Method_POST, YYUrl.GETPUSHMESSAGELIST, params);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // errno 0 marks success and returnContent holds the messages. Any other errno shows the
        // server's error text.
        MsgBen msgBen = JsonUtils.getArrJson(data, MsgBen.class);
        if(msgBen.errno==0){
            adapter_msg.setNewData(msgBen.returnContent);
            adapter_msg.notifyDataSetChanged();
            swipeLoadDataLayout.setRefreshing(false);// 别忘了结束刷新
            // Marks that there are no more pages, since the full list has just been loaded.
            adapter_msg.loadMoreEnd();
        }else {
            swipeLoadDataLayout.setRefreshing(false);
            T.showNormalToast(msgBen.error,instance);
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Failures are logged (the presenter has shown its error) and the refresh indicator is cleared.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        swipeLoadDataLayout.setRefreshing(false);
    }

}
