/*
 * Implements ModelI on top of OkHttpUtils, the Baidu OCR SDK and the update_app library, passing
 * results back through an OnListenter together with the caller's int tag. getData adds the app
 * version to the caller's map and then sends either a GET with the params or a POST form. In the
 * POST form, selected values are run through sign, which uses a static AES instance created lazily
 * and shared by every call. getOCR reads the front side of an ID card image file, and getUpdateApp
 * turns the server's update reply into an UpdateAppBean. Results arrive in library callbacks, not
 * as return values.
 */
package com.velderel.jiaan.model;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.blankj.ALog;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.listenter.OnListenter;
import com.velderel.jiaan.utils.AES;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.UpdateAppHttpUtil;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.litepal.LitePal;

public class ModelImpl implements ModelI {

    /**
     * getData picks its branch by comparing the method with these two strings using equals, so a
     * method that matches neither sends no request and calls no listener method.
     */
    public static  String Method_GET = "get";
    public static String Method_POST = "post";

    /**
     * Created on the first call to sign and reused by every later call.
     */
    private static AES mAes;

    @Override
    public void getOCR(final int tag,String Img, final OnListenter onListenter, Context context) {
        // Img is a file path; the request asks for the front side of an ID card, with direction
        // detection on and image quality 20.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(Img));
        param.setIdCardSide("front");
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        //调用识别
        OCR.getInstance(context).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // On success the raw JSON string of the result goes to onComplete, and on failure
                // only the error message goes to onError; both carry the tag so a shared listener
                // can tell requests apart.
                onListenter.onComplete(tag,result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                onListenter.onError(tag,error.getMessage());
            }
        });
    }

    @Override
    public void getData(final int tag, String method, String url, Map<String, String> params, final OnListenter onListenter) {
        // Writes version into the caller's own map, so the map must be non-null and mutable, and
        // version is sent by both the GET and the POST branch.
        params.put("version", MyApplication.versionName);
        Set<String> set = params.keySet();

        ArrayMap<String, String> params_s = new ArrayMap<>();
        if (Method_GET.equals(method)) {
            // lastUrl feeds only the log line below. The first key is joined with a question mark
            // unless the url already contains one, and later keys are joined with an ampersand.
            // For url a/b, version 1.0 and id 5 it becomes a/b?version=1.0&id=5, in the map's
            // iteration order.
            String lastUrl = url;
            if(set.size()>0){
                Iterator<String> iterator = set.iterator();
                while (iterator.hasNext()) {
                    final String string = iterator.next();
                    if (!lastUrl.contains("?")) {
                        lastUrl = url + "?" + string + "=" + params.get(string);
                    } else {
                        lastUrl += "&" + string + "=" + params.get(string);
                    }
                }
            }else{
                lastUrl = url ;
            }
            ALog.i("lastUrl=====" + lastUrl);
            // What is sent is built from the bare url plus the params map, which the builder
            // attaches, so lastUrl has no effect on the request.
            GetBuilder builder = OkHttpUtils.get().url(url);
            GetBuilder bu = (GetBuilder) builder.params(params);

            bu.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Transport failures reach the listener as the exception's toString text, and
                    // response bodies go to onComplete unchanged.
                    onListenter.onError(tag, e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    onListenter.onComplete(tag, response);
                }
            });

        } else if (Method_POST.equals(method)) {

            // Copies every entry into params_s. Each entry whose value is non-empty and whose key
            // is not city is also passed to sign, and the result is stored under the key sign.
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()) {
                final String string = iterator.next();
                if(!TextUtils.isEmpty(params.get(string)) && !string.equals("city")){
                    params_s.put("sign", sign(string, params.get(string)));
                }
                params_s.put(string, params.get(string));
                // 带skey的请求同时传递userId
                if (string.equals("skey")) {
                    // userId comes from the first LiteUser row stored through LitePal, so a local
                    // user must already be saved before any request that carries skey.
                    String userId = "" + LitePal.findFirst(LiteUser.class).getUserId();
                    if (!TextUtils.isEmpty(userId)) {
                        params_s.put("userId", "" + LitePal.findFirst(LiteUser.class).getUserId());
                    }
                }
            }

            ALog.i("string=====tag=====" + tag + "=============" + params_s.toString());
            // Posted as a form, with the same tag-based forwarding of success and error as the GET
            // branch.
            PostFormBuilder builder = OkHttpUtils.post().url(url);
            PostFormBuilder bu = (PostFormBuilder) builder.params(params_s);
            bu.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    onListenter.onError(tag, e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    onListenter.onComplete(tag, response);
                }
            });
        }
    }

    @Override
    public void updateImg(int tag, String url, String img, OnListenter onListenter) {
    }

    @Override
    public void getUpdateApp(final int tag, String Url, Activity activity, Map<String, String> params, final OnListenter onListenter) {
        // Builds a one-off update manager that posts params to Url through UpdateAppHttpUtil,
        // hides the dialog during download, dismisses the notification progress and offers an
        // ignore-version option; checkNewApp passes the raw reply to parseJson below.
        new UpdateAppManager.Builder()
                .setActivity(activity)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                .setPost(true)
                .setUpdateUrl(Url)
                .setParams(params)
                .hideDialogOnDownloading()
                .dismissNotificationProgress()
                .showIgnoreVersion()
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        try {
                             // The reply is parsed into UpdateApp. An errno of 0 is the only
                             // accepted case, and a non-zero errno or any exception falls through
                             // to return null.
                             UpdateApp updateApp =  JsonUtils.getArrJson(json, UpdateApp.class);
                            if(updateApp.errno == 0 ){
                                UpdateAppBean updateAppBean = new UpdateAppBean();
                                // The new version name reaches the listener through onComplete as
                                // soon as an errno 0 reply is parsed, before the bean is filled
                                // and whatever the update flag turns out to be.
                                onListenter.onComplete(tag,updateApp.returnContent.newVersionName);
                                // An isUpdateVersion of 1 maps to the update value NO, and every
                                // other value maps to Yes.
                                if(updateApp.returnContent.isUpdateVersion == 1){
                                    updateAppBean
                                            //（必须）是否更新Yes,No
                                            .setUpdate("NO");
                                }else {
                                    updateAppBean
                                            //（必须）是否更新Yes,No
                                            .setUpdate("Yes");
                                }

                                //（必须）新版本号
                                updateAppBean.setNewVersion(updateApp.returnContent.newVersionName);
                                //（必须）下载地址
                                updateAppBean.setApkFileUrl(updateApp.returnContent.downloadApkUrl);
                                //（必须）更新包大小，用于下载前的磁盘空间判断
                                updateAppBean.setTargetSize(updateApp.returnContent.apkSize);
                                //（必须）更新日志
                                updateAppBean.setUpdateLog(updateApp.returnContent.description);
                                // Only an isConstraint of exactly 1 sets constraint to true; 0 or
                                // any other value leaves it false.
                                if(updateApp.returnContent.isConstraint == 1){
                                    updateAppBean
                                            .setConstraint(true);
                                }else {
                                    updateAppBean
                                            .setConstraint(false);
                                }
                                return updateAppBean;
                            }
                        } catch (Exception e) {
                           ALog.i("Exception====="+e.getMessage());
                            e.printStackTrace();
                        }
                        return null;
                    }

                    /**
                     * 有新版本
                     *
                     * @param updateApp        新版本信息
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        ALog.i("App有新版本");
                        // Passes both the bean and the manager, along with the tag, on to the
                        // listener to act on.
                        onListenter.onUpdateAppManager(tag,updateApp,updateAppManager);
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {

                    }

                    /**
                     * 网络请求之后
                     */
                    @Override
                    public void onAfter() {

                    }

                    /**
                     * 没有新版本
                     */
                    @Override
                    protected void noNewApp(String error) {
                        super.noNewApp(error);
                        // After the library's default handling, this only writes a log line; the
                        // listener is not told.
                        ALog.i("App没有新版本");

                    }

                });

    }



    /**
     * Encrypts the UTF-8 bytes of key=value with the shared AES and URL-encodes the result; for
     * key id and value 5, the bytes of id=5 are encrypted. Any exception is printed and null is
     * returned, and getData then stores that null under sign.
     */
    public static String sign(String key, String values) {
        if (mAes == null) {
            mAes = new AES();
        }
        String endStr = null;
        try {
            byte[] mBytes = (key + "=" + values).getBytes("UTF8");
            endStr = URLEncoder.encode(mAes.encrypt(mBytes), "UTF8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endStr;
    }

}
