/*
 * Sets the activity's stopped flag and then closes the activity, in that order; a runnable built
 * with a null activity does nothing when it runs.
 */
package vendor.smart.app.listener;

import com.calsalio.panasonicbind.activity.DeviceConnectActivity;

/**
 * Closes the connect screen once the bind has ended (posted with a delay).
 */
public class ExitRunnable implements Runnable {
    public final DeviceConnectActivity activity;

    public ExitRunnable(DeviceConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity != null) {
            activity.stopped = true;
            activity.closeActivity();
        }
    }
}
