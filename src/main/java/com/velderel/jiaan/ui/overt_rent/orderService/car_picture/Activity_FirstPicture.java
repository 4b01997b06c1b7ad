/*
 * Screen where the user photographs a rental car before or after use, shows each shot, uploads it
 * to object storage and then reports the photo URLs for the order. The intent's "key" picks the
 * scene ("carFirst" is scene 1, "carBack" is scene 2), and "orderId" names the order. Each shot
 * passes camera result → Luban compression → preview plus asynchronous OSS upload, which writes
 * the photo URL into one of three fields. Submitting checks those three fields, posts them joined
 * by ";" through the presenter, and the reply in getData opens the charging or return screen.
 * Network state set by onNetChange gates every click.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_picture;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velderel.jiaan.interfaces.MyInter;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.ResultBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_map.navigation.Activity_Map_Navigation;
import com.velderel.jiaan.ui.overt_rent.orderService.car_charging.Activity_Charging;
import com.velderel.jiaan.ui.overt_rent.orderService.car_return.Activity_HuanChe;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.squareup.picasso.Picasso;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.RotateDownPageTransformer;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.litepal.LitePal;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 用车前/后拍照
 */

public class Activity_FirstPicture extends BaseActivity implements ViewI, MyInter {
    /**
     * Self-reference set in onCreate and used as the Context and listener for toasts, the
     * presenter, Picasso and MyApplication.
     */
    public Activity_FirstPicture instance = null;
    private PresenterI presenterI;

    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.img_hou)
    ImageView imgHou;
    @BindView(R.id.img_qian)
    ImageView imgQian;
    @BindView(R.id.btn_sound)
    Button btnSound;
    @BindView(R.id.linear_picture_qian1)
    LinearLayout linearPictureQian1;
    @BindView(R.id.img_qian1)
    ImageView imgQian1;
    @BindView(R.id.click_navigation)
    Button clickNavigation;

    /**
     * photoQian, photoHou and photoQian1 hold the public URLs for upload slots 0, 1 and 2;
     * photoScene is "1" before use and "2" after use.
     */
    private String photoQian, photoHou, photoQian1, photoHou1, photoScene;
    String orderId, key;

    private LiteUser liteUser;


    /**
     * Last network state reported to onNetChange: -1 blocks every click in onViewClicked, while 0
     * and 1 allow them.
     */
    public int NETCHANGE = 0;

    private final static File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
    private File mCurrentPhotoFile;

    /**
     * Stores states 0, 1 and -1 and also warns on -1; any other value leaves NETCHANGE unchanged.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    /**
     * The layout must be bound before initView writes to the bound views, and instance must be set
     * before the presenter and MyApplication receive it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstpicture);
        ButterKnife.bind(this);
        instance = this;
        // When no LiteUser row is stored, liteUser stays null.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        presenterI = new PresenterImpl(instance);
        MyApplication.setMyInter(instance);
        requestPhotoPermiss();
        initView();
    }

    /**
     * Both extras must be non-empty; otherwise orderId, key and photoScene all stay null and the
     * title is not set.
     */
    private void initView() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("key")) && !TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            orderId = getIntent().getStringExtra("orderId");
            key = getIntent().getStringExtra("key");
            ALog.i("carFirst====" + getIntent().getStringExtra("key"));
            // Keys other than "carFirst" and "carBack" set no scene, but the button text below
            // still changes.
            if (key.equals("carFirst")) {
                photoScene = "1";
                txtPublic.setText("用车前拍照");
                MyUtils.listStartVoew(btnSound, clickNavigation);
            } else if (key.equals("carBack")) {
                photoScene = "2";
                txtPublic.setText("用车后拍照");
                // Only the after-use scene builds the one-item ad list and shows it, so advList is
                // filled before adManager reads it.
                initData();
                adManager();
            }
            txtSeve.setText("下一步");
        }
    }

    private List<AdInfo> advList = null;

    /**
     * The single ad carries a drawable resource id as its image and no URL, so clicking it opens
     * no page.
     */
    private void initData() {
        advList = new ArrayList<>();
        AdInfo adInfo = new AdInfo();
        adInfo.setActivityUrl(R.drawable.hcggyxx);
        advList.add(adInfo);
    }

    /**
     * Clicking an ad opens MyWebView with its title and URL only when the URL is non-empty.
     */
    public void adManager() {
        AdManager adManager = new AdManager(this, advList, 1);
        adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View view, AdInfo advInfo) {
                ALog.i("title===" + advInfo.getTitle() + "-======url=====" + advInfo.getUrl());
                if (!TextUtils.isEmpty(advInfo.getUrl())) {
                    startActivity(new Intent(instance, MyWebView.class).putExtra("title", advInfo.getTitle()).putExtra("url", advInfo.getUrl()));
                    instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim); // 打开网页的动画效果
                }
            }
        }).setPageTransformer(new RotateDownPageTransformer()).showAdDialog(-11);
    }

    /**
     * Request codes for the camera: each one is passed to compressWithLs as the tag, which picks
     * the preview view and upload slot.
     */
    private final int REQUEST_CODE_QIAN = 250, REQUEST_CODE_HOU = 251, REQUEST_CODE_QIAN1 = 252, REQUEST_CODE_HOU1 = 253;

    /**
     * Runs only when the network is not at -1, so even the back button is blocked while offline.
     */
    @OnClick({R.id.click_navigation, R.id.layout_public_back, R.id.txt_seve, R.id.linear_picture_hou, R.id.linear_picture_qian, R.id.linear_picture_qian1, R.id.btn_picture_submit, R.id.btn_sound})
    public void onViewClicked(View view) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;

            case R.id.linear_picture_qian:
                // 250 leads to imgQian and slot 0, 251 to imgHou and slot 1, and 252 to imgQian1
                // and slot 2.
                autoObtainCameraPermission(REQUEST_CODE_QIAN);

                break;

            case R.id.linear_picture_hou:
                autoObtainCameraPermission(REQUEST_CODE_HOU);
                break;
            case R.id.linear_picture_qian1:
                autoObtainCameraPermission(REQUEST_CODE_QIAN1);


                break;

            case R.id.btn_sound:
                // Tag 3003 routes the server reply to the 3003 branch of getData, which toasts its
                // text.
                requestOprateCar(3003, "findCar", 3);
                break;
            case R.id.click_navigation:
                ALog.i("asaaa========" + getIntent().getStringExtra("lat") + "======" + getIntent().getStringExtra("lon"));
                Bundle mBundle = new Bundle();
                mBundle.putString("lat", getIntent().getStringExtra("lat"));
                mBundle.putString("lon", getIntent().getStringExtra("lon"));
                mBundle.putString("title", "找车导航");
                // Forwards the "lat" and "lon" extras this screen was started with, unchanged.
                MyUtils.startActivityForResult(this, Activity_Map_Navigation.class, mBundle);
                break;
            case R.id.txt_seve:
            case R.id.fab:
            case R.id.btn_picture_submit:
                // The after-use scene asks for confirmation before submitting, while the
                // before-use scene submits at once.
                if (photoScene.contains("2")) {
                    initNormalDialog("提示", "还车照片上传成功，订单仍在计费中，继续下一步点击还车，结束订单（如想继续用车，请返回）", "返回", "下一步", 0);
                } else {
                    loadOrderPhoto();
                }
                break;
        }
    }

    /**
     * The title text is set but hidden; the left button closes the screen without submitting, and
     * the right button submits through loadOrderPhoto.
     */
    private void initNormalDialog(String title, String content, String close, String confirm, int key) {
        new NormalAlertDialog.Builder(this).setTitleVisible(false).setTitleText(title).setTitleTextColor(R.color.black_light).setContentText(content).setContentTextColor(R.color.black_light).setLeftButtonText(close).setLeftButtonTextColor(R.color.gray).setRightButtonText(confirm).setRightButtonTextColor(R.color.black_light).setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
            @Override
            public void clickLeftButton(NormalAlertDialog dialog, View view) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void clickRightButton(NormalAlertDialog dialog, View view) {
                dialog.dismiss();
                loadOrderPhoto();

            }
        }).build().show();
    }

    /**
     * Opens the image-selector camera without cropping, and its result comes back to
     * onActivityResult under the given request code.
     */
    private void autoObtainCameraPermission(int tag) {
        ISCameraConfig config = new ISCameraConfig.Builder().needCrop(false).build();
        ISNav.getInstance().toCameraActivity(this, config, tag);
    }

    /**
     * Cancelled shots and results without data are ignored, so the slot keeps any earlier photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // 拍照结果回调
            List<String> pathList = data.getStringArrayListExtra("result");
            // The camera returns a single path under the "result" extra, which is then compressed.
            String path = data.getStringExtra("result");
            switch (requestCode) {
                case REQUEST_CODE_QIAN:
                    compressWithLs(new File(path), 250);
                    break;
                case REQUEST_CODE_HOU:
                    compressWithLs(new File(path), 251);
                    break;
                case REQUEST_CODE_QIAN1:
                    compressWithLs(new File(path), 252);
                    break;
                case REQUEST_CODE_HOU1:
                    compressWithLs(new File(path), 253);
                    break;
            }
        }
    }

    /**
     * Luban compresses off the main thread and reports back through the listener; the tag must be
     * one of the request codes, because it picks where the compressed file goes.
     */
    private void compressWithLs(File file, int tag) {
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The size is logged in whole kilobytes, so a 153,600-byte file logs as
                        // 150k.
                        ALog.i("压缩后====" + file.length() / 1024 + "k");
                        switch (tag) {
                            case 250:
                                Picasso.with(instance).load("file://" + file.getPath()).into(imgQian);
                                uploadImage(file.getPath(), 0);
                                break;
                            case 251:
                                Picasso.with(instance).load("file://" + file.getPath()).into(imgHou);
                                uploadImage(file.getPath(), 1);
                                break;
                            case 252:
                                Picasso.with(instance).load("file://" + file.getPath()).into(imgQian1);
                                uploadImage(file.getPath(), 2);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The slot keeps its previous state, so the user must take the shot again.
                        T.showNormalToast("图片压缩失败，请重新拍照", instance);
                    }
                }).launch();
    }


    /**
     * PermissionGen callbacks for request code 2001: success needs no action, and failure only
     * asks the user to allow the permission.
     */
    @PermissionSuccess(requestCode = 2001)
    public void requestPhotoSuccess() {

    }

    @PermissionFail(requestCode = 2001)
    public void requestPhotoFail() {
        T.showNormalToast("请允许权限", instance);
    }

    /**
     * The object key and the public URL share the same name, so the stored URL points to the
     * uploaded object.
     */
    private void uploadImage(String path, int tag) {
        if (path != null) {
            // The key holds the user id and the current milliseconds, so user 7 at time 1234
            // uploads to ".../authentication/7/1234.jpg", and two shots give different keys.
            String uploadName = "sfyz/service_operation/authentication/" + liteUser.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            final String uploadUrl = "http://example-bucket.oss.example/" + uploadName;
            PutObjectRequest putObjectRequest = new PutObjectRequest("example-bucket", uploadName, path);
// 异步上传时可以设置进度回调
            putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                // The progress callback is empty, so no upload progress is shown.
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });
            // The URL is stored in its field before the asynchronous upload finishes, so a
            // non-empty field only means an upload was started. A failed upload clears the field
            // again, so the submit check in loadOrderPhoto then asks for the photo.
            switch (tag) {
                case 0:
                    photoQian = uploadUrl;
                    imgQian.setTag(uploadUrl);
                    break;
                case 1:
                    photoHou = uploadUrl;
                    imgHou.setTag(uploadUrl);
                    break;
                case 2:
                    photoQian1 = uploadUrl;
                    imgQian1.setTag(uploadUrl);
                    break;
            }
            // The result arrives on an OSS callback thread, not the main thread.
            MyApplication.getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Success only logs, because the URL was already stored before the upload
                    // started.
                    ALog.i("putObjectRequest=====" + request.getBucketName() + "=====" + request.getObjectKey() + "=====" + request.getUploadFilePath() + "=====uploadUrl======" + uploadUrl);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (uploadUrl.equals(photoQian)) photoQian = null;
                    if (uploadUrl.equals(photoHou)) photoHou = null;
                    if (uploadUrl.equals(photoQian1)) photoQian1 = null;
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    // Server-side failures log the OSS error code, request id, host id and raw
                    // message.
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

    /**
     * Offline devices are stopped here by isNetConnect, not by NETCHANGE. The reply comes back
     * through getData under the same tag.
     */
    public void requestOprateCar(int tag, String op, int type) {
        boolean netConnect = isNetConnect();
        if (!netConnect) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId);
        params.put("op", op);
        presenterI.setData(tag, ModelImpl.Method_POST, YYUrl.GETOPERATECAR, params);
    }

    /**
     * The checks run in a fixed order (driver side, rear, passenger side), so only the first
     * missing photo is reported.
     */
    private void loadOrderPhoto() {
        if (TextUtils.isEmpty(photoQian)) {
            T.showNormalToast("请上传主驾侧身照片", instance);
            return;
        }
        if (TextUtils.isEmpty(photoHou)) {
            T.showNormalToast("请上传车尾照片", instance);
            return;
        }
        if (TextUtils.isEmpty(photoQian1)) {
            T.showNormalToast("请上传副驾侧身照片", instance);
            return;
        }
        ALog.i("buffer=====" + photoQian + ";" + photoHou);
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        params.put("orderId", orderId);
        params.put("photoScene", photoScene);
        // The order is slot 0;1;2, so URLs a, b and c are sent as "a;b;c".
        params.put("photo", photoQian + ";" + photoHou + ";" + photoQian1);
        // Tag 10064 routes the reply to the matching branch of getData.
        presenterI.setData(10064, ModelImpl.Method_POST, YYUrl.UPLOADORDERPHOTO, params);
    }


    /**
     * Presenter callback for successful requests: tag 10064 is the photo submission and tag 3003
     * is the find-car command.
     */
    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        switch (tag) {
            case 10064:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("orderId", orderId);
                // On success the next screen gets the orderId, and this screen is closed through
                // MyApplication so it does not stay in the back stack.
                if (baseResBean.errno == 0) {
                    if (key.equals("carFirst")) {
                        // The "isPicture" preference is set only after before-use photos are
                        // accepted.
                        MyUtils.setPrefString(this, "isPicture", "true");
                        MyUtils.startActivityForResult(this, Activity_Charging.class, mBundle);
                    } else if (key.equals("carBack")) {
                        MyUtils.startActivityForResult(this, Activity_HuanChe.class, mBundle);
                    }
                    MyApplication.getApplication().finishActivity(instance);
                } else {
                    T.showNormalToast(baseResBean.error, instance);
                }

                break;
            case 3003:
                ResultBean resBean = JsonUtils.getArrJson(data, ResultBean.class);
                // An unparseable reply (null) shows nothing, while errno 0 shows returnContent and
                // any other errno shows error.
                if (resBean != null && resBean.errno == 0) {
                    T.showNormalToast(resBean.returnContent, instance);
                } else if (resBean != null) {
                    T.showNormalToast(resBean.error, instance);
                }
                break;
        }
    }

    /**
     * Failed requests are only logged, so the user sees no message and can submit again.
     */
    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg);
    }

    /**
     * Any back-finish callback closes this screen whatever the tag or message.
     */
    @Override
    public void onBackFinish(int tag, String message) {
        finish();
    }


}
