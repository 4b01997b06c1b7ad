package com.velderel.jiaan.ui.following.http;

/**
 * For post requests onError receives the request tag. Upload failures pass 909 instead.
 */
public interface OnHttpListenter extends OnDialogListenter {
    /**
     * 进入到这个方法，说明数据请求成功，返回得数据，是json的字符串类型
     *
     * @param tag
     * @param mlis
     */
    public void onComplete(int tag, String mlis);

    /**
     * 进入到这个方法，就是我们请求数据失败
     *
     * @param code
     * @param message
     */
    public void onError(int code, String message);
}
