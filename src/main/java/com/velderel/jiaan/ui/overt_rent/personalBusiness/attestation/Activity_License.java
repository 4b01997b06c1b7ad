/*
 * Collects a driving or vehicle licence for authentication: two camera photos plus a name, a
 * licence number and a file number. Each photo moves from the camera to a file in getFilesDir,
 * then to a preview, then to an asynchronous OSS upload. Only the upload's success callback stores
 * the object URL in firstPhoto or secondPhoto. submitLicense reads those fields as they stand, so
 * a photo still uploading, or whose upload failed, goes out as an empty slot. The key extra read
 * in onCreate drives the title, prompts, file names, object path and the type parameter.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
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
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 驾驶证（key "jsz"）或行驶证（key "xsz"）认证：两张证件照片、姓名、证号和档案编号。Each photo is
 * taken with the camera and uploaded on its own; the form is sent like the ID card of
 * Activity_Identification, and the screen closes when the server accepts it.
 */
public class Activity_License extends BaseActivity implements ViewI {

    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.item_layout_title)
    LinearLayout itemLayoutTitle;
    @BindView(R.id.img_drivingLicense)
    ImageView imgDrivingLicense;
    @BindView(R.id.img_drivingSecondLicense)
    ImageView imgDrivingSecondLicense;
    @BindView(R.id.edit_idName)
    EditText editIdName;
    @BindView(R.id.edit_idNum)
    EditText editIdNum;
    @BindView(R.id.edit_fileNumber)
    EditText editFileNumber;
    @BindView(R.id.btn_identification_jsz)
    Button btnIdentificationJsz;
    /**
     * Set to this in onCreate and used as the context for toasts, the presenter and the camera
     * intent.
     */
    public Activity_License instance = null;
    /**
     * Last state reported by onNetChange; only -1 blocks submitLicense. It starts at 0, so
     * submitting is allowed until a change arrives.
     */
    public int NETCHANGE = 0;
    /**
     * Request codes also pick the slot: 103 means the first photo, and photoFile and uploadImage
     * treat any other code as the second.
     */
    private static final int REQUEST_CODE_FIRST = 103;
    private static final int REQUEST_CODE_SECOND = 104;
    private PresenterI presenterI;
    /**
     * First stored user, or null. With null, uploads are skipped without a message and submitting
     * goes to MyUtils.targetSkip.
     */
    private LiteUser liteUser;
    /**
     * "jsz" 驾驶证 (default), "xsz" 行驶证.
     */
    private String key = "jsz";
    /**
     * OSS addresses of the two photos, set when their upload succeeds.
     */
    String firstPhoto;
    String secondPhoto;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 0 and 1 are stored silently, -1 is stored with a warning, and any other value leaves
        // NETCHANGE as it was.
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
        setContentView(R.layout.activity_license);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // The second query's result is the one kept; with no stored user, liteUser stays null.
        if (LitePal.findFirst(LiteUser.class) != null)
            liteUser = LitePal.findFirst(LiteUser.class);
        // Any non-null value is kept as is. isXsz matches only "xsz" exactly, so another value
        // gets the driving licence texts but is still used in file names, object keys and the type
        // parameter.
        if (getIntent().getStringExtra("key") != null) {
            key = getIntent().getStringExtra("key");
        }
        initView();
    }

    private void initView() {
        MyUtils.start(itemLayoutTitle);
        MyUtils.end(txtSeve);
        txtPublic.setText(isXsz() ? "提交行驶证" : "提交驾驶证");
        // An update after a failed face check starts from the name already stored.
        if (liteUser != null && !TextUtils.isEmpty(liteUser.getName())) {
            editIdName.setText(liteUser.getName());
            editIdName.setSelection(editIdName.length());
        }
    }

    private boolean isXsz() {
        return "xsz".equals(key);
    }

    @OnClick({R.id.img_drivingLicense, R.id.img_drivingSecondLicense, R.id.btn_identification_jsz, R.id.layout_public_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.img_drivingLicense:
                takePhoto(REQUEST_CODE_FIRST);
                break;
            case R.id.img_drivingSecondLicense:
                takePhoto(REQUEST_CODE_SECOND);
                break;
            case R.id.btn_identification_jsz:
                // Only the number is checked; an empty name, an empty file number or missing
                // photos are still submitted.
                if (TextUtils.isEmpty(editIdNum.getText().toString().trim())) {
                    T.showNormalToast(isXsz() ? "请填写行驶证号" : "请填写驾驶证号", instance);
                    return;
                }
                submitLicense();
                break;
        }
    }

    /**
     * The camera writes to photoFile(requestCode); onActivityResult reads it back.
     */
    private void takePhoto(int requestCode) {
        Intent intent = new Intent(instance, CameraActivity.class);
        // The same path is rebuilt in onActivityResult; for example, key "jsz" with code 103 gives
        // jsz_first.jpg in the files directory. Each retake overwrites that slot's file.
        intent.putExtra("outputFilePath", photoFile(requestCode).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, requestCode);
    }

    private File photoFile(int requestCode) {
        return new File(getFilesDir(), key + (requestCode == REQUEST_CODE_FIRST ? "_first.jpg" : "_second.jpg"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot or an unrelated request code changes nothing, so the earlier preview
        // and stored URL stay.
        if ((requestCode == REQUEST_CODE_FIRST || requestCode == REQUEST_CODE_SECOND) && resultCode == Activity.RESULT_OK) {
            String path = photoFile(requestCode).getAbsolutePath();
            ImageView imageView = requestCode == REQUEST_CODE_FIRST ? imgDrivingLicense : imgDrivingSecondLicense;
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            ALog.i("path=======" + path);
            // The upload starts as soon as the preview is shown; submitting before it completes
            // sends the old value for that slot.
            uploadImage(path, requestCode);
        }
    }

    private void uploadImage(String path, final int requestCode) {
        if (liteUser == null) {
            return;
        }
        // Example: key "jsz" and user id 42 give
        // "jsz/service_operation/authentication/42/<ms>.jpg"; the millisecond name keeps a retake
        // from replacing the earlier object.
        String objectKey = key + "/service_operation/authentication/" + liteUser.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
        // Built before the upload and final so the callback can store it; it is recorded only on
        // success.
        final String uploadUrl = "http://example-bucket.oss.example/" + objectKey;
        PutObjectRequest put = new PutObjectRequest("example-bucket", objectKey, path);
        MyApplication.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                ALog.i("uploadUrl======" + uploadUrl);
                // A successful retake replaces the slot's URL, so whichever upload completes last
                // wins.
                if (requestCode == REQUEST_CODE_FIRST) {
                    firstPhoto = uploadUrl;
                } else {
                    secondPhoto = uploadUrl;
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failure is only logged: the slot keeps its earlier URL or null, and the user
                // sees nothing.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                }
            }
        });
    }

    /**
     * The tree names no endpoint of its own for the licence; it goes to the driving authentication
     * address. The photos go as "first;second", as the owner papers do.
     */
    private void submitLicense() {
        if (NETCHANGE == -1) {//无网络状态无需动作
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        if (liteUser == null) {
            MyUtils.targetSkip(instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        params.put("type", key);
        params.put("name", editIdName.getText().toString().trim());
        params.put("licenseNo", editIdNum.getText().toString().trim());
        params.put("fileNumber", editFileNumber.getText().toString().trim());
        // Both halves are always present: with only the first photo uploaded this is "url1;", and
        // with neither it is ";".
        params.put("licensePhoto", (firstPhoto == null ? "" : firstPhoto) + ";" + (secondPhoto == null ? "" : secondPhoto));
        // Reply comes back in getData under tag 20005.
        presenterI.setData(20005, ModelImpl.Method_POST, YYUrl.USERDRIVINGAUTHSTATE, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        if (tag == 20005) {
            BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
            T.showNormalToast(baseResBean.error, instance);
            // The server text is shown in every case; the screen closes only when errno is 0.
            if (baseResBean.errno == 0) {
                // setResult comes before finish so the calling activity receives RESULT_OK in its
                // onActivityResult.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Request failures are only logged; no toast appears and the screen stays open with its
        // input.
        ALog.i("getErrortag=========" + tag + "=======msg====" + msg);
    }
}
