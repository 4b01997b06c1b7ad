/*
 * Shows the item_cash layout under a "submit deposit" title, with two selectable rows and their
 * check boxes bound through ButterKnife. Its own logic only sets up the title bar, closes on the
 * back layout, and tracks network state, toasting when the connection is lost.
 */
package com.velderel.jiaan.ui;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;

public class Activity_Cash extends BaseActivity {
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.check_zfb)
    CheckBox checkZfb;
    @BindView(R.id.check_wx)
    CheckBox checkWx;
    @BindView(R.id.item_layout_title)
    LinearLayout itemLayoutTitle;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    Unbinder unbinder;
    public Activity_Cash instance=null;
    /**
     * Set to -1 when onNetChange reports no connection, otherwise to 1 or 0; it starts at 0 before
     * any callback.
     */
    public int NETCHANGE=0;
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 1、0 为有网络，-1 为无网络
        if(netMobile==1||netMobile==0){
            this.NETCHANGE=netMobile;
        }else if(netMobile==-1){
            this.NETCHANGE=netMobile;
            T.showToast(MyApplication.ERRORNET,Activity_Cash.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_cash);
        // Binding must come before initView, which reads itemLayoutTitle, txtSeve and txtPublic.
        ButterKnife.bind(this);
        instance=this;
        initView();
    }

    private void initView() {
        MyUtils.start(itemLayoutTitle);
        MyUtils.end(txtSeve);
        txtPublic.setText("提交押金");
    }

    /**
     * Only the back layout is handled here, and finishing returns to the previous screen.
     */
    @OnClick({R.id.layout_public_back})
    public void onViewClicked() {
        finish();
    }
}
