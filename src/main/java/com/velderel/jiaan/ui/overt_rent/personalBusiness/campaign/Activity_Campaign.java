/*
 * Loads a list of campaigns from the server and opens the tapped one's page in MyWebView. onCreate
 * binds the views, reads the first stored LiteUser and sets up the swipe layout and adapter in
 * initView. It then asks for data one second later. Pull-to-refresh also waits a second, while the
 * reload action requests at once. requestData sends the user's skey through PresenterImpl, which
 * answers on getData or getError; those fill the adapter and set the swipe layout status.
 * NETCHANGE, updated by onNetChange, can block each request.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.campaign;

import android.content.Intent;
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
import com.velderel.jiaan.model.CampaignBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_Campaign extends BaseActivity implements ViewI, SwipeLoadDataLayout.OnReloadListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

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
    @BindView(R.id.txt_public)
    TextView txtPublic;
    /**
     * Built with this activity as its view, so results come back through getData and getError.
     */
    private PresenterI presenterI;
    private Adapter_Campaign adapter_campaign;

    /**
     * Set to this in onCreate and used as the Context and listener throughout; it is null before
     * then.
     */
    public Activity_Campaign instance = null;

    /**
     * Last network type reported to onNetChange; it starts at 0, so requests go out until a -1
     * arrives.
     */
    public int NETCHANGE = 0;
    /**
     * Stays null when no LiteUser row is stored; requestData reads its skey for every request.
     */
    private LiteUser liteUser;

    /**
     * 实时网络状态监听
     */
    @Override
    public void onNetChange(int type) {
        super.onNetChange(type);
        // Types 0 and 1 are only recorded. Type -1 also sets status 14 and warns, the same as
        // requestData does when offline. Other types leave NETCHANGE unchanged.
        switch (type) {
            case 1:
            case 0:
                NETCHANGE = type;
                break;
            case -1:
                NETCHANGE = type;
                swipeLoadDataLayout.setStatus(14);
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
        swipeLoadDataLayout.setStatus(10);
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }

        initView();
        // The first request is posted one second after creation, not made inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        }, 1000);

    }

    private void initView() {
        txtPublic.setText("活动中心");
        MyUtils.end(txtSeve);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_campaign = new Adapter_Campaign(R.layout.item_campaign, instance);
        adapter_campaign.setNotDoAnimationCount(1);
        adapter_campaign.openLoadAnimation();
        recyclerview.setAdapter(adapter_campaign);
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_campaign.setOnItemChildClickListener(instance);
    }

    /**
     * view的点击事件
     */
    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 重新加载
     */
    @Override
    public void onReload(View view, int status) {
        requestData();
    }

    /**
     * 滑动刷新
     */
    @Override
    public void onRefresh() {
        // Unlike onReload, a pull waits one second before requesting.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        }, 1000);
    }

    /**
     * item点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter only receives ActivityConfigTsBean lists from getData, so the cast matches;
        // position indexes the adapter's current data.
        CampaignBen.ReturnContentBean.ActivityConfigTsBean stationCarList = (CampaignBen.ReturnContentBean.ActivityConfigTsBean) adapter.getData().get(position);

        // The page gets a fixed title, the item's atContent as its address and atName as its name.
        startActivity(new Intent(instance, MyWebView.class)
                .putExtra("title", "活动详情")
                .putExtra("url", stationCarList.atContent)
                .putExtra("name", stationCarList.atName)
        );
        instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
    }

    //获取数据
    public void requestData() {
        // While offline no request is sent; the layout gets status 14 and the user is warned
        // instead.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("skey", liteUser.getSkey());
        // 20019 comes back as the tag in getData or getError; the POST carries only the skey.
        presenterI.setData(20019, ModelImpl.Method_POST,
                YYUrl.ACTIVITYCONFIGLIST, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // The whole response is parsed into one CampaignBen, whose errno decides the outcome.
        CampaignBen campaignBen = JsonUtils.getArrJson(data, CampaignBen.class);

        if (campaignBen.errno == 0) {
            // setNewData replaces the list instead of appending, so repeated refreshes do not
            // stack items.
            adapter_campaign.setNewData(campaignBen.returnContent.activityConfigTs);
            swipeLoadDataLayout.setStatus(11);
        } else {
            // Any nonzero errno keeps the current list and only changes the status.
            swipeLoadDataLayout.setStatus(12);
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Errors are logged and the swipe layout shows its error view (13).
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        swipeLoadDataLayout.setStatus(13);
    }
}
