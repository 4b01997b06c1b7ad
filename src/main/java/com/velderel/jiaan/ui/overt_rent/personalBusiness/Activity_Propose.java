/*
 * Lets a logged-in user submit a location and a suggestion to the server. onCreate binds the
 * views, sets the title and button text, builds the presenter and loads the stored user if there
 * is one. Pressing the button requires both text fields to be non-empty. addUserHopeAdvise then
 * checks the network state, then the login, before posting. The presenter reports back through
 * getData or getError; getData shows a success or failure toast.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 建议
 */
public class Activity_Propose extends BaseActivity implements ViewI {
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.edit_propose_xwjdwz)
    EditText editProposeXwjdwz;
    @BindView(R.id.edit_propose_content)
    EditText editProposeContent;
    @BindView(R.id.pub_btn)
    Button pubBtn;
    private PresenterI presenterI;
    /**
     * Set to this in onCreate and used as the context for toasts and the presenter.
     */
    public Activity_Propose instance = null;
    /**
     * Last network state from onNetChange. -1 stops addUserHopeAdvise from sending.
     */
    public int NETCHANGE = 0;
    private LiteUser liteUser;


    @Override
    public void onNetChange(int netMobile) {//监听网络变化
        super.onNetChange(netMobile);
        // The values 1, 0 and -1 are all stored, and only -1 also warns. Other values leave
        // NETCHANGE as it was.
        switch (netMobile) {
            case 1:
                NETCHANGE = netMobile;
                break;
            case 0:
                NETCHANGE = netMobile;
                break;
            case -1:
                NETCHANGE = netMobile;
                T.showWarningToast(MyApplication.ERRORNET, instance);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propose);
        ButterKnife.bind(this);
        instance = this;
        MyUtils.end(txtSeve);
        txtPublic.setText("希望建点");
        pubBtn.setText("推荐这里建点");
        presenterI = new PresenterImpl(instance);
        // When no user is stored, liteUser stays null and submitting later shows a login prompt
        // instead of posting.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
    }


    @OnClick({R.id.layout_public_back, R.id.pub_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layout_public_back:
                finish();
                break;
            case R.id.pub_btn:
                // Both fields must have at least one character. Text made only of spaces still
                // counts as filled in.
                if (!TextUtils.isEmpty(editProposeContent.getText()) && !TextUtils.isEmpty(editProposeXwjdwz.getText())) {
                    addUserHopeAdvise();
                } else {
                    T.showNormalToast("请输入位置或建议信息", instance);
                }
                break;
        }
    }

    /**
     * 新增用户希望建点建议
     */
    public void addUserHopeAdvise() {
        // The checks run in order: network first, then login, and only then the request.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
        } else if (liteUser == null) {
            T.showNormalToast("请先登录", instance);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            // The fixed type value 3 is sent with the user's skey, userId and the two text fields.
            params.put("type", "3");
            params.put("userId", liteUser.getUserId() + "");
            params.put("content", editProposeContent.getText().toString());
            params.put("location", editProposeXwjdwz.getText().toString());
            // The tag 20009 is returned to getData and getError, which do not check it.
            presenterI.setData(20009, ModelImpl.Method_POST, YYUrl.ADDUSERHOPEADVISE, params);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
        // Only errno 0 counts as success. Either way the fields keep their text and the screen
        // stays open.
        if (baseResBean.errno == 0) {
            T.showNormalToast("提交成功", this);

        } else {
            T.showNormalToast("提交失败", this);
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Errors are only logged here. The user gets no toast from this method.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }
}
