/* Stand-in for the Tencent XG push SDK (not served here; needs the push cloud): a local token, no clicked notification, and a local way to push a text message. */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {

    /** Action of the broadcast that carries a pushed text message to the app's XGPushBaseReceiver. */
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";

    private static final String PREFS = "xg_push_stand_in";

    /** Registers this install: the token is a UUID made once and kept in the app's preferences. */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final String token = getToken(context);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(token, 0);
                }
            });
        }
    }

    public static String getToken(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", token).apply();
        }
        return token;
    }

    /** No notification was clicked to open the activity. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }

    public static void onActivityStoped(Activity activity) {
    }

    /**
     * Pushes a text message to this app, as the push cloud would: a broadcast with
     * {@link #ACTION_PUSH_MESSAGE} that the app's receiver (declared in the manifest) gets in onTextMessage.
     */
    public static void pushTextMessage(Context context, String title, String content, String customContent) {
        Intent intent = new Intent(ACTION_PUSH_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("custom_content", customContent);
        context.sendBroadcast(intent);
    }
}
