/*
 * Closes the scan screen when the countdown ends, and ticks do nothing. With 2000 and 1000, as
 * ScanResultListener passes, the screen finishes about two seconds after start().
 */
package app.ui.family.callbacks;

import android.os.CountDownTimer;

import com.zennolor.healthyhousingsystem.ui.activity.my.ScanActivity;

public class ScanCountdownTimer extends CountDownTimer {
    public final ScanActivity activity;
    /**
     * initialTick is the total duration in milliseconds and delay is the tick interval, as
     * CountDownTimer takes them.
     */
    public ScanCountdownTimer(ScanActivity scanActivity, long initialTick, long delay) {
        super(initialTick, delay);
        activity = scanActivity;
    }

    @Override
    public void onTick(long interval) {
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
