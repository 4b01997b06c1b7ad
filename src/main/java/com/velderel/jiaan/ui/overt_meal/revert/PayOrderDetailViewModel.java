/*
 * Holds the state of the order-return screen and runs its two network requests. Each request is
 * tagged, 1001 for the trip refresh and 1002 for finishing the order, and registers this object as
 * its listener. Every progress, finish, error and result callback therefore lands on one of the
 * observables in uc, and the fragment watches those rather than being called directly. The models
 * and adapters kept here are written and read by the fragment.
 */
package com.velderel.jiaan.ui.overt_meal.revert;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velderel.jiaan.adapter.revert.OrderTotalCostAdapter;
import com.velderel.jiaan.adapter.revert.OtherCostAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.PayOrderDetailModel;
import com.velderel.jiaan.model.RefreshDailyOrderUsingModel;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.following.http.OnHttpListenter;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.litepal.LitePal;

public class PayOrderDetailViewModel extends BaseViewModel implements OnHttpListenter {
    public PayOrderDetailModel orderDetailModel;
    public PayOrderDetailModel orderDetailModelNew;
    /**
     * Set by the fragment from a 1001 response and read when the views are filled.
     */
    public ObservableField<RefreshDailyOrderUsingModel> refreshDailyOrderUsingModel = new ObservableField<>();
    public PayOrderDetailModel.ContentOtherDataBean contentOtherDataBean;
    public OrderTotalCostAdapter orderTotalCostAdapter;
    public OtherCostAdapter otherCostAdapter;
    /**
     * Set from the fragment arguments before any request; both requests send it.
     */
    public ObservableField<String> orderId = new ObservableField<>();
    public UIChangObservable uc = new UIChangObservable();

    public PayOrderDetailViewModel(@NonNull Application application) {
        super(application);

    }

    //封装一个界面发生改变的观察者
    public class UIChangObservable {
        public UIChangObservable() {
        }

        //网络请求的异步框
        ObservableBoolean onProgress = new ObservableBoolean(false);
        //网络请求的异步框
        ObservableBoolean onFinish = new ObservableBoolean(false);
        //发生错误时提示信息
        ObservableField<String> onError = new ObservableField<>();
        //请求结果，以tag为键的map
        ObservableField<Map<Integer, Object>> onComplete = new ObservableField<>();

    }


    /**
     * Needs at least one LiteUser row saved locally: the first row's session key is posted with
     * the order id, and the response comes back under tag 1002.
     */
    public void updateOrderDailyToFinish() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("skey", LitePal.findFirst(LiteUser.class).getSkey());
        params.put("orderId", orderId.get());
        MyApplication.getHttpModel().getData(1002, ModelImpl.Method_POST, YYUrl.PAGER_UPDATEORDERDAILYTOFINISH, params, this);
    }

    /**
     * Sends the same parameters plus flag, tagged 1001, through the getData overload that takes a
     * trailing boolean.
     */
    public void refreshDailyOrderUsing() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("skey", LitePal.findFirst(LiteUser.class).getSkey());
        params.put("orderId", orderId.get());
        params.put("flag", "1");
        MyApplication.getHttpModel().getData(1001, ModelImpl.Method_POST, YYUrl.PAGER_REFRESHDAILYORDERUSING, params, this, false);
    }

    @Override
    public void onError(int tag, String msg) {
        uc.onError.set(msg);
    }

    @Override
    public void onComplete(int tag, String json) {
        // A new map on every call, so the field always receives a different reference and notifies
        // even when the same tag and JSON repeat. It holds only this one entry, which the
        // fragment's key-set hash lookup depends on.
        Map<Integer, Object> keyMap = new HashMap<>();
        keyMap.put(tag, json);
        uc.onComplete.set(keyMap);
    }

    @Override
    public void onProgress(int tag, String msg) {
        // Flipped rather than set to true, because ObservableBoolean notifies only when its value
        // changes; toggling lets every call reach the fragment, and the value itself carries no
        // meaning.
        uc.onProgress.set(!uc.onProgress.get());
    }

    @Override
    public void onFinish(int tag, String msg) {
        // Toggled for the same reason as onProgress.
        uc.onFinish.set(!uc.onFinish.get());
    }
}
