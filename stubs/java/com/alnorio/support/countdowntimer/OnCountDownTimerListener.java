/* Stand-in for the CountDownTimerSupport library (not served here): callbacks of CountDownTimerSupport. */
package com.alnorio.support.countdowntimer;

public interface OnCountDownTimerListener {

    void onTick(long millisUntilFinished);

    void onFinish();
}
