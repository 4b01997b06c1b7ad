/*
 * Lists the user's feedback records page by page, ten per page, with pull-to-refresh and
 * load-more. onCreate loads the first stored LiteUser, sets up the adapter and requests page 1.
 * onRefresh resets page to 1 and onLoadMoreRequested advances it, and each posts requestData one
 * second later. getData and getError read the shared page field to decide whether to replace the
 * list, append to it or roll back the page advance. NETCHANGE, set by onNetChange, blocks requests
 * while it is -1.
 */
package com.velderel.jiaan.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.FeedbackByIdBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class Activity_TuCaoList extends BaseActivity implements ViewI, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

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


    public Activity_TuCaoList instance = null;
    private PresenterI presenterI;
    private LiteUser liteUser;

    private Adapter_TuCaoList adapter_tuCaoList;
    /**
     * The page last requested, starting at 1. onRefresh and onLoadMoreRequested move it, and
     * failures on later pages step it back.
     */
    int page = 1;
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        //网络变化之后会回调Event事件，在这里更新UI。
        switch (netMobile) {
            case 1:
                NETCHANGE = netMobile;
                break;
            case 0:
                NETCHANGE = netMobile;
                break;
            case -1:
                NETCHANGE = netMobile;
                com.velderel.jiaan.utils.T.showToast(MyApplication.ERRORNET, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_msg layout, which must contain every id the view binder looks up.
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // liteUser stays null when LitePal has no LiteUser row, and requestData reads its skey
        // unconditionally.
        if (DataSupport.findFirst(LiteUser.class) != null) {
            liteUser = DataSupport.findFirst(LiteUser.class);
        }
        initView();
        requestData(page);
    }

    private void initView() {
        txtPublic.setText("反馈记录");
        MyUtils.end(txtSeve);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter_tuCaoList = new Adapter_TuCaoList(R.layout.item_tucaolist,instance);
        // The first item skips the slide-in-from-bottom animation. setOnLoadMoreListener makes the
        // adapter call onLoadMoreRequested when the list reaches its end.
        adapter_tuCaoList.setNotDoAnimationCount(1);
        adapter_tuCaoList.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        adapter_tuCaoList.setOnLoadMoreListener(instance, recyclerview);
        recyclerview.setAdapter(adapter_tuCaoList);
    }


    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
    }

    /*
  * 查询用户反馈记录
  * 参数名：skey、pageNum、pageSize
  * */
    public void requestData(int page) {
        if (NETCHANGE == -1) {
            com.velderel.jiaan.utils.T.showToast(MyApplication.ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("pageNum", page + "");
            params.put("pageSize", "10");
            // Tag 20023 marks this request, and getData and getError receive it but only log it.
            presenterI.setData(20023, ModelImpl.Method_POST, YYUrl.SELECTFEEDBACKBYID, params);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // Which branch runs depends on the page field at reply time, not on the tag or on the page
        // that was requested.
        FeedbackByIdBen feedbackByIdBen = JsonUtils.getArrJson(data, FeedbackByIdBen.class);
        if (feedbackByIdBen.errno == 0) {
            List<FeedbackByIdBen.ReturnContentBean.DataListBean> frd = feedbackByIdBen.returnContent.dataList;
            // An empty list ends load-more on any page, including page 1, where the existing items
            // stay.
            if (frd.size() > 0) {
                if (page != 1) {
                    Log.i("lkx", "上啦加载=====" + page);
                    adapter_tuCaoList.addData(frd);
                    adapter_tuCaoList.loadMoreComplete();
                } else {
                    Log.i("lkx", "下拉刷新=====" + page);
                    adapter_tuCaoList.setNewData(frd);
                }
            } else {
                com.velderel.jiaan.utils.T.showToast("没有更多数据", instance);
                adapter_tuCaoList.loadMoreEnd();
            }
        } else if (page != 1) {
            // A nonzero errno on a later page undoes the page advance and marks load-more as failed.
            page--;
            adapter_tuCaoList.loadMoreFail();
        } else {
            // A nonzero errno on page 1 is treated as having no records.
            com.velderel.jiaan.utils.T.showToast("你还没有反馈记录", instance);
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // For example, after page 2 has loaded, load-more sets page 3, and an error steps back to
        // 2 so the next load-more asks for 3 again. On page 1 the error is only logged.
        if (page != 1) {
            page--;
            adapter_tuCaoList.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        // The one-second delay runs on a Handler bound to the Looper of the thread creating it,
        // which here is the thread delivering the adapter callback.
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
                // The spinner stops right after the request is sent, not when the reply arrives.
                // setNewData in getData later replaces the list.
                swipeLoadDataLayout.setRefreshing(false);
            }
        }, 1000);
    }
}
