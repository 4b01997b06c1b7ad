/*
 * Shows the owner's management screen: balance, car count and the two order counts, plus entries
 * leading to related screens. The first LiteUser stored in LitePal supplies the skey and userId
 * for every request, and with no stored user nothing is requested. onCreate asks for the agreement
 * document URL once (tag 20103), and each onResume asks again for the summary figures (tag 20077).
 * The presenter returns each response to getData with its tag, which either fills the summary
 * texts or stores webUrl. Taps open other screens with bundle extras; for example, "carOrder"
 * tells ActivityFragment_OrderMain which tab to open first.
 */
package com.velderel.jiaan.ui.broad_rent.owner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.agentweb.CommonWebView;
import com.velderel.jiaan.agentweb.fragment.BaseWebFragment;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.HomePageInfoBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.WebBen;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.broad_rent.owner.owner_addcar.Activity_CarOwnerInfo;
import com.velderel.jiaan.ui.broad_rent.owner.owner_attestation.Activity_CarInfo;
import com.velderel.jiaan.ui.broad_rent.owner.owner_car.Activity_MyCar;
import com.velderel.jiaan.ui.broad_rent.owner.owner_lucre.Activity_MyZxAmount;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class Acyivity_ZxManage extends BaseActivity implements ViewI {
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_manage_amount)
    TextView txtManageAmount;
    @BindView(R.id.linear_manage_amount)
    LinearLayout linearManageAmount;
    @BindView(R.id.txt_manage_attestation)
    TextView txtManageAttestation;
    @BindView(R.id.linear_manage_attestation)
    LinearLayout linearManageAttestation;
    @BindView(R.id.txt_manage_carCount)
    TextView txtManageCarCount;
    @BindView(R.id.linear_manage_carCount)
    LinearLayout linearManageCarCount;
    @BindView(R.id.txt_manage_carownOrderCount)
    TextView txtManageCarownOrderCount;
    @BindView(R.id.linear_manage_carownOrderCount)
    LinearLayout linearManageCarownOrderCount;
    @BindView(R.id.txt_manage_renterOrderCount)
    TextView txtManageRenterOrderCount;
    @BindView(R.id.linear_manage_renterOrderCount)
    LinearLayout linearManageRenterOrderCount;
    @BindView(R.id.textView3)
    TextView textView3;
    private PresenterI presenterI;
    private LiteUser liteUser;
    /**
     * Set to this in onCreate and used as the context for the presenter, toasts and navigation.
     */
    public Acyivity_ZxManage instance = null;
    String webUrl;

    /**
     * Holds the last network state of -1, 0 or 1; any other value leaves it unchanged.
     */
    public int NETCHANGE = 0;


    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        switch (netMobile) {
            case -1:
                NETCHANGE = netMobile;
                // Only a state of -1 warns the user, with the MyApplication.ERRORNET message.
                T.showWarningToast(MyApplication.ERRORNET, instance);
                break;
            case 0:
                NETCHANGE = netMobile;
                break;
            case 1:
                NETCHANGE = netMobile;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxmanage);
        ButterKnife.bind(this);
        instance = this;
        // This activity is passed as the ViewI, so request results come back through getData and
        // getError.
        presenterI = new PresenterImpl(instance);
        MyApplication.getApplication().addListActivity(this);
        // With no stored user, liteUser stays null, so initView and the document request are
        // skipped here and onResume also sends nothing.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            initView();
            getDocuemntUrl();
        }
    }

    private void initView() {
        txtPublic.setText("众享信息");
        MyUtils.end(txtSeve);
    }

    /**
     * Extra keys read by the container activity that setStartContainerActivity opens.
     */
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";

    @SuppressLint("NewApi")
    private void setStartContainerActivity(Activity context, String fragmentCanonicalName, Bundle bundle, Class<?> cls, View iv1) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(FRAGMENT, fragmentCanonicalName);
        if (bundle != null) {
            intent.putExtra(BUNDLE, bundle);
        }
        if (iv1 != null) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, iv1, "textTest");
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
        }
    }

    @OnClick({R.id.linear_manage_amount, R.id.linear_manage_attestation, R.id.linear_manage_carCount,
            R.id.layout_public_back, R.id.linear_manage_renterOrderCount, R.id.linear_manage_xieyi,
            R.id.linear_manage_carownOrderCount, R.id.linear_manage_perfectCar, R.id.linear_manage_examineList})
    public void onViewClicked(View view) {
        // A single bundle per tap, filled only by the branches that need extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            case R.id.layout_public_back:
                finish();
                break;
            case R.id.linear_manage_perfectCar:
                MyUtils.startActivity(Activity_CarInfo.class, instance);
                break;
            case R.id.linear_manage_amount:
                MyUtils.startActivity(Activity_MyZxAmount.class, instance);
                break;
            case R.id.linear_manage_attestation:
                MyUtils.startActivity(Activity_CarOwnerInfo.class, instance);
                break;
            case R.id.linear_manage_carCount:
                // Both this branch and the examine branch open Activity_MyCar; only the "sKey"
                // value differs, "myCar" here and "examine" there.
                bundle.putString("sKey", "myCar");
                MyUtils.startActivity(Activity_MyCar.class, bundle, instance);
                break;
            case R.id.linear_manage_carownOrderCount:
                // ActivityFragment_OrderMain.initView matches "carown" to tab 1 and "renter" to
                // tab 0.
                bundle.putString("carOrder", "carown");
                MyUtils.startActivity(ActivityFragment_OrderMain.class, bundle, instance);
                break;
            case R.id.linear_manage_renterOrderCount:
                bundle.putString("carOrder", "renter");
                MyUtils.startActivity(ActivityFragment_OrderMain.class, bundle, instance);
                break;
            case R.id.linear_manage_examineList:
                bundle.putString("sKey", "examine");
                MyUtils.startActivity(Activity_MyCar.class, bundle, instance);
                break;
            case R.id.linear_manage_xieyi:
                Bundle mBundle = new Bundle();
                // webUrl stays null until a successful 20103 response has been handled in getData.
                mBundle.putString("url_key", webUrl);
                // No shared view is passed, so the plain start with the custom transition is used.
                setStartContainerActivity(this, BaseWebFragment.class.getCanonicalName(), mBundle, CommonWebView.class, null);

                break;
        }
    }

    /**
     * 首页返回
     */
    private void homePageInfo() {
        Map<String, String> params = new HashMap<>();
        // userId is sent as a string by appending an empty string to it.
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        // The tag 20077 is how getData recognises this response.
        presenterI.setData(20077, ModelImpl.Method_POST, YYUrl.HOMEPAGEINFO, params);
    }

    /**
     * 获取协议
     */
    private void getDocuemntUrl() {
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        // The location comes from the static coordinates in MyApplication; "state" is sent as "1"
        // and "flag" as "SERVICE_RULE".
        params.put("lat", MyApplication.lat + "");
        params.put("lng", MyApplication.lon + "");
        params.put("state", 1 + "");
        params.put("flag", "SERVICE_RULE");
        // The tag 20103 sends this response to the branch that stores webUrl.
        presenterI.setData(20103, ModelImpl.Method_POST, YYUrl.DOCUEMNTURL, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20077:
                // Only errno 0 updates the views, and each value gets a unit character appended;
                // for example, a carCount of 2 is shown as "2" followed by the vehicle unit.
                HomePageInfoBen homePageInfoBen = JsonUtils.getArrJson(data, HomePageInfoBen.class);
                if (homePageInfoBen.errno == 0) {
                    txtManageAmount.setText(homePageInfoBen.getReturnContent().getAmount() + "元");
                    txtManageCarCount.setText(homePageInfoBen.getReturnContent().getCarCount() + "辆");
                    txtManageCarownOrderCount.setText(homePageInfoBen.getReturnContent().getCarownOrderCount() + "单");
                    txtManageRenterOrderCount.setText(homePageInfoBen.getReturnContent().getRenterOrderCount() + "单");
                }
                break;
            case 20103:
                // On errno 0 the returned content is kept as the URL that the agreement entry
                // opens.
                WebBen baseResBean = JsonUtils.getArrJson(data, WebBen.class);
                if (baseResBean.getErrno() == 0) {
                    ALog.i("url===========" + baseResBean.getReturnContent());
                    webUrl = baseResBean.getReturnContent();
                }
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {

    }

    @Override
    protected void onResume() {
        // The summary is fetched again on each resume, so the counts update after returning from
        // the screens opened here, but only when a user was loaded in onCreate.
        super.onResume();
        if (liteUser != null) {
            homePageInfo();
        }

    }
}
