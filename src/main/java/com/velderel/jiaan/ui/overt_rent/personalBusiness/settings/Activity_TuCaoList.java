/*
 * Shows the user's feedback records ten per page, in a list with pull-to-refresh, load-more and
 * reload. Every path ends in requestData with the shared page field: onCreate and onRefresh
 * request page 1 after a one-second delay, onReload requests it at once, and onLoadMoreRequested
 * raises page first. getData reads the reply and uses the same page field to decide whether to
 * replace the list, for page 1, or append to it, for later pages. It also sets the loading
 * layout's status.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.settings;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_TuCaoList;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.FeedbackByIdBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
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
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 *  意见反馈消息
 */
public class Activity_TuCaoList extends BaseActivity implements ViewI, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener {

    public Activity_TuCaoList instance = null;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;

    private Adapter_TuCaoList adapter_tuCaoList;
    private LiteUser liteUser;
    private PresenterI presenterI;
    /**
     * Page last requested; getData reads this field, not the reply, to choose between replacing
     * and appending.
     */
    int page = 1;
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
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
                // Same status that requestData sets when it finds the network lost.
                swipeLoadDataLayout.setStatus(14);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        instance = this;
        // Status 10 is set before the first request; getData or the failure paths change it later.
        swipeLoadDataLayout.setStatus(10);
        presenterI = new PresenterImpl(instance);
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        initView();
        //请求数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(page);
            }
        }, 1000);
    }

    private void initView() {
        txtPublic.setText("反馈记录");
        MyUtils.end(txtSeve);
        swipeLoadDataLayout.setOnReloadListener(instance);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter_tuCaoList = new Adapter_TuCaoList(R.layout.item_tucaolist, instance);
        adapter_tuCaoList.setNotDoAnimationCount(1);
        adapter_tuCaoList.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // 打开上拉加载
        adapter_tuCaoList.setOnLoadMoreListener(instance, recyclerview);
        recyclerview.setAdapter(adapter_tuCaoList);
    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
    }

    public void requestData(int page) {
        if (NETCHANGE == -1){
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        // Tries the local store again in case no user was stored when onCreate ran; if there is
        // still no user, status 13 is set and no request is sent.
        if (liteUser == null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        if (liteUser == null) {
            swipeLoadDataLayout.setStatus(13);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("pageNum", page + "");
        params.put("pageSize", "10");
        // Tag 20023 is the only request sent, and getData does not check the tag.
        presenterI.setData(20023, ModelImpl.Method_POST, YYUrl.SELECTFEEDBACKBYID, params);
    }


    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        FeedbackByIdBen feedbackByIdBen = JsonUtils.getArrJson(data, FeedbackByIdBen.class);
        if (feedbackByIdBen.errno == 0) {
            List<FeedbackByIdBen.ReturnContentBean.DataListBean> frd = feedbackByIdBen.returnContent.dataList;
            // An empty successful page ends load-more: if page 3 returns nothing, loadMoreEnd is
            // called and the first two pages stay. An empty first page also only calls loadMoreEnd
            // and leaves the status as it was.
            if (frd.size() > 0){
                swipeLoadDataLayout.setStatus(11);
                // Page 1 comes from a refresh or reload and replaces the list; higher pages append
                // and close the load-more spinner.
                if (page != 1) {//上啦加载
                    Log.i("feedback", "上啦加载=====" + page);
                    adapter_tuCaoList.addData(frd);
                    adapter_tuCaoList.loadMoreComplete();
                } else {
                    Log.i("feedback", "下拉刷新=====" + page);
                    adapter_tuCaoList.setNewData(frd);
                }
            }else{
                adapter_tuCaoList.loadMoreEnd();
            }
        } else {
            // With a nonzero errno, the first page gets status 12, while later pages get status 13
            // and close load-more; both show the no-records toast.
            if (page == 1){
                swipeLoadDataLayout.setStatus(12);
            }else{
                swipeLoadDataLayout.setStatus(13);
                adapter_tuCaoList.loadMoreComplete();
                adapter_tuCaoList.loadMoreEnd();
            }
            T.showNormalToast("你还没有反馈记录", instance);
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // A failed request sets status 13 but changes neither load-more nor page.
        swipeLoadDataLayout.setStatus(13);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so getData sees a page above 1 and appends.
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(page);
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(page);
                // Refreshing is switched off as soon as the request is sent, not when the reply
                // arrives.
                swipeLoadDataLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onReload(View v, int status) {
        // Reload starts over from page 1 without the delay that onCreate and onRefresh use.
        page = 1;
        requestData(page);
    }
}
