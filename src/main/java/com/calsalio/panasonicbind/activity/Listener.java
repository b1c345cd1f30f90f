/*
 * Receives progress, success and error calls from the bind logic and applies them to a
 * DeviceConnectActivity. Each view change is posted with runOnUiThread.
 */
package com.calsalio.panasonicbind.activity;

import android.view.View;

import app.wifi.api.WifiMarker;

public class Listener implements WifiMarker{

    public final DeviceConnectActivity activity;
    public Listener(DeviceConnectActivity activity){
        this.activity=activity;
    }
    @Override
    public void updateBindProgress(final int progress) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                DeviceConnectActivity.updateProgress(activity, progress);
            }
        });
    }

    @Override
    public void onSuccess() {
        // Only the view change is posted; exitAfterDelay runs at once on the caller's thread, so
        // the bind logic may be released before the runnable runs.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.scanLayout.setVisibility(View.GONE);
                activity.successLayout.setVisibility(View.VISIBLE);
                activity.progressText.setText("100%");
            }
        });
        DeviceConnectActivity.exitAfterDelay(activity);
    }

    @Override
    public void onError(final String msg, final int step) {

        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Once stopped is set, errors no longer open the failure screen.
                if (activity.stopped) {
                    return;
                }
                // A failed bind leads to the failure screen, whose retry goes back to the guide.
                activity.stopped = true;
                activity.jumpToTarget(BindFailedActivity.class, true);
            }
        });
    }
}
