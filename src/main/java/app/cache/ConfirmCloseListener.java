/*
 * Click handler for the utility's dialog. Once ClickThrottle allows the click, it signals the
 * confirm callback's negative branch and then dismisses the dialog.
 */
package app.cache;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class ConfirmCloseListener implements View.OnClickListener {
    public final AlertDialogUtil dialogUtil;

    public ConfirmCloseListener(AlertDialogUtil alertDialogUtil) {
        this.dialogUtil = alertDialogUtil;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            // The callback is notified first, while the dialog is still on screen.
            AlertDialogUtil.confirmCallback.onNegative();
            this.dialogUtil.dialog.dismiss();
        }
    }
}
