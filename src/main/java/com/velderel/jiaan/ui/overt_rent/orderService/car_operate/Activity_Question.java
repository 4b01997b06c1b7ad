/*
 * Collects a problem report for an order, made of a text description and camera photos, and posts
 * it to the server. Each photo moves through a chain of callbacks. The camera result adds a map to
 * listData for display, Luban compresses the file, the compressed file is uploaded to OSS, and on
 * success the same map gets a "troubleImg" URL and joins listData1. Submitting joins the URLs in
 * listData1 and sends them with the text through the presenter under tag 20022, and getData
 * handles the reply. Deleting a photo removes its map from both lists.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_Hitch;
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
import com.velderel.jiaan.view.FJEditTextCount;
import com.velderel.jiaan.view.ViewI;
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

/**
 * 类描述：问题反馈
 */
public class Activity_Question extends BaseActivity implements ViewI, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set in onCreate, so it is null before then; it is passed as the Context and callback target
     * to the presenter, the adapter and every message call.
     */
    public Activity_Question instance = null;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.fjEdit)
    FJEditTextCount fjEdit;
    @BindView(R.id.linear_hitch_paizhao)
    LinearLayout linearHitchPaizhao;
    @BindView(R.id.btn_question)
    Button btnQuestion;
    private LiteUser liteUser;
    private PresenterI presenterI;
    private String orderId;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Adapter_Hitch adapter_hitch;
    /**
     * The camera launch in onViewClicked and the check in onActivityResult share this request
     * code, so a photo is picked up only while the two match.
     */
    private final int REQUEST_CODE_NAME = 250;
    /**
     * troubleImg is rebuilt on each submit as the uploaded URLs joined by ';'.
     */
    private String content, troubleImg = "";
    /**
     * listData holds one map per photo on screen, with "hitch" set to the local path; listData1
     * holds the uploaded subset as the same map objects, which by then also carry "troubleImg".
     */
    private List<Map<String, String>> listData = new ArrayList<>();
    private List<Map<String, String>> listData1 = new ArrayList<>();
    /**
     * 是否有网
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Values 0 and 1 are stored as they are, and -1 is stored and also shows the network
        // warning; any other value leaves NETCHANGE unchanged. Since NETCHANGE starts at 0,
        // submitting is allowed until a -1 is reported.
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
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        instance = this;
        // The first stored LiteUser supplies skey and userId for the request and for the upload
        // path; if none is stored, liteUser stays null.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // orderId comes from the launching intent's "orderId" extra and stays null when that extra
        // is absent.
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        presenterI = new PresenterImpl(instance);
        initView();
    }

    private void initView() {
        txtPublic.setText("问题反馈");
        MyUtils.end(txtSeve);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Photos are laid out in one horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter_hitch = new Adapter_Hitch(R.layout.item_hitch, instance, "");
        adapter_hitch.setNotDoAnimationCount(1);
        adapter_hitch.openLoadAnimation();
        recyclerview.setAdapter(adapter_hitch);
        // Child clicks from the adapter arrive in onItemChildClick, which treats any child click
        // as deleting that position.
        adapter_hitch.setOnItemChildClickListener(instance);
    }

    @OnClick({R.id.layout_public_back, R.id.linear_hitch_paizhao, R.id.btn_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.btn_question:
                submit();
                break;
            case R.id.linear_hitch_paizhao:
                // The limit counts listData, so photos still compressing or uploading count toward
                // the five; it is checked only before each camera launch.
                if (listData.size() >= 5) {
                    T.showNormalToast("最多上传五张照片", instance);
                    return;
                }
                // Cropping is on; the cropped file's path comes back in onActivityResult under the
                // "result" extra.
                ISCameraConfig config = new ISCameraConfig.Builder().needCrop(true).build();
                ISNav.getInstance().toCameraActivity(this, config, REQUEST_CODE_NAME);
                break;
        }
    }

    private void submit() {
        // Resetting troubleImg first keeps a repeated tap from appending to the previous join.
        troubleImg = "";
        content = fjEdit.getText();
        // Text alone or one uploaded photo alone is enough. A photo whose upload has not finished
        // is not in listData1 and does not count.
        if (!TextUtils.isEmpty(content) || listData1.size() > 0) {
            if (listData1.size() > 0) {
                for (int i = 0; i < listData1.size(); i++) {
                    troubleImg += listData1.get(i).get("troubleImg") + ";";
                }
                // Drops the trailing ';', so two uploads a and b give "a;b" rather than "a;b;".
                // This runs only for a non-empty list, so the string always ends in ';' here.
                troubleImg = troubleImg.substring(0, troubleImg.length() - 1);
            }
            addTroubleBackByType();
        } else {
            T.showNormalToast("描述图片至少填写一项", instance);
        }
    }

    /**
     * 提交问题反馈记录
     */
    public void addTroubleBackByType() {
        // With no network reported, nothing is sent and only the warning is shown.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("userId", liteUser.getUserId() + "");
            params.put("orderId", orderId);
            params.put("Content", content);
            params.put("troubleImg", troubleImg);
            // Tag 20022 marks this POST; getData and getError get the same tag back, and getData
            // acts only on this one.
            presenterI.setData(20022, ModelImpl.Method_POST, YYUrl.ADDTROUBLEFEEDBACK, params);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        if (tag == 20022) {
            BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
            // errno 0 counts as success and closes the screen; any other value keeps the screen
            // open with its text and photos, so the user can submit again.
            if (baseResBean.errno == 0) {
                T.showNormalToast("提交问题反馈数据成功！", instance);
                finish();
            } else {
                T.showNormalToast("提交问题反馈数据失败！", instance);
            }
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or a missing result intent changes nothing.
        if (requestCode == REQUEST_CODE_NAME && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("result");
            ALog.i("path=====" + path);
            Map<String, String> map = new HashMap<>();
            map.put("hitch", path);
            // The photo is shown at once, before compression and upload, and the same map object
            // is handed on so the upload callback can fill it in later.
            listData.add(map);
            // 压缩
            compressWithLs(new File(path), map);
            adapter_hitch.setNewData(listData);
        }
    }

    /**
     * Listener 压缩
     */
    private void compressWithLs(File file, final Map<String, String> shown) {
        // Luban compresses off the calling flow and reports through the listener. Only onSuccess
        // goes on to the upload; after onError the photo stays on screen but never reaches
        // listData1, so it is not submitted.
        Luban.with(this).load(file).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                uploadImage(file.getPath(), shown);
            }

            @Override
            public void onError(Throwable e) {
                ALog.i("图片压缩失败");
            }
        }).launch();
    }

    private void uploadImage(String picPath, final Map<String, String> shown) {
        if (picPath != null) {
            //图片唯一标识
            final String uploadName = "sfyz/service_operation/authentication/" + liteUser.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            //上传完成后可以在浏览器中用连接的方式访问
            final String uploadUrl = "http://feedback-bucket.oss.example/" + uploadName;

            //构造上传请求
            PutObjectRequest put = new PutObjectRequest("feedback-bucket", uploadName, picPath);

            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });
            // asyncPutObject returns at once, and the result arrives later in one of the two
            // callbacks below.
            MyApplication.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    shown.put("troubleImg", uploadUrl);
                    // The URL was fixed before the upload started. It is recorded only here, on the
                    // photo's own map while the photo is shown, so a failed upload adds nothing and
                    // submit will not see it.
                    if (listData.contains(shown)) listData1.add(shown);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // The message is posted with runOnUiThread. The photo stays in listData and on
                    // screen, so the user can delete it and take another.
                    runOnUiThread(() -> T.showNormalToast("上传失败", instance));
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    // Service errors log the server's error code, request and host ids and raw
                    // message; client errors only print their stack trace.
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ALog.i("删除前====" + listData.toString() + "-==========listData1====" + listData1.toString());
        // 上传未完成或失败的图片在 listData1 中没有对应项
        listData1.remove(listData.remove(position));
        ALog.i("删除后====" + listData.toString() + "-==========listData1====" + listData1.toString());
        adapter_hitch.notifyDataSetChanged();
    }
}
