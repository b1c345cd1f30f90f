/*
 * Supplies a confirm-dialog callback for the using-device selection screen. Both onPositive and
 * onNegative have empty bodies, and the constructor keeps no reference to the activity, so neither
 * button triggers anything from this class.
 */
package app.device.callback;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.device.UsingDeviceSelectActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class UsingDeviceDialogListener implements AlertDialogUtil.ConfirmCallback {

    public UsingDeviceDialogListener(UsingDeviceSelectActivity usingDeviceSelectActivity) {
    }

    @Override // com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil.ConfirmCallback
    public void onPositive(AlertDialog alertDialog) {

    }

    @Override
    public void onNegative() {
    }
}
