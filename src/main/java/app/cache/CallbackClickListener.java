/*
 * Click handler for the utility's dialog. When ClickThrottle allows, it passes the dialog to the
 * static confirm callback's positive branch and leaves the dialog open.
 */
package app.cache;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class CallbackClickListener implements View.OnClickListener {
    public final AlertDialogUtil dialogUtil;

    public CallbackClickListener(AlertDialogUtil alertDialogUtil) {
        this.dialogUtil = alertDialogUtil;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            AlertDialogUtil.confirmCallback.onPositive(this.dialogUtil.dialog);
        }
    }
}
