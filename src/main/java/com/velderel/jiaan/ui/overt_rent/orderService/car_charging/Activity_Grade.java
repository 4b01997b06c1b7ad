/*
 * Runs a rating screen that gathers star ratings, optional complaint tags, up to five photos and a
 * description, then posts them through presenterI. It has two modes. When the sKey extra contains
 * "broadGrade", three rating bars are shown and addComment posts platform, counterpart and car
 * scores. Otherwise one rating plus the six option boxes goes to adduserevaluation. Each photo
 * travels from the camera result into a map in listData, then through Luban compression and an
 * asynchronous OSS upload, and a successful upload writes its URL into that same map and adds the
 * map to listDataUrl. Server replies come back into getData keyed by request tag, and optionsList,
 * listData and listDataUrl are the state shared between the click handlers and the submit methods.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_charging;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.velderel.jiaan.model.AllTroubleType;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.FJEditTextCount;
import com.velderel.jiaan.view.ViewI;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;

import org.litepal.LitePal;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 评分界面
 */
public class Activity_Grade extends Activity implements BaseQuickAdapter.OnItemChildClickListener, ViewI {
    /**
     * The text and issue sections are hidden, and rating rows two and three shown, only in
     * broadGrade mode by initView.
     */
    @BindView(R.id.linear_text) LinearLayout linearText;
    @BindView(R.id.linear_dialogissue) LinearLayout linearDialogissue;
    @BindView(R.id.linear_rating_two) LinearLayout linearRatingTwo;
    @BindView(R.id.linear_rating_therr) LinearLayout linearRatingTherr;
    @BindView(R.id.linear_three) LinearLayout linearThree;

    /**
     * Each label mirrors its rating bar as the value followed by 分, kept current by the listeners
     * set in initView.
     */
    @BindView(R.id.grade_text_rating_two) TextView gradeTextRating_two;
    @BindView(R.id.grade_text_rating_therr) TextView gradeTextRating_therr;
    @BindView(R.id.grade_text_rating_one) TextView gradeTextRating;
    @BindView(R.id.pfText_one) TextView pfTextOne;
    @BindView(R.id.pfText_two) TextView pfTextTwo;
    @BindView(R.id.pfText_therr) TextView pfTextTherr;

    @BindView(R.id.img_tucao) ImageView imgTucao;
    @BindView(R.id.relative_click_phot) RelativeLayout relativeClickPhot;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;

    @BindView(R.id.fjEdit) FJEditTextCount fjEdit;
    /**
     * The six option boxes get their label and tag from the trouble-type reply in getData, indexes
     * 0 to 5 in this order, and clickSendMoneyStau numbers them the same way.
     */
    @BindView(R.id.canceling_one1) CheckBox cancelingOne1;
    @BindView(R.id.canceling_one2) CheckBox cancelingOne2;
    @BindView(R.id.canceling_two1) CheckBox cancelingTwo1;
    @BindView(R.id.canceling_two2) CheckBox cancelingTwo2;
    @BindView(R.id.canceling_three1) CheckBox cancelingThree1;
    @BindView(R.id.canceling_three2) CheckBox cancelingThree2;

    /**
     * The only rating that must be nonzero before submitting; it is sent as number by
     * adduserevaluation and as platformScore by addComment.
     */
    @BindView(R.id.ratingBar_one) ScaleRatingBar ratingBar;
    @BindView(R.id.ratingBar__two) ScaleRatingBar ratingBarTwo;
    @BindView(R.id.ratingBar__therr) ScaleRatingBar ratingBarTherr;

    /**
     * Set in onCreate and used throughout as the Context, presenter view and adapter child-click
     * listener.
     */
    public Activity_Grade instance = null;

    private Adapter_Hitch adapter_hitch;
    /**
     * One map per photo taken, holding its local path under "hitch" and, after upload, its URL
     * under "troubleImg"; it backs adapter_hitch, so list positions match adapter positions.
     */
    private List<Map<String, String>> listData = new ArrayList<>();
    /**
     * Holds the same map objects as listData, but only those whose upload has succeeded, in
     * completion order; the submit methods read URLs from here.
     */
    private List<Map<String, String>> listDataUrl = new ArrayList<>();
    /**
     * Request code passed to the camera screen and checked in onActivityResult to recognise its
     * result.
     */
    private int REQUEST_CODE_NAME = 250;
    private LiteUser liteUser;
    /**
     * Both default to "0" and are sent as beforeuid and beforeoid when the intent has no
     * lastOrderId extra.
     */
    private String lastRenterId = "0";
    private String lastOrderId = "0";

