/*
 * Lists stations with their cars, grouped under one header per station, for the user's stored
 * location. onCreate binds the views, creates the presenter, loads the first stored LiteUser,
 * reads orderState from the intent, then calls requestData. getData parses the reply, converts the
 * stations with carListData and installs a new NoFooterAdapter1. Only when orderState is -1 does
 * it add click handlers: a header opens station navigation, and a child returns the chosen car to
 * the caller. The swipe layout gets status 11 after a filled list and 12 when there is no user, on
 * a nonzero errno and on getError.
 */
package com.velderel.jiaan.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.CarListPinnedSectionBen;
import com.velderel.jiaan.model.ChildEntity;
import com.velderel.jiaan.model.GroupEntity;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_CarListPinned extends BaseActivity implements ViewI, SwipeRefreshLayout.OnRefreshListener {

    public Activity_CarListPinned instance = null;
    /**
     * Last network state from onNetChange; requestData shows the error toast and sends nothing
     * while it is -1.
     */
    public int NETCHANGE = 0;//网络状态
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
    private int page = 1;
    private LiteUser liteUser;
    /**
     * Stays 0 when the intent has no orderState extra; only -1 turns on the header and child click
     * handlers in getData.
     */
    private int orderState;
    private PresenterI presenterI;


    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            com.velderel.jiaan.utils.T.showToast(MyApplication.ERRORNET, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_recycler);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // The reload button is hidden, so the only way to fetch again is pull-to-refresh through
        // onRefresh.
        swipeLoadDataLayout.setReloadBtnVisible(false);
        initView();
        requestData(page);
    }

    private void initView() {
        MyUtils.end(txtSeve);
        MyUtils.end(linearDrawNum);
        txtPublic.setText("有车站点");
        ALog.i("isOrder====" + getIntent().getStringExtra("orderState"));
        // Integer.valueOf throws NumberFormatException when the extra is not an integer string;
        // for example "-1" gives -1, which enables selection mode.
        if (getIntent().getStringExtra("orderState") != null) {
            orderState = Integer.valueOf(getIntent().getStringExtra("orderState"));
        }
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

    }

    //把数据转换成groupEntity
    public ArrayList<GroupEntity> carListData(List<CarListPinnedSectionBen.ReturnContentBean.StationCarListBean> carListBeen) {
        // Builds one GroupEntity per station in list order, and one ChildEntity per car in that
        // station's carList order, so adapter positions map straight back to list indexes.
        ArrayList<GroupEntity> groups = new ArrayList<>();
        for (int i = 0; i < carListBeen.size(); i++) {
            ArrayList<ChildEntity> children = new ArrayList<>();
            for (int j = 0; j < carListBeen.get(i).carList.size(); j++) {
                // The child title is brand, a space, series, "·" and license; for example brand A,
                // series B and license C give "A B·C". Values joined with + "" become strings, and
                // a null becomes "null".
                ChildEntity childEntity = new ChildEntity(carListBeen.get(i).carList.get(j).carMainThumb + "",
                        carListBeen.get(i).carList.get(j).brand + " " + carListBeen.get(i).carList.get(j).series + "·" + carListBeen.get(i).carList.get(j).license,
                        carListBeen.get(i).carList.get(j).mileage + "");
                children.add(childEntity);
            }
            // Group indexes equal carListBeen indexes, which both click handlers rely on when they
            // call carListBeen.get(groupPosition).
            GroupEntity groupEntity = new GroupEntity(carListBeen.get(i).stationName,
                    carListBeen.get(i).distance + "",
                    carListBeen.get(i).latitude + "",
                    carListBeen.get(i).longitude + "",
                    children);
            groups.add(groupEntity);
        }
        return groups;
    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
    }

    public void requestData(int page) {
        if (NETCHANGE == -1) {
            com.velderel.jiaan.utils.T.showToast(MyApplication.ERRORNET, this);
        } else if (liteUser == null) {
            swipeLoadDataLayout.setStatus(12);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            // Coordinates come from MyApplication's static lon and lat, converted to strings.
            params.put("lng", MyApplication.lon + "");
            params.put("lat", MyApplication.lat + "");
            // pageNum is always sent as "-1", whatever page value is passed in.
            params.put("pageNum", "-1");
            presenterI.setData(20034,
                    ModelImpl.Method_POST,
                    YYUrl.HOMESTATIONANDCARLISTS,
                    params);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        CarListPinnedSectionBen carListPinnedSectionBen = JsonUtils.getArrJson(data, CarListPinnedSectionBen.class);
        if (carListPinnedSectionBen.errno == 0) {
            final List<CarListPinnedSectionBen.ReturnContentBean.StationCarListBean> carListBeen = carListPinnedSectionBen.returnContent.stationCarList;
            // An empty station list leaves the old adapter and the old status in place.
            if (carListBeen.size() > 0) {
                // The layout manager and adapter are rebuilt on every successful reply, so a
                // refresh replaces the whole grouped list.
                recyclerview.setLayoutManager(new LinearLayoutManager(this));
                NoFooterAdapter1 adapter = new NoFooterAdapter1(this, carListData(carListBeen));
                if (orderState == -1) {
                    adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
                        @Override
                        public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {

                            // carListBeen is the final list captured from this reply, so a header
                            // tap reads the station from the data this adapter was built from.
                            CarListPinnedSectionBen.ReturnContentBean.StationCarListBean stationCarListBean = carListBeen.get(groupPosition);
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("carInfo", stationCarListBean);
                            mBundle.putString("title", "站点导航");
                            // The station goes into the bundle as "carInfo" together with a title,
                            // and the navigation screen is opened for a result before this
                            // activity is added to MyApplication's activity list.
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
                            // carIds is indexed by childPosition, so it must line up with that
                            // station's carList order, which set the child positions.
                            mBundle.putInt("carIds", carListBeen.get(groupPosition).carIds.get(childPosition));
                            // Sets the shared MyApplication.periodTag to 1001 before backWithData
                            // hands the bundle containing the station and car id back to the
                            // caller.
                            MyApplication.periodTag = 1001;
                            MyUtils.backWithData(mBundle, instance);
                        }
                    });
                }
                recyclerview.setAdapter(adapter);
                swipeLoadDataLayout.setStatus(11);
            }
        } else {
            // For errno 10001 the server's error text is shown both as a toast and as the empty
            // text; any nonzero errno then ends in status 12.
            if (carListPinnedSectionBen.errno == 10001) {
                com.velderel.jiaan.utils.T.showToast(carListPinnedSectionBen.error, instance);
                swipeLoadDataLayout.setEmptyText(carListPinnedSectionBen.error);
            }
            swipeLoadDataLayout.setStatus(12);
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getErrortag=========" + tag + "=======msg====" + msg);
        // A failed request is logged and puts the layout into the same status 12 used for other
        // failures.
        swipeLoadDataLayout.setStatus(12);
    }

    @Override
    public void onRefresh() {
        // After 1000 ms it sends the request again and then hides the refresh spinner.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                requestData(page);
                swipeLoadDataLayout.setRefreshing(false);
            }
        }, 1000);
    }


}
