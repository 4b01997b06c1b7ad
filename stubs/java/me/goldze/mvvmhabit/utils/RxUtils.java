/* Stand-in for the MVVMHabit library (not served here): RxJava transformers for thread switching and error mapping. */
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.ResponseThrowable;

public final class RxUtils {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final Scheduler sMainThread = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            sMainHandler.post(command);
        }
    });

    private RxUtils() {
    }

    /** Runs the upstream on the io scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(sMainThread);
            }
        };
    }

    /** Turns every failure into a ResponseThrowable with a message fit to show. */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Throwable t) {
                        return Observable.error(toResponseThrowable(t));
                    }
                });
            }
        };
    }

    private static ResponseThrowable toResponseThrowable(Throwable t) {
        if (t instanceof ResponseThrowable) {
            return (ResponseThrowable) t;
        }
        ResponseThrowable ex;
        if (t instanceof retrofit2.HttpException) {
            ex = new ResponseThrowable(t, ((retrofit2.HttpException) t).code());
            ex.message = "网络错误";
        } else if (t instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(t, 1006);
            ex.message = "连接超时";
        } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
            ex = new ResponseThrowable(t, 1002);
            ex.message = "连接失败";
        } else if (t instanceof com.google.gson.JsonParseException || t instanceof org.json.JSONException) {
            ex = new ResponseThrowable(t, 1001);
            ex.message = "解析错误";
        } else {
            ex = new ResponseThrowable(t, 1000);
            ex.message = "未知错误";
        }
        return ex;
    }
}
