/*
 * Collects a name, an ID number and an ID-card photo for identity verification. Tapping the camera
 * area opens CameraActivity, which captures the card front into FileUtils' save file.
 * onActivityResult shows that image, compresses a copy with Luban and sends the copy to the
 * presenter for OCR with tag 280001. getData routes the OCR reply to ocrIDCard, which fills both
 * fields and uploads the uncompressed capture through MyApplication.getOss(), storing the
 * resulting URL in idCardPhoto. Submission waits until that URL, both fields and the ID-number
 * check are all in place; it then posts the data with tag 20004 and closes the screen when the
 * reply's errno is 0.
 */
package com.velderel.jiaan.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.baidu.ocr.ui.camera.CameraActivity;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.utils.FileUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class Activity_Identification extends BaseActivity implements ViewI, TextWatcher {

    /**
     * Set to this in onCreate and used as the context, the presenter's view and the name field's
     * text watcher.
     */
    public Activity_Identification instance = null;
    /**
     * Last network state from onNetChange. A value of -1 blocks clicks and the submit request; 0
     * and 1 are only stored.
     */
    public int NETCHANGE = 0;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.layout_camera)
    RelativeLayout layoutCamera;
    @BindView(R.id.item_layout_title)
    LinearLayout itemLayoutTitle;
    @BindView(R.id.edit_idName)
    EditText editIdName;
    @BindView(R.id.edit_idNum)
    EditText editIdNum;
    @BindView(R.id.img_identification)
    ImageView imgIdentification;
    private PresenterI presenterI;
    /**
     * Request code that ties the CameraActivity result back to onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * First LiteUser row read in onCreate. Its userId feeds the upload key, and its skey and
     * userId feed the submit parameters.
     */
    private LiteUser liteUser;
    /**
     * Remote URL of the uploaded card image. It stays unset until the upload succeeds, and the
     * submit check requires it.
     */
    String idCardPhoto;
    /**
     * Absolute path of the full-size camera capture. This file, not the compressed copy, is what
     * uploadImage sends.
     */
    String filePath;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 1) {
            NETCHANGE = netMobile;
        } else if (netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showToast(MyApplication.ERRORNET, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_identification);
        // Binding must follow setContentView so the ids resolve, and must precede initView, which
        // uses the bound fields.
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // The lookup runs once to test for a row and again to assign it. With no row, liteUser
        // stays null.
        if (DataSupport.findFirst(LiteUser.class) != null) {
            liteUser = DataSupport.findFirst(LiteUser.class);
        }
        initView();
    }

    private void initView() {
        MyUtils.start(itemLayoutTitle);
        MyUtils.end(txtSeve);
        txtPublic.setText("提交身份证");
        editIdName.addTextChangedListener(instance);
    }


    @OnClick({R.id.layout_public_back, R.id.layout_camera, R.id.btn_identification_sfz})
    public void onViewClicked(View view) {
        // Every handled click, back included, is refused while NETCHANGE is -1.
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
            return;
        }
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.layout_camera:
                scanFront();
                break;
            case R.id.btn_identification_sfz:
                // Checks run in order: photo URL present, then both fields non-empty, then
                // MyUtils.verForm on the ID number. The first failure shows its toast and stops.
                if (TextUtils.isEmpty(idCardPhoto)) {
                    T.showToast("请上传身份证照片", instance);
                    return;
                }
                if (TextUtils.isEmpty(editIdName.getText()) || TextUtils.isEmpty(editIdNum.getText())) {
                    T.showToast("请填写姓名或身份证号", instance);
                    return;
                }
                if (!MyUtils.verForm(editIdNum.getText().toString())) {
                    T.showToast("请输入正确的身份证号", instance);
                    return;
                }
                modifyIdentityCard();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the camera request is handled, and cancelling leaves the
        // previous image and path in place.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                data.getStringExtra("contentType");
                // The image is read back from FileUtils.getSaveFile, the same path scanFront
                // passed as outputFilePath, rather than from the returned Intent.
                File savePath = FileUtils.getSaveFile(instance);
                filePath = savePath.getAbsolutePath();
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                imgIdentification.setImageBitmap(bitmap);
                ALog.i("path=======" + filePath);
                File file = new File(filePath);
                // Size is logged in KB by integer division, so a 1500-byte file reads as 1k.
                Log.i("lkx", "相册原图参数===" + file.length() / 1024 + "k");
                compressWithLs(file);
            }
        }
    }


    /**
     * Luban calls onSuccess with the compressed file, and its path goes to the presenter with tag
     * 280001; getData hands that reply to ocrIDCard. On onError nothing follows and no OCR request
     * is sent.
     */
    private void compressWithLs(File file) {
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        ALog.i("压缩后====" + file.length() / 1024 + "k");
                        presenterI.setOCRdata(280001, file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    private void scanFront() {
        // Asks CameraActivity for the card front and names the save file that onActivityResult
        // later reads.
        Intent intent = new Intent(instance, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtils.getSaveFile(instance).getAbsolutePath());
        intent.putExtra("contentType",
                "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    // 修改个人资料-身份认证
    private void modifyIdentityCard() {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
            return;
        }
        // Every value is sent as a string, and appending "" turns each Editable into its text.
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("name", editIdName.getText() + "");
        params.put("userId", liteUser.getUserId() + "");
        params.put("idCardNo", editIdNum.getText() + "");
        params.put("idCardPhoto", idCardPhoto);
        // Tag 20004 brings the server's reply back to the first case in getData.
        presenterI.setData(20004, ModelImpl.Method_POST, YYUrl.MODIFYIDENTITYCARD, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        switch (tag) {
            case 20004:
                // The reply's error text is shown on success and failure alike, and the screen
                // closes only when errno is 0.
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                T.showToast(baseResBean.error, instance);
                if (baseResBean.errno == 0) {
                    finish();
                }
                break;
            // OCR reply from the request made in compressWithLs.
            case 280001:
                ocrIDCard(data);
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getErrortag=========" + tag + "=======msg====" + msg);
    }

    /**
     * Expects words_result to hold per-label objects, each with a words string. An empty name sets
     * only a retry hint on the name field, and an empty number sets the hint on the number field.
     * The fields are filled and the capture uploaded only when both values are present. A JSON
     * error while reading the labels is caught before any field is filled.
     */
    private void ocrIDCard(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject personObject = jsonObject.getJSONObject("words_result");
            if (TextUtils.isEmpty(personObject.getJSONObject("姓名").getString("words"))) {
                editIdName.setHint("识别失败，请重试");
            } else {
                if (TextUtils.isEmpty(personObject.getJSONObject("公民身份号码").getString("words"))) {
                    editIdNum.setHint("识别失败，请重试");
                } else {
                    editIdName.setText(personObject.getJSONObject("姓名").getString("words"));
                    // Moves the cursor to the end of the filled-in name.
                    editIdName.setSelection(editIdName.length());
                    editIdNum.setText(personObject.getJSONObject("公民身份号码").getString("words"));
                    uploadImage(filePath);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * A null path does nothing. Otherwise the file is put under a key built from the user id and
     * the current time.
     */
    private void uploadImage(final String path) {
        if (path != null) {
            // For userId 7 at millisecond 12345, the key is
            // sfyz/service_operation/authentication/7/12345.jpg, so repeated uploads by one user
            // differ by timestamp.
            String clientFilePath = "sfyz/service_operation/authentication/" + liteUser.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            // Base address plus the same key, held final so that the success callback can store
            // it.
            final String uploadUrl = "http://oss-bucket.example/" + clientFilePath;
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest("dzrzloss", clientFilePath, path);
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });
            // asyncPutObject returns at once. idCardPhoto is set only in onSuccess, so the submit
            // check fails until the upload finishes.
            MyApplication.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // 请求成功
                    ALog.i("putObjectRequest=====" + request.getBucketName() + "=====" + request.getObjectKey() + "=====" + request.getUploadFilePath() + "=====uploadUrl======" + uploadUrl);
                    idCardPhoto = uploadUrl;
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等

                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
