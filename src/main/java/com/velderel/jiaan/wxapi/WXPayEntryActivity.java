/*
 * Receives the payment result the opensdk sends back to the app: onCreate and onNewIntent hand the
 * intent to IWXAPI.handleIntent, which calls onResp, and onResp forwards pay responses to
 * onPayResult before finishing the activity. The result goes to one static listener, so only the
 * screen that registered last is told, and none is told when none has registered.
 */
package com.velderel.jiaan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velderel.jiaan.interfaces.WXPayCallBackListener;
import com.velderel.jiaan.utils.PayUtil;

/**
 * 微信支付结果回调页：把支付结果交给登记的 WXPayCallBackListener
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so it outlives the screen that set it and stays until replaced.
     */
    private static WXPayCallBackListener wxPayCallBackListener;
    private IWXAPI api;

    /**
     * The last screen that registers gets the result.
     */
    public static void setWxPayCallBackListener(WXPayCallBackListener listener) {
        wxPayCallBackListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, PayUtil.getWxAppId());
        // handleIntent returns false for an intent it does not handle; the activity then closes at
        // once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the latest callback intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are ignored, but the activity still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            onPayResult(resp.errCode, resp.errStr);
        }
        finish();
    }

    /**
     * 支付结果：0 成功，-1 失败，-2 用户取消。
     */
    public static void onPayResult(int errCode, String errStr) {
        String msg = errStr;
        if (TextUtils.isEmpty(msg)) {
            // The SDK's errStr wins when present; otherwise the text follows the code, e.g.
            // ERR_USER_CANCEL gives 支付已取消, and any code other than ERR_OK and ERR_USER_CANCEL
            // gives 支付失败.
            msg = errCode == BaseResp.ErrCode.ERR_OK ? "支付成功"
                    : errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败";
        }
        if (wxPayCallBackListener != null) {
            wxPayCallBackListener.OnBackListener(errCode, msg);
        }
    }
}
