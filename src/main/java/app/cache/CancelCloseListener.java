/*
 * Click handler for the utility's dialog. When ClickThrottle allows, it passes the dialog to the
 * static confirm callback's positive branch and then dismisses it.
 */
package app.cache;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class CancelCloseListener implements View.OnClickListener {
    public final AlertDialogUtil dialogUtil;

    public CancelCloseListener(AlertDialogUtil alertDialogUtil) {
        this.dialogUtil = alertDialogUtil;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            // The callback runs before dismiss, so it gets the dialog while it is still shown.
            AlertDialogUtil.confirmCallback.onPositive(this.dialogUtil.dialog);
            this.dialogUtil.dialog.dismiss();
        }
    }
}
