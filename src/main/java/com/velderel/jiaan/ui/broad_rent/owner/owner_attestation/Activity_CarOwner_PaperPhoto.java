/*
 * Lets a car owner photograph both sides of one document type, upload each photo to OSS storage,
 * and submit the resulting URLs for the car given by "dId". The document type comes from the "key"
 * extra: driving licence, ID card, or compulsory/commercial insurance. onCreate reads the stored
 * user and key, sets the titles, and requests the saved record (tag 20083), whose URLs getData
 * loads into the six URL fields and the two images. Tapping a slot opens the camera with a request
 * code. onActivityResult sends the photo through compressWithLs, which previews it and calls
 * uploadImage; uploadImage stores the URL before the asynchronous put and clears it if the put
 * fails. Submit joins the pair with ";" and posts it (tag 20081), and a success reply closes the
 * page.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_attestation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.CarBaseInfoByDidBen;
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
import com.squareup.picasso.Picasso;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//证件照片上传页面
public class Activity_CarOwner_PaperPhoto extends BaseActivity implements ViewI {


    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.text_paperPhoto_zytxt)
    TextView textPaperPhotoZytxt;
    @BindView(R.id.text_paperPhoto_zySc)
    TextView textPaperPhotoZySc;
    @BindView(R.id.linear_paperPhoto_zy)
    LinearLayout linearPaperPhotoZy;
    @BindView(R.id.text_paperPhoto_fySc)
    TextView textPaperPhotoFySc;
    @BindView(R.id.linear_paperPhoto_fy)
    LinearLayout linearPaperPhotoFy;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.text_paperPhoto_fytxt)
    TextView textPaperPhotoFytxt;
    @BindView(R.id.img_true)
    ImageView imgTrue;
    @BindView(R.id.img_falses)
    ImageView imgFalses;
    @BindView(R.id.text_paperPhoto_bxTxt)
    TextView textPaperPhotoBxTxt;

    /**
     * Set to this in onCreate and used as the Context for toasts, Picasso and the presenter,
     * including inside the anonymous callbacks where this would name the callback object.
     */
    public Activity_CarOwner_PaperPhoto instance = null;
    private final boolean ISPICTURE = true;
    public int NETCHANGE = 0;

    private LiteUser liteUser;
    private PresenterI presenterI;

    /**
     * Document type for the page. pictureData, setSubmit and getData match only "cDrivingLicense",
     * "cIdCard" and "cCompulsoryInsurance"; the default "xsz" matches none of them, while initView
     * sends any key other than the first two to the insurance titles.
     */
    String key = "xsz";
    /**
     * Car id sent with every submit and appended to the fetch URL; it stays empty unless the
     * intent carries a non-empty "key".
     */
    String dId = "";

    //行驶证
    private String cDrivingLicense_true = ""; //正页
    /**
     * Each of the six URL fields holds a remote URL, filled either by getData from the saved
     * record or by uploadImage once a photo is compressed. An empty string means the slot has no
     * photo, which the submit methods check.
     */
    private String cDrivingLicense_false = ""; //副页

    //交强险
    private String cCompulsoryInsurance_true = "";  //交强险
    private String cCompulsoryInsurance_false = "";  //商业险

    //身份证
    private String cIdCard_true = "";  //正页
    private String cIdCard_false = "";  //副页


    //行驶证相机返回code
    private final int REQUEST_CODE_DRIVINGLICENSE_TRUE = 1001;  //行驶证正页的相机返回码
    private final int REQUEST_CODE_DRIVINGLICENSE_FALSE = 1002;  //行驶证副页的相机返回码
    //交强险相机返回code
    private final int REQUEST_CODE_COMPULSORY_TRUE = 2001;  //交强险
    private final int REQUEST_CODE_INSURANCE_TRUE = 2002; //商业险
    //身份证相机返回code
    private final int REQUEST_CODE_CIDCARD_TRUE = 3001;  //身份证正页
    /**
     * Each code goes to the camera and comes back in onActivityResult. Codes ending in 1 feed
     * imgTrue and the front label, and codes ending in 2 feed imgFalses and the back label, so all
     * three document types share the same two slots.
     */
    private final int REQUEST_CODE_CIDCARD_FALSE = 3002; //身份证副页

    List<String> pictureList = new ArrayList<>();

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only 1, 0 and -1 are recorded; -1 also warns the user with the shared offline message,
        // and any other value leaves NETCHANGE unchanged.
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
        setContentView(R.layout.activity_paperphoto);
        ButterKnife.bind(this);
        instance = this;

        // The requests below read skey and userId from this first stored LiteUser row, so a saved
        // user is expected before the page opens.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // The presenter reports each request's result back through getData and getError on this
        // activity, keyed by the integer tag passed to setData.
        presenterI = new PresenterImpl(instance);

        //读取传入的证件类型
        if (!TextUtils.isEmpty(getIntent().getStringExtra("key"))) {
            key = getIntent().getStringExtra("key");
            dId = getIntent().getStringExtra("dId");
        }

        // initView must run after key is resolved, since it picks the titles from it.
        initView();

        //初始化照片
        getCarBaseInfoByDid(dId);
    }


    private void initView() {
        ALog.i("key=====" + getIntent().getStringExtra("key"));
        MyUtils.end(txtSeve);

//行驶证
        if (key.equals("cDrivingLicense")) {
            txtPublic.setText("行驶证照片");

            textPaperPhotoZytxt.setText("行驶证正页");
            textPaperPhotoFytxt.setText("行驶证副页");
        }
//身份证
        else if (key.equals("cIdCard")) {
            txtPublic.setText("身份证照片");
            textPaperPhotoZytxt.setText("身份证正页");
            textPaperPhotoFytxt.setText("身份证副页");
        }
//交强险
        else {
            // Only this branch calls MyUtils.start on the extra insurance text; it also catches
            // any key that is neither of the two above.
            MyUtils.start(textPaperPhotoBxTxt);
            txtPublic.setText("交强险或商业险照片");


            textPaperPhotoZytxt.setText("交强险正页");
            textPaperPhotoFytxt.setText("商业险");
        }

    }

    @OnClick({R.id.layout_public_back, R.id.linear_paperPhoto_zy, R.id.linear_paperPhoto_fy, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.linear_paperPhoto_zy:
                // The three codes are the front slot for licence, ID card and insurance, in the
                // argument order pictureData expects, which differs from their numbering 1001,
                // 3001, 2001.
                pictureData(1001, 3001, 2001);
                break;
            case R.id.linear_paperPhoto_fy:
                pictureData(1002, 3002, 2002);
                break;
            case R.id.btn_submit:
                setSubmit();
                break;

        }
    }

    //提交数据
    private void setSubmit() {
        // The state value sent with each submit is "1" for the licence, "2" for the ID card and
        // "3" for insurance; an unmatched key sends nothing.
        switch (key) {
            case "cDrivingLicense": //行驶证
                uploadDrivingLicense("1");
                break;
            case "cIdCard": //身份证
                uploadcIdCard("2");
                break;
            case "cCompulsoryInsurance": //交强险
                uploadCompulsoryInsurance("3");
                break;
        }
    }

    //根据证件类型打开相机
    private void pictureData(int code1, int code2, int code3) {
        // Chooses among the three codes by key: code1 for the licence, code2 for the ID card,
        // code3 for insurance. For example, tapping the back slot on the ID-card page passes 3002.
        switch (key) {
            case "cDrivingLicense": //行驶证
                autoObtainCameraPermission(code1);
                break;
            case "cIdCard": //身份证
                autoObtainCameraPermission(code2);
                break;
            case "cCompulsoryInsurance": //交强险
                autoObtainCameraPermission(code3);
                break;
        }
    }


    //onActivityResult  获取结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or an empty result leaves the slot and its label unchanged.
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> pathList;
            // The camera returns the file path of the photo in the "result" extra.
            String path = data.getStringExtra("result");
            if (ISPICTURE) {
                pathList = data.getStringArrayListExtra("result");
            }
            //根据不同的码进行处理
            switch (requestCode) {
                case REQUEST_CODE_DRIVINGLICENSE_TRUE:  //1001
                    compressWithLs(new File(path) ,REQUEST_CODE_DRIVINGLICENSE_TRUE);
                    // The label turns to uploaded as soon as the photo returns, before compression
                    // or upload; a later failed put sets it back in onFailure.
                    textPaperPhotoZySc.setText("已上传");
                    break;
                case REQUEST_CODE_DRIVINGLICENSE_FALSE:  //1002
                    compressWithLs(new File(path) ,REQUEST_CODE_DRIVINGLICENSE_FALSE);
                    textPaperPhotoFySc.setText("已上传");
                    break;
                case REQUEST_CODE_COMPULSORY_TRUE:  //2001
                    compressWithLs(new File(path) ,REQUEST_CODE_COMPULSORY_TRUE);
                    textPaperPhotoZySc.setText("已上传");
                    break;
                case REQUEST_CODE_INSURANCE_TRUE:  //2002
                    compressWithLs(new File(path) ,REQUEST_CODE_INSURANCE_TRUE);
                    textPaperPhotoFySc.setText("已上传");
                    break;
                case REQUEST_CODE_CIDCARD_TRUE:  //3001
                    compressWithLs(new File(path) ,REQUEST_CODE_CIDCARD_TRUE);
                    textPaperPhotoZySc.setText("已上传");
                    break;
                case REQUEST_CODE_CIDCARD_FALSE:  //3002
                    compressWithLs(new File(path) ,REQUEST_CODE_CIDCARD_FALSE);
                    textPaperPhotoFySc.setText("已上传");
                    break;
            }

        }
    }

    private void compressWithLs(File file ,int tag) {
        // Luban writes a smaller copy and reports it in onSuccess. The tag is the request code,
        // carried through so the compressed file reaches the right slot. Only onSuccess continues,
        // so on a compression error the slot gets no preview and no upload.
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The logged size is in whole kilobytes by integer division, for example
                        // 153600 bytes logs as 150k.
                        ALog.i("压缩后====" + file.length() / 1024 + "k");
                        //根据不同返回码处理
                        switch (tag) {
                            // Maps each request code to an uploadImage slot index from 0 to 5 in
                            // the order 1001, 1002, 2001, 2002, 3001, 3002. The preview goes to
                            // imgTrue for front codes and to imgFalses for back codes.
                            case REQUEST_CODE_DRIVINGLICENSE_TRUE:  //1001
                                Picasso.with(instance).load("file://" + file.getPath()).into(imgTrue);
                                uploadImage(file.getPath(),0);
                                break;
                            case REQUEST_CODE_DRIVINGLICENSE_FALSE:  //1002
                                Picasso.with(instance).load("file://" + file.getPath()).into(imgFalses);
                                uploadImage(file.getPath(),1);
                                break;
                            case REQUEST_CODE_COMPULSORY_TRUE:  //2001
                                Picasso.with(instance).load("file://" + file.getPath()).into(imgTrue);
                                uploadImage(file.getPath(),2);
                                break;
                            case REQUEST_CODE_INSURANCE_TRUE:  //2002
                                Picasso.with(instance).load("file://" + file.getPath()).into(imgFalses);
                                uploadImage(file.getPath(),3);
                                break;
                            case REQUEST_CODE_CIDCARD_TRUE:  //3001
                                Picasso.with(instance).load("file://" + file.getPath()).into(imgTrue);
                                uploadImage(file.getPath(),4);
                                break;
                            case REQUEST_CODE_CIDCARD_FALSE:  //3002
                                Picasso.with(instance).load("file://" + file.getPath()).into(imgFalses);
                                uploadImage(file.getPath(),5);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    //上传图片
    private void uploadImage(String path ,int tag) {
        // A null path does nothing, leaving the field as it was.
        if (path != null) {
            //图片名称
            final String uploadName = "sfyz/service_operation/authentication/" + liteUser.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            // The public URL is built from the key up front, so it is known before the put
            // finishes.
            final String uploadUrl = "http://sample-bucket.oss.example/" + uploadName;

            PutObjectRequest putObjectRequest = new PutObjectRequest("sample-bucket", uploadName, path);
            putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                }
            });
            //存储图片地址
            switch (tag){
                case 0:  //1001
                    cDrivingLicense_true = uploadUrl;
                    imgTrue.setTag(uploadUrl);
                    break;
                case 1:  //1002
                    cDrivingLicense_false = uploadUrl;
                    imgFalses.setTag(uploadUrl);
                    break;
                case 2:  //2001
                    cCompulsoryInsurance_true = uploadUrl;
                    imgTrue.setTag(uploadUrl);
                    break;
                case 3:  //2002
                    cCompulsoryInsurance_false = uploadUrl;
                    imgFalses.setTag(uploadUrl);
                    break;
                case 4:  //3001
                    cIdCard_true = uploadUrl;
                    imgTrue.setTag(uploadUrl);
                    break;
                case 5:  //3002
                    cIdCard_false = uploadUrl;
                    imgFalses.setTag(uploadUrl);
                    break;
            }

            // The put runs asynchronously; the label change in onFailure is posted with
            // runOnUiThread so the views are touched on the main thread.
            MyApplication.getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                    // Success only logs, since the field already holds the URL.
                    ALog.i("putObjectRequest=====" + putObjectRequest.getBucketName() + "=====" + putObjectRequest.getObjectKey() + "=====" + putObjectRequest.getUploadFilePath()+"=====uploadUrl======"+uploadUrl);
                }

                // A failed put clears the field that still holds its URL, so the submit asks for
                // the photo again, and its label says so.
                @Override
                public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                    runOnUiThread(() -> {
                        // The tag check skips a label whose image has since been tagged with a
                        // newer upload's URL.
                        if (uploadUrl.equals(imgTrue.getTag())) textPaperPhotoZySc.setText("未上传");
                        if (uploadUrl.equals(imgFalses.getTag())) textPaperPhotoFySc.setText("未上传");
                    });
                    // Each field is compared to this URL rather than cleared by slot, so a newer
                    // upload into the same slot keeps its value.
                    if (uploadUrl.equals(cDrivingLicense_true)) cDrivingLicense_true = "";
                    if (uploadUrl.equals(cDrivingLicense_false)) cDrivingLicense_false = "";
                    if (uploadUrl.equals(cCompulsoryInsurance_true)) cCompulsoryInsurance_true = "";
                    if (uploadUrl.equals(cCompulsoryInsurance_false)) cCompulsoryInsurance_false = "";
                    if (uploadUrl.equals(cIdCard_true)) cIdCard_true = "";
                    if (uploadUrl.equals(cIdCard_false)) cIdCard_false = "";
                    if (e != null) {
                        e.printStackTrace();
                    }
                    if (e1 != null) {
                        // Service errors log the OSS error code, request id and host id for
                        // tracing.
                        Log.e("ErrorCode", e1.getErrorCode());
                        Log.e("RequestId", e1.getRequestId());
                        Log.e("HostId", e1.getHostId());
                        Log.e("RawMessage", e1.getRawMessage());
                    }
                }
            });
        }
    }

    //打开相机
    private void autoObtainCameraPermission(int requestCode) {
        // Opens the library's camera screen without cropping; the request code returns in
        // onActivityResult and decides the slot.
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false)
                .build();

        ISNav.getInstance().toCameraActivity(this, config, requestCode);
    }

    /**
     * 上传身份证照片
     */
    private void uploadcIdCard(String types) {
        // Both pages are required for the ID card; the first missing one is named in the toast and
        // nothing is sent.
        if (TextUtils.isEmpty(cIdCard_true)) {
            T.showNormalToast("请上传身份证正页", instance);
            return;
        }
        if (TextUtils.isEmpty(cIdCard_false)) {
            T.showNormalToast("请上传身份证副页", instance);
            return;
        }

        // The two URLs are joined as "front;back", the form that getContentData splits when the
        // record is loaded again.
        StringBuffer buffer = new StringBuffer();
        buffer.append(cIdCard_true);
        buffer.append(";");
        buffer.append(cIdCard_false);

        ALog.i("buffer=====" + buffer.toString());

        Map<String, String> params = new HashMap<String, String>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        params.put("cIdCard", buffer.toString());
        params.put("dId", dId);
        params.put("state", types);

        // Tag 20081 routes the server reply to the submit branch of getData.
        presenterI.setData(20081, ModelImpl.Method_POST, YYUrl.UPLOADCARBASEINFO, params);
    }

    /**
     * 上传行驶证照片
     */
    private void uploadDrivingLicense(String types) {
        if (TextUtils.isEmpty(cDrivingLicense_true)) {
            T.showNormalToast("请上传行驶证正页", instance);
            return;
        }
        if (TextUtils.isEmpty(cDrivingLicense_false)) {
            T.showNormalToast("请上传行驶证副页", instance);
            return;
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append(cDrivingLicense_true);
        buffer.append(";");
        buffer.append(cDrivingLicense_false);

        ALog.i("buffer=====" + buffer.toString());

        Map<String, String> params = new HashMap<String, String>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        params.put("cDrivingLicense", buffer.toString());
        params.put("dId", dId);
        params.put("state", types);

        presenterI.setData(20081, ModelImpl.Method_POST, YYUrl.UPLOADCARBASEINFO, params);
    }

    /**
     * 上传交强险照片
     */
    private void uploadCompulsoryInsurance(String types) {
        // Only the compulsory photo is required; the commercial one may stay empty.
        if (TextUtils.isEmpty(cCompulsoryInsurance_true)) {
            T.showNormalToast("请上传交强险照片", instance);
            return;
        }

        String imageData = "";

        // With only the compulsory photo the value sent is "frontUrl;". getContentData later
        // splits that into a single element, because String.split drops trailing empty strings.
        if (cCompulsoryInsurance_true.length() > 0) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(cCompulsoryInsurance_true);
            buffer.append(";");  //图片之间用 ";" 分开
            buffer.append(cCompulsoryInsurance_false);
            imageData = buffer.toString();
        } else {
            imageData = cCompulsoryInsurance_false;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        params.put("cCompulsoryInsurance", imageData);
        params.put("dId", dId);
        params.put("state", types);

        presenterI.setData(20081, ModelImpl.Method_POST, YYUrl.UPLOADCARBASEINFO, params);
    }


    /**
     * 根据dId获取车辆信息详情
     */
    private void getCarBaseInfoByDid(String dId) {
        //网络请求
        Map<String, String> params = new HashMap<String, String>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        // Tag 20083; the car id goes in the URL path, so an empty dId ends the path at
        // getCarBaseInfoByDid/.
        presenterI.setData(20083, ModelImpl.Method_GET, YYUrl.publicUrl + "getCarBaseInfoByDid/" + dId, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        switch (tag) {
            case 20081:  //提交照片信息回调
                // The server's error text is shown whatever the outcome, and errno 0 closes the
                // page.
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                T.showNormalToast(baseResBean.error, instance);
                if (baseResBean.errno == 0) { //成功后销毁页面
                    finish();
                }
                break;
            case 20083: //解析返回的数据  初始化照片界面
                CarBaseInfoByDidBen carBaseInfoByDidBen = JsonUtils.getArrJson(data, CarBaseInfoByDidBen.class);
                // A non-zero errno leaves every slot and label as it was.
                if (carBaseInfoByDidBen.errno == 0) { //成功后赋值界面
                    //根据证件类型赋值不同照片
                    switch (key) {
                        case "cDrivingLicense": //行驶证
                            if (carBaseInfoByDidBen.getReturnContent().getCDrivingLicense() != null) {
                                // Reads indexes 0 and 1, so the stored value is expected to hold
                                // two URLs joined by ";"; the ID-card branch below reads it the
                                // same way.
                                String[] CDrivingLicense = getContentData(carBaseInfoByDidBen.getReturnContent().getCDrivingLicense());
                                //网络加载 正页和副页
                                cDrivingLicense_true = CDrivingLicense[0];
                                cDrivingLicense_false = CDrivingLicense[1];
                                Picasso.with(instance).load(cDrivingLicense_true).into(imgTrue);
                                Picasso.with(instance).load(cDrivingLicense_false).into(imgFalses);
                                textPaperPhotoZySc.setText("已上传");
                                textPaperPhotoFySc.setText("已上传");
                            }
                            break;
                        case "cIdCard": //身份证
                            if (carBaseInfoByDidBen.getReturnContent().getCIdCard() != null) {
                                //网络加载 正页和副页
                                String[] CIdCard = getContentData(carBaseInfoByDidBen.getReturnContent().getCIdCard());
                                cIdCard_true = CIdCard[0];
                                cIdCard_false = CIdCard[1];
                                Picasso.with(instance).load(cIdCard_true).into(imgTrue);
                                Picasso.with(instance).load(cIdCard_false).into(imgFalses);
                                textPaperPhotoZySc.setText("已上传");
                                textPaperPhotoFySc.setText("已上传");
                            }
                            break;
                        case "cCompulsoryInsurance": //交强险
                            if (carBaseInfoByDidBen.getReturnContent().getCCompulsoryInsurance() != null) {
                                //网络加载 正页和副页
                                String[] CICompulsoryInsuranced = getContentData(carBaseInfoByDidBen.getReturnContent().getCCompulsoryInsurance());
                                // One element means only the compulsory photo exists, as with "a"
                                // or "a;". The commercial slot stays empty and is labelled not
                                // uploaded.
                                if (CICompulsoryInsuranced.length == 1) { //只有交强险的照片
                                    cCompulsoryInsurance_true = CICompulsoryInsuranced[0];
                                    Picasso.with(instance).load(cCompulsoryInsurance_true).into(imgTrue);
                                    //正页已上传，商业险未上传
                                    textPaperPhotoZySc.setText("已上传");
                                    textPaperPhotoFySc.setText("未上传");
                                }
                                if (CICompulsoryInsuranced.length > 1) { //有交强险和商业险两张照片
                                    cCompulsoryInsurance_true = CICompulsoryInsuranced[0];
                                    Picasso.with(instance).load(cCompulsoryInsurance_true).into(imgTrue);
                                    cCompulsoryInsurance_false = CICompulsoryInsuranced[1];
                                    Picasso.with(instance).load(cCompulsoryInsurance_false).into(imgFalses);
                                    //显示上传图片成功
                                    textPaperPhotoZySc.setText("已上传");
                                    textPaperPhotoFySc.setText("已上传");
                                }
                            }
                            break;
                    }
                }
                break;

        }
    }

    private String[] getContentData(String data) {
        String[] stringArray;
        // A null or separator-free value becomes a one-element array, for example "a" gives {"a"}
        // and null gives {null}; otherwise "a;b" gives {"a","b"}.
        if (data == null || !data.contains(";")) {
            stringArray = new String[]{data};
        } else {
            stringArray = data.split(";");
        }
        return stringArray;
    }

    @Override
    public void getError(int tag, String error) {
        // Request failures are only logged, and the page stays as it is.
        ALog.i("getError====" + error);
    }
}
