/*
 * Cancel listener that passes the utility's dialog to the static confirm callback's positive
 * branch when the dialog is cancelled. It has no click throttle.
 */
package app.cache;

import android.content.DialogInterface;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class GatewayCancelListener implements DialogInterface.OnCancelListener {
    public final AlertDialogUtil dialogUtil;

    public GatewayCancelListener(AlertDialogUtil alertDialogUtil) {
        this.dialogUtil = alertDialogUtil;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The dialog field is read when the cancel happens, not when the listener is built.
        AlertDialogUtil.confirmCallback.onPositive(this.dialogUtil.dialog);
    }
}
