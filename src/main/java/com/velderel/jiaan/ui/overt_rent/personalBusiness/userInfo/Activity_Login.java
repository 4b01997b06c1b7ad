/*
 * Drives a phone-number and SMS-code login screen that sends each server request through
 * presenterI with an integer tag and receives the reply in getData under that same tag. Tapping
 * the code button sends an encrypted code request (10010), and its success sets up automatic
 * filling of the SMS code. Tapping login sends tag 10011; a successful reply is saved as a
 * LiteUser and followed by the phone registration request (10013). The "key" intent extra then
 * picks the next screen, and when it is absent the deposit state request (10012) decides whether
 * the license screen opens. The NETCHANGE field, updated by onNetChange, stops clicks and most
 * request methods while it holds -1.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.agentweb.CommonWebView;
import com.velderel.jiaan.agentweb.fragment.BaseWebFragment;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.databinding.LayoutCustomDialogBinding;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.RenteRstate;
import com.velderel.jiaan.model.UserModel;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.following.base.IntentUtil;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_map.Fragment_ActivityMain;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation.Activity_License;
import com.velderel.jiaan.ui.overt_splash.StartPageAty;
import com.velderel.jiaan.utils.AES;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.TimeButton;
import com.velderel.jiaan.view.ViewI;
import com.kongzue.dialog.v2.CustomDialog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.utils.KLog;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

import zaltero.utils.VersionUtils;

import tech.michaelx.authcode.AuthCode;
import tech.michaelx.authcode.CodeConfig;

/**
 * 登录页
 */
