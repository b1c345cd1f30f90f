/*
 * Passes the retry count and timeout unchanged to ApTaskState, and keeps a fixed reference to the
 * connect screen that the AP steps report to.
 */
package vendor.smart.app.listener;

import com.calsalio.panasonicbind.activity.DeviceConnectActivity;

import app.ap.event.ApTaskState;

/**
 * AP task state tied to the connect screen, so the AP steps can report to it.
 */
public class BindActivity extends ApTaskState {
    public final DeviceConnectActivity activity;

    public BindActivity(DeviceConnectActivity activity, int maxRetries, int timeout) {
        super(maxRetries, timeout);
        this.activity = activity;
    }
}
