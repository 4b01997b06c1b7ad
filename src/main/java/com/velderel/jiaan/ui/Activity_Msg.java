/*
 * Shows the stored user's push-message list in a pull-to-refresh RecyclerView. onCreate binds the
 * views, and only when a LiteUser is stored does it build the adapter and send the first request.
 * getMessages posts the user's skey and userId through the presenter, and the reply comes back
 * through getData or getError, which fill the adapter and stop the refresh spinner. NETCHANGE,
 * updated by onNetChange, blocks requests while the network is reported down. A load-more request
 * fetches nothing, and getData marks the list as fully loaded after each successful reply.
 */
package com.velderel.jiaan.ui;

import android.graphics.Color;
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
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.MsgBen;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.HashMap;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * msg 消息界面
 */
public class Activity_Msg extends BaseActivity implements ViewI,SwipeRefreshLayout.OnRefreshListener ,SwipeLoadDataLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Created in initView, so it stays null when no LiteUser is stored.
     */
    public Adapter_Msg adapter_msg;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    /**
     * Set to this in onCreate and then passed around as listener and Context; it is the same
     * object as this.
     */
    public Activity_Msg instance = null;
    private PresenterI presenterI;
    private LiteUser liteUser;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Holds the last value given to onNetChange and starts at 0, so requests go out until a -1
     * arrives.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 1 and 0 are treated alike. -1 also shows the network error toast, and any other value
        // leaves NETCHANGE unchanged.
        if (netMobile == 1 || netMobile == 0) {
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
        ButterKnife.bind(this);//黄油刀绑定
        instance = this;
        presenterI = new PresenterImpl(instance);


        // Without a stored user there is no skey to send, so the adapter is never created and no
        // request is made.
        if (DataSupport.findFirst(LiteUser.class) != null) {
            liteUser = DataSupport.findFirst(LiteUser.class);

            initView();
            getMessages();

        }

    }

    private void initView() {
        txtPublic.setText("消息");
        MyUtils.end(txtSeve);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_msg = new Adapter_Msg(R.layout.item_trace);
        adapter_msg.setNotDoAnimationCount(1);
        adapter_msg.openLoadAnimation();
        // Passing recyclerview lets the adapter watch scrolling and call onLoadMoreRequested near
        // the end of the list.
        adapter_msg.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setAdapter(adapter_msg);
        swipeLoadDataLayout.setOnReloadListener(instance);
    }

    @Override
    public void onRefresh() {
        // Refresh waits one second on the main thread before reloading. The spinner is cleared in
        // getData on a successful response, or in getError when the request fails.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getMessages();
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Closes the load-more footer after one second without requesting any data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter_msg.loadMoreComplete();

            }
        }, 1000);
    }

    @Override
    public void onReload(View v, int status) {
        boolean isNet=isNetConnect();
        if (isNet) {
            // Sets the layout's status to 11 when online; the message list itself is not requested
            // again here.
            swipeLoadDataLayout.setStatus(11);

        } else {
            T.showToast("检查网络",instance);
        }
    }


    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
    }

    //消息推送
    private void getMessages() {
        if (NETCHANGE == -1) {
            //断网了！-----
            T.showToast(MyApplication.ERRORNET, this);

        } else {

            Map<String, String> params = new HashMap<>();
            // userId is joined to "" to make it a String, since params holds only strings.
            params.put("skey", liteUser.getSkey());
            params.put("userId", liteUser.getUserId() + "");
            // Tag 10065 is handed back to getData and getError, which here do not inspect it.
            presenterI.setData(10065, ModelImpl.Method_POST,
                    YYUrl.GETPUSHMESSAGELIST, params);
        }
    }
    //通过presenter获取数据
    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        MsgBen msgBen = JsonUtils.getArrJson(data, MsgBen.class);
        // errno 0 means success; any other value only shows the server's error text.
        if (msgBen.errno == 0) {
            // setNewData replaces the whole list, so each refresh shows the latest reply rather
            // than adding to the old one.
            adapter_msg.setNewData(msgBen.returnContent);
            adapter_msg.notifyDataSetChanged();
            swipeLoadDataLayout.setRefreshing(false);
            // Marks the list as complete, so the adapter stops calling onLoadMoreRequested.
            adapter_msg.loadMoreEnd();
        } else {
            T.showToast(msgBen.error, instance);
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // Stops the pull-to-refresh spinner so that a failed reload does not keep it spinning.
        swipeLoadDataLayout.setRefreshing(false);
        T.showToast(MyApplication.ERRORNET, instance);
    }

}
