/*
 * Starts payments through the Alipay and WeChat SDKs, plus a third channel that only shows a
 * notice. Alipay results go back as a message on the caller's Handler. WeChat results reach
 * WXPayEntryActivity, either from the SDK after a request is sent or from postResult when none is
 * sent.
 */
package com.velderel.jiaan.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velderel.jiaan.model.WXPayBean;
import com.velderel.jiaan.wxapi.WXPayEntryActivity;

import java.util.Map;

/**
 * 支付工具：支付宝、微信支付、翼支付
 */
public class PayUtil {

    /**
     * App id of the last WeChat payment, read again by WXPayEntryActivity.
     */
    private static String wxAppId;

    public static String getWxAppId() {
        return wxAppId;
    }

    /**
     * 支付宝支付（也用于资金授权冻结）。PayTask 的结果 Map（resultStatus, result, memo）以 what 发给调用者的 handler，
     * 调用者用 PayResult / AuthResult 解析 msg.obj。
     */
    public static void alipay(Activity activity, Handler handler, int what, String orderInfo) {
        PayTask payTask = new PayTask(activity);
        // payV2 returns only when the Alipay flow ends, so this call blocks its thread until then.
        Map<String, String> result = payTask.payV2(orderInfo, true);
        Message msg = handler.obtainMessage(what, result);
        handler.sendMessage(msg);
    }

    /**
     * 微信支付：reqCode 是服务端按微信 PayReq 字段（appid, partnerid, prepayid, package, noncestr, timestamp, sign）
     * 给出的支付参数。结果经 WXPayEntryActivity 交给 WXPayCallBackListener.OnBackListener；
     * 微信未安装或调起失败时按用户取消（-2）回调。
     */
    public static void WXPay(Context context, WXPayBean reqCode) {
        if (reqCode == null) {
            postResult(BaseResp.ErrCode.ERR_COMM, "支付参数错误");
            return;
        }
        // The keys below are the bean's Gson JSON names, not its Java field names.
        JsonObject o = new Gson().toJsonTree(reqCode).getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = get(o, "appid");
        req.partnerId = get(o, "partnerid");
        req.prepayId = get(o, "prepayid");
        req.packageValue = get(o, "package");
        req.nonceStr = get(o, "noncestr");
        req.timeStamp = get(o, "timestamp");
        req.sign = get(o, "sign");
        // Kept before the request goes out so the entry activity can read it when WeChat answers.
        wxAppId = req.appId;
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId, true);
        api.registerApp(req.appId);
        // A missing WeChat app and a refused send are both reported as a user cancel; sendReq
        // returning false means the request did not reach WeChat.
        if (!api.isWXAppInstalled()) {
            postResult(BaseResp.ErrCode.ERR_USER_CANCEL, "未安装微信，支付已取消");
        } else if (!api.sendReq(req)) {
            postResult(BaseResp.ErrCode.ERR_USER_CANCEL, "支付已取消");
        }
    }

    /**
     * 翼支付：此处没有翼支付客户端，订单不会被支付。
     */
    public static void payment(Activity activity, String reqCode) {
        Toast.makeText(activity, "未安装翼支付，支付已取消", Toast.LENGTH_SHORT).show();
    }

    /**
     * Posting to the main looper runs onPayResult on the UI thread, whichever thread called WXPay.
     */
    private static void postResult(final int errCode, final String errStr) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WXPayEntryActivity.onPayResult(errCode, errStr);
            }
        });
    }

    private static String get(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key or JSON null gives null; a number comes back as its text, e.g. 1500000000.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
