/* Stand-in for the UltimateBar library (not served here): sets the status (and navigation) bar colour of an activity's window. */
package com.github.zackratos.ultimatebar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class UltimateBar {

    private final Activity activity;
    private final Builder builder;

    private UltimateBar(Activity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    public static Builder newColorBuilder() {
        return new Builder(false);
    }

    /** The content goes under the status bar, which is black at statusAlpha (0..255). */
    public static Builder newTransparentBuilder() {
        return new Builder(true);
    }

    public void apply() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (builder.transparent) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.argb(builder.statusAlpha, 0, 0, 0));
        } else {
            window.setStatusBarColor(builder.statusColor);
        }
        if (builder.applyNav) {
            window.setNavigationBarColor(builder.navColor);
        }
    }

    public static class Builder {
        private final boolean transparent;
        private int statusColor = Color.BLACK;
        private int statusAlpha;
        private boolean applyNav;
        private int navColor = Color.BLACK;

        Builder(boolean transparent) {
            this.transparent = transparent;
        }

        public Builder statusColor(int color) {
            statusColor = color;
            return this;
        }

        public Builder statusAlpha(int alpha) {
            statusAlpha = alpha;
            return this;
        }

        public Builder applyNav(boolean applyNav) {
            this.applyNav = applyNav;
            return this;
        }

        public Builder navColor(int color) {
            navColor = color;
            return this;
        }

        public UltimateBar build(Activity activity) {
            return new UltimateBar(activity, this);
        }
    }
}
