package com.velderel.jiaan.listenter;

import com.velderel.jiaan.utils.FaceException;

/**
 * <p>描述：结果监听器</p>
 * 1）接口返回结果封装监听器<br>
 * 2）onResult：返回数据<br>
 * 3）onError：返回失败<br>
 */
public interface OnResultListener<T> {


    /**
     * 描述：返回请求结果
     *
     * @param result 结果数据
     */
    void onResult(T result);

    /**
     * 描述：返回请求错误
     *
     * @param e FaceException
     */
    void onError(FaceException e);

}
