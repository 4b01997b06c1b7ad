/* Stand-in for the Aliyun OSS Android SDK (needs the Aliyun cloud): uploads the file with an HTTP PUT to <endpoint>/<bucket>/<key> of the endpoint it was made with (the backend stand-in), on the served OkHttp. */
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the request's file with an HTTP PUT and reports progress, success or failure through the
 * request's callbacks, each posted to the main looper.
 */
public class OSSClient implements OSS {

    private final String endpoint;
    private final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this(context, endpoint, credentialProvider, null);
    }

    /**
     * context and credentialProvider are ignored and no request is signed, unlike the SDK, which
     * signs each request. A failure is reported once with no retry.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint.endsWith("/") ? endpoint : endpoint + "/";
        ClientConfiguration c = conf != null ? conf : ClientConfiguration.getDefaultConf();
        client = new OkHttpClient.Builder()
                .connectTimeout(c.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(c.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(c.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .build();
    }

    /** Callbacks arrive on the main thread. */
    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        final File file = new File(request.getUploadFilePath());
        if (!file.isFile()) {
            fail(request, completedCallback, new ClientException("upload file not found: " + file), null);
            return;
        }
        final long total = file.length();
        final String url = endpoint + request.getBucketName() + "/" + request.getObjectKey();
        Request http = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        // Progress is reported only as 0 here and as total on success, not as the bytes are sent.
        progress(request, 0, total);
        client.newCall(http).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(request, completedCallback, new ClientException(e), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    progress(request, total, total);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (completedCallback != null) {
                                completedCallback.onSuccess(request, new PutObjectResult());
                            }
                        }
                    });
                } else {
                    String requestId = response.header("x-oss-request-id", "");
                    fail(request, completedCallback, null, new ServiceException(response.code(), response.message(),
                            String.valueOf(response.code()), requestId, response.request().url().host(), body));
                }
            }
        });
    }

    private void progress(final PutObjectRequest request, final long current, final long total) {
        if (request.getProgressCallback() == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                request.getProgressCallback().onProgress(request, current, total);
            }
        });
    }

    private void fail(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> cb,
                      final ClientException ce, final ServiceException se) {
        if (cb == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                cb.onFailure(request, ce, se);
            }
        });
    }
}
