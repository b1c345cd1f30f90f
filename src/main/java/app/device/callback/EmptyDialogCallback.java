/*
 * Confirmation-dialog callback in which the constructor and both button handlers have empty
 * bodies, so pressing either button runs no code here.
 */
package app.device.callback;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.device.SleepMeterSettingActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class EmptyDialogCallback implements AlertDialogUtil.ConfirmCallback {
    public EmptyDialogCallback(Object handler) {
    }

    @Override
    public void onPositive(AlertDialog dialog) {
    }

    @Override
    public void onNegative() {
    }
}
