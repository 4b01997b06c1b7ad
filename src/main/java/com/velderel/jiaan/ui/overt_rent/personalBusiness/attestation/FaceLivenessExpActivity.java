/*
 * Runs the liveness check inherited from its base activity, then checks the captured face against
 * the name and ID number passed in the intent. When a check completes, it shows a progress dialog,
 * saves the best frame to a file that FaceVerifyActivity reads back, and sends the frame's base64
 * text for verification. A timeout only toasts and finishes. Before verifying, it posts a request
 * that counts the attempt; a passing score posts a second request that completes the user's ID
 * info, and that reply in getData clears the tracked activities and finishes. The key extra
 * decides how failures end: "sl" opens a retry-or-edit dialog, and any other value finishes.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.listenter.OnResultListener;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.LivenessVsIdcardResult;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.APIService;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.utils.FaceException;
import com.velderel.jiaan.utils.ImageSaveUtil;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.view.ProgresssDialog;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.view.widget.DefaultDialog;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.util.HashMap;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;

import org.litepal.LitePal;

/**
 * 活体检测，并与公安身份信息比对
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity implements ViewI {

    /**
     * File name shared with FaceVerifyActivity, which loads the saved bitmap under the same name.
     */
    public static final String BEST_IMG = "best_head.jpg";
    public ProgresssDialog progresssDialog;
    private PresenterI presenterI;
    private LiteUser liteUser;
    private String userName;
    private String idnumber;
    /**
     * Only the value "sl" changes how failures are shown; null or any other value finishes the
     * activity on failure.
     */
    private String key;
    private DefaultDialog mDefaultDialog;
    /**
     * Counts onError calls so that only the first error opens a dialog or toast.
     */
    int numPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progresssDialog = new ProgresssDialog(this, R.style.customProgressDialog);
        progresssDialog.setCanceledOnTouchOutside(false);
        presenterI = new PresenterImpl(this);
        // The first stored LiteUser supplies skey and userId for both requests; the field stays
        // null when none is stored.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }

        // All three extras must be present; if any one is missing, none is read and all three
        // fields keep their null defaults.
        if (getIntent().getStringExtra("userName") != null
                && getIntent().getStringExtra("idnumber") != null&&getIntent().getStringExtra("key") != null) {
            userName=getIntent().getStringExtra("userName");
            idnumber=getIntent().getStringExtra("idnumber");
            key=getIntent().getStringExtra("key");
            ALog.i("userName====="+userName+"=====idnumber====="+idnumber);
        }
    }

    /**
     * 活体检测完成的回调：检测成功时保存最佳帧并比对，超时则提示并退出
     *
     * @param status             活体检测返回状态码
     * @param message            当前方法的提示信息
     * @param base64ImageMap     检测得到的 base64 图片
     */
    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // 根据活体检测返回状态码判断检测是否完成
        // 当检测完成时，mIsCompletion = true
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            // The dialog is shown before saving and sending, and both result callbacks dismiss it.
            dialogShow();
            saveImage(base64ImageMap);
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            // Only the three timeout statuses end the activity here; any other non-OK status does
            // nothing in this method.
            com.velderel.jiaan.utils.T.showNormalToast("检测超时",  FaceLivenessExpActivity.this);
           finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 保存最佳帧，并提交公安验证
     *
     * @param imageMap 检测得到的 base64 图片
     */
    private void saveImage(HashMap<String, String> imageMap) {
        // 取出最佳帧
        String bestimageBase64 = imageMap.get("bestImage0");
        // The best frame is written to disk as a bitmap, but policeVerify receives the base64
        // string itself.
        Bitmap bmp = base64ToBitmap(bestimageBase64);
        ImageSaveUtil.saveCameraBitmap(
                FaceLivenessExpActivity.this, bmp, BEST_IMG);
        policeVerify(bestimageBase64);
    }


    private void policeVerify(String filePath) {

        // Empty or null image text returns before the attempt is counted or any request is sent.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // The attempt counter is posted before verification, so every call that gets this far
        // counts, whatever its result.
        addUserRentNumsOfUserId();
        APIService.getInstance().policeVerify(userName, idnumber, filePath, new OnResultListener<LivenessVsIdcardResult>() {
            @Override
            public void onResult(LivenessVsIdcardResult ret) {
                // A score of 80 or more passes. For example, 85 leads to completeUserIdInfo after
                // the 2000 ms bubble, while 79 or a null result takes the failure branch.
                if (ret != null&&ret.getScore()>=80) {
                    ALog.i("公安验证分数：" + ret.getScore());
                    LemonBubble.showRight(FaceLivenessExpActivity.this, "验证通过", 2000);
                    // The delay matches the bubble's 2000 ms, so the success bubble is seen before
                    // the completion request goes out.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            completeUserIdInfo();
                        }
                    }, 2000);

                } else {
                    if (ret != null) {
                        ALog.i("公安验证分数过低：" + ret.getScore());
                    }
                    LemonBubble.showError(FaceLivenessExpActivity.this, "验证失败,请" + userName + "本人亲自完成验证！", 2000);

                    // After the error bubble's 2000 ms it is hidden, and then either the dialog
                    // opens or the activity finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LemonBubble.hide();
                            if (!TextUtils.isEmpty(key)&&key.equals("sl")){
                                initNormalDialog("提示","验证失败,请( "+userName+" 证件号:"+idnumber+" )本人亲自完成验证！","重新认证","修改信息");
                            }else {
                                finish();
                            }
                        }
                    }, 2000);

                }

                // Dismissed at once in both branches, before the delayed runnables run.
                progresssDialog.dismiss();

            }

            @Override
            public void onError(FaceException error) {
                // numPage is never reset, so any later error in this activity's life is only
                // logged, and the dialog is dismissed.
                numPage++;
                ALog.i("error======" + error.getErrorCode());
                // 只处理第一次返回的错误
                if (numPage == 1) {
                    if (!TextUtils.isEmpty(key)&&key.equals("sl")){
                        // Cases -1 and 222351 fall into the default message; only 216601 and
                        // 216600 get their own wording.
                        switch (error.getErrorCode()) {
                            case -1:
                            case 222351:
                            default:
                                initNormalDialog("提示","验证失败,请( "+userName+" 证件号:"+idnumber+" )本人亲自完成验证！","重新认证","修改信息");
                                break;
                            case 216601:
                                initNormalDialog("提示","身份证号码与姓名不匹配,请( "+userName+" 证件号:"+idnumber+" )本人亲自完成验证！","重新认证","修改信息");
                                break;
                            case 216600:
                                initNormalDialog("提示","身份证号码错误,请( "+userName+" 证件号:"+idnumber+" )本人亲自完成验证！","重新认证","修改信息");
                                break;
                        }
                    }else {
                        com.velderel.jiaan.utils.T.showNormalToast("验证失败,请"+userName+ "本人亲自完成验证！", FaceLivenessExpActivity.this);
                        finish();
                    }


                }


                progresssDialog.dismiss();
            }
        });
    }

    /**
     * 加载dialog
     */
    public void dialogShow() {
        try {
            // Any exception from showing is printed and swallowed, so the save and verify steps
            // that follow still run.
            if (progresssDialog != null && !progresssDialog.isShowing()) {// 显示之前请先判断调用者有没有在显示了
                progresssDialog.show(null);
            }
        } catch (Exception e) {
            System.err.println(e.toString());
        }
    }

    /**
     * The left button dismisses and finishes. The right button opens Activity_License with key
     * "jsz" and keyStr "update", then dismisses and finishes.
     */
    private void initNormalDialog(String title,String content,String close,String confirm) {
        NormalAlertDialog dialog = new NormalAlertDialog.Builder(FaceLivenessExpActivity.this)
                .setTitleVisible(true).setTitleText(title)
                .setTitleTextColor(R.color.black_light)
                .setContentText(content)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText(close)
                .setLeftButtonTextColor(R.color.gray)
                .setRightButtonText(confirm)
                .setKeyStr("( "+userName+" 证件号:"+idnumber+" )")

                .setRightButtonTextColor(R.color.black_light)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        // 跳转修改驾驶证信息
                        Bundle mBundle = new Bundle();
                        mBundle.putString("key","jsz");
                        mBundle.putString("keyStr", "update");
                        // Added to the same application list that getData clears with
                        // clearActivity after a successful completion.
                        MyApplication.getApplication().addListActivity(FaceLivenessExpActivity.this);
                        MyUtils.startActivityForResult(FaceLivenessExpActivity.this, Activity_License.class, mBundle);
                        dialog.dismiss();
                        finish();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * 完善信息
     */
    public void completeUserIdInfo() {
        // Sent with tag 20050, the only reply that getData acts on.
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        params.put("userName", userName);
        params.put("idCardNo", idnumber);
        presenterI.setData(20050, ModelImpl.Method_POST, YYUrl.COMPLETEUSERIDINFO, params);
    }

    /**
     * 增加验证次数
     */
    public void addUserRentNumsOfUserId() {
        // Sent with tag 20049; getData only logs that reply, and getError only logs failures.
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        presenterI.setData(20049, ModelImpl.Method_POST, YYUrl.ADDUSERRENTNUMSBYUSERID, params);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag====="+tag+"======data======"+data);
        if (tag == 20050) {
            BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
            // Toasts the server's error text whatever errno holds, then clears the tracked
            // activities and finishes this one.
            com.velderel.jiaan.utils.T.showNormalToast(baseResBean.error, FaceLivenessExpActivity.this);
            MyApplication.getApplication().clearActivity();
            finish();
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("tag===="+tag+"======msg====="+msg);
    }

    /**
     * These ViewI callbacks are empty; progress here is shown through progresssDialog instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void showMsgProgress(String msg) {

    }

    @Override
    public void showhideProgress() {

    }

    @Override
    public void showSuccee(String msg) {

    }

    @Override
    public void showError(String msg) {

    }
}
