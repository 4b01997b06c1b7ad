/*
 * Shows the trips screen with two entry rows, one to trip management and one to penalties, and
 * fills both counts from two server requests. onCreate loads the stored LiteUser and, only if one
 * exists, sends the trip request (tag 20020) and the violation request (tag 20012); getData writes
 * each count when its reply arrives. An empty or failed trip reply sets noTrips and disables the
 * route row. onNetChange enables or disables the rows from NETCHANGE and noTrips, and
 * onViewClicked blocks the rows while offline.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.JourneyByUsersBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.Violation;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_MyRoute extends BaseActivity implements ViewI {

    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.linear_route_click)
    LinearLayout linearRouteClick;
    @BindView(R.id.linear_fine_click)
    LinearLayout linearFineClick;
    public Activity_MyRoute instance = null;
    private PresenterI presenterI;
    private LiteUser liteUser;
    @BindView(R.id.txt_route_num)
    TextView txtRouteNum;
    @BindView(R.id.txt_route_fine_num)
    TextView txtRouteFineNum;
    /**
     * -1 is the offline state; it starts at 0, so the first requests go out.
     */
    public int NETCHANGE = 0;
    /**
     * Set only by the 20020 reply and never cleared here, so the route row stays disabled for the
     * life of the activity.
     */
    private boolean noTrips = false;

    /**
     * Going offline disables both entry rows and coming back re-enables them. The route row stays
     * disabled once the 20020 handler has found no trips.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        switch (netMobile) {
            case 1:
            case 0:
                NETCHANGE = netMobile;
                linearRouteClick.setEnabled(!noTrips);
                linearFineClick.setEnabled(true);
                break;
            case -1:
                NETCHANGE = netMobile;
                linearRouteClick.setEnabled(false);
                linearFineClick.setEnabled(false);
                T.showWarningToast(MyApplication.ERRORNET, instance);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myroute);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // requestData and violation both read liteUser, so they are called only here, once a user
        // exists. Without one the counts keep the layout's text.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            // Both replies are handled by tag in getData, whichever one arrives first.
            requestData();
            violation();
        }
        initView();
    }

    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("我的行程");
        MyUtils.end(imgXiaoxi);
    }

    @OnClick({R.id.layout_public_back, R.id.linear_route_click, R.id.linear_fine_click})
    public void onViewClicked(View view) {
        // This check runs before the switch, so while NETCHANGE is -1 the entry rows only show
        // the toast; the back button still works.
        if (NETCHANGE == -1 && view.getId() != R.id.layout_public_back) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.linear_route_click:
                // Disabled rows do not deliver clicks, so these cases only run while the row is
                // enabled.
                MyUtils.startActivity(Activity_RouteManage.class, instance);
                break;
            case R.id.linear_fine_click:
                MyUtils.startActivity(Activity_Penalty.class, instance);
                break;
        }
    }

    /**
     * 违章
     */
    private void violation() {
        // While offline the request is skipped and the violation count keeps its current text.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        // The tag 20012 response fills the violation count in getData.
        presenterI.setData(20012, ModelImpl.Method_POST, YYUrl.ACCIDENVIOLATIONLIST, params);
    }

    public void requestData() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        /**
         * 用户历史行程列表
         */
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        // Always asks for page 1 with 10 items; the number shown afterwards is the reply's
        // totalPage.
        params.put("pageNo", 1 + "");
        params.put("pageSize", 10 + "");
        presenterI.setData(20020, ModelImpl.Method_POST, YYUrl.JOURNEYBYUSERS, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20012:
                Violation violation = JsonUtils.getArrJson(data, Violation.class);
                // Any nonzero errno leaves the violation text unchanged.
                if (violation.errno == 0) {
                    txtRouteFineNum.setText(violation.returnContent.violationCount + "个违章");
                }
                break;
            case 20020:
                JourneyByUsersBen orderList = JsonUtils.getArrJson(data, JourneyByUsersBen.class);
                // Both errno 0 and a non-empty list are required, so a server error leads to the
                // same no-trips toast and disabled row as an empty list.
                if (orderList.errno == 0 && orderList.returnContent.orderJourneyInfos.size() != 0) {
                    txtRouteNum.setText(orderList.returnContent.totalPage + "个行程");

                } else {
                    noTrips = true;
                    linearRouteClick.setEnabled(false);
                    T.showNormalToast("你还没有行程，赶紧去跑车吧", instance);
                }

                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Only logs the failure: the counts keep their text, the rows stay as they were and
        // noTrips is not set.
        ALog.i("getError====" + msg + "-==========tag====" + tag);

    }
}
