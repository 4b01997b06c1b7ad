/*
 * Carries out the HttpModel calls: POST requests that gain extra fields and an AES-based sign, and
 * image uploads to OSS storage. getData picks the branch from the method string, and
 * methodPostData copies and augments the params. It then sends them through ApiService.executePost
 * and reports to OnHttpListenter in the order onProgress, then onComplete or onError, then
 * onFinish. The two upload methods build an object key, start an asynchronous put, and report a
 * URL they build themselves or an error. sign lazily creates one AES instance held in a static
 * field, so every instance and call uses that same object.
 */
package com.velderel.jiaan.ui.following.http;

import android.annotation.SuppressLint;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.utils.AES;
import com.velderel.jiaan.utils.MyUtils;

import io.reactivex.functions.Action;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.litepal.LitePal;

public class HttpModelImpl implements HttpModel {

    /**
     * Get请求
     */
    public static String Method_GET = "get";

    /**
     * 如果需要请求Post
     */
    public static String Method_POST = "post";

    /**
     * Created on first use by sign and kept for the life of the process.
     */
    private static AES mAes;

    @Override
    public void getData(int tag, String method, String url, Map<String, String> params, OnHttpListenter onListenter, boolean isProgress) {
        // The match is exact and case-sensitive, so "POST", "Post" or null fall through both
        // branches; no request is made and the listener is never called.
        if (Method_GET.equals(method)) {
            methodGetData();
        } else if (Method_POST.equals(method)) {
            methodPostData(tag, url, params, onListenter, isProgress);
        }
    }

    @Override
    public void getData(int tag, String method, String url, Map<String, String> params, OnHttpListenter onListenter) {
        if (Method_GET.equals(method)) {
            methodGetData();
        } else if (Method_POST.equals(method)) {
            // This overload is the same as the six-argument one with isProgress set to true.
            methodPostData(tag, url, params, onListenter, true);
        }
    }

    private void methodGetData() {
    }

