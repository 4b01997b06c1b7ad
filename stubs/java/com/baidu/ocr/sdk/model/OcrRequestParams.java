/* Stand-in for the Baidu OCR SDK: general recognition request (vehicle licence...). */
package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OcrRequestParams {
    private File imageFile;
    private final Map<String, Object> params = new HashMap<>();

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void putParam(String key, boolean value) {
        params.put(key, value);
    }
}
