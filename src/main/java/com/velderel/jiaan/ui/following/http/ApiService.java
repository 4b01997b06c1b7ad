/*
 * Declares the Retrofit endpoints that return raw OkHttp ResponseBody streams wrapped in RxJava
 * Observables, leaving parsing to callers. Paths given in annotations resolve against the Retrofit
 * base URL, while the @Url variants replace it with the caller's endPoint. The form-encoded
 * executePost is the one that HttpModelImpl.methodPostData uses.
 */
package com.velderel.jiaan.ui.following.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 加安云安全查询--正式环境
     *
     * @param params
     * @return
     */
    @POST("getHomeStationCarList.do")
    Observable<ResponseBody> postQueryJourneyByUsers(@QueryMap Map<String, String> params);


    @FormUrlEncoded
    @POST
    <T> Observable<ResponseBody> executePost(@Url String endPoint, @FieldMap Map<String, String> params);

    /**
     * 加安云安全查询--正式环境（加密）
     *
     * @param params
     * @return
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
//这里是okhttp 请求方式就行
    @POST("other")
    Observable<ResponseBody> executePost(@Body RequestBody params);


    /**
     * 公共get请求
     *
     * @param endPoint
     * @param params
     * @param <T>
     * @return
     */
    @GET
    <T> Observable<ResponseBody> executeGet(@Url String endPoint, @QueryMap Map<String, Object> params);

}
