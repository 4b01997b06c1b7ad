/*
 * Lets the user file a complaint: pick one of six complaint types loaded from the server, type a
 * description and attach up to five camera photos, then post it. onCreate requests the types (tag
 * 10060), and getData fills the six labels from the reply; clicking a type records that label's
 * text in complainName. Each captured photo goes into listData at once, is compressed with Luban,
 * then uploaded to OSS. Only when the upload completes is its map, now holding the URL, added to
 * listData1. submit reads complainName, the text and listData1, joins the URLs and posts tag
 * 10061, and a successful reply closes the page.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

/**
 * 吐槽页面
 */
public class Activity_TuCao extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,ViewI {

    /**
     * Set in onCreate and used as the Context for toasts, the presenter and the adapter; it is
     * null before then.
     */
    public Activity_TuCao instance = null;
    @BindView(R.id.canceling_one1)
    TextView cancelingOne1;
    @BindView(R.id.canceling_one2)
    TextView cancelingOne2;
    @BindView(R.id.canceling_two1)
    TextView cancelingTwo1;
    @BindView(R.id.canceling_two2)
    TextView cancelingTwo2;
    @BindView(R.id.canceling_three1)
    TextView cancelingThree1;
    @BindView(R.id.canceling_three2)
    TextView cancelingThree2;
    @BindView(R.id.fjEdit)
    FJEditTextCount fjEdit;
    @BindView(R.id.img_tucao)
    ImageView imgTucao;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    /**
     * Every captured photo in capture order, each a map with its local path under "hitch"; the
     * adapter shows this list and its size caps the count at five.
     */
    private List<Map<String, String>> listData = new ArrayList<>();
    /**
     * The maps from listData whose upload has completed, each holding its URL under "troubleImg";
     * only these reach the submission.
     */
    private List<Map<String, String>> listData1 = new ArrayList<>();
    /**
     * Semicolon-joined upload URLs built by submit and sent as complainImg.
     */
    String complainImg = "";
    /**
     * Text of the selected type label; empty means no type is chosen, and submit then refuses to
     * post.
     */
    String complainName = "";
    private LiteUser liteUser;
    private PresenterI presenterI;

    private Adapter_Hitch adapter_hitch;
    /**
     * Request code for the camera screen; onActivityResult handles only results carrying this
     * code.
     */
    private final int REQUEST_CODE_NAME = 250;
    /**
     * Last network state from onNetChange; -1 blocks every click and the feedback post.
     */
    public int NETCHANGE = 0;

