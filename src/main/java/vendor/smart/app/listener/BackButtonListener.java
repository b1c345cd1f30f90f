/*
 * Sends the title button through the activity's onBackPressed, so the button and the system back
 * key share one path and any confirmation it shows.
 */
package vendor.smart.app.listener;

import android.view.View;

import com.calsalio.panasonicbind.activity.DeviceConnectActivity;

/**
 * Title back button of the connect screen: goes the same way as the system back key (asks before
 * a running bind is cancelled).
 */
public class BackButtonListener implements View.OnClickListener {
    public final DeviceConnectActivity activity;

    public BackButtonListener(DeviceConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
