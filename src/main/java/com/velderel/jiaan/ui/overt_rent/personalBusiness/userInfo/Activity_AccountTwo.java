/*
 * Runs one step of moving an account to a new mobile number. The user photographs the front of an
 * ID card, and the picture is shown, compressed with Luban and sent for OCR. A complete OCR result
 * fills the two locked fields and the identName and idCardNo fields. Pressing the confirm button
 * posts these values, the stored user's skey, id and mobile, and the oldMobile extra under tag
 * 20027. getData branches on the tags 20027 and 280001 used for the two requests. On errno 0 it
 * deletes the local user rows and opens Activity_AccountThree, while NETCHANGE, kept by
 * onNetChange, blocks the post when it is -1.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo;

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
import org.litepal.crud.DataSupport;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class Activity_AccountTwo extends BaseActivity implements ViewI {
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
    /**
     * Set to this activity in onCreate and passed wherever a context or view callback is needed,
     * including to the presenter.
     */
    public Activity_AccountTwo instance = null;
    private LiteUser liteUser;
    private PresenterI presenterI;
    /**
     * Lets onActivityResult tell the card scan's result apart from the 1001 request started after
     * a successful post.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * idCardNo and identName are filled only when OCR returns both values, and are cleared after
     * every 20027 response. The confirm button does nothing while either is empty, so after any
     * response the card must be scanned again.
     */
    String idCardNo;
    String identName;
    /**
     * Stays null when the starting intent has no oldMobile extra, and is then put into the request
     * as null.
     */
    String oldMobile;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Values 1 and 0 are stored silently, and -1 is stored and also shows the network error
        // toast. Any other value leaves NETCHANGE as it was.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    /**
     * Starts at 0, so requests go out until onNetChange reports -1.
     */
    public int NETCHANGE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_identification);
        ButterKnife.bind(this);
        instance = this;
        // When the table has no row, liteUser stays null.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        presenterI = new PresenterImpl(instance);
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
        // Both fields are disabled, so their text can only come from ocrIDCard.
        editIdName.setEnabled(false);
        editIdNum.setEnabled(false);
    }

    @OnClick({R.id.layout_public_back, R.id.layout_camera, R.id.btn_identification_sfz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.layout_camera:
                //相机
                scanFront();
                break;
            case R.id.btn_identification_sfz:
                // Blocks the request until a full OCR result has set both values; an empty or
                // partial scan leaves them empty.
                if (TextUtils.isEmpty(idCardNo)||TextUtils.isEmpty(identName)){
                    return;
                }
                changeMobileNew();

                break;
        }
    }

    /**
     * 切换账号
     */
    private void changeMobileNew() {
        // Shows the same toast as onNetChange and skips the request when the last reported state
        // was -1.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", "" + liteUser.getUserId());
        params.put("mobile", liteUser.getMobile());
        params.put("oldMobile", oldMobile); //旧手机号
        // The field texts equal identName and idCardNo, because the fields are locked and
        // ocrIDCard sets both at once.
        params.put("name", editIdName.getText().toString());
        params.put("idCardNo", editIdNum.getText().toString());
        presenterI.setData(20027, ModelImpl.Method_POST, YYUrl.CHANGEMOBILENEW, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=======" + tag + "======data======" + data);
        switch (tag) {
            case 20027:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
               // Cleared before errno is checked, so both success and failure require a fresh scan
               // before another confirm.
               idCardNo="";
               identName="";
                if (baseResBean.errno == 0) {
                    MyApplication.getApplication().addListActivity(instance);
                    // Removes every stored LiteUser row once the server accepts the change.
                    DataSupport.deleteAll(LiteUser.class);
                    // Request code 1001 has no branch in onActivityResult beyond the call to
                    // super.
                    startActivityForResult(new Intent(this, Activity_AccountThree.class),1001);
                    instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                } else {
                    T.showNormalToast(baseResBean.error, instance);
                }
                break;
            case 280001:
                ocrIDCard(data);

                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Failures are only logged, so the user sees no message for a failed request.
        ALog.i("getError======" + msg);
    }

    private void scanFront() {
        Intent intent = new Intent(instance, CameraActivity.class);
        // The camera writes to the path from FileUtils.getSaveFile, and onActivityResult reads the
        // image back from that same path.
        intent.putExtra("outputFilePath", FileUtils.getSaveFile(instance).getAbsolutePath());
        intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires a non-null intent even though the image is read from the file, not from the
        // intent.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            String path = FileUtils.getSaveFile(instance).getAbsolutePath();
            // Decodes the uncompressed file only for display; the compressed copy is what goes to
            // OCR.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            imgIdentification.setImageBitmap(bitmap);
            ALog.i("path=======" + path);
            File file = new File(path);
            Log.i("lkx", "相册原图参数===" + file.length() / 1024 + "k");

            compressWithLs(file);
        }
    }

    /**
     * Compresses asynchronously; only onSuccess hands the smaller file to the presenter under tag
     * 280001.
     */
    private void compressWithLs(File old_file) {
        Luban.with(this)
                .load(old_file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        ALog.i("压缩后====" + file.length() / 1024 + "k");
                        // Only a successful compression sends the image to OCR; a failure asks
                        // for another scan.
                        presenterI.setOCRdata(280001, file.getPath(), instance);

                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showNormalToast("图片处理失败，请重试", instance);
                    }
                }).launch();

    }

    /**
     * Expects a JSON object with a words_result object, whose name and number entries each hold a
     * words string.
     */
    private void ocrIDCard(String data) {
        try {
            JSONObject jsonObj = new JSONObject(data);
            JSONObject personObject = jsonObj.getJSONObject("words_result");
            // The name is checked first; if it is empty, the number's hint is left unchanged. A
            // missing key throws into the catch, which shows a retry message and leaves earlier
            // values in place.
            if (TextUtils.isEmpty(personObject.getJSONObject("姓名").getString("words"))) {
                editIdName.setHint("识别失败，请重试");
            } else if (TextUtils.isEmpty(personObject.getJSONObject("公民身份号码").getString("words"))) {
                editIdNum.setHint("识别失败，请重试");
            } else {
                editIdName.setText(personObject.getJSONObject("姓名").getString("words"));
                // Moves the cursor to the end of the recognized name.
                editIdName.setSelection(editIdName.length());
                editIdNum.setText(personObject.getJSONObject("公民身份号码").getString("words"));

                identName=personObject.getJSONObject("姓名").getString("words");
                idCardNo=personObject.getJSONObject("公民身份号码").getString("words");
            }


        } catch (Exception e) {
            ALog.i("ocrIDCard======" + e.getMessage());
            T.showNormalToast("识别失败，请重试", instance);
        }
    }
}
