/*
 * Lets the user photograph the front of an ID card, reads the name and ID number from it by OCR,
 * uploads the photo to object storage, and then submits name, number and photo URL to the server.
 * A tap on the camera layout opens CameraActivity. Its result is decoded for preview, compressed,
 * and passed to the presenter for OCR under tag 280001. getData routes the OCR reply to ocrIDCard,
 * which fills both fields and then uploads the uncompressed photo at filePath. Submitting needs a
 * finished upload, filled fields and a valid number; the server reply under tag 20004 closes the
 * screen on success.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation;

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
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.FileUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.litepal.LitePal;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements ViewI so the presenter can return each result to getData or getError, keyed by the
 * tag passed with the request.
 */
public class Activity_Identification extends BaseActivity implements ViewI, TextWatcher {

    @BindView(R.id.layout_camera)
    RelativeLayout layoutCamera;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.item_layout_title)
    LinearLayout itemLayoutTitle;
    @BindView(R.id.img_identification)
    ImageView imgIdentification;
    @BindView(R.id.edit_idName)
    EditText editIdName;
    @BindView(R.id.edit_idNum)
    EditText editIdNum;
    /**
     * Set to this in onCreate; used as the Context for toasts and as the ViewI target of the
     * presenter.
     */
    public Activity_Identification instance = null;
    /**
     * Last network state from onNetChange; starts at 0, and -1 blocks every button and the submit
     * request.
     */
    public int NETCHANGE = 0;
    private static final int REQUEST_CODE_CAMERA = 102;
    private PresenterI presenterI;
    private LiteUser liteUser;
    /**
     * Full-size photo written by the camera; it is decoded for preview and later uploaded as is.
     */
    String filePath;
    /**
     * Public URL of the uploaded photo; it is null until an upload succeeds, and submitting is
     * refused while it is empty.
     */
    String idCardPhoto;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 0 and 1 are stored silently and -1 is stored with a warning; any other value leaves
        // NETCHANGE unchanged.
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
        setContentView(R.layout.item_identification);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // liteUser stays null when no LiteUser row is stored; its user id and skey are read later
        // by the upload and the submit.
        if (LitePal.findFirst(LiteUser.class) != null)
            liteUser = LitePal.findFirst(LiteUser.class);
        initView();
    }

    private void initView() {
        // Title bar setup; the screen title text is set here rather than in the layout.
        MyUtils.start(itemLayoutTitle);
        MyUtils.end(txtSeve);
        txtPublic.setText("提交身份证");


        // The activity is its own TextWatcher on the name field.
        editIdName.addTextChangedListener(instance);

    }

    @OnClick({R.id.layout_camera, R.id.btn_identification_sfz, R.id.layout_public_back})
    public void onViewClicked(View view) {
        // The offline check runs before the switch, so even the back button does nothing while
        // offline.
        if (NETCHANGE == -1) {//无网络状态无需动作
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {
            case R.id.layout_camera:
                scanFront();
                break;
            case R.id.btn_identification_sfz:
                // Checks run in order: an uploaded photo, then both fields, then the number format
                // from MyUtils.verForm; only the first failure is shown.
                if(TextUtils.isEmpty(idCardPhoto)){
                    T.showNormalToast("请上传身份证照片", instance);
                    return;
                }
                if (TextUtils.isEmpty(editIdName.getText()) || TextUtils.isEmpty(editIdNum.getText())) {
                    T.showNormalToast("请填写姓名或身份证号", instance);
                    return;
                }
                if (!MyUtils.verForm(editIdNum.getText().toString())) {
                    T.showNormalToast("请输入正确的身份证号", instance);
                    return;
                }
                modifyIdentityCard();
                break;
            case R.id.layout_public_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // Only request code 102 from scanFront is handled, and only on RESULT_OK with
                // non-null data.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        data.getStringExtra("contentType");
                        // FileUtils.getSaveFile gives the same path that scanFront passed as
                        // outputFilePath, so the photo is read from that file rather than from the
                        // intent.
                        filePath = FileUtils.getSaveFile(instance).getAbsolutePath();
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        imgIdentification.setImageBitmap(bitmap);
                        ALog.i("path=======" + filePath);

                        File file = new File(filePath);
                        // Size in KB by integer division, e.g. 2,500,000 bytes logs as 2441k.
                        Log.i("dev", "相册原图参数===" + file.length() / 1024  + "k");
                        compressWithLs(file);
                    }
                }
                break;
        }
    }
    /**
     * The compressed copy is used only for OCR; the upload later sends the original at filePath.
     */
    private void compressWithLs(File file) {

        // Compression is asynchronous. A failed compression skips OCR and upload, and onError
        // shows a message.
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The presenter returns the OCR reply under tag 280001, which getData
                        // hands to ocrIDCard.
                        ALog.i("压缩后====" + file.length() / 1024  + "k");
                        //参数：身份证正面cardType,本地图片路径imgFile，
                        presenterI.setOCRdata(280001, file.getPath(), instance);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        T.showNormalToast("图片处理失败，请重试", instance);
                    }
                }).launch();
    }
    /**
     * Asks CameraActivity to write the front side of the card to the shared save file; the reply
     * arrives in onActivityResult under REQUEST_CODE_CAMERA.
     */
    private void scanFront() {
        Intent intent = new Intent(instance, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtils.getSaveFile(instance).getAbsolutePath());
        intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Repeats the offline check, because the network may have dropped after the click checks
     * passed.
     */
    private void modifyIdentityCard() {
        if (NETCHANGE == -1) {//无网络状态无需动作
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        // Appending "" turns the Editable into its String text.
        params.put("name", editIdName.getText() + "");
        params.put("userId", liteUser.getUserId() + "");
        params.put("idCardNo", editIdNum.getText() + "");
        params.put("idCardPhoto", idCardPhoto);
        // The server reply comes back to getData under tag 20004.
        presenterI.setData(20004, ModelImpl.Method_POST, YYUrl.MODIFYIDENTITYCARD, params);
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

    /**
     * Dispatches on the tag: 20004 is the submit reply and 280001 is the OCR reply.
     */
    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        switch (tag) {
            case 20004:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // The server's message is shown whether or not the request succeeded; the screen
                // closes only when errno is 0.
                T.showNormalToast(baseResBean.error, instance);
                if (baseResBean.errno == 0) {
                    finish();
                }
                break;
            case 280001:
                ocrIDCard(data);
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Errors are only logged, so a failed OCR or submit request gives the user no message.
        ALog.i("getErrortag=========" + tag + "=======msg====" + msg);
    }

    /**
     * Expects words_result to hold 姓名 and 公民身份号码 objects, each with a words string. A missing key
     * or bad JSON throws and a message is shown, so the fields stay as they were and nothing is
     * uploaded.
     */
    private void ocrIDCard(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            JSONObject result = obj.getJSONObject("words_result");
            // The name is checked first; if it is empty, the number is not examined and only a
            // hint is set, leaving the current text in place.
            if (TextUtils.isEmpty(result.getJSONObject("姓名").getString("words"))) {
                editIdName.setHint("识别失败，请重试");
                return;
            }
            if (TextUtils.isEmpty(result.getJSONObject("公民身份号码").getString("words"))) {
                editIdNum.setHint("识别失败，请重试");
                return;
            }
            // Both fields are filled and the upload starts only after both recognized values are
            // non-empty.
            editIdName.setText(result.getJSONObject("姓名").getString("words"));
            // Moves the cursor to the end of the filled-in name.
            editIdName.setSelection(editIdName.length());
            editIdNum.setText(result.getJSONObject("公民身份号码").getString("words"));
            /**
             * 云端上传图片
             */
            uploadImage(filePath);




        } catch (Exception e) {
            T.showNormalToast("识别失败，请重试", instance);
        }
    }


    /**
     * A null path, such as before any photo is taken, skips the upload and leaves idCardPhoto
     * unchanged.
     */
    private void uploadImage(String path) {
        if (path != null) {
            // Clearing first blocks submitting with an older URL while the new upload is in
            // progress.
            idCardPhoto = null;
            // Key is prefix/userId/millis.jpg, e.g. user 42 at 1700000000000 gives
            // …/authentication/42/1700000000000.jpg, so each new photo gets a new key.
            String objectKey = "sfyz/service_operation/authentication/" + liteUser.getUserId() + "/" +System.currentTimeMillis() + ".jpg";
            // The URL is built before the upload and stored only when it succeeds; it is final so
            // the callback can read it.
            final String uploadUrl = "http://example-bucket.oss.example/" + objectKey;

            PutObjectRequest put = new PutObjectRequest("example-bucket", objectKey, path);
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });

            MyApplication.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    ALog.i("putObjectRequest=====" + request.getBucketName() + "=====" + request.getObjectKey()
                            + "=====" + request.getUploadFilePath() + "=====uploadUrl======" + uploadUrl);
                    // A failed upload leaves idCardPhoto empty, since it is cleared when the
                    // upload starts.
                    idCardPhoto = uploadUrl;
                }

                // A failure is only logged; the user sees nothing, and the submit button keeps
                // reporting a missing photo.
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

}
