/*
 * A password field that swaps the system input method for a custom keyboard shown in a
 * PopupWindow. Each typed character goes to a native guard object, and the view itself only gets a
 * mask character. Construction runs init, which marks the window secure, ends the process if an
 * emulator is detected, records screen metrics, and wires up the keyboard, the Back key and the
 * masking. initialize(KbGuradAttr) creates the guard; before that, the guard-backed methods return
 * 0, -1, null or false. Key input comes through setKeyBoard and deleteKey, which either edit the
 * mask text or, in WebView mode, call page script on the main thread.
 */
package com.galtaria.lib_safakeyboard;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galtaria.secsuite.keyboardguard.KbGuardJNILib;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 功能说明：使用安全键盘输入的密码框
 */
public class PwdInputEditText extends EditText {
    /**
     * Holds the real password characters and is created only in initialize, so most methods check
     * initialized before touching it.
     */
    private KbGuardJNILib guard;
    /**
     * Activity content root, found when the view is attached; showWindow scrolls it up and
     * closeWindow scrolls it back.
     */
    private View contentView;
    private PopupWindow popupWindow;
    private SafeFullKeyboard keyboard;
    /**
     * Set by a successful initialize and cleared by onDestroy; this is the gate for every
     * guard-backed call.
     */
    private boolean initialized = false;
    /**
     * Inserted into the editable text once per key; initialize replaces it with the configured
     * mask.
     */
    private String maskChar = "*";
    private boolean maxReached;
    /**
     * Stays 0 until setMaxLength runs, and while it is 0 the non-web setKeyBoard never passes a
     * key to the guard.
     */
    private int maxLength;
    private Context context;
    private Activity activity;
    /**
     * Pixels the content view was scrolled up by the last showWindow; closeWindow scrolls back by
     * exactly this amount and resets it to 0.
     */
    private int scrollOffset = 0;
    /**
     * Static, so these metrics are shared by all instances; initScreenMetrics overwrites them on
     * each construction and they stay -1 until then.
     */
    public static int screenw = -1;
    public static int screenh = -1;
    public static int screenh_nonavbar = -1;
    /**
     * Raw screen height minus the status bar height; showWindow uses it as the content height.
     */
    public static int real_scontenth = -1;
    //分辨率密度
    public static float density = 1.0f;
    //每英寸像素点
    public static int densityDpi = 160;
    /**
     * decorView
     */
    private View decorView;
    private Window window;
    private OnFinishButtonEvent finishListener;

