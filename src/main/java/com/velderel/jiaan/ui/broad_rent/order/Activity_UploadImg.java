/*
 * Collects the vehicle photos for a rental order, before use or after it: one oil-gauge photo plus
 * strips of interior and exterior photos. Each photo is taken with the image-selector camera,
 * compressed with Luban and uploaded asynchronously to an OSS bucket. On create the screen reads
 * the order id, key and user type from the intent, then asks the presenter for stored photos and
 * hints, which fill the same lists. Each photo is a map shared by the shown list and the uploaded
 * ("One") list. Submit joins the uploaded URLs and posts them, and getData, keyed by the numeric
 * tag given to setData, chains to a pick-up or return confirmation.
 */
package com.velderel.jiaan.ui.broad_rent.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_Hitch;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.interfaces.MyInter;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.GetImgBen;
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
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.view.mdialog.MDDialog;
import com.squareup.picasso.Picasso;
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
 * Gets presenter replies through getData, getError and onBackFinish, and is registered with
 * MyApplication as its MyInter listener in onCreate.
 */
public class Activity_UploadImg extends BaseActivity implements ViewI,MyInter {


    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.ScrollView)
    ElasticScrollView ScrollView;
    @BindView(R.id.textone)
    TextView textone;
    @BindView(R.id.text_isCarPhotoInfo)
    TextView textIsCarPhotoInfo;
    @BindView(R.id.img_uploadimg_carPhotoInfo)
    ImageView imgUploadimgCarPhotoInfo;
    @BindView(R.id.texttwo)
    TextView texttwo;
    @BindView(R.id.text_isCarPhotoOil)
    TextView textIsCarPhotoOil;
    @BindView(R.id.img_uploadimg_carPhotoOil)
    ImageView imgUploadimgCarPhotoOil;
    @BindView(R.id.text_carNeiHint)
    TextView textCarNeiHint;
    @BindView(R.id.img_uploadimg_carPhotoNei_Click)
    ImageView imgUploadimgCarPhotoNeiClick;
    @BindView(R.id.recyclerview_carPhotoNei)
    RecyclerView recyclerviewCarPhotoNei;
    @BindView(R.id.text_carWaiHint)
    TextView textCarWaiHint;
    @BindView(R.id.img_uploadimg_carPhotoWai_Click)
    ImageView imgUploadimgCarPhotoWaiClick;
    @BindView(R.id.recyclerview_carPhotoWai)
    RecyclerView recyclerviewCarPhotoWai;
    @BindView(R.id.text_suggestHint)
    TextView textSuggestHint;



    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private Adapter_Hitch adapter_carPhotoWai;
    private Adapter_Hitch adapter_carPhotoNei;


    private PresenterI presenterI;

    /**
     * Set to this in onCreate and used as the context for toasts, adapters, image loaders and the
     * presenter.
     */
    public Activity_UploadImg instance = null;
    /**
     * "1" when the userType extra is "renter" and "2" when it is "owner"; it stays null for any
     * other value. It is sent as operatorState when photos are fetched and as userType on submit.
     */
    private String userType;
    private String orderId;
    /**
     * photoType, orderType and photoScene are all "1" for key "carFirst" and "2" for "carBack";
     * they stay null for any other key.
     */
    private String photoType;
    private String orderType;
    /**
     * URL of the oil-gauge photo, filled either from the server in setData or when an upload
     * starts; submit refuses to post while it is empty.
     */
    private String phtoTwo;
    /**
     * Semicolon-joined URL strings, rebuilt from the uploaded lists on every submit.
     */
    private String carPhotoNei = "";
    private String carPhotoWai = "";
    private String key;
    private LiteUser liteUser;
    private String photoScene;
    /**
     * Last network state reported to onNetChange; -1 makes each confirmation call stop with a
     * warning toast.
     */
    public int NETCHANGE = 0;
    private String nodeStart;

    /**
     * 0 and 1 are stored silently and -1 is stored with a warning toast; any other value leaves
     * the previous state unchanged.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        switch (netMobile) {
            case 1:
            case 0:
                NETCHANGE = netMobile;
                break;
            case -1:
                NETCHANGE = netMobile;
                T.showWarningToast(MyApplication.ERRORNET, instance);
                break;
        }
    }

    EditText editLc;
    /**
     * The plain lists hold the maps shown in each strip, keyed "hitch" to the image path. The
     * "One" lists hold only maps that also carry "troubleImg", the uploaded URL, and
     * loadOrderPhoto reads them.
     */
    private List<Map<String, String>> listDataWai = new ArrayList<>();
    private List<Map<String, String>> listDataWaiOne = new ArrayList<>();
    private List<Map<String, String>> listDataNei = new ArrayList<>();
    private List<Map<String, String>> listDataNeiOne = new ArrayList<>();
    /**
     * Request codes for the camera; each comes back as requestCode in onActivityResult and is
     * reused as the compress and upload tag.
     */
    private final int REQUEST_CODE_CARPHTOIL = 1001;
    private final int REQUEST_CODE_PHOTONEIWAI = 2001;
    private final int REQUEST_CODE_PHOTONEINEI = 2002;
    /**
     * Raw text from the mileage dialog, sent as startMileage or endMileage; it may be an empty
     * string.
     */
    String mileage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. initView sets orderId, userType and photoType, and initRecyclerView
        // creates the adapters, before getPhoto sends a request whose reply feeds setData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadimg);
        ButterKnife.bind(this);
        instance = this;
        if (LitePal.findFirst(LiteUser.class) != null)
            liteUser = LitePal.findFirst(LiteUser.class);
        // The presenter is built around this activity, and its replies are handled in getData by
        // tag.
        presenterI = new PresenterImpl(instance);
        MyApplication.setMyInter(instance);
        requestPhotoPermiss();
        initView();
        initRecyclerView();
        getPhoto();

    }

    /**
     * 初始化RecycerView
     */
    private void initRecyclerView() {

        // Both photo strips scroll horizontally, each with its own layout manager.
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewCarPhotoNei.setLayoutManager(ms);
        adapter_carPhotoNei = new Adapter_Hitch(R.layout.item_hitch, instance, getIntent().getStringExtra("photDetail"));
        adapter_carPhotoNei.setNotDoAnimationCount(1);
        adapter_carPhotoNei.openLoadAnimation();
        recyclerviewCarPhotoNei.setAdapter(adapter_carPhotoNei);
        // A click on a child view of an item removes that photo. position indexes listDataNei, the
        // list of shown photos.
        adapter_carPhotoNei.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ALog.i("删除前====" + listDataNei.toString() + "-==========listData1====" + listDataNeiOne.toString());
                // The photo's own map, which holds its URL once uploaded, leaves both lists.
                listDataNeiOne.remove(listDataNei.remove(position));
                ALog.i("删除后====" + listDataNei.toString() + "-==========listData1====" + listDataNeiOne.toString());
                adapter_carPhotoNei.notifyDataSetChanged();
            }
        });
        LinearLayoutManager ms1 = new LinearLayoutManager(this);
        ms1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewCarPhotoWai.setLayoutManager(ms1);
        adapter_carPhotoWai = new Adapter_Hitch(R.layout.item_hitch, instance, getIntent().getStringExtra("photDetail"));
        adapter_carPhotoWai.setNotDoAnimationCount(1);
        adapter_carPhotoWai.openLoadAnimation();
        recyclerviewCarPhotoWai.setAdapter(adapter_carPhotoWai);
        adapter_carPhotoWai.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ALog.i("删除前====" + listDataWai.toString() + "-==========listData1====" + listDataWaiOne.toString());
                // remove(Object) matches by map equality, so it drops the first equal entry from
                // the uploaded list. If the photo's upload has not finished it is absent there,
                // remove returns false, and only the shown entry goes.
                listDataWaiOne.remove(listDataWai.remove(position));
                ALog.i("删除后====" + listDataWai.toString() + "-==========listData1====" + listDataWaiOne.toString());
                adapter_carPhotoWai.notifyDataSetChanged();

            }
        });

    }

    /**
     * 初始加载
     */
    private void initView() {
        MyUtils.end(txtSeve);
        // Without both extras the method returns early and key, orderId, userType and photoType
        // stay null.
        if (TextUtils.isEmpty(getIntent().getStringExtra("key")) || TextUtils.isEmpty(getIntent().getStringExtra("orderId")))
            return;
        orderId = getIntent().getStringExtra("orderId");
        key = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userType"))) {
            if (getIntent().getStringExtra("userType").equals("renter")) {//租客
                userType = "1";
            } else if (getIntent().getStringExtra("userType").equals("owner")) {//车主
                userType = "2";
            }
        }
        // Only the exact value "true" makes the screen view-only. This runs after
        // ButterKnife.bind, so setting null replaces the bound click listeners and the two add
        // buttons stop opening the camera.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("photDetail")))
            if (getIntent().getStringExtra("photDetail").equals("true")) {
                MyUtils.end(btnSubmit);
                imgUploadimgCarPhotoNeiClick.setOnClickListener(null);
                imgUploadimgCarPhotoWaiClick.setOnClickListener(null);
            }
        // key is non-null here because of the early return above; a key other than the two known
        // values leaves the title and types unset.
        if (key.equals("carFirst")) {
            photoScene = "1";
            orderType = "1";
            photoType = "1";
            txtPublic.setText("用车前拍照");
        } else if (key.equals("carBack")) {
            photoScene = "2";
            orderType = "2";
            photoType = "2";
            txtPublic.setText("用车后拍照");
        }
        ALog.i("key=====" + key + "=====orderId====" + orderId + "=====photoType=====" + photoType + "====userType====" + userType);
    }


    /**
     * Opens the image-selector camera with cropping off; tag comes back as the requestCode in
     * onActivityResult.
     */
    private void autoObtainCameraPermission(int tag) {
        // 自定义参数
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false) // 不裁剪
                .build();
        ISNav.getInstance().toCameraActivity(this, config, tag);
    }

    /**
     * 压缩图片
     *
     * @param file
     */
    private void compressWithLs(File file, final int tag, final Map<String, String> shown) {
        // Compression runs asynchronously and onSuccess dispatches on tag. onStart and onError do
        // nothing, so a failed compression means no upload, and an interior or exterior map stays
        // shown without a "troubleImg" URL.
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        ALog.i("压缩后====" + file.length() / 1024 + "k");
                        switch (tag) {
                            case REQUEST_CODE_CARPHTOIL:
                                Picasso.with(instance).load("file://" + file.getPath()).into(imgUploadimgCarPhotoOil);
                                // Tag 0 marks the oil photo in uploadImage; it has no list map, so
                                // shown is null here.
                                uploadImage(file.getPath(), 0, shown);
                                break;

                            case REQUEST_CODE_PHOTONEIWAI:
                                uploadImage(file.getPath(), REQUEST_CODE_PHOTONEIWAI, shown);
                                break;
                            case REQUEST_CODE_PHOTONEINEI:
                                uploadImage(file.getPath(), REQUEST_CODE_PHOTONEINEI, shown);
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * 上传图片
     */
    private void uploadImage(String path, int tag, final Map<String, String> shown) {
        // A null path skips the upload entirely.
        if (path != null) {

            // The object key joins the stored user's id with the current milliseconds. For
            // example, user 42 at millis 5000 gives ".../authentication/42/5000.jpg".
            String fileUrl = "sfyz/service_operation/authentication/" + liteUser.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            // The public URL is the bucket prefix plus the same object key. This string, not
            // anything from the OSS response, is what gets stored and submitted.
            final String uploadUrl = "http://photo-bucket.oss.example/" + fileUrl;
            final PutObjectRequest putObjectRequest = new PutObjectRequest("photo-bucket", fileUrl, path);
            putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest putObjectRequest, long l, long l1) {

                }
            });
            // The oil URL is recorded when the request is sent, not when it succeeds, so submit's
            // oil check passes as soon as the upload starts. A failed upload clears it again.
            if (tag == 0) {
                phtoTwo = uploadUrl;
                imgUploadimgCarPhotoOil.setTag(uploadUrl);
            }
            // The request is sent asynchronously and this method returns at once. The failure
            // toast is posted through runOnUiThread rather than shown directly.
            MyApplication.getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                    ALog.i("putObjectRequest=====" + putObjectRequest.getBucketName() + "=====" + putObjectRequest.getObjectKey() + "=====" + putObjectRequest.getUploadFilePath()+"=====uploadUrl======"+uploadUrl);
                    // Interior and exterior URLs go on their photo's own map, and into the "One"
                    // lists, only after the upload succeeds and while the photo is shown. A failed
                    // upload leaves the thumbnail with no matching URL.
                    if (tag == REQUEST_CODE_PHOTONEIWAI && listDataWai.contains(shown)) {
                        shown.put("troubleImg", uploadUrl);
                        listDataWaiOne.add(shown);
                    } else if (tag == REQUEST_CODE_PHOTONEINEI && listDataNei.contains(shown)) {
                        shown.put("troubleImg", uploadUrl);
                        listDataNeiOne.add(shown);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
                    runOnUiThread(() -> T.showNormalToast("上传失败", instance));
                    // Clears the oil URL only if it still equals this upload's URL. A newer oil
                    // photo that has replaced it is not wiped by an older request's failure.
                    if (uploadUrl.equals(phtoTwo)) phtoTwo = null;
                    if (clientExcepion != null) {
                        clientExcepion.printStackTrace();
                    }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or an empty result returns without adding anything.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The single-shot camera returns the image path as a string extra under "result".
        String path = data.getStringExtra("result");// 单选返回单张图片的地址
        ArrayList<String> pathList = data.getStringArrayListExtra("result"); // 多选返回图片的地址list
        switch (requestCode) {
            case REQUEST_CODE_CARPHTOIL://油量指示拍照
                // The oil photo has no list entry, so a null map is passed along.
                compressWithLs(new File(path), REQUEST_CODE_CARPHTOIL, null);
                break;
            case REQUEST_CODE_PHOTONEIWAI://车辆外部拍照
                // The map is added to the shown list with only its local path, so the thumbnail
                // appears before compression. The same map object travels to the upload callback,
                // which adds the URL to it.
                Map<String, String> mapWai = new HashMap<>();
                mapWai.put("hitch", path);
                listDataWai.add(mapWai);
                adapter_carPhotoWai.setNewData(listDataWai);
                compressWithLs(new File(path), REQUEST_CODE_PHOTONEIWAI, mapWai);
                break;
            case REQUEST_CODE_PHOTONEINEI://车内部拍照
                Map<String, String> mapNei = new HashMap<>();
                mapNei.put("hitch", path);
                listDataNei.add(mapNei);
                adapter_carPhotoNei.setNewData(listDataNei);
                compressWithLs(new File(path), REQUEST_CODE_PHOTONEINEI, mapNei);
                break;
        }
    }

    @OnClick({R.id.layout_public_back, R.id.img_uploadimg_carPhotoInfo, R.id.img_uploadimg_carPhotoOil, R.id.img_uploadimg_carPhotoNei_Click, R.id.img_uploadimg_carPhotoWai_Click, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Built fresh on every click and used only for the oil-photo preview.
        List<String> listUrl = new ArrayList<>();
        switch (view.getId()) {
            case R.id.layout_public_back:
                // Back empties the uploaded lists before finishing, so their URLs are dropped
                // rather than submitted.
                listDataWaiOne.clear();
                listDataNeiOne.clear();
                finish();
                break;
            case R.id.img_uploadimg_carPhotoOil:
                // With photDetail "true" a tap previews the current oil URL. For an empty or any
                // other value it opens the camera.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("photDetail")))
                    if (getIntent().getStringExtra("photDetail").equals("true")) {
                        listUrl.add(phtoTwo);
                        FileUtils.imgPreview(instance, listUrl);
                    } else
                        autoObtainCameraPermission(REQUEST_CODE_CARPHTOIL);
                else
                    autoObtainCameraPermission(REQUEST_CODE_CARPHTOIL);
                break;
            case R.id.img_uploadimg_carPhotoNei_Click://车辆内部拍照
                autoObtainCameraPermission(REQUEST_CODE_PHOTONEINEI);
                break;
            case R.id.img_uploadimg_carPhotoWai_Click://车辆外部拍照
                autoObtainCameraPermission(REQUEST_CODE_PHOTONEIWAI);
                break;
            case R.id.btn_submit://提交
                loadOrderPhoto();
                break;
        }
    }

    /**
     * Builds and shows the mileage dialog. The content operator binds editLc before any click can
     * happen, and the positive button stores the typed mileage and picks the confirmation by key:
     * "carFirst" calls renterSurePickCar and "carBack" calls carOwnSureReturnCar. The negative
     * button only dismisses the dialog.
     */
    private void initMyDialog(String title) {
        new MDDialog.Builder(instance)
                .setContentView(R.layout.licheng_dialog)
                .setTitle(title)
                .setTouchOutside(true)
                .setContentViewOperator(new MDDialog.ContentViewOperator() {
                    @Override
                    public void operate(View contentView) {
                        editLc = (EditText) contentView.findViewById(R.id.edit_num);
                    }
                })
                .setPositiveButtonMultiListener(new MDDialog.OnMultiClickListener() {
                    @Override
                    public void onClick(View clickedView, View contentView) {
                        mileage = editLc.getText().toString();
                        if (editLc.getText() != null)
                            if (key.equals("carFirst")) {//用车前
                                renterSurePickCar();
                            } else if (key.equals("carBack")) {//用车后
                                carOwnSureReturnCar();
                            }
                    }
                })
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setWidthMaxDp(600)
                .create()
                .show();


    }

    /**
     * 还车
     */
    private void carOwnSureReturnCar() {
        // Offline (-1) stops here with a warning and sends nothing.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId + "");
        // The return time is local time formatted as "yyyy-MM-dd HH:mm". Coordinates and address
        // come from MyApplication's static fields, and concatenation turns the numbers into
        // strings.
        params.put("returnTime", TimeDateUtil.getTimeData("yyyy-MM-dd HH:mm"));
        params.put("closeLng", MyApplication.lon + "");
        params.put("closeLat", MyApplication.lat + "");
        params.put("returnLocation", MyApplication.baseAddres);
        params.put("endMileage", mileage);
        // The reply arrives in getData under tag 20074.
        presenterI.setData(20074, ModelImpl.Method_POST, YYUrl.CAROWNSURERETURNCAR, params);
    }

    /**
     * 租客确认取车--开
     */
    private void renterSurePickCar() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId + "");
        params.put("startMileage", mileage);
        // The reply arrives in getData under tag 20061; mileage is sent exactly as typed.
        presenterI.setData(20061, ModelImpl.Method_POST, YYUrl.RENTERSUREPICKCAR, params);
    }

    /**
     * 车主确认取车接口
     */
    private void carOwnSurePickCar() {
        // Unlike the renter call, this sends no mileage. It records the pick-up time and location,
        // and its reply arrives under tag 20072.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId + "");
        params.put("pickTime", TimeDateUtil.getTimeData("yyyy-MM-dd HH:mm"));
        params.put("openLng", MyApplication.lon + "");
        params.put("openLat", MyApplication.lat + "");
        params.put("pickLocation", MyApplication.baseAddres);
        presenterI.setData(20072, ModelImpl.Method_POST, YYUrl.CAROWNSUREPICKCAR, params);
    }

    /**
     * 获取拍照
     */
    private void getPhoto() {
        // Runs from onCreate without the network check. The reply arrives under tag 20059 and, on
        // errno 0, fills the screen through setData.
        ALog.i("orderId=====" + orderId + "=====operatorState====" + userType + "=====photoType====" + photoType);
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId);
        params.put("operatorState", userType);
        params.put("photoType", photoType);
        presenterI.setData(20059, ModelImpl.Method_POST, YYUrl.GETIMG, params);
    }

    /**
     * 拍照上传
     */
    private void loadOrderPhoto() {
        // Both strings are reset, so a second submit does not append to the first one's URLs.
        carPhotoNei = "";
        carPhotoWai = "";
        if (listDataNeiOne.size() > 0) {
            for (int i = 0; i < listDataNeiOne.size(); i++) {
                carPhotoNei += listDataNeiOne.get(i).get("troubleImg") + ";";
            }
            // Strips the trailing ";". For example, URLs "a" and "b" build "a;b;", which becomes
            // "a;b". An empty list leaves "".
            carPhotoNei = carPhotoNei.substring(0, carPhotoNei.length() - 1);
            ALog.i("car=====PhotoNei=====" + listDataNeiOne.size() + "=====PhotoNei====" + carPhotoNei);
        }
        if (listDataWaiOne.size() > 0) {
            for (int i = 0; i < listDataWaiOne.size(); i++) {
                carPhotoWai += listDataWaiOne.get(i).get("troubleImg") + ";";
            }
            carPhotoWai = carPhotoWai.substring(0, carPhotoWai.length() - 1);
            ALog.i("car=====PhotoWai=====" + listDataWaiOne.size() + "======PhotoWai======" + carPhotoWai);
        }
        // The oil photo is the only required photo; interior and exterior may be sent as empty
        // strings.
        if (TextUtils.isEmpty(phtoTwo)) {
            T.showNormalToast("请上传油量指示照片", instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId);
        params.put("userType", userType);
        params.put("orderType", orderType);
        params.put("carPhotoOil", phtoTwo);
        params.put("carPhotoNei", carPhotoNei);
        params.put("carPhotoWai", carPhotoWai);
        // The reply arrives in getData under tag 20058, which decides the next step.
        presenterI.setData(20058, ModelImpl.Method_POST, YYUrl.UPOADIMG, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        BaseResBean pickcar;
        switch (tag) {
            case 20058://上传照片
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // The server's message is shown whether or not errno is 0.
                T.showNormalToast(baseResBean.error, instance);
                // On success the next step depends on key and role. A renter before use gets the
                // start-mileage dialog, then 20061. An owner before use confirms pick-up (20072).
                // A renter after use returns or finishes, and an owner after use gets the
                // return-mileage dialog, then 20074.
                if (baseResBean.errno == 0)
                    if (key.equals("carFirst")) {
                        if (getIntent().getStringExtra("userType").equals("renter")) {
                            initMyDialog("请输入开始里程数");
                        } else if (getIntent().getStringExtra("userType").equals("owner")) {
                            carOwnSurePickCar();
                        }
                    } else if (key.equals("carBack")) {
                        if (getIntent().getStringExtra("userType").equals("renter")) {
                            // When a "btnCarBack" extra is present the caller gets returnCode
                            // "20058" through MyUtils.backWithData; otherwise the screen just
                            // finishes.
                            if (!TextUtils.isEmpty(getIntent().getStringExtra("btnCarBack"))) {
                                Bundle mBundle = new Bundle();
                                mBundle.putString("returnCode", String.valueOf(20058));
                                MyUtils.backWithData(mBundle, this);
                            } else {
                                finish();
                            }
                        } else if (getIntent().getStringExtra("userType").equals("owner")) {
                            initMyDialog("请输还车里程数");
                        }

                    }
                break;

            case 20059://获取照片
                GetImgBen getImgBen = JsonUtils.getArrJson(data, GetImgBen.class);
                // A non-zero errno leaves the screen with its default hints and no stored photos.
                if (getImgBen.errno == 0) {
                    setData(getImgBen);
                }
                break;
            //租客确认用车
            case 20061:
                pickcar = JsonUtils.getArrJson(data, BaseResBean.class);
                if (pickcar.errno == 0) {
                    Bundle mBundle = new Bundle();
                    // A successful renter pick-up hands returnCode "20074" back to the caller.
                    mBundle.putString("returnCode", String.valueOf(20074));
                    MyUtils.backWithData(mBundle, this);
                } else {
                    T.showNormalToast(pickcar.error, instance);
                }
                break;
            //车主确认用车
            case 20072:
                pickcar = JsonUtils.getArrJson(data, BaseResBean.class);
                if (pickcar.errno == 0) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("returnCode", String.valueOf(20072));
                    MyUtils.backWithData(mBundle, this);
                } else {
                    T.showNormalToast(pickcar.error, instance);
                }
                break;
            //车主确认还车
            case 20074:
                pickcar = JsonUtils.getArrJson(data, BaseResBean.class);
                if (pickcar.errno == 0) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("returnCode", String.valueOf(20074));
                    MyUtils.backWithData(mBundle, this);
                } else {
                    T.showNormalToast(pickcar.error, instance);
                }
                break;
        }
    }

    private void setData(GetImgBen getImgBen) {
        textone.setText(getImgBen.getReturnContent().getCarInfoHint());
        texttwo.setText(getImgBen.getReturnContent().getCarOilHint());
        textCarNeiHint.setText(getImgBen.getReturnContent().getCarNeiHint());
        textCarWaiHint.setText(getImgBen.getReturnContent().getCarWaiHint());
        textSuggestHint.setText(getImgBen.getReturnContent().getSuggestHint());
        // A stored oil URL fills phtoTwo, so submit passes without taking the oil photo again.
        // Glide shows the placeholder while loading and again if the load fails.
        if (getImgBen.getReturnContent().getCarPhotoOil() != null) {
            textIsCarPhotoOil.setText("已上传");
            phtoTwo = getImgBen.getReturnContent().getCarPhotoOil();
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.zhanwei)
                    .placeholder(R.drawable.zhanwei);
            Glide.with(instance).load(getImgBen.getReturnContent().getCarPhotoOil()).apply(options).into(imgUploadimgCarPhotoOil);
        }
        if (getImgBen.getReturnContent().getCarPhotoNeis() != null && getImgBen.getReturnContent().getCarPhotoNeis().size() > 0) {
            for (String latstr : getImgBen.getReturnContent().getCarPhotoNeis()) {
                ALog.i("arr=====Nei====" + latstr);
                // Each stored URL goes into one map under both keys, and that map is added to both
                // lists. It is therefore shown, resubmitted on submit, and removed from both lists
                // by the item click.
                Map<String, String> map = new HashMap<>();
                map.put("troubleImg", latstr);
                map.put("hitch", latstr);
                listDataNei.add(map);
                listDataNeiOne.add(map);
            }
            // Here the adapter is handed the uploaded list rather than the shown list.
            adapter_carPhotoNei.setNewData(listDataNeiOne);
        }

        if (getImgBen.getReturnContent().getCarPhotoWais() != null && getImgBen.getReturnContent().getCarPhotoWais().size() > 0) {
            for (String latstr : getImgBen.getReturnContent().getCarPhotoWais()) {
                ALog.i("arr=====Wai====" + latstr);
                Map<String, String> map = new HashMap<>();
                map.put("troubleImg", latstr);
                map.put("hitch", latstr);
                listDataWai.add(map);
                listDataWaiOne.add(map);
            }
            adapter_carPhotoWai.setNewData(listDataWaiOne);

        }

    }

    /**
     * Errors are only logged; no toast is shown and the screen state is unchanged.
     */
    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg);

    }

    /**
     * Any back-finish callback closes the screen regardless of tag or message.
     */
    @Override
    public void onBackFinish(int tag, String message) {
        finish();
    }
}
