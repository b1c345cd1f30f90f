/*
 * Cancel listener that hands the utility's dialog to the static confirm callback's positive branch
 * when the dialog is cancelled. No click throttle applies here.
 */
package app.cache;

import android.content.DialogInterface;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class DeviceCancelListener implements DialogInterface.OnCancelListener {
    public final AlertDialogUtil dialogUtil;

    public DeviceCancelListener(AlertDialogUtil alertDialogUtil) {
        this.dialogUtil = alertDialogUtil;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // It reads dialogUtil.dialog at cancel time, not when the listener is built.
        AlertDialogUtil.confirmCallback.onPositive(this.dialogUtil.dialog);
    }
}
