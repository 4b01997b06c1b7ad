/*
 * Screen where the user types a new mobile number and submits it to YYUrl.CHANGEMOBILENEW through
 * PresenterImpl. onCreate binds the views, creates the presenter with this activity as its ViewI
 * callback, and loads the first stored LiteUser. That user's skey and current mobile go into the
 * request along with the new number. onNetChange records the network state in NETCHANGE, which is
 * checked before sending. getData shows the reply's error text and closes the screen when errno is
 * 0; getError only logs.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class Activity_Pesonal_NMP extends BaseActivity implements ViewI {

  public static String NAMEMAIL = "return";
  @BindView(R.id.txt_seve)
  TextView txtSeve;

  @BindView(R.id.img_xiaoxi)
  ImageView imgXiaoxi;

  @BindView(R.id.txt_public)
  TextView txtPublic;
  public Activity_Pesonal_NMP instance = null;
  @BindView(R.id.txt_personal_nm)
  EditText txtPersonalNm;
  private PresenterI presenterI;
  private LiteUser liteUser;

  @Override
  public void onNetChange(int netMobile) {
    super.onNetChange(netMobile);
    // Only 0, 1 and -1 update NETCHANGE; any other value leaves the last recorded state in place.
    if (netMobile == 1 || netMobile == 0) {
      NETCHANGE = netMobile;
    }
    // -1: no network connection
    if (netMobile == -1) {
      NETCHANGE = netMobile;
      T.showWarningToast(MyApplication.ERRORNET, instance);
    }
  }

  /**
   * Starts at 0, so a request is allowed before any network callback has arrived.
   */
  public int NETCHANGE = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_nm);
    ButterKnife.bind(this);
    instance = this;
    // Sets the shared header title to "change mobile number".
    txtPublic.setText("修改手机号");
    presenterI = new PresenterImpl(instance);
    if(LitePal.findFirst(LiteUser.class)!=null){
      liteUser = LitePal.findFirst(LiteUser.class);
    }
  }

  @OnClick({R.id.layout_public_back, R.id.txt_seve})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      case R.id.layout_public_back:
        finish();
        break;
      case R.id.txt_seve:
        // The save button sends only when the field is non-empty and MyUtils.isMobile accepts the
        // text. Otherwise it asks the user for a correct mobile number.
        if(!TextUtils.isEmpty(txtPersonalNm.getText())&&MyUtils.isMobile(txtPersonalNm.getText().toString())){
            changeMobileNew();
        }else{
          T.showNormalToast("请输入正确的手机号",instance);
        }
        break;
    }
  }

  private void changeMobileNew() {
    // -1 is the value onNetChange records for no connection. In that case the request is skipped
    // and the warning is shown again.
    if(NETCHANGE==-1){
      T.showWarningToast(MyApplication.ERRORNET,instance);
      return ;
    }
    Map<String, String> wxparams = new HashMap<String, String>();
    wxparams.put("skey", liteUser.getSkey());
    wxparams.put("newMobile", txtPersonalNm.getText().toString());
    wxparams.put("oldMobile", liteUser.getMobile());
    // 20027 is the request tag. getData and getError in this class only log it and do not branch
    // on it.
    presenterI.setData(20027, ModelImpl.Method_POST, YYUrl.CHANGEMOBILENEW, wxparams);
  }

  @Override
  public void getData(int tag, String data) {
    ALog.i("tag=========" + tag + "==========data====" + data);
    BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
    T.showNormalToast(baseResBean.error,instance);
    // The error text is shown for every reply. Only errno 0 closes the screen; any other value
    // leaves the entered number in place for another try.
    if(baseResBean.errno==0){
      finish();
    }
  }

  @Override
  public void getError(int tag, String msg) {
    ALog.i("getError====" + msg + "-==========tag====" + tag);
  }


}
