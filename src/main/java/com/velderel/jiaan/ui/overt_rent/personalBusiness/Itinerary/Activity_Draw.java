/*
 * Lists the user's trips that can be invoiced, lets the user pick some, checks the picked amount
 * with the server, and then opens the receipt form. onCreate binds the views, loads the stored
 * LiteUser and, after a one-second delay, calls requestData. Each request goes through
 * presenterI.setData with a numeric tag, and getData and getError switch on that tag. A 20013
 * reply builds one list group per order and registers this activity as the adapter's callback. The
 * adapter reports selections through getNumMoney, the next button sends them with tag 20024, and a
 * successful reply opens Activity_AddReceipt.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.GroupedListAdapter;
import com.velderel.jiaan.adapter.NoFooterAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.ChildEntity;
import com.velderel.jiaan.model.DrawBen;
import com.velderel.jiaan.model.GroupEntity;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.ReturnContent;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 开发票  行程记录
 */


public class Activity_Draw extends BaseActivity implements ViewI, GroupedRecyclerViewAdapter.OnChildClickListener, GroupedListAdapter.OnClickDraw, SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener {

    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;
    @BindView(R.id.txt_draw_num)
    TextView txtDrawNum;
    @BindView(R.id.txt_draw_maxMoney)
    TextView txtDrawMaxMoney;
    @BindView(R.id.linear_draw_num)
    LinearLayout linearDrawNum;
    @BindView(R.id.btn_draw_next)
    Button btnDrawNext;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;

    /**
     * Created in onCreate with this activity as its view.
     */
    private PresenterI presenterI;
    public Activity_Draw instance = null;
    /**
     * Only ever 1 in this code: onReload resets it to 1 and nothing increments it.
     */
    int page = 1;
    /**
     * Both request methods read skey and userId from this, so a LiteUser must be stored before any
     * request runs.
     */
    private LiteUser liteUser;
    /**
     * Stays null until the first successful list reply, and onResume uses non-null to decide
     * whether to reload.
     */
    private List<DrawBen.ReturnContentBean.OrderListBean> droList;
    /**
     * Comma-joined ids of the selected orders, rebuilt by getNumMoney and emptied by clearText.
     * The next button needs it to be non-empty.
     */
    private String orderIdStr = "";
    private String orderMoneyStr = "";
    /**
     * The money value last passed to getNumMoney, sent as "amount" with the order ids.
     */
    private String orderMoneyMax = "";

    /**
     * Last value from onNetChange: 1, 0 or -1, starting at 0. Only -1 stops requests.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Any other value leaves NETCHANGE unchanged.
        if (netMobile == 1) {
            NETCHANGE = netMobile;

        }
        else if (netMobile == 0) {
            NETCHANGE = netMobile;

        }
        //断网
        else if (netMobile == -1) {
            NETCHANGE = netMobile;
            // Gives the same warning and status 14 that requestData uses when offline.
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_recycler);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // Status 10 lasts until a reply or error sets 11, 12 or 13.
        swipeLoadDataLayout.setStatus(10);
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }

        initView();

        // The first list request runs one second after the views are set up.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                requestData(page);
            }
        }, 1000);

    }


    /**
     * Builds one group per order, with empty header and footer strings and exactly one child each.
     * For two orders this gives two groups whose child ids are "0" and "1", with the formatted
     * charge time, both locations, the amount, false and the order id.
     */
    public ArrayList<GroupEntity> testData(List<DrawBen.ReturnContentBean.OrderListBean> droList) {
        ArrayList<GroupEntity> groups = new ArrayList<>();
        for (int i = 0; i < droList.size(); i++) {
            ArrayList<ChildEntity> children = new ArrayList<>();
            ChildEntity childEntity = new ChildEntity("" + i, TimeDateUtil.dateToStrLong(droList.get(i).chargeTime), droList.get(i).carLocation, droList.get(i).closeLocation, "" + droList.get(i).amount, false,"" + droList.get(i).orderId);
            children.add(childEntity);
            GroupEntity groupEntity = new GroupEntity("","",children);
            groups.add(groupEntity);
        }

        return groups;
    }

    private void initView() {
        MyUtils.start(linearDrawNum);
        txtPublic.setText("按行程开发票");
        txtSeve.setText("发票记录");

        //加载数据监听
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        swipeLoadDataLayout.setOnReloadListener(instance);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        // getData sets a new LinearLayoutManager again on each successful list reply.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

    }

    @OnClick({R.id.layout_public_back, R.id.btn_draw_next, R.id.txt_seve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.btn_draw_next:

                // Empty means nothing is selected. The string starts as "" and returns to "" after
                // clearText or an empty selection in getNumMoney.
                if (orderIdStr.length() == 0 || orderIdStr == null) {
                    T.showNormalToast("请选择要开发票的行程", instance);

                } else {
                    // The receipt screen opens only from the successful 20024 reply in getData,
                    // not here.
                    getAmountByOrderStr();
                }

                break;
            case R.id.txt_seve:
                MyUtils.startActivity(Activity_DrawTake.class,instance);
                break;
        }
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

    }