    /**
     * Stores the state for 1, 0 and -1 and warns only on -1; any other value leaves NETCHANGE
     * unchanged.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        switch (netMobile) {
            case 1:
                NETCHANGE = netMobile;
                break;
            case 0:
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
        setContentView(R.layout.activity_tucao);
        ButterKnife.bind(this);
        instance = this;
        presenterI= new PresenterImpl(instance);
        // Reads the first stored LiteUser; if none is stored, liteUser stays null, and both the
        // upload and the post read it.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // The reply to this request only touches the six labels, which ButterKnife has already
        // bound.
        showAllComplainType();
        initView();
    }

    private void initView() {
        MyUtils.end(txtSeve);
        MyUtils.start(imgXiaoxi);
        imgXiaoxi.setBackgroundResource(R.drawable.tucao_mes);
        txtPublic.setText("吐槽我们");
        LinearLayoutManager ms = new LinearLayoutManager(this);
        // Horizontal, so the thumbnails of the attached photos sit in one row.
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(ms);
        adapter_hitch = new Adapter_Hitch(R.layout.item_hitch, instance,"");
        adapter_hitch.setNotDoAnimationCount(1);
        adapter_hitch.openLoadAnimation();
        recyclerview.setAdapter(adapter_hitch);
        // Child clicks on a thumbnail reach onItemChildClick, which deletes that photo.
        adapter_hitch.setOnItemChildClickListener(instance);
    }

    @OnClick({R.id.btn_submit, R.id.layout_public_back, R.id.img_xiaoxi, R.id.img_tucao, R.id.canceling_one1, R.id.canceling_one2, R.id.canceling_two1, R.id.canceling_two2, R.id.canceling_three1, R.id.canceling_three2})
    public void onViewClicked(View view) {
        // While the last state is -1, every bound click, back included, only shows the warning and
        // does nothing else.
        if (NETCHANGE == -1){
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_submit:  //提交
                submit();
                break;
            case R.id.layout_public_back://返回
                finish();
                break;
            case R.id.img_xiaoxi:
                MyUtils.startActivity(Activity_TuCaoList.class, instance);
                break;
            case R.id.canceling_one1:
            case R.id.canceling_one2:
            case R.id.canceling_two1:
            case R.id.canceling_two2:
            case R.id.canceling_three1:
            case R.id.canceling_three2:
                // initCardChoose must run first because it also sets the 0–5 tags; on the first
                // click getTag would otherwise return null and the int cast would throw.
                initCardChoose();
                view.setSelected(true);
                clickSendMoneyStau((int) view.getTag());
                break;
            case R.id.img_tucao:  //上传
                // Counts photos that are still compressing or uploading too, so no more than five
                // can be captured even if some never upload.
                if (listData.size() >= 5){
                    T.showNormalToast("最多上传五张照片", instance);
                    return;
                }
                ISCameraConfig config = new ISCameraConfig.Builder()
                        .needCrop(true) // 开启裁剪功能
                        .build();
                // Opens the camera with cropping; the photo path comes back in onActivityResult
                // under the same request code.
                ISNav.getInstance().toCameraActivity(this, config, REQUEST_CODE_NAME);
                break;
        }
    }
    private void submit() {
        content = fjEdit.getText();
        // Checks run in order: first a missing type, then neither text nor an uploaded photo; a
        // photo still uploading does not count.
        if (TextUtils.isEmpty(complainName)) {
            T.showNormalToast("请选择吐槽类型", instance);
        }else if (content.length() <= 0 && listData1.size() <= 0){
            T.showNormalToast("描述图片至少填写一项", instance);
        }else if (listData1.size() > 0){
            complainImg = "";
            for (int i = 0; i < listData1.size(); i++) {
                complainImg = complainImg + listData1.get(i).get("troubleImg") + ";";
            }
            // Drops the trailing separator: URLs a and b give "a;b;" and then "a;b".
            complainImg = complainImg.substring(0,complainImg.length()-1);
            addFeedBackByComplain();
        }else{
            addFeedBackByComplain();
        }

    }

    /**
     * Gives each label its index tag and clears the selected state of all six, so after a click
     * only the clicked label stays selected.
     */
    private void initCardChoose() {
        cancelingOne1.setTag(0);
        cancelingOne2.setTag(1);
        cancelingTwo1.setTag(2);
        cancelingTwo2.setTag(3);
        cancelingThree1.setTag(4);
        cancelingThree2.setTag(5);
        cancelingOne1.setSelected(false);
        cancelingOne2.setSelected(false);
        cancelingTwo1.setSelected(false);
        cancelingTwo2.setSelected(false);
        cancelingThree1.setSelected(false);
        cancelingThree2.setSelected(false);
    }
    /**
     * Maps a label's tag (0–5) back to its view and copies that view's current text; any other tag
     * leaves complainName unchanged.
     */
    private void clickSendMoneyStau(int selected) {
        switch (selected) {
            case 0:
                complainName = cancelingOne1.getText().toString();
                break;
            case 1:
                complainName = cancelingOne2.getText().toString();
                break;
            case 2:
                complainName = cancelingTwo1.getText().toString();
                break;
            case 3:
                complainName = cancelingTwo2.getText().toString();
                break;
            case 4:
                complainName = cancelingThree1.getText().toString();
                break;
            case 5:
                complainName = cancelingThree2.getText().toString();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the camera request is handled; a cancelled capture adds
        // nothing.
        if (requestCode == REQUEST_CODE_NAME && resultCode == RESULT_OK) {//拍照返回
            if (data != null) {
                String path = data.getStringExtra("result");
                ALog.i("path====="+path);
                Map<String, String> map = new HashMap<>();
                map.put("hitch", path);
                // The photo is listed before it is compressed or uploaded, so it shows at once;
                // its URL is written into this same map later.
                listData.add(map);
                compressWithLs(new File(path), map);
                // Refreshes the thumbnails with the whole list, including the new photo.
                adapter_hitch.setNewData(listData);
            }
        }
    }
    /**
     * Removes the photo from listData and the same map, which holds its URL once uploaded, from
     * listData1.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ALog.i("删除前===="+listData.toString()+"-==========listData1===="+listData1.toString());
        // List.remove(Object) matches by equals, and HashMap compares entries, so the removed map
        // is found in listData1 only after its upload has added it there; otherwise listData1 is
        // left as it was.
        listData1.remove(listData.remove(position));
        ALog.i("删除后===="+listData.toString()+"-==========listData1===="+listData1.toString());
        adapter_hitch.notifyDataSetChanged();
    }

    public void showAllComplainType() {
        Map<String, String> params = new HashMap<>();
        params.put("typeId", "2");
        // The reply arrives in getData with tag 10060.
        presenterI.setData(10060, ModelImpl.Method_POST, YYUrl.SHOWALLCOMPLAINTYPE, params);
    }

    /**
     * Description text, read from fjEdit in submit and sent by addFeedBackByComplain.
     */
    String content;
    private void addFeedBackByComplain() {
        if (NETCHANGE == -1){
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Sends the stored user's skey and id; the reply is handled in getData with tag 10061.
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        params.put("content", content);
        params.put("complainImg", complainImg);
        params.put("complainName", complainName);
        presenterI.setData(10061, ModelImpl.Method_POST, YYUrl.ADDFEEDBACKBYCOMPLAIN, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 10060:
                AllTroubleType complainTypeBen = JsonUtils.getArrJson(data, AllTroubleType.class);
                if (complainTypeBen.errno == 0) {
                    // Needs at least six types, since the six labels are filled from indexes 0 to
                    // 5; with fewer types or a nonzero errno, the labels keep their layout text.
                    if (complainTypeBen.returnContent.size() > 5){
                        cancelingOne1.setText(complainTypeBen.returnContent.get(0).troubleName);
                        cancelingOne2.setText(complainTypeBen.returnContent.get(1).troubleName);
                        cancelingTwo1.setText(complainTypeBen.returnContent.get(2).troubleName);
                        cancelingTwo2.setText(complainTypeBen.returnContent.get(3).troubleName);
                        cancelingThree1.setText(complainTypeBen.returnContent.get(4).troubleName);
                        cancelingThree2.setText(complainTypeBen.returnContent.get(5).troubleName);
                    }
                }
                break;
            case 10061:  //添加吐槽 回调
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean.errno == 0) {
                    // On success the server's error field is shown as the message, then the page
                    // closes.
                    T.showNormalToast(baseResBean.error, instance);
                    complainImg = "";
                    finish();
                } else {
                    // The failure toast carries the server's errno.
                    T.showNormalToast("添加失败" + baseResBean.errno, instance);
                }
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Failures are only logged; the user sees nothing and can submit again.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }

    /**
     * 用鲁班压缩图片，压缩成功后上传
     */
    private void compressWithLs(File file, final Map<String, String> shown) {
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Uploads the compressed file rather than the original, and passes on the
                        // same map so the URL lands in that photo's entry.
                        uploadImage(file.getPath(), shown);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the photo stays in listData but never gets a URL,
                        // so it is not sent.
                        ALog.i("图片压缩失败");
                    }
                }).launch();

    }
    private void uploadImage(String path, final Map<String, String> shown) {
        if (path != null) {
            // The object key is the user id plus the current time in milliseconds.
            String uploadName = "sfyz/service_operation/authentication/" + liteUser.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            // The URL written into the map is the bucket host plus this same key.
            final String uploadUrl = "http://feedback-bucket.oss.example/" + uploadName;
            // 构造上传请求
            PutObjectRequest putObjectRequest = new PutObjectRequest("feedback-bucket", uploadName, path
            );
            // Upload progress is not reported anywhere.
            putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });

            //上传
            MyApplication.getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The URL is added to the photo's own map when the upload completes, while
                    // the photo is still shown. Its position in listData1 follows completion, not
                    // capture.
                    shown.put("troubleImg", uploadUrl);
                    // A photo deleted before its upload finished is no longer in listData, so its
                    // URL is not added and is not sent.
                    if (listData.contains(shown)) listData1.add(shown);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Posted to the UI thread because the toast is shown from the upload callback.
                    runOnUiThread(() -> T.showNormalToast("上传失败", instance));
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
