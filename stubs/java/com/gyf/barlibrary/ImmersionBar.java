/* Stand-in for the ImmersionBar library (not served here): colours the status bar of the activity's window and moves title bars below it. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity activity;
    private int statusBarColor = Color.BLACK;
    private int navigationBarColor = Color.BLACK;
    private float statusBarAlpha;
    private boolean darkFont;
    private float darkFontAlpha;
    private boolean fullScreen;
    private View titleBar;
    private View transformView;
    private int transformColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** Puts the status bar height on top of the view's padding (and fixed height), so it sits below the status bar. */
    public static void setTitleBar(Activity activity, View view) {
        int height = statusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * statusBarFlag is ignored in this stub, whereas ImmersionBar uses it to let the status bar
     * colour follow the title bar's colour.
     */
    public ImmersionBar titleBar(View view, boolean statusBarFlag) {
        titleBar = view;
        return this;
    }

    /** The view's background follows the status bar colour, blended towards the given colour resource by barAlpha. */
    public ImmersionBar addViewSupportTransformColor(View view, int colorRes) {
        transformView = view;
        transformColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        darkFontAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar transparentBar() {
        statusBarColor = Color.TRANSPARENT;
        navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        return this;
    }

    public ImmersionBar barAlpha(float alpha) {
        statusBarAlpha = alpha;
        return this;
    }

    /**
     * Calls Window.setStatusBarColor with no API-level check, so this stub needs Android 5.0 or
     * later, while ImmersionBar also handles older versions.
     */
    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (fullScreen) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        int color = ColorUtils.blendARGB(statusBarColor, Color.BLACK, statusBarAlpha);
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (darkFont) {
            color = ColorUtils.blendARGB(color, Color.BLACK, darkFontAlpha);
        }
        window.getDecorView().setSystemUiVisibility(ui);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(navigationBarColor);
        if (transformView != null) {
            transformView.setBackgroundColor(ColorUtils.blendARGB(statusBarColor, transformColor, statusBarAlpha));
        }
        if (titleBar != null) {
            setTitleBar(activity, titleBar);
            titleBar = null;
        }
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
