/*
 * Shows the stored user's available coupons in a list and, when opened with a "key" extra, lets
 * the user pick one or none and returns the choice to the caller. onCreate reads the first stored
 * LiteUser, sets up the list, swipe layout and listeners, then requests the list through the
 * presenter with tag 10033. The presenter answers through getData or getError, which fill the
 * adapter or set the layout to status 12. Pull-to-refresh and reload both go back through
 * getCouponListData. A pick is returned as a Bundle holding "couponId" through
 * MyUtils.backWithData.
 */
package com.velderel.jiaan.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.CouponList;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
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
 * 我的优惠券
 */
public class Activity_Coupon extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener, ViewI, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.linear_endyhj)
    LinearLayout linearEndyhj;
    @BindView(R.id.txt_end_yhj)
    TextView txtEndYhj;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    /**
     * Set to this in onCreate and then used as the listener and context for the presenter, swipe
     * layout and adapter.
     */
    public Activity_Coupon instance = null;

    /**
     * Last network state passed to onNetChange, starting at 0; the value -1 blocks list requests
     * in getCouponListData until another state arrives.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 1 and 0 are stored silently, -1 is stored and also shows the error toast, and any other
        // value leaves NETCHANGE unchanged.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showToast(MyApplication.ERRORNET, this);
        }
    }

    private Adapter_Coupon adapter_coupon;
    private PresenterI presenterI;
    private LiteUser liteUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // With no stored user, liteUser stays null and getCouponListData sends no request, so the
        // list stays empty.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        initView();
        getCouponListData();
    }

    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("优惠券");
        MyUtils.end(imgXiaoxi);
        //下拉刷新
        swipeLoadDataLayout.setOnRefreshListener(instance);
        //设置颜色
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        //重新加载(无网络)
        swipeLoadDataLayout.setOnReloadListener(instance);

        adapter_coupon = new Adapter_Coupon(R.layout.item_coupon);
        adapter_coupon.setNotDoAnimationCount(1);
        adapter_coupon.openLoadAnimation();
        recyclerview.setAdapter(adapter_coupon);
        //重新加载(无网络)
        swipeLoadDataLayout.setOnReloadListener(instance);
        // Item clicks and the "no coupon" row are enabled only when the caller passed a "key"
        // extra; without it the list can only be viewed.
        if (getIntent().getStringExtra("key") != null) {
            adapter_coupon.setOnItemClickListener(instance);
            MyUtils.start(linearEndyhj);
        }
    }


    @OnClick({R.id.layout_public_back, R.id.linear_endyhj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Returns couponId "-1" with no amount, so the caller can tell that no coupon was
            // chosen.
            case R.id.linear_endyhj: {
                Bundle mBundle = new Bundle();
                mBundle.putString("couponId", "-1");
                MyUtils.backWithData(mBundle,instance);
                break;
            }
            case R.id.layout_public_back:
                finish();
        }
    }

    @Override
    public void onRefresh() {
        // The request is sent after a one-second delay, and the spinner is stopped right after
        // sending rather than when the response arrives.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                getCouponListData();
                swipeLoadDataLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onReload(View v, int status) {
        // The live connection check is used here, whereas getCouponListData relies only on the
        // cached NETCHANGE.
        boolean netConnect = isNetConnect();
        if (netConnect) {
            // The layout status changes and the list is requested again.
            swipeLoadDataLayout.setStatus(11);
            getCouponListData();
        } else {
            T.showToast("检查网络", instance);
        }
    }

    private void getCouponListData() {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else if (liteUser != null) {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            // Tag 10033 ties this request to its case in getData, so both places must use the same
            // number.
            presenterI.setData(10033, ModelImpl.Method_POST, YYUrl.GETCOUPONLIST, params);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 10033:
                CouponList couponList = JsonUtils.getArrJson(data, CouponList.class);
                // A nonzero errno changes nothing on screen: the old list and the layout status
                // stay as they were.
                if (couponList.errno == 0) {
                    if (couponList.returnContent.availableList.size() > 0) {
                        adapter_coupon.setNewData(couponList.returnContent.availableList);
                        adapter_coupon.notifyDataSetChanged();
                        swipeLoadDataLayout.setRefreshing(false);
                    } else {
                        swipeLoadDataLayout.setStatus(12);
                    }
                }
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // Every error, whatever its tag, sets the layout to status 12.
        swipeLoadDataLayout.setStatus(12);
    }

    List<CouponList.ReturnContentBean.AvailableListBean> orderListData;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reading the list back from the adapter keeps position aligned with the shown rows, so
        // position 2 picks the third available coupon.
        orderListData = adapter.getData();
        CouponList.ReturnContentBean.AvailableListBean saDataBean = orderListData.get(position);
        Bundle mBundle = new Bundle();
        // couponId and amount are turned into strings by appending "" before they are put in the
        // Bundle.
        mBundle.putString("couponId", saDataBean.couponId + "");
        mBundle.putString("amount", saDataBean.amount + "");
        MyUtils.backWithData(mBundle, instance);
    }
}
