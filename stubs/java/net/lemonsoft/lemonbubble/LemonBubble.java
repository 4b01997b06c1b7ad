/* Stand-in for the LemonBubble library (net.lemonsoft.lemonbubble, not served here): one bubble at a time (right / error mark with a text, or a spinner), in a Dialog; marks close after the given milliseconds. */
package net.lemonsoft.lemonbubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LemonBubble {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Dialog dialog;

    public static void showRight(Context context, String title, int autoCloseTime) {
        show(context, "✔", title, autoCloseTime);
    }

    public static void showError(Context context, String title, int autoCloseTime) {
        show(context, "✘", title, autoCloseTime);
    }

    /** A spinner with a text; stays until hide(). */
    public static void showRoundProgress(Context context, String title) {
        show(context, null, title, 0);
    }

    public static void hide() {
        HANDLER.removeCallbacksAndMessages(null);
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (RuntimeException ignored) {
                    // the activity is already gone
                }
            }
            dialog = null;
        }
    }

    private static void show(Context context, String mark, String title, int autoCloseTime) {
        hide();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xDD000000);
        bg.setCornerRadius(10 * density);
        box.setBackground(bg);
        if (mark == null) {
            box.addView(new ProgressBar(context));
        } else {
            TextView icon = new TextView(context);
            icon.setText(mark);
            icon.setTextSize(32);
            icon.setTextColor(Color.WHITE);
            box.addView(icon);
        }
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        box.addView(text);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        if (autoCloseTime > 0) HANDLER.postDelayed(LemonBubble::hide, autoCloseTime);
    }
}
