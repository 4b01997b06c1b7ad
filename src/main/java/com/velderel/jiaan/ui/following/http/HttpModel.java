package com.velderel.jiaan.ui.following.http;

import java.util.Map;

/**
 * Entry point for requests and image uploads. Results come back through listener callbacks keyed
 * by tag.
 */
public interface HttpModel {

    /**
     * 提供给外部访问的方法
     *
     * @param tag            文件标志
     * @param method         post或者get请求
     * @param url            请求地址
     * @param params         请求的参数
     * @param onListenter    请求回调接口
     * @param isProgress     是否显示加载框
     */
    void getData(int tag,String method, String url, Map<String, String> params, OnHttpListenter onListenter, boolean isProgress);

    /**
     * In HttpModelImpl this form always shows the progress callback.
     */
    void getData(int tag,String method, String url, Map<String, String> params, OnHttpListenter onListenter);

    /**
     * 上传图片到阿里云
     * @param onListenter
     */
    void uploadOOS(int tag,String path,OnHttpListenter onListenter);

    /**
     * 上传图片到阿里云--我自己的
     * @param onListenter
     */
    void upMyloadOOS(int tag,String path,MyHttpListenter onListenter);
}
