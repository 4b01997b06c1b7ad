/*
 * Wallet screen: it shows the stored user's balance, coin count, deposit state, authorization
 * state and coupon count, and opens the related screens when a row is tapped. onCreate binds the
 * views and builds a PresenterImpl with this activity as its ViewI. It then fills the screen from
 * the first LiteUser row and MyApplication.returnContentBean, and requests the coupon list.
 * onResume requests user info, renter state and coupons again. Each request goes through
 * presenterI.setData with a numeric tag, and getData switches on those same tags, so every tag
 * sent needs a matching case there. NETCHANGE, set by onNetChange, is checked before every
 * request, and a value of -1 blocks the request with a warning toast.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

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
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.CouponList;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.RenteRstate;
import com.velderel.jiaan.model.UserModel;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.wang.avi.AVLoadingIndicatorView;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 我的钱包
 */
public class Activity_MyWallet extends BaseActivity implements ViewI {
    public CouponList.ReturnContentBean.CouponListInfosBean cru;
    /**
     * Every field annotated below is assigned by Activity_MyWallet_ViewBinding when
     * ButterKnife.bind runs in onCreate, and all of them are set back to null by unbind.
     */
    @BindView(R.id.linea_zhye)
    LinearLayout lineaZhye;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_zhye_num)
    TextView txtZhyeNum;
    @BindView(R.id.ndicatorView)
    AVLoadingIndicatorView ndicatorView;
    @BindView(R.id.linear_ayb)
    LinearLayout linearAyb;
    @BindView(R.id.txt_ycyj_stat)
    TextView txtYcyjStat;
    @BindView(R.id.linear_ycyjzt)
    LinearLayout linearYcyjzt;
    @BindView(R.id.txt_yhj_num)
    TextView txtYhjNum;
    @BindView(R.id.linear_xyk)
    LinearLayout linearXyk;
    @BindView(R.id.linear_yhj)
    LinearLayout linearYhj;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_xyk_start)
    TextView txtXykStart;
    @BindView(R.id.txt_ayb_num)
    TextView txtAybNum;
    @BindView(R.id.txt_zmf_stat)
    TextView txtZmfStat;
    @BindView(R.id.linear_zmfyz)
    LinearLayout linearZmfyz;
    @BindView(R.id.linear_jiedong)
    LinearLayout linearJiedong;
    /**
     * Created in onCreate and used for all four requests, so no request helper may run before
     * onCreate.
     */
    private PresenterI presenterI;
    /**
     * Set to this in onCreate and used as the Context for toasts and for starting other screens.
     */
    public Activity_MyWallet instance = null;
    /**
     * Last value from onNetChange: 1 and 0 count as online and -1 as offline. It starts at 0, so
     * requests are allowed until a change arrives.
     */
    public int NETCHANGE = 0;
    /**
     * Read once in initView from the first stored LiteUser. The 10009 case in getData saves a
     * fresh row into a local variable of the same name, so this field keeps the values read at
     * start.
     */
    private LiteUser liteUser;

    /**
     * 网络监听
     *
     * @param netMobile
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Values other than -1, 0 and 1 leave NETCHANGE unchanged, and only -1 shows the warning.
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
        setContentView(R.layout.activity_mywallet);
        // Binding must come before initView, because initView writes to the bound views. The
        // presenter must exist before getCouponListData sends through it.
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(Activity_MyWallet.this);
        initView();
        getCouponListData();
    }

    /**
     * Closes the screen when there is no stored user or no cached renter state, because
     * getDepositState reads returnContentBean directly. In that case onCreate still goes on to
     * getCouponListData, which finds liteUser null and finishes again.
     */
    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("我的钱包");
        if (LitePal.findFirst(LiteUser.class) == null || MyApplication.returnContentBean == null) {
            finish();
        } else {
            liteUser = LitePal.findFirst(LiteUser.class);
            getDepositState();
            // The balance stays hidden behind the loading indicator for 2000 ms and is then
            // revealed. The coin count, with the 个 suffix, is written at once.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    //execute the task
                    ndicatorView.hide();
                    MyUtils.start(txtZhyeNum);
                    txtZhyeNum.setText(liteUser.getBalance() + "");
                }
            }, 2000);
            txtAybNum.setText(liteUser.getFitchewCoin() + "个");
        }
    }

    /**
     * Maps depositState to a label. Values other than 0, 1, -1 and 160 keep the previous text. For
     * 160 the deposit row is disabled, and nothing in this class enables it again. cashState 0
     * enables the authorization row and hides the unfreeze row, 1 does the reverse, and any other
     * value changes nothing.
     */
    private void getDepositState() {
        if (MyApplication.returnContentBean.depositState == 0) {
            txtYcyjStat.setText("未支付");
        } else if (MyApplication.returnContentBean.depositState == 1) {
            txtYcyjStat.setText("已支付");
        } else if (MyApplication.returnContentBean.depositState == -1) {
            txtYcyjStat.setText("提现中");
        } else if (MyApplication.returnContentBean.depositState == 160) {
            txtYcyjStat.setText("免押金");
            linearYcyjzt.setEnabled(false);
        }
        switch (MyApplication.returnContentBean.cashState) {
            case 0:
                linearZmfyz.setEnabled(true);
                txtZmfStat.setText("未授权");
                MyUtils.end(linearJiedong);
                break;
            case 1:
                linearZmfyz.setEnabled(false);
                MyUtils.start(linearJiedong);
                txtZmfStat.setText("已授权");
                break;
        }
    }

    @OnClick({R.id.linear_jiedong, R.id.linear_zmfyz, R.id.linear_ayb, R.id.linea_zhye, R.id.linear_ycyjzt,
            R.id.linear_xyk, R.id.linear_yhj, R.id.layout_public_back})
    public void onViewClicked(View view) {
        // Back calls finish but does not return, so the offline check and the switch below still
        // run; the switch has no case for the back id.
        if (view.getId() == R.id.layout_public_back) {
            finish();
        }
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {
            case R.id.linea_zhye:
                //账户余额
                MyUtils.startActivity(Activity_AccountBalance.class, instance);

                break;
            case R.id.linear_ayb:
                //安易币
                Bundle mBundle = new Bundle();
                mBundle.putString("key", "ayb");
                MyUtils.startActivityForResult(this, Activity_CashTack.class, mBundle);
                break;
            case R.id.linear_jiedong:
                //申请解冻
                initNormalDialog("提示", "申请取消需要等待20个工作日没有违章的情况下通过。", "取消", "确定", "1");
                break;
            case R.id.linear_ycyjzt:
                //预存押金
                if (MyApplication.returnContentBean.depositState == 0) {
                    //未支付
                    MyUtils.startActivity(Activity_UserCash.class, instance);
                } else if (MyApplication.returnContentBean.depositState == 1) {
                    //已支付
                    MyUtils.startActivity(Activity_OutCash.class, instance);
                } else if (MyApplication.returnContentBean.depositState == -1) {
                    //提现中
                    MyUtils.startActivity(Activity_OutCash.class, instance);
                } else if (MyApplication.returnContentBean.withdrawFlag == 1) {
                    //审核
                    MyUtils.startActivity(Activity_OutCash.class, instance);

                }
                break;
            case R.id.linear_xyk:
                //我的信用卡
                MyUtils.startActivity(Activity_Bank.class, instance);
                break;
            case R.id.linear_yhj:
                MyUtils.startActivity(Activity_Coupon.class, instance);
                //优惠券
                break;
            case R.id.linear_zmfyz:
                //芝麻分认证
                MyUtils.startActivity(Activity_Certification.class, instance);
                break;
        }
    }

    /**
     * 创建通用的dialog
     *
     * @param title        标题
     * @param content      内容
     * @param close        取消
     * @param confirm      确定
     * @param confirm_flag 标识
     */
    private void initNormalDialog(String title, String content, String close, String confirm, final String confirm_flag) {
        // The left button only dismisses. The right button sends the unfreeze request first and
        // then dismisses. The title text is set, but setTitleVisible(false) hides it.
        NormalAlertDialog dialog = new NormalAlertDialog.Builder(this)
                .setTitleVisible(false).setTitleText(title)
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
                        //点击事件
                        applyUnfreezeCredit();
                        dialog.dismiss();
                    }
                }).build();
        dialog.show();


    }

    /**
     * 申请取消芝麻信用
     */
    public void applyUnfreezeCredit() {
        // Sends skey and userId under tag 200305. On success getData requests the renter state
        // again, so the authorization rows redraw.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        presenterI.setData(200305, ModelImpl.Method_POST, YYUrl.APPLYUNFREEZECREDIT, params);
    }

    ////////////获取用户信息


    private void getUserInfo() {
        // Sends skey and the current MyApplication longitude and latitude under tag 10009. The
        // reply replaces the stored user.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> wxparams = new HashMap<String, String>();
        wxparams.put("skey", liteUser.getSkey());
        wxparams.put("lng", MyApplication.lon + "");
        wxparams.put("lat", MyApplication.lat + "");
        presenterI.setData(10009, ModelImpl.Method_POST, YYUrl.GETUSERINFO, wxparams);
    }

    /**
     * 获取优惠券列表
     */

    private void getCouponListData() {
        // liteUser is checked as well as the store, because onCreate calls this right after
        // initView, which may have finished without setting liteUser.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        if (LitePal.findFirst(LiteUser.class) == null || liteUser == null) {
            finish();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            presenterI.setData(10033, ModelImpl.Method_POST, YYUrl.GETCOUPONLIST, params);
        }
    }

    /**
     * 获取租用者状态
     */
    private void getRenteRstate() {
        // Tag 10012. On success the reply replaces MyApplication.returnContentBean, which
        // getDepositState and onViewClicked both read.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("skey", liteUser.getSkey());
        presenterI.setData(10012,
                ModelImpl.Method_POST, YYUrl.GETRENTERSTATE, map);
    }

    /**
     * 访问请求成功
     *
     * @param tag
     * @param data
     */
    @Override
    public void getData(int tag, final String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // Each case acts only when errno is 0, with two exceptions: 10012 also handles 9999, and
        // 200305 toasts the server message whatever errno is.
        switch (tag) {
            //获取用户信息
            case 10009:
                final UserModel userModel = JsonUtils.getArrJson(data, UserModel.class);
                if (userModel.errno == 0) {
                    // All stored users are deleted before the save, so the next LitePal.findFirst
                    // returns this row.
                    LitePal.deleteAll(LiteUser.class);
                    LiteUser liteUser = new LiteUser(
                            userModel.returnContent.skey,
                            userModel.returnContent.user.balance,
                            userModel.returnContent.user.entUser,
                            userModel.returnContent.user.idCard,
                            userModel.returnContent.user.inviteCode,
                            userModel.returnContent.user.invited,
                            userModel.returnContent.user.level,
                            userModel.returnContent.user.mobile,
                            userModel.returnContent.user.name,
                            userModel.returnContent.user.role,
                            userModel.returnContent.user.thumb,
                            userModel.returnContent.user.userId,
                            userModel.returnContent.user.userState,
                            userModel.returnContent.user.userSex,
                            userModel.returnContent.user.fitchewCoin,
                            userModel.returnContent.user.isCanDeduct,
                            userModel.returnContent.user.isThereActivity,
                                userModel.returnContent.user.isHaveViolation
                    );
                    liteUser.save();
                    // Re-runs the same 2000 ms reveal as initView, using the fresh balance. The
                    // coin count here is written without the 个 suffix.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //execute the task
                            ndicatorView.hide();
                            MyUtils.start(txtZhyeNum);
                            txtZhyeNum.setText(userModel.returnContent.user.balance + "");
                        }
                    }, 2000);
                    txtAybNum.setText(userModel.returnContent.user.fitchewCoin + "");

                }
                break;
            case 10012:
                RenteRstate renteRstate = JsonUtils.getArrJson(data, RenteRstate.class);
                // errno 9999 clears the stored user and closes the screen.
                if (renteRstate.errno == 9999) {
                    T.showNormalToast(renteRstate.error, Activity_MyWallet.this);
                    LitePal.deleteAll(LiteUser.class);
                    finish();
                    overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                } else {
                    if (renteRstate.errno == 0) {
                        MyApplication.returnContentBean = renteRstate.returnContent;
                        getDepositState();
                    }
                }
                break;
            case 10033:
                CouponList couponList = JsonUtils.getArrJson(data, CouponList.class);
                if (couponList.errno == 0) {
                    // The coupon row is disabled only for a non-null empty list; a null list
                    // leaves it enabled. The count shown comes from totalNums, not from the list
                    // size, for example "3张可用" when totalNums is 3.
                    if (couponList.returnContent.couponListInfos != null && couponList.returnContent
                            .couponListInfos.size() == 0) {
                        linearYhj.setEnabled(false);
                    } else {
                        linearYhj.setEnabled(true);
                    }
                    txtYhjNum.setText(couponList.returnContent.totalNums + "张可用");
                }
                break;
            case 200305:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean.errno == 0) {
                    getRenteRstate();
                }
                // The toast shows for success and failure alike.
                T.showNormalToast(baseResBean.error, instance);
                break;
        }
    }

    /**
     * 访问错误处理
     *
     * @param tag
     * @param msg
     */
    @Override
    public void getError(int tag, String msg) {
        // Failures are only logged, and no view or stored data changes.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so on first open the coupon list is requested twice.
        // User info and renter state are fetched every time the screen comes back into view.
        getUserInfo();
        getRenteRstate();
        getCouponListData();
    }
}
