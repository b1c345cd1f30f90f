/*
 * Runnable that shows a failure tip on the bind screen, naming the hotspot SSID after the resource
 * text and a space.
 */
package app.ui;

import com.calsalio.panasonicbind.R;

import vendor.smart.app.listener.BindActivity;

/**
 * Tells the connect screen that the device's hotspot could not be joined (run on its UI thread).
 */
public class ApFailedTask implements Runnable {
    public final BindActivity bindActivity;
    public final String ssid;

    public ApFailedTask(BindActivity bindActivity, String ssid) {
        this.bindActivity = bindActivity;
        this.ssid = ssid;
    }

    @Override
    public void run() {
        // The activity may be gone by the time this runs, and then nothing is shown.
        if (bindActivity.activity != null) {
            bindActivity.activity.tips(bindActivity.activity.getString(R.string.ap_failed_connect_ap_failed) + " " + ssid);
        }
    }
}
