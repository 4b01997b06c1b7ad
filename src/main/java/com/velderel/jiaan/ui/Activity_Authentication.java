/*
 * Shows per-row status texts for two document rows (lineaSfz, linearJsz) and a deposit row
 * (linearYcyj), and sends row clicks to other screens. onCreate binds the views and calls initView
 * unless NETCHANGE already reports no network. initView reads a stored LiteUser and renders from
 * the app-wide MyApplication.returnContentBean. When that cache is empty it posts a request under
 * tag 10012, and getData caches the reply and calls initView again, so the second pass renders.
 * NETCHANGE, which onNetChange updates, gates both the initial render and every row click.
 */
package com.velderel.jiaan.ui;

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
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.RenteRstate;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 身份认证
 * <p/>
 * 此部用于用户身份显示界面
 */
public class Activity_Authentication extends BaseActivity implements ViewI {


    /**
     * Set to this in onCreate and used as the context for the presenter and for started screens;
     * null before onCreate.
     */
    public Activity_Authentication instance = null;
    /**
     * Starts at 0, which counts as usable. Only onNetChange changes it: 0 or 1 means usable, -1
     * means no network, and any other value leaves it as it was.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // A value such as 2 matches neither branch, so NETCHANGE keeps its previous value and no
        // toast shows.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showToast("请检查网络连接", this);
        }
    }

    @BindView(R.id.linea_sfz)
    LinearLayout lineaSfz;
    @BindView(R.id.linear_jsz)
    LinearLayout linearJsz;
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

    /**
     * Assigned only in initView when a stored LiteUser exists; getRenteRstate reads its skey and
     * depends on that assignment having happened first.
     */
    private LiteUser liteUser;
    private PresenterI presenterI;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        instance = this;
        // The presenter reports replies back through this activity's getData and getError.
        presenterI = new PresenterImpl(instance);
        // This passes unless an earlier onNetChange stored -1. In that case only a toast shows and
        // the status texts are never filled.
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            initView();
        } else {
            T.showToast("网络连接不可用！", this);
        }
    }

    private void initView() {
        txtPublic.setText("身份信息");
        MyUtils.end(txtSeve);
        // With no stored LiteUser nothing is rendered or requested, and the texts keep their
        // layout values.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            // The cached state renders at once. Otherwise it is fetched, and getData calls
            // initView again after caching it, so the second pass takes this branch.
            if (MyApplication.returnContentBean != null) {
                ALog.i("审核状态=====" + MyApplication.returnContentBean.renterState);
                // Each case sets the status texts and disables the settled rows; a disabled row no
                // longer handles clicks. For example, 4 disables only linearJsz, so lineaSfz stays
                // tappable, while -1 and -3 leave both rows tappable. States without a case, such
                // as 3, leave the texts unchanged. No case re-enables a row.
                switch (MyApplication.returnContentBean.renterState) {
                    case 6:
                        txtAuthenticationJszStart.setText("已认证");
                        txtAuthenticationSfzStart.setText("未审核");
                        lineaSfz.setEnabled(false);
                        linearJsz.setEnabled(false);

                        break;
                    case 5:
                        txtAuthenticationJszStart.setText("未审核");
                        txtAuthenticationSfzStart.setText("已认证");
                        linearJsz.setEnabled(false);
                        lineaSfz.setEnabled(false);
                        break;
                    case 4:
                        txtAuthenticationJszStart.setText("已上传");
                        txtAuthenticationSfzStart.setText("未上传");
                        linearJsz.setEnabled(false);
                        break;
                    case 2:
                        txtAuthenticationJszStart.setText("未上传");
                        txtAuthenticationSfzStart.setText("已上传");
                        lineaSfz.setEnabled(false);
                        break;
                    case 1:
                        txtAuthenticationSfzStart.setText("审核通过");
                        txtAuthenticationJszStart.setText("审核通过");
                        linearJsz.setEnabled(false);
                        lineaSfz.setEnabled(false);
                        break;
                    case 0:
                        txtAuthenticationSfzStart.setText("等待审核");
                        txtAuthenticationJszStart.setText("等待审核");
                        linearJsz.setEnabled(false);
                        lineaSfz.setEnabled(false);
                        break;
                    case -1:
                        txtAuthenticationSfzStart.setText("未认证");
                        txtAuthenticationJszStart.setText("未认证");
                        break;
                    case -3:
                        txtAuthenticationSfzStart.setText("已拒绝");
                        txtAuthenticationJszStart.setText("已拒绝");
                        break;
                    case 7:
                        txtAuthenticationSfzStart.setText("已认证");
                        txtAuthenticationJszStart.setText("已拒绝");
                        lineaSfz.setEnabled(false);
                        break;
                    case 8:
                        txtAuthenticationSfzStart.setText("已拒绝");
                        txtAuthenticationJszStart.setText("已认证");
                        linearJsz.setEnabled(false);
                        break;
                    case 9:
                        txtAuthenticationSfzStart.setText("已拒绝");
                        txtAuthenticationJszStart.setText("未审核");
                        linearJsz.setEnabled(false);
                        break;
                    case 10:
                        txtAuthenticationSfzStart.setText("未审核");
                        txtAuthenticationJszStart.setText("已拒绝");
                        lineaSfz.setEnabled(false);
                        break;
                    default:
                        break;
                }
                // Runs only on the cached branch; after a fetch it is reached through the second
                // initView pass.
                getDepositState();
            } else {
                getRenteRstate();
            }

        }

    }

    /**
     * The checks run in order, so withdrawFlag is checked only when depositState is neither 0 nor
     * 1. State 1 with withdrawFlag 1 shows the amount and keeps the row enabled. State 2 with
     * withdrawFlag 0 changes nothing. State 1 with an amount of 200.0 shows that amount in its
     * string form, here "200.0".
     */
    private void getDepositState() {
        //判断用户押金状态0未支付1已支付-1申请解除押金
        if (MyApplication.returnContentBean.depositState == 0) {
            txtAuthenticationYjStart.setText("未支付");
        } else if (MyApplication.returnContentBean.depositState == 1) {
            txtAuthenticationYjStart.setText(MyApplication.returnContentBean.depositAmount + "");
        } else if (MyApplication.returnContentBean.depositState == -1 || MyApplication.returnContentBean.withdrawFlag == 1) {
            linearYcyj.setEnabled(false);
            txtAuthenticationYjStart.setText("提现中");
        }
    }

    @OnClick({R.id.linea_sfz, R.id.linear_jsz, R.id.linear_ycyj, R.id.layout_public_back})
    public void onViewClicked(View view) {
        // finish() does not return, so execution goes on to the network check. The back id then
        // reaches the default case, and with no network the toast still shows while the screen
        // closes.
        if (view.getId() == R.id.layout_public_back) {
            finish();
        }
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            switch (view.getId()) {
                case R.id.linea_sfz:
                    MyUtils.startActivity(Activity_Identification.class, instance);
                    break;
                case R.id.linear_jsz:
                    MyUtils.startActivity(Activity_License.class, instance);
                    break;
                case R.id.linear_ycyj:
                    // States 0 and -1 open Activity_UserCash. State 1 opens Activity_OutCash
                    // unless the amount is exactly 0.0. Any other state, or no cached state,
                    // does nothing.
                    if (MyApplication.returnContentBean == null) {
                        break;
                    }
                    if (MyApplication.returnContentBean.depositState == 0 || MyApplication.returnContentBean.depositState == -1) {
                        MyUtils.startActivity(Activity_UserCash.class, instance);
                    } else if (MyApplication.returnContentBean.depositState == 1) {
                        if (MyApplication.returnContentBean.depositAmount != 0.0) {
                            MyUtils.startActivity(Activity_OutCash.class, instance);
                        } else {
                            T.showToast("押金0不能申请退押金", instance);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            T.showToast("网络连接不可用！", this);
        }
    }

    /**
     * Called only from initView when nothing is cached, just after liteUser has been assigned.
     */
    private void getRenteRstate() {
        if (NETCHANGE == -1) {
            T.showToast("网络异常", this);
        } else {
            //用户skey
            Map<String, String> map = new HashMap<>();
            map.put("skey", liteUser.getSkey());
            // Tag 10012 links this request to the matching case in getData, so the two must stay
            // equal.
            presenterI.setData(10012, ModelImpl.Method_POST, YYUrl.GETRENTERSTATE, map);
        }
    }

    @Override
    public void getData(int tag, String data) {
        switch (tag) {
            case 10012:
                // The parsed errno decides what happens next; returnContent carries the state that
                // initView renders.
                RenteRstate renteRstate = JsonUtils.getArrJson(data, RenteRstate.class);
                // 9999 shows the server message and deletes every stored LiteUser, so the local
                // login is gone, and the screen closes. 0 caches the state app-wide and renders
                // it. Other codes are ignored.
                if (renteRstate.errno == 9999) {
                    T.showToast(renteRstate.error, this);
                    LitePal.deleteAll(LiteUser.class);
                    finish();
                    overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                } else if (renteRstate.errno == 0) {
                    // Caching it app-wide makes the next initView take the cached branch, so it
                    // renders instead of sending another request.
                    MyApplication.returnContentBean = renteRstate.returnContent;
                    if (MyApplication.returnContentBean != null) {
                        initView();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getError(int tag, String data) {

    }
}
