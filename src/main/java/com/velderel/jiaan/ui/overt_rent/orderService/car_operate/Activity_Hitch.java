/*
 * Lets a user report a fault on an order by choosing one of six fault types loaded from the
 * server, writing a description and attaching up to five camera photos. onCreate reads the stored
 * user and the intent's orderId, then asks the presenter for the types; its replies come back in
 * getData, matched by request tag (20003 for types, 20021 for the report). Each photo becomes a
 * map that is added to listData at once, then compressed and uploaded to OSS in the background; a
 * successful upload puts its URL on that map and copies the map into listData1. On submit the URLs
 * in listData1 are joined with semicolons and posted with the type name and text, and the screen
 * closes once the server accepts the report. The network state saved by onNetChange gates every
 * click and both server requests.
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
import com.velderel.jiaan.model.AllTroubleType;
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

public class Activity_Hitch extends BaseActivity implements ViewI, BaseQuickAdapter
        .OnItemChildClickListener {

    /**
     * Set to this in onCreate and used as the context for toasts, the presenter and the adapter
     * listener, so it is null until onCreate runs.
     */
    public Activity_Hitch instance = null;
    @BindView(R.id.canceling_one1)
    TextView cancelingOne1;
    @BindView(R.id.canceling_one2)
    TextView cancelingOne2;
    @BindView(R.id.canceling_one3)
    TextView cancelingOne3;
    @BindView(R.id.canceling_two1)
    TextView cancelingTwo1;
    @BindView(R.id.canceling_two2)
    TextView cancelingTwo2;
    @BindView(R.id.canceling_two3)
    TextView cancelingTwo3;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_hitch)
    Button btnHitch;
    @BindView(R.id.fjEdit)
    FJEditTextCount fjEdit;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    private LiteUser liteUser;
    private Adapter_Hitch adapter_hitch;
    private PresenterI presenterI;
    /**
     * One map per photo thumbnail, in display order; the key "hitch" holds the local file path,
     * and "troubleImg" is added once the upload succeeds.
     */
    private List<Map<String, String>> listData = new ArrayList<>();
    /**
     * Holds the same map objects as listData, but only those whose upload succeeded, in order of
     * completion; it is the only source of the submitted image URLs.
     */
    private List<Map<String, String>> listData1 =new ArrayList<>();

    /**
     * troubleName is set when a type button is tapped, and content is read from the text box on
     * each submit.
     */
    String troubleName, orderId, content;

    String troubleImg="";

    /**
     * Last state passed to onNetChange; only -1 blocks actions, and it starts at 0, so requests go
     * ahead until a change is reported.
     */
    public int NETCHANGE = 0;

    private final int REQUEST_CODE_NAME = 250;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        switch (netMobile) {
            case 0:
                NETCHANGE = netMobile;
                break;
            case 1:
                NETCHANGE = netMobile;
                break;
            case -1:
                NETCHANGE = netMobile;
                T.showWarningToast(MyApplication.ERRORNET, instance);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hitch);
        ButterKnife.bind(this);
        instance = this;
        // The user row stays null if none is stored; liteUser is later read for the upload path
        // and the submission.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        presenterI = new PresenterImpl(instance);
        // Requested before initView, so the type labels are filled only when the 20003 reply
        // reaches getData.
        showAllTroubleType();
        initView();
    }


    private void initView() {
        txtPublic.setText("故障上报");
        MyUtils.end(txtSeve);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(ms);
        adapter_hitch = new Adapter_Hitch(R.layout.item_hitch, instance, "");
        // 打开加载动画
        adapter_hitch.setNotDoAnimationCount(1);
        adapter_hitch.openLoadAnimation();
        recyclerview.setAdapter(adapter_hitch);
        adapter_hitch.setOnItemChildClickListener(instance);
    }


    @OnClick({R.id.canceling_one1, R.id.canceling_one2, R.id.canceling_one3, R.id.canceling_two1, R.id
            .canceling_two2, R.id.canceling_two3, R.id.linear_hitch_paizhao, R.id.btn_hitch,R.id.layout_public_back})
    public void onViewClicked(View view) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        // The network check above runs first for every button, including the back button.
        switch (view.getId()) {
            case R.id.canceling_one1:
            case R.id.canceling_one2:
            case R.id.canceling_one3:
            case R.id.canceling_two1:
            case R.id.canceling_two2:
            case R.id.canceling_two3:
                // This must run before getTag below, because the buttons get their integer tags
                // only here and unboxing a missing tag would throw.
                initCardChoose();
                view.setSelected(true);
                clickSendMoneyStau((Integer) view.getTag());
                break;
            case R.id.linear_hitch_paizhao:
                // The limit counts shown photos, including ones whose upload has not finished or
                // has failed.
                if (listData.size() >= 5) {
                    T.showNormalToast("最多上传五张照片", instance);
                    return;
                }
                ISCameraConfig config = new ISCameraConfig.Builder()
                        .needCrop(true)
                        .build();
                ISNav.getInstance().toCameraActivity(this, config, REQUEST_CODE_NAME);
                break;
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.btn_hitch:
                // Reset on each tap so that repeated submits rebuild the list instead of appending
                // to the previous one.
                troubleImg="";
                content = fjEdit.getText();
                if (TextUtils.isEmpty(troubleName)) {
                    T.showNormalToast("请选择故障类型", instance);
                    return;
                }

                if (listData1.size()>0){
                    for (int i=0;i<listData1.size();i++){
                        troubleImg= troubleImg+listData1.get(i).get("troubleImg")+";";
                    }
                    // Drops the trailing separator; for URLs a and b the loop builds "a;b;", which
                    // becomes "a;b".
                    troubleImg=troubleImg.substring(0,troubleImg.length()-1);
                }
                // A report needs a type plus either text or at least one uploaded photo; photos
                // that never finished uploading do not count.
                if (TextUtils.isEmpty(content) && TextUtils.isEmpty(troubleImg)) {
                    T.showNormalToast("描述图片至少填写一项", instance);
                    return;
                }
                addTroubleBackByType();
                break;
        }
    }

    /**
     * Tags 0 to 5 follow the same order that getData uses to fill the labels and
     * clickSendMoneyStau uses to read them, and clearing every selection leaves only the tapped
     * button selected.
     */
    private void initCardChoose() {
        cancelingOne1.setTag(0);
        cancelingOne2.setTag(1);
        cancelingOne3.setTag(2);
        cancelingTwo1.setTag(3);
        cancelingTwo2.setTag(4);
        cancelingTwo3.setTag(5);

        cancelingOne1.setSelected(false);
        cancelingOne2.setSelected(false);
        cancelingOne3.setSelected(false);
        cancelingTwo1.setSelected(false);
        cancelingTwo2.setSelected(false);
        cancelingTwo3.setSelected(false);
    }

    /**
     * The name is the label's current text, so it is whatever getData last wrote there; a tag
     * outside 0 to 5 leaves troubleName unchanged.
     */
    private void clickSendMoneyStau(int selected) {
        switch (selected) {
            case 0:
                troubleName = cancelingOne1.getText().toString();
                break;
            case 1:
                troubleName = cancelingOne2.getText().toString();
                break;
            case 2:
                troubleName = cancelingOne3.getText().toString();
                break;
            case 3:
                troubleName = cancelingTwo1.getText().toString();
                break;
            case 4:
                troubleName = cancelingTwo2.getText().toString();
                break;
            case 5:
                troubleName = cancelingTwo3.getText().toString();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_NAME && resultCode == RESULT_OK) {
            if (data != null) {
                // The cropped photo's path comes back in the "result" extra.
                String path = data.getStringExtra("result");
                ALog.i("path=====" + path);
                Map<String, String> map = new HashMap<>();
                map.put("hitch", path);
                // The map joins listData before compression starts, so the thumbnail shows at once
                // and the same map object is carried through the upload.
                listData.add(map);
                compressWithLs(new File(path), map);
                adapter_hitch.setNewData(listData);
            }
        }
    }

    /**
     * 获取所有故障类型
     */
    public void showAllTroubleType() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The type group is sent as a fixed value.
        params.put("typeId", "1");
        presenterI.setData(20003, ModelImpl.Method_POST, YYUrl.SHOWALLTROUBLETYPE, params);
    }

    /**
     * 提交故障信息
     */
    public void addTroubleBackByType() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The URLs were already joined in onViewClicked, and troubleImg may be empty when only
        // text was given.
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId()+"");
        params.put("orderId", orderId);
        params.put("Content", content);
        params.put("troubleName", troubleName);
        params.put("troubleImg", troubleImg);
        // The reply arrives in getData under tag 20021.
        presenterI.setData(20021, ModelImpl.Method_POST, YYUrl.ADDTROUBLEBACKBYTYPE, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20003:
                AllTroubleType allTroubleType = JsonUtils.getArrJson(data, AllTroubleType.class);
                // Entry i of returnContent fills the label that initCardChoose tags with i. The
                // server's order therefore decides which name each button submits. Fewer than six
                // types leave buttons without a type, so they count as a failure.
                if (allTroubleType.errno == 0 && allTroubleType.returnContent.size() > 5) {
                    cancelingOne1.setText(allTroubleType.returnContent.get(0).troubleName);
                    cancelingOne2.setText(allTroubleType.returnContent.get(1).troubleName);
                    cancelingOne3.setText(allTroubleType.returnContent.get(2).troubleName);
                    cancelingTwo1.setText(allTroubleType.returnContent.get(3).troubleName);
                    cancelingTwo2.setText(allTroubleType.returnContent.get(4).troubleName);
                    cancelingTwo3.setText(allTroubleType.returnContent.get(5).troubleName);
                } else {
                    T.showNormalToast("获取故障类型失败", instance);
                    finish();
                }
                break;
            case 20021:
                // On success the screen closes; on failure it stays open with the same inputs, so
                // the user can submit again.
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean.errno == 0) {
                    T.showNormalToast("提交故障数据成功！", instance);
                    finish();
                } else {
                    T.showNormalToast("提交故障数据失败！", instance);
                }
                break;
        }

    }

    @Override
    public void getError(int tag, String msg) {
        // Errors from either request are only logged, and the screen stays as it was.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ALog.i("删除前====" + listData.toString() + "-==========listData1====" + listData1.toString());
        // Deleting a thumbnail removes it from listData, and its own map, which holds its URL once
        // uploaded, from listData1.
        listData1.remove(listData.remove(position));
        ALog.i("删除后====" + listData.toString() + "-==========listData1====" + listData1.toString());
        // Redraws the thumbnail list after the removal.
        adapter_hitch.notifyDataSetChanged();
    }

    private void compressWithLs(File file, final Map<String, String> shown) {
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file, not the original photo, is uploaded.
                        uploadImage(file.getPath(), shown);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a compression failure the thumbnail stays but is never uploaded,
                        // so it adds nothing to troubleImg.
                        ALog.i("图片压缩失败");
                    }
                }).launch();
    }

    private void uploadImage(String path, final Map<String, String> shown) {
        if (path != null) {
            // The object key uses the user id and the current time; for user 7 at time 1000 it is
            // "sfyz/service_operation/authentication/7/1000.jpg".
            String uploadName = "sfyz/service_operation/authentication/" + liteUser.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            // The public URL is built from the same key rather than read from the upload result.
            final String uploadUrl = "http://trouble-bucket.oss.example/" + uploadName;
            PutObjectRequest putObjectRequest = new PutObjectRequest("trouble-bucket", uploadName, path);
            putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });
            // The upload runs asynchronously, and one of the two callbacks below reports its
            // outcome later.
            MyApplication.getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // A failed upload adds nothing here, so that photo's URL is never part of
                    // troubleImg. The URL goes on the photo's own map, while it is still shown.
                    shown.put("troubleImg", uploadUrl);
                    if (listData.contains(shown)) listData1.add(shown);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // The toast is posted through runOnUiThread because this callback may run off
                    // the main thread.
                    runOnUiThread(() -> T.showNormalToast("上传失败", instance));
                    // Local or network failures come as a ClientException and server rejections as
                    // a ServiceException, and either one may be null.
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    // Service Exception
                    if (serviceException != null) {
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