    public void setOnFinishButtonEvent(OnFinishButtonEvent mFinishButtonEvent) {
        this.finishListener = mFinishButtonEvent;
    }
    /**
     * The context must be an Activity, because init casts it.
     */
    public PwdInputEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    @SuppressLint("NewApi")
    public PwdInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 通用初始化方法
     */
    @TargetApi(4)
    private void init() {
        // Throws ClassCastException when the view is created with a context that is not an
        // Activity.
        activity = (Activity) context;
        //防截屏
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        //检测到运行在模拟器中时结束进程
        if (SystemKeyboardUtil.isRunningInEmualtor()) {
            // Kills this process at once, so the rest of init never runs.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        initScreenMetrics(context);
        //禁止保存缓存
        setSaveEnabled(false);
        // Resolves to the override below, which always forces single-line mode.
        setSingleLine();
        //最大长度20
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // setShowSoftInputOnFocus exists only from API 21; on older versions only the
        // hideSystemKeyboard call in onTouchEvent keeps the system keyboard away.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setShowSoftInputOnFocus(false);
        }
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only if the popup was showing, because closeWindow then returns
                // true; otherwise it passes on to the activity.
                return KeyEvent.KEYCODE_BACK == keyCode
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && closeWindow();
            }
        });
        /**
         * 安全键盘
         */
        keyboard = new SafeFullKeyboard(getContext());
        keyboard.bindEditText(this);
        popupWindow = new PopupWindow(keyboard, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Notifies the Java listener first, then the page script when running inside a WebView.
        keyboard.setOnFinishButtonEvent(new SafeFullKeyboard.OnFinishButtonListener() {
            @Override
            @JavascriptInterface
            public void onFinishButtonClick() {
                if (finishListener != null) {
                    finishListener.onFinishButtonClick();
                }
                if (inWeb) {
                    webView.loadUrl("javascript:finishBtbClick()");
                }
            }
        });

        // Every character is drawn as '●' whatever maskChar is; focus changes need no handling
        // here.
        setTransformationMethod(new TransformationMethod() {
            @Override
            public CharSequence getTransformation(CharSequence charSequence, View view) {
                return new MaskedText(charSequence);
            }

            @Override
            public void onFocusChanged(View view, CharSequence charSequence, boolean b, int i, Rect rect) {

            }
        });
    }

    /**
     * 初始化空间并对安全键盘参数进行配置
     *
     * @param kbGuradAttr 安全键盘接口类
     * @return
     */
    public boolean initialize(final KbGuradAttr kbGuradAttr) {
        if (kbGuradAttr == null) {
            return false;
        }

        // A second call returns true without applying the new attributes.
        if (initialized) {
            return true;
        }
        setKeyboardStyle(kbGuradAttr.softkbdStype,kbGuradAttr.softkbdType);
        setKeyboardBtDownProp(kbGuradAttr.softkbdMode);
        setDisorderKeyBoard(kbGuradAttr.kbdRandom);
        // The guard must exist before setMaxLength, because that method calls it directly.
        guard = new KbGuardJNILib(context, kbGuradAttr.name);
        guard.setMinLength(kbGuradAttr.minLength);
        setMaxLength(kbGuradAttr.maxLength);
        maskChar = kbGuradAttr.maskChar;

        initialized = true;
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cached here because showWindow's non-web path returns early while these are null.
        window = activity.getWindow();
        decorView = window.getDecorView();
        // 获取Activity根布局,这个根布局是Activity的setContentView(component)的布局
        contentView = window.findViewById(android.R.id.content);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The references are cleared before closeWindow runs, so here it only dismisses the popup
        // and skips the scroll restore.
        decorView = null;
        contentView = null;
        window = null;
        closeWindow();
    }

    protected void setWebv(WebView webv) {
        this.webView = webv;
    }

    /**
     * After this, guard-backed calls return their defaults until initialize runs again and builds
     * a new guard.
     */
    public void onDestroy() {
        guard.dispose();
        initialized = false;
    }

    /**
     * Ignores every input-type change so the field keeps its own configuration.
     */
    @Override
    public void setRawInputType(int type) {
    }

    public void setCreateInWeb(boolean b){
        inWeb = b;
    }
    private boolean inWeb;

    @Override
    /**
     * 必须强制为单行
     */
	public void setSingleLine(final boolean single) {
        super.setSingleLine(true);
    }


    @Override
    /**
     * 点击重写，不调用父类
     */
    public boolean onTouchEvent(MotionEvent event) {
        SystemKeyboardUtil.hideSystemKeyboard(this);
        if (hasFocus()) {
            showWindow();
        } else {
            requestFocus();
        }
        return false;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            showWindow();
        } else {
            closeWindow();
        }
    }


    private WebView webView;
    /**
     * Number of characters pushed to the guard in WebView mode, where the view's own text is not
     * used.
     */
    private int pwdCount;

    /**
     * Synchronized with closeWindow, so a show and a close cannot interleave on one instance.
     */
    public synchronized void showWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        Activity context = (Activity) getContext();
        if (context == null || context.isFinishing()) {
            return;
        }
        try {
            // In WebView mode the popup opens only when the content view has a live window token,
            // and the page is never scrolled.
            if (inWeb) {
                View view = ((Activity) getContext()).getWindow().findViewById(android.R.id.content);
                if(view != null && view.getWindowToken() != null && view.getWindowToken().isBinderAlive()){
                    popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM | Gravity.LEFT, 3, 0);
                }
                return;
            }
            if (decorView == null || contentView == null) {
                return;
            }

            /*
             * 键盘由PopupWindow实现，弹出时内容不会自动上移，
             * 需要计算输入框被键盘遮挡的高度并将内容上移
             */
            popupWindow.showAtLocation(this.getRootView(), Gravity.BOTTOM | Gravity.LEFT, 3, 0);// 设置layout在PopupWindow中显示的位置
            int[] location = new int[2];
            this.getLocationOnScreen(location);
            // The keyboard height is taken as a fixed 280dp.
            float keywordOffsetY = dpToPx(getContext(), 280);
            Rect rect = new Rect();
            // 获取根布局的可视区域
            decorView.getWindowVisibleDisplayFrame(rect);
            int decorViewContentHeight = real_scontenth;
            // 上偏移量 = EditText底部距屏幕顶部的高度 - 可视区域顶部 - (内容区高度 - 键盘高度)
            scrollOffset = (int) (location[1] + this.getMeasuredHeight() - rect.top - (decorViewContentHeight - keywordOffsetY));
            if (scrollOffset > 0) {
                contentView.scrollBy(0, scrollOffset);
            }
        } catch (Exception ex) {
        }
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds half up: 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dp * density + 0.5f);
    }
    private void initScreenMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        screenw = metrics.widthPixels;
        screenh = metrics.heightPixels;
        density = metrics.density;
        densityDpi = metrics.densityDpi;
        // Starts as the metrics height, then is replaced by a Display method found by reflection
        // (the name depends on the SDK level); if lookup or invoke fails, the metrics height
        // stays.
        screenh_nonavbar = screenh;

        int ver = Build.VERSION.SDK_INT;
        if (ver == 13) {
            try {
                Method mt = display.getClass().getMethod("getRealHeight");
                screenh_nonavbar = (Integer) mt.invoke(display);
            } catch (Exception e) {

            }
        } else if (ver > 13) {
            try {
                Method mt = display.getClass().getMethod("getRawHeight");
                screenh_nonavbar = (Integer) mt.invoke(display);
            } catch (Exception e) {
            }
        }

        // If the status bar lookup fails it returns 0, and this becomes the full height.
        real_scontenth = screenh_nonavbar - getStatusBarHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, sbar = 0;
        try {
            // Reads the internal status_bar_height resource id through reflection, then resolves
            // it to pixels; any failure is printed and 0 is returned.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return sbar;
    }

    /**
     * 关闭安全键盘
     */
    public synchronized boolean closeWindow() {
        // Returns true only when a popup was dismissed; the Back key listener depends on this.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            int selectionIndex = this.length();
            // Moves the cursor to the end so later key inserts and deletes act at the tail.
            setSelection(selectionIndex);
            if (scrollOffset > 0) {
                int k = scrollOffset;
                scrollOffset = 0;
                //恢复位置
                if (contentView != null) {
                    contentView.scrollBy(0, -k);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 设置popwindow属性
     * @param outCanTouchFlag 是否可点击上层控件操作
     */
    protected void setPopWindowTouch(boolean outCanTouchFlag) {
        if(popupWindow == null){
            return;
        }
        // true makes the popup focusable with a transparent background and outside touch off;
        // false reverses both settings.
        if(outCanTouchFlag) {
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
        } else {
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(false);
        }
    }


    /**
     * 获取password长度
     *
     * @return password长度，未初始化时返回0
     */
    public int getPwdlength() {
        if (!initialized) {
            return 0;
        }

        // Reads the length from the guard, not from the view's mask text.
        return guard.getLength();
    }

    /**
     * 设置是否乱序键盘
     */
    private void setDisorderKeyBoard(boolean isDisorderiy) {
        keyboard.setShuffleNeeded(isDisorderiy);
    }

    /**
     * 密码框设置按键事件
     *
     * @param key 按键值
     */
    @JavascriptInterface
    protected void setKeyBoard(final String key) {
        /**
         * webview唤起键盘输入
         */
        if (!inWeb) { //非webview场景密码输入
            //获取文本长度
            final int textlength = getText().toString().length();
            if (textlength < maxLength) {
                maxReached = false;
            }
            // Example with maxLength 6: at length 5 the key is pushed, and at length 6 it is not.
            if (textlength < maxLength && !maxReached) { //已输入文本长度不超过最大密码长度，允许输入
                pushChar(key);
                if (textlength == maxLength) {
                    maxReached = true;
                }
            }
            int index = getSelectionStart(); //获取密码框的光标位置
            // The mask character goes in at the cursor; the length filter from setMaxLength limits
            // how long this text can grow.
            getEditableText().insert(index, maskChar);
        } else { //webview场景密码输入
            // Posted to the handler so the guard and WebView calls run on the main thread, not on
            // the bridge thread. Keys past maxLength are dropped, but setInput is still called.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (pwdCount < maxLength) { //已输入文本长度不超过最大密码长度，则允许输入密码
                        pwdCount = pwdCount + 1;
                        guard.pushPwdChar(key);
                    }
                    webView.loadUrl("javascript:setInput()");
                }
            });
        }
    }

    /**
     * Bound to the looper of the thread that builds the view, which is normally the main thread.
     */
    private Handler handler = new Handler();

    /**
     * 密码框退格删除事件
     */
    @JavascriptInterface
    protected void deleteKey() {
        if (!inWeb) { //非webview场景密码输入
            //获取文本长度
            int textLength = this.getText().length();
            if (textLength > 0) { //只有文本长度大于0的时候才去删除文本
                int i = getSelectionStart(); //获取密码框光标位置
                if (i > 0) {
                    // Pops the guard's last character while deleting the mask character before the
                    // cursor; nothing happens when the cursor is at 0.
                    popChar();
                    this.getText().delete(i - 1, i);
                }
            }
        } else { //webview场景密码输入
            /**
             * 在主线程中操作webView
             */
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The count and the guard shrink only while characters remain, but deleteInput
                    // is still called each time.
                    if (pwdCount > 0) { //还有输入的密码
                        pwdCount = pwdCount - 1;
                        guard.popPwdChar();
                    }
                    webView.loadUrl("javascript:deleteInput()");
                }
            });
        }
    }

    /**
     * 设置密码最小长度
     *
     * @param pwdCplexLevel 最小长度
     */
    public void setMinLength(int pwdCplexLevel) {
        // Like the other guard setters, this does nothing before initialize.
        if (!initialized) {
            return;
        }
        guard.setMinLength(pwdCplexLevel);
    }

    /**
     * 设置password字典过滤
     *
     * @param dictionaryFilterFlag 字典过滤参数
     */
    public void setDictionaryFilter(String dictionaryFilterFlag) {
        if (!initialized) {
            return;
        }
        guard.setDictFilter(dictionaryFilterFlag);
    }

    /**
     * 根据设置的规则，校验当前输入的有效性
     *
     * @return -1 未初始化，否则为校验结果
     */
    public int verify() {
        if (!initialized) {
            // -1 is reserved for the not-initialized case.
            return -1;
        }
        return guard.verify();
    }

    /**
     * 设置软键盘样式
     *
     * @param style 键盘样式
     * @param softkbdType 样式属性
     */
    public void setKeyboardStyle(int style, int softkbdType) {
        // Acts on the keyboard directly, so it works before initialize.
        keyboard.applyKeyboardStyle(style, softkbdType);
    }


    /**
     * 设置软键盘按键按下效果
     *
     * @param value 按下效果
     */
    public void setKeyboardBtDownProp(int value) {
        keyboard.setKeyboardBtDownProp(value);
    }


    /**
     * 获取加密后的密文
     *
     * @return 加密后的密码，未初始化时返回null
     * @throws UnsupportedEncodingException
     */
    public String getEncResult() throws UnsupportedEncodingException {
        if (!initialized) {
            return null;
        }
        // Returns the guard's encrypted form of the password; the plain characters never leave the
        // guard here.
        return guard.getEncResult();
    }

    /**
     * 设置password合法规则
     *
     * @param regexStr 正则自定义规则
     */
    public void setRegex(String regexStr) {
        if (!initialized) {
            return;
        }
        guard.setRegex(regexStr);
    }

    /**
     * 设置DER格式公钥
     *
     * @param publicKeyDER 公钥
     */
    public boolean setpublicKeyDER(String publicKeyDER) {
        if (!initialized) {
            return false;
        }
        // Returns false when not initialized, which callers cannot tell apart from the guard
        // rejecting the key.
        return guard.setpublicKeyDER(publicKeyDER);
    }

    /**
     * 获取当前密码的复杂度
     *
     * @return password复杂度，未初始化时返回-1
     */
    public int getComplexLevel() {
        if (!initialized) {
            return -1;
        }
        return guard.getComplexLevel();
    }

    /**
     * 设置授权码
     *
     * @param liceseCode 代码
     */
    public boolean setLicense(String liceseCode) {
        if (!initialized) {
            return false;
        }
        return guard.setLicense(liceseCode);
    }

    /**
     * 设置加密方式
     *
     * @param encMode 加密模式
     */
    public void setAlgorithmMode(int encMode) {
        if (!initialized) {
            return;
        }
        guard.setAlgorithmMode(encMode);
    }

    /**
     * 获取安全插件窗口显示状态
     */
    public Boolean isWindowShowing() {
        // Reflects only the popup state, not focus.
        if (popupWindow.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置password最大长度
     *
     * @param max 最大password长度
     */
    public void setMaxLength(final int max) {
        // Negative values are ignored; zero is accepted and blocks all key input.
        if (max < 0) {
            return;
        }
        //EditText 控件也进行最大值限制
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        guard.setMaxLength(max);

        maxLength = max;
    }

    public interface OnFinishButtonEvent {
        void onFinishButtonClick();
    }

    @JavascriptInterface
    public void clear() {
        if (!inWeb) { //非webview场景密码输入
            // In non-web mode clearing needs initialize; otherwise the visible text is left alone.
            if (!initialized) {
                return;
            }
            setText("");
            guard.setPwdEidtextClear();
        } else { //webview场景密码输入框清空操作
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The page is always told to clear, but the guard is reset only if something
                    // was pushed.
                    webView.loadUrl("javascript:clearInput()");
                    if (pwdCount > 0) {
                        pwdCount = 0;
                        guard.setPwdEidtextClear();
                    }
                }
            });
        }
    }

    /**
     * 以掩码字符显示的文本
     */
    private class MaskedText implements CharSequence {
        private CharSequence text;

        public MaskedText(CharSequence source) {
            this.text = source;
        }

        @Override
        public char charAt(int index) {
            // Always returns the dot, so the view shows no real characters.
            return '●';
        }

        @Override
        public int length() {
            return this.text.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return this.text.subSequence(start, end);
        }
    }

    /**
     * Silently ignores keys before initialize, though the mask character is still inserted by the
     * caller.
     */
    private void pushChar(String key) {
        if (!initialized) {
            return;
        }
        guard.pushPwdChar(key);
    }

    private void popChar() {
        if (!initialized) {
            return;
        }
        guard.popPwdChar();
    }

    public long getVersion() {
        if (!initialized) {
            return -1;
        }
        // -1 is reserved for the not-initialized case.
        return guard.getVersion();
    }

    /**
     * 获取checksum
     *
     * @param type checksum类型
     * @return
     */
    public String getChecksum(int type) {
        if (!initialized) {
            return null;
        }
        // Depends on the nonce last set through setNonce.
        return guard.getChecksum(type);
    }

    /**
     * 设置nonce 业务方传入不同的nonce获取到的checksum不同
     *
     * @param salt
     */
    public void setNonce(String salt) {
        if (!initialized) {
            return;
        }
        guard.setNonce(salt);
    }

    /**
     * 获取最近一次的错误码
     *
     * @return 错误码，未初始化时返回null
     */
    public String getLastErrorCode() {
        if (!initialized) {
            return null;
        }
        return guard.getLastErrorCode();
    }

    /**
     * 设置完成按键tag
     *
     * @param mode 完成键模式
     * @param tag 完成键文字
     */
    public void setFinishButton(int mode, String tag) {
        // Acts on the keyboard directly and needs no initialize.
        keyboard.setFinishButtonEventTag(mode, tag);
    }

    /**
     * 获取当前cpp库的协议配置
     * @return
     */
    public String getKbProtocol() {
        if (!initialized) {
            return null;
        }
        return guard.getKbProtocol();
    }

    /**
     * 下发与cpp库数据的同步协议
     * @param paramStr
     * @return
     */
    public Boolean syncKBProtocol(String paramStr) {
        if (!initialized) {
            return false;
        }
        return guard.syncKBProtocol(paramStr);
    }

    public void setIsopenTuchSund(boolean isopenTuchSund) {
        // Passed straight to the keyboard; none of these appearance setters need initialize.
        keyboard.setIsopenTuchSund(isopenTuchSund);
    }

    public void setTouchMusic(int touchMusic) {
        keyboard.setTouchMusic(touchMusic);
    }

    public void setKeyBoardBg(int KeyBoardBg) {
        keyboard.setKeyBoardBg(KeyBoardBg);
    }
}
