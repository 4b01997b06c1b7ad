/*
 * Lists the user's trips so they can be chosen for an invoice, then checks the chosen total with
 * the server before opening Activity_AddReceipt. onCreate binds the views, loads the stored
 * LiteUser through LitePal, sets up the refresh layout and requests page 1. The presenter sends
 * each response back to getData with its request tag. Tag 20013 rebuilds the list adapter with one
 * group per order, and tag 20024 opens the receipt screen with the selection. GroupedListAdapter
 * reports the selection through getNumMoney, which stores comma-joined ids and amounts for
 * btn_draw_next to send. Both requests return early with a toast while NETCHANGE is -1.
 */
package com.velderel.jiaan.ui;

import android.graphics.Color;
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
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.ChildEntity;
import com.velderel.jiaan.model.DrawBen;
import com.velderel.jiaan.model.GroupEntity;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.ReturnContent;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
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
 * onChildClick and onReload are empty, so selection arrives only through getNumMoney, and reload
 * taps do nothing.
 */
public class Activity_Draw extends BaseActivity implements ViewI, GroupedRecyclerViewAdapter.OnChildClickListener, GroupedListAdapter.OnClickDraw, SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener {
    /**
     * Set to this in onCreate and passed wherever the activity is registered as presenter view,
     * listener or callback.
     */
    public Activity_Draw instance = null;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.txt_draw_num)
    TextView txtDrawNum;
    @BindView(R.id.txt_draw_maxMoney)
    TextView txtDrawMaxMoney;
    @BindView(R.id.btn_draw_next)
    Button btnDrawNext;
    @BindView(R.id.linear_draw_num)
    LinearLayout linearDrawNum;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    private LiteUser liteUser;
    int page = 1;
    /**
     * Stays null until the first successful 20013 response, and onResume uses that null to skip a
     * duplicate load.
     */
    private List<DrawBen.ReturnContentBean.OrderListBean> droList;
    private PresenterI presenterI;
    /**
     * Comma-joined order ids of the current selection; an empty value blocks btn_draw_next.
     */
    private String orderIdStr="";
    private String orderMoneyStr="";
    /**
     * The money string last reported by the adapter, sent as the amount in the 20024 request.
     */
    private String orderMoneyMax="";
    /**
     * Last network state from onNetChange; only -1 blocks requests, and the starting value 0 lets
     * them through.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 0 and 1 are stored silently, -1 is stored with a toast, and any other value leaves the
        // previous state unchanged.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showToast(MyApplication.ERRORNET, this);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_recycler);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // If no user row is stored, liteUser stays null, while requestData and getAmountByOrderStr
        // read it.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        initView();
        requestData(page);
    }


    /**
     * Wraps each order in its own group with one unselected child and empty header texts. The
     * child's first argument is the list index, so three orders give groups whose children are
     * "0", "1" and "2".
     */
    public ArrayList<GroupEntity> testData(List<DrawBen.ReturnContentBean.OrderListBean> droList){
        ArrayList<GroupEntity> groups = new ArrayList<>();
        for (int i = 0; i < droList.size(); i++) {
            ArrayList<ChildEntity> children = new ArrayList<>();
            ChildEntity childEntity = new ChildEntity(i+"", TimeDateUtil.dateToStrLong(droList.get(i).chargeTime), droList.get(i).carLocation, droList.get(i).closeLocation, droList.get(i).amount + "", false,droList.get(i).orderId+"");
            children.add(childEntity);
            GroupEntity groupEntity = new GroupEntity("", "", children);
            groups.add(groupEntity);
        }
        return groups;
    }
    private void initView() {
        MyUtils.start(linearDrawNum);
        txtPublic.setText("按行程开发票");
        txtSeve.setText("发票记录");
        // The activity receives both pull-to-refresh and reload callbacks from the same layout.
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLoadDataLayout.setOnReloadListener(instance);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Reached through the listeners the ViewBinder installs on these three ids.
     */
    @OnClick({R.id.layout_public_back, R.id.btn_draw_next, R.id.txt_seve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.txt_seve:
                MyUtils.startActivity(Activity_DrawTake.class, instance);
                break;
            case R.id.btn_draw_next:
                // Goes on only after getNumMoney has collected at least one order id; otherwise it
                // shows a prompt toast.
                if(orderIdStr.length()==0||orderIdStr==null){
                    T.showToast("请选择要开发票的行程",instance);
                }else {
                    getAmountByOrderStr();
                }
                break;
        }
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
    }

    /**
     * Called by GroupedListAdapter once getData has registered this activity through setmCallBack.
     * It rebuilds both strings from scratch on each call. For example, ids [11, 12] and amounts
     * ["5.00", "3.50"] give "11,12" and "5.00,3.50" once the trailing comma is cut. Empty lists
     * leave both strings empty.
     */
    @Override
    public void getNumMoney(List<String> orderId,List<String> listMoneyList, int num, String money, String tag) {
        ALog.i("orderId===="+orderId.toString()+"====="+"num==="+num+"===="+"money===="+money+"==="+"tag===="+tag);
             txtDrawNum.setText(String.valueOf(num));
             txtDrawMaxMoney.setText(money);
             orderMoneyMax=money;
             orderMoneyStr="";
             orderIdStr="";
        for (int i = 0; i <orderId.size(); i++) {
            orderIdStr += orderId.get(i)+",";
        }
        for (int i = 0; i <listMoneyList.size(); i++) {
            orderMoneyStr += listMoneyList.get(i)+",";
        }
            if(orderMoneyStr.length()>0){
                orderMoneyStr=orderMoneyStr.substring(0,orderMoneyStr.length()-1);
            }
            if(orderIdStr.length()>0){
                orderIdStr=orderIdStr.substring(0,orderIdStr.length()-1);
            }
        ALog.i("orderMoneyStr===="+orderMoneyStr+"======orderIdStr===="+orderIdStr);

    }

    @Override
    public void onRefresh() {

        // The reload is posted one second later, and the spinner stops right after the request is
        // sent, not when its response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(page);
                swipeLoadDataLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onReload(View v, int status) {

    }
    /**
     *发票申请行程
     */
    public void requestData(int page) {
        // Offline state reported by onNetChange stops the request before any parameters are built.
        if(NETCHANGE==-1){
            T.showToast(MyApplication.ERRORNET,this);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        params.put("type", "2");
        // Up to 100 orders are asked for per page.
        params.put("pageNo", page + "");
        params.put("pageSize", "100");
        // The tag 20013 comes back in getData, which routes the response to the list rebuild.
        presenterI.setData(20013, ModelImpl.Method_POST, YYUrl.INVOICEORDERSLIST,params);
    }

    public void getAmountByOrderStr() {
        if(NETCHANGE==-1){
            T.showToast(MyApplication.ERRORNET,this);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        params.put("orderStr",orderIdStr);
        params.put("amount",orderMoneyMax);
        // The tag 20024 comes back in getData, which opens the receipt screen on success.
        presenterI.setData(20024, ModelImpl.Method_POST, YYUrl.AMOUNTBYORDERSTR,params);
    }
    /**
     * Resets the shown count and total and the id and amount strings; orderMoneyMax is left as it
     * was.
     */
    public void clearText(){
        txtDrawNum.setText("0");
        orderMoneyStr="";
        txtDrawMaxMoney.setText("0.00");
        orderIdStr="";
    }
    @Override
    protected void onResume() {
        super.onResume();
        ALog.i("onResume");
        // Skips the first resume after onCreate, which has already requested data. Later resumes,
        // such as a return from Activity_AddReceipt, reload page 1, and that clears the selection.
        if(droList!=null){
            requestData(1);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20013:
                // The selection is cleared before parsing, so it is dropped even when the response
                // reports an error.
                clearText();
                DrawBen drawBen = JsonUtils.getArrJson(data, DrawBen.class);
                if(drawBen.errno==0) {
                    droList = drawBen.returnContent.orderList;
                    recyclerview.setLayoutManager(new LinearLayoutManager(this));
                    // A fresh adapter is built on each load, so earlier check states are gone,
                    // matching the cleared strings.
                    NoFooterAdapter adapter = new NoFooterAdapter(this,testData(droList));
                    adapter.setOnChildClickListener(instance);
                    recyclerview.setAdapter(adapter);
                    // The callback is set on GroupedListAdapter as a whole rather than on this
                    // adapter instance.
                    GroupedListAdapter.setmCallBack(instance);
                }
                break;
            case 20024:
                ReturnContent   returnContent = JsonUtils.getArrJson(data, ReturnContent.class);
                if(returnContent.errno==0){
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderIdStr",orderIdStr);
                    mBundle.putString("orderMoneyStr",orderMoneyStr);
                    // The receipt screen gets the amount the server returned, not the locally
                    // reported orderMoneyMax.
                    mBundle.putString("orderMoneyMax",returnContent.returnContent);
                    MyUtils.startActivityForResult(this,Activity_AddReceipt.class,mBundle);
                }else {
                    // A non-zero errno shows the server's error text, and the selection is kept so
                    // the user can retry.
                    T.showToast(returnContent.error,instance);
                }
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Failures are only logged, so neither the list nor the selection changes.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }
}
