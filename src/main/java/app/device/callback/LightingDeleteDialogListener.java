/*
 * Confirm-dialog callback for the lighting settings screen: a positive answer asks the activity's
 * view model to unbind the gateway by the device's hashed id and then closes the dialog, while a
 * negative answer does nothing.
 */
package app.device.callback;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.device.LightingSystemSettingActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class LightingDeleteDialogListener implements AlertDialogUtil.ConfirmCallback {

    public final LightingSystemSettingActivity activity;

    public LightingDeleteDialogListener(LightingSystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        activity.viewModel.unbindLightGw(activity.device.getHashedDeviceId());
        dialog.dismiss();
    }

    @Override
    public void onNegative() {

    }
}
