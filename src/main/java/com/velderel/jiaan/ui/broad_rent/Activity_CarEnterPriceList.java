/*
 * Android screen that shows a paged, searchable list of car enterprise price entries fetched from
 * the server. onCreate binds the views, loads the stored LiteUser, wires the adapter and listeners
 * in initView, then requests page 1. Search, pull-to-refresh and load-more all change the shared
 * pageNo and condition fields and then call queryCarEnterPriceList, which posts the request
 * through the presenter. Replies arrive in getData or getError, which replace or append list
 * items, or undo a load-more page step. Tapping an item's child view opens the detail screen for
 * that car.
 */
package com.velderel.jiaan.ui.broad_rent;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_CarEnterPriceList;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.CarEnterPriceBen;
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
 * 燃油车列表
 */

public class Activity_CarEnterPriceList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeLoadDataLayout.OnReloadListener, ViewI, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.layout_public_text)
    RelativeLayout layoutPublicText;
    @BindView(R.id.layout_public_img)
    RelativeLayout layoutPublicImg;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.linear_public)
    LinearLayout linearPublic;

    /**
     * Set to this activity in onCreate and then used as the context, the presenter's view and the
     * listener for every callback; it is null before onCreate runs.
     */
    public Activity_CarEnterPriceList instance = null;
    private PresenterI presenterI;
    private LiteUser liteUser;
    private Adapter_CarEnterPriceList adapter_carEnterPriceList;
    List<CarEnterPriceBen.ReturnContentBean.CarEnterpriseVosBean> carEnterpriseVosBeanList;
    /**
     * Last network state from onNetChange; while it is -1, queryCarEnterPriceList sends nothing
     * and only shows the network warning.
     */
    public int NETCHANGE = 0;
    /**
     * Page number counted from 1. Refresh and search reset it to 1, load-more raises it before
     * requesting, and a failed load-more lowers it again.
     */
    int pageNo = 1;
    /**
     * Search text sent as the condition parameter on every request; refresh clears it and the
     * search button sets it from edContent.
     */
    String condition = "";

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Values 0 and 1 are stored quietly and -1 is stored with a warning toast; any other value
        // leaves NETCHANGE unchanged.
        if (netMobile == 1 || netMobile == 0) {
            this.NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            this.NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carenter_listview);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // If no LiteUser is stored, liteUser stays null and every query returns early, so the list
        // stays empty.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        initView();
        queryCarEnterPriceList(pageNo);
    }

    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("燃油车列表");
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(this.getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_carEnterPriceList = new Adapter_CarEnterPriceList(R.layout.item_carenter, instance);
        adapter_carEnterPriceList.setEnableLoadMore(true);
        adapter_carEnterPriceList.setNotDoAnimationCount(1);
        adapter_carEnterPriceList.openLoadAnimation();
        // Ties load-more to this RecyclerView, so scrolling to the end calls onLoadMoreRequested.
        adapter_carEnterPriceList.setOnLoadMoreListener(instance, recyclerview);
        recyclerview.setAdapter(adapter_carEnterPriceList);
        adapter_carEnterPriceList.setOnItemChildClickListener(instance);
    }

    @OnClick({R.id.layout_public_back, R.id.text_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                instance.finish();
                break;
            case R.id.text_search:
                // An empty field sets the condition to empty, so the search button also clears a
                // previous search.
                if (edContent.getText().length() > 0) {
                    condition = edContent.getText().toString();
                } else {
                    condition = "";
                }
                // Search restarts from page 1, so search results replace the list.
                pageNo = 1;
                queryCarEnterPriceList(pageNo);
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        condition = "";
        // After a one-second delay the query is sent and the spinner is stopped right away,
        // without waiting for the server's reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                queryCarEnterPriceList(pageNo);
                swipeLoadDataLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onReload(View v, int status) {

    }


    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request. If the request fails, getData or getError lowers
        // it, so the next load-more asks for the same page again: a failed page 3 drops back to 2,
        // and the retry requests 3.
        pageNo = pageNo + 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                queryCarEnterPriceList(pageNo);
            }
        }, 800);
    }

    private void queryCarEnterPriceList(int number) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        if (liteUser == null) {
            return;
        }
        // pageSize is fixed at 12. The tag 20043 goes to the presenter, but getData does not check
        // the tag it gets back.
        Map<String, String> weixipara = new HashMap<>();
        weixipara.put("skey", liteUser.getSkey());
        weixipara.put("pageNo", number + "");
        weixipara.put("pageSize", 12 + "");
        weixipara.put("condition", condition);
        presenterI.setData(20043, ModelImpl.Method_POST, YYUrl.CARENTERPRICELIST, weixipara);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        CarEnterPriceBen carEnterPriceBen = JsonUtils.getArrJson(data, CarEnterPriceBen.class);
        // errno 0 means success; any other value shows the server's error text in a toast.
        if (carEnterPriceBen.errno == 0) {
            carEnterpriseVosBeanList = carEnterPriceBen.returnContent.carEnterpriseVos;
            // An empty page ends load-more; an empty page 1 also clears the shown items.
            if (carEnterPriceBen.returnContent.carEnterpriseVos.size() <= 0) {
                T.showNormalToast("没有更多数据", instance);
                // The check uses the current pageNo field, not the page that was sent. An empty
                // first page clears the old rows, while an empty later page keeps them.
                if (pageNo == 1) {
                    adapter_carEnterPriceList.setNewData(carEnterPriceBen.returnContent.carEnterpriseVos);
                }
                adapter_carEnterPriceList.loadMoreEnd();
            } else {
                // Later pages are appended and load-more is marked complete, while page 1 replaces
                // all rows, as after a refresh or a search.
                if (pageNo != 1) {
                    Log.i("lkx", "上啦加载=====" + pageNo);
                    adapter_carEnterPriceList.addData(carEnterPriceBen.returnContent.carEnterpriseVos);
                    adapter_carEnterPriceList.loadMoreComplete();
                } else {
                    Log.i("lkx", "下拉刷新=====" + pageNo);
                    swipeLoadDataLayout.setStatus(11);
                    adapter_carEnterPriceList.setNewData(carEnterPriceBen.returnContent.carEnterpriseVos);
                }
            }
        } else {
            // A server error on a later page undoes the page step and shows the load-more failure
            // state. On page 1 only the toast appears.
            if (pageNo != 1) {
                pageNo = pageNo - 1;
                adapter_carEnterPriceList.loadMoreFail();
            }
            T.showNormalToast(carEnterPriceBen.error, instance);
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // Transport errors follow the same page rollback, but show no toast, so a failed page 1
        // gives the user no message.
        if (pageNo != 1) {
            pageNo = pageNo - 1;
            adapter_carEnterPriceList.loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The list is read again from the adapter, so position refers to the rows shown now, with
        // appended pages included.
        carEnterpriseVosBeanList = adapter.getData();
        CarEnterPriceBen.ReturnContentBean.CarEnterpriseVosBean saDataBean = carEnterpriseVosBeanList.get(position);
        T.showNormalToast(saDataBean.brand, instance);
        Bundle mBundle = new Bundle();
        // carId is passed as a string in the Bundle that opens the detail screen for a result.
        mBundle.putString("carId", saDataBean.carId + "");
        MyUtils.startActivityForResult(instance, Activity_CarEnterPriceDetail1.class, mBundle);
    }
}
