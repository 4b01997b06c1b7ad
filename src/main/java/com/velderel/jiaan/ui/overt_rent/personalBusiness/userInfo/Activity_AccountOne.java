/*
 * First step of changing the phone number: the user types the current number, and only an entry of
 * exactly 11 characters is passed on to Activity_AccountTwo under the key "oldMobile". onCreate
 * binds the views, stores the activity in instance and then calls initView, so both initView and
 * the click handler find bound fields. onNetChange runs separately, keeping the latest reported
 * network type in NETCHANGE.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;

/**
 * 更换手机号第一步
 */
public class Activity_AccountOne extends BaseActivity {


    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.transferone_phone)
    EditText transferonePhone;
    @BindView(R.id.transferone_next)
    TextView transferoneNext;
    /**
     * Set in onCreate, then used as the context for toasts and navigation and as the object handed
     * to MyApplication.
     */
    public Activity_AccountOne instance = null;
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only the Wi-Fi constant, the mobile constant and -1 change NETCHANGE, and any other
        // value leaves it unchanged; only -1 also shows the MyApplication.ERRORNET warning.
        if (netMobile == ConnectivityManager.TYPE_WIFI || netMobile == ConnectivityManager.TYPE_MOBILE) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_transferone);
        // Binding has to come before initView, because until bind runs the fields initView reads,
        // txtSeve and txtPublic, are null.
        ButterKnife.bind(this);
        instance = Activity_AccountOne.this;
        initView();
    }

    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("更换手机号");
    }

    @OnClick({R.id.layout_public_back, R.id.transferone_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.transferone_next:
                ALog.i("transferonePhone====="+transferonePhone.getText().length());
                // Only an entry of exactly 11 characters passes, so a 10-digit entry gets the else
                // toast, and the length test alone already rejects empty input. The characters
                // themselves are not checked, so 11 letters would also pass.
                if (!TextUtils.isEmpty(transferonePhone.getText().toString()) && transferonePhone.getText().length() == 11) {
                    // The screen is registered with the application before the next step is
                    // started.
                    MyApplication.getApplication().addListActivity(instance);
                    Bundle bundle = new Bundle();
                    bundle.putString("oldMobile", transferonePhone.getText().toString());
                    // The typed text goes to Activity_AccountTwo as "oldMobile" and becomes that
                    // screen's starting data.
                    MyUtils.startActivityForResult(instance, Activity_AccountTwo.class,bundle);
                    // Gives the activity that was just started an upward entry animation.
                    instance.overridePendingTransition(R.anim.activity_up,R.anim.activity_push_no_anim);
                } else {
                    T.showNormalToast("请输入手机号，或手机号输入有误", instance);
                }
                break;
        }
    }
}
