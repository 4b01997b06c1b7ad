package com.velderel.jiaan.presenter;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/*P层接口*/
public interface PresenterI {
    void setOCRdata(int tag, String url, Context context);
    void setData(int tag, String method, String url, Map<String, String> files);//获取数据
    /**
     * @param update_url 更新地址
     * @param mActivity  上下文
     * @param params     上传参数
     */
    void setUpdateApp(int tag, String update_url, Activity mActivity, Map<String, String> params);
    /**
     * Call when the view goes away; the implementation shown then stops sending requests and
     * forwarding most results to it.
     */
    void onDestroy();//解除关联
}
