/* Stand-in for the Baidu OCR SDK: a failed recognition with the service's error code. */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
