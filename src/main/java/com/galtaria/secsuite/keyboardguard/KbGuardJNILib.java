/*
 * Wraps the native keyboardGuard library to manage one native password-entry session per instance,
 * plus a static root check. The constructor opens the session and stores its handle, and every
 * instance method passes that handle to its matching native method. Configuration setters such as
 * limits, regex, nonce, key, license and mode, character input through push, pop and clear, and
 * result getters all act on the same native session. Only the root check runs entirely in Java and
 * needs no session.
 */
package com.galtaria.secsuite.keyboardguard;

import android.content.Context;

import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;

public class KbGuardJNILib {

    /**
     * Stays -1 until the constructor stores the value returned by initNativeSession. After that it
     * is the only link between this object and its native state.
     */
    private int sessionHandle = -1;
    private String name = null;

    /**
     * java调用本地函数
     */
    static {
        // Runs once when the class loads, before any native method can be called. If the library
        // cannot be found, loading fails with UnsatisfiedLinkError.
        System.loadLibrary("keyboardGuard");
    }

    public KbGuardJNILib(Context context, String name) {
        // The name is passed to native code here and also kept locally so getName can return it
        // without a native call.
        this.sessionHandle = this.initNativeSession(context, name);
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    //释放本地会话
    public void dispose() {
        // This does not change sessionHandle, so any later call on this object still passes the
        // same handle to native code.
        disposeNativeSession(this.sessionHandle);
    }

    //获取so中版本号
    public long getVersion() {
        return getNativeVersion(this.sessionHandle);
    }

    //获取软键盘校验状态
    public int verify() {
        return getNativeVerify(this.sessionHandle);
    }

    //检测是不是安卓手机是不是root了
    public static boolean isRoot() {
        // This is static and independent of any session, so it can be called before or without
        // constructing an instance.
        boolean isRooted = runRootCheck();
        return isRooted;
    }

    /**
     * Because the method is static synchronized, it locks on the class, so concurrent callers run
     * their su checks one at a time.
     */
    private static synchronized boolean runRootCheck() {
        boolean x = false;
        DataOutputStream os = null;
        Process process = null;
        try {
            // On a device with no su binary, exec throws, and the catch below turns that into
            // false.
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            // Sending "exit" makes the spawned shell end at once, so waitFor returns its status.
            // For example, status 0 gives true, while a refused or failed su gives a nonzero
            // status and false.
            os.writeBytes("exit\n");
            os.flush();
            int exitValue = process.waitFor();
            x = (exitValue == 0);
        } catch (Exception e) {
            x = false;
        }finally{
            // Cleanup errors are printed and swallowed, so they never change the result already
            // stored in x.
            try {
                if(os != null)
                    os.close();
                process.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return x;
    }

    // 获取错误code
    public String getLastErrorCode() {
        return this.getNativeLastErrorCode(this.sessionHandle);
    }

    //获取加密密码
    public String getEncResult() throws UnsupportedEncodingException {
        // The exception is only declared here, but callers must still catch or declare it.
        return this.getNativeEncResult(this.sessionHandle);
    }

    //获取密码校验和
    public String getChecksum(int option) {
        // The option value goes to native code unchanged, and its meaning is defined there.
        return this.getNativeChecksum(this.sessionHandle, option);
    }

    //设置过滤词典
    public void setDictFilter(String str) {
        this.setNativeDictFilter(this.sessionHandle, str);
    }

    //设置盐值
    public void setNonce(String str) {
        this.setNativeNonce(this.sessionHandle, str);
    }

    //设置最大密码长度
    public void setMaxLength(int nMaxLength) {
        this.setNativeMaxLength(this.sessionHandle, nMaxLength);
    }

    //设置最小密码长度
    public void setMinLength(int nMinLength) {
        this.setNativeMinLength(this.sessionHandle, nMinLength);
    }

    //设置正则表达式
    public void setRegex(String regStr) {
        this.setNativeRegex(this.sessionHandle, regStr);
    }

    //设置公钥
    public boolean setpublicKeyDER(String publicKeyDER) {
        return this.setNativePublicKeyDER(this.sessionHandle, publicKeyDER);
    }

    //得到加密密码的强度
    public int getComplexLevel() {
        return this.getNativeComplexLevel(this.sessionHandle);
    }

    //设置license
    public boolean setLicense(String licenseCode) {
        return this.setNativeLicense(this.sessionHandle, licenseCode);
    }

    //设置加密算法模式
    public void setAlgorithmMode(int encMode) {
        this.setNativeAlgorithmMode(this.sessionHandle, encMode);
    }

    //获得键盘的加密协议
    public String getKbProtocol() {
        return this.getNativeKBProtocol(this.sessionHandle);
    }

    //设置键盘的加密协议
    public boolean syncKBProtocol(String procolStr) {
        return this.syncNativeKBProtocol(this.sessionHandle, procolStr);
    }

    //取得用户输入密码的长度
    public int getLength() {
        return this.getNativeLength(this.sessionHandle);
    }

    //键盘输入密码
    public void pushPwdChar(String c) {
        // The native call returns an int, which this wrapper discards. popPwdChar does the same.
        this.putNativeChar(this.sessionHandle, c);
    }

    //从最后一个字符回删
    public void popPwdChar() {
        this.delNativeLastChar(this.sessionHandle);
    }

    //清空所有输入字符
    public void setPwdEidtextClear() {
        this.clearNativeAllChar(this.sessionHandle);
    }

    //获取设备信息
    public String getDeviceInfo() {
        return this.getNativeDeviceInfo(this.sessionHandle);
    }

    private native String getNativeDeviceInfo(int sessionHandle);

    private native String getNativeEncResult(int sessionHandle);

    private native String getNativeLastErrorCode(int sessionHandle);

    private native String getNativeChecksum(int sessionHandle, int option);

    private native void setNativeNonce(int sessionHandle, String str);

    private native void setNativeMaxLength(int sessionHandle, int maxLength);

    private native void setNativeMinLength(int sessionHandle, int minLength);

    private native void setNativeDictFilter(int sessionHandle, String filter);

    private native void setNativeRegex(int sessionHandle, String regex);

    private native boolean setNativePublicKeyDER(int sessionHandle, String publicKeyDER);

    private native int getNativeComplexLevel(int sessionHandle);

    private native boolean setNativeLicense(int sessionHandle,
            String licenseCode);

    private native void setNativeAlgorithmMode(int sessionHandle, int encMode);

    private native boolean syncNativeKBProtocol(int sessionHandle, String procolStr);

    private native String getNativeKBProtocol(int sessionHandle);

    private native int getNativeLength(int sessionHandle);

    private native int putNativeChar(int sessionHandle, String c);

    private native int delNativeLastChar(int sessionHandle);

    private native void clearNativeAllChar(int sessionHandle);

    /**
     * The second argument receives the name given to the constructor.
     */
    private native int initNativeSession(Context context, String gettype);

    private native int getNativeVerify(int sessionHandle);

    private native long getNativeVersion(int sessionHandle);

    private native void disposeNativeSession(int sessionHandle);
}
