/*
 * Shows the signed-in user's balance with a paged list of balance records, and lets the user ask
 * to withdraw part or all of that balance. Each list request goes through the presenter under tag
 * 20078, and each withdrawal under tag 20079; the results come back through getData or getError,
 * keyed by that tag. The shared page counter decides whether a response replaces the list or is
 * appended to it. Pull-to-refresh, reload and load-more change the counter before they fetch. A
 * withdrawal that succeeds resets the counter and refetches from page 1.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_lucre;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_MyAmount;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.DetailsBalanceBen;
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
import com.velderel.jiaan.view.mdialog.MDDialog;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_MyZxAmount extends BaseActivity implements ViewI, SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set to this activity in onCreate and then passed wherever a context or listener is needed.
     */
    public Activity_MyZxAmount instance = null;
        /*父view*/
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    /**
     * Holds the last value given to onNetChange. A value of -1 makes getDetailsBalance skip the
     * request.
     */
    public int NETCHANGE = 0;
    private PresenterI presenterI;
    private LiteUser liteUser;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Adapter_MyAmount adapter_myAmount;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.text_balance)
    TextView textBalance;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    DetailsBalanceBen detailsBalanceBen;
    EditText editLc;
    TextView textView;

    /**
     * The 1-based page number sent as pageNo. onRefresh, onReload, getError for the list tag and a
     * successful withdrawal set it back to 1, and onLoadMoreRequested adds one to it.
     */
    int page = 1;

    /*网络改变*/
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
                //网络断开
                NETCHANGE = netMobile;
                T.showWarningToast(MyApplication.ERRORNET, instance);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myamount);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // Runs only when a stored LiteUser row exists. Without one, the views are not wired, no
        // request is made and liteUser stays null.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            swipeLoadDataLayout.setStatus(10);
            initView();
            getDetailsBalance();
        }
    }

    private void initView() {
        txtPublic.setText("我的收益");
        MyUtils.end(txtSeve);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(
                getResources().getColor(R.color.titlebar_background));
        //初始化RecyclerView
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);

        adapter_myAmount = new Adapter_MyAmount(R.layout.item_myamount, instance);
        adapter_myAmount.setEnableLoadMore(true);
        adapter_myAmount.setNotDoAnimationCount(1);
        adapter_myAmount.openLoadAnimation();
        // Load-more is bound to this RecyclerView, so scrolling to the end calls
        // onLoadMoreRequested.
        adapter_myAmount.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setAdapter(adapter_myAmount);
    }

    private void getDetailsBalance() {
        // When the last network change reported -1, the request is not sent. The layout gets the
        // same status as a failed list response.
        if (NETCHANGE == -1) {//网络断开
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(13);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        params.put("state", "1");
        // Requests 10 records per page. For example, after two load-more calls page is 3, so "3"
        // is sent.
        params.put("pageNo", page + "");
        params.put("pageSize", "10");
        presenterI.setData(20078, ModelImpl.Method_POST, YYUrl.GETDETAILSBALANCE, params);
    }

    /**
     * The state argument comes from the dialog: 1 when the amount equals the whole balance and 0
     * when it is smaller. The amount is a double turned into text, so an input of 50 is sent as
     * "50.0".
     */
    private void cashWithdrawal(String money, int state) {
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        params.put("state", state + "");
        params.put("money", money);
        presenterI.setData(20079, ModelImpl.Method_POST, YYUrl.CASHWITHDEAWAL, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20078:
                // The parsed response is kept in a field, because detailsData reads it and the
                // withdraw button later checks its balance.
                detailsBalanceBen = JsonUtils.getArrJson(data, DetailsBalanceBen.class);
                detailsData();
                break;
            case 20079:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // Balance and list are reloaded from page 1 only when the withdrawal returns
                // errno 0. The server message is toasted in either case.
                if (baseResBean.errno == 0) {
                    page = 1;
                    getDetailsBalance();
                }
                T.showNormalToast(baseResBean.error, instance);
                break;
        }
    }

    @SuppressLint("WrongConstant")
    private void detailsData() {
        if (detailsBalanceBen.errno == 0) {
            textBalance.setText(detailsBalanceBen.getReturnContent().getBalance() + "");
            // Only the button's text colour changes here. The button still accepts clicks, and
            // onViewClicked checks the balance on its own.
            if (detailsBalanceBen.getReturnContent().getBalance() <= 0) {
                btnWithdraw.setTextColor(getResources().getColor(R.color.setting_textcolor11));
            }
            if (detailsBalanceBen.getReturnContent().getVo().getReturnListVos().size() > 0) {
                // Page numbers after the first add rows and end the current load-more. Page 1
                // replaces all rows and switches the layout status.
                if (page != 1) {
                    adapter_myAmount.addData(detailsBalanceBen.getReturnContent().getVo().getReturnListVos());
                    adapter_myAmount.loadMoreComplete();
                } else {
                    swipeLoadDataLayout.setStatus(11);
                    adapter_myAmount.setNewData(detailsBalanceBen.getReturnContent().getVo().getReturnListVos());
                }
            } else {
                // An empty page 1 gives the layout its empty status. An empty later page stops
                // load-more. For example, if page 2 comes back with no rows, loadMoreComplete and
                // then loadMoreEnd are called.
                if (page == 1) {
                    swipeLoadDataLayout.setStatus(12);
                } else {
                    swipeLoadDataLayout.setStatus(11);
                    adapter_myAmount.loadMoreComplete();
                    adapter_myAmount.loadMoreEnd();
                }
            }
        } else {
            swipeLoadDataLayout.setStatus(13);
            T.showNormalToast(detailsBalanceBen.error, instance);
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // A failed withdrawal leaves the page counter, the list and the layout status as they are.
        if (tag == 20079) {
            return;
        }
        // A failed list request resets paging, so the next refresh, reload or load-more counts again
        // from page 1.
        page = 1;
        swipeLoadDataLayout.setStatus(13);
    }

    @OnClick({R.id.layout_public_back, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.btn_withdraw:
                // Withdrawal is refused while no balance is loaded or it is zero or negative.
                if (detailsBalanceBen == null || detailsBalanceBen.getReturnContent() == null
                        || detailsBalanceBen.getReturnContent().getBalance() <= 0) {
                    T.showNormalToast("不能提现", instance);
                    return;
                }
                initMyDialog();
                break;
        }
    }

    private void initMyDialog() {
        new MDDialog.Builder(instance)
                .setContentView(R.layout.licheng_dialog)
                .setTitle("提现")
                .setTouchOutside(true)
                .setContentViewOperator(new MDDialog.ContentViewOperator() {
                    @Override
                    public void operate(View contentView) {
                        // These fields are filled when the dialog builds its content, and the
                        // positive-button listener reads editLc afterwards.
                        editLc = contentView.findViewById(R.id.edit_num);
                        textView = contentView.findViewById(R.id.title1);
                        textView.setText("提现金额");
                    }
                })
                .setPositiveButtonMultiListener(new MDDialog.OnMultiClickListener() {
                    @Override
                    public void onClick(View clickedView, View contentView) {
                        double money;
                        try {
                            // Input that is empty or not numeric throws NumberFormatException and
                            // only shows a toast. Input that parses to NaN matches none of the
                            // comparisons below, so it does nothing.
                            money = Double.valueOf(editLc.getText().toString());
                        } catch (NumberFormatException e) {
                            T.showNormalToast("请输入正确的提现金额！", instance);
                            return;
                        }
                        if (money <= 0) {
                            T.showNormalToast("请输入正确的提现金额！", instance);
                        } else if (money == detailsBalanceBen.getReturnContent().getBalance()) {
                            cashWithdrawal(money + "", 1);
                        } else if (money < detailsBalanceBen.getReturnContent().getBalance()) {
                            cashWithdrawal(money + "", 0);
                        } else if (money > detailsBalanceBen.getReturnContent().getBalance()) {
                            T.showNormalToast("请输入正确的提现金额！", instance);
                        }
                    }
                })
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setWidthMaxDp(600).create().show();
    }
    @Override
    public void onRefresh() {
        // Resets to page 1 before the one-second delay. The Handler is created on this thread, so
        // the fetch runs on the same thread.
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDetailsBalance();
            }
        }, 1000);
    }

    @Override
    public void onReload(View v, int status) {
        page = 1;
        getDetailsBalance();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is increased before the delayed fetch. If that fetch fails, getError sets the
        // page back to 1.
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDetailsBalance();
            }
        }, 1000);
    }
}
