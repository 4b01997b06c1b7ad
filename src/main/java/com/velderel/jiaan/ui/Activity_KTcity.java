/*
 * Shows the list of opened cities fetched from the server. onCreate sends the request through the
 * presenter with tag 20002. getData parses the reply into DredgeCity and hands its returnContent
 * to the adapter when errno is 0 and the list is not empty. A pull to refresh waits one second,
 * resends the request and hides the spinner, and the back layout closes the screen.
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
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_KTCity;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.DredgeCity;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Activity_KTcity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener, ViewI {
    /**
     * Set to this in onCreate and used as the presenter's view and as the refresh and reload
     * listener.
     */
    public Activity_KTcity instance = null;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    private PresenterI presenterI;
    private Adapter_KTCity adapter_ktCity;

    private String[] strCity = {"北京市", "天津市", "太原市", "上海市", "厦门市", "莆田市", "泉州市", "南昌市", "长沙市", "广州市", "珠海市"};
    private List<Map<String, String>> listData = new ArrayList<>();

    /**
     * Last network state from onNetChange, and a value of -1 makes dredgeCity skip its request.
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
        // The request goes out before initView builds the adapter that getData fills, so the reply
        // must arrive after initView returns.
        dredgeCity();
        initView();
    }

    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("已开通城市");
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_ktCity = new Adapter_KTCity(R.layout.item_ktcity);
        adapter_ktCity.setNotDoAnimationCount(1);
        adapter_ktCity.openLoadAnimation();
        adapter_ktCity.setEnableLoadMore(false);
        recyclerview.setAdapter(adapter_ktCity);
    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // A Handler created on the UI thread posts to that thread. After 1000 ms the request is
        // resent and the spinner hidden at once, before the reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dredgeCity();
                swipeLoadDataLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onReload(View v, int status) {

    }

    private void dredgeCity() {
        // While NETCHANGE is -1 no request is sent, so a refresh then only hides the spinner.
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
            return;
        }
        // The city list request carries an empty parameter map.
        Map<String, String> params = new HashMap<>();
        presenterI.setData(20002, ModelImpl.Method_POST, YYUrl.DREDGECITY, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20002:
                DredgeCity dredgeCity = JsonUtils.getArrJson(data, DredgeCity.class);
                // An empty returnContent leaves the adapter's current rows in place, while a
                // non-zero errno shows the server's error text instead.
                if (dredgeCity.errno == 0) {
                    if (dredgeCity.returnContent.size() > 0) {
                        adapter_ktCity.setNewData(dredgeCity.returnContent);
                    }
                } else {
                    T.showToast(dredgeCity.error, instance);
                }
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Any failure, whatever its tag, shows the generic network error toast.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        T.showToast(MyApplication.ERRORNET, instance);
    }
}
