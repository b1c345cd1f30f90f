package app.cache;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialogUtil util;

    public DialogDismissClickListener(AlertDialogUtil util) {
        this.util = util;
    }

    @Override
    public void onClick(View v) {
        // When the throttle allows the click, the shared dialog lock is cleared and the static
        // confirm callback's negative action runs before the error dialog is dismissed.
        if (ClickThrottle.isClickAllowed()) {
            AlertDialogUtil.isDialogLocked = false;
            AlertDialogUtil.confirmCallback.onNegative();
            util.dialog.dismiss();
        }
    }
}
