/*
 * Shows a list of campaign entries fetched from the server and opens a web page for the entry the
 * user taps. onCreate binds the views, creates a PresenterImpl with this activity as its ViewI,
 * loads the first stored LiteUser, sets up the list, then calls requestData. requestData posts
 * with the user's skey when one exists. getData parses a reply and replaces the list contents when
 * errno is 0. NETCHANGE, updated by onNetChange, stops a request from going out while it is -1.
 */
package com.velderel.jiaan.ui;

import android.content.Intent;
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
import com.velderel.jiaan.adapter.Adapter_Campaign;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.CampaignBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_Campaign extends BaseActivity implements ViewI, SwipeLoadDataLayout.OnReloadListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Points to this activity once onCreate runs; it serves as the presenter's view, the adapter's
     * context and the listener for the swipe layout and list items.
     */
    public Activity_Campaign instance = null;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    private Adapter_Campaign adapter_campaign;
    private LiteUser liteUser;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    private PresenterI presenterI;
    /**
     * Last network state seen by onNetChange; it starts at 0, and only -1 blocks requestData.
     */
    public int NETCHANGE = 0;//wangluozhungtai


    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 0 and 1 are stored silently, -1 is stored and also shows a connection toast, and any
        // other value leaves NETCHANGE unchanged.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            com.velderel.jiaan.utils.T.showToast("请检查网络连接", this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // findFirst returns null when no LiteUser row is stored; liteUser then stays null and
        // requestData sends no skey.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // initView must follow ButterKnife.bind because it uses the bound views, and it creates
        // adapter_campaign, which getData fills.
        initView();
        requestData();
    }

    private void initView() {
        txtPublic.setText("活动中心");
        MyUtils.end(txtSeve);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_campaign = new Adapter_Campaign(R.layout.item_campaign, instance);
        // openLoadAnimation animates items as they appear; setNotDoAnimationCount(1) leaves the
        // first item out of that animation.
        adapter_campaign.setNotDoAnimationCount(1);
        adapter_campaign.openLoadAnimation();
        recyclerview.setAdapter(adapter_campaign);
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_campaign.setOnItemChildClickListener(instance);
    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onReload(View v, int status) {

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh does not reload anything here; it only hides the spinner after 1000
        // ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                swipeLoadDataLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, which getData sets to ActivityConfigTsBean items;
        // atContent is sent as the page url and atName as the name.
        CampaignBen.ReturnContentBean.ActivityConfigTsBean stationCarList = (CampaignBen.ReturnContentBean.ActivityConfigTsBean) adapter.getData().get(position);
        startActivity(new Intent(instance, MyWebView.class)
                .putExtra("title", "活动详情")
                .putExtra("url", stationCarList.atContent)
                .putExtra("name", stationCarList.atName));
        // Applies the slide-up enter animation right after startActivity so it takes effect for
        // the web view that was just opened.
        instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
    }

    //请求数据
    public void requestData() {
        // While offline, only the shared error toast is shown and no request is made.
        if (NETCHANGE == -1) {
            com.velderel.jiaan.utils.T.showToast(MyApplication.ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            if (liteUser != null) {
                params.put("skey", liteUser.getSkey());
            }
            // 20019 goes along as the request tag; getData and getError log the tag they receive.
            presenterI.setData(20019,
                    ModelImpl.Method_POST,
                    YYUrl.ACTIVITYCONFIGLIST,
                    params);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // Only errno 0 replaces the list; any other errno leaves the entries already shown in
        // place.
        CampaignBen campaignBen = JsonUtils.getArrJson(data, CampaignBen.class);
        if (campaignBen.errno == 0) {
            adapter_campaign.setNewData(campaignBen.returnContent.activityConfigTs);
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Errors are only logged, so the list and the refresh state stay as they were.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }
}
