/*
 * Static helpers that hide or show the system soft keyboard for a view, detect an emulator, read a
 * system property by reflection, and convert dp to pixels. Width-based conversion takes 360dp as
 * the reference width; height-based conversion uses screen density. PwdInputEditText calls
 * hideSystemKeyboard on each touch and isRunningInEmualtor during init.
 */
package com.galtaria.lib_safakeyboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * 功能说明：系统软键盘与设备相关的工具方法
 */
public class SystemKeyboardUtil {

    /**
     * 隐藏系统软键盘
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static void hideSystemKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves open a keyboard the user opened explicitly.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示系统软键盘
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static void showSystemKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).showSoftInput(view,
                InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 检测是否运行在虚拟环境中
     */
    public static boolean isRunningInEmualtor() {
        // Any failure gives false, including an empty output line, because Integer.valueOf(null)
        // throws and the catch swallows it.
        boolean isEmulator = false;
        Process process = null;
        DataOutputStream os = null;
        try {
            // Runs getprop and reads its first output line; "1" means emulator and any other
            // number means not.
            process = Runtime.getRuntime().exec("getprop ro.kernel.qemu");
            os = new DataOutputStream(process.getOutputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    process.getInputStream(), "GBK"));
            os.writeBytes("exit\n");
            os.flush();
            process.waitFor();
            isEmulator = Integer.valueOf(reader.readLine()) == 1;
        } catch (Exception e) {
        } finally {
            try {
                if (os != null)
                    os.close();

                // If exec failed, process is null and this throws, which the inner catch absorbs.
                process.destroy();
            } catch (Exception e) {
            }
        }
        return isEmulator;
    }

    /**
     * 获取相应SystemProperties的Key值
     * @param context
     * @param key
     * @return
     */
    public static String getProp(Context context, String key) {

        String sysProps = "android.os.SystemProperties";
        String ret = null;
        try {
            Class cls = context.getClassLoader().loadClass(sysProps);
            Method get = cls.getMethod("get", new Class[]{
                    String.class
            });
            // Invokes the static get(String) method, so the receiver argument is ignored; any
            // reflection failure returns null.
            ret = (String) get.invoke(cls, new String(key));
        } catch (Exception e) {
            ret = null;
        }

        return ret;
    }

    /**
     * 根据屏幕宽度进行dp和px之间的切换的适配 dp转px（参考360dp宽分辨率）
     */
    public static int dp2px_WidthAdaptive(Context context, float dpValue) {
        // Example: a 1080 px wide screen gives scale 3, so 16dp becomes 48.5 and is truncated to
        // 48.
        final float scale = context.getResources().getDisplayMetrics().widthPixels / 360f;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据屏幕密度进行dp转px
     * @param context
     * @param dpValue
     * @return
     */
    public static int dp2px_HeightAdaptive(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same half-up rounding as above, but scaled by density instead of width.
        return (int) (dpValue * scale + 0.5f);
    }
}
