/*
 * Lets a car owner enter a vehicle and submits it to the server. Fields are filled by hand, by
 * pickers opened for a result (brand, city, plate region letter), or by photographing a vehicle
 * license. The photo path returns in onActivityResult, is compressed with Luban, and is sent to
 * Baidu OCR; the parsed JSON then fills the name, plate and brand fields. On submit, the form
 * values are copied into the cName/cLicense fields and posted through the presenter with tag
 * 20066. getData handles the reply by opening Activity_CarInfo with the returned id and plate,
 * then finishing this screen.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_addcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.Activity_CarType;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.broad_rent.owner.owner_attestation.Activity_CarInfo;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.view.ViewI;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.zaaach.citypicker.CityPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 车主开户,添加车辆:
 * 1. 车主录入车辆
 */
public class Activity_CarOwnerInfo extends BaseActivity implements ViewI{
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.edit_carownerinfo_name)
    EditText editCarownerinfoName;
    @BindView(R.id.txt_carownerinfo_area)
    TextView txtCarownerinfoArea;
    @BindView(R.id.edit_carownerinfo_number)
    EditText editCarownerinfoNumber;
    @BindView(R.id.linear_number)
    LinearLayout linearNumber;
    @BindView(R.id.txt_carownerinfo_brand)
    TextView txtCarownerinfoBrand;
    @BindView(R.id.linear_brand)
    LinearLayout linearBrand;
    @BindView(R.id.txt_carownerinfo_city)
    TextView txtCarownerinfoCity;
    @BindView(R.id.linear_city)
    LinearLayout linearCity;
    @BindView(R.id.txt_carownerinfo_xsz)
    EditText txtCarownerinfoXsz;
    @BindView(R.id.linear_xsz)
    LinearLayout linearXsz;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.check_fwxy)
    CheckBox checkFwxy;
    /**
     * Set to this in onCreate and used as the Context for toasts, intents, the presenter and OCR.
     */
    public Activity_CarOwnerInfo instance = null;
    private PresenterI presenterI;
    /**
     * Request codes that tell the picker results apart in onActivityResult; the camera uses 1001
     * instead.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0x00E9;//城市
    private static final int REQUEST_CODE_CARTYPE = 0x00EA;//车辆品牌
    /**
     * Stores the reported network state in NETCHANGE; only -1 also shows a warning.
     * addOilApplyCommentInfo refuses to post while NETCHANGE is -1.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if(netMobile==1){
            NETCHANGE=netMobile;
        }else if(netMobile==0){
            NETCHANGE=netMobile;
        }else if(netMobile==-1){
            NETCHANGE=netMobile;
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET,instance);
        }else {}
    }
    /**
     * Starts at 0, so submission is allowed until a network change reports -1.
     */
    public int NETCHANGE = 0;
    /**
     * First locally stored user, or null. Its name pre-fills the owner field and its skey is sent
     * with the request; when it is null, submit does nothing.
     */
    private LiteUser liteUser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carownerinfo);
        ButterKnife.bind(this);
        instance=this;
        // The first query only tests for a stored user; the second one fetches it.
        if (LitePal.findFirst(LiteUser.class)!=null){
            liteUser=LitePal.findFirst(LiteUser.class);
        }
        // The presenter gets this activity as its ViewI, so server replies arrive in getData and
        // getError.
        presenterI=new PresenterImpl(instance);
        initView();
        // Builds pvNoLinkOptions, which must exist before the area text is tapped because the
        // click handler calls show() on it directly.
        initNoLinkOptionsPicker();
    }
    private void initView() {
        if (liteUser!=null){
            editCarownerinfoName.setText(liteUser.getName());
        }
        editCarownerinfoName.requestFocus();
        MyUtils.end(txtSeve);
        MyUtils.end(txtPublic);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data are handled, so cancelling a picker or the camera leaves
        // the fields unchanged.
        if (resultCode==RESULT_OK&&data!=null) {
            // Read for every request code but used only in the camera case, where the camera
            // activity returns the photo path under "result".
            String path =data.getStringExtra("result");
            switch (requestCode) {
                case REQUEST_CODE_PICK_CITY://城市
                    txtCarownerinfoCity.setText(data.getStringExtra("picked_city"));
                    break;
                case REQUEST_CODE_CARTYPE://车辆品牌
                    txtCarownerinfoBrand.setText(data.getStringExtra("cartype"));
                    break;
                case 1001://照相
                    // The progress indicator shown here is hidden again by a compression error or
                    // by the OCR callbacks.
                    showProgress();
                    compressWithLs(new File(path),1001);
                    break;
            }
        }
    }
    /**
     * linear_number, check_fwxy and linear_xsz are bound to this handler but have no case in the
     * switch, so clicking them does nothing.
     */
    @OnClick({R.id.btn_submit,R.id.layout_public_back, R.id.linear_number, R.id.linear_brand, R.id.linear_city,R.id.linear_carOwnerInfo_click,
            R.id.linear_xieyi,R.id.check_fwxy,R.id.txt_carownerinfo_area,R.id.linear_xsz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交
                // The agreement box is checked first, then five fields must be non-empty. The area
                // prefix is not among the checked fields; cLicense is prefix plus number, e.g. 京
                // and A12345 give 京A12345.
                if (checkFwxy.isChecked()){
                    if (!TextUtils.isEmpty(editCarownerinfoName.getText().toString())&&!TextUtils.isEmpty(editCarownerinfoNumber.getText().toString())
                            &&!TextUtils.isEmpty(txtCarownerinfoBrand.getText().toString())&&!TextUtils.isEmpty(txtCarownerinfoCity.getText().toString())&&!TextUtils.isEmpty(txtCarownerinfoXsz.getText().toString())){
                        cName=editCarownerinfoName.getText().toString();
                        cLicense=txtCarownerinfoArea.getText().toString()+editCarownerinfoNumber.getText().toString();
                        cBrand=txtCarownerinfoBrand.getText().toString();
                        cUpCity=txtCarownerinfoCity.getText().toString();
                        cDrivingYear=txtCarownerinfoXsz.getText().toString();
                        addOilApplyCommentInfo();
                    }else {
                        com.velderel.jiaan.utils.T.showErrorToast("请填写完整信息",instance);
                    }
                }else {
                    com.velderel.jiaan.utils.T.showErrorToast("请填勾选协议",instance);
                }
                break;
            case R.id.layout_public_back://返回
                finish();
                break;
            case R.id.linear_carOwnerInfo_click://照相
                autoObtainCameraPermission(1001);
                break;
            case R.id.linear_brand://车辆品牌
                startActivityForResult(new Intent(instance, Activity_CarType.class),REQUEST_CODE_CARTYPE);
                break;
            case R.id.linear_city://选择城市统筹地
                startActivityForResult(new Intent(instance, CityPickerActivity.class),REQUEST_CODE_PICK_CITY);
                break;
            case R.id.linear_xieyi://注册协议
                // The document URL carries the current coordinates and flag FWXY; the page slides
                // up using the paired animations.
                startActivity(new Intent(this, MyWebView.class).putExtra("title", "示例出行服务协议").putExtra("url", YYUrl.GETDOCUMENT+"?lng="+ MyApplication.lon + "&lat=" + MyApplication.lat+ "&flag=FWXY"));
                overridePendingTransition(R.anim.activity_up,R.anim.activity_push_no_anim);
                break;
            case R.id.txt_carownerinfo_area://选择车辆归属地
                pvNoLinkOptions.show();
                break;
        }
    }
    /**
     * 打开相机拍照
     */
    private void autoObtainCameraPermission(int tag) {
        // Opens the camera without cropping; the tag comes back as the request code, 1001, in
        // onActivityResult.
        ISCameraConfig config = new ISCameraConfig.Builder().needCrop(false).build();
        ISNav.getInstance().toCameraActivity(this, config, tag);
    }
    /**
     * 车辆识别
     * @param filePath
     */
    private void getOcrLicense(String filePath) {
        // Sends the compressed file to vehicle-license recognition with image orientation
        // detection. The raw JSON result goes to ocrJson. On error, code 216630 gets a retry toast
        // and other codes are only logged; both paths hide the progress indicator.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        // 设置image参数
        param.putParam("detect_direction", true);// 是否检测图像朝向
        OCR.getInstance(instance).recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                ALog.i("result======"+result.getJsonRes());
                ocrJson(result.getJsonRes());
            }
            @Override
            public void onError(OCRError error) {
                ALog.i("OCRError======"+error.getErrorCode()+"=====msg====="+error.getMessage());
                if (error.getErrorCode()==216630){
                    com.velderel.jiaan.utils.T.showNormalToast("识别错误,请重试!",instance);
                }
                showhideProgress();
            }
        });
    }

    /*车辆识别json解析*/
    private void ocrJson(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject personObject= jsonObject.getJSONObject("words_result");
            if (TextUtils.isEmpty(personObject.getJSONObject("品牌型号").getString("words"))|| //品牌
                    TextUtils.isEmpty(personObject.getJSONObject("发证日期").getString("words"))||   //发证日期
                    TextUtils.isEmpty(personObject.getJSONObject("发动机号码").getString("words"))|| //发动机号码
                    TextUtils.isEmpty(personObject.getJSONObject("号牌号码").getString("words"))|| //车辆号牌
                    TextUtils.isEmpty(personObject.getJSONObject("所有人").getString("words"))) {//所有人
                showhideProgress();
                com.velderel.jiaan.utils.T.showNormalToast("识别失败,请重试!",instance);
            }else{
                String carNum=personObject.getJSONObject("号牌号码").getString("words");//车牌号码
                editCarownerinfoName.setText(personObject.getJSONObject("所有人").getString("words"));
                // Splits the plate after its first character, e.g. 京A12345 puts 京 in the area text
                // and A12345 in the number field.
                txtCarownerinfoArea.setText(carNum.substring(0,1));
                editCarownerinfoNumber.setText(carNum.substring(1,carNum.length()));
                txtCarownerinfoBrand.setText(personObject.getJSONObject("品牌型号").getString("words"));
                editCarownerinfoName.requestFocus();
            }
        } catch (Exception e) {
            showhideProgress();
        }
        // Runs after either branch, so the progress indicator is hidden whether recognition
        // succeeded or was rejected.
        showhideProgress();
    }

    /**
     * 压缩图片
     * @param file
     */
    private void compressWithLs(File file,int tag) {
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        ALog.i("压缩后===="+file.length()/1024+"k");
                        if(tag==1001){
                            getOcrLicense(file.getPath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        showhideProgress();
                        com.velderel.jiaan.utils.T.showNormalToast("识别失败,请重试!",instance);
                    }
                }).launch();
    }
    private OptionsPickerView pvNoLinkOptions;
    /**
     * 初始化车辆归宿地
     */
    private void initNoLinkOptionsPicker() {
        // A single-level list of plate region abbreviations; the picker's selected index maps
        // straight into it.
        final ArrayList<String> food=new ArrayList<>();
        food.add("晋");
        food.add("蒙");
        food.add("辽");
        food.add("吉");
        food.add("黑");
        food.add("京");
        food.add("津");
        food.add("冀");
        food.add("新");//新疆
        food.add("藏");//西藏
        food.add("澳");//澳门
        food.add("港");//香港
        food.add("台");//台湾
        food.add("宁");
        food.add("青");
        food.add("甘");
        food.add("陕");
        food.add("滇");//云南
        food.add("黔");//贵州
        food.add("川");//四川
        food.add("渝");//重庆
        food.add("琼");//海南
        food.add("桂");//广西
        food.add("粤");//广东
        food.add("湘");//湖南
        food.add("沪");//上海
        food.add("鄂");//湖北
        food.add("豫");//河南
        food.add("鲁");//山东
        food.add("赣");//江西
        food.add("闽");//福建
        food.add("皖");//安徽
        food.add("浙");//浙江
        food.add("苏");//江苏

        // Only options1 matters, because setPicker is given a single list; the chosen abbreviation
        // becomes the area text used as the plate prefix on submit.
        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s="food:"+food.get(options1);
                txtCarownerinfoArea.setText(food.get(options1));
                pvNoLinkOptions.dismiss();
            }

            @Override
            public void onTimeCancel(View v) {
                pvNoLinkOptions.dismiss();
            }
        })
                .setTitleText("归属地")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleColor(getResources().getColor(R.color.pickerview_title))
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel))
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit))
                .setOutSideCancelable(false)//点击外部dismiss default true
                .build();

        pvNoLinkOptions.setPicker(food);
    }


    /**
     * cName 	String 	是 	车主姓名
     cLicense  String 	是 	车牌号
     cUpCity  String 	是 	所在上牌城市
     cBrand  String 	是 	车辆品牌
     cDrivingYear  */
    private String cName,cLicense,cUpCity,cBrand,cDrivingYear,province;

    /**
     * Returns early with a warning when offline (-1), and silently when no stored user exists.
     * Otherwise it posts skey and the five form values as POST with tag 20066.
     */
    private void addOilApplyCommentInfo() {//添加油卡申请备注信息
        if (NETCHANGE == -1) {
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET,instance);
            return;
        }
        if (liteUser == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("cName", cName);
        params.put("cLicense", cLicense);
        params.put("cBrand", cBrand);
        params.put("cUpCity", cUpCity);
        params.put("cDrivingYear", cDrivingYear);
        presenterI.setData(20066, ModelImpl.Method_POST, YYUrl.ADDOILAPPLYCOMMENTINFO, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag========="+tag+"==========data===="+data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String state= jsonObject.getString("errno");
            if (jsonObject.getString("errno").equals("0")){
                Bundle mBundle=new Bundle();
                mBundle.putString("dId",jsonObject.getString("returnContent"));
                mBundle.putString("license",cLicense);
                MyUtils.startActivityForResult(instance, Activity_CarInfo.class,mBundle);
                finish();
            }else {
                com.velderel.jiaan.utils.T.showNormalToast(jsonObject.getString("error"),instance);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getError(int tag, String msg) {

    }
}
