package com.velderel.jiaan.model;

import android.app.Activity;
import android.content.Context;

import com.velderel.jiaan.listenter.OnListenter;

import java.util.Map;

/**
 * Callers pass a tag and an OnListenter. The implementation hands the same tag back with each
 * result or error, so one listener can serve several requests.
 */
public interface ModelI {

    /**
     * 根据Url和请求方式(get/post)请求数据
     * @param tag
     * @param method
     * @param url
     * @param params
     * @param onListenter
     */
    void getData(final int tag, String method, String url, Map<String,String> params, OnListenter onListenter);

    /**
     * 上传图片
     * @param tag
     * @param url
     * @param img
     * @param onListenter
     */
    void updateImg(int tag, String url, String img, OnListenter onListenter);

    /**
     * OCR识别身份证获取用户信息
     * @param tag
     * @param Img
     * @param onListenter
     * @param context
     */
    void getOCR(int tag, String Img, OnListenter onListenter, Context context);

    /**
     * 获取App更新信息
     * @param tag
     * @param Url
     * @param activity
     * @param params
     * @param onListenter
     */
    void getUpdateApp(int tag, String Url, Activity activity, Map<String, String> params, OnListenter onListenter);
}
