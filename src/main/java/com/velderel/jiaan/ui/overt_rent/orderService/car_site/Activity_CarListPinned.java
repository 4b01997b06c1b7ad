/*
 * Shows rental stations that have cars as a grouped list, with one header per station and one row
 * per car. onCreate binds the views and loads the stored LiteUser, and initView reads orderState
 * from the intent. After a one-second delay, requestData posts the user key and the current
 * position through presenterI. The presenter answers through getData or getError. getData turns
 * the stations into adapter groups with carListData and installs a new NoFooterAdapter1.
 * Pull-to-refresh and reload repeat the request, and onNetChange updates NETCHANGE, which stops
 * requests while it is -1.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_site;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.NoFooterAdapter1;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.CarListPinnedSectionBen;
import com.velderel.jiaan.model.ChildEntity;
import com.velderel.jiaan.model.GroupEntity;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_map.navigation.Activity_Map_Navigation;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_CarListPinned extends BaseActivity implements ViewI, SwipeRefreshLayout.OnRefreshListener
        , SwipeLoadDataLayout.OnReloadListener {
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
    @BindView(R.id.linear_draw_num)
    LinearLayout linearDrawNum;
    /**
     * Set to this activity in onCreate and null before that; the anonymous listeners and callbacks
     * use it as the Context and listener target.
     */
    public Activity_CarListPinned instance = null;
    /**
     * Holds the last value given to onNetChange; it starts at 0, so requests are sent until -1 is
     * reported.
     */
    public int NETCHANGE = 0;// 网络状态
    private int page = 1;
    private PresenterI presenterI;
    private LiteUser liteUser;
    /**
     * Stays 0 when the intent has no "orderState" extra; getData wires item clicks only when this
     * is -1.
     */
    private int orderState;

    //网络监听
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Each case stores the value, but only -1 also shows the network-error toast and sets
        // status 14.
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
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_recycler);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // findFirst returns null when no LiteUser row exists, so liteUser may stay null here;
        // requestData looks it up again.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        swipeLoadDataLayout.setStatus(10);
        initView();
        // new Handler() here uses the main thread's looper, so requestData runs on the UI thread
        // about 1000 ms after creation.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                /**
                 *requestData()中的内容执行
                 */
                requestData(page);
            }
        }, 1000);
    }

    /**
     * @描述： 初始化
     */

    private void initView() {
        MyUtils.end(txtSeve);
        MyUtils.end(linearDrawNum);
        txtPublic.setText("有车站点");
        ALog.i("isOrder====" + getIntent().getStringExtra("orderState"));
        if (getIntent().getStringExtra("orderState") != null) {
            // Integer.valueOf throws NumberFormatException for a non-numeric extra; "-1" gives -1
            // and enables the click listeners.
            orderState = Integer.valueOf(getIntent().getStringExtra("orderState"));
        }
        swipeLoadDataLayout.setOnReloadListener(instance);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
    }


    /*获取车辆数据*/
    public ArrayList<GroupEntity> carListData(List<CarListPinnedSectionBen.ReturnContentBean.StationCarListBean> carListBeen) {
        ArrayList<GroupEntity> groups = new ArrayList<>();
        for (int i = 0; i < carListBeen.size(); i++) {
            ArrayList<ChildEntity> children = new ArrayList<>();
            for (int j = 0; j < carListBeen.get(i).carList.size(); j++) {
                ChildEntity childEntity = new ChildEntity("" + carListBeen.get(i).carList.get(j).carMainThumb,
                        carListBeen.get(i).carList.get(j).brand + " " + carListBeen.get(i).carList.get(j).series + "·" + carListBeen.get(i).carList.get(j).license,
                        "" + carListBeen.get(i).carList.get(j).mileage);
                children.add(childEntity);
            }
            GroupEntity groupEntity = new GroupEntity(carListBeen.get(i).stationName, "" + carListBeen.get(i).distance,
                    "" + carListBeen.get(i).latitude, "" + carListBeen.get(i).longitude, children);
            groups.add(groupEntity);
        }
        return groups;
    }


    @OnClick({R.id.layout_public_back})
    public void onViewClicked() {

        finish();

    }


    /*
    *请求网络数据
    * */
    public void requestData(int page) {

        // Requests are refused while the last network report was -1, and the layout is left in
        // status 14 instead of sending.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        Map<String, String> params;
        params = new HashMap<>();

        // A user row saved after onCreate is picked up here.
        if (liteUser == null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        if (liteUser == null) {
            // Without a stored user there is no skey to send, so the list shows the empty status
            // and no request is made.
            swipeLoadDataLayout.setStatus(12);
            return;
        }
        params.put("skey", liteUser.getSkey());
        // The coordinates come from MyApplication's static fields and are turned into text by
        // concatenating with "".
        params.put("lng", MyApplication.lon + "");
        params.put("lat", MyApplication.lat + "");
        params.put("pageNum", "-1");

        // 20034 is echoed back as the tag in getData and getError; neither callback checks it.
        presenterI.setData(20034, ModelImpl.Method_POST, YYUrl.HOMESTATIONANDCARLISTS, params);


    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        CarListPinnedSectionBen carListPinnedSectionBen = JsonUtils.getArrJson(data, CarListPinnedSectionBen.class);
        if (carListPinnedSectionBen.errno == 0) {
            // Final so the anonymous listeners can capture it; they index it with the adapter's
            // group positions.
            final List<CarListPinnedSectionBen.ReturnContentBean.StationCarListBean> carListBeen = carListPinnedSectionBen.returnContent.stationCarList;
            // An empty list shows the empty status (12).
            if (carListBeen.size() > 0) {
                swipeLoadDataLayout.setStatus(11);
                // Each successful response installs a fresh layout manager and adapter, so a
                // refresh rebuilds the whole list and does not append to it.
                recyclerview.setLayoutManager(new LinearLayoutManager(this));
                final NoFooterAdapter1 adapter = new NoFooterAdapter1(this, carListData(carListBeen));
                // With any other orderState the list only displays stations and cars, and clicks
                // do nothing.
                if (orderState == -1) {
                    adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
                        @Override
                        public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                            CarListPinnedSectionBen.ReturnContentBean.StationCarListBean stationCarListBean = carListBeen.get(groupPosition);
                            Bundle mBundle = new Bundle();
                            // The coordinates are passed as strings; a null value would be sent as
                            // the text "null".
                            mBundle.putString("lat", "" + stationCarListBean.latitude);
                            mBundle.putString("lon", "" + stationCarListBean.longitude);
                            mBundle.putString("title", "站点导航");
                            MyUtils.startActivityForResult(instance, Activity_Map_Navigation.class, mBundle);
                            instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                            MyApplication.getInstance().addListActivity(instance);
                        }
                    });
                    adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
                        @Override
                        public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                            ALog.i("carListBeen=========" + carListBeen.get(groupPosition).toString());
                            CarListPinnedSectionBen.ReturnContentBean.StationCarListBean stationCarListBean = carListBeen.get(groupPosition);
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("carInfo", stationCarListBean);
                            // carIds is read by the clicked child's position, so it must have at
                            // least as many entries as the station's carList, or get throws
                            // IndexOutOfBoundsException.
                            mBundle.putInt("carIds", carListBeen.get(groupPosition).carIds.get(childPosition));
                            // periodTag is set before the bundle is handed back through
                            // backWithData.
                            MyApplication.periodTag = 1001;
                            MyUtils.backWithData(mBundle, instance);
                        }
                    });
                }
                recyclerview.setAdapter(adapter);


            } else {
                swipeLoadDataLayout.setStatus(12);
            }

        } else {
            // Only 10001 shows the server's error text, both as a toast and as the empty text, and
            // 9999 closes the activity; every non-zero errno still ends in status 12.
            if (carListPinnedSectionBen.errno == 10001) {
                T.showNormalToast(carListPinnedSectionBen.error, instance);
                swipeLoadDataLayout.setEmptyText(carListPinnedSectionBen.error);
            } else if (carListPinnedSectionBen.errno == 9999) {
                finish();
            }
            swipeLoadDataLayout.setStatus(12);
        }


    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getErrortag=========" + tag + "=======msg====" + msg);
        // Any request failure shows the empty status; there is no retry.
        swipeLoadDataLayout.setStatus(12);

    }

    /*
    * 下拉刷新
    * */
    @Override
    public void onRefresh() {
        // After 1000 ms the refresh spinner stops right after the request is sent, before any
        // response arrives.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                requestData(page);
                swipeLoadDataLayout.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * 重新加载
     */
    @Override
    public void onReload(View v, int status) {
        // page is reset to 1 before reloading.
        page = 1;
        requestData(page);
    }

}
