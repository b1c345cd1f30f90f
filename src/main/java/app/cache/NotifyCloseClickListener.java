/*
 * Click handler for the utility's dialog. When ClickThrottle allows, it reports a negative choice
 * to the static confirm callback if one is registered, then dismisses the dialog.
 */
package app.cache;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class NotifyCloseClickListener implements View.OnClickListener {
    public final AlertDialogUtil dialogUtil;

    public NotifyCloseClickListener(AlertDialogUtil alertDialogUtil) {
        this.dialogUtil = alertDialogUtil;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            // The null check lets the dialog close even when no confirm callback has been set.
            if (AlertDialogUtil.confirmCallback != null) {
                AlertDialogUtil.confirmCallback.onNegative();
            }
            this.dialogUtil.dialog.dismiss();
        }
    }
}
