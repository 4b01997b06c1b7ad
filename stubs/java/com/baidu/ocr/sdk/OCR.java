/* Stand-in for the Baidu OCR SDK (no Maven artifact; needs the Baidu cloud): it reads the card's fields from data carried with the image - <image>.json or <image>.txt ("key=value" lines) beside it, or PNG tEXt/iTXt chunks - and answers in the service's JSON form; no data -> onError. */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class OCR {

    /** Field names of the service's answer, each with the plain key the data beside the image may use. */
    private static final String[][] ID_CARD_FIELDS = {
            {"姓名", "name"}, {"公民身份号码", "idNumber"}, {"性别", "gender"},
            {"民族", "ethnic"}, {"出生", "birthday"}, {"住址", "address"}};
    private static final String[][] VEHICLE_FIELDS = {
            {"所有人", "owner"}, {"号牌号码", "plateNumber"}, {"品牌型号", "model"},
            {"发动机号码", "engineNumber"}, {"车辆识别代号", "vin"}, {"发证日期", "issueDate"},
            {"注册日期", "registerDate"}, {"车辆类型", "vehicleType"}, {"使用性质", "useCharacter"}, {"住址", "address"}};

    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** No cloud to ask: the token is made locally from the app. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        deliver(listener, new AccessToken("local-" + context.getPackageName()), null);
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        deliver(listener, new AccessToken("local-" + ak), null);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        try {
            String json = recognize(params.getImageFile(), ID_CARD_FIELDS, 216633, "recognize id card error");
            deliver(listener, new IDCardResult(json), null);
        } catch (OCRError e) {
            deliver(listener, null, e);
        }
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        try {
            String json = recognize(params.getImageFile(), VEHICLE_FIELDS, 216630, "recognize error");
            deliver(listener, new OcrResponseResult(json), null);
        } catch (OCRError e) {
            deliver(listener, null, e);
        }
    }

    /** Builds {"log_id", "words_result_num", "words_result": {field: {"words": value}}} from the data with the image. */
    private String recognize(File image, String[][] fields, int noDataCode, String noDataMessage) throws OCRError {
        if (image == null || !image.isFile()) {
            throw new OCRError(216201, "image file not found");
        }
        Map<String, String> data = readImageData(image);
        if (data.isEmpty()) {
            throw new OCRError(noDataCode, noDataMessage);
        }
        try {
            JSONObject words = new JSONObject();
            int found = 0;
            for (String[] f : fields) {
                String v = data.containsKey(f[0]) ? data.get(f[0]) : data.get(f[1]);
                if (v != null) {
                    found++;
                }
                words.put(f[0], new JSONObject().put("words", v != null ? v : ""));
            }
            if (found == 0) {
                throw new OCRError(noDataCode, noDataMessage);
            }
            return new JSONObject().put("log_id", System.currentTimeMillis()).put("words_result_num", found)
                    .put("words_result", words).toString();
        } catch (JSONException e) {
            throw new OCRError(noDataCode, e.getMessage());
        }
    }

    /** Key/values carried with the image: <image>.json, <image>.txt, then PNG tEXt/iTXt chunks. */
    static Map<String, String> readImageData(File image) {
        Map<String, String> data = new LinkedHashMap<>();
        try {
            File json = new File(image.getPath() + ".json");
            File txt = new File(image.getPath() + ".txt");
            if (json.isFile()) {
                JSONObject o = new JSONObject(new String(readAll(new FileInputStream(json)), "UTF-8"));
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    data.put(k, o.getString(k));
                }
            } else if (txt.isFile()) {
                for (String line : new String(readAll(new FileInputStream(txt)), "UTF-8").split("\r?\n")) {
                    int eq = line.indexOf('=');
                    if (eq > 0) {
                        data.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                    }
                }
            } else {
                readPngText(readAll(new FileInputStream(image)), data);
            }
        } catch (IOException | JSONException e) {
            data.clear();
        }
        return data;
    }

    private static void readPngText(byte[] png, Map<String, String> out) throws IOException {
        if (png.length < 8 || png[0] != (byte) 0x89 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') {
            return;
        }
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(png, 8, png.length - 8));
        while (in.available() >= 12) {
            int len = in.readInt();
            byte[] type = new byte[4];
            in.readFully(type);
            byte[] chunk = new byte[len];
            in.readFully(chunk);
            in.readInt();
            String t = new String(type, "US-ASCII");
            int z = indexOf(chunk, 0);
            if (z <= 0) {
                continue;
            }
            String key = new String(chunk, 0, z, "ISO-8859-1");
            if (t.equals("tEXt")) {
                out.put(key, new String(chunk, z + 1, len - z - 1, Charset.forName("ISO-8859-1")));
            } else if (t.equals("iTXt") && z + 2 < len && chunk[z + 1] == 0) {
                int lang = indexOf(chunk, z + 3);
                int tk = lang < 0 ? -1 : indexOf(chunk, lang + 1);
                if (tk >= 0) {
                    out.put(key, new String(chunk, tk + 1, len - tk - 1, "UTF-8"));
                }
            }
        }
    }

    private static int indexOf(byte[] b, int from) {
        for (int i = from; i < b.length; i++) {
            if (b[i] == 0) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Answers come on the main thread, as the callers update views in them. */
    private <T> void deliver(final OnResultListener<T> listener, final T result, final OCRError error) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onResult(result);
                }
            }
        });
    }
}