public class Activity_Login extends BaseActivity implements ViewI, TextWatcher{

    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.edit_login_phone)
    EditText editLoginPhone;
    @BindView(R.id.edit_login_code)
    EditText editLoginCode;
    @BindView(R.id.btn_yzm)
    TimeButton btnYzm;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_login_xieyi)
    TextView txtLoginXieyi;
    private String phonenumber;
    private PresenterI presenterI;
    /**
     * Set to this in onCreate and used as the Context for toasts, preferences and the dialog; it
     * is null before then.
     */
    public Activity_Login instance = null;
    private static final int REQUEST_PERMISSION_CODE = 0;
    LiteUser liteUser;
    private LayoutCustomDialogBinding layoutCustomDialogBinding;

    /**
     * Last network state given to onNetChange; -1 makes the click handler and the request methods
     * show a warning toast and send nothing. It starts at 0.
     */
    public int NETCHANGE = 0;
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only 1, 0 and -1 are stored; any other value leaves NETCHANGE as it was.
        if (netMobile==1||netMobile==0){
            NETCHANGE = netMobile;
        }else if (netMobile ==-1){
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET,instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        instance = this;
        // The TimeButton receives the activity's create and destroy calls, here and in onDestroy.
        btnYzm.onCreate(savedInstanceState);
        MyApplication.getApplication().addListActivity(instance);
        // Sets the code button's text before and after a tap; 30 * 1000 gives 30000 as its length.
        btnYzm.setTextAfter("秒后重新获取").setTextBefore("获取验证码").setLenght(30 * 1000);
        // Must exist before any request method runs, since each one hands its parameters to
        // presenterI.setData.
        presenterI = new PresenterImpl(this);
        handlePermission();
        initView();
        KLog.i("isHide======="+MyUtils.getPrefString(instance,"isHide",""));
        // The privacy dialog shows while the "isHide" preference is empty, as on first launch, or
        // contains "false", as after the left button. Only "true", written by the right button,
        // stops it.
        if (TextUtils.isEmpty(MyUtils.getPrefString(instance,"isHide","")) ||
                MyUtils.getPrefString(instance,"isHide","").contains("false"))
         initDialog();

    }
    @SuppressLint("ResourceAsColor")
    private void initDialog() {
        // CustomDialog inflates the layout and binds it inside this callback, so
        // layoutCustomDialogBinding is set only once the dialog is built.
        CustomDialog.show(instance, R.layout.layout_custom_dialog, (dialog, rootView) -> {
            layoutCustomDialogBinding = DataBindingUtil.bind(rootView);
            layoutCustomDialogBinding.cssTextView.setText("请你务必审慎阅读，充分理解“服务协议”和“隐私政策”各条款，包括但不限于:为了向你提供即时通讯,内容分享等服务，我们需要收集你的设备信息，操作日志等个人信息。你可以在“设置”中查看，变更，删除个人信息管理你的授权。你可以阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
            layoutCustomDialogBinding.cssTextView.setTextSize(14);
            layoutCustomDialogBinding.cssTextView.setTextColor(getResources().getColor(R.color.text_color2));
            // Each bracketed title inside the text becomes a colored clickable span that opens its
            // page in a CommonWebView hosting BaseWebFragment, with the address passed under
            // "url_key".
            layoutCustomDialogBinding.cssTextView.setTextArrColor("《服务协议》", getResources().getColor(R.color.setting2_color), text -> {
                Bundle mBundle = new Bundle();
                mBundle.putString("url_key", "http://www.rental.example/interface?url=hide");
                IntentUtil.setStartContainerActivity(instance, BaseWebFragment.class.getCanonicalName(), mBundle, CommonWebView.class, null);
            });
            layoutCustomDialogBinding.cssTextView.setTextArrColor("《隐私政策》", getResources().getColor(R.color.setting2_color), text -> {
                Bundle mBundle = new Bundle();
                mBundle.putString("url_key", "http://www.rental.example/interface?url=server");
                IntentUtil.setStartContainerActivity(instance, BaseWebFragment.class.getCanonicalName(), mBundle, CommonWebView.class, null);
            });
            // The left button stores "false", then clears the activity list kept by MyApplication
            // and exits the application.
            layoutCustomDialogBinding.dialogTextBtn.setLeftTvClickListener(() -> {
                MyUtils.setPrefString(instance,"isHide","false");
                MyApplication.getApplication().clearActivity();
                MyApplication.getApplication().exit();
                dialog.doDismiss();
            });
            // The right button stores "true", so onCreate skips the dialog on later launches.
            layoutCustomDialogBinding.dialogTextBtn.setRightTvClickListener(() -> {
                MyUtils.setPrefString(instance,"isHide","true");
                dialog.doDismiss();
            });
        });

    }
    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("手机登录");
        // This activity is its own TextWatcher, so afterTextChanged follows the phone field's
        // length.
        editLoginPhone.addTextChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        btnYzm.onDestroy();
        super.onDestroy();
    }
    @OnClick({R.id.layout_public_back, R.id.btn_yzm,  R.id.btn_login, R.id.txt_login_xieyi})
    public void onViewClicked(View view) {
        phonenumber = editLoginPhone.getText().toString();
        // Back closes the screen but does not return, so the network check below still runs for
        // this click; no switch case matches its id.
        if (view.getId() == R.id.layout_public_back) {
            finish();
        }
        // While offline, every remaining click, including the agreement link, shows the warning
        // and stops here.
        if (NETCHANGE==-1){T.showWarningToast(MyApplication.ERRORNET,instance);return;}

        switch (view.getId()) {
            case R.id.btn_login:
                // Only fewer than 11 characters are rejected here. Because afterTextChanged
                // enables the login button from one character, 10 digits enable it, but a tap only
                // shows this toast.
                if (editLoginPhone.getText().length() < 11) {
                    T.showNormalToast("请输入正确的手机号", this);
                } else {
                    //手机登录
                    requestLogin(editLoginPhone.getText().toString(), editLoginCode.getText().toString());
                }

                break;
            case R.id.btn_yzm:
                // This repeats the length check, although afterTextChanged enables this button
                // only at exactly 11 characters.
                if (editLoginPhone.getText().length() < 11) {
                    T.showNormalToast("请输入正确的手机号", this);
                } else {
                    //短信验证码发送
                    requestIdentify(editLoginPhone.getText().toString());
                }

                break;

            case R.id.txt_login_xieyi:
                // The agreement page URL carries the current MyApplication longitude and latitude
                // plus flag=SYXY as query parameters.
                startActivity(new Intent(this, MyWebView.class)
                        .putExtra("title", "用户使用协议")
                        .putExtra("url", YYUrl.GETDOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=SYXY")
                );
                overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
        }

    }
    /***********************************信用免押申请*****************************************************/
    public void applyCashBySesameCredit() {
        // Needs liteUser set by a successful login, since skey and userId are read from it. The
        // request goes out under tag 20035.
        if (NETCHANGE == -1) {T.showWarningToast(MyApplication.ERRORNET, instance);return;}
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId()+"");
        presenterI.setData(20035, ModelImpl.Method_POST, YYUrl.APPLYCASHBYSESAMECREDIT, params);
    }
    /***手机登录接口*/
    private void requestLogin(String number, String code) {
        if (NETCHANGE==-1){T.showWarningToast(MyApplication.ERRORNET,instance);return;}
        // Sends the phone number, the code as typed (possibly empty) and the coordinates held in
        // MyApplication as strings. The reply returns to getData under tag 10011.
        Map<String, String> map = new HashMap<>();
        map.put("mobile",number);
        map.put("code",code);
        map.put("lng",MyApplication.lon+"");
        map.put("lat",MyApplication.lat+"");
        presenterI.setData(10011, ModelImpl.Method_POST, YYUrl.GETLOGIN, map);
    }
    /*** 更新 token 和 mobile 信息接口*/
    private void addPhoneUse() {
        if (NETCHANGE==-1){T.showWarningToast(MyApplication.ERRORNET,instance);return;}
        // Runs right after liteUser is set. It reports the stored "xgtoken" preference as phoneId,
        // together with the saved mobile, the app version name, phoneType "2" and scene "login",
        // under tag 10013.
        Map<String, String> map1 = new HashMap<>();
        map1.put("skey",liteUser.getSkey());
        String xgtoken = MyUtils.getPrefString(this, "xgtoken", "");
        map1.put("phoneId",xgtoken);
        map1.put("mobile",liteUser.getMobile());
        map1.put("versionNum",VersionUtils.getVersionName(this));
        map1.put("phoneType","2");
        map1.put("scene","login");
        presenterI.setData(10013, ModelImpl.Method_POST, YYUrl.ADDPHONEUSE, map1);
    }
    /**
     * 获取短信验证码
     */
    private void requestIdentify(String number) {
        String sign1="";

        AES mAes = new AES();
        try {
            // The sign value is the AES encryption of "mobile=" plus the number, URL-encoded
            // afterwards; for 13800000000 the plaintext is "mobile=13800000000".
            byte[] mBytes = ("mobile=" + number).getBytes("UTF8");
            sign1 = mAes.encrypt(mBytes);
            sign1 = URLEncoder.encode(sign1,"UTF8");
        } catch (Exception e) {
            // If encryption or encoding throws, the stack trace is printed and no request is sent.
            e.printStackTrace();
            return;
        }
        // The plain number is sent alongside the sign, with MyApplication.versionCode, under tag
        // 10010.
        Map<String,String> map = new HashMap<>();
        map.put("mobile",number);
        map.put("versionCode",MyApplication.versionCode+"");
        ALog.i("sign1111====="+sign1);
        map.put("sign",sign1);
        presenterI.setData(10010, ModelImpl.Method_POST, YYUrl.SENDVERIFYCODE, map);
    }
    /**获取押金状态接口*/
    private void  getRenteRstate(){
        // Reads skey from liteUser, so it depends on a successful login having set that field.
        if (NETCHANGE==-1){T.showWarningToast(MyApplication.ERRORNET,instance);return;}
        Map<String,String> map = new HashMap<>();
        map.put("skey",liteUser.getSkey());
        presenterI.setData(10012,ModelImpl.Method_POST, YYUrl.GETRENTERSTATE,map);
    }

    @Override
    public void getData(int tag, String data) {
        // 响应中含有 skey，不写入日志
        ALog.i("tag=========" + tag);
        switch (tag) {
            case 10010:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // Only errno 0 continues; any other reply to the code request shows nothing.
                if (baseResBean.errno == 0) {
                    editLoginCode.requestFocus();
                    // The matcher expects a 6-digit code in an SMS whose sender starts with 106,
                    // whose body starts with the bracketed tag below and contains the word for
                    // verification code. AuthCode then writes the code into the code field.
                    CodeConfig config = new CodeConfig.Builder()
                            .codeLength(6)
                            .smsFromStart(106)
                            .smsBodyStartWith("【示例租车】")
                            .smsBodyContains("验证码")
                            .build();
                    AuthCode.getInstance().with(this)
                            .config(config)
                            .into((EditText) findViewById(R.id.edit_login_code));
                    T.showNormalToast("验证码发送成功",this);

                }
                break;
            case 10011:
                //删除LiteUser表中所有数据
                DataSupport.deleteAll(LiteUser.class);

                // Stored users are deleted before errno is checked, so a failed login also leaves
                // the LiteUser table empty.
                UserModel loginModel = JsonUtils.getArrJson(data, UserModel.class);

                if (loginModel.errno==0){
                    //手机登录成功保存登录信息
                    liteUser = new LiteUser(
                            loginModel.returnContent.skey,
                            loginModel.returnContent.user.balance,
                            loginModel.returnContent.user.entUser,
                            loginModel.returnContent.user.idCard,
                            loginModel.returnContent.user.inviteCode,
                            loginModel.returnContent.user.invited,
                            loginModel.returnContent.user.level,
                            loginModel.returnContent.user.mobile,
                            loginModel.returnContent.user.name,
                            loginModel.returnContent.user.role,
                            loginModel.returnContent.user.thumb,
                            loginModel.returnContent.user.userId,
                            loginModel.returnContent.user.userState,
                            loginModel.returnContent.user.userSex,
                            loginModel.returnContent.user.fitchewCoin,
                            loginModel.returnContent.user.isCanDeduct,
                            loginModel.returnContent.user.isThereActivity,
                            loginModel.returnContent.user.isHaveViolation
                    );
                    // The liteUser field set just above is where addPhoneUse, getRenteRstate and
                    // applyCashBySesameCredit read skey; save() also stores it as a LiteUser row.
                    liteUser.save();//保存登录实体类
                    addPhoneUse();
                   // The "key" extra chooses the route. "splash" goes on to the main screen or the
                   // start page; any other non-null value stays here; a missing extra closes this
                   // screen and requests the deposit state.
                   if (getIntent().getStringExtra("key") != null) {
                        if (getIntent().getStringExtra("key").equals("splash")) {
                            // The "is_enter_main" flag picks the main screen. Otherwise the
                            // "boxId" and "boxType" preferences are set to "00000" and "2" before
                            // StartPageAty opens.
                            if (MyUtils.getBoolean(this, "is_enter_main", false)){
                                MyUtils.startActivity(Fragment_ActivityMain.class, this);
                                MyApplication.getApplication().finishActivity(this);
                                finish();
                            }else {
                                MyUtils.setPrefString(this, "boxId", "00000");
                                MyUtils.setPrefString(this, "boxType", "2");
                                MyUtils.startActivity(StartPageAty.class, this);
                                MyApplication.getApplication().finishActivity(this);
                            }

                        }

                    } else {
                     // The deposit state request is sent after finish() is called, and its reply
                     // is handled under tag 10012.
                     finish();
                        getRenteRstate();//获取押金状态



                    }


                }else {
                    // On failure, the server's error text is shown.
                    T.showNormalToast(loginModel.error,this);

                }
                break;
            case 10012:
                /**获取租主状态*/
                RenteRstate renteRstate = JsonUtils.getArrJson(data, RenteRstate.class);
                // Errno 9999 shows the server's error and deletes the stored LiteUser rows.
                if (renteRstate.errno==9999){
                    T.showNormalToast(renteRstate.error,this);
                    LitePal.deleteAll(LiteUser.class);
                    overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                }
                if (renteRstate.errno==0){
                    // The reply's content is kept in MyApplication.returnContentBean.
                    MyApplication.returnContentBean = renteRstate.returnContent;
                    // Only renterState -1 together with depositState 0 opens Activity_License with
                    // key "jsz". In both branches, this activity is removed through
                    // MyApplication.finishActivity.
                    if (MyApplication.returnContentBean.renterState==-1&&MyApplication.returnContentBean.depositState==0){
                        Bundle mBundle = new Bundle();
                        mBundle.putString("key", "jsz");
                        MyUtils.startActivityForResult(this, Activity_License.class, mBundle);
                        MyApplication.getApplication().finishActivity(this);
                    }else {
                        MyApplication.getApplication().finishActivity(this);
                    }
                }
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Errors are only logged, with no toast or state change, so the screen stays as it was
        // after a failed request.
        ALog.i("getError====" + msg + "-==========tag====" + tag);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Exactly 11 characters enable the code button, so 10 or 12 characters disable it.
        if ( s.length() == 11) {
            btnYzm.setEnabled(true);
        } else {
            btnYzm.setEnabled(false);
        }
        // Any non-empty input enables the login button and gives it the active background; the
        // 11-character rule is checked on click.
        if (s.length() >= 1) {
            btnLogin.setEnabled(true);
            btnLogin.setBackgroundResource(R.color.titlebar_background);
        } else {
            btnLogin.setEnabled(false);
            btnLogin.setBackgroundResource(R.color.login_cccccc);
        }
    }

    private void handlePermission() {
        // If READ_SMS is refused, the toast in onRequestPermissionsResult tells the user to type
        // the code by hand.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_SMS},REQUEST_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since a single permission was requested; an empty
        // result array, as on a cancelled request, shows nothing.
        if (requestCode == REQUEST_PERMISSION_CODE && grantResults.length != 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this,"您阻止了app读取您的短信，您可以自己手动输入验证码", Toast.LENGTH_SHORT).show();
        }
    }
}
