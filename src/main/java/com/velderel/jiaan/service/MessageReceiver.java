/*
 * One static listener serves every received message: setMyInterfaces replaces any earlier
 * listener, and until one is set, messages are parsed and then dropped.
 */
package com.velderel.jiaan.service;

import android.content.Context;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushTextMessage;
import com.velderel.jiaan.interfaces.MyInterfaces;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽推送消息接收：透传消息的 custom_content（JSON：status, url, name）连同标题交给登记的 MyInterfaces
 */
public class MessageReceiver extends XGPushBaseReceiver {

    private static MyInterfaces myInterfaces;

    public static void setMyInterfaces(MyInterfaces interfaces) {
        myInterfaces = interfaces;
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        int status = 0;
        String url = "";
        String name = "";
        String custom = message.getCustomContent();
        // Missing, empty or malformed content leaves status at 0 and url and name empty, and the
        // listener is still called with these defaults; a valid object that lacks a key falls back
        // for that key only.
        if (custom != null && !custom.isEmpty()) {
            try {
                JSONObject obj = new JSONObject(custom);
                status = obj.optInt("status", 0);
                url = obj.optString("url", "");
                name = obj.optString("name", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (myInterfaces != null) {
            myInterfaces.onBackMessReceiver(status, message.getTitle(), url, name);
        }
    }
}
