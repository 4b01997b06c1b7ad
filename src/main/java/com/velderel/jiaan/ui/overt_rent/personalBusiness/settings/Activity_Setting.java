/*
 * Settings screen that opens the city list and feedback screens, dials customer service, opens two
 * web pages from the agreement row and checks for app updates. All clicks go through
 * onViewClicked, which finishes on back and refuses the other actions while NETCHANGE is -1. The
 * update check shows progress for two seconds on mHandler and then builds an UpdateAppManager that
 * posts the current version code to the server. The parseJson callback turns the server JSON into
 * an UpdateAppBean, and the manager then calls hasNewApp or noNewApp. onDestroy clears pending
 * mHandler work so a delayed check never starts after the screen is closed.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.agentweb.CommonWebView;
import com.velderel.jiaan.agentweb.fragment.BaseWebFragment;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.UpdateApp;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.following.base.IntentUtil;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.UpdateAppHttpUtil;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.utils.AppUpdateUtils;

import java.util.HashMap;
import java.util.Map;

import zaltero.utils.VersionUtils;

/**
 * 设置界面
 */
public class Activity_Setting extends BaseActivity {

    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.linear_settingClick_city)
    LinearLayout linearSettingClickCity;
    @BindView(R.id.linear_settingClick_tucao)
    LinearLayout linearSettingClickTucao;
    @BindView(R.id.text_xieyi)
    SuperTextView textXieyi;
    @BindView(R.id.linear_settingClick_update)
    LinearLayout linearSettingClickUpdate;
    @BindView(R.id.txt_versionName)
    TextView txtVersionName;
    /**
     * Set to this activity in onCreate and used as the context for toasts, navigation and version
     * lookup.
     */
    public Activity_Setting instance = null;
    /**
     * Kept as a field so onDestroy can cancel the delayed update check posted on it.
     */
    private final Handler mHandler = new Handler();

    //网络变化监听
    public int NETCHANGE = 0;

    /**
     * Stores 0 or 1 in NETCHANGE. It also stores -1 and then warns with MyApplication.ERRORNET.
     * Any other status leaves NETCHANGE unchanged.
     */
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
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        instance = this;
        initView();
    }

    private void initView() {
        MyUtils.end(txtSeve);
        // Shows the installed version name after the label text, so version name 2.1 reads as the
        // label followed by 2.1.
        txtVersionName.setText("版本" + VersionUtils.getVersionName(instance));
        txtPublic.setText("设置");
        // Each side of the agreement row opens its own web page. The page address is passed under
        // "url_key" to a container activity hosting BaseWebFragment.
        textXieyi.setLeftTvClickListener(() -> {
            Bundle mBundle = new Bundle();
            mBundle.putString("url_key", "http://www.carshare.example/interface?url=hide");
            IntentUtil.setStartContainerActivity(instance, BaseWebFragment.class.getCanonicalName(), mBundle, CommonWebView.class, null);
        });
        // Same flow as the left text, but it loads the other agreement page.
        textXieyi.setRightTvClickListener(() -> {
            Bundle mBundle = new Bundle();
            mBundle.putString("url_key", "http://www.carshare.example/interface?url=server");
            IntentUtil.setStartContainerActivity(instance, BaseWebFragment.class.getCanonicalName(), mBundle, CommonWebView.class, null);
        });
    }

    @OnClick({R.id.layout_public_back, R.id.linear_settingClick_tucao, R.id.linear_settingClick_city, R.id.txt_onTel, R.id.linear_settingClick_update})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_public_back) {
            finish();
        }
        // While the last network status is -1, none of the actions below run.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {
            case R.id.linear_settingClick_city://已开通城市
                MyUtils.startActivity(Activity_KTcity.class, instance);
                break;
            case R.id.linear_settingClick_tucao://吐槽
                MyUtils.startActivity(Activity_TuCao.class, instance);
                break;
            case R.id.txt_onTel://客服电话
                // Starts a call to the fixed customer-service number.
                MyUtils.call(Activity_Setting.this, "4000000000");
                break;
            case R.id.linear_settingClick_update://检查更新
                // The progress indicator stays up for two seconds, is then hidden, and only then
                // does the update request begin.
                showProgress();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showhideProgress();
                        updateApp();
                    }
                }, 2000);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message. This includes an update check
        // queued less than two seconds before the screen closes.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //检查app更新
    public void updateApp() {
        // verName is only logged; only verCode is sent to the server.
        String verName = AppUpdateUtils.getVersionName(this);
        int verCode = AppUpdateUtils.getVersionCode(this);
        ALog.i("version====" + verName + "====versionCoed====" + verCode);

        Map<String, String> params = new HashMap<>();
        params.put("appKey", "YOUR_APP_KEY");
        // Converts the integer code to text, so version code 12 is sent as "12".
        params.put("appVersion", verCode + "");

        // The check is a POST through UpdateAppHttpUtil to rootUrl plus "isUpdateVersion.do",
        // carrying the params above, and it is bound to this activity.
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(this)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                .setPost(true)
                .setUpdateUrl(YYUrl.rootUrl + "isUpdateVersion.do")
                .setParams(params)
                //可选，通知栏进度设置
                .dismissNotificationProgress()
                .showIgnoreVersion()
                .build()
                //检测是否有新版本
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        ALog.i("json====" + json);
                        try {
                            // Parses the server reply into UpdateApp; the fields below are read
                            // from returnContent.
                            UpdateApp updateApp = JsonUtils.getArrJson(json, UpdateApp.class);
                            // A nonzero errno skips building the bean and reaches the final return
                            // null.
                            if (updateApp.errno == 0) {
                                UpdateAppBean updateAppBean = new UpdateAppBean();
                                // A returned isUpdateVersion of 1 maps to "NO" and every other
                                // value maps to "Yes". For example, 0 becomes "Yes".
                                if (updateApp.returnContent.isUpdateVersion == 1) {
                                    updateAppBean.setUpdate("NO");
                                } else {
                                    updateAppBean.setUpdate("Yes");
                                }

                                //版本新号
                                updateAppBean.setNewVersion(updateApp.returnContent.newVersionName);
                                //下载apk地址
                                updateAppBean.setApkFileUrl(updateApp.returnContent.downloadApkUrl);

                                //apk大小
                                updateAppBean.setTargetSize(updateApp.returnContent.apkSize);
                                //更新说明
                                updateAppBean.setUpdateLog(updateApp.returnContent.description);
                                //是否强制更新
                                if (updateApp.returnContent.isConstraint == 1) {
                                    // Only isConstraint equal to 1 marks the update as forced;
                                    // every other value leaves it optional.
                                    updateAppBean.setConstraint(true);
                                } else {
                                    updateAppBean.setConstraint(false);
                                }
                                return updateAppBean;
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or reading fields ends with a null bean,
                            // for example malformed JSON or a missing returnContent.
                            ALog.i("Exception=====" + e.getMessage());
                            e.printStackTrace();
                            return null;
                        }
                        return null;
                    }

                    /**
                     * 有新版本
                     *
                     * @param updateApp        新版本信息
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        ALog.i("App有新版本");
                        // Shows the update dialog built from the bean's version, size, log and
                        // forced flag.
                        updateAppManager.showDialogFragment();
                    }

                    /**
                     * 网路请求之前
                     */
                    @Override
                    public void onBefore() {
                        // Shows progress while the update request runs; onAfter hides it again.
                        showProgress();
                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                        showhideProgress();
                    }

                    @Override
                    protected void noNewApp(String s) {
                        // Keeps the library's default handling and only adds a log line.
                        super.noNewApp(s);
                        ALog.i("App没有新版本");
                    }

                });
    }
}
