/*
 * Builds one Retrofit per process, created on first use, on an OkHttp client with 20-second
 * timeouts, a Gson converter and an RxJava2 call adapter. getInstance hands out that single
 * object, and create turns an API interface into a service backed by it.
 */
package com.velderel.jiaan.ui.following.http;

import com.velderel.jiaan.service.YYUrl;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app, on the backend address YYUrl.rootUrl. Services made by create
 * return Rx Observables.
 */
public class RetrofitClient {

    /**
     * Seconds, applied to connecting, reading and writing alike.
     */
    private static final int DEFAULT_TIMEOUT = 20;

    /**
     * volatile so the double-checked locking in getInstance gives other threads only a fully built
     * client.
     */
    private static volatile RetrofitClient instance;

    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        // Retrofit needs a base url ending in "/".
        String baseUrl = YYUrl.rootUrl.endsWith("/") ? YYUrl.rootUrl : YYUrl.rootUrl + "/";
        // Gson turns response bodies into the declared types; the Rx adapter lets service methods
        // return Observables.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    public static RetrofitClient getInstance() {
        // The first check skips the lock once the client exists. The second, inside the lock,
        // keeps two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public <T> T create(final Class<T> service) {
        // A null interface is rejected here with its own message before Retrofit sees it.
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }
}
