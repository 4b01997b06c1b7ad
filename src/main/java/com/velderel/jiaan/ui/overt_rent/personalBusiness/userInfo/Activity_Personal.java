/*
 * Shows and edits the signed-in user's profile. On create it fills the avatar, name, phone and sex
 * views from the first locally stored LiteUser, and on every resume it asks the server for fresh
 * user info. Clicks open an avatar picker, a sex picker or the phone-change screen. A picked image
 * is uploaded to object storage, its URL is then posted to the server, and a successful post
 * triggers another user-info fetch. Each server call goes through the presenter with a numeric
 * tag, and getData dispatches the reply on that tag.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.UserModel;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.squareup.picasso.Picasso;
import com.yuyh.library.imgsel.ISNav;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

public class Activity_Personal extends BaseActivity implements OnItemClickListener, ViewI {
    /**
     * Self reference set in onCreate and used as the Context for toasts, Picasso and the
     * presenter, so it is null until onCreate has run.
     */
    public Activity_Personal instance = null;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.txt_xztx)
    TextView txtXztx;
    @BindView(R.id.linear_touxiang)
    LinearLayout linearTouxiang;
    @BindView(R.id.txt_xingming)
    TextView txtXingming;
    @BindView(R.id.linea_xingming)
    LinearLayout lineaXingming;
    @BindView(R.id.txt_youxiang)
    TextView txtYouxiang;
    @BindView(R.id.linear_youxiang)
    LinearLayout linearYouxiang;
    @BindView(R.id.txt_chengwei)
    TextView txtChengwei;
    @BindView(R.id.linear_chengwei)
    LinearLayout linearChengwei;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.linear_phone)
    LinearLayout linearPhone;
    @BindView(R.id.txt_yhqy)
    TextView txtYhqy;

    private PresenterI presenterI;
    private static final int REQUEST_CODE_NAME = 250;
    /**
     * Request code passed when opening the phone-change screen; onActivityResult writes that
     * screen's returned string into the email text view.
     */
    private static final int REQUEST_CODE_EMIL = 260;
    private LiteUser liteUser;
    @BindView(R.id.txt_seve)
    TextView txtSeve;//保存按钮
    @BindView(R.id.txt_public)
    TextView txtPublic;
    /**
     * Request codes for the image selector: onItemClick passes 0, and the branch for 1 only logs
     * the returned path.
     */
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CAMERA_CODE = 1;


    /**
     * Last value from onNetChange, starting at 0 so requests are allowed at first; -1 makes each
     * request method and each non-back click show the network warning and return early.
     */
    public int NETCHANGE = 0;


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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        this.instance = this;
        presenterI = new PresenterImpl(instance);
        // Views are filled only when a local user exists; otherwise liteUser stays null and the
        // getUserInfo call from onResume closes the screen.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            // A renterState of -1 keeps the phone row tappable and runs MyUtils.start on the
            // rights label, while any other value disables the phone row; with no
            // returnContentBean, neither happens.
            if (MyApplication.returnContentBean != null) {
                if (MyApplication.returnContentBean.renterState == -1) {
                    MyUtils.start(txtYhqy);
                } else {
                    linearPhone.setEnabled(false);
                }
            }
            if (!TextUtils.isEmpty(liteUser.getThumb())) {
                Picasso.with(instance).load(liteUser.getThumb()).into(profileImage);
            }
            if (!TextUtils.isEmpty(liteUser.getName())) {
                txtXingming.setText(liteUser.getName());
            } else {
                txtXingming.setText("你还未提交证件审核");
            }
            if (!TextUtils.isEmpty(liteUser.getMobile())) {
                txtPhone.setText(liteUser.getMobile());
            } else {
                txtPhone.setText("null");
            }
            // Sex codes map 0, 1 and 2 to fixed labels, the same codes sex() sends; any other
            // value leaves the layout's text in place.
            switch (liteUser.getUserSex()) {
                case 0:
                    txtChengwei.setText("保密");
                    break;
                case 1:
                    txtChengwei.setText("男");
                    break;
                case 2:
                    txtChengwei.setText("女");
                    break;
            }
        }
        MyUtils.end(txtSeve);
        txtPublic.setText("个人信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the picker or the phone-change
        // screen closes, so stored data is refreshed each time.
        getUserInfo();
    }

    @OnClick({R.id.linea_xingming, R.id.linear_touxiang, R.id.linear_youxiang, R.id.linear_chengwei, R.id.linear_phone,
            R.id.layout_public_back})
    public void onViewClicked(View view) {
        // Back is checked before the network gate so it still closes the screen offline; the
        // switch below has no case for it.
        if (view.getId() == R.id.layout_public_back) {
            this.finish();
        }
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {
            case R.id.linear_touxiang://修改用户头像
                alert();
                break;
            case R.id.linea_xingming://修改用户名
                T.showNormalToast("姓名不能修改", instance);
                break;
            case R.id.linear_youxiang://修改用户邮箱
                break;
            case R.id.linear_chengwei://修改性别
                sex();
                break;
            case R.id.linear_phone://修改手机号码
                // Registers this activity in the application's list before opening the
                // phone-change screen, whose result comes back under REQUEST_CODE_EMIL.
                MyApplication.getApplication().addListActivity(instance);
                startActivityForResult(new Intent(Activity_Personal.this, Activity_AccountOne.class), REQUEST_CODE_EMIL);
                instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and a null Intent are ignored for every request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_NAME:
                    txtXingming.setText(data
                            .getStringExtra(Activity_Pesonal_NMP.NAMEMAIL));
                    break;
                case REQUEST_CODE_EMIL:
                    txtYouxiang.setText(data
                            .getStringExtra(Activity_Pesonal_NMP.NAMEMAIL));
                    break;
                case REQUEST_LIST_CODE:
                    // The selector returns its paths under the key result, and only the first path
                    // is shown and uploaded.
                    List<String> pathList = data.getStringArrayListExtra("result");
                    txtXztx.setText("");
                    ALog.i("path1====" + pathList.get(0));
                    Picasso.with(instance).load("file://" + pathList.get(0))
                            .into(profileImage);
                    // The object key combines the user id and the upload time, e.g. user 12345 at
                    // time 987654 gives authentication/12345/987654.jpg under the fixed prefix, so
                    // each upload gets a new key.
                    String uploadName = "sfyz/service_operation/authentication/" + liteUser.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
                    final String uploadUrl = "http://demo-bucket.oss.example/" + uploadName;
                    PutObjectRequest putObjectRequest = new PutObjectRequest("demo-bucket", uploadName, pathList.get(0));
                    // The server is told the new URL, with flag 2, once the asynchronous upload
                    // below has succeeded. An upload failure only shows a toast.
                    putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            Log.d("TAG_PersonnalCenter", "Progress");
                        }
                    });
                    // On success the call switches to the UI thread with runOnUiThread before it
                    // posts the URL through the presenter.
                    MyApplication.getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            Log.d("TAG_PersonnalCenter", "Success");
                            runOnUiThread(() -> upLoadUserImg(2, uploadUrl));
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            T.showNormalToast("上传失败", instance);
                        }
                    });
                    break;
                case REQUEST_CAMERA_CODE:
                    String path = data.getStringExtra("result");
                    ALog.i("path1====" + path);
                    break;
            }
        }

    }

    @Override
    public void onItemClick(Object o, int position) {
        // Position 0 is the only option the avatar sheet lists; it opens the image selector with
        // the shared list config, and the result returns under REQUEST_LIST_CODE.
        if (position == 0) {
            ISNav.getInstance().toListActivity(this, MyApplication.isListConfig, REQUEST_LIST_CODE);
        } else if (position == 1) {
            T.showNormalToast("相册选择", instance);
        }
    }

    public void alert() {
        // This activity is passed as the item listener, so the user's choice arrives in
        // onItemClick.
        new AlertView("上传头像", null, "取消", null,
                new String[]{"选择头像"}, this,
                AlertView.Style.ActionSheet, instance).show();
    }

    public void sex() {
        // Uses its own listener instead of onItemClick. Positions 0, 1 and 2 set the label at once
        // and send codes 1, 2 and 0, so the label changes before the server answers.
        new AlertView("选择性别", null, "取消", null,
                new String[]{"男", "女", "保密"}, this,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    txtChengwei.setText("男");
                    updateUserSex("1");
                } else if (position == 1) {
                    txtChengwei.setText("女");
                    updateUserSex("2");
                } else if (position == 2) {
                    txtChengwei.setText("保密");
                    updateUserSex("0");
                }
            }
        }).show();
    }

    /**
     * Sends the session key, the flag and the image URL under tag 10062; getData refetches user
     * info when errno is 0.
     */
    private void upLoadUserImg(int type, String img) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("flag", type + "");
        params.put("SPhoto", img);
        presenterI.setData(10062, ModelImpl.Method_POST, YYUrl.UPLOADUSERIMG, params);
    }

    private void getUserInfo() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> wxparams = new HashMap<String, String>();
        // Without a local user or session key there is nothing to query, so the screen closes
        // instead of sending the request.
        if (liteUser == null || liteUser.getSkey() == null) {
            finish();
            return;
        }
        wxparams.put("skey", liteUser.getSkey());
        // Coordinates are read from application-wide fields and sent as strings.
        wxparams.put("lng", "" + MyApplication.lon);
        wxparams.put("lat", "" + MyApplication.lat);
        presenterI.setData(10009, ModelImpl.Method_POST, YYUrl.GETUSERINFO,
                wxparams);
    }

    private void updateUserSex(String sex) {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> wxparams = new HashMap<String, String>();
        if (liteUser.getSkey() == null) {
            finish();
        }
        wxparams.put("skey", liteUser.getSkey());
        wxparams.put("userId", liteUser.getUserId() + "");
        wxparams.put("userSex", sex);
        // The reply arrives under tag 20025, where getData shows a success or failure toast based
        // on errno.
        presenterI.setData(20025, ModelImpl.Method_POST, YYUrl.CHANGEUSERSEXBYUSERID,
                wxparams);
    }

    @Override
    public void getData(int tag, String Data) {
        ALog.i("tag=========" + tag + "==========data====" + Data);
        // Parsed for every tag to read errno; tag 10009 parses the same text a second time as
        // UserModel.
        BaseResBean baseResBean = JsonUtils.getArrJson(Data, BaseResBean.class);
        switch (tag) {
            case 10062://更新头像
                if (baseResBean.errno == 0) {
                    getUserInfo();
                }
                break;
            case 10009:
                UserModel userModel = JsonUtils.getArrJson(Data, UserModel.class);
                if (userModel.errno == 0) {
                    // Replaces the stored user by deleting all LiteUser rows and saving one built
                    // from the reply, so later LitePal.findFirst calls see the fresh data. The new
                    // object is a local that shadows the field, and only the phone view is
                    // refreshed from it.
                    DataSupport.deleteAll(LiteUser.class);
                    LiteUser liteUser = new LiteUser(
                            userModel.returnContent.skey,
                            userModel.returnContent.user.balance,
                            userModel.returnContent.user.entUser,
                            userModel.returnContent.user.idCard,
                            userModel.returnContent.user.inviteCode,
                            userModel.returnContent.user.invited,
                            userModel.returnContent.user.level,
                            userModel.returnContent.user.mobile,
                            userModel.returnContent.user.name,
                            userModel.returnContent.user.role,
                            userModel.returnContent.user.thumb,
                            userModel.returnContent.user.userId,
                            userModel.returnContent.user.userState,
                            userModel.returnContent.user.userSex,
                            userModel.returnContent.user.fitchewCoin,
                            userModel.returnContent.user.isCanDeduct,
                            userModel.returnContent.user.isThereActivity,
                            userModel.returnContent.user.isHaveViolation);
                    liteUser.save();
                    txtPhone.setText(liteUser.getMobile());
                }
                break;
            case 20025:
                if (baseResBean.errno == 0) {
                    T.showNormalToast("修改成功", instance);
                } else {
                    T.showNormalToast("修改失败", instance);
                }
                break;
        }
    }

    @Override
    public void getError(int tag, String message) {
        // Errors are only logged, with no toast and no retry.
        ALog.i("getError====" + message + "-==========tag====" + tag);
    }
}
