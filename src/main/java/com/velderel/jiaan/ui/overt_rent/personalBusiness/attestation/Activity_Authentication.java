/*
 * Shows the authentication centre screen: it fills the sfz, jsz and deposit status labels from the
 * shared MyApplication.returnContentBean and sends row taps on to other activities. On create, if
 * NETCHANGE is 0 or 1, initView reads the first stored LiteUser. It then either renders a bean
 * that is already cached, through getRstate, or requests one with getRenteRstate. The presenter
 * answers through getData: tag 10012 stores and renders the bean, and tag 20048 opens
 * FaceVerifyActivity on success. onRestart fetches the state again, so returning from an opened
 * screen refreshes the labels.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation;

import android.os.Bundle;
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
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.RenteRstate;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_OutCash;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_UserCash;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

// 认证中心
public class Activity_Authentication extends BaseActivity implements ViewI {

    /**
     * Row views bound by ButterKnife in onCreate; getRstate and getDepositState enable or disable
     * them, and a disabled row's taps no longer reach onViewClicked.
     */
    @BindView(R.id.linea_sfz)
    LinearLayout lineaSfz;
    @BindView(R.id.linear_jsz)
    LinearLayout linearJsz;
    @BindView(R.id.linear_xsz)
    LinearLayout linearXsz;
    @BindView(R.id.linear_ycyj)
    LinearLayout linearYcyj;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;


    @BindView(R.id.txt_authentication_sfz_start)
    TextView txtAuthenticationSfzStart;
    @BindView(R.id.txt_authentication_jsz_start)
    TextView txtAuthenticationJszStart;
    @BindView(R.id.txt_authentication_yj_start)
    TextView txtAuthenticationYjStart;
    @BindView(R.id.txt_authentication_xsz_start)
    TextView txtAuthenticationXszStart;

    //网络类初始化
    private PresenterI presenterI;

    /**
     * First LiteUser row from LitePal, set only in initView when one exists; its skey (and userId)
     * go into each request, and onRestart refetches only when it is non-null.
     */
    private LiteUser liteUser;

    /**
     * Set to this activity in onCreate and used as the context for toasts, navigation and the
     * presenter.
     */
    public Activity_Authentication instance = null;

    /**
     * Last network state seen: 0 or 1 counts as usable and -1 as offline; it starts at 0, so
     * onCreate loads unless a -1 has already arrived.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Values other than -1, 0 and 1 leave NETCHANGE unchanged; only -1 shows the network-error
        // toast.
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
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);

        instance = this;
        // The presenter gets this activity as its ViewI, so replies to setData come back through
        // getData and getError.
        presenterI = new PresenterImpl(instance);

        // When offline at creation, no state is requested and the labels keep their layout
        // defaults.
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            initView();
        } else {
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }


    private void initView() {
        txtPublic.setText("认证中心");
        MyUtils.end(txtSeve);

        // Nothing is fetched or rendered when no LiteUser is stored; a bean already held in
        // MyApplication is rendered at once without a request, otherwise rendering waits for the
        // 10012 reply in getData.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            if (MyApplication.returnContentBean != null) {
                getRstate(MyApplication.returnContentBean);
            } else {
                getRenteRstate();
            }
        }
    }

    /**
     * 押金状态(0-未充押金,1-已充押金,-1退押中,160-免押金)
     */
    private void getDepositState() {
        if (MyApplication.returnContentBean.depositState == 0) {
            txtAuthenticationYjStart.setText("未支付");
        } else if (MyApplication.returnContentBean.depositState == 1) {
            txtAuthenticationYjStart.setText(MyApplication.returnContentBean.depositAmount + "");
        } else if (MyApplication.returnContentBean.depositState == -1 || MyApplication.returnContentBean.withdrawFlag == 1) {
            linearYcyj.setEnabled(false);
            // Disabling the row here and for state 160 stops deposit taps from reaching
            // onViewClicked.
            txtAuthenticationYjStart.setText("提现中");

        } else if (MyApplication.returnContentBean.depositState == 160) {
            txtAuthenticationYjStart.setText("免押金");
            linearYcyj.setEnabled(false);
        }
    }

    @OnClick({R.id.linea_sfz, R.id.linear_jsz, R.id.linear_ycyj, R.id.layout_public_back, R.id.linear_xsz, R.id.linear_cz})
    public void onViewClicked(View view) {
        // Filled only by the jsz and xsz cases below.
        Bundle mBundle = new Bundle();
        // Back is handled before the network check, so finish() runs even offline; the second
        // switch still runs afterwards, but no case there matches the back id.
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            default:
                break;
        }
        // Offline, every tap, back included, ends with the network-error toast instead of
        // navigation.
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            switch (view.getId()) {
                case R.id.linea_sfz:  // 身份证
                    MyUtils.startActivity(Activity_Identification.class, instance);
                    break;
                case R.id.linear_jsz: // 驾驶证
                    // With no bean loaded, the jsz tap does nothing; renterState 0 (shown as 去刷脸
                    // by getRstate) first requests the rent count, and any other state opens
                    // Activity_License with key jsz.
                    if (MyApplication.returnContentBean != null) {
                        ALog.i("审核状态=====" + MyApplication.returnContentBean.renterState);
                        if (MyApplication.returnContentBean.renterState == 0) {
                            getUserRentNumsByUserId();
                        } else {
                            mBundle.putString("key", "jsz");
                            MyUtils.startActivityForResult(this, Activity_License.class, mBundle);
                        }
                    }
                    break;
                case R.id.linear_ycyj://押金充值
                    if (MyApplication.returnContentBean == null) {
                        break;
                    }
                    // State 0 or -1 opens Activity_UserCash, state 1 with a non-zero amount opens
                    // Activity_OutCash, state 1 with amount 0 only shows a toast, and other states
                    // such as 160 do nothing.
                    if (MyApplication.returnContentBean.depositState == 0 || MyApplication.returnContentBean.depositState == -1) {
                        MyUtils.startActivity(Activity_UserCash.class, instance);
                    } else if (MyApplication.returnContentBean.depositState == 1) {
                        if (MyApplication.returnContentBean.depositAmount != 0) {
                            MyUtils.startActivity(Activity_OutCash.class, instance);//退押金

                        } else {
                            T.showNormalToast("押金0不能申请退押金", instance);
                        }

                    }
                    break;
                case R.id.linear_xsz:  // 行驶证
                    // xsz opens the same Activity_License as jsz; the key extra tells the two
                    // apart.
                    mBundle.putString("key", "xsz");
                    MyUtils.startActivityForResult(this, Activity_License.class, mBundle);

                    break;
                default:
                    break;
            }
        } else {
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    /**
     * 获取认证状态
     */

    private void getRenteRstate() {
        // Only -1 blocks the request. Both callers reach it after liteUser is set, and tag 10012
        // is what getData matches to parse the reply.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("skey", liteUser.getSkey());
        presenterI.setData(10012, ModelImpl.Method_POST, YYUrl.GETRENTERSTATE, map);
    }

    /**
     * 获取租车申请数量
     */
    private void getUserRentNumsByUserId() {

        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }

        // Tag 20048 sends the reply to the branch in getData that opens the face check when errno
        // is 0.
        Map<String, String> map = new HashMap<>();
        map.put("skey", liteUser.getSkey());
        map.put("userId", liteUser.getUserId() + "");
        presenterI.setData(20048, ModelImpl.Method_POST, YYUrl.GETUSERRENTNUMSBYUSERID, map);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=====" + tag + "======data======" + data);
        // Replies are told apart only by the tag given to setData; unknown tags are ignored.
        switch (tag) {
            case 10012:
                RenteRstate renteRstate = JsonUtils.getArrJson(data, RenteRstate.class);
                // errno 9999 shows the server's error and deletes every stored LiteUser, while
                // MyApplication.returnContentBean is left as it is; errno values other than 0 and
                // 9999 change nothing.
                if (renteRstate.errno == 9999) {
                    T.showNormalToast(renteRstate.error, this);
                    LitePal.deleteAll(LiteUser.class);
                    overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                } else if (renteRstate.errno == 0) {
                    // Stored globally, so onViewClicked and a later initView can use it without a
                    // new request.
                    MyApplication.returnContentBean = renteRstate.returnContent;
                    getRstate(MyApplication.returnContentBean);
                }
                break;
            case 20048:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // On success the face check gets key sl plus the stored user's name and id card
                // number; on failure the server's error text is shown.
                if (baseResBean.errno == 0) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("key", "sl");
                    mBundle.putString("userName", liteUser.getName());
                    mBundle.putString("idnumber", liteUser.getIdCard());
                    MyUtils.startActivityForResult(this, FaceVerifyActivity.class, mBundle);
                } else {
                    T.showNormalToast(baseResBean.error, instance);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request failures change nothing on screen, so the labels keep their previous text.
     */
    @Override
    public void getError(int tag, String error) {

    }

    /**
     * Maps renterState to the sfz and jsz labels and row enablement, then always refreshes the
     * deposit label. Each case sets only some rows, so enablement from an earlier call carries
     * over: after state 1 disables both rows, a later state 4 enables jsz again but sfz stays
     * disabled. States without a case, such as 3, change neither label.
     */
    public void getRstate(RenteRstate.ReturnContentBean returnContent) {
        ALog.i("审核状态=====" + returnContent.renterState);
        switch (returnContent.renterState) {
            case -3:
                txtAuthenticationSfzStart.setText("已拒绝");
                txtAuthenticationJszStart.setText("已拒绝");
                break;
            case -1:
                txtAuthenticationSfzStart.setText("未认证");
                txtAuthenticationJszStart.setText("未认证");
                break;
            case 0:
                txtAuthenticationSfzStart.setText("等待审核");
                txtAuthenticationJszStart.setText("去刷脸");
                linearJsz.setEnabled(true);
                lineaSfz.setEnabled(false);
                break;
            case 1:
                txtAuthenticationSfzStart.setText("审核通过");
                txtAuthenticationJszStart.setText("审核通过");
                linearJsz.setEnabled(false);
                lineaSfz.setEnabled(false);
                break;
            case 2:
                txtAuthenticationJszStart.setText("未上传");
                txtAuthenticationSfzStart.setText("已上传");
                lineaSfz.setEnabled(false);
                break;
            case 4:
                txtAuthenticationJszStart.setText("未上传");
                txtAuthenticationSfzStart.setText("未上传");
                linearJsz.setEnabled(true);
                break;
            case 5:
                txtAuthenticationJszStart.setText("未提交");
                txtAuthenticationSfzStart.setText("已认证");
                linearJsz.setEnabled(true);
                lineaSfz.setEnabled(false);
                break;
            case 6:
                txtAuthenticationJszStart.setText("未上传");
                txtAuthenticationSfzStart.setText("未审核");
                linearJsz.setEnabled(true);
                break;
            case 7:
                txtAuthenticationJszStart.setText("未提交");
                txtAuthenticationSfzStart.setText("已认证");
                lineaSfz.setEnabled(false);
                break;
            case 9:
                txtAuthenticationJszStart.setText("未提交");
                txtAuthenticationSfzStart.setText("已拒绝");
                linearJsz.setEnabled(true);
                break;
            case 8:
                txtAuthenticationJszStart.setText("未上传");
                txtAuthenticationSfzStart.setText("已拒绝");
                linearJsz.setEnabled(true);
                break;
            case 10:
                txtAuthenticationJszStart.setText("未提交");
                txtAuthenticationSfzStart.setText("未审核");
                lineaSfz.setEnabled(false);
                break;
        }
        getDepositState();
    }

    @Override
    protected void onRestart() {
        // Runs each time the user comes back from a screen opened here; it is skipped when
        // initView found no LiteUser, and getRenteRstate itself returns early when offline.
        if (liteUser != null) {
            getRenteRstate();
        }
        super.onRestart();
    }
}
