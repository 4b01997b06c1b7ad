/*
 * Checks two payment helpers: that PayResult and AuthResult read the status, auth code and result
 * code out of the map a payment SDK hands back, and that MD5Util.setMd5 gives lowercase hex.
 */
package com.velderel.jiaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velderel.jiaan.model.AuthResult;
import com.velderel.jiaan.model.PayResult;
import com.velderel.jiaan.wxapi.simcpux.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The rules that the payment screens and the Bluetooth unlock rest on. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {
    @Test
    public void payAndAuthResultsParseTheSdkMap() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("memo", "");
        raw.put("result", "success=\"true\"&auth_code=\"A1\"&result_code=\"200\"");
        assertEquals("9000", new PayResult(raw).getResultStatus());
        AuthResult auth = new AuthResult(raw, true);
        assertEquals("200", auth.getResultCode());
        assertEquals("A1", auth.getAuthCode());
        // With false the auth code keeps its quotes, so the same input gives "A1" with the quote
        // marks instead of A1.
        assertEquals("\"A1\"", new AuthResult(raw, false).getAuthCode());
        // A null map gives a null status rather than an exception.
        assertNull(new PayResult(null).getResultStatus());
    }

    @Test
    public void md5SignIsLowerCaseHex() {
        // An exact string compare, so any uppercase hex digit fails.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.setMd5("abc"));
    }
}
