/*
 * Screen where the user enters the phone number that is to be changed. The next button accepts
 * only a non-empty entry of exactly 11 characters. On success it registers this activity with the
 * application and opens Activity_AccountTwo for a result, passing the number under "oldMobile".
 * The back view just finishes the activity. Network changes reported through BaseActivity are kept
 * in NETCHANGE.
 */
package com.velderel.jiaan.ui;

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
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;

public class Activity_AccountOne extends BaseActivity {
    /**
     * Set in onCreate to this activity, and used wherever the click handler needs the activity as
     * a context.
     */
    public Activity_AccountOne instance = null;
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
    //标记网络连接变化状态
    public int NETCHANGE = 0;
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 1 || netMobile == 0)
            NETCHANGE = netMobile;
        else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showToast(MyApplication.ERRORNET, this);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_transferone);
        // Must follow setContentView so that the bound views already exist in the layout.
        ButterKnife.bind(this);
        instance = this;
        initView();
    }

    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("更换手机号");
    }

    @OnClick({R.id.transferone_next, R.id.layout_public_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transferone_next:
                ALog.i("transferonePhone=====" + transferonePhone.getText().length());
                // Only the length is checked, not the content: a 10-character entry shows the
                // toast, while any 11-character entry passes.
                if (!TextUtils.isEmpty(transferonePhone.getText().toString()) && transferonePhone.getText().length() == 11) {
                    MyApplication.getApplication().addListActivity(instance);
                    Bundle bundle = new Bundle();
                    bundle.putString("oldMobile",transferonePhone.getText().toString());
                    MyUtils.startActivityForResult(instance, Activity_AccountTwo.class, bundle);
                    instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                } else {
                    T.showToast("请输入手机号，或手机号输入有误", instance);
                }
                break;
            case R.id.layout_public_back:
                finish();
                break;
        }
    }

}
