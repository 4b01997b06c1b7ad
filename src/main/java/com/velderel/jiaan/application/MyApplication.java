package com.velderel.jiaan.application;

import android.app.Activity;
import android.app.Application;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.velderel.jiaan.BuildConfig;
import com.velderel.jiaan.interfaces.MyInter;
import com.velderel.jiaan.model.RenteRstate;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.following.http.HttpModel;
import com.velderel.jiaan.ui.following.http.HttpModelImpl;
import com.velderel.jiaan.utils.MyUtils;
import com.yuyh.library.imgsel.config.ISListConfig;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: opens the LitePal database, registers with push (its token kept as "xgtoken"), keeps the registered activities and the state the
 * screens hand to each other (location, rent state, the order flow tags).
 */
public class MyApplication extends Application {

    /** Toast text when there is no network. */
    public static final String ERRORNET = "网络连接失败,请检查网络连接！";

    /** Sent as "version" with every request. */
    public static String versionName = BuildConfig.VERSION_NAME;
    public static int versionCode = BuildConfig.VERSION_CODE;

    /** The last known position; never null, because the screens unbox them. */
    public static Double lat = 0d;
    public static Double lon = 0d;
    public static String CITY = "";
    public static String baseAddres = "";

    /** -1 normal return; 1001, 1002, 1003, 5001 tell the main screen what the last screen did. */
    public static int periodTag = -1;
    /** 1 after an order was cancelled, until the waiting screen resumes. */
    public static int cancelStart = 0;
    /** 1 once the in-use screen has started. */
    public static int carStart = 0;
    /** The car box of the current order. */
    public static String boxId = "";
    /** true once a special (early / extended) return is applied for. */
    public static boolean isYnqi = false;
    /** The renter state of the last GETRENTERSTATE, null until then. */
    public static RenteRstate.ReturnContentBean returnContentBean;

    /** Image list of the avatar: one picture, with the camera. */
    public static ISListConfig isListConfig = new ISListConfig.Builder()
            .multiSelect(false).maxNum(1).needCamera(true).build();

    private static MyApplication instance;
    private static OSS oss;
    private static HttpModel httpModel;
    private static MyInter myInter;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        // The push token is sent as phoneId when the user logs in (ADDPHONEUSE).
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                MyUtils.setPrefString(instance, "xgtoken", String.valueOf(data));
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
            }
        });
    }

    public static MyApplication getApplication() {
        return instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /** Release builds always use the default server. */
    public boolean isReleaseVersion() {
        return !BuildConfig.DEBUG;
    }

    /** The upload client, made on first use for the OSS address of the backend (rootUrl + "oss/"). */
    public static synchronized OSS getOss() {
        if (oss == null) {
            // The backend takes the uploads without credentials.
            oss = new OSSClient(instance, YYUrl.rootUrl + "oss/", null);
        }
        return oss;
    }

    public static synchronized HttpModel getHttpModel() {
        if (httpModel == null) {
            httpModel = new HttpModelImpl();
        }
        return httpModel;
    }

    /** The screen to be told (onBackFinish) when its flow ends. */
    public static void setMyInter(MyInter inter) {
        myInter = inter;
    }

    /* activity stack: clearActivity finishes everything registered here -------------------- */

    public void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void addListActivity(Activity activity) {
        addActivity(activity);
    }

    /** Finishes the activity and forgets it. */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every registered activity. */
    public void clearActivity() {
        for (Activity a : new ArrayList<>(activities)) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        activities.clear();
    }

    /** Leaves the app: every registered activity is finished. */
    public void exit() {
        clearActivity();
    }
}
