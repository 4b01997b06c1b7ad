/*
 * Runs the identity-card step of an account migration screen. The user photographs the front of an
 * ID card, the photo is compressed and sent for OCR, and the recognised name and number fill two
 * read-only fields. Replies arrive asynchronously in getData, with tag 280001 for the OCR result
 * and 20027 for the migration request. Tapping the confirm button sends the migration POST only
 * after ocrIDCard has stored both identName and idCardNo. A successful reply deletes the local
 * LiteUser and opens Activity_AccountThree.
 */
package com.velderel.jiaan.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * 账户迁移二（身份证验证）
 */

public class Activity_AccountTwo extends BaseActivity implements ViewI {
    /**
     * Set to this in onCreate; used as the context for the presenter, toasts and intents.
     */
    public Activity_AccountTwo instance = null;
    String oldMobile;
    /**
     * identName and idCardNo are set together only by a successful OCR parse and reset to empty
     * after every 20027 reply, so the confirm button does nothing until a new scan succeeds.
     */
    String identName;
    String idCardNo;
    /**
     * Last state seen by onNetChange; -1 makes changeMobileNew show a toast instead of sending,
     * and any other value lets it send. Starts at 0.
     */
    public int NETCHANGE = 0;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.layout_public_text)
    RelativeLayout layoutPublicText;
    @BindView(R.id.img_identification)
    ImageView imgIdentification;
    @BindView(R.id.layout_camera)
    RelativeLayout layoutCamera;
    @BindView(R.id.edit_idName)
    EditText editIdName;
    @BindView(R.id.edit_idNum)
    EditText editIdNum;
    @BindView(R.id.item_layout_title)
    LinearLayout itemLayoutTitle;
    private PresenterI presenterI;//presenter控制器
    private LiteUser liteUser;
    //扫描正面
    private static final int REQUEST_CODE_CAMERA = 102;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only 1, 0 and -1 are stored; any other value leaves the previous state unchanged.
        if (netMobile == 1 || netMobile == 0) {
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
        ButterKnife.bind(this);
        instance = this;
        // The first stored LiteUser supplies the session key, user id and current mobile for the
        // migration request; liteUser stays null when no row exists.
        if (DataSupport.findFirst(LiteUser.class) != null) {
            liteUser = DataSupport.findFirst(LiteUser.class);
        }
        presenterI = new PresenterImpl(instance);
        // Without the extra, oldMobile stays null and is put into the request params as null.
        if (getIntent().getStringExtra("oldMobile") != null) {
            oldMobile = getIntent().getStringExtra("oldMobile");
        }
        initView();
    }

    private void initView() {
        MyUtils.start(itemLayoutTitle);
        MyUtils.end(txtSeve);
        txtPublic.setText("账户迁移");
        editIdName.setHint("请拍照识别身份证姓名");
        editIdNum.setHint("请拍照识别身份证号码");
        // Both fields are disabled so their text can only come from OCR and matches identName and
        // idCardNo.
        editIdName.setEnabled(false);
        editIdNum.setEnabled(false);
    }

    @OnClick({R.id.layout_camera, R.id.btn_identification_sfz, R.id.layout_public_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_camera:
                scanFront();
                break;
            case R.id.btn_identification_sfz:
                // The tap is ignored unless a successful scan has set both values.
                if (!TextUtils.isEmpty(idCardNo) && !TextUtils.isEmpty(identName)) {
                    changeMobileNew();
                }
                break;
            case R.id.layout_public_back:
                finish();
                break;
        }
    }

    private void changeMobileNew() {
        // With NETCHANGE at -1 nothing is sent, and the user sees the network error toast.
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("userId", "" + liteUser.getUserId());
            params.put("mobile", liteUser.getMobile());
            params.put("oldMobile", oldMobile);
            // The edit texts hold the same text that ocrIDCard stored, because the user cannot
            // edit them.
            params.put("name", editIdName.getText().toString());
            params.put("idCardNo", editIdNum.getText().toString());
            // Tag 20027 routes the reply to the matching case in getData.
            presenterI.setData(20027, ModelImpl.Method_POST, YYUrl.CHANGEMOBILENEW, params);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=======" + tag + "======data======" + data);
        switch (tag) {
            case 20027:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // Both values are cleared on any reply, success or error, so another submission
                // needs a fresh scan.
                idCardNo = "";
                identName = "";
                // errno 0 takes the success path: the activity is registered with the application,
                // the local user row is deleted, and the next step opens with request code 1001.
                if (baseResBean.errno == 0) {
                    MyApplication.getApplication().addListActivity(instance);
                    DataSupport.deleteAll(LiteUser.class);
                    startActivityForResult(new Intent(this, Activity_AccountThree.class), 1001);
                    instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                } else {
                    T.showToast(baseResBean.error, instance);
                }
                break;
            // OCR replies arrive here after compressWithLs submits the compressed photo.
            case 280001:
                ocrIDCard(data);
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError======" + msg);
    }

    //进入身份证扫描页面
    private void scanFront() {
        // The camera screen is given the path from FileUtils.getSaveFile, and onActivityResult
        // later reads that same path.
        Intent intent = new Intent(instance, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtils.getSaveFile(instance).getAbsolutePath());
        intent.putExtra("contentType",
                "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，身份证识别
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The image is decoded from the save path, not from data, so a non-null data only
                // signals that processing should go ahead.
                String path = FileUtils.getSaveFile(instance).getAbsolutePath();
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                imgIdentification.setImageBitmap(bitmap);
                ALog.i("path=======" + path);
                File file = new File(path);
                // Size is logged in whole kilobytes by integer division, so a 1500-byte file shows
                // as 1k.
                Log.i("AccountTwo", "相册原图参数===" + file.length() / 1024 + "k");
                compressWithLs(file);
            }
        }
    }

    /**
     * Compression runs asynchronously. onSuccess passes the smaller file's path to the presenter
     * under tag 280001, and nothing is sent when onError fires.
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

    //解析身份证识别结果中的姓名和身份证号码
    private void ocrIDCard(String data) {
        // If parsing throws, for example because words_result or a key is missing, the exception
        // is caught and the fields and stored values stay unchanged.
        try {
            JSONObject jsonObjectData = new JSONObject(data);
            JSONObject personObject = jsonObjectData.getJSONObject("words_result");
            // Checks stop at the first empty value: an empty name only changes the name hint, and
            // the number is then not checked.
            if (TextUtils.isEmpty(personObject.getJSONObject("姓名").getString("words"))) {
                editIdName.setHint("识别失败，请重试");
            } else if (TextUtils.isEmpty(personObject.getJSONObject("公民身份号码").getString("words"))) {
                editIdNum.setHint("识别失败，请重试");
            } else {
                editIdName.setText(personObject.getJSONObject("姓名").getString("words"));
                // Moves the cursor to the end of the recognised name.
                editIdName.setSelection(editIdName.length());
                editIdNum.setText(personObject.getJSONObject("公民身份号码").getString("words"));
                identName = personObject.getJSONObject("姓名").getString("words");
                idCardNo = personObject.getJSONObject("公民身份号码").getString("words");
            }
        } catch (Exception e) {
        }
    }
}
