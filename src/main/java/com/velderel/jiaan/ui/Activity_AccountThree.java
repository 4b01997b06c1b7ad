/*
 * Shows an account migration screen that advances on timers. After binding, four progress rows
 * advance one by one at one-second intervals: each step hides a row's loading indicator and passes
 * its image and the next row's layout to MyUtils.start. After the fourth step the submit button is
 * started, the title changes and a success toast appears. Pressing submit sets
 * MyApplication.periodTag, calls clearActivity on the application and finishes this activity,
 * while the hardware back key is swallowed. Network changes are kept in NETCHANGE.
 */
package com.velderel.jiaan.ui;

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
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.wang.avi.AVLoadingIndicatorView;

public class Activity_AccountThree extends BaseActivity {

    /**
     * Points to this activity from onCreate onwards, and is used as the context for the success
     * toast.
     */
    public Activity_AccountThree instance = null;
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
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_account_tj)
    Button btnAccountTj;
    //标记网络连接变化状态
    public int NETCHANGE = 0;

    /**
     * Same handling as Activity_AccountOne: 1, 0 and -1 are stored, -1 also shows ERRORNET as a
     * toast, and other values are ignored.
     */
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
        setContentView(R.layout.activity_accountthree);
        ButterKnife.bind(this);

        instance = this;
        MyApplication.getApplication().addActivity(instance);
        initView();
    }


    /**
     * txtSeve and imgBack are passed to MyUtils.end before the title is set; after that the timed
     * sequence starts.
     */
    private void initView() {
        MyUtils.end(txtSeve);
        MyUtils.end(imgBack);
        txtPublic.setText("账户正在迁移");
        // Each step posts the next one only after it has run, so the steps fire about 1, 2, 3 and
        // 4 seconds after initView, in order. new Handler() here uses the main looper because
        // onCreate runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Step pattern: hide the finished row's indicator, pass its image to
                // MyUtils.start, then pass the next row's layout to MyUtils.start.
                ndicatorViewSfxx.hide();
                MyUtils.start(imgAccountSfxx);
                MyUtils.start(linearAccountGrzh);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ndicatorViewGrzh.hide();
                        MyUtils.start(imgAccountGrzh);
                        MyUtils.start(linearAccountYhj);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ndicatorViewYhj.hide();
                                MyUtils.start(imgAccountYhj);
                                MyUtils.start(linearAccountZcyj);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ndicatorViewZcyj.hide();
                                        MyUtils.start(imgAccountZcyj);
                                        // Last step: the submit button is started only now, about
                                        // 4 seconds in, together with the success title and toast.
                                        MyUtils.start(btnAccountTj);

                                        txtPublic.setText("账户迁移成功");
                                        T.showToast("账户迁移成功",instance);
                                    }
                                }, 1000);

                            }
                        }, 1000);

                    }
                }, 1000);
            }
        }, 1000);
    }


    @OnClick({R.id.layout_public_back, R.id.btn_account_tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_account_tj:
                // periodTag is a static field on MyApplication, so the value stays visible to
                // other screens after this one finishes.
                MyApplication.periodTag = 1002;
                MyApplication.getApplication().clearActivity();
                finish();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // Returning true marks the key as handled, so Activity's default back behavior does not
        // run; every other key goes to super.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            return true; //屏蔽物理返回键
        }
        return super.onKeyDown(keyCode,event);

    }

}
