/*
 * Shows the face check screen, asks for camera permission and, when the start button is tapped,
 * asks the server whether the user may proceed before launching FaceLivenessExpActivity. The user
 * name, ID number and key come in the intent and are passed on unchanged; if any of the three is
 * missing, the screen toasts and closes. A reply with errno 0 starts the liveness activity and
 * finishes this one; any other errno toasts the server's error text. onActivityResult can display
 * the best frame that the liveness activity saved under BEST_IMG.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.ImageSaveUtil;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.view.ViewI;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;


public class FaceVerifyActivity extends BaseActivity implements ViewI {
    /**
     * Refers to this activity and serves as both the context for toasts and the ViewI given to the
     * presenter.
     */
    public FaceVerifyActivity instance = null;
    private Button btnStartShoot;
    private TextView tvShootTips;
    // 人脸采集请求码
    private static final int REQUEST_TRACK_FACE = 1;
    private LiteUser liteUser;
    private PresenterI presenterI;
    private String userName;
    private String idnumber;
    private String key;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.img_rx)
    ImageView imgRx;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_verify_layout);
        // Binding must come before init, which writes to txtPublic and txtSeve.
        ButterKnife.bind(this);
        instance = this;
        init();
        presenterI = new PresenterImpl(instance);
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // Requested on every creation; the answer arrives in onRequestPermissionsResult.
        requestPermissions(99, Manifest.permission.CAMERA);

        if (getIntent().getStringExtra("userName") != null
                && getIntent().getStringExtra("idnumber") != null && getIntent().getStringExtra("key") != null) {
            userName = getIntent().getStringExtra("userName");
            idnumber = getIntent().getStringExtra("idnumber");
            key = getIntent().getStringExtra("key");
        } else {
            com.velderel.jiaan.utils.T.showNormalToast("用户信息为空", instance);
            finish();
        }
    }

    private void init() {
        initModule();
        initData();
    }

    private void initModule() {
        // These two views are looked up by hand, not bound through annotations.
        btnStartShoot = findViewById(R.id.btnStartShoot);
        tvShootTips = findViewById(R.id.tvShootTips);
    }

    private void initData() {
        txtPublic.setText("人脸校验");
        MyUtils.end(txtSeve);
        String startShootTips = getResources().getString(R.string.start_shoot_tips);
        // The tip is a string resource parsed as HTML, so its markup is rendered.
        tvShootTips.setText(Html.fromHtml(startShootTips));
    }


    // 通过onActivityResult 获取采集结果图片，并显示。
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TRACK_FACE) {
            if (resultCode == RESULT_OK) {
                // 取出采集到的照片，显示。
                Bitmap bmp = ImageSaveUtil.loadCameraBitmap(this, FaceLivenessExpActivity.BEST_IMG);
                imgRx.setImageBitmap(bmp);
            } else {
                Toast.makeText(instance, "采集图片失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.layout_public_back, R.id.btnStartShoot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.btnStartShoot:
                // The button does not start capture directly; the server state check runs first,
                // and getData decides.
                getUserDrivingAuthState();
                break;
            default:
                break;
        }
    }

    /**
     * 动态权限申请
     *
     * @param requestCode 请求码
     * @param permission  申请的权限
     */
    public void requestPermissions(int requestCode, String permission) {
        // A null or empty permission does nothing, and neither do API levels below 23, where
        // permissions are granted at install time.
        if (permission != null && permission.length() > 0) {
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    // 检测是否有此权限
                    int hasPer = checkSelfPermission(permission);
                    if (hasPer != PackageManager.PERMISSION_GRANTED) {
                        // 判断是否需要申请权限
                        shouldShowRequestPermissionRationale(permission);
                        // 申请权限
                        requestPermissions(new String[]{permission}, requestCode);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean flag = false;
        // flag becomes true if any one permission was granted; with only CAMERA requested, that
        // means the camera.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                flag = true;
            }

        }
        if (flag == false) {
            // Asks again only while the system still offers a rationale; once further prompts are
            // blocked, it only toasts.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissions(99, Manifest.permission.CAMERA);
            } else {
                Toast.makeText(instance, "未获得相机权限", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void getUserDrivingAuthState() {
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        // getData does not check tag 30046 and treats any reply as this one.
        presenterI.setData(30046, ModelImpl.Method_POST, YYUrl.USERDRIVINGAUTHSTATE, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        // errno 0 lets the liveness check start, and the three extras are forwarded exactly as
        // received.
        BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
        if (baseResBean.errno == 0) {
            Bundle mBundle = new Bundle();
            mBundle.putString("userName", userName);
            mBundle.putString("idnumber", idnumber);
            mBundle.putString("key", key);
            MyUtils.startActivityForResult(this, FaceLivenessExpActivity.class, mBundle);
            finish();
        } else {
            com.velderel.jiaan.utils.T.showNormalToast(baseResBean.error, instance);
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("tag=========" + tag + "=======error====" + msg);
    }

}