    /**
     * The adapter calls this through the callback that getData registers. Each call replaces the
     * whole selection and does not add to it, and num and money are shown exactly as given.
     */
    @Override
    public void getNumMoney(List<String> orderId, List<String> listMoneyList, int num, String money, String tag) {//订单id  订单金额  num数量  money金额最大值  tag 增加时为add

        ALog.i("orderId====" + orderId.toString() + "=====num===" + num + "====money====" + money + "===tag====" + tag);
        txtDrawNum.setText(String.valueOf(num));
        txtDrawMaxMoney.setText(money);
        orderMoneyMax = money;
        // Both strings are reset first so they hold only the lists passed in this call.
        orderMoneyStr = "";
        orderIdStr = "";
        for (int i = 0; i < orderId.size(); i++) {
            orderIdStr = orderIdStr + orderId.get(i) + ",";
        }
        for (int i = 0; i < listMoneyList.size(); i++) {
            orderMoneyStr = orderMoneyStr + listMoneyList.get(i) + ",";
        }
        // The trailing comma is cut from each non-empty string. For example, ids "12" and "34"
        // give "12,34," and then "12,34".
        if (orderMoneyStr.length() > 0) {
            orderMoneyStr = orderMoneyStr.substring(0, orderMoneyStr.length() - 1);
        }
        if (orderIdStr.length() > 0) {
            orderIdStr = orderIdStr.substring(0, orderIdStr.length() - 1);
        }
        ALog.i("orderMoneyStr====" + orderMoneyStr + "======orderIdStr====" + orderIdStr);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // After one second this requests page 1 again and stops the spinner at once, before the
        // reply arrives.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                requestData(page);
                swipeLoadDataLayout.setRefreshing(false);

            }
        }, 1000);
    }

    //点击刷新
    @Override
    public void onReload(View v, int status) {
        page = 1;
        requestData(page);

    }

    public void requestData(int page) {
        // When offline, nothing is sent and the loader shows status 14.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", "" + liteUser.getUserId());

        // Asks for type "2", page `page`, with up to 100 orders per page.
        params.put("type", "2");


        params.put("pageNo", "" + page);
        params.put("pageSize", "100");
        // Tag 20013 routes the reply to the list case in getData.
        presenterI.setData(20013, ModelImpl.Method_POST, YYUrl.INVOICEORDERSLIST, params);

    }

    public void getAmountByOrderStr() {
        // Unlike requestData, this offline check leaves the loader status alone.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", "" + liteUser.getUserId());

        // The selected ids joined with commas, for example "12,34".
        params.put("orderStr", orderIdStr);
        params.put("amount", orderMoneyMax);
        presenterI.setData(20024, ModelImpl.Method_POST, YYUrl.AMOUNTBYORDERSTR, params);


    }
    /**
     * Resets the counters and selection strings but leaves orderMoneyMax as it was.
     */
    public void clearText(){
        txtDrawNum.setText("0");
        orderMoneyStr = "";
        txtDrawMaxMoney.setText("0.00");
        orderIdStr = "";

    }

    @Override
    protected void onResume() {
        super.onResume();
        ALog.i("onResume");
        // Reloads page 1 only after a list has loaded once, for example on return from the receipt
        // screen. The first load comes from onCreate's delayed call.
        if(droList!=null){
            requestData(1);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20013:
                // The selection is cleared before each list reply because a new adapter replaces
                // the old one.
                clearText();
                DrawBen drawBen = JsonUtils.getArrJson(data, DrawBen.class);

                // errno 0 is success, and any other value sets status 12.
                if(drawBen.errno == 0){
                    swipeLoadDataLayout.setStatus(11);
                    droList = drawBen.returnContent.orderList;
                    recyclerview.setLayoutManager(new LinearLayoutManager(this));
                    NoFooterAdapter adapter = new NoFooterAdapter(this, testData(droList));
                    adapter.setOnChildClickListener(instance);
                    recyclerview.setAdapter(adapter);
                    // A static setter that makes this activity the receiver of getNumMoney.
                    GroupedListAdapter.setmCallBack(instance);
                }else{
                    swipeLoadDataLayout.setStatus(12);
                }
                break;
            case 20024:
                ReturnContent returnContent = JsonUtils.getArrJson(data,ReturnContent.class);
                if(returnContent.errno == 0){
                    // The ids and amounts come from the local selection, but orderMoneyMax is
                    // taken from the server's returnContent, not from the local value.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderIdStr", orderIdStr);
                    mBundle.putString("orderMoneyStr", orderMoneyStr);
                    mBundle.putString("orderMoneyMax", returnContent.returnContent);

                    MyUtils.startActivityForResult(this, Activity_AddReceipt.class, mBundle);

                }else{
                    // Shows the server's error text and stays on this screen.
                    T.showNormalToast(returnContent.error,instance);
                }
                break;

        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // Only a failed list request sets the list layout's status.
        if (tag == 20013) {
            swipeLoadDataLayout.setStatus(13);
        }
    }
}
