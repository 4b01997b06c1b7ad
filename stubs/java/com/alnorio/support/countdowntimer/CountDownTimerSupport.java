/* Stand-in for the CountDownTimerSupport library (not served here): a countdown on android.os.CountDownTimer that can be paused and resumed. */
package com.alnorio.support.countdowntimer;

import android.os.CountDownTimer;

public class CountDownTimerSupport {

    private static final int IDLE = 0;
    private static final int RUNNING = 1;
    private static final int PAUSED = 2;

    private final long millisInFuture;
    private final long countDownInterval;
    private long millisLeft;
    private int state = IDLE;
    private CountDownTimer timer;
    private OnCountDownTimerListener listener;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.millisLeft = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    /** Starts counting down from the time left; does nothing while already running. */
    public void start() {
        if (state == RUNNING) {
            return;
        }
        run();
    }

    /** Holds the time left; resume() goes on from there. */
    public void pause() {
        if (state != RUNNING) {
            return;
        }
        cancelTimer();
        state = PAUSED;
    }

    public void resume() {
        if (state != PAUSED) {
            return;
        }
        run();
    }

    /** Stops without calling onFinish; the next start() begins with the full time. */
    public void stop() {
        cancelTimer();
        state = IDLE;
        millisLeft = millisInFuture;
    }

    /** Same as stop(): the timer goes back to the full time and waits for start(). */
    public void reset() {
        stop();
    }

    private void run() {
        cancelTimer();
        state = RUNNING;
        timer = new CountDownTimer(millisLeft, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                state = IDLE;
                millisLeft = millisInFuture;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
