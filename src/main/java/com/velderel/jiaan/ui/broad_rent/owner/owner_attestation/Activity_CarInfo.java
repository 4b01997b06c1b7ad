/*
 * Shows the upload status of a car's five application items (driving licence, ID card, compulsory
 * insurance, base info and photos) and opens a screen for each one. onCreate binds the views,
 * loads the stored LiteUser and reads the car id and licence from the intent. Every onResume sends
 * a GET request through the presenter. The reply arrives in getData, which writes "已上传" (uploaded)
 * or "未上传" (not uploaded) into each status label. Row clicks pass the car id on to the matching
 * screen, so the statuses are reloaded when the user comes back.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_attestation;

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
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.CarApplyInfoMainBen;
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

public class Activity_CarInfo extends BaseActivity implements ViewI{


    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;//返回键
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.txt_seve)
    TextView txtSeve;

    @BindView(R.id.linear_drivingLicense)
    LinearLayout linearDrivingLicense;
    @BindView(R.id.linear_identification)
    LinearLayout linearIdentification;
    @BindView(R.id.linear_insurance)
    LinearLayout linearInsurance;

    @BindView(R.id.linear_carInfo)
    LinearLayout linearCarInfo;
    @BindView(R.id.linear_carPhoto)
    LinearLayout linearCarPhoto;

    @BindView(R.id.text_drivingLicense)
    TextView textDrivingLicense;
    @BindView(R.id.text_idCard)
    TextView textIdCard;
    @BindView(R.id.text_compulsoryInsurance)
    TextView textCompulsoryInsurance;
    @BindView(R.id.text_carBaseInfo)
    TextView textCarBaseInfo;
    @BindView(R.id.text_carPhoto)
    TextView textCarPhoto;



    /**
     * Set to this in onCreate, and then used as the Context for toasts, the presenter and activity
     * starts.
     */
    public Activity_CarInfo instance = null;
    /**
     * Holds the last network state reported to onNetChange; 1 and 0 count as usable and -1 as
     * offline. It starts at 0.
     */
    public int NETCHANGE = 0;
    private PresenterI presenterI;
    private LiteUser liteUser;
    /**
     * Stays "0" when the intent carries no "dId" extra, so the status request then goes to
     * getCarApplyInfoMain/0.
     */
    private String dId ="0";
    //网络状态监听
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);

        // Only 1, 0 and -1 change NETCHANGE, and only -1 also shows the network warning; any other
        // value is ignored.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET,instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carinfo);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);


        //得到用户信息
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }

        if (getIntent().getStringExtra("dId")!=null){
            dId = getIntent().getStringExtra("dId");
            // license is only read when a dId extra is present; otherwise it keeps its ""
            // initializer and Activity_Tag_CarBaseInfo receives an empty string.
            license = getIntent().getStringExtra("license");
        }

        // NETCHANGE is 0 unless onNetChange has already reported -1, so initView normally runs.
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            initView();
        }else {
            T.showWarningToast(MyApplication.ERRORNET,instance);

        }
    }

    private void initView() {
        MyUtils.end(txtSeve);
        MyUtils.end(txtPublic);

    }

    private String license = "";
    @OnClick({R.id.layout_public_back, R.id.linear_drivingLicense, R.id.linear_identification,
            R.id.linear_insurance, R.id.linear_carInfo,R.id.linear_carPhoto})
    public void onViewClicked(View view) {
        // A fresh Bundle is built for every click; every branch except back puts dId into it, so
        // the opened screen works on the same car.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();

                break;
            case R.id.linear_carPhoto:

                mBundle.putString("dId",dId);
                MyUtils.startActivity(Activity_CarPhothList.class, mBundle, instance);
                break;

            case R.id.linear_drivingLicense:
                // The three document rows differ only in this "key" value; all of them open
                // Activity_CarOwner_PaperPhoto for a result.
                mBundle.putString("key","cDrivingLicense");
                mBundle.putString("dId",dId);
                MyUtils.startActivityForResult(this, Activity_CarOwner_PaperPhoto.class, mBundle);
                break;

            case R.id.linear_identification:
                mBundle.putString("key","cIdCard");
                mBundle.putString("dId",dId);
                MyUtils.startActivityForResult(this, Activity_CarOwner_PaperPhoto.class, mBundle);
                break;

            case R.id.linear_insurance:
                mBundle.putString("key","cCompulsoryInsurance");
                mBundle.putString("dId",dId);
                MyUtils.startActivityForResult(this, Activity_CarOwner_PaperPhoto.class, mBundle);
                break;

            case R.id.linear_carInfo:
                mBundle.putString("dId",dId);
                // Only the base-info screen also receives the licence read from the intent.
                mBundle.putString("license",license);
                MyUtils.startActivity(Activity_Tag_CarBaseInfo.class, mBundle, instance);
                break;


        }
    }


    private  void getCarApplyInfoMain(String did){

        if (liteUser == null) {
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("skey",liteUser.getSkey());
        params.put("userId",""+liteUser.getUserId());
        // Example: with dId "12", the request goes to YYUrl.publicUrl + "getCarApplyInfoMain/12"
        // with skey and userId as parameters, and the reply comes back to getData under tag 20084.
        presenterI.setData(20084, ModelImpl.Method_GET,YYUrl.publicUrl+"getCarApplyInfoMain/"+did,params);
    }




    @Override
    public void getData(int tag, String data) {

        ALog.i("tag========="+tag+"=======data===="+data);
        // The tag is not checked, because 20084 is the only request this screen sends.
        CarApplyInfoMainBen carApplyInfoMainBen = JsonUtils.getArrJson(data,CarApplyInfoMainBen.class);
        // The labels only change when errno is 0; any other reply leaves the previous texts in
        // place.
        if (carApplyInfoMainBen.errno==0){

            setApplyInfoData(carApplyInfoMainBen.getReturnContent().isDrivingLicense(),textDrivingLicense);
            setApplyInfoData(carApplyInfoMainBen.getReturnContent().isIdCard(),textIdCard);
            setApplyInfoData(carApplyInfoMainBen.getReturnContent().isCompulsoryInsurance(),textCompulsoryInsurance);
            setApplyInfoData(carApplyInfoMainBen.getReturnContent().isCarBaseInfo(),textCarBaseInfo);
            setApplyInfoData(carApplyInfoMainBen.getReturnContent().isCarPhoto(),textCarPhoto);

        }

    }

    /**
     * Maps true to "已上传" (uploaded) and false to "未上传" (not uploaded) on the given label.
     */
    private void setApplyInfoData(boolean flag,TextView textView){
        if (flag){
            textView.setText("已上传");
        }else {
            textView.setText("未上传");
        }

    }

    @Override
    public void getError(int tag, String msg) {
        // Failures are only logged, so the labels keep whatever they showed before.
        ALog.i("getError===="+msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first display and again after any screen opened from onViewClicked
        // closes, so the statuses are fetched anew each time.
        getCarApplyInfoMain(dId);

    }
}
