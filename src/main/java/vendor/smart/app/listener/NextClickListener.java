/*
 * Opens the connect screen only when the activity's ready flag is set, passing the stored
 * SSidInfoBean in a Bundle through jumpToTarget.
 */
package vendor.smart.app.listener;

import android.os.Bundle;
import android.view.View;

import com.calsalio.panasonicbind.activity.AddDeviceActivity;
import com.calsalio.panasonicbind.activity.DeviceConnectActivity;

/**
 * Next on the pre-bind guide: once the user has confirmed the device's light, opens the connect
 * screen with the Wi-Fi the previous screen handed on.
 */
public class NextClickListener implements View.OnClickListener {
    public final AddDeviceActivity activity;

    public NextClickListener(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ready is checked again even though the button is disabled while unchecked, so a click
        // that arrives anyway does nothing.
        if (!activity.ready) {
            return;
        }
        Bundle bundle = new Bundle();
        // The receiving screen must read the bean under this same key, "SSidInfoBean".
        bundle.putSerializable("SSidInfoBean", activity.ssidInfo);
        activity.jumpToTarget(DeviceConnectActivity.class, bundle);
    }
}