    /**
     * post请求
     * @param tag
     * @param url
     * @param params
     * @param onListenter
     * @param isProgress
     */
    @SuppressLint("CheckResult")
    private void methodPostData(int tag, String url, Map<String, String> params, OnHttpListenter onListenter, boolean isProgress) {
        // These puts write into the caller's map, so it must be mutable, and the caller sees
        // version and requestType afterwards; any existing entries with those keys are
        // overwritten.
        params.put("version", MyApplication.versionName);
        params.put("requestType", "app");
        Set<String> set = params.keySet();
        // params_s, not params, is the map actually sent.
        Map<String, String> params_s = new ArrayMap<>();
        for (String key : set
        ) {
            // Entries with a null or empty value are still copied into params_s but add no sign.
            if (!TextUtils.isEmpty(params.get(key))) {
                params_s.put("sign", sign(key, params.get(key)));
            }
            params_s.put(key, params.get(key));

            // userId is added only when the map has the exact key "skey" and LitePal holds a
            // LiteUser row; each loop pass queries LitePal again.
            if (LitePal.findFirst(LiteUser.class) != null) {
                if (key.equals("skey")) {
                    if (!TextUtils.isEmpty(String.valueOf(LitePal.findFirst(LiteUser.class).getUserId()))) {
                        params_s.put("userId", String.valueOf(LitePal.findFirst(LiteUser.class).getUserId()));
                    }
                }
            }

        }

        KLog.i("string=====" + params_s.keySet().toString());
        KLog.i("url=====" + url+"====isProgress======"+isProgress);
        RetrofitClient.getInstance().create(ApiService.class).executePost(url, params_s)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(disposable1 -> {
                    // doOnSubscribe runs when the chain is subscribed, before the request goes
                    // out, so a progress dialog can appear first.
                    if (isProgress) {
                        onListenter.onProgress(tag,"加载中....");
                    }
                })
                .subscribe(response -> {
                    // string() reads the body once; the raw text goes to MyUtils.deleteUser before
                    // the listener receives it.
                    String data = response.string();
                    MyUtils.deleteUser(data);
                    onListenter.onComplete(tag,data);
                }, throwable -> {
                    // The cast requires every error arriving here to be a ResponseThrowable, which
                    // is what the exceptionTransformer step in the chain is there to deliver.
                    KLog.i("onError=======" + ((ResponseThrowable) throwable).message);
                    onListenter.onError(tag, ((ResponseThrowable) throwable).message);
                    // In RxJava an error ends the stream without the completion Action, so
                    // onFinish is called here as well to close the progress UI.
                    onListenter.onFinish(tag,"");
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only after a successful response, so on that path onComplete always
                        // comes before onFinish.
                        onListenter.onFinish(tag,"");
                    }
                });
    }


    @Override
    public void uploadOOS(final int tag,String path, final OnHttpListenter onListenter) {
       // A null path starts no upload and sends no callback, so a caller waiting for onComplete or
       // onError gets neither.
       if (path!=null){

           // The key ends in the current millisecond time, and uploadUrl is built from that same
           // key rather than taken from the put result.
           final String uploadName = "sfyz/service_operation/authentication/9527/"+System.currentTimeMillis()+".jpg";
           final String uploadUrl = "http://examplebucket.oss.example/" + uploadName;
           // 构造上传请求
           final PutObjectRequest putObjectRequest = new PutObjectRequest("examplebucket", uploadName, path);
           putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
               @Override
               public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
               }
           });
           MyApplication.getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

               @Override
               public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                   KLog.i("putObjectRequest=====" + putObjectRequest.getBucketName() + "=====" + putObjectRequest.getObjectKey() + "=====" + putObjectRequest.getUploadFilePath() + "=====uploadUrl======" + uploadUrl);

                   onListenter.onComplete(tag,uploadUrl);
               }

               @Override
               public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                   //请求异常
                   if (clientExcepion != null) {
                       // 本地异常如网络异常等
                       clientExcepion.printStackTrace();
                       // Failures report the fixed code 909 instead of the request tag; if both
                       // exceptions are set, onError is called twice.
                       onListenter.onError(909,clientExcepion.getMessage());
                   }
                   if (serviceException != null) {
                       onListenter.onError(909,serviceException.getErrorCode());
                       // 服务异常
                       Log.e("ErrorCode", serviceException.getErrorCode());
                       Log.e("RequestId", serviceException.getRequestId());
                       Log.e("HostId", serviceException.getHostId());
                       Log.e("RawMessage", serviceException.getRawMessage());
                   }
               }
           });

       }
    }



    @Override
    public void upMyloadOOS(final int tag, String path, final MyHttpListenter onListenter) {

        if (path != null) {
            // A LiteUser row must be stored, because its userId is read directly to build this
            // key.
            final String uploadName = "sfyz/service_operation/authentication/"+ LitePal.findFirst(LiteUser.class).getUserId() +"/" + System.currentTimeMillis() + ".jpg";
            final String uploadUrl = "http://examplebucket.oss.example/" + uploadName;
            //构造上传请求
            final PutObjectRequest putObjectRequest = new PutObjectRequest("examplebucket", uploadName, path);
            putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {

            });
            MyApplication.getOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    KLog.i("putObjectRequest=====" + putObjectRequest.getBucketName() + "=====" + putObjectRequest.getObjectKey() + "=====" + putObjectRequest.getUploadFilePath() + "=====uploadUrl======" + uploadUrl);
                    // Success goes to onOcrComplete on MyHttpListenter, not to OnHttpListenter,
                    // and no onFinish follows.
                    onListenter.onOcrComplete(tag,uploadUrl);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    KLog.i("uploadOOS=======" + tag+"==========" + (clientExcepion != null ? clientExcepion.getMessage() : null));
                    //请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        // Uses the same 909 code as uploadOOS, and can also report twice when both
                        // exceptions are set.
                        onListenter.onOcrError(909,clientExcepion.getMessage());
                    }
                    if (serviceException != null) {
                        onListenter.onOcrError(909,serviceException.getErrorCode());
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });


        }
    }

    /**
     * Builds the sign value for one pair: for key "requestType" and value "app", it encrypts the
     * UTF-8 bytes of "requestType=app" and URL-encodes the result.
     */
    public static String sign(String key, String values) {
        if (mAes == null) {
            mAes = new AES();
        }
        // Stays null if encoding or encryption throws, so the caller then stores a null sign.
        String endStr = null;
        try {
            String mString = key + "=" + values;
            byte[] mBytes = mString.getBytes("UTF8");
            endStr = URLEncoder.encode(mAes.encrypt(mBytes), "UTF8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endStr;
    }

}
