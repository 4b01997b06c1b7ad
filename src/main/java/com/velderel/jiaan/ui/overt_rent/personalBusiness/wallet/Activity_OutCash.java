/*
 * Shows the user's car-rental deposit amount and lets them request its refund or cancel a pending
 * request, depending on `MyApplication.returnContentBean.depositState`. A click on the main button
 * opens a yes/no dialog. Confirming posts the stored user's `skey` with a flag: "1" when the state
 * is -1, "2" otherwise. The reply comes back through `getData` under tag 10014. The last network
 * state from `onNetChange` is cached in `NETCHANGE` and checked both before the dialog opens and
 * again before the request is sent.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.dialog.MyCustomDialog;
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
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_OutCash extends BaseActivity implements ViewI {


    /**
     * Points at this activity once `onCreate` runs; it serves as the context for toasts, the
     * presenter and the dialog builder.
     */
    public Activity_OutCash instance = null;

    @BindView(R.id.btn_outcash)
    Button btnOutcash;
    @BindView(R.id.txt_outcash_yj)
    TextView txtOutcashYj;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;


    private PresenterI presenterI;
    private LiteUser liteUser;
    private MyCustomDialog.Builder builder;
    private MyCustomDialog myCustomDialog;

    /**
     * Starts at 0, so actions are allowed before any network callback arrives; only -1 blocks
     * them.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only 1, 0 and -1 are stored; any other value leaves `NETCHANGE` unchanged. Only -1 also
        // shows a warning.
        if (netMobile == 1) {
            NETCHANGE = netMobile;

        } else if (netMobile == 0) {
            NETCHANGE = netMobile;

        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outcash);
        ButterKnife.bind(this);
        instance = this;
        // If no `LiteUser` row exists, `liteUser` stays null, and `withDrawal` would then fail
        // when it reads the `skey`.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);

        }
        // Built after `instance` is assigned, so request results are delivered to this activity's
        // `getData` and `getError`.
        presenterI = new PresenterImpl(instance);
        builder = new MyCustomDialog.Builder(instance);
        initView();
    }

    /**
     * Requires `returnContentBean` to be set before this screen opens. States other than -1 and 1
     * keep the button text from the layout.
     */
    private void initView() {
        txtOutcashYj.setText("" + MyApplication.returnContentBean.depositAmount);
        if (MyApplication.returnContentBean.depositState == -1) {//退还中
            btnOutcash.setText("取消申请");
        } else if (MyApplication.returnContentBean.depositState == 1) {//可以申请提现
            btnOutcash.setText("申请退还押金");
        }
        txtSeve.setText("押金记录");
        txtPublic.setText("用车押金");
    }


    @OnClick({R.id.layout_public_back, R.id.btn_outcash, R.id.txt_seve})
    public void onViewClicked(View view) {
        // `finish()` does not return here, so a back tap still passes the offline check below and
        // can show the warning toast. The switch has no case for it.
        if (view.getId() == R.id.layout_public_back) {
            finish();
        }
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_outcash://申请提现
                // Any state other than -1, including those `initView` leaves unlabelled, leads to
                // the refund confirmation with flag "2".
                if (MyApplication.returnContentBean.depositState == -1) {//退还中
                    initNormalDialog(null, "确定要取消申请提现吗？", "否", "是", "1");
                } else {
                    initNormalDialog(null, "申请押金提现后，账户将会冻结，不能继续用车；如会员无违章扣款或其他违约行为可申请全额退还，一般情况下退还原账户（即支付押金时使用的账号），退还时间为自申请次日起20个工作日之内，如遇节假日等情况时间顺延。", "否", "是", "2");
                }

                break;
            case R.id.txt_seve://押金记录
                MyUtils.startActivity(Activity_CashTack.class, instance);
                break;
        }
    }


    /**
     * The left button only dismisses. The right button sends the request with the given flag, then
     * dismisses. The title is passed but hidden.
     */
    private void initNormalDialog(String title, String content, String close, String confirm, String flag) {
        new NormalAlertDialog.Builder(this)
                .setTitleVisible(false)
                .setTitleText(title)
                .setTitleTextColor(R.color.black_light)
                .setContentText(content)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText(close)
                .setLeftButtonTextColor(R.color.gray)
                .setRightButtonText(confirm)
                .setRightButtonTextColor(R.color.black_light)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        withDrawal(flag);
                        dialog.dismiss();
                    }
                }).build().show();
    }


    private void withDrawal(String flag) {
        // Checked again because the network can drop while the dialog is open.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> backFeeparams = new HashMap<>();
        backFeeparams.put("skey", liteUser.getSkey());
        backFeeparams.put("flag", flag);
        // Tag 10014 links this request to the branch in `getData`.
        presenterI.setData(10014, ModelImpl.Method_POST, YYUrl.APPLICATIONWITHDRAWAL, backFeeparams);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=======" + tag + "======data======" + data);
        if (tag == 10014) {
            // The server message is toasted in every case. Only `errno` 0 closes the screen;
            // otherwise the user stays on it.
            BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
            T.showNormalToast(baseResBean.error, instance);
            if (baseResBean.errno == 0) {
                finish();
            }
        }
    }

    /**
     * Failures are only logged, and the screen gives no visible response.
     */
    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError======" + msg);
    }

}
