package com.velderel.jiaan.ui.following.http;

/**
 * onProgress fires only when isProgress is set. onFinish fires once for each post request.
 */
public interface OnDialogListenter {

    /**
     * 我们请求过程其中，弹出Dialog等进度类
     *
     * @param tag
     */
    public void onProgress(int tag,String mlis);


    /**
     * 我们请求结束后，将Dialog消失
     *
     * @param tag
     * @param mlis
     */
    public void onFinish(int tag,String mlis);
}
