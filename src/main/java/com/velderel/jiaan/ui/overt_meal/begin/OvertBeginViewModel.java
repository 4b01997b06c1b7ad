/*
 * Holds the state and network calls for the screen shown while an order is in use. A countdown
 * restarts itself at the end of every round and signals each end through uc.onTickFinish. Three
 * request methods send POST calls for the current orderId: an order refresh under tag 1001, a car
 * operation under tag 1002, and a photo check under a tag the caller chooses. As in the waiting
 * screen's view model, the listener callbacks only publish the raw JSON, errors and progress on
 * uc, and boolean events are toggled so that every occurrence notifies.
 */
package com.velderel.jiaan.ui.overt_meal.begin;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.amap.api.maps.model.Circle;
import com.alnorio.support.countdowntimer.CountDownTimerSupport;
import com.alnorio.support.countdowntimer.OnCountDownTimerListener;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.RefreshDailyOrderUsingModel;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.following.http.OnHttpListenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePal;

public class OvertBeginViewModel extends BaseViewModel implements OnHttpListenter {
    public CountDownTimerSupport mTimer;
    //地图相关的
    public List<Circle>          listCircle          = new ArrayList<>();
    public ObservableField<String> orderId          = new ObservableField<>();
    public ObservableField<RefreshDailyOrderUsingModel>
            refreshDailyOrderUsingModel = new ObservableField<>();
    public UIChangObservable uc = new UIChangObservable();

    public class UIChangObservable {
        ObservableBoolean       onProgress       = new ObservableBoolean(false); // 网络请求加载框
        ObservableBoolean       onFinish         = new ObservableBoolean(false); // 完成网络请求
        ObservableField<String> onError          = new ObservableField<>();      // 网络请求错误
        ObservableField<Map<Integer, Object>> onComplete       = new ObservableField<>();      // json数据
        ObservableBoolean onLocationClick = new ObservableBoolean();
        ObservableBoolean        onTickFinish     = new ObservableBoolean();
        ObservableField<Long> onTick      = new ObservableField<>();
    }


    public OvertBeginViewModel (@NonNull Application application) {
        super(application);
    }

    /**
     * 循环倒计时，每轮结束后重新开始
     */
    public void initDownTime (int sec) {
        // sec times 1000 is int arithmetic, so sec must stay below 2147484; for sec = 10 a tick
        // arrives each second.
        mTimer = new CountDownTimerSupport(sec * 1000, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick (long millisUntilFinished) {
                uc.onTick.set(millisUntilFinished);
            }

            @Override
            public void onFinish () {
                // Reset followed by start makes the countdown loop, so with sec = 10 onTickFinish
                // flips about every 10 seconds until mTimer is stopped from outside.
                mTimer.reset();
                mTimer.start();
                uc.onTickFinish.set(!uc.onTickFinish.get());
            }
        });
        mTimer.start();
    }

    /**
     * 坐车页面定时刷新订单数据
     */
    public void refreshDailyOrderUsing () {
        Map<String, String> params = new HashMap<>();
        // Unlike requestOprateCar there is no null check here, so a stored LiteUser is required.
        params.put("skey", LitePal.findFirst(LiteUser.class).getSkey());
        params.put("orderId", orderId.get());
        params.put("flag", "0");
        MyApplication.getHttpModel().getData(1001,
                ModelImpl.Method_POST,
                YYUrl.PAGER_REFRESHDAILYORDERUSING,
                params, this, false);
    }

    /**
     * 控制车辆 POST操作
     */
    public void requestOprateCar (String op) {
        Map<String, String> params = new HashMap<>();
        if (LitePal.findFirst(LiteUser.class) != null) {
            params.put("skey", LitePal.findFirst(LiteUser.class).getSkey());
        }
        params.put("orderId", orderId.get());
        params.put("op", op);
        MyApplication.getHttpModel().getData(1002, ModelImpl.Method_POST, YYUrl.GETOPERATECAR, params, this);
    }

    /**
     * 检测图片
     */
    public void checkPhotoByOrderId (int tag, String flag) {
        Map<String, String> params = new HashMap<>();
        params.put("skey", LitePal.findFirst(LiteUser.class).getSkey());
        params.put("orderId", orderId.get());
        params.put("flag", flag);

        MyApplication.getHttpModel().getData(tag, ModelImpl.Method_POST, YYUrl.CHECKPHOTOBYORDERID, params, this);
    }

    @Override
    public void onError (int tag, String errorMsg) {
        uc.onError.set(errorMsg);
    }

    @Override
    public void onComplete (int tag, String json) {
        // A fresh map per response makes ObservableField.set notify even for a repeated tag and
        // JSON.
        Map<Integer, Object> map = new HashMap<>();
        map.put(tag, json);
        uc.onComplete.set(map);
    }

    @Override
    public void onProgress (int tag, String msg) {
        // tag and msg are ignored; the flip gives the observer one change per call.
        uc.onProgress.set(!uc.onProgress.get());
    }

    @Override
    public void onFinish (int tag, String msg) {
        uc.onFinish.set(!uc.onFinish.get());
    }
}
