/*
 * Both buttons of this dialog restart the scanner and clear the activity's dialogShowing flag. The
 * dialog itself is not dismissed here.
 */
package app.ui.family.callbacks;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.my.ScanActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class ScanCancelDialogListener implements AlertDialogUtil.ConfirmCallback {
    public final ScanActivity activity;

    public ScanCancelDialogListener(ScanActivity sv) {
        activity = sv;
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        activity.scanView.startSpot();
        activity.dialogShowing = false;
    }

    @Override
    public void onNegative() {
        activity.scanView.startSpot();
        activity.dialogShowing = false;
    }
}
