/* Stand-in for the MVVMHabit library (not served here): shows short toasts on the main thread. */
package me.goldze.mvvmhabit.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /** Shows the string resource resId. */
    public static void showShort(int resId) {
        show(context().getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    private static void show(final CharSequence text, final int duration) {
        final Context context = context();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, duration).show();
                }
            });
        }
    }

    /** The running application (the library keeps it after the app's init call; here it is asked from the framework). */
    @SuppressLint("PrivateApi")
    private static Context context() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                return app;
            }
        } catch (Exception ignored) {
        }
        throw new IllegalStateException("ToastUtils: no application is running");
    }
}
