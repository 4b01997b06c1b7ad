/*
 * Progress, completion and error callbacks with a code and message, plus one that hands over the
 * update-app objects.
 */
package com.velderel.jiaan.listenter;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;

public interface OnListenter {
    void onLoading(long total, long current);

    void onComplete(int code, String msg);

    void onError(int code, String msg);

    //版本更新
    void onUpdateAppManager(int code, UpdateAppBean updateApp, UpdateAppManager updateAppManager);
}
