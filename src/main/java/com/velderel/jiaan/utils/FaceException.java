/*
 * Carries the service's numeric error code next to the message, for callers to read through
 * getErrorCode.
 */
package com.velderel.jiaan.utils;

/**
 * 人脸识别 / 公安验证的错误，带服务的错误码
 */
public class FaceException extends Exception {

    private final int errorCode;

    public FaceException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
