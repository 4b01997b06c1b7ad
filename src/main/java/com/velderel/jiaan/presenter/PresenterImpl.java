/*
 * Mediates between a ViewI and a ModelImpl. Each request method returns at once if the view is
 * detached, usually shows a progress indicator, and passes the request to the model with this
 * object as its OnListenter. The model answers through onComplete, onError or onUpdateAppManager.
 * These hide progress and forward the data or a readable error message to the view, or hand update
 * data to UpdateAppI. onDestroy clears viewI, after which requests are dropped and view callbacks
 * return early.
 */
package com.velderel.jiaan.presenter;

import android.app.Activity;
import android.content.Context;

import com.blankj.ALog;
import com.velderel.jiaan.listenter.OnListenter;
import com.velderel.jiaan.model.ModelI;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.view.ViewI;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;

import java.util.Map;

/******************
 *  P层实现
 ******************/
public class PresenterImpl implements PresenterI, OnListenter {
    public ViewI viewI;
    public ModelI modelI;
    public UpdateAppI updateAppI;
    public String FAILED = "java.net.ConnectException";
    /**
     * These are matched as substrings of the error text in onError to pick the message shown to
     * the user.
     */
    public String IOEXCEPTION = "java.io.IOException";
    public String SOCKET = "java.net.SocketTimeoutException";

    /**
     * 网络请求
     *
     * @param viewI
     */
    public PresenterImpl(ViewI viewI) {
        this.viewI = viewI;
        // This constructor leaves updateAppI null, so results reaching onUpdateAppManager are
        // discarded for presenters built this way.
        modelI = new ModelImpl();
    }

    public PresenterImpl(ViewI viewI, UpdateAppI updateAppI) {
        this.viewI = viewI;
        this.updateAppI = updateAppI;
        modelI = new ModelImpl();
    }

    //接口-----更新app
    public interface UpdateAppI {
        void getUpdateAppData(int tag, UpdateAppBean updateApp, UpdateAppManager manager);
    }

    @Override
    public void onDestroy() {
        // Only the view is detached; requests already in flight still call back, and the viewI
        // null checks turn those callbacks into no-ops.
        viewI = null;
    }

    @Override
    public void setData(int sendTag, String urlEpx, String url, Map<String, String> outMap) {
        if (viewI == null) {
            return;
        }
        // 以下请求不显示加载框
        if (sendTag != 20037
                && sendTag != 10006
                && sendTag != 20043
                && sendTag != 20051
                && sendTag != 20007
                && sendTag != 10035
                && sendTag != 20036
                && sendTag != 20034
                && sendTag != 20001
                && sendTag != 10033
                && sendTag != 20020
                && sendTag != 20013
                && sendTag != 20015
                && sendTag != 20019
                && sendTag != 20012
                && sendTag != 20023
                && sendTag != 20056
                && sendTag != 20055
                && sendTag != 10027) {
            // Skipped for the tags listed above: for example tag 20037 runs without a progress
            // indicator while 20038 shows one. onComplete and onError still call showhideProgress
            // for every tag.
            viewI.showProgress();
        }
        modelI.getData(sendTag, urlEpx, url, outMap, this);
    }

    @Override
    public void setOCRdata(int sendTag, String url, Context mContext) {
        if (viewI == null) {
            return;
        }
        viewI.showProgress();
        modelI.getOCR(sendTag, url, this,mContext);
    }

    // 更新app
    public void setUpdateApp(int sendTag, String update_url, Activity mActivity, Map<String, String> outMap) {
        if (viewI == null) {
            return;
        }
        viewI.showProgress();
        modelI.getUpdateApp(sendTag, update_url, mActivity, outMap, this);
    }


    // 回调------------------------------------------------------------------------
    @Override
    public void onUpdateAppManager(int sendTag, UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        if (updateAppI == null) {
            return;
        }
        updateAppI.getUpdateAppData(sendTag, updateApp, updateAppManager);
    }

    //上传的进度（暂未使用）
    @Override
    public void onLoading(long total, long current) {
    }

    @Override
    public void onError(int sendTag, String error) {
        if (viewI == null) {
            return;
        }
        viewI.showhideProgress();
        // Tag 20029 gets no error message but still reaches getError below. IOEXCEPTION is tested
        // first. For example "java.net.SocketTimeoutException: timeout" fails that test and gets
        // the timeout message; any other text, such as a ConnectException, gets the generic
        // network message.
        if(sendTag!=20029){
            if (error.contains(IOEXCEPTION)) {
                ALog.i("包含====IOEXCEPTION");
                viewI.showError("服务器连接失败，code is : " + "500");
            } else if (error.contains(SOCKET)) {
                ALog.i("包含====SOCKET");
                viewI.showError("服务器响应超时，SocketTimeoutException");
            } else {
                viewI.showError("网络连接失败,请检查网络连接！");
            }
        }

        viewI.getError(sendTag, error);
    }

    @Override
    public void onComplete(int sendTag, String data) {
        // A null payload returns before showhideProgress, so the view receives neither data nor a
        // hide call.
        if (viewI == null || data == null) {
            return;
        }
        viewI.showhideProgress();
        viewI.getData(sendTag, data);
    }
}
