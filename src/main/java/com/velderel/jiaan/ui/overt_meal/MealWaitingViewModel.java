/*
 * Holds the state and network calls for an order's waiting and payment screen. Each request method
 * builds POST parameters from the stored user's skey and the shared orderId, tags the call with a
 * fixed number from 1001 to 1006, and sends it through the application's HTTP model with this
 * object as listener. Responses come back through the OnHttpListenter callbacks, which only
 * publish events on the fields of uc for the view to observe; no JSON is parsed here. orderId,
 * payType, userBalance and userAiuCoin must be set by the caller before the requests that send
 * them.
 */
package com.velderel.jiaan.ui.overt_meal;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.alnorio.support.countdowntimer.CountDownTimerSupport;
import com.alnorio.support.countdowntimer.OnCountDownTimerListener;
import com.velderel.jiaan.adapter.PayAdapter;
import com.velderel.jiaan.adapter.PayCoinAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.DailyNeedPayInfoByUserIdModel;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.PayData;
import com.velderel.jiaan.model.RefreshOrderNew;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.following.http.HttpModelImpl;
import com.velderel.jiaan.ui.following.http.OnHttpListenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;

import org.litepal.LitePal;

public class MealWaitingViewModel extends BaseViewModel implements OnHttpListenter {
    public CountDownTimerSupport mTimer;
    public PayAdapter            payAdapter;
    public PayCoinAdapter        payCoinAdapter;

    //地图相关的
    public List<Circle> listCircle     = new ArrayList<>();
    public ObservableField<LatLng> locationLatlng = new ObservableField<>();
    public ObservableField<PayData> payData          = new ObservableField<>();

    public ObservableField<PayData> payCoinData     = new ObservableField<>();
    public ObservableField<PayData> tempPayCoinData = new ObservableField<>();

    public Double tempMaxPrice = 0.0D;//剩余限额
    public Double tempPayPrice = 0.0D;//已经付款
    public Double tempBalance  = 0.0D;//积分抵消后的价格
    public Double tempCoin     = 0.0D;

    public Double resettingBalance = 0.0D;
    public Double resettingCoin    = 0.0D;

    /**
     * The two amounts sent by updateDailyOrderToUsingOfUserPay and buildPayOfDailyInfo; left unset
     * they go out as "0.0".
     */
    public Double userBalance = 0.0D;
    public Double userAiuCoin = 0.0D;

    public ObservableField<RefreshOrderNew>                      refreshOrderNew              = new ObservableField<>();
    public ObservableField<DailyNeedPayInfoByUserIdModel>        dailyNeedPayInfoByUserIdModel = new ObservableField<>();//超时费用

    /**
     * Shared by every request except getRefreshOrderNew, which sends userId instead.
     */
    public ObservableField<String> orderId = new ObservableField<>();
    public ObservableField<String> payType = new ObservableField<>();

    public UIChangObservable uc = new UIChangObservable();

    /**
     * Events for the view. Boolean events are toggled rather than set to true, because an
     * ObservableBoolean notifies only when its value changes, so a repeated event would otherwise
     * be lost.
     */
    public class UIChangObservable {
        ObservableBoolean                onProgress      = new ObservableBoolean(false); // 网络请求加载框
        ObservableBoolean                onFinish        = new ObservableBoolean(false); // 完成网络请求
        ObservableField<String>          onError         = new ObservableField<>();      // 网络请求错误
        ObservableField<Map<Integer, Object>> onComplete      = new ObservableField<>();      // json数据
        ObservableBoolean            onTickFinish = new ObservableBoolean();
        ObservableField<Long>        onTick       = new ObservableField<>();
    }


    public MealWaitingViewModel (@NonNull Application application) {
        super(application);
    }

