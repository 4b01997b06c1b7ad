/*
 * Lets the user pick one of six cancellation reasons for an order and submit it. onCreate loads
 * the stored user and the intent's orderId. The reason views keep a single selection that sets
 * cancelId, and the submit button posts skey, orderId, cancelId and state 5 through the presenter.
 * Replies come back through getData or getError. Every click shows a warning toast instead of
 * acting unless NETCHANGE is 0 or 1.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_operate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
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

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_CanceLing extends BaseActivity implements ViewI {

    @BindView(R.id.canceling_one1)
    TextView cancelingOne1;
    @BindView(R.id.canceling_one2)
    TextView cancelingOne2;
    @BindView(R.id.canceling_one3)
    TextView cancelingOne3;
    @BindView(R.id.canceling_two1)
    TextView cancelingTwo1;
    @BindView(R.id.canceling_two2)
    TextView cancelingTwo2;
    @BindView(R.id.canceling_two3)
    TextView cancelingTwo3;

    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;

    private String orderId;

    private LiteUser liteUser;
    private PresenterI presenterI;
    public Activity_CanceLing instance = null;

    /**
     * Last value from onNetChange. It starts at 0, which counts as connected, so clicks work
     * before any network callback arrives.
     */
    public int NETCHANGE = 0;
    /**
     * Reason id sent to the server, 1 to 6. Defaults to 1, so submitting without tapping a reason
     * sends the first one.
     */
    public int cancelId = 1;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Any value other than 1, 0 or -1 leaves NETCHANGE unchanged.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canceling);
        ButterKnife.bind(this);
        instance = this;
        // orderId is read only when a user row exists. Otherwise liteUser stays null and
        // submitting returns without sending anything.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            orderId = getIntent().getStringExtra("orderId");
        }
        // instance is assigned just above, so the presenter gets this screen as its ViewI callback
        // and reports into getData and getError.
        presenterI = new PresenterImpl(instance);
        initView();
        // Sets the tags 0 to 5 that onViewClicked casts to int. It must run before any reason view
        // can be tapped, since unboxing a null tag throws.
        initCardChoose();
    }

    private void initView() {
        txtPublic.setText("取消原因");
        MyUtils.end(txtSeve);
    }


    @OnClick({R.id.layout_public_back, R.id.canceling_one1, R.id.canceling_one2, R.id.canceling_one3,
            R.id.canceling_two1, R.id.canceling_two2, R.id.canceling_two3, R.id.canceling_btn_tijiao})
    public void onViewClicked(View view) {
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            switch (view.getId()) {
                case R.id.layout_public_back:
                    finish();
                    break;
                case R.id.canceling_one1:
                case R.id.canceling_one2:
                case R.id.canceling_one3:
                case R.id.canceling_two1:
                case R.id.canceling_two2:
                case R.id.canceling_two3:
                    // Clearing all six and then selecting the tapped one keeps exactly one reason
                    // selected. For example, tapping canceling_two1 (tag 3) sets cancelId to 4.
                    initCardChoose();
                    view.setSelected(true);
                    clickSendMoneyStau((int) view.getTag());
                    break;
                case R.id.canceling_btn_tijiao:
                    requestUpdataOrderState(5);
                    break;
            }
        } else {
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    /**
     * 重置取消原因选项
     */
    private void initCardChoose() {
        cancelingOne1.setTag(0);
        cancelingOne2.setTag(1);
        cancelingOne3.setTag(2);
        cancelingTwo1.setTag(3);
        cancelingTwo2.setTag(4);
        cancelingTwo3.setTag(5);
        cancelingOne1.setSelected(false);
        cancelingOne2.setSelected(false);
        cancelingOne3.setSelected(false);
        cancelingTwo1.setSelected(false);
        cancelingTwo2.setSelected(false);
        cancelingTwo3.setSelected(false);
    }

    /**
     * 点击原因事件
     */
    private void clickSendMoneyStau(int selected) {
        // Maps tag to cancelId as tag + 1. A tag outside 0 to 5 leaves cancelId as it was.
        switch (selected) {
            case 0:
                cancelId = 1;
                break;
            case 1:
                cancelId = 2;
                break;
            case 2:
                cancelId = 3;
                break;
            case 3:
                cancelId = 4;
                break;
            case 4:
                cancelId = 5;
                break;
            case 5:
                cancelId = 6;
                break;
        }
    }


    /**
     * 提交取消
     */
    private void requestUpdataOrderState(int state) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        if (liteUser == null) {
            return;
        }
        // Parameters travel as a string map in a POST to USERCANCELORDER.
        Map<String, String> map = new HashMap<>();
        map.put("skey", liteUser.getSkey());
        map.put("orderId", "" + orderId);
        map.put("cancelId", "" + cancelId);
        map.put("orderState", "5");
        presenterI.setData(20028, ModelImpl.Method_POST, YYUrl.USERCANCELORDER, map);
    }

    @Override
    public void getData(final int tag, final String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        // Every reply shows the server's error text as a toast; only errno 0 is treated as
        // success.
        BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
        T.showNormalToast(baseResBean.error, instance);
        if (baseResBean.errno == 0) {
            // Removes this screen from the application's activity tracking before finishing it,
            // then sets cancelStart to 1.
            MyApplication.getApplication().finishActivity(instance);
            finish();
            MyApplication.cancelStart = 1;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Failures are only logged here (the presenter has shown its error), and the screen stays open.
        ALog.i("getError====" + msg);
    }
}
