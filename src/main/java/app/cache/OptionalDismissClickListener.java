/*
 * Click handler that works only when ClickThrottle allows. It reports a negative choice to the
 * static dialog callback if one is present, then dismisses the tip dialog only if the constructor
 * flag asks for it.
 */
package app.cache;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class OptionalDismissClickListener implements View.OnClickListener {
    public final AlertDialogUtil dialogUtil;
    public final boolean dismissOnClick;

    public OptionalDismissClickListener(AlertDialogUtil alertUtil, boolean dismissOnClick2) {
        this.dialogUtil = alertUtil;
        this.dismissOnClick = dismissOnClick2;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            if (AlertDialogUtil.dialogCallback != null) {
                AlertDialogUtil.dialogCallback.onNegative();
            }
            // When dismissOnClick is false, the tip dialog stays open after the callback runs.
            if (this.dismissOnClick) {
                this.dialogUtil.tipDialog.dismiss();
            }
        }
    }
}
