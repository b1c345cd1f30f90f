/*
 * Cancel listener that sends a cancellation to the static confirm callback's negative branch only
 * when ClickThrottle allows. A cancel that the throttle refuses is dropped.
 */
package app.cache;

import android.content.DialogInterface;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class GuardedCancelListener implements DialogInterface.OnCancelListener {
    public GuardedCancelListener(AlertDialogUtil alertDialogUtil) {
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (ClickThrottle.isClickAllowed()) {
            AlertDialogUtil.confirmCallback.onNegative();
        }
    }
}
