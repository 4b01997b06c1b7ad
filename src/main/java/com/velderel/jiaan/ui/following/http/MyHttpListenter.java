package com.velderel.jiaan.ui.following.http;

/**
 * Callbacks for upMyloadOOS. Errors carry 909 rather than the tag.
 */
public interface MyHttpListenter {

    /**
     * Ocr识别完成
     * @param tag
     * @param mlis
     */
    void onOcrComplete(int tag, String mlis);

    /**
     *
     * Ocr识别失败
     * @param code
     * @param message
     */
    void onOcrError(int code, String message);
}
