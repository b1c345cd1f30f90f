package app.cache;

import android.content.DialogInterface;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final AlertDialogUtil util;

    public DialogCancelListener(AlertDialogUtil util) {
        this.util = util;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, for example with back, is treated like the positive action. The lock is
        // cleared and onPositive receives the error dialog.
        AlertDialogUtil.isDialogLocked = false;
        AlertDialogUtil.confirmCallback.onPositive(util.dialog);
    }
}
