/*
 * Shows the message of any Throwable it receives through the activity's tips; other values, null
 * included, are ignored, and a Throwable with no message passes null to tips.
 */
package vendor.smart.app.listener;

import com.calsalio.panasonicbind.activity.SelectDeviceWorkWiFiActivity;

import rx.functions.Action1;

/**
 * Receives the failure of the Wi-Fi read (permission denied, no SSID) and shows it.
 */
public class DeniedAction implements Action1<Object> {
    public final SelectDeviceWorkWiFiActivity activity;

    public DeniedAction(SelectDeviceWorkWiFiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        if (o instanceof Throwable) {
            activity.tips(((Throwable) o).getMessage());
        }
    }
}
