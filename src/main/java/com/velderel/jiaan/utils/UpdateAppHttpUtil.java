/*
 * Carries out the update library's HTTP work on one shared OkHttpClient: GET with query
 * parameters, POST as a form, and a file download with progress. OkHttp runs each call on its
 * dispatcher threads, and every result, progress step and error from a call is posted to the main
 * looper before the library's callback sees it. A 2xx status counts as success; anything else is
 * reported as an error of the form HTTP plus the code.
 */
package com.velderel.jiaan.utils;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新的网络请求（OkHttp），回调在主线程
 */
public class UpdateAppHttpUtil implements HttpManager {

    private static final OkHttpClient client = new OkHttpClient();

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        HttpUrl parsed = HttpUrl.parse(url);
        // HttpUrl.parse gives null for text that is not an http or https URL; this error then
        // reaches the callback at once, on the caller's thread.
        if (parsed == null) {
            callBack.onError("bad url: " + url);
            return;
        }
        HttpUrl.Builder b = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // addQueryParameter encodes each key and value and keeps any query already in the
                // URL.
                b.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        send(new Request.Builder().url(b.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value is sent as an empty field.
                form.add(e.getKey(), e.getValue() != null ? e.getValue() : "");
            }
        }
        send(new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        // Called on the caller's thread before the request is queued.
        callback.onBefore();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    if (body != null) {
                        body.close();
                    }
                    error(callback, "HTTP " + response.code());
                    return;
                }
                final File file = new File(path, fileName);
                // This is -1 when the server sends no length; progress then stays 0 until the end.
                final long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        // The fraction done, e.g. 4,000,000 of 8,000,000 bytes gives 0.5; one
                        // update is posted per read, and each read is at most 8192 bytes.
                        final float progress = total > 0 ? (float) done / total : 0f;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(progress, total);
                            }
                        });
                    }
                } catch (IOException e) {
                    error(callback, e.toString());
                    return;
                }
                // Reached only after the try block has closed both streams, so the file is
                // complete when onResponse gets it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(file);
                    }
                });
            }
        });
    }

    private void send(Request request, final Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // string() reads the whole body on the OkHttp thread and closes it; the body is
                // read for error statuses too.
                final String body = response.body() != null ? response.body().string() : "";
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, 200 or 204 pass the body on, while 404 gives "HTTP 404" and
                        // drops the body.
                        if (code >= 200 && code < 300) {
                            callBack.onResponse(body);
                        } else {
                            callBack.onError("HTTP " + code);
                        }
                    }
                });
            }
        });
    }

    /**
     * Moves a download error onto the main thread, like the other callbacks.
     */
    private static void error(final FileCallback callback, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(message);
            }
        });
    }
}
