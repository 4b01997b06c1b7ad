/*
 * Shows a paged list of the stored LiteUser's cars in one of two modes, chosen by the "sKey"
 * intent extra: "myCar" (the default) fills Adapter_MyCar, and any other value fills
 * Adapter_Examine. Every load goes through getOilCarListOfUserInfo, which passes a tagged request
 * to the presenter built with this activity as its ViewI. The ViewI callbacks getData and getError
 * then update the adapter and the SwipeLoadDataLayout status, using the shared page counter.
 * onRefresh, onReload and onResume reset page to 1, while the adapter's load-more callback
 * advances it. Item taps open a detail screen with values from the tapped row.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_car;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.velderel.jiaan.adapter.Adapter_Examine;
import com.velderel.jiaan.adapter.Adapter_MyCar;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.CarApplyInfosBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.OilCarListOfUserInfoBen;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.broad_rent.owner.owner_attestation.Activity_CarInfo;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.CustomSGLayoutManager;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

//我的车辆
public class Activity_MyCar extends BaseActivity implements ViewI,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener, SwipeLoadDataLayout.OnReloadListener{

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

    /**
     * Set to this in onCreate and passed as context and listener. It is null before onCreate.
     */
    public Activity_MyCar instance = null;

    Adapter_MyCar adapter_myCar;
    Adapter_Examine adapter_examine;
    private PresenterI presenterI;
    private LiteUser liteUser;
    /**
     * Last reported network state. It starts at 0, so loads are attempted until onNetChange
     * reports -1.
     */
    public int NETCHANGE = 0;
    /**
     * Page last requested: set to 1 for a refresh, raised before each load-more and lowered again
     * by getError. getData reads it to choose between replacing and appending.
     */
    int page = 1;
    /**
     * Selects the mode. initView compares it with "myCar", and the request choice compares it with
     * "examine".
     */
    private String sKey = "myCar";

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Values other than -1, 0 and 1 leave NETCHANGE unchanged.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {//无网络
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        instance = this;
        // liteUser stays null when no LiteUser row exists. getOilCarListOfUserInfo queries again
        // before each request.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        presenterI = new PresenterImpl(instance);
        if (getIntent().getStringExtra("sKey") != null)
            sKey  = getIntent().getStringExtra("sKey");
        // No load starts here. The first page is requested from onResume, which follows onCreate.
        initView();
    }

    private void initView() {
        CustomSGLayoutManager skyLayoutManager = new CustomSGLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        skyLayoutManager.setSpeedRatio(-2.0);
        recyclerview.setLayoutManager(skyLayoutManager);
        MyUtils.end(txtSeve);
        swipeLoadDataLayout.setOnReloadListener(this);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        // The modes differ in title, adapter and child-click handler: the activity itself for
        // "myCar", onExamineiItemChildClick otherwise. Only the adapter created here is non-null.
        if (sKey.equals("myCar")) {
            txtPublic.setText("我的车辆");
            adapter_myCar = new Adapter_MyCar(R.layout.item_mycar, instance);
            adapter_myCar.setNotDoAnimationCount(1);
            adapter_myCar.openLoadAnimation();
            // The adapter triggers onLoadMoreRequested once the list comes within 3 items of its
            // end.
            adapter_myCar.setPreLoadNumber(3);
            adapter_myCar.setOnLoadMoreListener(instance, recyclerview);
            recyclerview.setAdapter(adapter_myCar);
            adapter_myCar.setOnItemChildClickListener(instance);
        } else {
            txtPublic.setText("车辆认证");
            adapter_examine = new Adapter_Examine(R.layout.item_mycar, instance);
            adapter_examine.setNotDoAnimationCount(1);
            adapter_examine.openLoadAnimation();
            adapter_examine.setPreLoadNumber(3);
            adapter_examine.setOnLoadMoreListener(instance, recyclerview);
            recyclerview.setAdapter(adapter_examine);
            adapter_examine.setOnItemChildClickListener(new onExamineiItemChildClick());
        }


    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
    }

    private void getOilCarListOfUserInfo(int number, String sKey) {
        // When offline, no request is sent and status 14 replaces the list, the same as
        // onNetChange(-1).
        if (NETCHANGE == -1) {
            T.showNormalToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
            return ;
        }
        // Retries the lookup in case a user was stored after onCreate. With none, the load stops
        // at status 13.
        if (liteUser == null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        if (liteUser == null) {
            swipeLoadDataLayout.setStatus(13);
            return;
        }
        Map<String, String> para = new HashMap<>();
        para.put("skey", liteUser.getSkey());
        para.put("pageNo", number + "");
        // Each page asks for 12 rows, and pageNo carries the counter as a decimal string, so page
        // 3 is sent as "3".
        para.put("pageSize", "12");
        // Only the exact key "examine" uses tag 20082. Every other key, "myCar" included, uses tag
        // 20051, and getData routes the reply by that tag.
        if (sKey.equals("examine"))
            presenterI.setData(20082, ModelImpl.Method_POST, YYUrl.GETCARAPPLYINFOS, para);
        else
            presenterI.setData(20051, ModelImpl.Method_POST, YYUrl.OILCARLISTOFUSERINFO, para);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // Each tag is paired with one adapter: 20051 writes adapter_myCar and 20082 writes
        // adapter_examine.
        switch (tag) {
            case 20051: {
                OilCarListOfUserInfoBen oilCarListOfUserInfoBen = JsonUtils.getArrJson(data, OilCarListOfUserInfoBen.class);
                if (oilCarListOfUserInfoBen.errno == 0) {
                    swipeLoadDataLayout.setStatus(11);
                    // A non-empty page 1 replaces the list. A non-empty later page is appended and
                    // ends the load-more spinner.
                    if (oilCarListOfUserInfoBen.getReturnContent().getReturnListVos().size() > 0) {
                        if (page != 1) {
                            Log.i("lkx", "上啦加载=====" + page);
                            adapter_myCar.addData(oilCarListOfUserInfoBen.getReturnContent().getReturnListVos());
                            adapter_myCar.loadMoreComplete();
                        } else {
                            Log.i("lkx", "下拉刷新=====" + page);
                            adapter_myCar.setNewData(oilCarListOfUserInfoBen.getReturnContent().getReturnListVos());
                        }
                    } else {
                        // An empty page 1 sets status 12 over the list, while an empty later page
                        // keeps status 11 and the rows already shown. Both cases tell the adapter
                        // no more pages remain. For example, page 3 returning 0 rows leaves pages
                        // 1 and 2 visible.
                        if (page == 1) {
                            swipeLoadDataLayout.setStatus(12);
                        } else {
                            swipeLoadDataLayout.setStatus(11);
                        }
                        adapter_myCar.loadMoreEnd();
                    }
                } else {
                    // A non-zero errno shows status 13 and toasts the error text from the reply.
                    swipeLoadDataLayout.setStatus(13);
                    T.showNormalToast(oilCarListOfUserInfoBen.error, instance);
                }
            }
            break;
            case 20082: {
                CarApplyInfosBen carApplyInfosBen = JsonUtils.getArrJson(data, CarApplyInfosBen.class);
                if (carApplyInfosBen.errno == 0) {
                    swipeLoadDataLayout.setStatus(11);
                    if (carApplyInfosBen.getReturnContent().getReturnListVos().size() > 0) {
                        if (page != 1) {
                            adapter_examine.addData(carApplyInfosBen.getReturnContent().getReturnListVos());
                            adapter_examine.loadMoreComplete();
                        } else {
                            adapter_examine.setNewData(carApplyInfosBen.getReturnContent().getReturnListVos());
                        }
                    } else {
                        if (page == 1) {
                            swipeLoadDataLayout.setStatus(12);
                        } else {
                            swipeLoadDataLayout.setStatus(11);
                        }
                        adapter_examine.loadMoreEnd();
                    }
                } else {
                    swipeLoadDataLayout.setStatus(13);
                    T.showNormalToast(carApplyInfosBen.error, instance);
                }
            }
            break;
        }

    }

    @Override
    public void getError(int tag, String msg) {
        // After a failed load-more, the next load-more asks for the same page again. A failed
        // first page stays at page 1.
        if (page != 1) {
            page--;
            // adapter_myCar is created only in "myCar" mode, so null means the examine adapter is
            // the one loading.
            if (adapter_myCar != null) {
                adapter_myCar.loadMoreFail();
            } else {
                adapter_examine.loadMoreFail();
            }
        }
        swipeLoadDataLayout.setStatus(13);
    }

    @Override
    public void onRefresh() {
        // page is reset at once but is read only when the delayed task runs, 500 ms later, on the
        // thread that called onRefresh.
        page = 1;
        //延时500毫秒后重新加载第一页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getOilCarListOfUserInfo(page, sKey);
            }
        }, 500);

    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so getData sees the page being fetched. getError undoes
        // it on failure.
        page++;
        getOilCarListOfUserInfo(page, sKey);
    }

    /**
     * Holds the data list of the last tap in "myCar" mode.
     */
    List<OilCarListOfUserInfoBen.ReturnContentBean.ReturnListVosBean> oilVosBeanList;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // In this handler the tapped adapter is adapter_myCar, so its data is read as the oil-car
        // row type. Each value is sent as a string built with "" + value.
        oilVosBeanList = adapter.getData();
        OilCarListOfUserInfoBen.ReturnContentBean.ReturnListVosBean saDataBean = oilVosBeanList.get(position);
        Bundle mBundle = new Bundle();
        mBundle.putString("carId", "" + saDataBean.getCarId());
        mBundle.putString("carOnlineState", "" + saDataBean.getCarOnlineState());
        mBundle.putString("carDayPrice", "" + saDataBean.getCarDayPrice());
        MyUtils.startActivityForResult(this, Activity_MyCar_CarInfo.class, mBundle);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen scrolls back to the top, sets status 10 and loads the first
        // page as a pull does.
        recyclerview.smoothScrollToPosition(0); //滚动回顶部

        swipeLoadDataLayout.setStatus(10);
        onRefresh();

    }

    @Override
    public void onReload(View v, int status) {
        // Runs the same delayed first-page reload as onRefresh, triggered from
        // SwipeLoadDataLayout's reload callback.
        page = 1;
        //延时500毫秒后重新加载第一页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getOilCarListOfUserInfo(page, sKey);
            }
        }, 500);
    }

    /**
     * Child-click handler for examine mode. Only rows in state 0 or 3 open Activity_CarInfo with
     * their dId and license, and taps on rows in other states do nothing.
     */
    private class onExamineiItemChildClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            carReturnListVosBeans = adapter.getData();
            CarApplyInfosBen.ReturnContentBean.ReturnListVosBean saDataBean = carReturnListVosBeans.get(position);
            switch (saDataBean.getState()) {
                case 0:
                case 3:
                    Bundle mBundle = new Bundle();
                    mBundle.putString("dId", "" + saDataBean.getDId());
                    mBundle.putString("license", "" + saDataBean.getLicense());
                    MyUtils.startActivityForResult(instance, Activity_CarInfo.class, mBundle);
                    break;
            }

        }
    }

    /**
     * Holds the data list of the last examine-mode tap.
     */
    List<CarApplyInfosBen.ReturnContentBean.ReturnListVosBean> carReturnListVosBeans;


}
