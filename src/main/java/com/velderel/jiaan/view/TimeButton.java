package com.velderel.jiaan.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 验证码倒计时按钮: a click runs the click listener and then disables the button for the set
 * length, showing the seconds left followed by textAfter; at the end it shows textBefore again.
 * The screen forwards onCreate/onDestroy so no countdown runs on after the screen is gone.
 */
public class TimeButton extends Button {

    /** End of the running countdown (SystemClock.elapsedRealtime), 0 when none runs. */
    private long endTime = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String textBefore = "获取验证码";
    private String textAfter = "秒后重新获取";
    private long lenght = 60 * 1000;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                endTime = 0;
                setText(textBefore);
                setEnabled(true);
                return;
            }
            setText((left + 999) / 1000 + textAfter);
            setEnabled(false);
            handler.postDelayed(this, Math.min(1000, left));
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        if (endTime == 0) {
            setText(textBefore);
        }
        return this;
    }

    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    /** Countdown length in milliseconds. */
    public TimeButton setLenght(long lenght) {
        this.lenght = lenght;
        return this;
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks during a countdown are dropped even if the button was enabled meanwhile.
                if (endTime != 0) {
                    return;
                }
                if (l != null) {
                    l.onClick(v);
                }
                endTime = SystemClock.elapsedRealtime() + lenght;
                handler.removeCallbacks(tick);
                tick.run();
            }
        });
    }

    /** Starts the screen with no countdown: textBefore shown and the button usable. */
    public void onCreate(Bundle savedInstanceState) {
        handler.removeCallbacks(tick);
        endTime = 0;
        setText(textBefore);
        setEnabled(true);
    }

    /** Stops the countdown. */
    public void onDestroy() {
        handler.removeCallbacks(tick);
        endTime = 0;
    }
}
