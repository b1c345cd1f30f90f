/*
 * Cancel handler for the tip dialog that, when the click throttle allows, reports to the static
 * AlertDialogUtil callback, choosing the answer from the flag given at construction.
 */
package app.cache;

import android.content.DialogInterface;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

/**
 * OnCancelListener-Dialogをキャンセル
 */
public class DialogCancelListener2 implements DialogInterface.OnCancelListener {
  public final AlertDialogUtil dialogUtil;
  public final boolean dismissAfter;

  public DialogCancelListener2(AlertDialogUtil dialogUtil, boolean dismissAfter) {
    this.dialogUtil = dialogUtil;
    this.dismissAfter = dismissAfter;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    if (ClickThrottle.isClickAllowed()) {
      // dismissAfter only selects the callback method: true gives onPositive with tipDialog, false
      // gives onNegative; nothing here dismisses the dialog.
      if (dismissAfter) {
        if (AlertDialogUtil.dialogCallback != null) {
          AlertDialogUtil.dialogCallback.onPositive(dialogUtil.tipDialog);
        }
      } else {
        if (AlertDialogUtil.dialogCallback != null) {
          AlertDialogUtil.dialogCallback.onNegative();
        }
      }
    }
  }
}
