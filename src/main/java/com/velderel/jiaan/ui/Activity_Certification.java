/*
 * Runs a credit-authorization screen. onCreate binds views, creates a presenter with this activity
 * as its ViewI callback, and loads the first stored LiteUser; initView then immediately opens
 * MyWebView on the authorization-protocol page. Pressing btn_renzheng posts the user's skey and
 * userId under request tag 20035, and the presenter answers through getData. There, errno 0 shows
 * a dialog and closes the screen after four seconds, and any other errno toasts the server's
 * message.
 */
package com.velderel.jiaan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_Certification extends BaseActivity implements ViewI{
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.icon_zmxy)
    ImageView iconZmxy;
    @BindView(R.id.rl_zmxy)
    RelativeLayout rlZmxy;
    public Activity_Certification instance=null;
    public int NETCHANGE=0;
    /**
     * Sends requests and reports results back through getData and getError, using the tag given to
     * setData.
     */
    private PresenterI presenterI;
    /**
     * Stays null when no LiteUser is stored, and then the authorize button sends nothing.
     */
    private LiteUser liteUser;
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 1、0 为有网络，-1 为无网络
        if(netMobile==1||netMobile==0){
            this.NETCHANGE=netMobile;
        }else if(netMobile==-1){
            this.NETCHANGE=netMobile;
            T.showToast(MyApplication.ERRORNET,Activity_Certification.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        instance=this;
        presenterI=new PresenterImpl(instance);
        // Only the first stored user is used.
        if(LitePal.findFirst(LiteUser.class)!=null){
            liteUser=LitePal.findFirst(LiteUser.class);
        }
        initView();
    }

    private void initView() {
        txtPublic.setText("信用认证");
        MyUtils.end(txtSeve);
        // For example, with lon 120.1 and lat 30.2 the query
        // "?lng=120.1&lat=30.2&flag=zhimafenProtocol" is appended to GETDOCUMENT.
        String url=YYUrl.GETDOCUMENT+"?lng="+MyApplication.lon+"&lat="+MyApplication.lat+"&flag=zhimafenProtocol";
        startActivity(new Intent(instance,MyWebView.class).putExtra("title","芝麻分授权协议").putExtra("url",url));
        // Must follow startActivity so that the enter animation applies to the web view screen.
        instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);

    }

    @OnClick({R.id.layout_public_back, R.id.btn_renzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.btn_renzheng:
                applyCashBySesameCredit();
                break;
        }
    }

    /**
     * Builds a single-button alert. Flag 1 also finishes this activity when the button is pressed;
     * any other flag only dismisses the dialog.
     */
    private void initNormalDialog(String title,String content,String close, final int flag) {
        final NormalAlertDialog dialog = new NormalAlertDialog.Builder(this)
                .setTitleVisible(true)
                .setHeight(0.23f)
                .setWidth(0.65f)
                .setTitleVisible(true)
                .setTitleText(title)
                .setTitleTextColor(R.color.darker_gray)
                .setContentText(content)
                .setContentTextColor(R.color.textcolor_content)
                .setSingleMode(true)
                .setSingleButtonText(close)
                .setSingleButtonTextColor(R.color.textcolor_content)
                .setCanceledOnTouchOutside(true)
                .setSingleListener(new DialogInterface.OnSingleClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickSingleButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                        if(flag==1){
                            finish();
                        }
                    }
                }).build();
        dialog.show();
    }
    public void applyCashBySesameCredit(){
        // A known offline state blocks the request with a toast, while states 0 and 1 let it
        // through.
        if(NETCHANGE==-1){
            T.showToast("网络异常",Activity_Certification.this);
        }else if(liteUser!=null){
            Map<String,String> params=new HashMap<>();
            params.put("skey",liteUser.getSkey());
            params.put("userId",""+liteUser.getUserId());
            // Tag 20035 must match the case in getData, or the response falls through unhandled.
            presenterI.setData(20035,ModelImpl.Method_POST, YYUrl.APPLYCASHBYSESAMECREDIT,params);
        }
    }

    @Override
    public void getData(int tag, String data) {
        switch (tag) {
            case 20035:
                BaseResBean applyCashBySesameCreditBen= JsonUtils.getArrJson(data, BaseResBean.class);
                // errno 0 marks success, and error then carries the text shown in the dialog.
                if(applyCashBySesameCreditBen.errno==0){
                    initNormalDialog("授权说明",applyCashBySesameCreditBen.error,"关闭",1);
                    // The activity finishes after 4000 ms whether or not the dialog button was
                    // pressed.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 4000);
                }else{
                    // On failure the server's error text is toasted and the screen stays open for
                    // another try.
                    T.showToast(applyCashBySesameCreditBen.error,instance);
                }
                break;
        }
    }

    /**
     * Failures for any tag are not acted on, so the screen stays as it is.
     */
    @Override
    public void getError(int tag, String msg) {

    }
}
