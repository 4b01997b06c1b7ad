/*
 * Checks a string is eleven digits starting with 1 then 3, 4, 5, 7 or 8, so 13812345678 passes.
 */
package com.velderel.jiaan.utils;

import android.text.TextUtils;

public class RegularUtils {
    /**
     * 正则，判断手机号码
     */

    public static boolean isMobile(String mobiles) {
        //判断手机号的正则表达式
        String telRegex = "[1][34578]\\d{9}";
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }
}
