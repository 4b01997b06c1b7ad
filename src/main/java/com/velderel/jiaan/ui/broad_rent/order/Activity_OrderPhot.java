/*
 * Shows a fixed four-row list of handover photo categories. When a row's child view is tapped, it
 * opens Activity_UploadImg for this order with the renter or owner side and the before or after
 * stage of that row. Rows come from the two parallel arrays below. Every resume, pull-to-refresh
 * or reload empties the shared list and rebuilds it 500 ms later on the main thread. The order id
 * arrives as an intent extra and is passed on unchanged; without it a tap only logs the row key.
 */
package com.velderel.jiaan.ui.broad_rent.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_PublicList;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 拍照
 */
public class Activity_OrderPhot extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener, BaseQuickAdapter.OnItemChildClickListener {

    public Activity_OrderPhot instance = null;
    /**
     * Last network state seen by onNetChange: 1 or 0 when connected, -1 when not. Any other
     * reported value leaves it as it was.
     */
    public int NETCHANGE = 0;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    private Adapter_PublicList adapter_publicList;
    private LiteUser liteUser;
    /**
     * Row list that initData fills and that onRefresh, onReload and the back handler empty. Each
     * row holds pubKey and pubVlue, and onItemChildClick reads pubKey back from the adapter's
     * data.
     */
    private List<Map<String, String>> listString = new ArrayList<>();
    /**
     * Parallel to photoVlue by index: row i gets photoKey[i] and photoVlue[i], so photoVlue needs
     * at least as many entries. onItemChildClick parses each key with Integer.valueOf, so a key
     * only reaches a real case if it is one of 0 to 3.
     */
    String[] photoKey = {"0","1","2","3"};
    String[] photoVlue = {"用车前拍照(租客)","用车后拍照(租客)","用车前拍照(车主)","用车后拍照(车主)"};
    /**
     * 重写父类方法
     *
     * @param netMobile 实时更新网络状态
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only 1, 0 and -1 are handled; any other value changes neither NETCHANGE nor the layout.
        if (netMobile == 1 || netMobile == 0) {  //有网络
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {  //无网络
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
        // findFirst runs a second time inside the branch; with an empty table liteUser stays null.
        if (LitePal.findFirst(LiteUser.class) != null) {  //数据库不空
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // initView must come after ButterKnife.bind and after instance is set, because it reads
        // the bound views and registers instance as the listener.
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("交接车照片");
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_publicList = new Adapter_PublicList(R.layout.item_publiclist);
        adapter_publicList.setNotDoAnimationCount(1);
        adapter_publicList.openLoadAnimation();
        // Load-more is switched off because the list only ever holds the four fixed rows.
        adapter_publicList.setEnableLoadMore(false);
        recyclerview.setAdapter(adapter_publicList);
        adapter_publicList.setOnItemChildClickListener(instance);
    }

    /**
     * This clears listString, appends one row per key and hands that same list to the adapter, so
     * overlapping delayed calls never add another four rows.
     */
    private void initData() {
        listString.clear();
        for (int i = 0; i < photoKey.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("pubKey", photoKey[i]);
            map.put("pubVlue", photoVlue[i]);
            listString.add(map);
        }
        adapter_publicList.setNewData(listString);
        // Status 11 is set once the rows are in place, replacing the status 10 set in onResume.
        swipeLoadDataLayout.setStatus(11);
    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
        // This still runs after finish(), since finish only schedules the activity's end and
        // returns.
        listString.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status 10 on open and on return, with the first load that a pull also starts.
        swipeLoadDataLayout.setStatus(10);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The list is emptied now but only refilled when the delayed initData runs 500 ms later on
        // this thread's looper.
        listString.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 500);
    }

    @Override
    public void onReload(View v, int status) {
        // Same delayed rebuild as onRefresh; neither the view nor the status argument is
        // consulted.
        listString.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 500);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<Map<String, String>> listData = adapter.getData();
        ALog.i("key========" + listData.get(position).get("pubKey"));
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so without an
        // order id nothing opens.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId",getIntent().getStringExtra("orderId"));
            bundle.putString("photDetail","true");
            // The row's pubKey picks the pair: the row with key 2 gives userType owner and key
            // carFirst, and key 1 gives renter and carBack. A key that is not an integer makes
            // Integer.valueOf throw NumberFormatException.
            switch (Integer.valueOf(listData.get(position).get("pubKey"))){
                case 0:
                    bundle.putString("userType", "renter");
                    bundle.putString("key", "carFirst");
                    break;
                case 1:
                    bundle.putString("userType", "renter");
                    bundle.putString("key", "carBack");
                    break;
                case 2:
                    bundle.putString("userType", "owner");
                    bundle.putString("key", "carFirst");
                    break;
                case 3:
                    bundle.putString("userType", "owner");
                    bundle.putString("key", "carBack");
                    break;
                default:
                    T.showNormalToast("未知错误", instance);
                    finish();
                    break;
            }
            MyUtils.startActivity(Activity_UploadImg.class, bundle, instance);
        }
    }
}
