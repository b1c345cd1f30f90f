/*
 * Callback for the change-user retry dialog. Both actions only restart spot detection; unlike the
 * QR callbacks, neither redraws the scan rectangle.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class ScanRetryCallback implements AlertDialogUtil.ConfirmCallback {
    public final ChangeUserResultHandler owner;

    public ScanRetryCallback(ChangeUserResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onNegative() {
        owner.activity.scanView.startSpot();
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        owner.activity.scanView.startSpot();
    }
}
