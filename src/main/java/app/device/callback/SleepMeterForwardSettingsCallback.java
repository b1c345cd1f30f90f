/*
 * PermissionX callback for the sleep meter selection screen, used when denied permissions can only
 * be granted from system settings. It shows the library's forward-to-settings dialog listing them,
 * with the app's message and confirm and cancel labels.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingSleepingMeterActivity;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class SleepMeterForwardSettingsCallback implements ForwardToSettingsCallback {
    private final SelectSettingSleepingMeterActivity activity;

    public SleepMeterForwardSettingsCallback(SelectSettingSleepingMeterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, activity.getString(R.string.msg_115),
                activity.getString(R.string.confirm), activity.getString(R.string.cancel));
    }
}
