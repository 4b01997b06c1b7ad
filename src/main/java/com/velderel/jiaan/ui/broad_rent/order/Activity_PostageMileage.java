/*
 * Sets up a screen with a header, a list and a swipe loading layout. It creates a presenter that
 * is handed this activity, which implements ViewI, and fills the header only when a stored
 * LiteUser record exists. onNetChange keeps the latest network state in NETCHANGE and warns when
 * the connection is lost.
 */
package com.velderel.jiaan.ui.broad_rent.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import org.litepal.LitePal;

/**
 * 邮费公里数
 */
public class Activity_PostageMileage extends BaseActivity implements ViewI {

    public Activity_PostageMileage instance = null;
    public int NETCHANGE = 0;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoad;
    private PresenterI presenterI;
    private LiteUser liteUser;

    /**
     * 重写父类方法
     *
     * @param netMobile 实时更新网络状态
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Unlike Activity_OrderPhot, a lost connection here only shows a toast; the swipe layout's
        // status is left alone.
        if (netMobile == 1 || netMobile == 0) {  //有网络
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {  //无网络
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postagemileage);
        ButterKnife.bind(this);
        instance = this;
        // The presenter is built before the user check, so it exists even when no LiteUser row is
        // stored.
        presenterI = new PresenterImpl(instance);
        // initViwe runs only in this branch. With an empty table, the title text is never set and
        // MyUtils.end is never applied to txtSeve.
        if (LitePal.findFirst(LiteUser.class) != null) {  //数据库不空
            liteUser = LitePal.findFirst(LiteUser.class);
            initViwe();
        }
    }

    private void initViwe() {
        txtPublic.setText("出事故理赔");
        MyUtils.end(txtSeve);
    }

    @Override
    public void getData(int tag, String data) {

    }

    @Override
    public void getError(int tag, String msg) {

    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {

    }
}
