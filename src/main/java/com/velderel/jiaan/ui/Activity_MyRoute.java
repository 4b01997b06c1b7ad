/*
 * Shows a summary of the user's trips and traffic violations, and opens the detailed screen for
 * each. When a LiteUser is stored, onCreate sends two presenter requests: tag 20020 for the first
 * page of ten journeys and tag 20012 for the violation list. getData tells the replies apart by
 * tag and writes the counts into the two rows. NETCHANGE, set by onNetChange, gates both requests
 * and clicks, and a -1 also disables both rows.
 */
package com.velderel.jiaan.ui;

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
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.JourneyByUsersBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.Violation;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 我的行程界面
 */
public class Activity_MyRoute extends BaseActivity implements ViewI {
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.txt_route_num)
    TextView txtRouteNum;
    @BindView(R.id.linear_route_click)
    LinearLayout linearRouteClick;
    @BindView(R.id.txt_route_fine_num)
    TextView txtRouteFineNum;
    @BindView(R.id.linear_fine_click)
    LinearLayout linearFineClick;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    private LiteUser liteUser;
    private PresenterI presenterI;

    public Activity_MyRoute instance = null;
    /**
     * Starts at 0, so clicks and requests are allowed until onNetChange reports -1.
     */
    public int NETCHANGE = 0;
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 1 and 0 re-enable both rows. -1 disables them and shows the network error toast, and any
        // other value changes nothing.
        if (netMobile == 1||netMobile==0) {
            NETCHANGE = netMobile;
            linearRouteClick.setEnabled(true);
            linearFineClick.setEnabled(true);
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            linearRouteClick.setEnabled(false);
            linearFineClick.setEnabled(false);
            T.showToast(MyApplication.ERRORNET, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myroute);
        ButterKnife.bind(this);//黄油刀绑定
        instance = this;
        presenterI = new PresenterImpl(instance);

        // Both requests need the stored user's skey, so without a user nothing is sent and the
        // counts are never filled in.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            requestData();
            violation();
        }

        // initView runs whether or not a user is stored, so the title is always set.
        initView();
    }

    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("我的行程");
        MyUtils.end(imgXiaoxi);
    }

    @OnClick({R.id.layout_public_back, R.id.linear_route_click, R.id.linear_fine_click})
    public void onViewClicked(View view) {
        // The check comes before the switch, so while offline even the back button only shows the
        // error toast.
        if (NETCHANGE == -1) {
            //断网了！-----
            T.showToast(MyApplication.ERRORNET, this);

        } else {
            // Any id other than the three bound in @OnClick matches no case and does nothing.
            switch (view.getId()) {
                case R.id.layout_public_back://返回
                    finish();
                    break;
                case R.id.linear_route_click://行程

                    MyUtils.startActivity(Activity_RouteManage.class, instance);

                    break;
                case R.id.linear_fine_click://违章界面
                    MyUtils.startActivity(Activity_Penalty.class, instance);

                    break;
            }
        }
    }

    private void violation() {
        if (NETCHANGE == -1) {
            //断网了！-----
            T.showToast(MyApplication.ERRORNET, this);

        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("userId", liteUser.getUserId() + "");
            // Tag 20012 sends the reply to the violation branch of getData.
            presenterI.setData(20012, ModelImpl.Method_POST,
                    YYUrl.ACCIDENVIOLATIONLIST, params);
        }
    }
    //请求网络
    public void requestData() {
        if (NETCHANGE == -1) {
            //断网了！-----
            T.showToast(MyApplication.ERRORNET, this);

        } else {

            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            // Only page 1 with 10 items is requested; the route count shown later comes from
            // totalPage in the reply.
            params.put("pageNo", "1");
            params.put("pageSize", "10");
            presenterI.setData(20020, ModelImpl.Method_POST,
                    YYUrl.JOURNEYBYUSERS, params);
        }
    }



    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // Both replies arrive through this one callback, so the tag chosen in each request decides
        // how data is parsed.
        switch (tag) {
            case 20012:
                Violation violation = JsonUtils.getArrJson(data, Violation.class);
                // On a nonzero errno the fine row keeps whatever text the layout gave it.
                if (violation.errno == 0) {
                    txtRouteFineNum.setText(violation.returnContent.violationCount + "个违章");
                }
                break;
            case 20020:
                JourneyByUsersBen orderList = JsonUtils.getArrJson(data, JourneyByUsersBen.class);
                //行程
                if (orderList.errno == 0 && orderList.returnContent.orderJourneyInfos.size()!=0) {
                    txtRouteNum.setText(orderList.returnContent.totalPage + "个行程");

                }else{
                    linearRouteClick.setEnabled(false);
                    T.showToast("你还没有行程，赶紧去跑车吧",instance);
                }
                break;

        }

    }

    @Override
    public void getError(int tag, String msg) {
        // Failures are only logged; neither count is updated and no toast is shown.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }
}
