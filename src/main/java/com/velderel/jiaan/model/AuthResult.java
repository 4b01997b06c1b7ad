package com.velderel.jiaan.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay authorisation. Besides resultStatus, result and memo of the SDK map, the
 * result string "k=v&k=v" is split into result_code and auth_code. Authorisation succeeded when
 * resultStatus is "9000" and result_code is "200".
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets true strips the quotes around each value, so auth_code="abc" gives abc
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String name = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if (name.equals("result_code")) {
                resultCode = value;
            } else if (name.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    private String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
