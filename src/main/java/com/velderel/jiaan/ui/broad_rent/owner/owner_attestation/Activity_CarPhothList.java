/*
 * Collects seven car photos, one per list row, and submits their remote URLs for the car id passed
 * in the intent. Tapping a row opens the camera with the row index as request code.
 * onActivityResult compresses the shot on a worker thread. compressWithLs then records the local
 * file, and uploadImage writes the remote URL and the uploaded marker into that row's map before
 * sending the file to OSS. Rows are string maps handed to the adapter. Submitting reads them back
 * into one request, and getData fills them from photos already saved on the server.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_attestation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_CarPhoth;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.CarBaseInfoPhotoBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;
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

public class Activity_CarPhothList extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, ViewI {
    /**
     * Assigned this in onCreate and used as the context for toasts, the presenter and the adapter.
     * It is null before onCreate runs.
     */
    public Activity_CarPhothList instance = null;
    /**
     * Last value stored by onNetChange: 0 or 1 means online and -1 means offline. Because it
     * starts at 0, onCreate builds the list unless -1 has already been stored.
     */
    public int NETCHANGE = 0;
    private LiteUser liteUser;
    private PresenterI presenterI;
    //头部的布局文件
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Adapter_CarPhoth adapter_carPhoth;
    List<Map<String, String>> catPhotoList = new ArrayList<>();
    /**
     * Each label's index is also its row position, its request code and its compression tag. The
     * seven request codes below must therefore stay 0 to 6 in this order.
     */
    String[] posStr = {"车辆主图(必传)", "正侧面45度(必传)", "车身照(必传)",
            "车头照(必传)", "车尾照(必传)", "后座室(必传)", "中控室(必传)"};
    final int REQUEST_CODE_CLZT = 0;
    final int REQUEST_CODE_ZCM = 1;
    final int REQUEST_CODE_CSZ = 2;
    final int REQUEST_CODE_CTZ = 3;
    final int REQUEST_CODE_CWZ = 4;
    final int REQUEST_CODE_HZS = 5;
    final int REQUEST_CODE_ZKS = 6;
    //   车辆的id
    private String dId="";

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 0 和 1 为有网络，-1 为无网络
        if (netMobile == 1 || netMobile == 0) {
            // Values other than 0, 1 and -1 fall through both branches and leave NETCHANGE
            // unchanged.
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        instance = Activity_CarPhothList.this;
        presenterI = new PresenterImpl(instance);

        // The logged in user comes from the local LitePal table. If no row exists, liteUser stays
        // null.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }

        // Saved photos are requested only when a car id arrives. getData handles the reply under
        // tag 20086 and fills the rows.
        if (getIntent().getStringExtra("dId")!=null){
            dId=getIntent().getStringExtra("dId");
//            获取车辆照片
            getCarBaseInfoPhoto(dId);
        }

        // The rows are built only in the online branch, so an offline start leaves the list and
        // its adapter unset.
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            initView();
            initData();
        } else {
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Every row starts as not uploaded, so submit refuses until all seven rows have been
        // marked uploaded.
        for (int i = 0; i < posStr.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("posStr", posStr[i]);
            map.put("sc", "未上传");
            catPhotoList.add(map);
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        txtSeve.setText("提交");
        txtPublic.setText("车辆照片");
        // 不支持下拉刷新
        swipeLoadDataLayout.setEnabled(false);
        // 设置下拉刷新动画的圆圈的颜色
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        // 设置adapter
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The activity is both the adapter's context and its child click listener, so row taps
        // arrive in onItemChildClick with the adapter position.
        adapter_carPhoth = new Adapter_CarPhoth(R.layout.item_carphoto, instance);
        adapter_carPhoth.setOnItemChildClickListener(instance);
        adapter_carPhoth.setNotDoAnimationCount(1);
        //打开加载动画
        adapter_carPhoth.openLoadAnimation();
        recyclerview.setAdapter(adapter_carPhoth);
        adapter_carPhoth.setNewData(catPhotoList);


    }

    @OnClick({R.id.txt_seve, R.id.layout_public_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.txt_seve:
                uploadCarBaseInfoPhoto();
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, and the row keeps whatever state
        // it had.
        if (resultCode == RESULT_OK && data != null) {
            final String path = data.getStringExtra("result");
            // Shown here and hidden from either compression callback.
            showProgress();
            // Compression runs on a worker thread. Each request code equals its row index, so
            // every case passes that same number as the tag; for example REQUEST_CODE_CTZ, which
            // is 3, becomes tag 3.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    switch (requestCode) {
                        case REQUEST_CODE_CLZT:    //车辆主图
                            compressWithLs(new File(path), 0);
                            break;
                        case REQUEST_CODE_ZCM:       //正侧面45度照片
                            compressWithLs(new File(path), 1);
                            break;
                        case REQUEST_CODE_CSZ:      //车身照
                            compressWithLs(new File(path), 2);
                            break;
                        case REQUEST_CODE_CTZ:        //车头照
                            compressWithLs(new File(path), 3);
                            break;
                        case REQUEST_CODE_CWZ:      //车尾照
                            compressWithLs(new File(path), 4);
                            break;
                        case REQUEST_CODE_HZS:      //后座室
                            compressWithLs(new File(path), 5);
                            break;
                        case REQUEST_CODE_ZKS:     //中控室
                            compressWithLs(new File(path), 6);
                            break;
                    }
                }
            }).start();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position picks the request code directly. For example, tapping position 4
        // requests REQUEST_CODE_CWZ and comes back through onActivityResult as tag 4. Positions
        // outside 0 to 6 do nothing.
        switch (position) {
            case 0:  //车辆主图
                autoObtainCameraPermission(REQUEST_CODE_CLZT);
                break;
            case 1:  //正侧面45度照片
                autoObtainCameraPermission(REQUEST_CODE_ZCM);
                break;
            case 2:   //车身照
                autoObtainCameraPermission(REQUEST_CODE_CSZ);
                break;
            case 3:   // 车头照
                autoObtainCameraPermission(REQUEST_CODE_CTZ);
                break;
            case 4:   //车尾照
                autoObtainCameraPermission(REQUEST_CODE_CWZ);
                break;
            case 5:   //后座室
                autoObtainCameraPermission(REQUEST_CODE_HZS);
                break;
            case 6:   //中控室
                autoObtainCameraPermission(REQUEST_CODE_ZKS);
                break;
        }
    }

    //使用 Luban 进行图片压缩
    private void compressWithLs(File file, final int tag) {
        // The result goes either to onSuccess, which records the file and starts its upload, or to
        // onError, which only hides the progress dialog.
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        ALog.i("压缩后====" + (file.length() / 1024) + "k");
                        //上传到阿里云
                        switch (tag) {
                            case 0:
                                // "path" holds the local compressed file for the row, kept apart
                                // from the remote URL that uploadImage stores under another key.
                                adapter_carPhoth.getData().get(0).put("path", file.getPath());
                                uploadImage(file.getPath(), 0);
                                break;
                            case 1:
                                adapter_carPhoth.getData().get(1).put("path", file.getPath());
                                uploadImage(file.getPath(), 1);
                                break;
                            case 2:
                                adapter_carPhoth.getData().get(2).put("path", file.getPath());
                                uploadImage(file.getPath(), 2);
                                break;
                            case 3:
                                adapter_carPhoth.getData().get(3).put("path", file.getPath());
                                uploadImage(file.getPath(), 3);
                                break;
                            case 4:
                                adapter_carPhoth.getData().get(4).put("path", file.getPath());
                                uploadImage(file.getPath(), 4);
                                break;
                            case 5:
                                adapter_carPhoth.getData().get(5).put("path", file.getPath());
                                uploadImage(file.getPath(), 5);
                                break;
                            case 6:
                                adapter_carPhoth.getData().get(6).put("path", file.getPath());
                                uploadImage(file.getPath(), 6);
                                break;

                        }
                        // Redraws the list so the row shows the new local path and the uploaded
                        // marker that uploadImage has just written.
                        adapter_carPhoth.notifyDataSetChanged();
                        //    隐藏dialog
                        showhideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showhideProgress();
                    }
                }).launch();    //启动压缩
    }

    /**
     * 上传照片到阿里云
     *
     * @param path
     * @param tag
     */
    private void uploadImage(final String path, final int tag) {
        if (path != null) {
            // The object key ends in the user id and the current time in milliseconds. Retaking a
            // row therefore makes a new key and a new URL instead of reusing the old object.
            String uploadName = "sfyz/service_operation/authentication/" + liteUser.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            final String uploadUrl = "http://photo-bucket.oss.example/" + uploadName;
            PutObjectRequest putObjectRequest = new PutObjectRequest("photo-bucket", uploadName, path);
            putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });

            // The URL and the uploaded marker are written here, before the put request is sent.
            // A failed upload marks the row as not uploaded again, while it still holds this URL.
            switch (tag) {
                case 0:
                    // Row 0 stores its URL under "mainPhoto" and every other row under "photo".
                    // uploadCarBaseInfoPhoto and the failure handler both read the keys by this
                    // rule.
                    adapter_carPhoth.getData().get(0).put("mainPhoto", uploadUrl);
                    adapter_carPhoth.getData().get(0).put("sc", "已上传");
                    break;
                case 1:
                    adapter_carPhoth.getData().get(1).put("photo", uploadUrl);
                    adapter_carPhoth.getData().get(1).put("sc", "已上传");
                    break;
                case 2:
                    adapter_carPhoth.getData().get(2).put("photo", uploadUrl);
                    adapter_carPhoth.getData().get(2).put("sc", "已上传");
                    break;
                case 3:
                    adapter_carPhoth.getData().get(3).put("photo", uploadUrl);
                    adapter_carPhoth.getData().get(3).put("sc", "已上传");
                    break;
                case 4:
                    adapter_carPhoth.getData().get(4).put("photo", uploadUrl);
                    adapter_carPhoth.getData().get(4).put("sc", "已上传");
                    break;
                case 5:
                    adapter_carPhoth.getData().get(5).put("photo", uploadUrl);
                    adapter_carPhoth.getData().get(5).put("sc", "已上传");
                    break;
                case 6:
                    adapter_carPhoth.getData().get(6).put("photo", uploadUrl);
                    adapter_carPhoth.getData().get(6).put("sc", "已上传");
                    break;

            }

            // The put runs asynchronously, so this method returns with the row already marked
            // uploaded while the transfer is still in progress.
            MyApplication.getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    ALog.i("putObjectRequest=====" + request.getBucketName() + "=====" + request.getObjectKey() + "=====" + request.getUploadFilePath()
                            + "=====uploadUrl======" + uploadUrl);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    Map<String, String> row = adapter_carPhoth.getData().get(tag);
                    // Reverts only if the row still holds this upload's URL. If the photo was
                    // retaken meanwhile, the row holds the newer URL and a late failure of the
                    // older upload leaves it alone.
                    if (uploadUrl.equals(row.get(tag == 0 ? "mainPhoto" : "photo"))) {
                        row.put("sc", "未上传");
                        // The redraw is posted with runOnUiThread, so the adapter is refreshed on
                        // the UI thread even though the change comes from an upload callback.
                        runOnUiThread(adapter_carPhoth::notifyDataSetChanged);
                    }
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

    /**
     * 开启自动获取拍照权限
     * 下一步: 根据返回的"照片路径"压缩图片
     *
     * @param requestCode requestCode
     */
    private void autoObtainCameraPermission(int requestCode) {
        //打开照相后直接显示图片，不需要裁剪
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false)
                .build();
        // Opens the library's camera screen without cropping. Its result returns to
        // onActivityResult with the same request code and the picture path in the "result" extra.
        ISNav.getInstance().toCameraActivity(Activity_CarPhothList.this, config, requestCode);
    }

    /**
     * 提交车辆照片
     */
    private void uploadCarBaseInfoPhoto() {
        String photo = "";
        String mainPhoto = "";
        // Builds the request from every row. "photo" values are joined with a trailing ";",
        // mainPhoto keeps the last non-null value, and the first row still marked not uploaded
        // stops the submit with a toast.
        for (int i = 0; i < adapter_carPhoth.getData().size(); i++) {
            if (adapter_carPhoth.getData().get(i).get("photo") != null)
                photo = photo + adapter_carPhoth.getData().get(i).get("photo") + ";";
            if (adapter_carPhoth.getData().get(i).get("mainPhoto") != null)
                mainPhoto = adapter_carPhoth.getData().get(i).get("mainPhoto");
            if (adapter_carPhoth.getData().get(i).get("sc") != null && adapter_carPhoth.getData().get(i).get("sc").contains("未上传")) {
                T.showNormalToast("请完善车辆图片！", instance);
                return;
            }
        }
        // Removes the final separator. For example, rows holding a and b give "a;b;", which
        // becomes "a;b". When no row has a photo, the string stays empty.
        if (photo.length() > 0)
            photo = photo.substring(0, photo.length() - 1);
        // The main photo is checked apart from the per-row marker, so the request never goes out
        // with an empty mainPhoto.
        if (TextUtils.isEmpty(mainPhoto)) {
            T.showNormalToast("请上传车辆主图！", instance);
            return;
        }
        ALog.i("mainPhoto=====" + mainPhoto + "======photo======" + photo);
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        params.put("photo", photo);
        params.put("dId", dId);
        params.put("mainPhoto", mainPhoto);
        // 20085 is the tag that getData's switch uses to handle the submit reply.
        presenterI.setData(20085, ModelImpl.Method_POST, YYUrl.UPLOADCARBASEINFOPHOTO, params);

    }
    /**
     * 获取车辆照片
     */
    private void getCarBaseInfoPhoto(String did) {

        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        // The car id is placed in the URL path, not in the parameters. Only skey and userId are
        // sent as parameters.
        presenterI.setData(20086, ModelImpl.Method_GET, YYUrl.publicUrl+"getCarBaseInfoPhoto/"+did, params);

    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        switch (tag) {
            case 20085:
                BaseResBean baseResBean= JsonUtils.getArrJson(data, BaseResBean.class);
                T.showNormalToast(baseResBean.error,instance);
                // The toast shows the server's error text whatever the outcome. Only errno 0
                // closes the screen and clears the rows; otherwise the rows stay as they were for
                // another try.
                if (baseResBean.errno==0){
                    finish();
                    catPhotoList.clear();
                }
                break;
            case 20086:
                CarBaseInfoPhotoBen carBaseInfoPhotoBen =JsonUtils.getArrJson(data, CarBaseInfoPhotoBen.class);
                // Saved photos fill their rows as taken ones do: row 0 the main photo, rows 1 to 6
                // the others in order.
                if (carBaseInfoPhotoBen.errno == 0 && carBaseInfoPhotoBen.getReturnContent() != null
                        && !TextUtils.isEmpty(carBaseInfoPhotoBen.getReturnContent().getMainPhoto())) {
                    // The whole fill is skipped when the saved main photo is empty, so the other
                    // saved photos are not shown either.
                    catPhotoList.get(0).put("mainPhoto", carBaseInfoPhotoBen.getReturnContent().getMainPhoto());
                    catPhotoList.get(0).put("sc", "已上传");
                    List<String> photos = carBaseInfoPhotoBen.getReturnContent().getPhoto();
                    for (int i = 0; i < photos.size(); i++) {
                        catPhotoList.get(i + 1).put("photo", photos.get(i));
                        catPhotoList.get(i + 1).put("sc", "已上传");
                    }
                    adapter_carPhoth.notifyDataSetChanged();
                }
                break;
        }
    }

    private String[] getContentData(String contentData) {
        String[] content = null;

        // Splits a ";" joined string such as the one submit builds. For example, "a;b" gives ["a",
        // "b"], "a" gives ["a"], and null gives a one-element array holding null.
        if (contentData==null||!contentData.contains(";")){
            content=new String[1];
            content[0]=contentData;
        }else {
            content = contentData.split(";");
        }

        return content;
    }

    @Override
    public void getError(int tag, String msg) {
        // Request errors for both tags are only logged; the rows, the progress dialog and the
        // screen are left as they are.
        ALog.i("getError====" + msg);
    }
}