    /**
     * 初始进入页面设置的倒计时，每秒回调一次，结束后停止
     */
    public void initDownTime (int sec) {
        // sec is converted to milliseconds as an int, so it must stay below 2147484 to avoid
        // overflow; for sec = 60 the timer runs 60000 ms with a tick every 1000 ms.
        mTimer = new CountDownTimerSupport(sec * 1000, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick (long millisUntilFinished) {
                uc.onTick.set(millisUntilFinished);
            }

            @Override
            public void onFinish () {
                // Reset and stop make this countdown run once; it does not restart by itself.
                mTimer.reset();
                mTimer.stop();
                uc.onTickFinish.set(!uc.onTickFinish.get());
            }
        });
        mTimer.start();
    }

    /**
     * 刷新接单，状态，车辆信息请求
     */
    public void getRefreshOrderNew () {
        Map<String, String> params = new HashMap<>();
        // skey is added only when a user is stored, but the userId line dereferences the same
        // lookup unchecked, so a stored LiteUser is required here.
        if (LitePal.findFirst(LiteUser.class) != null) {
            params.put("skey", LitePal.findFirst(LiteUser.class).getSkey());
        }
        params.put("userId", String.valueOf(LitePal.findFirst(LiteUser.class).getUserId()));
        params.put("status", "0");
        // Tag 1001 is how the view tells this response apart in onComplete.
        MyApplication.getHttpModel().getData(1001, HttpModelImpl.Method_POST
                , YYUrl.REFRESHORDERNEW, params, this);
    }

    /**
     * 用户取消订单
     */
    public void userCancelOrder () {
        Map<String, String> params = new HashMap<>();
        if (LitePal.findFirst(LiteUser.class) != null) {
            params.put("skey", LitePal.findFirst(LiteUser.class).getSkey());
        }
        params.put("orderId", orderId.get());
        // Fixed values sent with every cancellation; the caller cannot choose them.
        params.put("cancelId", "10");
        params.put("orderState", "5");
        MyApplication.getHttpModel().getData(1002, ModelImpl.Method_POST, YYUrl.USERCANCELORDER, params, this);
    }

    /**
     * 订单详情页控制车辆请求
     */
    public void requestOprateCar (String op) {
        Map<String, String> params = new HashMap<>();
        if (LitePal.findFirst(LiteUser.class) != null) {
            params.put("skey", LitePal.findFirst(LiteUser.class).getSkey());
        }
        params.put("orderId", orderId.get());
        // op is passed through unchanged; the response comes back under tag 1003.
        params.put("op", op);
        MyApplication.getHttpModel().getData(1003, ModelImpl.Method_POST
                , YYUrl.GETOPERATECAR, params, this);
    }

    /**
     * Requests the fee information for the current order under tag 1004; the raw JSON is forwarded
     * to the view and not stored in dailyNeedPayInfoByUserIdModel here.
     */
    public void getDailyNeedPayInfoByUserId () {
        Map<String, String> params = new HashMap<>();
        if (LitePal.findFirst(LiteUser.class) != null) {
            params.put("skey", LitePal.findFirst(LiteUser.class).getSkey());
        }
        params.put("orderId", orderId.get());
        MyApplication.getHttpModel().getData(1004, ModelImpl.Method_POST
                , YYUrl.PAGER_GETDAILYNEEDPAYINFOBYUSERID, params, this);
    }

    /**
     * 更新数据
     */
    public void updateDailyOrderToUsingOfUserPay () {
        KLog.i("userBalance=====" + userBalance + "=======userAiuCoin=====" + userAiuCoin);
        Map<String, String> params = new HashMap<>();
        if (LitePal.findFirst(LiteUser.class) != null) {
            params.put("skey", LitePal.findFirst(LiteUser.class).getSkey());
        }
        params.put("orderId", orderId.get());
        // String.valueOf on a Double gives text such as "12.5" or "0.0".
        params.put("userBalance", String.valueOf(userBalance));
        params.put("userAiuCoin", String.valueOf(userAiuCoin));
        MyApplication.getHttpModel().getData(1005, ModelImpl.Method_POST
                , YYUrl.PAGER_UPDATEDAILYORDERTOUSINGOFUSERPAY, params, this);
    }

    /**
     * 生成付款信息
     */
    public void buildPayOfDailyInfo () {
        Map<String, String> params = new HashMap<>();
        if (LitePal.findFirst(LiteUser.class) != null) {
            params.put("skey", LitePal.findFirst(LiteUser.class).getSkey());
        }
        params.put("orderId", orderId.get());
        // Sends the same two amounts as updateDailyOrderToUsingOfUserPay but under different keys,
        // plus the chosen payType, under tag 1006.
        params.put("userBlancePrice", String.valueOf(userBalance));
        params.put("userFitchewPrice", String.valueOf(userAiuCoin));
        params.put("payType", payType.get());
        MyApplication.getHttpModel().getData(1006, ModelImpl.Method_POST
                , YYUrl.PAGER_BUILDPAYOFDAULYINFO, params, this);
    }

    @Override
    public void onError (int tag, String errorMsg) {
        uc.onError.set(errorMsg);
    }

    @Override
    public void onComplete (int tag, String json) {
        // A new single-entry map is built per response, so ObservableField.set sees a different
        // object and notifies even when the same tag and JSON arrive twice.
        Map<Integer, Object> map = new HashMap<>();
        map.put(tag, json);
        uc.onComplete.set(map);
    }

    @Override
    public void onProgress (int tag, String msg) {
        // Both tag and msg are ignored; each call flips the value so the observer sees one change
        // per call.
        uc.onProgress.set(!uc.onProgress.get());
    }

    @Override
    public void onFinish (int tag, String msg) {
        uc.onFinish.set(!uc.onFinish.get());
    }
}
