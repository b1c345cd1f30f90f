/*
 * Click handler for the utility's dialog. When ClickThrottle allows, it reports a negative choice
 * to the static confirm callback and then dismisses the dialog.
 */
package app.cache;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class ConfirmCloseClickListener implements View.OnClickListener {
    public final AlertDialogUtil dialogUtil;

    public ConfirmCloseClickListener(AlertDialogUtil alertDialogUtil) {
        this.dialogUtil = alertDialogUtil;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            AlertDialogUtil.confirmCallback.onNegative();
            // The dialog is dismissed rather than cancelled, so no cancel listener fires after the
            // negative branch.
            this.dialogUtil.dialog.dismiss();
        }
    }
}
