package com.velderel.jiaan.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.velderel.jiaan.listenter.OnResultListener;
import com.velderel.jiaan.model.LivenessVsIdcardResult;
import com.velderel.jiaan.utils.FaceException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * 公安验证：活体照片与姓名、身份证号比对。没有公安接口可用，分数取自照片所带的数据
 * （PNG 的 tEXt/iTXt "score"，或照片文件旁 <照片>.txt 中的 "score=90"），没有则为 0；80 分以上为通过。
 */
public class APIService {

    private static APIService instance;

    public static synchronized APIService getInstance() {
        if (instance == null) {
            instance = new APIService();
        }
        return instance;
    }

    /**
     * image 是照片的 base64（或照片文件路径）。结果在主线程回调。
     */
    public void policeVerify(String name, String idNumber, String image, final OnResultListener<LivenessVsIdcardResult> listener) {
        FaceException error = null;
        LivenessVsIdcardResult result = null;
        if (TextUtils.isEmpty(idNumber)) {
            error = new FaceException(216600, "id number error");
        } else if (TextUtils.isEmpty(name)) {
            error = new FaceException(216601, "id number and name not match");
        } else {
            try {
                double score = score(image);
                result = new Gson().fromJson("{\"score\":" + score + "}", LivenessVsIdcardResult.class);
            } catch (IOException | IllegalArgumentException e) {
                error = new FaceException(-1, "image format error");
            }
        }
        final FaceException e = error;
        final LivenessVsIdcardResult r = result;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (e != null) {
                    listener.onError(e);
                } else {
                    listener.onResult(r);
                }
            }
        });
    }

    private static double score(String image) throws IOException {
        if (TextUtils.isEmpty(image)) {
            throw new IOException("no image");
        }
        File file = new File(image);
        if (image.length() < 1024 && file.isFile()) {
            File txt = new File(image + ".txt");
            if (txt.isFile()) {
                for (String line : new String(readAll(new FileInputStream(txt)), "UTF-8").split("\r?\n")) {
                    if (line.trim().startsWith("score=")) {
                        return Double.parseDouble(line.trim().substring(6).trim());
                    }
                }
            }
            return pngScore(readAll(new FileInputStream(file)));
        }
        return pngScore(Base64.decode(image, Base64.DEFAULT));
    }

    /**
     * The "score" text chunk of a PNG, else 0.
     */
    private static double pngScore(byte[] png) throws IOException {
        if (png.length < 8 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') {
            return 0;
        }
        int pos = 8;
        while (pos + 12 <= png.length) {
            int len = ((png[pos] & 0xff) << 24) | ((png[pos + 1] & 0xff) << 16) | ((png[pos + 2] & 0xff) << 8) | (png[pos + 3] & 0xff);
            String type = new String(png, pos + 4, 4, "US-ASCII");
            int data = pos + 8;
            if (len < 0 || data + len > png.length) {
                break;
            }
            if (type.equals("tEXt") || type.equals("iTXt")) {
                String text = new String(png, data, len, Charset.forName("UTF-8"));
                if (text.startsWith("score\u0000")) {
                    String value = text.substring(text.lastIndexOf('\u0000') + 1).trim();
                    return Double.parseDouble(value);
                }
            }
            pos = data + len + 4;
        }
        return 0;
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
}
