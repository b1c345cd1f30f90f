/*
 * Countdown that closes the scan screen. Ticks are ignored, and when the duration given at
 * construction runs out, the activity is finished.
 */
package app.ui.login.callbacks;

import android.os.CountDownTimer;

import com.zennolor.healthyhousingsystem.ui.activity.login.ScanHomeIdActivity;

public class ScanTimeoutTimer extends CountDownTimer {
    public final ScanHomeIdActivity activity;

    public ScanTimeoutTimer(ScanHomeIdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Finishing removes the scan screen from the back stack.
        activity.finish();
    }
}
