/*
 * Shows account migration as four stages that finish one after another on a timer, then lets the
 * user confirm with btnAccountTj. initView posts a chain of delayed runnables on one Handler. Each
 * runnable hides one stage's loading indicator and applies MyUtils.start to that stage's image and
 * to the next stage's row. The last runnable instead starts the button and changes the title and
 * toast to the success text. The back key and the header back layout are both ignored, and
 * onDestroy cancels any stage still pending.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 更换手机号，账户迁移三部
 */
public class Activity_AccountThree extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.ndicatorView_sfxx)
    AVLoadingIndicatorView ndicatorViewSfxx;
    @BindView(R.id.img_account_sfxx)
    ImageView imgAccountSfxx;
    @BindView(R.id.linear_account_sfxx)
    LinearLayout linearAccountSfxx;
    @BindView(R.id.ndicatorView_grzh)
    AVLoadingIndicatorView ndicatorViewGrzh;
    @BindView(R.id.img_account_grzh)
    ImageView imgAccountGrzh;
    @BindView(R.id.linear_account_grzh)
    LinearLayout linearAccountGrzh;
    @BindView(R.id.ndicatorView_yhj)
    AVLoadingIndicatorView ndicatorViewYhj;
    @BindView(R.id.img_account_yhj)
    ImageView imgAccountYhj;
    @BindView(R.id.linear_account_yhj)
    LinearLayout linearAccountYhj;
    @BindView(R.id.ndicatorView_zcyj)
    AVLoadingIndicatorView ndicatorViewZcyj;
    @BindView(R.id.img_account_zcyj)
    ImageView imgAccountZcyj;
    @BindView(R.id.linear_account_zcyj)
    LinearLayout linearAccountZcyj;
    @BindView(R.id.btn_account_tj)
    Button btnAccountTj;

    public Activity_AccountThree instance = null;
    public int NETCHANGE = 0;
    /**
     * The Handler is created while the activity is constructed on the main thread, so every posted
     * runnable also runs on the UI thread and can touch views.
     */
    private final Handler handler = new Handler();

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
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
        setContentView(R.layout.activity_accountthree);
        ButterKnife.bind(this);
        instance = Activity_AccountThree.this;
        MyApplication.getApplication().addActivity(instance);
        initView();
    }

    private void initView() {
        MyUtils.end(txtSeve);
        MyUtils.end(imgBack);
        txtPublic.setText("账户正在迁移");
        // Each runnable posts the next one only when it runs itself, so the delays add up: the
        // stages finish at about 1000, 2000, 3000 and 4000 ms after initView.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ndicatorViewSfxx.hide();
                MyUtils.start(imgAccountSfxx);
                MyUtils.start(linearAccountGrzh);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ndicatorViewGrzh.hide();
                        MyUtils.start(imgAccountGrzh);
                        MyUtils.start(linearAccountYhj);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ndicatorViewYhj.hide();
                                MyUtils.start(imgAccountYhj);
                                MyUtils.start(linearAccountZcyj);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ndicatorViewZcyj.hide();
                                        MyUtils.start(imgAccountZcyj);
                                        // btnAccountTj is started only here, in the last stage,
                                        // about 4000 ms after initView.
                                        MyUtils.start(btnAccountTj);
                                        txtPublic.setText("账户迁移成功");
                                        T.showNormalToast("账户迁移成功", instance);
                                    }
                                }, 1000);
                            }
                        }, 1000);
                    }
                }, 1000);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback on this handler, so no later stage runs
        // against the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.layout_public_back, R.id.btn_account_tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                // A click on the header back layout does nothing, which matches the blocked back
                // key below.
                break;
            case R.id.btn_account_tj:
                // periodTag is written first, and only after that do clearActivity and finish run.
                MyApplication.periodTag = 1002;
                MyApplication.getApplication().clearActivity();
                finish();
                break;
        }
    }

    //屏蔽物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so this screen cannot be left with it either
        // during the stages or after them; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
