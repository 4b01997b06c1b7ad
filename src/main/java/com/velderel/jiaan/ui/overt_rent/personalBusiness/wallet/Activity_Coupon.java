/*
 * Shows a paged list of the user's coupons and, when opened with a "key" extra, lets the user pick
 * one and hand it back to the caller. Pages are requested through the presenter with tag 10033,
 * and the answer comes back later in getData or getError. getData uses pageNo to decide whether to
 * replace the list or append to it. Pull-to-refresh resets pageNo to 1 and load-more raises it,
 * and both fetch after a short Handler delay. onNetChange records the network state in NETCHANGE,
 * which getCouponListData checks before every request, and the first stored LiteUser supplies the
 * skey sent with each request.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.velderel.jiaan.adapter.Adapter_Coupon;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.CouponList;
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
 * 优惠券列表
 */
public class Activity_Coupon extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeLoadDataLayout.OnReloadListener, ViewI, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set to this activity in onCreate and passed wherever a listener, context or presenter view
     * is needed.
     */
    public Activity_Coupon instance = null;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_end_yhj)
    TextView txtEndYhj;
    @BindView(R.id.linear_endyhj)
    LinearLayout linearEndyhj;
    private Adapter_Coupon adapter;

    /**
     * Filled from the adapter only inside onItemClick, holding the list as it stood at that click.
     */
    List<CouponList.ReturnContentBean.CouponListInfosBean> orderListData;
    private PresenterI presenterI;

    private LiteUser liteUser;
    /**
     * Read from the intent only in selection mode, otherwise left null.
     */
    private String orderPrice;


    /**
     * Last state reported to onNetChange; -1 makes getCouponListData skip the request and show the
     * warning and status 14 instead.
     */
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
                swipeLoadDataLayout.setStatus(14);
                break;
            default:
                break;

        }
    }

    /**
     * Page sent with the next request, starting at 1; getData treats 1 as a refresh that replaces
     * the list and any other value as an append.
     */
    int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // Status 10 stays until the first response sets 11 in getData or 13 in getError.
        swipeLoadDataLayout.setStatus(10);
        // Only the first LiteUser row is used, and liteUser stays null when none is stored.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }

        initView();

    }

    private void initView() {

        MyUtils.end(txtSeve);
        txtPublic.setText("优惠券");

        MyUtils.end(imgXiaoxi);

        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Adapter_Coupon(R.layout.item_coupon);
        adapter.setNotDoAnimationCount(1);
        adapter.openLoadAnimation();
        recyclerview.setAdapter(adapter);
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter.setOnLoadMoreListener(instance, recyclerview);

        //可选择优惠券
        if (getIntent().getStringExtra("key") != null) {
            orderPrice = getIntent().getStringExtra("orderPrice");
            adapter.setOnItemClickListener(instance);
            MyUtils.start(linearEndyhj);
        }

        // The first page is fetched one second after setup instead of directly in onCreate.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getCouponListData();

            }
        }, 1000);

    }


    @OnClick({R.id.linear_endyhj, R.id.layout_public_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Returns couponId "-1" with no amount, unlike onItemClick, which also returns the
            // coupon's amount.
            case R.id.linear_endyhj:
                Bundle mBundle = new Bundle();
                mBundle.putString("couponId", "-1");
                MyUtils.backWithData(mBundle, instance);

                break;
            case R.id.layout_public_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Back to the first page so that getData replaces the list instead of appending to it.
        pageNo = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getCouponListData();
                // The refresh spinner is cleared as soon as the request is sent, not when the
                // response arrives.
                swipeLoadDataLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onReload(View v, int status) {
        // Refetches whichever page pageNo currently holds.
        getCouponListData();
    }

    /**
     * 获取优惠券列表
     */
    private void getCouponListData() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            // pageNo is sent as text, and every page asks for a fixed size of 15.
            params.put("pageNo", "" + pageNo);
            params.put("pageSize", "15");
            if (getIntent().getStringExtra("orderPrice") != null) {
                params.put("orderPrice", orderPrice);
            }
            // The call is asynchronous, and the result arrives in getData or getError under the
            // same tag 10033.
            presenterI.setData(10033, ModelImpl.Method_POST, YYUrl.GETCOUPONLIST, params);
        }


    }

    @Override
    @SuppressLint("WrongConstant")
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // Responses with any other tag are ignored, and so are those with a non-zero errno.
        if (tag == 10033) {
            CouponList couponList = JsonUtils.getArrJson(data, CouponList.class);
            switch (couponList.errno) {
                case 0:
                    if (couponList.returnContent.couponListInfos.size() > 0) {
                        // After two load-more requests pageNo is 3, so the new coupons are
                        // appended and the load-more footer completes; on page 1 the list is
                        // replaced and the layout set to status 11 instead.
                        if (pageNo != 1) {
                            Log.i("lkx", "上啦加载=====" + pageNo);
                            adapter.addData(couponList.returnContent.couponListInfos);
                            adapter.loadMoreComplete();
                        } else {
                            Log.i("lkx", "下拉刷新=====" + pageNo);
                            swipeLoadDataLayout.setStatus(11);
                            adapter.setNewData(couponList.returnContent.couponListInfos);
                        }
                    } else {
                        // An empty page at any pageNo, including 1, shows a toast and ends
                        // load-more.
                        T.showNormalToast("没有更多数据", instance);
                        adapter.loadMoreEnd();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // Every failure sets status 13, whether it came from a refresh or a load-more, and pageNo
        // keeps its raised value.
        swipeLoadDataLayout.setStatus(13);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's whole list, which holds every page loaded so far.
        orderListData = adapter.getData();
        CouponList.ReturnContentBean.CouponListInfosBean saDataBean =
                orderListData.get(position);
        Bundle mBundle = new Bundle();
        // Both values are turned into strings with "" + so the caller receives text.
        mBundle.putString("couponId", "" + saDataBean.couponId);
        mBundle.putString("amount", "" + saDataBean.amount);
        MyUtils.backWithData(mBundle, instance);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the delayed request, so getData sees a value above 1 and appends.
        pageNo += 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getCouponListData();
            }
        }, 800);
    }
}
