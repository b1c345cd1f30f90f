/*
 * Captures the screen, SSID and password when the callback is built; onResult hands those captured
 * values to saveAndJump, so edits made to the fields afterwards are not used.
 */
package vendor.smart.app.listener;

import com.calsalio.panasonicbind.activity.SelectDeviceWorkWiFiActivity;

/**
 * Handed to a WiFiInterceptor that takes over the Wi-Fi step: when it is done it calls onResult,
 * and the screen saves the Wi-Fi and moves on as it does without an interceptor.
 */
public class WiFiCallback {
    public final SelectDeviceWorkWiFiActivity activity;
    public final String ssid;
    public final String password;

    public WiFiCallback(SelectDeviceWorkWiFiActivity activity, String ssid, String password) {
        this.activity = activity;
        this.ssid = ssid;
        this.password = password;
    }

    public void onResult() {
        activity.saveAndJump(ssid, password);
    }
}
