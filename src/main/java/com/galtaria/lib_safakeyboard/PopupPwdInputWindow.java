/*
 * Numeric password pad that either shows its keys in a PopupWindow over the activity or inflates
 * them inline into itself, as the show_keyboard_by_pop attribute selects. Digit taps are passed as
 * characters to a KbGuardJNILib created by initialize, while the visible field receives only a "."
 * per digit. The methods that use the guard check initialized and, before initialize, return
 * false, -1, 0 or null, or do nothing. Field taps and a full field go to Java listeners when
 * hostType is 0; otherwise they call JavaScript functions in the WebView given to setWebv. The
 * expected order is to build with attributes, then call setFlag and setWebv, then initialize, then
 * showWindow; onDestroy releases the sound pool and the guard.
 */
package com.galtaria.lib_safakeyboard;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtaria.secsuite.keyboardguard.KbGuardJNILib;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PopupPwdInputWindow extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * 点击输入密码框的接口
     */
    private editPwdClickListener editPwdListener;

    /**
     * 输入密码达到最大长度的接口
     */
    private reachMaxLengthListener maxLengthListener;

    /**
     * 关闭窗口的接口
     */
    private closeBtnListener closeListener;

    /**
     * 弹窗窗口
     */
    private PopupWindow popupWindow;
    private Context context;

    /**
     * 键位ID
     */
    private static final Integer[] keyIds = {R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9, R.id.key_0};
    /**
     * Static, so every instance shares it, and bindKeyboardKeys shuffles it in place. An order
     * shuffled for one window is therefore what any other instance sees until the next shuffle.
     */
    private static String[] keyLabels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
    private PwdEidtTextCoustonView pwdEditText;
    private TextView editPwdView;

    private KbGuardJNILib kbGuard;

    private ImageView closeImage;
    /**
     * 最大长度
     */
    private int pwdMaxLength = 6;
    /**
     * 键值打乱标志
     */
    private boolean shuffleKeys;

    /**
     * 是否初始化
     */
    private boolean initialized = false;

    private LayoutInflater inflater;
    private View contentView;
    private Activity activity;
    private int hostType;
    private WebView webView;

    private SoundPool soundPool;
    private int keySoundId;
    private boolean isopenTuchSund;
    /**
     * initWindow runs only from the attribute constructor, so with this constructor contentView,
     * pwdEditText and the sound pool stay null.
     */
    public PopupPwdInputWindow(Context context) {
        super(context);
    }

    public PopupPwdInputWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWindow(attrs);
    }

    /**
     * 设置点击密码框的接口监听
     * @param listener
     */
    public void setEditPwdClickListener(editPwdClickListener listener) {
        this.editPwdListener = listener;
    }

    /**
     * 设置最大输入密码长度的监听
     * @param mListener
     */
    public void setReachMaxLengthListener(reachMaxLengthListener mListener) {
        this.maxLengthListener = mListener;
    }

    /**
     * 设置点击关闭窗口监听
     * @param cBtnListener
     */
    public void setOnCloseBtnClick(closeBtnListener cBtnListener) {
        this.closeListener = cBtnListener;
    }

    /**
     * 当点击关闭按钮
     */
    public interface closeBtnListener {
        public void onCloseBtnClick();
    }

    /**
     * 点击输入密码框的接口
     */
    public interface editPwdClickListener {
        public void editPwdClick();
    }

    /**
     * 输入密码达到最大长度的接口
     */
    public interface reachMaxLengthListener {
        public void reachMaxLength();
    }

    /**
     * 初始化窗口
     * @param attrs
     */
    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.DONUT)
    public void initWindow(AttributeSet attrs) {
        context = getContext();
        // The view's context must be an Activity; the cast throws ClassCastException otherwise.
        activity = (Activity) context;
        // 禁止截屏录屏
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // 在模拟器中运行时结束进程
        if (SystemKeyboardUtil.isRunningInEmualtor())
        {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        // Pool of up to 10 streams on the system stream. The default key sound loaded here can be
        // swapped by setTouchMusic.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        keySoundId = soundPool.load(context, R.raw.dtmf, 1);
                TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.PopupPwdInputWindow);
        if (array != null) {
            // When the attribute is absent, the default true selects pop-up mode.
            boolean showPwdInputWindow = array.getBoolean(R.styleable.PopupPwdInputWindow_show_keyboard_by_pop,
                    true);
            if (showPwdInputWindow) {
                inflater = LayoutInflater.from(context);
                // In pop-up mode the keys are not bound here; showWindow rebinds them each time
                // the window opens, and initialize binds them too.
                contentView = inflater.inflate(R.layout.poppwdinput, null);
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setAnimationStyle(R.style.animation);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.setOutsideTouchable(true);
                // Focusable plus outside-touchable lets taps outside the window dismiss it.
                // showWindow sets the transparent background before showing.
                popupWindow.setFocusable(true);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores the activity alpha that showWindow lowered to 0.4. Only the
                        // visible dots are emptied here; the characters held by the guard are
                        // reset through clear().
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        //隐藏Popuowindow后清空原元素中密码
                        pwdEditText.setText("");
                    }
                });

                closeImage = (ImageView) contentView.findViewById(R.id.img_close);
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeWindow();
                    }
                });
            } else {
                //inside
                contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.poppwdinput_two, this);
                bindKeyboardKeys(contentView);

                closeImage = (ImageView) contentView.findViewById(R.id.img_close);
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PopupPwdInputWindow.this.closeListener != null) {
                            PopupPwdInputWindow.this.closeListener.onCloseBtnClick();
                        }
                    }
                });
            }

        }
        /**
         * 点击输入密码框事件
         */
        editPwdView = (TextView) contentView.findViewById(R.id.tv_edit_pwd);
        editPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hostType 0 means native listeners. Any other value calls the page's
                // popEditPwdClick, which needs the WebView from setWebv.
                if (hostType == 0) {
                    if (editPwdListener != null) {
                        editPwdListener.editPwdClick();
                    }
                } else {
                    webView.loadUrl("javascript:popEditPwdClick()");
                }
            }
        });
        //密码输入框
        pwdEditText = (PwdEidtTextCoustonView) contentView.findViewById(R.id.imePasswordEdit);
        pwdEditText.setEidtPwdTag(0);
        pwdEditText.setOnFocusChangeListener(this);
        // TYPE_NULL keeps the system input method from opening, so characters arrive only through
        // the on-screen keys.
        pwdEditText.setInputType(InputType.TYPE_NULL);
        setMaxLength(pwdMaxLength);
        pwdEditText.setClickable(false);
        //接口用来监听当前输入密码的长度，当到达最大长度后响应对应操作
        pwdEditText.setOnEidtTextChangeListener(new PwdEidtTextCoustonView.OnEidtTextChangeListener() {
            @Override
            @JavascriptInterface
            public void onEidtTextLengthFull() {
                // Fired by the field when it is full. The pop-up is dismissed before the listener
                // or the page is told, so a handler sees the window already closed.
                closeWindow();
                if (hostType == 0) {
                    if (maxLengthListener != null) {
                        maxLengthListener.reachMaxLength();
                    }
                } else {
                    webView.loadUrl("javascript:popPwdReachMaxLength()");
                }
            }
        });
        // TypedArray must be recycled after use; by this point every attribute has been read.
        array.recycle();
    }

    /**
     * 判断是否有WEBView
     * @param flag
     */
    protected void setFlag(int flag) {
        this.hostType = flag;
    }

    /**
     * 设置WEBView
     * @param webv
     */
    protected void setWebv(WebView webv) {
        this.webView = webv;
    }

    /**
     * 绑定数字键盘
     * @param keyboardView 键盘布局
     */
    private void bindKeyboardKeys(View keyboardView) {
        if (shuffleKeys) {
            // Arrays.asList is backed by keyLabels, so shuffling reorders the array itself.
            // toArray then copies into that same array. Each call with shuffleKeys true
            // reshuffles, so each showWindow shows a new order.
            List asList = Arrays.asList(keyLabels);
            Collections.shuffle(asList);
            keyLabels = (String[]) asList.toArray(keyLabels);
        }
        for (int i = 0; i < keyIds.length; i++) {
            Button button = (Button) keyboardView.findViewById(keyIds[i]);
            // The key at keyIds[i] shows keyLabels[i], and onClick sends keyLabels[i] for the same
            // index. The digit shown and the digit sent therefore always match, however the labels
            // are shuffled.
            button.setText(String.format(Locale.getDefault(), "%s", keyLabels[i]));
            button.setOnClickListener(this);
        }

        keyboardView.findViewById(R.id.key_del).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(isopenTuchSund){
            // Plays the current key sound at full volume with no loop before handling any key.
            soundPool.play(keySoundId, 1.0F, 1.0F, 0, 0, 1.0F);
        }
        int id = v.getId();
        if (id == R.id.key_del) {
            // Removes the dot before the cursor; with "...." and the cursor at 4, the dot at index
            // 3 goes. The guard is told to drop a character only when a dot was actually removed.
            if (pwdEditText.getText().length() > 0) {
                int index = pwdEditText.getSelectionStart();
                if (index > 0) {
                    pwdEditText.getText().delete(index - 1, index);
                    deleteChar();
                }
            }
        } else if (id == R.id.tv_edit_pwd || id == R.id.img_close) {

        } else {
            // The real digit goes only to kbGuard; the field gets a "." at the cursor. appendChar
            // does nothing before initialize.
            int start = pwdEditText.getSelectionStart();
            for (int i = 0; i < keyIds.length; i++) {
                if (id == keyIds[i]) {
                    appendChar(keyLabels[i]);
                }
            }
            pwdEditText.getEditableText().insert(start, ".");
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * 关闭弹窗
     * @return
     */
    public boolean closeWindow() {
        // Returns true only when a showing pop-up was dismissed. In inline mode popupWindow is
        // null, so the result is false.
        if (popupWindow != null && popupWindow.isShowing()) {
            //隐藏最上层Popuowindow
            popupWindow.dismiss();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示弹窗
     */
    public void showWindow() {
        // Opening again while the window is showing is a no-op, which also avoids a second
        // reshuffle.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        activity = (Activity) getContext();
        //关闭键盘
        SystemKeyboardUtil.hideSystemKeyboard(pwdEditText);
        if (activity != null && !activity.isFinishing()) {
            try {
                ColorDrawable dw = new ColorDrawable(0x00000000);
                popupWindow.setBackgroundDrawable(dw);
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 0.4f;
                activity.getWindow().setAttributes(lp);
                View contentView = activity.getWindow().findViewById(android.R.id.content);
                bindKeyboardKeys(this.contentView);
                // The window is shown only when the activity content has a live window token.
                // Without this check, showing over a missing or detached window would throw. Any
                // exception in this block is swallowed, leaving the window unshown.
                if (contentView != null && contentView.getWindowToken() != null && contentView.getWindowToken().isBinderAlive()) {
                    popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.LEFT, 3, 0);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 设置键盘按钮样式
     * @param keyBg
     */
    protected void setNumKeyBg(int keyBg) {
        // 0 means no resource and leaves the keys unchanged. Only digit keys are restyled; the
        // delete key is left as is.
        if (keyBg != 0) {
            for (int i = 0; i < keyIds.length; i++) {
                Button button = (Button) contentView.findViewById(keyIds[i]);
                button.setBackgroundResource(keyBg);
            }
        }
    }

    /**
     * 设置键盘按钮字的颜色
     * @param txtColor
     */
    protected void setNumKeyTextColor(int txtColor) {
        if (txtColor != 0) {
            for (int i = 0; i < keyIds.length; i++) {
                Button button = (Button) contentView.findViewById(keyIds[i]);
                // txtColor is a color resource id, resolved here to a color value.
                button.setTextColor(getResources().getColor(txtColor));
            }
        }
    }

    /**
     * 设置当前密码的最大长度
     * @param maxLength
     */
    private void setMaxLength(int maxLength) {
        // A negative length is ignored. 0 would be installed as written and block all input to the
        // field.
        if (maxLength < 0) {
            return;
        }
        pwdEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 增加字符到输入框
     * @param ch
     */
    private void appendChar(String ch) {
        if (!initialized) {
            return;
        }
        kbGuard.pushPwdChar(ch);
    }

    /**
     * 删除字符
     */
    private void deleteChar() {
        if (!initialized) {
            return;
        }
        kbGuard.popPwdChar();
    }

    /**
     * 获取当前输入框中密码的长度
     * @return
     */
    public int getPwdlength() {
        if (!initialized) {
            return 0;
        }
        return kbGuard.getLength();
    }

    /**
     * 清除密码
     */
    public void clear() {
        if (!initialized) {
            return;
        }
        kbGuard.setPwdEidtextClear();
    }

    /**
     * 弹窗是否显示
     * @return
     */
    public Boolean isWindowShowing() {
        // Needs pop-up mode; popupWindow is null inline.
        if (popupWindow.isShowing()) {
            return true;//显示
        } else {
            return false;//隐藏
        }
    }

    //----------------------------------------------

    /**
     * 初始化输入密码对象
     * @param kbGuradAttr
     * @return
     */
    public boolean initialize(KbGuradAttr kbGuradAttr) {
        // A second call returns true without creating another guard or reapplying kbdRandom.
        if (kbGuradAttr == null) {
            return false;
        }
        if (initialized) {
            return true;
        }

        // The shuffle setting is applied and the keys are rebound before the guard exists.
        setDisorderKeyBoard(kbGuradAttr.kbdRandom);

        kbGuard = new KbGuardJNILib(context, kbGuradAttr.name);
        // With min and max both set to pwdMaxLength, the guard is configured for exactly 6
        // characters by default.
        kbGuard.setMinLength(pwdMaxLength);
        kbGuard.setMaxLength(pwdMaxLength);

        initialized = true;
        return true;
    }

    /**
     * 设置随机键盘
     * @param isDisorder
     */
    private void setDisorderKeyBoard(boolean isDisorder) {
        shuffleKeys = isDisorder;
        bindKeyboardKeys(contentView);
    }

    /**
     * 注销对象
     */
    public void onDestroy() {
        if (soundPool != null) {
            // Releases the sound pool, then disposes the guard and marks the object uninitialized,
            // so the guard-backed methods go back to their not-initialized results.
            soundPool.release();
        }
        kbGuard.dispose();
        initialized = false;
    }

    /**
     * 设置过滤字典
     * @param jniPwd
     */
    public void setDictionaryFilter(String jniPwd) {
        if (!initialized) {
            return;
        }
        kbGuard.setDictFilter(jniPwd);
    }

    /**
     * 校验密码
     * @return 校验结果，未初始化返回-1
     */
    public int verify() {
        if (!initialized) {
            return -1;
        }
        return kbGuard.verify();
    }

    /**
     * 获取加密结果
     * @return
     * @throws UnsupportedEncodingException
     */
    public String getEncResult() throws UnsupportedEncodingException {
        if (initialized) {
            return kbGuard.getEncResult();
        } else {
            return null;
        }
    }

    /**
     * 设置正则表达式
     * @param jniPwd
     */
    public void setRegex(String jniPwd) {
        if (!initialized) {
            return;
        }
        kbGuard.setRegex(jniPwd);
    }

    /**
     * 设置公钥
     * @param jniPwd
     * @return
     */
    public boolean setpublicKeyDER(String jniPwd) {
        if (!initialized) {
            return false;
        }
        return kbGuard.setpublicKeyDER(jniPwd);
    }

    /**
     *  验证License
     * @param jniPwd
     * @return
     */
    public boolean setLicense(String jniPwd) {
        if (!initialized) {
            return false;
        }
        return kbGuard.setLicense(jniPwd);
    }

    /**
     * 设置算法模式
     * @param flag
     */
    public void setAlgorithmMode(int flag) {
        if (!initialized) {
            return;
        }
        kbGuard.setAlgorithmMode(flag);
    }

    /**
     * View 脱离窗口时关闭弹窗
     */
    @Override
    protected void onDetachedFromWindow() {
        //popupwindow脱离Activity后关闭popupwindow
        //Activity finish时关闭popupwindow
        closeWindow();
        super.onDetachedFromWindow();
    }

    /**
     * 获取版本号
     * @return
     */
    public long getVersion() {
        if (!initialized) {
            return -1;
        }
        return kbGuard.getVersion();
    }

    /**
     * 获取校验值
     * @param checkType
     * @return
     */
    public String getChecksum(int checkType) {
        if (!initialized) {
            return null;
        }
        return kbGuard.getChecksum(checkType);
    }

    /**
     * 设置盐值
     * @param flag
     */
    public void setNonce(String flag) {
        if (!initialized) {
            return;
        }
        kbGuard.setNonce(flag);
    }

    /**
     * 获得最后一次错误代码
     * @return
     */
    public String getLastErrorCode() {
        if (!initialized) {
            return null;
        }
        return kbGuard.getLastErrorCode();
    }

    /**
     * 获得数字键盘同步信息
     * @return
     */
    public String getKbProtocol() {
        if (!initialized) {
            return null;
        }
        return kbGuard.getKbProtocol();
    }

    /**
     * 同步键盘
     * @param flag
     * @return
     */
    public boolean syncKBProtocol(String flag) {
        if (!initialized) {
            return false;
        }
        return kbGuard.syncKBProtocol(flag);
    }
//----------------------------------------------------------------------

    /**
     * 设置触摸音效
     * @param isTuchSund
     */
    public void setIsopenTuchSund(boolean isTuchSund) {
        this.isopenTuchSund = isTuchSund;
    }

    /**
     * 设置触摸音乐
     * @param id
     */
    public void setTouchMusic(int id) {
        // A resource id of 0 keeps the current sound. Any other id unloads the old sample and
        // loads that raw resource in its place.
        if(id!=0){
            soundPool.unload(keySoundId);
            keySoundId = soundPool.load(context,id, 1);
        }

    }

    /**
     * 设置键盘按下属性
     * @param id
     */
    public void setKeyboardBtDownProp(int id) {
        // Only the value 1 applies the selector background and black text to the digit keys; any
        // other value changes nothing.
        if(id ==1){
            setNumKeyBg(R.drawable.key_bg_color_selector);
            setNumKeyTextColor(R.color.black);
        }

    }
}
