/*
 * Click handler for the utility's dialog. When ClickThrottle allows, it invokes the static confirm
 * callback's negative branch and then dismisses the dialog.
 */
package app.cache;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class ConfirmSelectListener implements View.OnClickListener {
    public final AlertDialogUtil dialogUtil;

    public ConfirmSelectListener(AlertDialogUtil alertDialogUtil) {
        this.dialogUtil = alertDialogUtil;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            AlertDialogUtil.confirmCallback.onNegative();
            // The dialog is dismissed rather than cancelled, so cancel listeners on the dialog are
            // not triggered.
            this.dialogUtil.dialog.dismiss();
        }
    }
}
