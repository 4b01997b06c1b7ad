/* Stand-in for the Baidu OCR SDK: general result, with the raw JSON of the answer. */
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private final String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
