/*
 * Loads, displays and saves the base information of an owner's car. When started with a dId extra,
 * it requests the selectable attribute options (tag 20100) and the car's current values (tag
 * 20089). Both responses return through getData, keyed by the integer tag given to
 * presenterI.setData. Brand and location come back from child activities in onActivityResult, and
 * attribute choices arrive through the adapter callback. Each of these writes into the string
 * fields, and updateCarBaseInfo reads all of them to post the save request (tag 20088).
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_attestation;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.CarInfoRightSideslipLayAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.CarBaseInfoTwo;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.UploadCarInfoDataBen;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.Activity_CarType;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.FJEditTextCount;
import com.velderel.jiaan.view.MyListView;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.view.address.ShareLocationActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_Tag_CarBaseInfo extends BaseActivity implements ViewI {

    /**
     * Set to this activity in onCreate and used as the Context for the presenter, intents, toasts
     * and the adapter.
     */
    public Activity_Tag_CarBaseInfo instance = null;
    private PresenterI presenterI;
    /**
     * Last network type reported to onNetChange; -1 means no connection.
     */
    public int NETCHANGE = 0;
    private String license = "";
    /**
     * Stays "0" unless the caller supplies dId; carId is replaced from the 20089 response.
     */
    private String dId = "0";
    private String carId = "0";
    private String cityCode = "";
    private String carBrand = "";
    private String carSeries = "";
    private String carLocation = "";
    private String carLng = "";
    private String carLat = "";
    private String carDescribe = "";
    /**
     * "-1" marks an attribute with no selection yet; the adapter callback overwrites it with the
     * chosen option.
     */
    private String carIsPickup = "-1";
    private String carSpeedBox = "-1";
    private String carRestrictNum = "-1";
    private String carFuelLabel = "";
    private String carModel = "-1";
    private String carPowerType = "-1";
    private String carBodyStructure = "-1";
    private String carConfigCamera = "-1";
    private String carConfigGps = "-1";
    private String carConfigLeather = "-1";
    private String carConfigPanoramic = "-1";
    private String carConfigRecorder = "-1";
    private String carInsureType = "-1";
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.layout_public_text)
    RelativeLayout layoutPublicText;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.txt_tag_carBrand)
    TextView txtTagCarBrand;
    @BindView(R.id.linear_tag_carBrand)
    LinearLayout linearTagCarBrand;
    @BindView(R.id.txt_tag_carLocation)
    TextView txtTagCarLocation;
    @BindView(R.id.linear_tag_carLocation)
    LinearLayout linearTagCarLocation;
    @BindView(R.id.txt_tag_licence)
    TextView txtTagLicence;
    @BindView(R.id.linear_tag_licence)
    LinearLayout linearTagLicence;
    @BindView(R.id.edit_tag_carSeries)
    EditText editTagCarSeries;
    @BindView(R.id.linear_tag_carSeries)
    LinearLayout linearTagCarSeries;
    @BindView(R.id.fjEdit_tag_carDescribe)
    FJEditTextCount fjEditTagCarDescribe;
    @BindView(R.id.selsectFrameLV)
    MyListView selsectFrameLV;
    @BindView(R.id.ScrollView)
    ElasticScrollView scrollView;
    CarInfoRightSideslipLayAdapter carInfoRightSideslipLayAdapter;
    /**
     * Request codes that let onActivityResult tell the car type result apart from the location
     * result.
     */
    private static final int REQUEST_CODE_CARTYPE = 234;
    private static final int REQUEST_CODE_CARLOCATION = 235;
    private LiteUser liteUser;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Wifi and mobile are only recorded; just the -1 case also warns the user.
        if (netMobile == ConnectivityManager.TYPE_WIFI || netMobile == ConnectivityManager.TYPE_MOBILE) {
            this.NETCHANGE = netMobile;

        } else if (netMobile == -1) {
            this.NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET,instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_carbaseinfo);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);

        // liteUser stays null when no user row is stored, and every request method reads its skey
        // and userId.
        if (LitePal.findFirst(LiteUser.class)!= null){
            liteUser=LitePal.findFirst(LiteUser.class);
        }
        // Both loads run only when a dId extra is passed; license is read from the intent but only
        // stored.
        if (getIntent().getStringExtra("dId")!=null){
            dId=getIntent().getStringExtra("dId");
            license=getIntent().getStringExtra("license");

            // The two requests are issued back to back, and each response is handled on its own by
            // tag, so they may complete in either order.
            getUploadCarInfoData();
            getCarBaseInfoTwo(dId);
        }

        initView();
    }

    private void initView() {
        txtSeve.setText("保存");
        txtPublic.setText("车辆基础信息");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or one without result data leaves the current brand and location
        // unchanged.
        if (data==null||resultCode == Activity.RESULT_CANCELED){
            return;
        }
        switch (requestCode){
            case REQUEST_CODE_CARTYPE:
                txtTagCarBrand.setText(data.getStringExtra("cartype"));
                carBrand=data.getStringExtra("cartype");
                break;
            case REQUEST_CODE_CARLOCATION:
                // Coordinates arrive as string extras and are later sent unchanged as carLng and
                // carLat.
                carLng=data.getStringExtra("carLng");
                carLat=data.getStringExtra("carLat");
                carLocation=data.getStringExtra("carLocation");
                txtTagCarLocation.setText(carLocation);
                break;
        }
    }

    @OnClick({R.id.layout_public_back, R.id.txt_seve, R.id.linear_tag_carBrand, R.id.text_tag_submit,R.id.linear_tag_carLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            // The header save text and the submit button share one save path.
            case R.id.txt_seve:
            case R.id.text_tag_submit:
                updateCarBaseInfo();
                break;
            case R.id.linear_tag_carBrand:
                startActivityForResult(new Intent(instance, Activity_CarType.class), REQUEST_CODE_CARTYPE);
                break;
            case R.id.linear_tag_carLocation:
                Intent intent = new Intent(instance, ShareLocationActivity.class);
                startActivityForResult(intent,REQUEST_CODE_CARLOCATION);
                // The transition is overridden right after starting the location picker, so that
                // screen opens with the up animation.
                instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
        }
    }

    private void getCarBaseInfoTwo(String dId) {
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId()+"");
        // dId goes into the URL path, and tag 20089 routes the response to the matching case in
        // getData.
        presenterI.setData(20089, ModelImpl.Method_GET, YYUrl.publicUrl + "getCarBaseInfoTwo/" + dId, params);
    }

    private void getUploadCarInfoData() {
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId()+"");
        presenterI.setData(20100, ModelImpl.Method_GET, YYUrl.UPLOADCARINFODATA, params);
    }

    private void updateCarBaseInfo() {
        // Series and description are read from the inputs at save time, so edits typed after
        // loading are included; every other value comes from a callback or response.
        carSeries = editTagCarSeries.getText().toString();
        carDescribe = fjEditTagCarDescribe.getText();

        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId()+"");
        params.put("carId", carId);
        params.put("dId", dId);
        params.put("carBrand", carBrand);
        params.put("carSeries", carSeries);
        // These three, along with the text fields, are sent even while still at their "-1" or
        // empty defaults.
        params.put("carIsPickup", carIsPickup);
        params.put("carSpeedBox", carSpeedBox);
        params.put("carRestrictNum", carRestrictNum);
        params.put("carLocation", carLocation);
        params.put("carLng", carLng);
        params.put("carLat", carLat);
        params.put("carFuelLabel", carFuelLabel);
        params.put("carDescribe", carDescribe);
        // contains rather than equals, so any value with "-1" in it is left out; for example both
        // "-1" and "-12" are omitted.
        if (!carModel.contains("-1")){
            params.put("carModel", carModel);
        }
        if (!carPowerType.contains("-1")){
            params.put("carPowerType", carPowerType);
        }
        if (!carBodyStructure.contains("-1")){
            params.put("carBodyStructure", carBodyStructure);
        }
        if (!carConfigCamera.contains("-1")){
            params.put("carConfigCamera", carConfigCamera);
        }
        if (!carConfigGps.contains("-1")){
            params.put("carConfigGps", carConfigGps);
        }
        if (!carConfigLeather.contains("-1")){
            params.put("carConfigLeather", carConfigLeather);
        }
        if (!carConfigPanoramic.contains("-1")){
            params.put("carConfigPanoramic", carConfigPanoramic);
        }
        if (!carConfigRecorder.contains("-1")){
            params.put("carConfigRecorder", carConfigRecorder);
        }
        if (!carInsureType.contains("-1")){
            params.put("carInsureType", carInsureType);
        }

        // The save result only produces a toast in getData; no fields are reloaded.
        presenterI.setData(20088, ModelImpl.Method_POST, YYUrl.UPDATECARBASEINFO, params);

    }


    @Override
    public void getData(int tag, String data) {
        // Every response is logged with its tag before dispatch, whatever the tag.
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20100: {
                UploadCarInfoDataBen uploadCarInfoDataBen = JsonUtils.getArrJson(data, UploadCarInfoDataBen.class);
                // errno 0 is treated as success; on any other value the option list is left as it
                // was.
                if (uploadCarInfoDataBen.errno == 0) {
                    setSideslipLayAdapterData(uploadCarInfoDataBen.getReturnContent());
                }
                break;
            }

            case 20088: {
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // The response's error text is shown whatever its errno, so it serves as both the
                // success and the failure message.
                T.showNormalToast(baseResBean.error,instance);
                break;
            }
            case 20089: {
                CarBaseInfoTwo carBaseInfoTwo = JsonUtils.getArrJson(data, CarBaseInfoTwo.class);
                if (carBaseInfoTwo.errno == 0) {
                    // Numeric values become strings via +""; for example, carId 15 becomes "15",
                    // ready for the string parameter map.
                    carId=carBaseInfoTwo.getReturnContent().getCarId()+"";
                    carLat=carBaseInfoTwo.getReturnContent().getCarLat()+"";
                    carLng=carBaseInfoTwo.getReturnContent().getCarLng()+"";
                    carBrand=carBaseInfoTwo.getReturnContent().getCarBrand();
                    carLocation=carBaseInfoTwo.getReturnContent().getCarLocation();

                    // Series and description go into editable fields, so updateCarBaseInfo picks
                    // up any later changes from there.
                    txtTagCarBrand.setText(carBaseInfoTwo.getReturnContent().getCarBrand());
                    txtTagCarLocation.setText(carBaseInfoTwo.getReturnContent().getCarLocation());
                    txtTagLicence.setText(carBaseInfoTwo.getReturnContent().getCarLicense());
                    editTagCarSeries.setText(carBaseInfoTwo.getReturnContent().getCarSeries());
                    fjEditTagCarDescribe.setText(carBaseInfoTwo.getReturnContent().getCarDescribe());

                }
                break;
            }
        }
    }

    /**
     * 填充侧滑栏的ListView数据
     *
     * @param attrBeanList
     */
    private void setSideslipLayAdapterData(final UploadCarInfoDataBen.ReturnContentBean attrBeanList) {
        // The first option response creates the adapter and attaches it to the list; later
        // responses replace its items in place.
        if (carInfoRightSideslipLayAdapter == null) {
            carInfoRightSideslipLayAdapter = new CarInfoRightSideslipLayAdapter(instance, attrBeanList.getAttr(), "carBaseInfo");
            selsectFrameLV.setAdapter(carInfoRightSideslipLayAdapter);
        } else {
            carInfoRightSideslipLayAdapter.replaceAll(attrBeanList.getAttr());
        }

        // Copies each choice into the field named by its key. carIsPickup and carSpeedBox take the
        // option's type id, the other keys take its value string, and unknown keys change nothing.
        carInfoRightSideslipLayAdapter.setCkeckCallClick(new CarInfoRightSideslipLayAdapter.OnCkeckCallClick() {
            @Override
            public void onCheckClick(UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean vals, String key) {
                ALog.i("key====="+key);
                switch (key) {
                    case "carIsPickup":
                        carIsPickup = vals.getTypeId();
                        break;
                    case "carSpeedBox":
                        carSpeedBox = vals.getTypeId();
                        break;
                    case "carRestrictNum":
                        carRestrictNum = vals.getVal();
                        break;
                    case "carFuelLabel":
                        carFuelLabel = vals.getVal();
                        break;
                    case "carModel":
                        carModel = vals.getVal();
                        break;
                    case "carPowerType":
                        carPowerType = vals.getVal();
                        break;
                    case "carBodyStructure":
                        carBodyStructure = vals.getVal();
                        break;
                    case "carConfigCamera":
                        carConfigCamera = vals.getVal();
                        break;
                    case "carConfigGps":
                        carConfigGps = vals.getVal();
                        break;
                    case "carConfigLeather":
                        carConfigLeather = vals.getVal();
                        break;
                    case "carConfigPanoramic":
                        carConfigPanoramic = vals.getVal();
                        break;
                    case "carConfigRecorder":
                        carConfigRecorder = vals.getVal();
                        break;
                    case "carInsureType":
                        carInsureType = vals.getVal();
                        break;
                }
            }
        });

        carInfoRightSideslipLayAdapter.setAttrCallBack(new CarInfoRightSideslipLayAdapter.SelechDataCallBack() {
            @Override
            public void setupAttr(List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> mSelectData, String key) {
            }
        });

    }

    /**
     * Request failures for any tag are received here.
     */
    @Override
    public void getError(int tag, String msg) {

    }
}
