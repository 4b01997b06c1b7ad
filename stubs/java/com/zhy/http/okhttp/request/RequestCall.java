/* Stand-in for OkHttpUtils of hongyang (not served here): runs a built request on the shared client, answers on the main looper. */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    /** A body of a 2xx reply goes to onResponse; a failed call or any other status to onError. */
    public void execute(final StringCallback callback) {
        final Call call = OkHttpUtils.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(callback, c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(callback, c, new IOException("HTTP " + response.code() + " from " + request.url()));
                        return;
                    }
                    final String body = response.body().string();
                    OkHttpUtils.runOnMain(() -> callback.onResponse(body, id));
                } catch (IOException e) {
                    deliverError(callback, c, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(final StringCallback callback, final Call c, final Exception e) {
        OkHttpUtils.runOnMain(() -> callback.onError(c, e, id));
    }
}
