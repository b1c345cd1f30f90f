/*
 * Cancel listener that sends every cancellation of the dialog it is attached to into the static
 * confirm callback's negative branch. It makes no throttle check.
 */
package app.cache;

import android.content.DialogInterface;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class CancelNotifyListener implements DialogInterface.OnCancelListener {
    public CancelNotifyListener(AlertDialogUtil alertDialogUtil) {
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        AlertDialogUtil.confirmCallback.onNegative();
    }
}
