/*
 * Cancel handler that hands the helper's dialog to the given callback as a positive answer each
 * time the dialog is cancelled.
 */
package app.cache;

import android.content.DialogInterface;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

/**
 * OnCancelListener-DialogをDismiss
 */
public class DialogDismissListener implements DialogInterface.OnCancelListener {

  public final AlertDialogUtil.ConfirmCallback callback;
  public final AlertDialogUtil dialogUtil;

  public DialogDismissListener(AlertDialogUtil dialogUtil,
      AlertDialogUtil.ConfirmCallback callback) {
    this.dialogUtil = dialogUtil;
    this.callback = callback;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    // No throttle check is made here, and callback is dereferenced without a null check, so it
    // must be supplied.
    callback.onPositive(dialogUtil.dialog);
  }
}