    private PresenterI presenterI;
    /**
     * These three strings are cleared and rebuilt at the start of each submit.
     */
    private String options = "";
    /**
     * Tags of the checked option boxes, in the order they were checked; joined with commas when
     * submitting.
     */
    List<String> optionsList = new ArrayList<>();
    String imgurl = "";
    String broadImgurl = "";
    /**
     * Assigned only when the sKey extra is non-empty.
     */
    private String sKey;
    /**
     * orderId, currentIdentity and renterOrCarownScore are read only when the intent has an
     * orderId extra; addComment sends orderId and currentIdentity.
     */
    private String orderId;
    private String currentIdentity;
    private String renterOrCarownScore;
    /**
     * Read only together with lastOrderId; otherwise it stays null when put into the evaluation
     * params.
     */
    private String carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grade_dialog);
        // Views must be bound before anything below touches them, including initView and the
        // presenter replies.
        ButterKnife.bind(this);
        instance = this;
        // liteUser stays null when no LiteUser row is stored.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }

        MyUtils.setPrefString(instance, "isFirstOrder", "true");

        // The presenter has to exist before showAllComplainType, which sends its request through
        // it.
        presenterI = new PresenterImpl(instance);
        // Only when the intent carries lastOrderId are the other two ids and carId read and the
        // trouble types fetched to label the option boxes.
        if (getIntent().getStringExtra("lastOrderId") != null) {
            lastOrderId = getIntent().getStringExtra("lastOrderId");
            lastRenterId = getIntent().getStringExtra("lastRenterId");
            carId = getIntent().getStringExtra("carId");
            showAllComplainType();
        }
        // This block runs before initView, since initView reads currentIdentity in broadGrade
        // mode.
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
            currentIdentity = getIntent().getStringExtra("currentIdentity");
            renterOrCarownScore = getIntent().getStringExtra("renterOrCarownScore");
        }
        initView();
    }

    private void initView() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("sKey"))) {
            sKey = getIntent().getStringExtra("sKey");
            // broadGrade mode swaps the text and issue sections for the two extra rating rows and
            // relabels all three rating captions.
            if (sKey.contains("broadGrade")) {
                MyUtils.listEndView(linearText, linearDialogissue);
                MyUtils.listStartVoew(linearRatingTwo, linearRatingTherr);
                pfTextOne.setText("平台评分");
                pfTextTherr.setText("车辆评分");
                // An identity of "1" labels the middle bar for the renter; any other value labels
                // it for the car owner.
                if (currentIdentity.equals("1")) {//租客

                    pfTextTwo.setText("租客评分");

                } else {//车主

                    pfTextTwo.setText("车主评分");

                }
            }
        }
        MyUtils.end(linearThree);
        // Photo thumbnails scroll horizontally; child clicks inside an item reach onItemChildClick
        // with the item's position.
        LinearLayoutManager ms = new LinearLayoutManager(instance);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(ms);
        adapter_hitch = new Adapter_Hitch(R.layout.item_hitch, instance, "");
        adapter_hitch.setNotDoAnimationCount(1);
        adapter_hitch.openLoadAnimation();
        recyclerview.setAdapter(adapter_hitch);
        adapter_hitch.setOnItemChildClickListener(instance);

        ALog.i("more分=======" + ratingBar.getRating());
        // A float is concatenated with 分, so a rating of 3.5 shows "3.5分" and an untouched bar
        // shows "0.0分"; the listeners below refresh each label whenever its bar changes.
        gradeTextRating.setText(ratingBar.getRating() + "分");
        gradeTextRating_two.setText(ratingBarTwo.getRating() + "分");
        gradeTextRating_therr.setText(ratingBarTherr.getRating() + "分");
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                gradeTextRating.setText(ratingBar.getRating() + "分");
            }
        });
        ratingBarTwo.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                gradeTextRating_two.setText(ratingBar.getRating() + "分");
            }
        });
        ratingBarTherr.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                gradeTextRating_therr.setText(ratingBar.getRating() + "分");
            }
        });
    }

    /**
     * One handler serves submit, back, the photo button and all six option boxes.
     */
    @OnClick({R.id.btn_dilog, R.id.canceling_one1, R.id.canceling_one2, R.id.canceling_two1, R.id.canceling_two2, R.id.canceling_three1, R.id.canceling_three2, R.id.relative_click_phot, R.id.click_back})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_dilog:
                // A zero main rating blocks submission with a toast. A null sKey extra goes to
                // adduserevaluation, and a non-null one goes to addComment only if sKey contains
                // "broadGrade".
                if (ratingBar.getRating() != 0) {
                    if (getIntent().getStringExtra("sKey") != null) {
                        if (sKey.contains("broadGrade")) {
                            addComment();
                        } else {
                            adduserevaluation();
                        }
                    } else {
                        adduserevaluation();
                    }

                } else {
                    T.showNormalToast("请评分！", instance);
                }
                break;
            case R.id.click_back:
                finish();
                break;
            case R.id.relative_click_phot://上传图片

                // The limit counts every photo in listData, including those still uploading or
                // whose upload failed, so a sixth shot is refused.
                if (listData.size() >= 5) {
                    T.showNormalToast("最多上传五张照片", instance);
                    return;
                }
                // Opens the camera without cropping; the picture's path comes back in
                // onActivityResult under REQUEST_CODE_NAME.
                ISCameraConfig config = new ISCameraConfig.Builder()
                        .needCrop(false)
                        .build();
                ISNav.getInstance().toCameraActivity(this, config, REQUEST_CODE_NAME);
                break;
            // Each box passes its fixed index 0 to 5 to clickSendMoneyStau.
            case R.id.canceling_one1:
                clickSendMoneyStau(0);
                break;
            case R.id.canceling_one2:
                clickSendMoneyStau(1);
                break;
            case R.id.canceling_two1:
                clickSendMoneyStau(2);
                break;
            case R.id.canceling_two2:
                clickSendMoneyStau(3);
                break;
            case R.id.canceling_three1:
                clickSendMoneyStau(4);
                break;
            case R.id.canceling_three2:
                clickSendMoneyStau(5);
                break;
        }
    }

    /**
     * Runs after the CheckBox has already toggled itself, so isChecked is its new state. Checking
     * highlights the box and appends its tag to optionsList; unchecking restores the normal look
     * and removes the first equal tag. For example, checking boxes 2 then 0 gives [tag2, tag0],
     * and unchecking box 2 leaves [tag0].
     */
    private void clickSendMoneyStau(int selected) {
        switch (selected) {
            case 0:
                if (cancelingOne1.isChecked()) {
                    cancelingOne1.setTextColor(getResources().getColor(R.color.bgColor_actionsheet_cancel_nor));
                    cancelingOne1.setBackgroundResource(R.drawable.recharge_choosebutton_pre);

                    optionsList.add(cancelingOne1.getTag().toString());
                } else {
                    cancelingOne1.setBackgroundResource(R.drawable.recharge_choosebutton_nor);
                    cancelingOne1.setTextColor(getResources().getColor(R.color.textColor_alert_title));

                    optionsList.remove(cancelingOne1.getTag().toString());
                }


                break;
            // Same pattern for the second box of the first row, index 1.
            case 1:

                if (cancelingOne2.isChecked()) {
                    cancelingOne2.setTextColor(getResources().getColor(R.color.bgColor_actionsheet_cancel_nor));
                    cancelingOne2.setBackgroundResource(R.drawable.recharge_choosebutton_pre);
                    optionsList.add(cancelingOne2.getTag().toString());
                } else {
                    cancelingOne2.setBackgroundResource(R.drawable.recharge_choosebutton_nor);
                    cancelingOne2.setTextColor(getResources().getColor(R.color.textColor_alert_title));

                    optionsList.remove(cancelingOne2.getTag().toString());
                }


                break;
            // Indexes 2 and 3 handle the second row of boxes.
            case 2:

                if (cancelingTwo1.isChecked()) {
                    cancelingTwo1.setTextColor(getResources().getColor(R.color.bgColor_actionsheet_cancel_nor));
                    cancelingTwo1.setBackgroundResource(R.drawable.recharge_choosebutton_pre);
                    optionsList.add(cancelingTwo1.getTag().toString());
                } else {
                    cancelingTwo1.setTextColor(getResources().getColor(R.color.textColor_alert_title));
                    cancelingTwo1.setBackgroundResource(R.drawable.recharge_choosebutton_nor);

                    optionsList.remove(cancelingTwo1.getTag().toString());
                }


                break;
            case 3:
                if (cancelingTwo2.isChecked()) {
                    cancelingTwo2.setTextColor(getResources().getColor(R.color.bgColor_actionsheet_cancel_nor));
                    cancelingTwo2.setBackgroundResource(R.drawable.recharge_choosebutton_pre);
                    optionsList.add(cancelingTwo2.getTag().toString());
                } else {
                    cancelingTwo2.setTextColor(getResources().getColor(R.color.textColor_alert_title));
                    cancelingTwo2.setBackgroundResource(R.drawable.recharge_choosebutton_nor);

                    optionsList.remove(cancelingTwo2.getTag().toString());
                }


                break;
            // Indexes 4 and 5 handle the third row of boxes.
            case 4:

                if (cancelingThree1.isChecked()) {
                    cancelingThree1.setTextColor(getResources().getColor(R.color.bgColor_actionsheet_cancel_nor));
                    cancelingThree1.setBackgroundResource(R.drawable.recharge_choosebutton_pre);
                    optionsList.add(cancelingThree1.getTag().toString());
                } else {
                    cancelingThree1.setTextColor(getResources().getColor(R.color.textColor_alert_title));
                    cancelingThree1.setBackgroundResource(R.drawable.recharge_choosebutton_nor);
                    optionsList.remove(cancelingThree1.getTag().toString());
                }


                break;
            case 5:
                if (cancelingThree2.isChecked()) {
                    cancelingThree2.setTextColor(getResources().getColor(R.color.bgColor_actionsheet_cancel_nor));
                    cancelingThree2.setBackgroundResource(R.drawable.recharge_choosebutton_pre);
                    optionsList.add(cancelingThree2.getTag().toString());
                } else {
                    cancelingThree2.setTextColor(getResources().getColor(R.color.textColor_alert_title));
                    cancelingThree2.setBackgroundResource(R.drawable.recharge_choosebutton_nor);
                    optionsList.remove(cancelingThree2.getTag().toString());
                }


                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result with data is handled; a cancelled shot adds nothing.
        if (requestCode == REQUEST_CODE_NAME && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("result");
                ALog.i("path=====" + path);
                // The map is shown at once, before compression and upload, and the same object is
                // handed down so the upload can attach its URL to it.
                Map<String, String> map = new HashMap<>();
                map.put("hitch", path);
                listData.add(map);
                compressWithLs(new File(path), map);
                adapter_hitch.setNewData(listData);
            }
        }
    }

    /**
     * 压缩
     */
    private void compressWithLs(File file, final Map<String, String> shown) {
        // Compression runs asynchronously. On success the compressed file is uploaded; on error
        // only a log line is written, so the photo stays shown without a URL and is left out of
        // submissions.
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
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

    /**
     * 上传照片
     *
     * @param path
     */
    private void uploadImage(String path, final Map<String, String> shown) {
        // The object key joins the user id and the current milliseconds. For user 42 at 1000 ms it
        // ends in "42/1000.jpg", so two shots in the same millisecond would share a key. uploadUrl
        // is computed up front but stored only on success.
        if (path != null) {
            String uploadName = "sfyz/service_operation/authentication/" + liteUser.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            final String uploadUrl = "http://upload-bucket.storage.example/" + uploadName;
            PutObjectRequest putObjectRequest = new PutObjectRequest("upload-bucket", uploadName, path);

            // 异步上传时可以设置进度回调
            putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });
            // The upload runs asynchronously and its outcome arrives in one of the two callbacks
            // below.
            MyApplication.getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Only uploads that succeed add a URL, in the order they finish, and only while
                    // their photo is still shown. The URL goes on the photo's own map, so deleting
                    // the photo takes its URL out of listDataUrl too.
                    shown.put("troubleImg", uploadUrl);

                    if (listData.contains(shown)) listDataUrl.add(shown);

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // The toast goes through runOnUiThread so it shows on the main thread
                    // whichever thread the callback runs on; the failed photo stays in listData
                    // without a URL.
                    runOnUiThread(() -> T.showNormalToast("上传失败", instance));
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    // Server-side failures log the error code and request details for diagnosis.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back clears both photo lists, closes with the slide-down transition and returns
                // true so the default back handling does not also run; other keys fall through.
                listData.clear();
                listDataUrl.clear();
                finish();
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_to_bottom);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ALog.i("删除前====" + listData.toString() + "-==========listData1====" + listDataUrl.toString());
        // position indexes listData, which is the list shown by adapter_hitch. The photo's own
        // map leaves listDataUrl with it.
        listDataUrl.remove(listData.remove(position));
        ALog.i("删除后====" + listData.toString() + "-==========listData1====" + listDataUrl.toString());
        // A full refresh is used after the removal, so every thumbnail is redrawn at its new
        // position.
        adapter_hitch.notifyDataSetChanged();


    }

    /**
     * 获取评分类型
     */
    public void showAllComplainType() {
        // Requests trouble type "3" under tag 10060, whose reply getData uses to label the six
        // option boxes.
        Map<String, String> params = new HashMap<>();
        params.put("typeId", "3");
        presenterI.setData(10060, ModelImpl.Method_POST, YYUrl.SHOWALLCOMPLAINTYPE, params);
    }

    /**
     * 提交评价
     */
    public void adduserevaluation() {
        // Both strings are cleared first so a repeated submit after a failed one does not append
        // to the previous values.
        options = "";
        imgurl = "";
        // Tags are joined with trailing commas and the last one is cut, so ["A","B"] becomes
        // "A,B"; an empty list leaves "".
        for (int i = 0; i < optionsList.size(); i++) {
            options = options + optionsList.get(i) + ",";
        }
        if (optionsList != null && optionsList.size() > 0) {
            options = options.substring(0, options.length() - 1);
            ALog.i("optionsList======" + options);
        }
        // URLs are joined with ";" in upload completion order, and the final separator is trimmed
        // below.
        for (int l = 0; l < listDataUrl.size(); l++) {
            imgurl = imgurl + listDataUrl.get(l).get("troubleImg") + ";";
        }
        if (listDataUrl != null && listDataUrl.size() > 0 ) {
            imgurl = imgurl.substring(0, imgurl.length() - 1);
        }else{
            // With no uploaded photo only a toast is shown; the request below is still built and
            // sent with an empty imgurl.
            T.showInfoToast("请上传至少一张照片！", this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("beforeuid", lastRenterId);
        params.put("beforeoid", lastOrderId);
        params.put("currentuid", "" + liteUser.getUserId());
        // The float rating is sent as text, so four stars becomes "4.0".
        params.put("number", "" + ratingBar.getRating());
        params.put("options", options);
        params.put("carId", carId);
        // The description is lower-cased before it is sent.
        params.put("description", fjEdit.getText().toLowerCase());
        params.put("imgurl", imgurl);

        presenterI.setData(YYUrl.ADDUSEREVALUATION_CODE, ModelImpl.Method_POST, YYUrl.ADDUSEREVALUATION, params);
    }

    /***
     * 提交平台、车辆及车主/租客评分
     */
    public void addComment() {
        // Builds the same comma-joined options and ";"-joined photo URLs as adduserevaluation,
        // with no photo requirement here.
        options = "";
        broadImgurl = "";
        for (int p = 0; p < optionsList.size(); p++) {
            options = options + optionsList.get(p) + ",";
        }
        if (optionsList != null && optionsList.size() > 0) {
            options = options.substring(0, options.length() - 1);
            ALog.i("optionsList======" + options);
        }
        for (int l = 0; l < listDataUrl.size(); l++) {
            broadImgurl = broadImgurl + listDataUrl.get(l).get("troubleImg") + ";";
        }
        if (listDataUrl != null && listDataUrl.size() > 0) {
            broadImgurl = broadImgurl.substring(0, broadImgurl.length() - 1);
        }


        // ratingBarTwo is sent as renterOrCarownScore, ratingBar as platformScore and
        // ratingBarTherr as carScore, each as float text such as "5.0".
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("currentIdentity", currentIdentity);
        params.put("orderId", orderId);
        params.put("photos", broadImgurl);
        params.put("renterOrCarownScore", "" + ratingBarTwo.getRating());
        params.put("platformScore", "" + ratingBar.getRating());
        params.put("carScore", "" + ratingBarTherr.getRating());
        params.put("desc", "" + fjEdit.getText().toLowerCase());

        // The reply comes back to getData under tag 20080.
        presenterI.setData(20080, ModelImpl.Method_POST, YYUrl.COMMENT, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=====" + tag + "======data======" + data);
        // The presenter's replies are routed by the tag each request was sent with.
        switch (tag) {
            case 10060:
                AllTroubleType allTroubleType = JsonUtils.getArrJson(data, AllTroubleType.class);
                // Indexes 0 to 5 fill the six option boxes in order, and each box gets its trouble
                // name as both label and tag. Only an error number of 0 and a list of at least six
                // reach this branch.
                if (allTroubleType.errno == 0 && allTroubleType.returnContent.size() > 5) {

                    cancelingOne1.setText(allTroubleType.returnContent.get(0).troubleName);
                    cancelingOne1.setTag(allTroubleType.returnContent.get(0).troubleName);
                    cancelingOne2.setText(allTroubleType.returnContent.get(1).troubleName);
                    cancelingOne2.setTag(allTroubleType.returnContent.get(1).troubleName);
                    cancelingTwo1.setText(allTroubleType.returnContent.get(2).troubleName);
                    cancelingTwo1.setTag(allTroubleType.returnContent.get(2).troubleName);
                    cancelingTwo2.setText(allTroubleType.returnContent.get(3).troubleName);
                    cancelingTwo2.setTag(allTroubleType.returnContent.get(3).troubleName);
                    cancelingThree1.setText(allTroubleType.returnContent.get(4).troubleName);
                    cancelingThree1.setTag(allTroubleType.returnContent.get(4).troubleName);
                    cancelingThree2.setText(allTroubleType.returnContent.get(5).troubleName);
                    cancelingThree2.setTag(allTroubleType.returnContent.get(5).troubleName);
                } else {
                    // Any other reply shows a failure toast and closes the screen, because the
                    // option boxes cannot be labelled.
                    T.showNormalToast("获取评分类型失败", instance);
                    finish();
                }
                break;
            // Tags 20069 and 20080 share handling. An error number of 0 shows the server's message
            // and closes the screen; any other clears broadImgurl and shows the server's error,
            // leaving the form open to try again.
            case 20069:
            case 20080:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean.errno == 0) {
                    T.showNormalToast(baseResBean.error,instance);
                    finish();
                }else{
                    broadImgurl = "";
                    T.showErrorToast(baseResBean.error, instance);
                }
                break;

        }
    }

    @Override
    public void getError(int tag, String msg) {
        // A failed request only hides the progress bubble and logs the tag and message; no toast
        // is shown.
        showhideProgress();
        ALog.i("tag====" + tag + "======msg=====" + msg);
    }

    @Override
    public void showProgress() {
        // Shows a round progress bubble; showhideProgress removes it.
        LemonBubble.showRoundProgress(instance, "正在加载...");
    }

    /**
     * Left empty: a progress message from the presenter shows nothing here.
     */
    @Override
    public void showMsgProgress(String msg) {

    }

    @Override
    public void showhideProgress() {
        LemonBubble.hide();
    }

    @Override
    public void showSuccee(String msg) {
        // The success bubble stays up for 2000 milliseconds.
        LemonBubble.showRight(this, msg, 2000);
    }

    /**
     * Left empty: errors reported through this callback show nothing here.
     */
    @Override
    public void showError(String msg) {
    }
}
