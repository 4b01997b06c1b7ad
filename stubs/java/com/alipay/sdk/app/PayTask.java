/* Stand-in for the Alipay SDK (not served here; needs the Alipay app/cloud): every payment or fund-auth order ends unpaid, cancelled by the user. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** TEST ONLY: only code among the tests may set this (e.g. "9000" = paid); null = cancelled ("6001"). */
    public static String testResultStatus = null;
    /** TEST ONLY: the "result" string returned with testResultStatus (e.g. "result_code=200&auth_code=..."). */
    public static String testResult = null;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Result map as the SDK gives it: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> map = new HashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            map.put("resultStatus", "4000");
            map.put("result", "");
            map.put("memo", "订单信息为空");
        } else if (testResultStatus != null) {
            map.put("resultStatus", testResultStatus);
            map.put("result", testResult != null ? testResult : "");
            map.put("memo", "");
        } else {
            map.put("resultStatus", "6001");
            map.put("result", "");
            map.put("memo", "用户中途取消");
        }
        return map;
    }
}
