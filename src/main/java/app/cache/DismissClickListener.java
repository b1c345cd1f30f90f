/*
 * Click handler that dismisses the utility's secondary dialog, not its main one, when
 * ClickThrottle allows. It invokes no callback.
 */
package app.cache;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class DismissClickListener implements View.OnClickListener {
    public final AlertDialogUtil dialogUtil;

    public DismissClickListener(AlertDialogUtil alertDialogUtil) {
        this.dialogUtil = alertDialogUtil;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            this.dialogUtil.secondaryDialog.dismiss();
        }
    }
}
