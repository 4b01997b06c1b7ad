/*
 * Shows and edits the signed-in user's profile screen, including profile image, gender and phone.
 * onCreate fills the views from the first locally stored LiteUser row, and onResume requests fresh
 * user info through presenterI. Replies come back in getData and are routed by an integer tag:
 * 10009 for user info, 10062 for the image upload and 20025 for a gender change. A profile image
 * change runs alert, then onItemClick, then the image picker, then onActivityResult. That step
 * uploads the file with the OSS client and on success posts its URL via upLoadUserImg, whose
 * success triggers getUserInfo again. NETCHANGE, kept by onNetChange, gates all three presenter
 * requests: -1 blocks them with a toast.
 */
package com.velderel.jiaan.ui;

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
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.UserModel;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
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

import org.litepal.crud.DataSupport;

public class Activity_Personal extends BaseActivity implements OnItemClickListener, ViewI {
    @BindView(R.id.linear_touxiang)
    LinearLayout linearTouxiang;
    @BindView(R.id.txt_xingming)
    TextView txtXingming;
    @BindView(R.id.linea_xingming)
    LinearLayout lineaXingming;
    @BindView(R.id.txt_chengwei)
    TextView txtChengwei;
    @BindView(R.id.linear_chengwei)
    LinearLayout linearChengwei;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.linear_phone)
    LinearLayout linearPhone;
    @BindView(R.id.txt_youxiang)
    TextView txtYouxiang;
    @BindView(R.id.linear_youxiang)
    LinearLayout linearYouxiang;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.txt_xztx)
    TextView txtXztx;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    /**
     * Set to this in onCreate and used as the context for toasts, Picasso and the presenter.
     */
    public Activity_Personal instance = null;
    private static final int REQUEST_CAMERA_CODE = 1;
    /**
     * Passed to the image picker in onItemClick, so a picked image arrives in the
     * REQUEST_LIST_CODE case of onActivityResult.
     */
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CODE_NAME = 250;
    private static final int REQUEST_CODE_EMIL = 260;
    /**
     * 0 or 1 means a connection and -1 means none. It starts at 0, so requests go out until a
     * change reports otherwise.
     */
    public int NETCHANGE = 0;
    @BindView(R.id.txt_yhqy)
    TextView txtYhqy;
    /**
     * Loaded in onCreate and left null when no row is stored, in which case getUserInfo finishes
     * the activity.
     */
    private LiteUser liteUser;
    private PresenterI presenterI;

    @Override
    public void onNetChange(int netMobile) {
        // Any value other than 1, 0 or -1 leaves NETCHANGE unchanged.
        super.onNetChange(netMobile);
        //此处为监听的地方
        if (netMobile == 1 || netMobile == 0) {//处理wifi和移动网络
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {//处理无网络的情况
            NETCHANGE = netMobile;
            T.showToast(MyApplication.ERRORNET, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // All view filling sits inside this check, so with no stored user the layout's defaults
        // stay and the next onResume finishes the activity.
        if (DataSupport.findFirst(LiteUser.class) != null) {
            liteUser = DataSupport.findFirst(LiteUser.class);
            // When returnContentBean is set and renterState is not -1, the phone row is disabled,
            // so taps on it do not reach onViewClicked. With a null returnContentBean, neither
            // branch runs.
            if (MyApplication.returnContentBean != null) {
                if (MyApplication.returnContentBean.renterState == -1) {
                    MyUtils.start(txtYhqy);
                } else {
                    linearPhone.setEnabled(false);
                }
            }
            if (!TextUtils.isEmpty(liteUser.getThumb())) {//存在
                Picasso.with(instance).load(liteUser.getThumb()).into(profileImage);
            }

            if (!TextUtils.isEmpty(liteUser.getName())) {//存在
                txtXingming.setText(liteUser.getName());
            } else {
                txtXingming.setText("你还未提交证件审核");
            }
            if (!TextUtils.isEmpty(liteUser.getMobile())) {
                txtPhone.setText(liteUser.getMobile());
            } else {
                txtPhone.setText("null");
            }

            //1为男，2为女，0为保密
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
        // This runs after onCreate and again on each return to the screen, for example from
        // Activity_AccountOne, so the stored user row is refreshed each time.
        getUserInfo();
    }

    //上传头像
    public void alert() {
        // Passing this as listener routes the choice to onItemClick; the only item, "选择头像",
        // arrives as position 0.
        new AlertView("上传头像", null, "取消", null, new String[]{"选择头像"}, this, AlertView.Style.ActionSheet, instance).show();
    }

    //选择性别
    public void sex() {
        new AlertView("选择性别", null, "取消", null, new String[]{"男", "女", "保密"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {

            @Override
            public void onItemClick(Object o, int position) {
                // Menu positions map to server codes in a different order. For example, tapping
                // "保密" gives position 2 and sends userSex "0". The label is updated before the
                // request, and the 20025 reply only decides which toast is shown.
                if (position == 0) {
                    txtChengwei.setText("男");
                    updateUserSex("1");//1为男，2为女，0为保密
                } else if (position == 1) {
                    txtChengwei.setText("女");
                    updateUserSex("2");//1为男，2为女，0为保密
                } else if (position == 2) {
                    txtChengwei.setText("保密");
                    updateUserSex("0");//1为男，2为女，0为保密
                }
            }
        }).show();
    }

    //修改性别
    private void updateUserSex(String sex) {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            Map<String, String> wxparams = new HashMap<>();
            if (liteUser.getSkey() == null) {
                finish();
            }
            wxparams.put("skey", liteUser.getSkey());
            wxparams.put("userId", liteUser.getUserId() + "");
            wxparams.put("userSex", sex);
            // Tag 20025 routes the reply to the gender branch of getData.
            presenterI.setData(20025, ModelImpl.Method_POST, YYUrl.CHANGEUSERSEXBYUSERID, wxparams);
        }
    }

    @OnClick({R.id.linear_touxiang, R.id.linea_xingming, R.id.linear_chengwei, R.id.linear_phone, R.id.linear_youxiang, R.id.layout_public_back})
    public void onViewClicked(View view) {
        // Back is checked before the network test, so it also works offline. linear_youxiang has
        // no case in the switch below.
        if (view.getId() == R.id.layout_public_back) {
            finish();
        }
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            switch (view.getId()) {
                case R.id.linear_touxiang:
                    alert();
                    break;
                case R.id.linea_xingming:
                    T.showToast("姓名不能修改", instance);
                    break;
                case R.id.linear_chengwei:
                    sex();
                    break;
                case R.id.linear_phone:
                    // The result of Activity_AccountOne comes back under REQUEST_CODE_EMIL and so
                    // lands in that case of onActivityResult.
                    MyApplication.getApplication().addListActivity(instance);
                    startActivityForResult(new Intent(this, Activity_AccountOne.class), REQUEST_CODE_EMIL);
                    instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or empty results are ignored for every request code.
        if ((resultCode == RESULT_OK) && data != null) {
            switch (requestCode) {
                case REQUEST_LIST_CODE:
                    // Only the first picked path is used, both for the preview and for the upload.
                    List<String> pathList = data.getStringArrayListExtra("result");
                    txtXztx.setText("");
                    ALog.i("path1====" + pathList.get(0));
                    Picasso.with(instance).load("file://" + pathList.get(0)).into(profileImage);
                    // The object key combines userId and the current milliseconds. For example,
                    // userId 42 at time 123 gives
                    // "sfyz/service_operation/authentication/42/123.jpg".
                    String name = "sfyz/service_operation/authentication/"+liteUser.getUserId()+"/"+System.currentTimeMillis()+".jpg";
                    // Final so the completion callback can capture it; it is the address later
                    // sent to the server as SPhoto.
                    final String downloadurl = "http://oss-bucket.example/" + name;
                    // The arguments are the bucket name, the object key built above and the local
                    // file path to upload.
                    PutObjectRequest putObjectRequest = new PutObjectRequest("dzrzloss", name, pathList.get(0));
                    putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            Log.d("TAG_PersonnalCenter", "Progress");
                        }
                    });
                    // Callbacks arrive off the main thread. Success sends the URL to the server on
                    // the main thread, and failure only shows a toast.
                    MyApplication.getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            Log.d("TAG_PersonnalCenter", "Success");
                            // Flag 2 is sent as the upload type together with the object's
                            // address.
                            runOnUiThread(() -> upLoadUserImg(2, downloadurl));
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            T.showToast("上传失败", instance);
                        }
                    });
                    break;
                case REQUEST_CAMERA_CODE:
                    // 如果是直接从相机获取
                    String path = data.getStringExtra("result");
                    ALog.i("path1====" + path);

                    break;
                case REQUEST_CODE_NAME:
                    // Both name and mail results read the same extra key,
                    // Activity_Pesonal_NMP.NAMEMAIL.
                    txtXingming.setText(data.getStringExtra(Activity_Pesonal_NMP.NAMEMAIL));
                    break;
                case REQUEST_CODE_EMIL:
                    txtYouxiang.setText(data.getStringExtra(Activity_Pesonal_NMP.NAMEMAIL));
                    break;

            }
        }
    }


    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0) {
            // Opens the picker with the shared MyApplication.config. Its result returns under
            // REQUEST_LIST_CODE.
            ISNav.getInstance().toListActivity(this, MyApplication.config, REQUEST_LIST_CODE);
        } else if (position == 1) {
            T.showToast("相册选择", instance);
        }
    }

    /**
     * type is sent as the string "flag". Tag 10062 makes getData call getUserInfo again on
     * success.
     */
    private void upLoadUserImg(int type, String img) {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("flag", type + "");
            params.put("SPhoto", img);
            presenterI.setData(10062, ModelImpl.Method_POST, YYUrl.UPLOADUSERIMG, params);
        }
    }

    private void getUserInfo() {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else {
            Map<String, String> wxparams = new HashMap<>();
            // Without a stored user or session key the screen closes, and the return keeps the
            // null user from being read below.
            if (liteUser == null || liteUser.getSkey() == null) {
                finish();
                return;
            }
            wxparams.put("skey", liteUser.getSkey());
            // The coordinates are sent as their string form, whatever values MyApplication
            // currently holds.
            wxparams.put("lng", MyApplication.lon + "");
            wxparams.put("lat", MyApplication.lat + "");
            presenterI.setData(10009, ModelImpl.Method_POST, YYUrl.GETUSERINFO, wxparams);
        }
    }


    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // Parsed for every reply, though only the 10062 and 20025 branches read it.
        BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
        switch (tag) {
            case 10009:
                UserModel userModel = JsonUtils.getArrJson(data, UserModel.class);
                if (userModel.errno == 0) {
                    // Deleting before saving keeps the table to a single row, which the findFirst
                    // calls in onCreate rely on. The new row is a local that shadows the field, so
                    // the field keeps the object loaded in onCreate.
                    DataSupport.deleteAll(LiteUser.class);
                    LiteUser liteUser = new LiteUser(userModel.returnContent.skey, userModel.returnContent.user.balance,
                            userModel.returnContent.user.entUser, userModel.returnContent.user.idCard, userModel.returnContent.user.inviteCode,
                            userModel.returnContent.user.invited, userModel.returnContent.user.level, userModel.returnContent.user.mobile,
                            userModel.returnContent.user.name, userModel.returnContent.user.role, userModel.returnContent.user.thumb,
                            userModel.returnContent.user.userId, userModel.returnContent.user.userState, userModel.returnContent.user.userSex,
                            userModel.returnContent.user.fitchewCoin);
                    liteUser.save();
                    // Only the phone text is refreshed from the reply. The other labels keep their
                    // onCreate values until the activity is created again.
                    txtPhone.setText(liteUser.getMobile());

                }
                break;
            case 10062:
                if (baseResBean.errno == 0) {
                    getUserInfo();
                }
                break;
            case 20025:
                if (baseResBean.errno == 0) {
                    T.showToast("修改成功", instance);
                } else {
                    T.showToast("修改失败", instance);
                }
                break;

        }


    }

    @Override
    public void getError(int tag, String msg) {
        // Errors for every tag are only logged, so a failed request gives the user no feedback.
        ALog.i("getError====" + msg + "-==========tag====" + tag);

    }
}
