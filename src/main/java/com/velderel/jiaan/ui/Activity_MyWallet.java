/*
 * Wallet screen that shows the user's balance, coin count, coupon count and deposit and
 * authorisation state, and routes taps to the related screens. onCreate binds the views, creates a
 * PresenterImpl with this activity as its ViewI, fills the screen from the first stored LiteUser
 * and the shared MyApplication.returnContentBean (or finishes if either is absent), and requests
 * the coupon list. onResume sends three POST requests tagged 10009, 10012 and 10033 through
 * presenterI.setData. Their replies come back through getData, which switches on the tag to update
 * the views, the stored LiteUser row and the shared returnContentBean. NETCHANGE, set by
 * onNetChange, gates every request and every navigating click.
 */
package com.velderel.jiaan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.CouponList;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.RenteRstate;
import com.velderel.jiaan.model.UserModel;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 简介：我的钱包
 */

public class Activity_MyWallet extends BaseActivity implements ViewI {

    /**
     * Set to this in onCreate and passed as the context for navigation and as the view given to
     * PresenterImpl.
     */
    public Activity_MyWallet instance = null;
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set back to null by the
     * binder's unbind.
     */
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.linear_ycyjzt)
    LinearLayout linearYcyjzt;
    @BindView(R.id.linear_ayb)
    LinearLayout linearAyb;
    @BindView(R.id.linear_yhj)
    LinearLayout linearYhj;
    @BindView(R.id.linear_xyk)
    LinearLayout linearXyk;
    @BindView(R.id.linea_zhye)
    LinearLayout lineaZhye;
    @BindView(R.id.linear_zmfyz)
    LinearLayout linearZmfyz;
    @BindView(R.id.txt_zhye_num)
    TextView txtZhyeNum;
    @BindView(R.id.txt_ycyj_stat)
    TextView txtYcyjStat;
    @BindView(R.id.txt_yhj_num)
    TextView txtYhjNum;
    @BindView(R.id.txt_xyk_start)
    TextView txtXykStart;
    @BindView(R.id.ndicatorView)
    AVLoadingIndicatorView ndicatorView;
    @BindView(R.id.txt_ayb_num)
    TextView txtAybNum;
    @BindView(R.id.txt_zmf_stat)
    TextView txtZmfStat;

    private PresenterI presenterI;

    /**
     * Loaded in initView from the first LiteUser row; stays null when initView finishes the
     * activity.
     */
    private LiteUser liteUser;
    /**
     * Starts at 0, so requests go out before any network callback arrives; only the value -1
     * blocks them.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // -1 means no connection
        switch (netMobile) {
            // Values other than 1, 0 and -1 leave NETCHANGE at its previous value.
            case 1:
                NETCHANGE = netMobile;
                break;
            case 0:
                NETCHANGE = netMobile;
                break;
            case -1:
                NETCHANGE = netMobile;
                // Only the -1 case also calls T.showToast with MyApplication.ERRORNET.
                T.showToast(MyApplication.ERRORNET, this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        // Binding must come before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        instance = this;
        // The presenter receives this activity, so responses return through getData and getError.
        presenterI = new PresenterImpl(instance);
        initView();
        getCouponListData();
    }

    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("我的钱包");
        // Both a stored user and the shared server state are needed here, because getDepositState
        // reads returnContentBean directly.
        if (LitePal.findFirst(LiteUser.class) != null && MyApplication.returnContentBean != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            getDepositState();
            // A Handler created on the main thread posts to it, so the balance appears 2000 ms
            // later, replacing the loading indicator, even if no fresh data has arrived.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ndicatorView.hide();
                    MyUtils.start(txtZhyeNum);
                    txtZhyeNum.setText(liteUser.getBalance() + "");
                }
            }, 2000);
            // Shows the stored coin count with the suffix 个, for example 5 becomes "5个".
            txtAybNum.setText(liteUser.getFitchewCoin() + "个");
        } else {
            finish();
        }
    }

    private void getDepositState() {
        // depositState 0 or 1 enables the deposit row and -1 disables it; any other value leaves
        // the row's text and enabled state unchanged.
        if (MyApplication.returnContentBean.depositState == 0) {
            linearYcyjzt.setEnabled(true);
            txtYcyjStat.setText("未支付");
        } else if (MyApplication.returnContentBean.depositState == 1) {
            linearYcyjzt.setEnabled(true);
            txtYcyjStat.setText("已支付");
        } else if (MyApplication.returnContentBean.depositState == -1) {
            txtYcyjStat.setText("提现中");
            linearYcyjzt.setEnabled(false);
        }
        // cashState 1 disables the authorisation row so it can't be opened again; values other
        // than 0 and 1 change nothing.
        switch (MyApplication.returnContentBean.cashState) {
            case 0:
                linearZmfyz.setEnabled(true);
                txtZmfStat.setText("未授权");
                break;
            case 1:
                linearZmfyz.setEnabled(false);
                txtZmfStat.setText("已授权");
                break;
        }
    }

    @OnClick({R.id.linear_zmfyz, R.id.linear_ayb, R.id.linea_zhye, R.id.linear_ycyjzt, R.id.linear_xyk, R.id.linear_yhj, R.id.layout_public_back})
    public void onViewClicked(View view) {
        // The back view is handled in its own switch; the second switch has no case for it.
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
        }
        // With NETCHANGE at -1, no navigation happens for any of the other rows.
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            switch (view.getId()) {
                case R.id.linear_zmfyz:
                    MyUtils.startActivity(Activity_Certification.class, instance);
                    break;
                case R.id.linear_ayb:
                    // The extra "key" with value "ayb" goes to Activity_CashTack, which is started
                    // for a result.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("key", "ayb");
                    MyUtils.startActivityForResult(Activity_MyWallet.this, Activity_CashTack.class, mBundle);
                    break;
                case R.id.linea_zhye:
                    MyUtils.startActivity(Activity_AccountBalance.class, instance);
                    break;
                case R.id.linear_ycyjzt:
                    // withdrawFlag is checked only when depositState is neither 0 nor 1. For
                    // example, depositState 2 with withdrawFlag 1 shows the message, while
                    // depositState 1 opens Activity_OutCash whatever withdrawFlag is.
                    if (MyApplication.returnContentBean.depositState == 0) {
                        MyUtils.startActivity(Activity_UserCash.class, instance);
                    } else if (MyApplication.returnContentBean.depositState == 1) {
                        MyUtils.startActivity(Activity_OutCash.class, instance);
                    } else if (MyApplication.returnContentBean.depositState == -1 || MyApplication.returnContentBean.withdrawFlag == 1) {
                        T.showToast("押金正在提现中", instance);
                    }
                    break;
                case R.id.linear_xyk:
                    MyUtils.startActivity(Activity_Bank.class, instance);
                    break;
                case R.id.linear_yhj:
                    MyUtils.startActivity(Activity_Coupon.class, instance);
                    break;
            }
        }
    }

    private void getUserInfo() {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            // Sends the stored skey plus the app-wide lon and lat converted to strings; the reply
            // arrives in getData under tag 10009.
            Map<String, String> wxparams = new HashMap<>();
            wxparams.put("skey", liteUser.getSkey());
            wxparams.put("lng", MyApplication.lon + "");
            wxparams.put("lat", MyApplication.lat + "");
            presenterI.setData(10009, ModelImpl.Method_POST, YYUrl.GETUSERINFO, wxparams);
        }
    }

    /**
     * 获取用户的优惠券
     */
    private void getCouponListData() {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else if (liteUser != null && liteUser.getSkey() != null) {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            presenterI.setData(10033, ModelImpl.Method_POST, YYUrl.GETCOUPONLIST, params);
        } else {
            finish();
        }

    }

    private void getRenteRstate() {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("skey", liteUser.getSkey());
            // The reply arrives in getData under tag 10012 and refreshes the deposit and
            // authorisation state.
            presenterI.setData(10012, ModelImpl.Method_POST, YYUrl.GETRENTERSTATE, map);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag);
        switch (tag) {
            case 10033:
                // Each branch parses the raw reply into its model and acts only when errno is 0,
                // except for the 9999 case below.
                CouponList couponList = JsonUtils.getArrJson(data, CouponList.class);
                if (couponList.errno == 0) {
                    // An empty available list disables the coupon row. For example, 3 items give
                    // "3张可用" with the row enabled, and 0 items give "0张可用" with it disabled.
                    if (couponList.returnContent.availableList.size() == 0) {
                        linearYhj.setEnabled(false);
                    } else {
                        linearYhj.setEnabled(true);
                    }
                    txtYhjNum.setText(couponList.returnContent.availableList.size() + "张可用");
                }
                break;
            case 10012:
                RenteRstate renteRstate = JsonUtils.getArrJson(data, RenteRstate.class);
                // errno 9999 deletes every stored LiteUser row and closes the screen with a slide
                // animation; errno 0 replaces the shared state and reapplies it to the rows.
                if (renteRstate.errno == 9999) {
                    T.showToast(renteRstate.error, this);
                    LitePal.deleteAll(LiteUser.class);
                    finish();
                    overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                } else if (renteRstate.errno == 0) {
                    MyApplication.returnContentBean = renteRstate.returnContent;
                    getDepositState();
                }
                break;
            case 10009:
                final UserModel userModel = JsonUtils.getArrJson(data, UserModel.class);
                if (userModel.errno == 0) {
                    // All rows are deleted before saving, so findFirst later returns this user.
                    // The local variable shadows the field, which keeps the row loaded in
                    // initView.
                    LitePal.deleteAll(LiteUser.class);
                    LiteUser liteUser = new LiteUser(userModel.returnContent.skey
                            , userModel.returnContent.user.balance
                            , userModel.returnContent.user.entUser
                            , userModel.returnContent.user.idCard
                            , userModel.returnContent.user.inviteCode
                            , userModel.returnContent.user.invited
                            , userModel.returnContent.user.level
                            , userModel.returnContent.user.mobile
                            , userModel.returnContent.user.name
                            , userModel.returnContent.user.role
                            , userModel.returnContent.user.thumb
                            , userModel.returnContent.user.userId
                            , userModel.returnContent.user.userState
                            , userModel.returnContent.user.userSex
                            , userModel.returnContent.user.fitchewCoin
                    );
                    liteUser.save();
                    // userModel is final so the delayed Runnable can read the new balance 2000 ms
                    // later, as in initView.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ndicatorView.hide();
                            MyUtils.start(txtZhyeNum);
                            txtZhyeNum.setText(userModel.returnContent.user.balance + "");
                        }
                    }, 2000);
                    txtAybNum.setText(userModel.returnContent.user.fitchewCoin + "");
                }
                break;
        }
    }

    public CouponList.ReturnContentBean.UnavailableListBean cru;

    @Override
    public void getError(int tag, String msg) {
        // Errors are only logged; the views keep whatever they showed before.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three requests run on every resume, so values changed on the child screens are
        // reloaded when the user returns here.
        getUserInfo();
        getRenteRstate();
        getCouponListData();
    }
}
